/*
 * Offers the same order, refund and logistics requests as the fragment-side order list, but for an
 * activity: each subscription is bound to ActivityEvent.DESTROY and results go to
 * IOrderSearchView. Each method runs its request on io and moves to the main thread before mapping
 * with ResponseStringNewFunc. Errors are routed through HttpResponseFunc, and failures split into
 * ApiException messages and a fixed parse-failure retry message. getView() is called while each
 * chain is built, so a view has to be attached before any method is used.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstEntity.OrderBean;
import com.obsalor.xdpx.requst.requstEntity.OrderDetailsBean;
import com.obsalor.xdpx.requst.requstEntity.RefundBean;
import com.obsalor.xdpx.view.view_interface.IOrderSearchView;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderSearchPresenter extends BaseActivityPresenter<IOrderSearchView> {

    public OrderSearchPresenter(Context context) {
        // Only stores the context; attaching the view is still required before any request.
        this.context = context;
    }

    /**
     * Keyword search over getOrderPage. The start date is sent as an empty string, searchKeyword
     * fills the fifth argument position, and the sixth argument is null. Success and failure use
     * the same callbacks as the other order request in this class.
     */
    public void searchOrderPage(int pageNum, int pageSize, int statusType,   String searchKeyword) {
        apiServer.getOrderPage(pageNum,pageSize,statusType,"",searchKeyword,null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<OrderBean>())
                .onErrorResumeNext(new HttpResponseFunc<OrderBean>())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<OrderBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An ApiException contributes its own msg; every other Throwable is
                        // reported with the fixed retry text.
                        if (e instanceof ApiException) {
                            getView().onGetOrderPageFailed(((ApiException) e).msg);
                        } else {
                            getView().onGetOrderPageFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(OrderBean orderBean) {
                        getView().onGetOrderPageSuccess(orderBean);
                    }
                });
    }



    /**
     * Forwards its arguments to getoppositeOrderPage with null as the trailing range argument, so
     * callers here cannot choose a range.
     */
    public void getOnlyOrderPage(int pageNum, int pageSize, int statusType, String startDate, String Status, String searchKeyword) {
        apiServer.getoppositeOrderPage(pageNum,pageSize,statusType,startDate,Status,searchKeyword,null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<OrderBean>())
                .onErrorResumeNext(new HttpResponseFunc<OrderBean>())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<OrderBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            getView().onGetOrderPageFailed(((ApiException) e).msg);
                        } else {
                            getView().onGetOrderPageFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(OrderBean orderBean) {
                        getView().onGetOrderPageSuccess(orderBean);
                    }
                });
    }

    /**
     * Refund page filtered by statusType and refundStatusType; a RefundBean goes to
     * onGetRefundPageSuccess and failures go to onGetRefundPageFailed.
     */
    public void getRefundOrderPage(int pageNum, int pageSize, int statusType, int refundStatusType, String startDate) {
        apiServer.getRefundOrderPage(pageNum,pageSize,statusType, refundStatusType,startDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<RefundBean>())
                .onErrorResumeNext(new HttpResponseFunc<RefundBean>())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<RefundBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            getView().onGetRefundPageFailed(((ApiException) e).msg);
                        } else {
                            getView().onGetRefundPageFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(RefundBean orderBean) {
                        getView().onGetRefundPageSuccess(orderBean);
                    }
                });
    }

    /**
     * Fetches one order's shipping address as OrderDetailsBean.ShipAddressBean and reports it
     * through the logistics callbacks.
     */
    public void getOrderLogisticsInfo(String id) {
        apiServer.getOrderLogisticsInfo(id )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<OrderDetailsBean.ShipAddressBean>())
                .onErrorResumeNext(new HttpResponseFunc<OrderDetailsBean.ShipAddressBean>())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<OrderDetailsBean.ShipAddressBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            getView().onGetOrderLogisticsInfoFailed(((ApiException) e).msg);
                        } else {
                            getView().onGetOrderLogisticsInfoFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(OrderDetailsBean.ShipAddressBean ShipAddressBean) {
                        getView().onGetOrderLogisticsInfoSuccess(ShipAddressBean);
                    }
                });
    }
}
