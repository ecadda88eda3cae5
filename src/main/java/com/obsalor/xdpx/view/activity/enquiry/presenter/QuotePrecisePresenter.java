/*
 * Submits a quote and loads an enquiry's detail and detail checklist through three apiServer
 * calls, delivering each result to an IQuotePreciseView. All three use the shared chain of io
 * subscription, main-thread observation, response mapping, HttpResponseFunc error handling and
 * binding to ActivityEvent.STOP. The submit maps its response with ResponseNewAction into a
 * String, while the two detail loads parse into EnquiryDetailData.
 */
package com.obsalor.xdpx.view.activity.enquiry.presenter;

import android.content.Context;

import com.obsalor.xdpx.presenter.BaseActivityPresenter;
import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseNewAction;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.view.activity.enquiry.bean.EnquiryDetailData;
import com.obsalor.xdpx.view.activity.enquiry.param.QuotePreciseCommitParam;
import com.obsalor.xdpx.view.activity.enquiry.view.IQuotePreciseView;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QuotePrecisePresenter extends BaseActivityPresenter<IQuotePreciseView> {

    /**
     * The param object goes to apiServer as is, and the String produced by ResponseNewAction is
     * handed to getData untouched.
     */
    public void my_quote_precise_commit(Context context, QuotePreciseCommitParam param) {
        apiServer.my_quote_precise_commit(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc<String>())
                .compose(
                        this.<String>getView().
                                bindEvent(ActivityEvent.STOP))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Submission errors show ApiException.msg or else the throwable's message,
                        // whereas the two detail loads below use a fixed message for errors that
                        // are not an ApiException.
                        if (e instanceof ApiException) {
                            getView().loadFailed(((ApiException) e).msg);
                        } else {
                            getView().loadFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String result) {
                        getView().getData(result);
                    }
                });
    }

    /**
     * Both detail loads take the same int id and parse into EnquiryDetailData, but they call
     * different endpoints and report through different callbacks: getEnquiryDetail here and
     * getEnquiryDetailList for the checklist.
     */
    public void enquiry_detail(Context context, int id) {
        apiServer.enquiry_detail(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<EnquiryDetailData>())
                .onErrorResumeNext(new HttpResponseFunc<EnquiryDetailData>())
                .compose(
                        this.<EnquiryDetailData>getView().
                                bindEvent(ActivityEvent.STOP))
                .subscribe(new Subscriber<EnquiryDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            getView().loadFailed(((ApiException) e).msg);
                        } else {
                            // A fixed message replaces the throwable's own text for any error that
                            // is not an ApiException, including parse failures thrown inside map.
                            getView().loadFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(EnquiryDetailData data) {
                        getView().getEnquiryDetail(data);
                    }
                });
    }

    //拿到询价详情列表
    public void enquiry_detail_checklist(Context context, int id) {
        // Runs independently of enquiry_detail; if both are started, their results can arrive in
        // either order, and each lands in its own callback.
        apiServer.enquiry_detail_checklist(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<EnquiryDetailData>())
                .onErrorResumeNext(new HttpResponseFunc<EnquiryDetailData>())
                .compose(
                        this.<EnquiryDetailData>getView().
                                bindEvent(ActivityEvent.STOP))
                .subscribe(new Subscriber<EnquiryDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            getView().loadFailed(((ApiException) e).msg);
                        } else {
                            getView().loadFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(EnquiryDetailData data) {
                        getView().getEnquiryDetailList(data);
                    }
                });
    }
}
