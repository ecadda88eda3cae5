/*
 * Fetches paged order lists, paged refund lists and one order's logistics address for a fragment,
 * reporting each result back through IOrderListView. Every method builds the same RxJava 1 chain.
 * The api call is subscribed on the io scheduler and results move to the main thread. The response
 * is then mapped through ResponseStringNewFunc, errors are routed through HttpResponseFunc, and
 * the subscription is bound to the fragment's DESTROY event. A view has to be attached before any
 * method runs, since getView() is dereferenced while the chain is built. Failures split into
 * ApiException, whose msg is passed on, and any other Throwable, which gets a fixed message saying
 * the data could not be parsed and to retry later.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstEntity.OrderBean;
import com.obsalor.xdpx.requst.requstEntity.OrderDetailsBean;
import com.obsalor.xdpx.requst.requstEntity.RefundBean;
import com.obsalor.xdpx.view.view_interface.IOrderListView;
import com.trello.rxlifecycle.FragmentEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderListPresenter extends BaseFragmentPresenter<IOrderListView> {

    /**
     * Only the inherited context field is set here; the view still has to be attached before a
     * request method is called.
     */
    public OrderListPresenter(Context context) {
        this.context = context;
    }

    /**
     * Arguments are forwarded to getOrderPage in the same order. A parsed OrderBean reaches
     * onGetOrderPageSuccess, and a failure reaches onGetOrderPageFailed instead.
     */
    public void getOrderPage(int pageNum, int pageSize, int statusType, String startDate, String Status, String searchKeyword) {
        apiServer.getOrderPage(pageNum,pageSize,statusType,startDate,Status,searchKeyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<OrderBean>())
                .onErrorResumeNext(new HttpResponseFunc<OrderBean>())
                .compose(getView().bindEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<OrderBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only ApiException carries a msg field to show; any other Throwable gets
                        // the fixed retry message.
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
     * Same flow as getOrderPage, but it calls getoppositeOrderPage with an extra orderRange
     * argument. Results go to the same onGetOrderPageSuccess and onGetOrderPageFailed callbacks,
     * so the view cannot tell which of the two requests produced them.
     */
    public void getOnlyOrderPage(int pageNum, int pageSize, int statusType, String startDate, String Status, String searchKeyword,String orderRange) {
        apiServer.getoppositeOrderPage(pageNum,pageSize,statusType,startDate,Status,searchKeyword,orderRange)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<OrderBean>())
                .onErrorResumeNext(new HttpResponseFunc<OrderBean>())
                .compose(getView().bindEvent(FragmentEvent.DESTROY))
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
     * Requests a refund page filtered by both statusType and refundStatusType. It delivers a
     * RefundBean to the refund callbacks rather than the order ones.
     */
    public void getRefundOrderPage(int pageNum, int pageSize, int statusType, int refundStatusType, String startDate) {
        apiServer.getRefundOrderPage(pageNum,pageSize,statusType, refundStatusType,startDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<RefundBean>())
                .onErrorResumeNext(new HttpResponseFunc<RefundBean>())
                .compose(getView().bindEvent(FragmentEvent.DESTROY))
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
                    public void onNext(RefundBean refundBean) {
                        getView().onGetRefundPageSuccess(refundBean);
                    }
                });
    }

    /**
     * Loads shipping address data for one order id; the response is mapped straight to
     * OrderDetailsBean.ShipAddressBean rather than a full OrderDetailsBean.
     */
    public void getOrderLogisticsInfo(String id) {
        apiServer.getOrderLogisticsInfo(id )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<OrderDetailsBean.ShipAddressBean>())
                .onErrorResumeNext(new HttpResponseFunc<OrderDetailsBean.ShipAddressBean>())
                .compose(getView().bindEvent(FragmentEvent.DESTROY))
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
