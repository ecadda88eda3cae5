/*
 * Sends a refusal of a refund, built from a RefusalParam, and passes the outcome to an activity
 * view. A success carries no data to the view. On failure one specific server reply opens a
 * dialog, while every other error becomes a failure message.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseNewAction;
import com.obsalor.xdpx.requst.requstparam.RefusalParam;
import com.obsalor.xdpx.view.view_interface.IRefusalrefund;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RefusalrefundPresenter extends BaseActivityPresenter<IRefusalrefund> {
    /**
     * ResponseNewAction turns the response into the String that the subscriber receives, and that
     * string is then ignored.
     */
    public void efusal(Context context, RefusalParam refusalParam) {
        apiServer.refusalrefund(refusalParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc<String>())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onNext(String result) {
                        // The result string is not examined; reaching onNext counts as success.
                        getView().onRefusalSuccess();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            final String code = ((ApiException) e).code;
                            // The dialog is chosen only when the code is "501" and the message
                            // equals this exact text. TextUtils.equals handles null safely, so a
                            // null code or msg falls through to onRefusalFailed, as does a 501
                            // with any other message.
                            if (TextUtils.equals("501", code) && TextUtils.equals("此订单已被拒绝过，无法再次拒绝", ((ApiException) e).msg)) {
                                mView.showRefusalDialog();
                            } else {
                                getView().onRefusalFailed(apiException.msg);
                            }
                        } else {
                            // Errors that are not ApiException instances use the fixed fallback
                            // text.
                            getView().onRefusalFailed("数据解析失败，请稍后重试");
                        }

                    }
                });
    }
}
