/*
 * Loads data for a fragment's enquiry screen: enquiry pages searched by keyword or by filters, the
 * user's manage scope, and the city, brand and part lists used by filter selectors. Every call
 * uses the same RxJava 1 chain: request on io, results on the main thread, mapping by
 * ResponseStringNewFunc, errors through HttpResponseFunc, then one success and one failure
 * callback on the view. The two enquiry calls and getManageScope pass through the view's bindEvent
 * with FragmentEvent.DESTROY and report failures to getBusinessListFailed. The three selector
 * loaders have no such binding and report failures to getselectlistFailed.
 */
package com.obsalor.xdpx.view.activity.enquiry.presenter;

import android.content.Context;

import com.obsalor.xdpx.presenter.BaseFragmentPresenter;
import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstEntity.ManageScopeData;
import com.obsalor.xdpx.requst.requstEntity.ProvinceData;
import com.obsalor.xdpx.utils.LogUtils;
import com.obsalor.xdpx.view.activity.enquiry.bean.BrandData;
import com.obsalor.xdpx.view.activity.enquiry.bean.BusinessData;
import com.obsalor.xdpx.view.activity.enquiry.bean.PartData;
import com.obsalor.xdpx.view.activity.enquiry.view.IBusinessView;
import com.trello.rxlifecycle.FragmentEvent;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BusinessPresenter extends BaseFragmentPresenter<IBusinessView> {
    public void getEnquirymoList(Context context, int page, int pageSize, String key) {
        // Keyword search that passes page, pageSize and key straight to the API; it feeds the same
        // getEnquiryList and getBusinessListFailed callbacks as the filtered search below.
        apiServer.getEnquirymoList(page, pageSize, key)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<>())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().bindEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<BusinessData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // ApiException supplies its own msg; any other throwable falls back to
                        // getMessage, which can be null.
                        if (e instanceof ApiException) {
                            getView().getBusinessListFailed(((ApiException) e).msg);
                        } else {
                            getView().getBusinessListFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BusinessData enquiryListData) {
                        getView().getEnquiryList(enquiryListData);
                    }
                });
    }

    /**
     * Filtered search where every filter value goes to the API unchanged and in this order;
     * nothing is checked or defaulted here, so blank strings or zero bounds reach the server as
     * given.
     */
    public void getEnquiryList(Context context, int page, int pageSize,
                               String brand, String model, String series, String integrity, int priceStatus,
                               double priceLowerBound, double priceUpperBound, String proviceId, String cityId, String areaId) {
        apiServer.getEnquiryList(page, pageSize, brand, model, series, integrity, priceStatus, priceLowerBound, priceUpperBound, proviceId, cityId, areaId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<>())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().bindEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<BusinessData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            getView().getBusinessListFailed(((ApiException) e).msg);
                        } else {
                            getView().getBusinessListFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BusinessData enquiryListData) {
                        getView().getEnquiryList(enquiryListData);
                    }
                });
    }

    public void getManageScope(Context context) {
        apiServer.user_manage_scope()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<>())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().bindEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<ManageScopeData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            getView().getBusinessListFailed(((ApiException) e).msg);
                        } else {
                            getView().getBusinessListFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(ManageScopeData data) {
                        // Both strings start empty and stay empty when the matching list is empty,
                        // so the view always receives non-null strings.
                        String brands = "";
                        String parts = "";
                        // The size check protects the trim below, because on an empty list
                        // substring(0, -1) would throw.
                        if (data.getManageScopeQuery().getBrandList().size() > 0) {
                            for (String str : data.getManageScopeQuery().getBrandList()) {
                                brands += str + ",";
                            }
                            LogUtils.logi("basefr", brands);
                            // Drops the one trailing comma the loop leaves, e.g. ["A","B"] builds
                            // "A,B," and becomes "A,B".
                            brands = brands.substring(0, brands.length() - 1);
                            LogUtils.logi("basefr", brands);
                        }
                        if (data.getManageScopeQuery().getPartList().size() > 0) {
                            for (String str : data.getManageScopeQuery().getPartList()) {
                                parts += str + ",";
                            }
                            LogUtils.logi("basefr12", parts);
                            // Same trim for parts: ["x"] builds "x," and becomes "x".
                            parts = parts.substring(0, parts.length() - 1);
                            LogUtils.logi("basefr", parts);
                        }
                        // The view gets the raw ManageScopeData together with both comma-joined
                        // strings.
                        getView().getManageScope(data, brands, parts);
                    }
                });
    }

    /**
     * Province tree from area_buyer_tree for the area selector; it is not bound to the fragment
     * lifecycle.
     */
    public void getCityView(Context context) {
        apiServer.area_buyer_tree()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<>())
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribe(new Subscriber<List<ProvinceData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            getView().getselectlistFailed(((ApiException) e).msg);
                        } else {
                            getView().getselectlistFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(List<ProvinceData> data) {
                        getView().getcitylistSuccess(data);
                    }
                });

    }

    /**
     * Brand list for the selector, delivered to getbrandlistSuccess; its failures share
     * getselectlistFailed with the city and part loaders.
     */
    public void getBrandView(Context context) {
        apiServer.getBrandList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).map(new ResponseStringNewFunc<>())
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribe(new Subscriber<List<BrandData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            getView().getselectlistFailed(((ApiException) e).msg);
                        } else {
                            getView().getselectlistFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(List<BrandData> data) {
                        getView().getbrandlistSuccess(data);
                    }
                });
    }

    /**
     * Part list from part_enquiry_all, delivered to getPartViewSuccess. Because errors share
     * getselectlistFailed, the failure message alone does not show which selector list failed.
     */
    public void getPartView(Context context) {
        apiServer.part_enquiry_all().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).map(new ResponseStringNewFunc<>())
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribe(new Subscriber<List<PartData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            getView().getselectlistFailed(((ApiException) e).msg);
                        } else {
                            getView().getselectlistFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(List<PartData> data) {
                        getView().getPartViewSuccess(data);
                    }
                });
    }
}
