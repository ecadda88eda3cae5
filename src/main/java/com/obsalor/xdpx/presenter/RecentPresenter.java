/*
 * Fetches the default customer-service record and the instant-messaging account for a fragment
 * view, and signs that account in to NIM. getNIMInfo saves the account fields returned by the
 * server through SPUtils under fixed keys, then calls loginNIM with the same accid and token, so a
 * successful fetch always leads to a login attempt. The islogin key becomes 1 after a successful
 * login and 0 when the login fails or when the account fetch fails with an ApiException. Each
 * outcome goes back to the view through its success or failure callbacks on the main thread.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;
import android.util.Log;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstEntity.ImBean;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.message.bean.MessageServiceBean;
import com.obsalor.xdpx.view.activity.message.config.DemoCache;
import com.obsalor.xdpx.view.view_interface.IRecentFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.trello.rxlifecycle.FragmentEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecentPresenter extends BaseFragmentPresenter<IRecentFragment> {
    /**
     * The request runs on the io scheduler. Because map and onErrorResumeNext come after
     * observeOn, they run on the main thread, as do the subscriber callbacks, so the view can be
     * touched there. The transformer from the view's bindEvent ties the subscription to the
     * fragment's DESTROY event.
     */
    public void getDefaultService(Context context) {
        apiServer.getDefaultService()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<MessageServiceBean>())
                .onErrorResumeNext(new HttpResponseFunc<MessageServiceBean>())
                .compose(getView().bindEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<MessageServiceBean>() {
                    @Override
                    public void onNext(MessageServiceBean callBack) {
                        // A null result is dropped silently, so in that case the view gets neither
                        // the success call nor the failure call.
                        if (callBack != null) {
                            getView().getcustomserviceSuccess(callBack);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An ApiException passes the server's own message through; any other
                        // throwable gets one fixed fallback text.
                        if (e instanceof ApiException) {
                            getView().getcustomserviceFail(((ApiException) e).msg);
                        } else {
                            getView().getcustomserviceFail("数据解析失败，请稍后重试");
                        }
                    }
                });
    }

    public void getNIMInfo(final Context context) {
        apiServer.getNIMInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<ImBean>())
                .onErrorResumeNext(new HttpResponseFunc<ImBean>())
                .compose(getView().bindEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<ImBean>() {
                    @Override
                    public void onNext(ImBean imBean) {
                        // All six fields are saved before the login starts, so they stay stored
                        // even if the NIM login fails later.
                        SPUtils.put("accId", imBean.getAccid());
                        SPUtils.put("imToken", imBean.getToken());
                        SPUtils.put("imName", imBean.getName());
                        SPUtils.put("avatar", imBean.getIcon());
                        SPUtils.put("mobile", imBean.getMobile());
                        SPUtils.put("gender", imBean.getGender());
                        // Starts the login with the accid and token that were just stored.
                        loginNIM(context,imBean.getAccid(), imBean.getToken());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            // Only an ApiException clears islogin here; other errors leave its
                            // earlier value as it was.
                            SPUtils.put("islogin", 0);
                            getView().loginNimFailed(((ApiException) e).msg);
                        } else {
                            getView().loginNimFailed("数据解析失败，请稍后重试");
                        }
                    }
                });
    }

    /**
     * Wraps accid and token in a LoginInfo and hands it to the NIM AuthService. The result arrives
     * later through the callback, not as a return value. info is final so the success branch can
     * pass the same object to the view.
     */
    public void loginNIM(final Context context,final String accid, final String token) {
        final LoginInfo info = new LoginInfo(accid, token);
        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        Log.e("MainActivity", "网易云信登录成功");
                        // onFailed and the ApiException path of getNIMInfo write 0 to this key,
                        // while onException leaves it unchanged.
                        SPUtils.put("islogin", 1);
                        //保存当前登录用户
                        DemoCache.setAccount(accid);
                        // The account is stored in DemoCache before the view is told, so the cache
                        // is already set when loginNimSuccess runs.
                        getView().loginNimSuccess(info);
                    }

                    @Override
                    public void onFailed(int code) {
                        Log.e("MainActivity", "网易云信登录失败，失败错误码：code=" + code);
                        // Every failure code resets islogin to 0 and reaches the view, with an
                        // empty message.
                        SPUtils.put("islogin", 0);
                        if (code == 302 || code == 404) {
                            getView().loginNimFailed("");
                            Log.e("MainActivity", "网易云信登录失败，失败错误码：code=" + code);
                        } else {
                            getView().loginNimFailed("");
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        // An exception during login sends the view the same empty message as
                        // onFailed, but it does not reset islogin.
                        getView().loginNimFailed("");
                        Log.e("MainActivity", "网易云信登录异常！");
                    }
                };
        // setCallback attaches the handlers above to the pending login call.
        NIMClient.getService(AuthService.class).login(info).setCallback(callback);
    }
}
