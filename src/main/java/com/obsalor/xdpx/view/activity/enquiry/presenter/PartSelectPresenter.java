/*
 * Fetches the brand list from apiServer and passes it to an IBrandSelectView, parsing with
 * ResponseStringNewFunc, mapping errors with HttpResponseFunc and delivering on the main thread.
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

public class PartSelectPresenter extends BaseActivityPresenter<IBrandSelectView> {

    public void getBrandList(Context context) {
        // This chain has no compose(bindEvent) step, so its subscription is not tied to any
        // activity event and lasts until the request finishes or fails.
        apiServer.getBrandList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<List<BrandData>>())
                .onErrorResumeNext(new HttpResponseFunc<List<BrandData>>())
                .subscribe(new Subscriber<List<BrandData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // ApiException errors show their msg field; any other error shows
                        // getMessage.
                        if (e instanceof ApiException) {
                            getView().loadFailed(((ApiException) e).msg);
                        } else {
                            getView().loadFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(List<BrandData> list) {
                        // The parsed list is passed on as is, including when it is empty.
                        getView().getBrandList(list);
                    }
                });
    }
}
