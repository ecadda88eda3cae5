/*
 * Loads brand data for an activity view in two forms: a flat List<BrandData> from getBrandList and
 * a single BrandBody from brand_serie_app. Both calls subscribe on io and observe on the main
 * thread, so ResponseStringNewFunc mapping runs on the main thread. HttpResponseFunc handles
 * errors in both. Each success has its own view callback, while both failures go to loadFailed.
 * Neither call is bound to a lifecycle event.
 */
package com.obsalor.xdpx.view.activity.enquiry.presenter;

import android.content.Context;

import com.obsalor.xdpx.presenter.BaseActivityPresenter;
import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.view.activity.enquiry.bean.BrandBody;
import com.obsalor.xdpx.view.activity.enquiry.bean.BrandData;
import com.obsalor.xdpx.view.view_interface.IEnquiryBrandView;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EnquiryBrandPresenter extends BaseActivityPresenter<IEnquiryBrandView> {
    /**
     * Flat brand list; ResponseStringNewFunc maps the response to List<BrandData> before onNext
     * hands it to the view's getBrandList.
     */
    public void getBrandList(Context context) {
        apiServer.getBrandList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<>())
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribe(new Subscriber<List<BrandData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message comes from ApiException.msg when the error is one, otherwise
                        // from getMessage, which can be null.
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

    /**
     * Fetches brand_serie_app, mapped to one BrandBody rather than a list; its failures reach the
     * same loadFailed as getBrandList, so the view has a single error path for both calls.
     */
    public void getAllBrandList(Context context) {
        apiServer.brand_serie_app().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<>())
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribe(new Subscriber<BrandBody>() {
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
                    public void onNext(BrandBody data) {
                        getView().getAllBrandList(data);
                    }
                });
    }
}
