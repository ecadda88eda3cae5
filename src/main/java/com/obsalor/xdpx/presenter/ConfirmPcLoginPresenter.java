/*
 * Posts a ConfirmPcLoginParam to the API server's confirmPcLogin call and reports only success or
 * a failure message to IConfirmPcLoginView.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseNewAction;
import com.obsalor.xdpx.requst.requstparam.ConfirmPcLoginParam;
import com.obsalor.xdpx.view.view_interface.IConfirmPcLoginView;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConfirmPcLoginPresenter extends BaseActivityPresenter<IConfirmPcLoginView> {

    public ConfirmPcLoginPresenter(Context context) {
        this.context = context;
    }

    /**
     * Network work runs on io, and mapping and callbacks run on the main thread. The chain is
     * composed with the view's transformer for ActivityEvent.DESTROY, and failures pass through
     * HttpResponseFunc before they reach onError.
     */
    public void confirmPcLogin(ConfirmPcLoginParam param){
        apiServer.confirmPcLogin(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc<String>())
                .compose(getView().<String>bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            getView().onConfirmPcLoginFailed(((ApiException) e).msg);
                        } else {
                            getView().onConfirmPcLoginFailed("数据解析失败，请稍后重试");
                        }
                    }

                    // The String body is not used. Reaching onNext at all is what tells the view
                    // the confirmation succeeded.
                    @Override
                    public void onNext(String s) {
                        getView().onConfirmPcLoginSuccess();
                    }
                });
    }
}
