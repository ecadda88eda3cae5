/*
 * Submits a new refund application or modifies an existing one, and reports the outcome to the
 * attached ISubmitRefundApplyView. Both calls send a SubmitRefundApplyParam, map the response into
 * a RefundResult, and share onSubmitFailed and onSubmitSuccess. The boolean passed to
 * onSubmitSuccess is the only thing that tells them apart: false for submit, true for modify. The
 * param is captured as final so the success callback can hand it back together with the result.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstparam.SubmitRefundApplyParam;
import com.obsalor.xdpx.view.activity.order.bean.RefundResult;
import com.obsalor.xdpx.view.view_interface.ISubmitRefundApplyView;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SubmitRefundApplyPresenter extends BaseActivityPresenter<ISubmitRefundApplyView> {

    /**
     * Unlike the other presenters here, this one is built with a Context and keeps it in the
     * inherited context field, rather than taking one per call.
     */
    public SubmitRefundApplyPresenter(Context context) {
        super();
        this.context = context;
    }

    public void submitRefundApply(final SubmitRefundApplyParam submitRefundApplyParam) {
        // The map step runs after observeOn, so parsing into RefundResult happens on the main
        // thread.
        apiServer.applyRefund(submitRefundApplyParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<RefundResult>())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<RefundResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors other than ApiException are replaced with a fixed message, so
                        // their cause is not shown.
                        if(e instanceof ApiException){
                            getView().onSubmitFailed(((ApiException)e).msg);
                        }else {
                            getView().onSubmitFailed("数据解析失败，请稍后重试");
                        }


                    }

                    @Override
                    public void onNext(RefundResult refundResult) {
                        getView().onSubmitSuccess(submitRefundApplyParam, refundResult, false);
                    }
                });
    }



    public void modifyRefundApply(final SubmitRefundApplyParam submitRefundApplyParam) {
        apiServer.modifyRefundApply(submitRefundApplyParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<RefundResult>())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<RefundResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(e instanceof ApiException){
                            getView().onSubmitFailed(((ApiException)e).msg);
                        }else {
                            getView().onSubmitFailed("数据解析失败，请稍后重试");
                        }


                    }

                    @Override
                    public void onNext(RefundResult refundResult) {
                        // true marks this success as a modification. The view receives the same
                        // param object this method was called with.
                        getView().onSubmitSuccess(submitRefundApplyParam, refundResult, true);
                    }
                });
    }


}
