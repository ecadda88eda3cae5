/*
 * Fetches a user's enquiry list and applies for a quote through apiServer, handing results to an
 * IMyEnquiryView. Both methods build one RxJava chain: the request subscribes on the io scheduler
 * and results are observed on the Android main thread. ResponseStringNewFunc turns the response
 * into a typed bean, and HttpResponseFunc takes over on errors. The view's bindEvent transformer
 * binds the subscription to ActivityEvent.DESTROY, and failures reach the view through loadFailed.
 */
package com.obsalor.xdpx.view.activity.enquiry.presenter;

import com.obsalor.xdpx.presenter.BaseActivityPresenter;
import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.view.activity.enquiry.ImInquiryParams;
import com.obsalor.xdpx.view.activity.enquiry.bean.BusinessData;
import com.obsalor.xdpx.view.activity.enquiry.view.IMyEnquiryView;
import com.obsalor.xdpx.view.activity.message.bean.ApplyQuoteResult;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyEnquiryPresenter extends BaseActivityPresenter<IMyEnquiryView> {

    /**
     * Requests one page of enquiries of the given type, passing page and pageSize through
     * unchanged, and delivers the parsed BusinessData to getMyEnquiryList.
     */
    public void my_equiry_list(String type, int page, int pageSize) {
        // Because map comes after observeOn, response parsing runs on the main thread rather than
        // on the io scheduler.
        apiServer.my_equiry_list(type, page, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<BusinessData>())
                .onErrorResumeNext(new HttpResponseFunc<BusinessData>())
                .compose(
                        this.<BusinessData>getView().
                                bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<BusinessData>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An ApiException supplies its own msg field; any other error falls back
                        // to the throwable's message, which can be null.
                        if (e instanceof ApiException) {
                            getView().loadFailed(((ApiException) e).msg);
                        } else {
                            getView().loadFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BusinessData o) {
                        getView().getMyEnquiryList(o);
                    }
                });
    }

    /**
     * recordsBean is not sent to the server; the subscriber holds it and hands it back to
     * applyQuoteSuccess together with the result.
     */
    public void applyQuote(ImInquiryParams imInquiryParams,
                           final BusinessData.RecordsBean recordsBean) {
        // The loading dialog is shown before the request and dismissed in onError and onNext;
        // onCompleted does not touch it.
        mView.showLoadingDialog();
        apiServer.applyQuote(imInquiryParams).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<>())
                .onErrorResumeNext(new HttpResponseFunc<ApplyQuoteResult>())
                .compose(this.<ApplyQuoteResult>getView()
                        .bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<ApplyQuoteResult>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoadingDialog();
                        if (e instanceof ApiException) {
                            getView().loadFailed(((ApiException) e).msg);
                        } else {
                            // Errors that are not an ApiException get a fixed message here instead
                            // of the throwable's own text.
                            getView().loadFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(ApplyQuoteResult result) {
                        // The dialog is dismissed and the view updated only when mView is non-null
                        // at delivery time.
                        if (mView != null) {
                            mView.dismissLoadingDialog();
                            mView.applyQuoteSuccess(result, recordsBean);
                        }
                    }
                });
    }
}
