/*
 * Turns a scanned QR result into an action. It decodes the URL, parses the JSON after the "?" into
 * a command, and then does one of three things: starts a desktop login check, opens a user
 * profile, or posts a promotion scan and shows the result. One lazily created shared instance
 * holds the loading dialog. Each network call shows that dialog before it starts and dismisses it
 * on its first result or error. Callbacks are observed on the main thread, so the dialog and
 * screen launches are handled there.
 */
package com.obsalor.xdpx.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.Toast;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.ApiRetrofit;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstEntity.DecodeQrBean;
import com.obsalor.xdpx.requst.requstEntity.PromotionScanResultBean;
import com.obsalor.xdpx.requst.requstEntity.ScanLoginBean;
import com.obsalor.xdpx.requst.requstparam.ScanResult;
import com.obsalor.xdpx.view.activity.ConfirmPcLoginActivity;
import com.obsalor.xdpx.view.activity.message.IMUserInfoActivity;
import com.obsalor.xdpx.view.activity.my.promotion.PromotionScanResultActivity;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ParseScanResult {
    /**
     * The single shared instance, created on the first getInstance call.
     */
    private static ParseScanResult instance;
    /**
     * Shared across all calls through the single instance, so it always refers to the dialog from
     * the latest showLoadingDialog.
     */
    private AlertDialog alertDialog;
    private ParseScanResult(){
    }
    /**
     * Double-checked locking. The outer null test skips the lock once the instance exists. The
     * inner test stops two threads that both saw null from each creating an instance.
     */
    public static ParseScanResult getInstance(){
        if (instance == null){
            synchronized (ParseScanResult.class){
                if (instance == null){
                    instance = new ParseScanResult();
                }
            }
        }
        return instance;
    }
    public void parseUrl(String result, Activity activity, Map<String,String> params) {
        // Decoding first turns percent-encoded JSON back into plain characters before the split.
        // The text must contain "command" and have at least one "?". Only the piece between the
        // first and any second "?" is parsed.
        String url = Uri.decode(result);
        String[] urlParts = url.split("\\?");
        if (!url.contains("command") || urlParts.length < 2) {
            Toast.makeText(activity, "扫描失败，请重新扫描", Toast.LENGTH_SHORT).show();
            return;
        }
        DecodeQrBean decodeQrBean = JsonUtils.json2Bean(urlParts[1], DecodeQrBean.class);
        // There is no default case, so commands other than LOGIN, PERSONAL and SPREAD do nothing.
        switch (decodeQrBean.getCommand()) {
            case LOGIN://登录
                pc2Login(decodeQrBean.getParam().getStr(), activity, params);
                break;
            case PERSONAL:
                String account = decodeQrBean.getParam().getAccId();
                // A null account id skips navigation without any message.
                if (account != null) {
                    Intent intent = new Intent(activity, IMUserInfoActivity.class);
                    intent.putExtra("account", account);
                    activity.startActivity(intent);
                }
                break;
            case SPREAD:
                invokeSpread(decodeQrBean.getParam().getId(), decodeQrBean.getParam().getSource(), activity, params);
                break;
        }
    }

    /**
     * PC端扫码登录
     */
    public void pc2Login(final String str, final Activity activity, final Map<String, String> params) {
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("str", str);
        showLoadingDialog(activity);
        // The request runs on the io scheduler and results arrive on the main thread.
        // ResponseStringNewFunc maps the response to the bean, and errors are routed through
        // HttpResponseFunc before reaching onError.
        ApiRetrofit.getInstance().getApiService().scanLoginPc(str)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<ScanLoginBean>())
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribe(new Subscriber<ScanLoginBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        // An ApiException carries a server message in msg; any other error shows
                        // its own message.
                        if (e instanceof ApiException) {
                            Toast.makeText(activity, ((ApiException) e).msg, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onNext(ScanLoginBean bean) {
                        dismissLoadingDialog();
                        // Only a "SCANNED" status opens the confirm screen, passing the same str.
                        // Any other status just closes the dialog.
                        if ("SCANNED".equals(bean.getStatus())) {
                            Intent intent = new Intent(activity, ConfirmPcLoginActivity.class);
                            intent.putExtra("str", str);
                            activity.startActivity(intent);
                        }
                    }
                });
    }

    /**
     * 调用接口处理扫描的内容
     */
    public void invokeSpread(int id, Long source, final Activity activity, Map<String, String> params) {
        showLoadingDialog(activity);
        // The promotion id is sent as text, together with the source.
        ApiRetrofit.getInstance().getApiService().getPromotionScanResult(new ScanResult(String.valueOf(id), source))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<PromotionScanResultBean>())
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribe(new Subscriber<PromotionScanResultBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        // Errors that are not ApiException close the dialog without showing any
                        // message.
                        if (e instanceof ApiException) {
                            ToastUtil.showShort(((ApiException) e).msg);
                        }
                    }

                    @Override
                    public void onNext(PromotionScanResultBean bean) {
                        dismissLoadingDialog();
                        Intent intent = new Intent(activity, PromotionScanResultActivity.class);
                        // The whole bean is passed as an extra, so it must be Serializable or
                        // Parcelable for putExtra to accept it.
                        intent.putExtra("ScanResultBean", bean);
                        activity.startActivity(intent);
                    }
                });
    }

    public void showLoadingDialog(Activity activity) {
        // Each call builds a new dialog and replaces the field, so dismissLoadingDialog acts on
        // the dialog from the latest call.
        alertDialog = new AlertDialog.Builder(activity).create();
        // A ColorDrawable with no color set is transparent, so only the custom layout is visible.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        alertDialog.setCancelable(false);
        //dialog键盘监听，返回键时执行的操作
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consuming back and search keys, together with setCancelable(false) and no
                // outside-touch cancel, keeps the dialog up until code dismisses it.
                if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        alertDialog.show();
        // The content is set after show(), because an AlertDialog builds its own window content
        // when shown and would replace a layout set earlier.
        alertDialog.setContentView(R.layout.loading_alert);
        alertDialog.setCanceledOnTouchOutside(false);

    }

    public void dismissLoadingDialog() {
        // Does nothing when no dialog was shown or it is already closed.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }
}
