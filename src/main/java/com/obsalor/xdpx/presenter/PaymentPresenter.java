/*
 * Creates orders and fetches payment information for an activity implementing IPaymentView. Both
 * requests share one RxJava 1 chain shape: io for the call, the main thread for mapping with
 * ResponseStringNewFunc and for callbacks, HttpResponseFunc for error recovery, and a binding to
 * ActivityEvent.DESTROY. They differ in how they handle failure. Order creation reports every
 * error twice. The pay-info lookup singles out a wrong payment password.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstEntity.OrderDetailsBean;
import com.obsalor.xdpx.requst.requstEntity.PayInfoBean;
import com.obsalor.xdpx.requst.requstparam.OrderPayParam;
import com.obsalor.xdpx.requst.requstparam.PaymentOrderParam;
import com.obsalor.xdpx.view.view_interface.IPaymentView;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PaymentPresenter extends BaseActivityPresenter<IPaymentView> {

    /**
     * 描述:创建订单
     *
     * @param context 上下文
     * @param orderparambean 订单参数
     */
    public void creatorder(final Context context, PaymentOrderParam orderparambean) {
        // Posts orderparambean to paymentOrder; the created order comes back as an
        // OrderDetailsBean and goes to onCreatOrderSuccess.
        apiServer.paymentOrder(orderparambean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<OrderDetailsBean>())
                .onErrorResumeNext(new HttpResponseFunc<OrderDetailsBean>())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<OrderDetailsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Each failure is reported both to onLoadFails and to showMessage with the
                        // same text. For non-ApiException errors that text is e.getMessage(),
                        // which is null for exceptions built without a message.
                        if (e instanceof ApiException) {
                            getView().onLoadFails(((ApiException) e).msg);
                            getView().showMessage(((ApiException) e).msg);
                        } else {
                            getView().onLoadFails(e.getMessage());
                            getView().showMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OrderDetailsBean paymentbean) {
                        getView().onCreatOrderSuccess(paymentbean);
                    }
                });
    }


    /**
     * 描述:获取支付信息
     *
     * @param context   上下文
     * @param orderpay 获取支付信息参数
     */
    public void getPayInfo(final Context context, OrderPayParam orderpay) {
        // Requests payment information for orderpay and passes the resulting PayInfoBean to
        // onGetPayInfoSuccess.
        apiServer.getOrderPayInfo(orderpay)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<PayInfoBean>())
                .onErrorResumeNext(new HttpResponseFunc<PayInfoBean>())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<PayInfoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            // The password-mistake path needs both code "501" and this exact
                            // wrong-password message text. TextUtils.equals compares null-safely,
                            // so code "501" with any other msg, or with a null msg, falls through
                            // to showMessage(msg). This branch reads the mView field directly
                            // instead of calling getView().
                            if (TextUtils.equals((((ApiException) e).code), "501") && TextUtils.equals("支付密码错误，请重新输入", (((ApiException) e).msg))) {
                                mView.showPwdMistake();
                            } else {
                                getView().showMessage(((ApiException) e).msg);
                            }
                        } else {
                            // Other throwables get a fixed retry message rather than their own
                            // text, unlike in creatorder.
                            getView().showMessage("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(PayInfoBean payInfobean) {
                        getView().onGetPayInfoSuccess(payInfobean);
                    }
                });
    }


}
