/*
 * Fetches a QR code from the API and shows it. On the follow button, it saves the shown image as a
 * JPEG and opens another app. The API string comes through an Rx chain that runs the request on
 * the io scheduler and is observed on the main thread. onNext hands the string to a Handler, which
 * dismisses the loading dialog and loads it into the image view with Glide. Saving writes to
 * external storage, asks the media scanner to index the file, then launches a fixed app component.
 * onDestroy unsubscribes and drops any queued Handler message.
 */
package com.obsalor.xdpx.view.activity.mine.activity;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.requst.ApiRetrofit;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.view.activity.BaseActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyIsFollowActivity extends BaseActivity {

    @BindView(R.id.qrcode_img)
    ImageView qrcodeimg;
    /**
     * Kept so onDestroy can cancel a request still in flight.
     */
    private Subscription mSubscription;
    /**
     * Only messages with what == 1 are acted on; obj then holds the string that Glide loads. The
     * handler is built in a field initializer, so it uses the Looper of the thread that constructs
     * the activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                dismissLoadingDialog();
                Glide.with(getWContext().get()).load(msg.obj).into(qrcodeimg);
            }
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.follow_wx_activity;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The dialog is dismissed either in the Handler on success or in onError.
        showLoadingDialog();
        getWxeCode(this);
    }


    public void getWxeCode(Context context) {
        // The response is turned into a String by ResponseStringNewFunc. Errors go to
        // HttpResponseFunc, whose returned observable replaces the stream, so any error that still
        // reaches the subscriber ends in onError.
        mSubscription = ApiRetrofit.getInstance().getApiService().getWxeCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<>())
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the loading dialog is closed and a retry message is shown;
                        // the image view is left unchanged.
                        dismissLoadingDialog();
                        toastShort("获取二维码失败，请稍后重试");


                    }

                    @Override
                    public void onNext(String bean) {
                        Log.e("2222222222222222", "dskfjbjhbsdjfsdf=============>>>>>>>>>>>>>>" + bean);
                        // The result is passed on as a what == 1 message, so the dialog dismissal
                        // and image load happen in handleMessage.
                        Message message = new Message();
                        message.what = 1;
                        message.obj = bean;
                        mHandler.sendMessage(message);

                    }
                });

    }

    @Override
    protected void onDestroy() {
        // Unsubscribing first stops later callbacks from reaching a destroyed activity.
        // removeCallbacksAndMessages(null) then drops any result message already queued.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick({R.id.follow_btn, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.follow_btn:
                // The bitmap is taken from the QR code view as it is currently displayed and is
                // saved as-is.
                saveImageToGallery(getWContext().get(), getViewBitmap(qrcodeimg));
                break;
            case R.id.rl_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void saveImageToGallery(Context context, Bitmap bmp) {
        File appDir = new File(Environment.getExternalStorageDirectory(), "xdpx");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            toastShort("保存成功");
            // 最后通知图库更新
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            openWechat();
        } catch (FileNotFoundException e) {
            toastShort("保存失败");

            e.printStackTrace();
        } catch (IOException e) {
            toastShort("保存失败");

            e.printStackTrace();
        }

    }

    /**
     * 检查微信包名并跳转微信
     */
    private void openWechat() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            toastShort("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }
}
