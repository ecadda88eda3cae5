/*
 * Fetches the brand list for an activity view with RxJava 1. The request subscribes on the io
 * scheduler and is observed on the Android main thread. ResponseStringNewFunc maps the response to
 * List<BrandData>, and errors pass through HttpResponseFunc. The view then receives getBrandList
 * on success or loadFailed on error.
 */
package com.obsalor.xdpx.view.activity.enquiry.presenter;

import android.content.Context;

import com.obsalor.xdpx.presenter.BaseActivityPresenter;
import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.view.activity.enquiry.adapter.IBrandSelectView;
import com.obsalor.xdpx.view.activity.enquiry.bean.BrandData;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BrandSelectPresenter extends BaseActivityPresenter<IBrandSelectView> {
    public void getBrandList(Context context) {
        // Because observeOn comes before map, the ResponseStringNewFunc mapping runs on the main
        // thread; this call has no lifecycle binding.
        apiServer.getBrandList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<>())
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribe(new Subscriber<List<BrandData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // ApiException carries its own msg field; any other error falls back to
                        // getMessage, which can be null.
                        if (e instanceof ApiException) {
                            getView().loadFailed(((ApiException) e).msg);
                        } else {
                            getView().loadFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(List<BrandData> data) {
                        getView().getBrandList(data);
                    }
                });
    }
}
