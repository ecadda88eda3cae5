/*
 * Submits a request for platform involvement with the given parameters and reports the outcome to
 * the view. The server reply is mapped to a String and ignored. The view gets submitSuccess or
 * submitFiale, followed by a message.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseNewAction;
import com.obsalor.xdpx.requst.requstparam.ApplyinvolveParam;
import com.obsalor.xdpx.view.view_interface.ApplyinvolveIView;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApplyinvolvePresenter extends BaseActivityPresenter<ApplyinvolveIView> {

    public void applyInvolve(Context context, ApplyinvolveParam param) {
        apiServer.applyinvolve(param)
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
                        // submitFiale runs first for every error. Then showMessage gets the
                        // ApiException msg, or the fixed parse-failure text for any other error.
                        getView().submitFiale();
                        if (e instanceof ApiException) {
                            getView().showMessage(((ApiException) e).msg);
                        } else {
                            getView().showMessage("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(String result) {
                        // After submitSuccess, the view shows a fixed text meaning the application
                        // was submitted and the user should wait for the platform's reply.
                        getView().submitSuccess();
                        getView().showMessage("提交申请成功，请耐心等待平台回复");
                    }
                });
    }
}
