package com.obsalor.xdpx.presenter;

import android.content.Context;
import android.util.Log;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseNewAction;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstEntity.ImBean;
import com.obsalor.xdpx.requst.requstEntity.IsCreatGroup;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.message.bean.MessageServiceBean;
import com.obsalor.xdpx.view.activity.message.bean.UnReadCountBean;
import com.obsalor.xdpx.view.activity.message.config.DemoCache;
import com.obsalor.xdpx.view.view_interface.IRecentsFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.trello.rxlifecycle.FragmentEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Same service lookup and NIM login flow as RecentPresenter, plus team-creation, mark-all-read and
 * system unread-count requests for the IRecentsFragment view.
 */
public class RecentsPresenter extends BaseFragmentPresenter<IRecentsFragment> {
    public void getDefaultService(Context context) {
        // observeOn comes before map, so parsing runs on the main thread. onErrorResumeNext comes
        // after map, so parser errors are also routed through HttpResponseFunc.
        apiServer.getDefaultService()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<MessageServiceBean>())
                .onErrorResumeNext(new HttpResponseFunc<MessageServiceBean>())
                .compose(getView().bindEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<MessageServiceBean>() {
                    @Override
                    public void onNext(MessageServiceBean callBack) {
                        // A null result reaches neither callback of the view.
                        if (callBack != null) {
                            getView().getcustomserviceSuccess(callBack);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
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
                        // These fields are stored before loginNIM, so they persist whatever the
                        // login outcome.
                        SPUtils.put("accId", imBean.getAccid());
                        SPUtils.put("imToken", imBean.getToken());
                        SPUtils.put("imName", imBean.getName());
                        SPUtils.put("avatar", imBean.getIcon());
                        SPUtils.put("mobile", imBean.getMobile());
                        SPUtils.put("gender", imBean.getGender());
                        loginNIM(context,imBean.getAccid(), imBean.getToken());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            // Only an ApiException resets islogin to 0; other errors keep the
                            // previous value.
                            SPUtils.put("islogin", 0);
                            getView().loginNimFailed(((ApiException) e).msg);
                        } else {
                            getView().loginNimFailed("数据解析失败，请稍后重试");
                        }
                    }
                });
    }

    public void loginNIM(final Context context,final String accid, final String token) {
        final LoginInfo info = new LoginInfo(accid, token);
        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        Log.e("MainActivity", "网易云信登录成功");
                        // Set before the view is notified, so islogin is already 1 when
                        // loginNimSuccess runs.
                        SPUtils.put("islogin", 1);
                        //保存当前登录用户
                        DemoCache.setAccount(accid);
                        getView().loginNimSuccess(info);
                    }

                    @Override
                    public void onFailed(int code) {
                        Log.e("MainActivity", "网易云信登录失败，失败错误码：code=" + code);
                        // Every failure code resets islogin to 0 and reaches the view, with an
                        // empty message.
                        SPUtils.put("islogin", 0);
                        getView().loginNimFailed("");
                        if (code == 302 || code == 404) {
                            Log.e("MainActivity", "网易云信登录失败，失败错误码：code=" + code);
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        getView().loginNimFailed("");
                        Log.e("MainActivity", "网易云信登录异常！");
                    }
                };
        NIMClient.getService(AuthService.class).login(info).setCallback(callback);
    }

    public void getIsCreatTeam(Context context) {
        apiServer.getIscreatTeam()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<IsCreatGroup>())
                .onErrorResumeNext(new HttpResponseFunc<IsCreatGroup>())
                .compose(getView().bindEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<IsCreatGroup>() {
                    @Override
                    public void onNext(IsCreatGroup iscreat) {
                        // Both answers go to the success callback. Only a request or parse error
                        // calls getiscreatTeamFailed.
                        if (iscreat.getIsCreateGroup()) {
                            getView().getiscreatTeamSuccess(true);
                        } else {
                            getView().getiscreatTeamSuccess(false);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            getView().getiscreatTeamFailed(((ApiException) e).msg);
                        } else {
                            getView().getiscreatTeamFailed("数据解析失败，请稍后重试");
                        }
                    }
                });
    }


    public void setallread(Context context) {
        apiServer.setallread()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc<String>())
                .compose(getView().bindEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        getView().readAllmsgSuccess();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error, from the API or from parsing, gives the same readAllmsgFail
                        // with no message.
                        getView().readAllmsgFail();
                    }
                });
    }

    public void getUnreadSystem(Context context) {
        apiServer.getsystemUnreadNum()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<UnReadCountBean>())
                .onErrorResumeNext(new HttpResponseFunc<UnReadCountBean>())
                .compose(getView().bindEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<UnReadCountBean>() {
                    @Override
                    public void onNext(UnReadCountBean bean) {
                        if (bean != null) {
                            // The three counters are written before getUnreadSuccess, which
                            // carries no values. The view must read them back from SPUtils under
                            // these keys.
                            SPUtils.put("ordermsg_num", bean.getTRADE_INFO());
                            SPUtils.put("enquirymsg_num", bean.getQUOTE_MSG());
                            SPUtils.put("systemmsg_num", bean.getSYS_MSG());

                            // Only called for a non-null bean. A null result leaves the stored
                            // counters as they were, and the view is not notified.
                            getView().getUnreadSuccess();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are swallowed in both branches, so the stored counters keep their
                        // previous values and the view hears nothing.
                        if (e instanceof ApiException) {

                        } else {

                        }
                    }
                });
    }
}
