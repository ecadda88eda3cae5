/*
 * Backs the screen showing the user's own enquiry, with three independent requests: loading its
 * detail, finishing it and hiding it. Each one uses the same RxJava chain: the io scheduler for
 * the call, the main thread for mapping and callbacks, HttpResponseFunc for error recovery, and
 * the view's bindEvent tied to the activity's DESTROY event. All three report failure through the
 * single loadFailed callback, so the view cannot tell a failed load from a failed finish or hide
 * by the callback alone.
 */
package com.obsalor.xdpx.view.activity.enquiry.presenter;

import android.content.Context;

import com.obsalor.xdpx.presenter.BaseActivityPresenter;
import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseNewAction;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstparam.IdParam;
import com.obsalor.xdpx.utils.LogUtils;
import com.obsalor.xdpx.view.activity.enquiry.adapter.PurchaseAdapter;
import com.obsalor.xdpx.view.activity.enquiry.bean.EnquiryMyDetailData;
import com.obsalor.xdpx.view.activity.enquiry.view.IEnquiryMyDetailView;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EnquiryMyDetailPresenter extends BaseActivityPresenter<IEnquiryMyDetailView> {

    /**
     * Loads the enquiry by id and maps it to EnquiryMyDetailData. Errors that are not ApiException
     * pass e.getMessage() straight through, and Java allows that to be null, so loadFailed can
     * receive a null message.
     */
    public void enquiry_detail_my(Context context, int id) {
        apiServer.my_enquiry_detail(id).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                map(new ResponseStringNewFunc<EnquiryMyDetailData>()).
                onErrorResumeNext(new HttpResponseFunc()).
                compose(getView().bindEvent(ActivityEvent.DESTROY)).
                subscribe(new Subscriber<EnquiryMyDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            getView().loadFailed(((ApiException) e).msg);
                        } else {
                            getView().loadFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(EnquiryMyDetailData s) {
                        // parsData is handed the quote list on the main thread before the view
                        // gets the data, so whatever it prepares from that list is already in
                        // place when getMyEnquiryDetail runs.
                        PurchaseAdapter.parsData(s.getQuoteList());
                        getView().getMyEnquiryDetail(s);
                    }
                });

    }

    public void enquiry_finish(Context context, int enquiryId) {
        // The int id is sent as its decimal string inside an IdParam, so for example 1024 becomes
        // "1024"; the String mapped from the server response is handed to enquiryFinish.
        apiServer.enquiry_finish(new IdParam(enquiryId + "")).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                map(new ResponseNewAction()).
                onErrorResumeNext(new HttpResponseFunc()).
                compose(getView().bindEvent(ActivityEvent.DESTROY)).
                subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            getView().loadFailed(((ApiException) e).msg);
                        } else {
                            getView().loadFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        getView().enquiryFinish(s);
                    }
                });
    }


    public void enquiry_hidden(Context context, int enquiryId) {
        apiServer.enquiry_hidden(new IdParam(enquiryId + "")).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                map(new ResponseNewAction()).
                onErrorResumeNext(new HttpResponseFunc()).
                compose(getView().bindEvent(ActivityEvent.DESTROY)).
                subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Of the three methods only this one logs: the error message goes to
                        // LogUtils under the tag request_error before loadFailed runs.
                        LogUtils.logi("request_error", e.getMessage());
                        if (e instanceof ApiException) {
                            getView().loadFailed(((ApiException) e).msg);
                        } else {
                            getView().loadFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        getView().hiddenSuccess(s);
                    }
                });
    }
}
