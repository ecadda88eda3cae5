/*
 * Shows a splash image and clears a set of saved brand, city and region selections. After one
 * second it opens BaseMainActivity and finishes itself, whether or not the network is up. When
 * online, and the saved login state is 1 with a missing or passed expiration time, it first asks
 * LoginPresenter to refresh the token. The pending navigation sits on the handler and is cancelled
 * in onDestroy. An OpenMainBean event with isOpen() true finishes the screen early.
 */
package com.obsalor.xdpx.view.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.bean.OpenMainBean;
import com.obsalor.xdpx.presenter.LoginPresenter;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.NetworkUtil;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.view_interface.ILoginView;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("ALL")
public class SplashActivity extends BaseUIActivity implements ILoginView {
    @BindView(R.id.splash)
    ImageView ivSplash;

    private LoginPresenter loginPresenter;
    /**
     * Public static copy of the saved expiration time, read in initData and then checked by
     * validateToken.
     */
    public static String expirationTime;

    private static boolean firstEnter = true; // 是否第一次进入

    /**
     * Carries the delayed navigation runnables, which onDestroy removes.
     */
    private final Handler handler = new Handler();


    @Override
    protected int getContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initView() {
        GlideUtils.load(this, ivSplash, R.drawable.splash);
        // Guarded so a repeated initView call does not register twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Attached here and detached in onDestroy.
        loginPresenter = new LoginPresenter();
        loginPresenter.attachView(this);
    }

    @Override
    public void initData() {
        // Resets the saved auto brand, city and region choices to empty on every launch, including
        // the _chai, _ka and _mei variants of each brand key.
        SPUtils.put("autobrand", "");
        SPUtils.put("autobrandlogo", "");
        SPUtils.put("autobrandid", "");
        SPUtils.put("autobrand_chai", "");
        SPUtils.put("autobrandlogo_chai", "");
        SPUtils.put("autobrandid_chai", "");
        SPUtils.put("autobrand_ka", "");
        SPUtils.put("autobrandlogo_ka", "");
        SPUtils.put("autobrandid_ka", "");
        SPUtils.put("autobrand_mei", "");
        SPUtils.put("autobrandlogo_mei", "");
        SPUtils.put("autobrandid_mei", "");
        SPUtils.put("autocityid", "");
        SPUtils.put("autoregionid", "");
        expirationTime = (String) SPUtils.get("expirationTime", "");
        //判断有网无网

        if (isNetwork()) {
                // The refresh runs only for loginState 1 when validateToken reports the token as
                // expired or without a saved time; the navigation below is scheduled regardless of
                // the refresh result.
                if (IsLogin() == 1 && validateToken()) {
                    if (loginPresenter != null) {
                        loginPresenter.refreshtoken(this);
                    }
                }
                // Opens the main screen after 1000 ms; finish() removes the splash from the back
                // stack.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(SplashActivity.this, BaseMainActivity.class);
                        startActivity(intent);
                        SplashActivity.this.finish();
                    }
                }, 1000);
        } else {
            // The offline path takes the same one-second route to the main screen without touching
            // the token.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(SplashActivity.this, BaseMainActivity.class);
                    startActivity(intent);
                    SplashActivity.this.finish();
                }
            }, 1000);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending runnable, so the delayed navigation cannot start the
        // main screen after this activity is gone.
        handler.removeCallbacksAndMessages(null);
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }

        if (loginPresenter!=null){
            loginPresenter.detachView();
        }
    }

    /**
     * Delivered on the main thread, so finish() is called from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openmainactivity(OpenMainBean openMainBean){
        if (openMainBean.isOpen()){
            finish();
        }
    }


    @Override
    public void refreshTokenFailed() {

    }

    /**
     * Returns 0 when nothing is saved or the stored value is not an Integer, since the
     * ClassCastException is swallowed.
     */
    @Override
    public int IsLogin() {
        int loginState = 0;
        try{
            loginState = (Integer) SPUtils.get("loginState",0);
        }catch (ClassCastException e){

        }
        return loginState;
    }

    @Override
    public void getimgcodeFaile(String message) {

    }

    @Override
    public void unBindMobile(String mobile) {

    }

    @Override
    public void getimgcodeSuccess(String imgCode) {

    }

    /**
     * Opens the main screen without finishing this activity.
     */
    @Override
    public void loginSuccess(LoginInfo loginInfo) {
        startActivity(new Intent(this, BaseMainActivity.class));
    }

    @Override
    public void loginFailed(String errorMsg) {

    }

    @Override
    public void getLoginCodeSuccess() {

    }

    @Override
    public void getLoginCodeFailed(String errorMsg) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public boolean isNetwork() {
        if(NetworkUtil.isNetworkAvailable()){
            return true;
        }
        return false;
    }

    @Override
    public void finishRefresh() {

    }

    /**
     * 判断token是否失效
     */

    private boolean validateToken(){
        // Returns true when the token counts as expired: no saved expirationTime, or current
        // millis at or past it. For example, expirationTime "5000" gives true at now 6000 and
        // false at now 4000.
        long now = System.currentTimeMillis();
        if (!TextUtils.isEmpty(expirationTime)) {
            if (now >= Long.valueOf(expirationTime)) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }
}
