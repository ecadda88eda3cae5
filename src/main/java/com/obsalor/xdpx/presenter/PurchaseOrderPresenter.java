/*
 * Backs the purchase-order screen: it loads the default shipping address, creates orders from a
 * MultiNewOrderParam, fetches payment info for an order list, and closes an enquiry. The three
 * order-related calls all report failures through the same onCreatOrderFailed callback with a
 * message and a code, so the view cannot tell from the callback alone which request failed. On
 * success, closing an enquiry calls no view method and posts to the default EventBus instead. Each
 * call runs on io, is unwrapped on the main thread, and stops at the activity's DESTROY.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.bean.HiddenEnquiryBean;
import com.obsalor.xdpx.event.MessageEventBus;
import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseNewAction;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstEntity.AddressData;
import com.obsalor.xdpx.requst.requstEntity.OrderDetailsBean;
import com.obsalor.xdpx.requst.requstEntity.PayInfoBean;
import com.obsalor.xdpx.requst.requstparam.IdParam;
import com.obsalor.xdpx.requst.requstparam.MultiNewOrderParam;
import com.obsalor.xdpx.requst.requstparam.OrderListPayParam;
import com.obsalor.xdpx.view.view_interface.IPurchaseOrderView;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PurchaseOrderPresenter extends BaseActivityPresenter<IPurchaseOrderView>{

    public PurchaseOrderPresenter(Context context) {
        super.context = context;
    }
    /**
     * 获取默认地址
     */
    public void getDefaultAddress(){
        // Unwraps the reply into AddressData for onGetDefaultAddressSuccess.
        apiServer.address_default()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<AddressData>())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))

                .subscribe(new Subscriber<AddressData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(AddressData addressData) {
                        getView().onGetDefaultAddressSuccess(addressData);
                    }
                });
    }

    /**
     * 下单
     * @param param
     */
    public void createMultiOrder(MultiNewOrderParam param){
        // One request can yield several orders, so the reply is unwrapped as a
        // List<OrderDetailsBean> and passed to the view whole.
        apiServer.createNewMultiOrder(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<List<OrderDetailsBean>>())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))

                .subscribe(new Subscriber<List<OrderDetailsBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        if (e instanceof ApiException) {
                            // Passes the server's code alongside its message.
                            getView().onCreatOrderFailed(((ApiException) e).msg,((ApiException) e).code);
                        } else {
                            getView().onCreatOrderFailed(e.getMessage(),((ApiException) e).code);
                        }
                    }

                    @Override
                    public void onNext(List<OrderDetailsBean> orderDetailsBean) {
                        getView().onCreatOrderSuccess(orderDetailsBean);
                    }
                });
    }

    /**
     * 获取支付信息
     * @param context
     * @param payParam
     */
    public void getPayInfo(Context context, OrderListPayParam payParam){
        // Errors reuse the order-failure callback, so a payment-info failure reaches the view like
        // an order failure, told apart only by message and code.
        apiServer.getOrderlistPayInfo(payParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<PayInfoBean>())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))

                .subscribe(new Subscriber<PayInfoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            getView().onCreatOrderFailed(((ApiException) e).msg,((ApiException) e).code);
                        } else {
                            getView().onCreatOrderFailed("数据解析失败，请稍后重试",((ApiException) e).code);
                        }
                    }

                    @Override
                    public void onNext(PayInfoBean payInfoBean) {
                        getView().onGetPayInfoSuccess(payInfoBean);
                    }
                });
    }
    public void enquiry_finish(int id) {
        // The int id is sent as a string inside IdParam; for example, 42 becomes "42".
        apiServer.enquiry_finish(new IdParam(id + ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))

                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            getView().onCreatOrderFailed(((ApiException) e).msg,((ApiException) e).code);
                        } else {
                            getView().onCreatOrderFailed("数据解析失败，请稍后重试",((ApiException) e).code);
                        }
                    }

                    @Override
                    public void onNext(String res) {

                        // Success is announced rather than returned: a HiddenEnquiryBean(true) is
                        // posted first, then a MessageEventBus tagged "enquiryFinish".
                        EventBus.getDefault().post(new HiddenEnquiryBean(true));
                        EventBus.getDefault().post(new MessageEventBus("enquiryFinish"));


                    }
                });
    }
}
