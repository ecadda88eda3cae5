/*
 * Turns a push broadcast about auth results, system news, enquiries, quotes or orders into
 * navigation. onReceive parses the JSON in the content extra and stores its classify value as
 * type. It also stores in fields the ids that the branch for that type reads, then calls
 * sendToActivity unless ButtonClickUtil.isFastDoubleClick(1) reports true. sendToActivity copies
 * those fields into the received bundle and sends it to BaseMainActivity under the mainactivity
 * extra. It does this directly in the foreground, or after bringing the app's task forward in the
 * background. If the app is not running, only the launch activity starts, and the parsed fields
 * are not attached.
 */
package com.obsalor.xdpx.jgpush;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.obsalor.xdpx.App;
import com.obsalor.xdpx.utils.ButtonClickUtil;
import com.obsalor.xdpx.utils.NotificationType;
import com.obsalor.xdpx.view.activity.BaseMainActivity;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";


    private Context mContext;
    /**
     * Holds the classify value from content; an empty value makes sendToActivity do nothing.
     */
    private String type = "";
    private String msgtype = "";
    /**
     * Target id for the next screen. Which JSON key fills it depends on type, and a branch that
     * does not set it leaves the value it held before.
     */
    private String id = "";
    /**
     * Set only for ORDER messages whose msgType is outside the tradeNo list; it holds tradeNo
     * while id holds refundId.
     */
    private String ordernum = "";
    private String isfast = "";


    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;
        try {
            Bundle bundle = intent.getExtras();
            Log.e(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            // A missing or empty content skips parsing. type then stays as it was (empty unless
            // set earlier on this instance), and nothing opens.
            String content = bundle.getString("content");
            if (content != null && !content.equals("")){
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    // optString gives empty text for an absent classify, which later stops
                    // sendToActivity.
                    type = jsonObject.optString("classify");

                    // The four auth types carry no id, so id, msgtype and isfast keep what they
                    // held.
                    if (type.equals(NotificationType.SELLER_AUTH_FAILURE)
                            || type.equals(NotificationType.SELLER_AUTH_SUCCESS)
                            || type.equals(NotificationType.REPAIR_AUTH_FAILURE)
                            || type.equals(NotificationType.REPAIR_AUTH_SUCCESS)){
                        //卖家认证失败   NotificationType.SELLER_AUTH_FAILURE
                        //卖家认证成功   NotificationType.SELLER_AUTH_SUCCESS
                        //维修认证失败   NotificationType.REPAIR_AUTH_FAILURE
                        //维修认证成功   NotificationType.REPAIR_AUTH_SUCCESS
                        //不需要id
                    } else if (type.equals(NotificationType.SYS_NEWS)){
                        //系统消息   NotificationType.SYS_NEWS  需要id  newsId
                        id = jsonObject.optString("newsId");
                    } else if (type.equals(NotificationType.ENQUIRY) || type.equals(NotificationType.QUOTE)){
                        //询价        NotificationType.ENQUIRY  需要id  enquiryId   isfast
                        //一口价       NotificationType.QUOTE  需要id  enquiryId   isfast
                        id = jsonObject.optString("enquiryId");
                        // The JSON key type feeds the isfast field, while the type field comes
                        // from classify.
                        isfast = jsonObject.optString("type");
                    } else if (type.equals(NotificationType.ORDER)){
                        //订单消息       NotificationType.ORDER  需要id和msgtype
                        id = jsonObject.optString("enquiryId");
                        // For example, with msgType SETTLE, enquiryId 7 and tradeNo T1, id is
                        // first set to 7 and then replaced with T1, since SETTLE is in the list.
                        // With any msgType outside the list, id becomes refundId and ordernum
                        // becomes T1.
                        msgtype = jsonObject.optString("msgType");
                        if (msgtype.equals("BUYER_SIPPING") || msgtype.equals("BUYER_TAKE") || msgtype.equals("SELLER_PAY")
                                || msgtype.equals("SELLER_TAKE") || msgtype.equals("SETTLE") || msgtype.equals("SELLER_SERVICE_INVO")){
                            //msgtype为BUYER_SIPPING或者 BUYER_TAKE 或者SELLER_PAY 或者 SELLER_TAKE  或者SETTLE 或者 SELLER_SERVICE_INVO 需要tradeNo
                            id = jsonObject.optString("tradeNo");
                        } else {
                            //其他msgType 需要 refundId，tradeNo 作为订单号
                            id = jsonObject.optString("refundId");
                            ordernum = jsonObject.optString("tradeNo");
                        }
                    }
                } catch (Exception e){
                    // A parse failure is printed, and the broadcast still reaches sendToActivity
                    // with whatever type holds.
                    e.printStackTrace();
                }
            }


            // The broadcast is dropped without opening anything when isFastDoubleClick(1) reports
            // true.
            if (!ButtonClickUtil.isFastDoubleClick(1)) {
                sendToActivity(bundle);
            }
        } catch (Exception e) {
            Log.e(TAG, "[MyReceiver] onReceive failed", e);
        }
    }

    private void sendToActivity(Bundle bundle) {
        if (!type.equals("")){//没有type时不处理
            if (App.getApp().isAppRunning()){
                if (App.isRunningForeground()){
                    Intent intent = new Intent(mContext, BaseMainActivity.class);
                    // The received extras bundle is reused: the parsed fields are added to it, and
                    // BaseMainActivity reads it under the mainactivity key. SINGLE_TOP lets an
                    // instance already on top receive the intent instead of a new one starting.
                    bundle.putString("system", "system_message");
                    bundle.putString("id", id);
                    bundle.putString("ordernum", ordernum);
                    bundle.putString("type", type);
                    bundle.putString("msgtype", msgtype);
                    bundle.putString("isfast", isfast);
                    intent.putExtra("mainactivity", bundle);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    mContext.startActivity(intent);
                } else {
                    ActivityManager activityManager = (ActivityManager) App.getApp().getSystemService(Context.ACTIVITY_SERVICE);
                    // Scans at most 100 running tasks for one topped by this package; without a
                    // match no screen opens.
                    List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(100);
                    for (ActivityManager.RunningTaskInfo taskInfo : tasks) {
                        if (taskInfo.topActivity.getPackageName().equals(App.getApp().getPackageName())) {
                            // The task comes forward before BaseMainActivity starts with the same
                            // extras as in the foreground branch, and the return ends the scan at
                            // the first match.
                            activityManager.moveTaskToFront(taskInfo.id, ActivityManager.MOVE_TASK_WITH_HOME);
                            Intent intent = new Intent(mContext, BaseMainActivity.class);
                            bundle.putString("system", "system_message");
                            bundle.putString("id", id);
                            bundle.putString("ordernum", ordernum);
                            bundle.putString("type", type);
                            bundle.putString("msgtype", msgtype);
                            bundle.putString("isfast", isfast);
                            intent.putExtra("mainactivity", bundle);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            mContext.startActivity(intent);
                            return;
                        }
                    }
                }
            } else {

                System.err.println("----------------------应用被杀死接收到通知 吊起Main---------------");

                // None of the parsed fields are attached, so on a cold start the notification
                // opens the default launch activity only.
                Intent launchIntent = mContext.getPackageManager()
                        .getLaunchIntentForPackage(App.getApp().getPackageName());
                launchIntent.setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                mContext.startActivity(launchIntent);
            }
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Dumps every extra for the log. Known push keys are read with their own types, EXTRA is
        // expanded per JSON key, and all other values go through get.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // A missing or empty EXTRA is skipped with an info log instead of being parsed.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator it =  json.keys();

                    while (it.hasNext()) {
                        String myKey = (String) it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " +json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Bad JSON in EXTRA is logged, and the loop goes on with the remaining keys.
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    private void processCustomMessage(Context context, Bundle bundle) {
        bundle.getString("cn.jpush.android.MESSAGE");
        bundle.getString("cn.jpush.android.EXTRA");
        Log.e("", "");
    }
}
