/*
 * Loads a page of the user's quotes for an IMyQuoteView with the io-to-main-thread RxJava chain,
 * binding the subscription to ActivityEvent.STOP rather than DESTROY.
 */
package com.obsalor.xdpx.view.activity.enquiry.presenter;

import com.obsalor.xdpx.presenter.BaseActivityPresenter;
import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.view.activity.enquiry.bean.QuoteData;
import com.obsalor.xdpx.view.activity.enquiry.view.IMyQuoteView;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyQuotePresenter extends BaseActivityPresenter<IMyQuoteView> {
    /**
     * status, sn, page and pageSize all go to apiServer unchanged, and the parsed QuoteData is
     * delivered through getQuoteData.
     */
    public void my_quote_list(String status, String sn, int page, int pageSize) {
        apiServer.my_quote_list(status, sn, page, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<QuoteData>())
                .onErrorResumeNext(new HttpResponseFunc<QuoteData>())
                .compose(
                        this.<QuoteData>getView().
                                bindEvent(ActivityEvent.STOP))
                .subscribe(new Subscriber<QuoteData>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // ApiException errors report their msg field; other errors report
                        // getMessage, which can be null.
                        if (e instanceof ApiException) {
                            getView().loadFailed(((ApiException) e).msg);
                        } else {
                            getView().loadFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(QuoteData list) {
                        getView().getQuoteData(list);
                    }
                });
    }
}
