/*
 * Shared helpers: screen size and density from the default display, dialing, opening the store
 * page, showing or hiding the soft keyboard, clipboard copy, and price conversions between cents
 * and text. It also runs a two-step third-party login lookup. That lookup trades an authorization
 * code for an access token, then fetches the user profile with the token. It fills missing fields
 * before handing the profile to OnGetWeChatInfo. Both requests are composed with the view's
 * bindEvent for the DESTROY event.
 */
package com.obsalor.xdpx.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.obsalor.xdpx.App;
import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.ApiRetrofit;
import com.obsalor.xdpx.view.IBaseActivityView;
import com.obsalor.xdpx.wxapi.WxData;
import com.obsalor.xdpx.wxapi.WxUserInfoData;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 公共工具类，用来处理公共代码
 */


public class PublicUtils {
    /**
     * 获取屏幕宽度，以像素为单位
     */
    public static int getScreenWidthPixels() {
        // Uses the application context, so no activity is needed. The values follow the current
        // orientation.
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager)App.getApp().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 获取屏幕高度，以像素为单位
     */
    public static int getScreenHeightPixels() {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager)App.getApp().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager)App.getApp().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        // Dividing by density gives dp, truncated to an int. For example, 1080 px at density 3.0
        // gives 360.
        return (int) (dm.widthPixels / dm.density);
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager)App.getApp().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        // Same conversion for height; for example, 1920 px at density 3.0 gives 640.
        return (int) (dm.heightPixels / dm.density);
    }

    /**
     * 获取屏幕密度
     */
    public static float getScreenDensity() {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager)App.getApp().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        return dm.density;
    }


    public static void dial(String tel) {
        // ACTION_DIAL only fills in the dialer, so CALL_PHONE is not required. NEW_TASK is needed
        // because the application context starts the activity.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri  data = Uri.parse("tel:" + tel);
        intent.setData(data);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getApp().startActivity(intent);
    }

    /**
     * 获取微信信息的回调
     */
    public interface OnGetWeChatInfo {
        void onSuccess(final WxUserInfoData data);
        void onFailed(final String msg);
    }

    /**
     * 获取微信信息
     */
    public static void getWeChatInfo(final IBaseActivityView baseActivityView, final String code, final OnGetWeChatInfo weChatInfo) {
        // Only delegates; the whole lookup starts with the token step.
        getWeChatAcctoken(baseActivityView, code, weChatInfo);
    }

    /**
     * 通过微信回调的code获取access_token，再获取微信用户信息
     */
    public static void getWeChatAcctoken(final IBaseActivityView baseActivityView, String code, final OnGetWeChatInfo weChatInfo) {
        // Step one trades the code for a token, using the app key, the secret and the
        // "authorization_code" grant type.
        ApiRetrofit.getInstance().getApiService().access_token(App.WX_APP_KEY, App.WX_APP_SECRET, code, "authorization_code")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(baseActivityView.bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<WxData>(){
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            weChatInfo.onFailed(((ApiException) e).msg);
                        } else {
                            weChatInfo.onFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(WxData data) {
                        // A missing body or token ends with onFailed, so step two never runs with
                        // a null token.
                        if (data == null || data.getAccess_token() == null) {
                            weChatInfo.onFailed("未获取到授权信息");
                        } else {
                            getWxSserinfo(baseActivityView, data, weChatInfo);
                        }
                    }
                });
    }

    /**
     * 获取微信用户授权的信息
     */
    public static void getWxSserinfo(final IBaseActivityView baseActivityView, final WxData wxData, final OnGetWeChatInfo weChatInfo) {
        // Step two asks for the profile with the token and open id, in the "zh_CN" language.
        ApiRetrofit.getInstance().getApiService().userinfo(wxData.getAccess_token(), wxData.getOpenid(), "zh_CN")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(baseActivityView.bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<WxUserInfoData>(){
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            weChatInfo.onFailed(((ApiException) e).msg);
                        } else {
                            weChatInfo.onFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(WxUserInfoData data) {
                        if (data == null) {
                            weChatInfo.onFailed("未获取到授权信息");
                        } else {
                            // Each null profile field gets a fixed placeholder, so the nickname,
                            // location, country and avatar reach the caller non-null. Union id and
                            // open id fall back to the values from the token response.
                            if (data.getNickname() == null) {
                                data.setNickname("昵称未填写");
                            }
                            if (data.getProvince() == null) {
                                data.setProvince("浙江省");
                            }
                            if (data.getCity() == null) {
                                data.setCity("杭州市");
                            }
                            if (data.getCountry() == null) {
                                data.setCountry("中国");
                            }
                            if (data.getHeadimgurl() == null) {
                                data.setHeadimgurl("https://cdn.example/oss/20180920/83e02a8d475b42c8936866e7096c86f9.png");
                            }
                            if (data.getUnionid() == null) {
                                data.setUnionid(wxData.getUnionid());
                            }
                            if (data.getOpenid() == null) {
                                data.setOpenid(wxData.getOpenid());
                            }
                            weChatInfo.onSuccess(data);
                        }
                    }
                });
    }

    /**
     * 打开应用市场
     */
    public static void goToMarket(Context context) {
        Uri uri = Uri.parse("market://details?id=" + AndroidUtils.getPackageName(context));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 展示软键盘
     * @param activity
     * @param show 是否显示
     */
    public static void showKeyboard(Activity activity,boolean show) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view there is nothing to attach the keyboard to, so toggleSoftInput with
        // SHOW_FORCED is used. Hiding needs the focused view's window token, and it does nothing
        // when no view has focus.
        if (show) {
            if (activity.getCurrentFocus() == null) {
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            } else {
                inputMethodManager.showSoftInput(activity.getCurrentFocus(), 0);
            }
        } else {
            if (activity.getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

    }

    public static String getDisplayPrice(long price) {
        return BigDecimalUtils.formatPoints(price, true);
    }

    public static String formatPrice(long price){
        // Treats price as cents, so 12345 becomes "123.45". String.format uses the default locale,
        // so some locales print a comma separator.
        return String.format("%.2f",(price*1d)*0.01);
    }

    public static String getUploadPrice(String price){
        return "";
    }

    /**
     * 复制文本到剪切板
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "text" is only the clip's label; the clipboard gets the plain text.
        ClipData clip = ClipData.newPlainText("text", text);
        clipboardManager.setPrimaryClip(clip);
    }

    /**
     * The reverse of formatPrice: 123.45 becomes 12345. Rounding absorbs binary error, for example
     * 1.15 * 100 is 114.99999999999999 and rounds to 115.
     */
    public static long getfloatPrice(double price){
        return Math.round(price * 100);
    }
}
