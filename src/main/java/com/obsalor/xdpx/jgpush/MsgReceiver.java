/*
 * Handles a push broadcast that names a chat partner. onReceive logs the extras and stores msgid
 * and msgname in fields, which sendToActivity then reads. sendToActivity opens the one-to-one
 * message screen when the app is in the foreground. When the app runs in the background it brings
 * the app's task forward with BaseMainActivity, and when the app is not running it starts the
 * launch activity.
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
import com.obsalor.xdpx.view.activity.BaseMainActivity;
import com.obsalor.xdpx.view.activity.message.MP2PMessageActivity;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MsgReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";


    private Context mContext;
    private String msgid = "";//点击消息响应的人的id
    private String msgname = "";//点击消息响应的人的name


    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;
        try {
            Bundle bundle = intent.getExtras();
            Log.e(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
            // Both values come straight from the extras. A bundle without a msgid key leaves msgid
            // null, so the equals check in sendToActivity throws and the catch below logs it.
            msgid = bundle.getString("msgid");
            msgname = bundle.getString("msgname");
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
        // An empty msgid means there is no chat partner to open, so nothing happens.
        if (!msgid.equals("")) {//没有msgid时不处理
            if (App.getApp().isAppRunning()){
                //前台时打开私聊页面，
                //否则把程序的任务拉到前台并打开首页

                if (App.isRunningForeground()){
                    MP2PMessageActivity.start(mContext, msgid, new DefaultP2PSessionCustomization(), null, true, msgname);
                } else {
                    ActivityManager activityManager = (ActivityManager) App.getApp().getSystemService(Context.ACTIVITY_SERVICE);
                    // Scans at most 100 running tasks for one whose top activity belongs to this
                    // package; if none matches, no screen opens.
                    List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(100);
                    for (ActivityManager.RunningTaskInfo taskInfo : tasks) {
                        if (taskInfo.topActivity.getPackageName().equals(App.getApp().getPackageName())) {
                            // The task comes forward first so BaseMainActivity opens on top of it,
                            // and the return ends the scan at the first match.
                            activityManager.moveTaskToFront(taskInfo.id, ActivityManager.MOVE_TASK_WITH_HOME);

                            Intent i = new Intent(mContext, BaseMainActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            mContext.startActivity(i);
                            return;
                        }
                    }
                }


            } else {

                System.err.println("----------------------应用被杀死接收到通知 吊起Main---------------");

                // The chat target is not passed on here: only the default launch activity starts,
                // in a new task or in the existing one reset as needed.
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
        // Builds one log line per extra. For example, an EXTRA of {"a":"1"} adds
        // "key:cn.jpush.android.EXTRA, value: [a - 1]".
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
                    // Bad JSON in EXTRA is logged, and the remaining keys are still printed.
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
