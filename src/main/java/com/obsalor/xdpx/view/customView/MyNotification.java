/*
 * Posts a system-message notification built from a JSON push payload. The constructor stores the
 * context and notification manager in static fields shared by every instance, so sendNoti uses the
 * context of the most recently constructed instance. sendNoti reads the title and content from the
 * JSON and registers MyReceiver once for a fixed broadcast action. It wraps that broadcast,
 * carrying the raw payload, in a PendingIntent. It then builds the notification through a
 * high-importance channel on Android 8.0 and later, or through builder settings on older releases,
 * and posts it.
 */
package com.obsalor.xdpx.view.customView;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.jgpush.MyReceiver;
import com.obsalor.xdpx.utils.ResUtil;
import com.umeng.socialize.utils.ContextUtil;

import org.json.JSONObject;

public class MyNotification {

    private static NotificationCompat.Builder mBuilder;
    private static Context mContext;
    //定义通知栏展现的内容的对象
    private static Notification notification;
    //定义通知栏管理器
    private static NotificationManager notificationManager;


    /**
     * An instance must be constructed before sendNoti runs, because sendNoti reads mContext and
     * notificationManager.
     */
    public MyNotification(Context context) {

        this.mContext = context;
        notificationManager = (NotificationManager) mContext.getSystemService(
                Context.NOTIFICATION_SERVICE);
    }
    /**
     * Static, so later calls in the process see the receiver already set by the null check below
     * and skip registering it again.
     */
    private static MyReceiver myReceiver;
    /**
     * Seeded with the current time in seconds and incremented once per sendNoti call.
     */
    private static int sRequestCode = (int) (System.currentTimeMillis() / 1000);
    private String MY_ACTION = "xdpx.message.system";
    private String mChanneid = "xdpx_channel_002";
    private String name = "系统消息";
    /**
     * mResult is parsed as a JSON object; if parsing fails, title and message stay empty strings
     * and the notification is still posted. mContent is parsed as an int at the very end and used
     * as the notification id, so a non-numeric value throws NumberFormatException, and reusing an
     * id that is still shown replaces that notification.
     */
    public void sendNoti(String mContent,String mResult) {
        String message = "";
        String title = "";
        try {
            JSONObject resObj = new JSONObject(mResult);
            title = resObj.optString("title");
            message = resObj.optString("content");
        } catch (Exception e) {
            e.printStackTrace();
        }
        IntentFilter intentFilter = new IntentFilter(MY_ACTION);
        // Registering on the application context keeps the receiver independent of the lifetime of
        // the context that was passed in.
        if (myReceiver == null) {
            myReceiver = new MyReceiver();
            mContext.getApplicationContext().registerReceiver(myReceiver, intentFilter);
        }

        // The receiver gets the unparsed JSON string, not the extracted title and message.
        Intent intent = new Intent(MY_ACTION);
        //添加额外的数据
        intent.putExtra("content", mResult);
        // Each call takes a new request code, so FLAG_CANCEL_CURRENT does not replace the
        // PendingIntent and "content" extra of a notification posted earlier.
        int mID = sRequestCode++;
        //用户点击通知后发送该广播
        PendingIntent pIntent = PendingIntent.getBroadcast(mContext, mID, intent, PendingIntent
                .FLAG_CANCEL_CURRENT);
        // From Android 8.0, sound, vibration, lights and importance come from the channel, and
        // once a channel id exists the system keeps the sound and vibration it was created with.
        // Below 8.0, the same vibration pattern and sound are set directly on the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(mChanneid, name,
                    NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("this is system msg");
            //设置是否覆盖勿扰模式  可用于转发紧急或重要通知
            channel.setBypassDnd(true);
            //设置在锁屏时不显示该频道中的通知
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            //呼吸灯 开关
            channel.enableLights(true);
            channel.setLightColor(Color.RED);//呼吸灯会显示这个灯

            channel.enableVibration(true);
            // 设置展示模式 长度为4 第一个0 不震动，第二个500 震动500，第三个 不震动200 第四个震动500
            channel.setVibrationPattern(new long[]{0, 500, 200, 500});

            AudioAttributes.Builder builder = new AudioAttributes.Builder();
            //设置铃声的使用
            builder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            //设置铃声属性
            AudioAttributes audioAttributes1 = builder.build();
            // Points at the raw system_message resource by its numeric id under this app's package
            // name.
            Uri soundUri2 = Uri.parse("android.resource://" + ContextUtil.getPackageName() +
                    ("/" + R.raw.system_message));
            channel.setSound(soundUri2, audioAttributes1);
            notificationManager.createNotificationChannel(channel);

            mBuilder = new NotificationCompat.Builder(mContext, mChanneid);
            mBuilder.setContentTitle(title);
            mBuilder.setTicker(title);
            mBuilder.setContentText(message);
            Uri soundUri1 = Uri.parse("android.resource://" + ContextUtil.getPackageName() +
                    ("/" + R.raw.system_message));
            mBuilder.setSound(soundUri1);
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(ResUtil.getResources(), R.mipmap
                    .logo));
            mBuilder.setSmallIcon(R.mipmap.logo);
            mBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
            mBuilder.setWhen(System.currentTimeMillis());
            mBuilder.setContentIntent(pIntent);
            mBuilder.setAutoCancel(true);
            notification = mBuilder.build();
        } else {
            //创建一个notification
            notification = new NotificationCompat.Builder(mContext)
                    //设置标题
                    .setContentTitle(title)
                    //表示内容
                    .setContentText(message)
                    //设置小图标
                    .setSmallIcon(R.mipmap.logo)
                    //锁屏时不显示该通知
                    .setVisibility(Notification.VISIBILITY_SECRET)
                    .setContentIntent(pIntent)
                    //Notification.DEFAULT_VIBRATE添加震动效果
                    .setDefaults(Notification.DEFAULT_VIBRATE)
                    //设置震动模式
                    .setVibrate(new long[]{0, 500, 200, 500})
                    .setSound(Uri.parse("android.resource://" + ContextUtil.getPackageName() +
                            ("/" + R.raw.system_message)))
                    //设置这个标志当用户单击面板就可以让通知将自动取消
                    .setAutoCancel(true)
                    .build();
        }
        //发送该通知
        notificationManager.notify(Integer.parseInt(mContent), notification);
    }
}
