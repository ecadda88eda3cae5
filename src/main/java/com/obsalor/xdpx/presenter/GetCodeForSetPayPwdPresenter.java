/*
 * Requests a verification code for setting the payment password and tells IGetCodeForSetPayPwdView
 * whether the request succeeded. The request runs on the io scheduler, its response is mapped by
 * ResponseNewAction on the main thread, and the subscription is bound to the activity's DESTROY
 * event through the view's bindEvent.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseNewAction;
import com.obsalor.xdpx.view.view_interface.IGetCodeForSetPayPwdView;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetCodeForSetPayPwdPresenter extends BaseActivityPresenter<IGetCodeForSetPayPwdView> {

    public GetCodeForSetPayPwdPresenter(Context context) {
        // context is not declared in this class, so this assigns a field inherited from
        // BaseActivityPresenter.
        this.context = context;
    }

    public void getCodeForSetPayPwd() {
        apiServer.getCodeForSetPayPwd()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc<String>())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An ApiException passes its msg; every other error passes the fixed retry
                        // message.
                        getView().onGetCodeFailed(e instanceof ApiException ? ((ApiException) e).msg : "数据解析失败，请稍后重试");
                    }

                    @Override
                    public void onNext(String o) {
                        // The returned string is ignored; this callback only signals that a code
                        // was requested.
                        getView().onGetCodeSuccess();
                    }
                });
    }
}
