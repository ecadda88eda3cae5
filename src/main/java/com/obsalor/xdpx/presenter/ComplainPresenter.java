/*
 * Submits a ComplainParam to the API server and tells IComplainView whether it succeeded. It uses
 * the same chain as the other activity presenters: request on io, results on the main thread.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseNewAction;
import com.obsalor.xdpx.requst.requstparam.ComplainParam;
import com.obsalor.xdpx.view.view_interface.IComplainView;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ComplainPresenter extends BaseActivityPresenter<IComplainView> {

    public ComplainPresenter(Context context) {
        this.context = context;
    }

    /**
     * ResponseNewAction maps the response to a String that is never read. Any onNext counts as
     * success, so the view receives no payload.
     */
    public void complain(ComplainParam param){
        apiServer.complain(param)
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
                        // An ApiException supplies its own msg. Any other Throwable arriving here,
                        // whatever its cause, is shown with the fixed fallback text.
                        if (e instanceof ApiException) {
                            getView().onComplainFailed(((ApiException) e).msg);
                        } else {
                            getView().onComplainFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        getView().onComplainSuccess();
                    }
                });
    }
}
