/*
 * Submits a BindZhiFuBaoParam and requests a verification code for that binding, reporting each
 * outcome to an IBindZhiFuBaoView. Both calls run the request on the IO scheduler and turn the
 * response into a String with ResponseNewAction on the main thread. Errors are routed through
 * HttpResponseFunc, and each stream stays bound to the activity until DESTROY. Neither call passes
 * data to the view; success is signalled by a callback with no arguments.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseNewAction;
import com.obsalor.xdpx.requst.requstparam.BindZhiFuBaoParam;
import com.obsalor.xdpx.view.view_interface.IBindZhiFuBaoView;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindZhiFuBaoPresenter extends BaseActivityPresenter<IBindZhiFuBaoView> {

    public BindZhiFuBaoPresenter(Context context) {
        // Stores the context in the inherited field; no other setup happens.
        this.context = context;
    }

    /**
     * 绑定支付宝
     *
     * @param bindZhiFuBaoParam
     */
    public void bindZhiFuBao(BindZhiFuBaoParam bindZhiFuBaoParam) {
        apiServer.bindZhiFuBao(bindZhiFuBaoParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().<String>bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A non-ApiException is reported with its own getMessage(), which can be
                        // null, rather than with the fixed retry text used by getCode.
                        getView().onBindFailed(e instanceof ApiException ? ((ApiException) e).msg : e.getMessage());
                    }

                    @Override
                    public void onNext(String data) {
                        // The server's string is ignored; only the fact of success reaches the
                        // view.
                        getView().onBindSuccess();

                    }
                });
    }

    /**
     * 获取支付宝验证码
     *
     * @param context
     */
    public void getCode(Context context) {
        apiServer.bindZhiFuBaoCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().<String>bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            // Here, unlike bindZhiFuBao, any non-ApiException failure is shown as
                            // a fixed text asking the user to retry later.
                            getView().getCodeFailed(((ApiException) e).msg);
                        } else {
                            getView().getCodeFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(String data) {
                        getView().getCodeSuccess();
                    }
                });
    }
}
