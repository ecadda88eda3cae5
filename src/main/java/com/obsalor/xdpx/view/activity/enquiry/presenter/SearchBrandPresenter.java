/*
 * Runs keyword searches over enquiries and reports results or failures to an ISearchBrandView,
 * using the io-to-main-thread RxJava chain bound to ActivityEvent.STOP.
 */
package com.obsalor.xdpx.view.activity.enquiry.presenter;

import android.content.Context;

import com.obsalor.xdpx.presenter.BaseActivityPresenter;
import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.view.activity.enquiry.bean.BusinessData;
import com.obsalor.xdpx.view.activity.enquiry.view.ISearchBrandView;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchBrandPresenter extends
        BaseActivityPresenter<ISearchBrandView> {

    /**
     * Stores the given context in the inherited context field; this is the only presenter here
     * that takes a Context in its constructor.
     */
    public SearchBrandPresenter(Context context) {
        this.context = context;
    }

    /**
     * The keyword goes to apiServer unchanged, even when it is empty or null. The subscriber
     * captures it and passes it back to getEnquiryList with the results, so the view receives both
     * the data and the term it was searched with.
     */
    public void getEnquiryListKeyword(Context context, int page, int pageSize, String keyword) {
        apiServer.getEnquiryListKeyword(page, pageSize, keyword).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<BusinessData>())
                .onErrorResumeNext(new HttpResponseFunc<BusinessData>())
                .compose(
                        this.<BusinessData>getView().
                                bindEvent(ActivityEvent.STOP))
                .subscribe(new Subscriber<BusinessData>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Search failures go to onSearchFailed rather than loadFailed. An
                        // ApiException supplies its msg field, and other errors supply getMessage.
                        if (e instanceof ApiException) {
                            getView().onSearchFailed(((ApiException) e).msg);
                        } else {
                            getView().onSearchFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BusinessData data) {
                        getView().getEnquiryList(data, keyword);
                    }
                });
    }
}
