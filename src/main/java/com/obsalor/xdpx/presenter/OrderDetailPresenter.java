/*
 * Drives an order-detail screen: each public method sends one request through the inherited
 * apiServer, unwraps the reply and reports the outcome to the IOrderView returned by getView().
 * Every request uses the same Rx pipeline. The call is subscribed on the io scheduler and observed
 * on the Android main thread. The body is unwrapped by ResponseStringNewFunc (typed data) or
 * ResponseNewAction (a String), errors from the call or the unwrapping go through
 * HttpResponseFunc, and the stream is bound to the view's FragmentEvent.DESTROY. Most
 * state-changing calls notify preRequest first and then onSuccess or onFailed plus a
 * method-specific callback, while reads skip preRequest. The class declares no fields of its own,
 * so calls are independent of each other.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.obsalor.xdpx.event.MessageEventBus;
import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseNewAction;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstEntity.AddressData;
import com.obsalor.xdpx.requst.requstEntity.OrderDetailsBean;
import com.obsalor.xdpx.requst.requstEntity.PayInfoBean;
import com.obsalor.xdpx.requst.requstEntity.RefundDetailsBean;
import com.obsalor.xdpx.requst.requstparam.AgreeRefundAndGoodsParam;
import com.obsalor.xdpx.requst.requstparam.ConfirmReceipt;
import com.obsalor.xdpx.requst.requstparam.OrderPayParam;
import com.obsalor.xdpx.requst.requstparam.OrderPostParam;
import com.obsalor.xdpx.requst.requstparam.OrderRefundPostParam;
import com.obsalor.xdpx.requst.requstparam.OrderTradeNoParam;
import com.obsalor.xdpx.requst.requstparam.PaypassParam;
import com.obsalor.xdpx.requst.requstparam.RefundParam;
import com.obsalor.xdpx.view.activity.message.bean.MessageServiceBean;
import com.obsalor.xdpx.view.activity.order.bean.RemindShipBean;
import com.obsalor.xdpx.view.view_interface.IOrderView;
import com.trello.rxlifecycle.FragmentEvent;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Typed on IOrderView so getView() is the callback target for every response. getView() must
 * return a view whenever a method is called, because each pipeline is built with
 * getView().bindEvent(...) before anything is subscribed.
 */
public class OrderDetailPresenter extends BaseFragmentPresenter<IOrderView> {

    /**
     * Only the context is stored, in a field declared by the base presenter. Neither the view nor
     * apiServer is supplied here.
     */
    public OrderDetailPresenter(Context context) {
        this.context = context;
    }

    /**
     * 获取订单详情
     */
    public void getOrderDetails(String tradeNo){
        // The step order matters. observeOn comes before map, so the unwrap step and all
        // subscriber callbacks run on the main thread. onErrorResumeNext sits after map, so a
        // failure while unwrapping reaches HttpResponseFunc just like a network failure. compose
        // is last, so the DESTROY binding applies to the whole stream. No preRequest is sent for
        // this read.
        Observable<OrderDetailsBean> baseCusListObservable = apiServer.getOrderDetails(tradeNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<OrderDetailsBean>())
                .onErrorResumeNext(new HttpResponseFunc<OrderDetailsBean>())
                .compose(getView().bindEvent(FragmentEvent.DESTROY));

        // The parsed OrderDetailsBean is passed straight to the view in onNext. onCompleted has
        // nothing to do because the single response carries all the data.
        Subscriber<OrderDetailsBean> baseCusListSubscriber = new Subscriber<OrderDetailsBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // An ApiException's server msg goes to both onFailed and onGetOrderDetailsFailed.
                // Any other throwable sends its own message to onFailed but a fixed fallback text
                // to onGetOrderDetailsFailed, so the detail-specific callback never sees a raw
                // exception message.
                if (e instanceof ApiException) {
                    getView().onFailed(((ApiException) e).msg);
                    getView().onGetOrderDetailsFailed(((ApiException) e).msg);
                } else {
                    getView().onFailed(e.getMessage());
                    getView().onGetOrderDetailsFailed("数据解析失败，请稍后重试");
                }
            }

            @Override
            public void onNext(OrderDetailsBean data) {
                getView().onGetOrderDetailsSuccess(data);
            }
        };
        // Nothing is sent until this subscribe call. The returned Subscription is not kept, so the
        // only cancellation is the DESTROY binding.
        baseCusListObservable.subscribe(baseCusListSubscriber);
    }
    /**
     * 获取退款订单详情
     */
    public void getRefundOrderDetails(String refundTradeNo){
        // Same pipeline as getOrderDetails, but keyed by the refund trade number and typed to
        // RefundDetailsBean.
        Observable<RefundDetailsBean> baseCusListObservable = apiServer.getRefundOrderDetails(refundTradeNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<RefundDetailsBean>())
                .onErrorResumeNext(new HttpResponseFunc<RefundDetailsBean>())
                .compose(getView().bindEvent(FragmentEvent.DESTROY));

        Subscriber<RefundDetailsBean> baseCusListSubscriber = new Subscriber<RefundDetailsBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Failures reuse onGetOrderDetailsFailed, so the view cannot tell a failed
                // refund-detail load from a failed order-detail load by callback alone. Only
                // success has its own callback, onGetRefundDetailsSuccess.
                if (e instanceof ApiException) {
                    getView().onFailed(((ApiException) e).msg);
                    getView().onGetOrderDetailsFailed(((ApiException) e).msg);
                } else {
                    getView().onFailed(e.getMessage());
                    getView().onGetOrderDetailsFailed("数据解析失败，请稍后重试");
                }
            }

            @Override
            public void onNext(RefundDetailsBean data) {
                getView().onGetRefundDetailsSuccess(data);
            }
        };
        baseCusListObservable.subscribe(baseCusListSubscriber);
    }

    /**
     * 取消订单
     */
    public void cancelOrder(OrderTradeNoParam orderTradeNoParam){
        // preRequest is called synchronously before the pipeline is built, so the view is told
        // before the request starts. In this method it is closed by onSuccess in onNext or
        // onFailed in onError.
        getView().preRequest();

        // ResponseNewAction turns the reply into a String that onNext ignores; the arrival of any
        // value is what signals success.
        Observable<String> baseCusListObservable = apiServer.cancelOrder(orderTradeNoParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc<String>())
                .compose(getView().bindEvent(FragmentEvent.DESTROY));

        Subscriber<String> baseCusListSubscriber = new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The error split mirrors getOrderDetails: the server msg goes to both callbacks,
                // while other failures give onCancelOrderFailed the fixed fallback text.
                if (e instanceof ApiException) {
                    getView().onFailed(((ApiException) e).msg);
                    getView().onCancelOrderFailed(((ApiException) e).msg);
                } else {
                    getView().onFailed(e.getMessage());
                    getView().onCancelOrderFailed("数据解析失败，请稍后重试");
                }
            }

            @Override
            public void onNext(String data) {
                // The generic onSuccess is reported before the cancellation-specific callback.
                // postGoods uses the opposite order.
                getView().onSuccess();
                getView().onCancelOrderSuccess();
            }
        };
        baseCusListObservable.subscribe(baseCusListSubscriber);
    }

    /**
     * 获取订单支付信息
     */
    public void getPayInfo(OrderPayParam orderTradeNoParam){

        // Takes an OrderPayParam and sends no preRequest. The result arrives as a PayInfoBean.
        Observable<PayInfoBean> baseCusListObservable = apiServer.getOrderPayInfo(orderTradeNoParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<PayInfoBean>())
                .onErrorResumeNext(new HttpResponseFunc<PayInfoBean>())
                .compose(getView().bindEvent(FragmentEvent.DESTROY));
        Subscriber<PayInfoBean> baseCusListSubscriber = new Subscriber<PayInfoBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ApiException) {
                    // A 501 code together with exactly this wrong-password text is reported only
                    // as onGetPayInfoFailed("1"), with no onFailed. Any other ApiException goes
                    // only to onFailed. The comparison is on the full message text, so any other
                    // wording takes the generic branch. checkpass compares against a different
                    // text and passes "2", which lets the one view callback tell the two sources
                    // apart.
                    if (TextUtils.equals(((ApiException) e).code,"501") && TextUtils.equals("支付密码错误，请重新输入",((ApiException) e).msg)) {
                        getView().onGetPayInfoFailed("1");
                    }else{
                        getView().onFailed(((ApiException) e).msg);
                    }
                } else {
                    // Non-API failures reach only onFailed. This method has no method-specific
                    // failure callback.
                    getView().onFailed(e.getMessage());
                }
            }

            @Override
            public void onNext(PayInfoBean data) {
                getView().onGetPayInfoSuccess(data);
            }
        };
        baseCusListObservable.subscribe(baseCusListSubscriber);
    }
    /**
     * 发货
     */
    public void postGoods(OrderPostParam orderPostParam){
        // Posts shipping details. preRequest marks the start, and the onSuccess/onFailed pair in
        // the subscriber closes it.
        getView().preRequest();

        Observable<String> baseCusListObservable = apiServer.postGoods(orderPostParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc<String>())
                .compose(getView().bindEvent(FragmentEvent.DESTROY));
        Subscriber<String> baseCusListSubscriber = new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Both callbacks receive the server msg for an ApiException. Otherwise
                // onPostGoodsFailed gets the fixed fallback text while onFailed gets the raw
                // message.
                if (e instanceof ApiException) {
                    getView().onFailed(((ApiException) e).msg);
                    getView().onPostGoodsFailed(((ApiException) e).msg);
                } else {
                    getView().onFailed(e.getMessage());
                    getView().onPostGoodsFailed("数据解析失败，请稍后重试");
                }
            }

            @Override
            public void onNext(String str) {
                // The specific callback fires before the generic onSuccess here, the reverse of
                // cancelOrder. A view that depends on onSuccess running first must allow for this
                // order.
                getView().onPostGoodsSuccess();
                getView().onSuccess();
            }
        };
        baseCusListObservable.subscribe(baseCusListSubscriber);
    }

    /**
     * 修改物流信息
     */
    public void updateLogistics(OrderPostParam orderPostParam){
        // Reuses OrderPostParam and, on failure, onPostGoodsFailed. Only success has its own
        // callback, onUpdateLogisSuccess, so the view cannot tell a failed logistics update from a
        // failed shipment by failure callback alone.
        getView().preRequest();

        Observable<String> baseCusListObservable = apiServer.updateLogistics(orderPostParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc<String>())
                .compose(getView().bindEvent(FragmentEvent.DESTROY));
        Subscriber<String> baseCusListSubscriber = new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ApiException) {
                    getView().onFailed(((ApiException) e).msg);
                    getView().onPostGoodsFailed(((ApiException) e).msg);
                } else {
                    getView().onFailed(e.getMessage());
                    getView().onPostGoodsFailed("数据解析失败，请稍后重试");
                }
            }

            @Override
            public void onNext(String str) {
                // onSuccess comes first here, unlike postGoods, then onUpdateLogisSuccess.
                getView().onSuccess();
                getView().onUpdateLogisSuccess();
            }
        };
        baseCusListObservable.subscribe(baseCusListSubscriber);
    }

    /**
     * 确认收货
     */
    public void confirmReceived(ConfirmReceipt orderTradeNoParam){
        // Confirms receipt. The server can reject this request with a password error, which
        // onError handles separately.
        getView().preRequest();

        Observable<String> baseCusListObservable = apiServer.confirmReceived(orderTradeNoParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc<String>())
                .compose(getView().bindEvent(FragmentEvent.DESTROY));

        Subscriber<String> baseCusListSubscriber = new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ApiException) {
                    // On a 501 with exactly this text, showPwdError receives the trade number from
                    // the captured parameter, so the view can retry for the same order. Neither
                    // onFailed nor onConfirmReceivedFailed runs in that case. This text differs
                    // from the one getPayInfo matches, so each method recognises only its own
                    // wording.
                    if (TextUtils.equals(((ApiException) e).code,"501") && TextUtils.equals("支付密码错误,请重试!",((ApiException) e).msg)) {
                        getView().showPwdError(orderTradeNoParam.getTradeNo());
                    }else {
                        getView().onFailed(((ApiException) e).msg);
                        getView().onConfirmReceivedFailed(((ApiException) e).msg);
                    }
                } else {
                    getView().onFailed(e.getMessage());
                    getView().onConfirmReceivedFailed("数据解析失败，请稍后重试");
                }
            }

            @Override
            public void onNext(String data) {
                // The "SubmitRefund" event is posted on the default EventBus before the view
                // callbacks. EventBus subscribers using the posting thread therefore run
                // synchronously on the main thread before onSuccess is called.
                EventBus.getDefault().post(new MessageEventBus("SubmitRefund"));
                getView().onSuccess();
                getView().onConfirmReceivedSuccess();
            }
        };
        baseCusListObservable.subscribe(baseCusListSubscriber);
    }

    /**
     * 同意未完成订单的退款申请
     */
    public void agreeUnCompletedOrderRefund(RefundParam refundParam){
        getView().preRequest();

        // Subscribes inline instead of through local variables. Ordering, threading and the
        // DESTROY binding are the same as in the variable-based methods above.
        apiServer.agreeUnCompletedOrderRefund(refundParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc<String>())
                .compose(getView().bindEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Standard split: the server msg goes to both callbacks for an
                        // ApiException, otherwise the specific callback gets the fixed fallback
                        // text.
                        if (e instanceof ApiException) {
                            getView().onFailed(((ApiException) e).msg);
                            getView().onAgreeUnCompletedOrderRefundFailed(((ApiException) e).msg);
                        } else {
                            getView().onFailed(e.getMessage());
                            getView().onAgreeUnCompletedOrderRefundFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(String data) {
                        getView().onSuccess();
                        getView().onAgreeUnCompletedOrderRefundSuccess();
                    }
                });
    }

    /**
     * 同意已完成订单的退款申请
     */
    public void agreeCompletedOrderRefund(RefundParam refundParam){
        getView().preRequest();

        // Same flow as agreeUnCompletedOrderRefund with the same RefundParam type; only the
        // endpoint and the completed-order callbacks differ.
        apiServer.agreeCompletedOrderRefund(refundParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc<String>())
                .compose(getView().bindEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            getView().onFailed(((ApiException) e).msg);
                            getView().onAgreeCompletedOrderRefundFailed(((ApiException) e).msg);
                        } else {
                            getView().onFailed(e.getMessage());
                            getView().onAgreeCompletedOrderRefundFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(String data) {
                        getView().onSuccess();
                        getView().onAgreeCompletedOrderRefundSuccess();
                    }
                });
    }

    /**
     * 同意退货退款
     */
    public void agreeRefundAndGoods(AgreeRefundAndGoodsParam agreeRefundAndGoodsParam){
        getView().preRequest();

        // Takes an AgreeRefundAndGoodsParam rather than a RefundParam, but otherwise follows the
        // same pipeline and reporting.
        apiServer.agreeRefundAndGoods(agreeRefundAndGoodsParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc<String>())
                .compose(getView().bindEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            getView().onFailed(((ApiException) e).msg);
                            getView().onAgreeRefundAndGoodsFailed(((ApiException) e).msg);
                        } else {
                            getView().onFailed(e.getMessage());
                            getView().onAgreeRefundAndGoodsFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(String data) {
                        getView().onSuccess();
                        getView().onAgreeRefundAndGoodsSuccess();
                    }
                });
    }

    /**
     * 退货退款发货
     */
    public void postOrderRefundAndGoods(OrderRefundPostParam agreeRefundAndGoodsPostParam){
        getView().preRequest();

        // Posts return-shipment details through an OrderRefundPostParam. Success and failure each
        // reach the generic and the specific callback.
        apiServer.postOrderRefundAndGoods(agreeRefundAndGoodsPostParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc<String>())
                .compose(getView().bindEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            getView().onFailed(((ApiException) e).msg);
                            getView().onPostOrderRefundAndGoodsFailed(((ApiException) e).msg);
                        } else {
                            getView().onFailed(e.getMessage());
                            getView().onPostOrderRefundAndGoodsFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(String data) {
                        getView().onSuccess();
                        getView().onPostOrderRefundAndGoodsSuccess();
                    }
                });
    }

    /**
     * 未完成订单确认收货并退款
     */
    public void confirmUnCompletedOrderReceivedRefund(RefundParam confirmUnCompletedOrderReceivedRefactParam){
        getView().preRequest();

        // Takes a RefundParam, as do the other refund-confirmation and refund-approval methods.
        // This variant targets orders that are not yet completed.
        apiServer.confirmUnCompletedOrderReceivedRefund(confirmUnCompletedOrderReceivedRefactParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc<String>())
                .compose(getView().bindEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            getView().onFailed(((ApiException) e).msg);
                            getView().onConfirmUnCompletedOrderReceivedAndRefundFailed(((ApiException) e).msg);
                        } else {
                            getView().onFailed(e.getMessage());
                            getView().onConfirmUnCompletedOrderReceivedAndRefundFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(String data) {
                        getView().onSuccess();
                        getView().onConfirmUnCompletedOrderReceivedAndRefundSuccess();
                    }
                });
    }

    /**
     * 已完成订单确认收货并退款
     */
    public void confirmCompletedOrderReceivedRefund(RefundParam confirmUnCompletedOrderReceivedRefactParam){
        getView().preRequest();

        // Counterpart of the method above for completed orders. It reuses the same parameter type
        // and differs only in endpoint and callbacks.
        apiServer.confirmCompletedOrderReceivedRefund(confirmUnCompletedOrderReceivedRefactParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc<String>())
                .compose(getView().bindEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            getView().onFailed(((ApiException) e).msg);
                            getView().onConfirmCompletedOrderReceivedAndRefundFailed(((ApiException) e).msg);
                        } else {
                            getView().onFailed(e.getMessage());
                            getView().onConfirmCompletedOrderReceivedAndRefundFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(String data) {
                        getView().onSuccess();
                        getView().onConfirmCompletedOrderReceivedAndRefundSuccess();
                    }
                });
    }

    /**
     * 撤销退款申请
     */
    public void cancelRefundApply(RefundParam cancelRefundApplyParam){
        getView().preRequest();

        // Withdraws a refund application through a RefundParam. onSuccess precedes
        // onCancelRefundApplySuccess, as in the other refund methods.
        apiServer.cancelRefundApply(cancelRefundApplyParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc<String>())
                .compose(getView().bindEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            getView().onFailed(((ApiException) e).msg);
                            getView().onCancelRefundApplyFailed(((ApiException) e).msg);
                        } else {
                            getView().onFailed(e.getMessage());
                            getView().onCancelRefundApplyFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(String data) {
                        getView().onSuccess();
                        getView().onCancelRefundApplySuccess();
                    }
                });
    }


    /**
     * 获取默认地址
     */
    public void getDefaultAddress(){

        // Loads the default address without preRequest and delivers it as AddressData.
        Observable<AddressData> baseCusListObservable = apiServer.address_default()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<AddressData>())
                .onErrorResumeNext(new HttpResponseFunc<AddressData>())
                .compose(getView().bindEvent(FragmentEvent.DESTROY));
        Subscriber<AddressData> baseCusListSubscriber = new Subscriber<AddressData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Every failure, whatever its cause, becomes one fixed text on
                // onGetOrderDetailsFailed. onFailed is not called and the server's message is
                // dropped.
                getView().onGetOrderDetailsFailed("获取默认地址失败");
            }

            @Override
            public void onNext(AddressData data) {
                getView().onGetDefaultAddressSuccess(data);
            }
        };
        baseCusListObservable.subscribe(baseCusListSubscriber);
    }

    /**
     * 退款
     */
    public void refund(OrderTradeNoParam tradeno){
        // Requests a refund for the order given by the trade-number param, bracketed by preRequest
        // and onSuccess/onFailed.
        getView().preRequest();

        Observable<String> baseCusListObservable = apiServer.refund(tradeno)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc<String>())
                .compose(getView().bindEvent(FragmentEvent.DESTROY));

        Subscriber<String> baseCusListSubscriber = new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Both callbacks get the same text: the ApiException msg when there is one,
                // otherwise the throwable's own message, which Throwable.getMessage can return as
                // null. Unlike the methods above, there is no fixed fallback text here.
                getView().onFailed(e instanceof ApiException ? ((ApiException) e).msg : e.getMessage());
                getView().onRefundFailed(e instanceof ApiException ? ((ApiException) e).msg : e.getMessage());
            }

            @Override
            public void onNext(String data) {
                getView().onSuccess();
                getView().onRefundSuccess();
            }
        };
        baseCusListObservable.subscribe(baseCusListSubscriber);
    }
    /**
     * 删除
     */
    public void deleteOrder(OrderTradeNoParam tradeno){
        // preRequest is sent, but onNext calls only onDeleteSuccess and not the generic onSuccess.
        // onDeleteSuccess is therefore the only success signal the view receives.
        getView().preRequest();

        Observable<String> baseCusListObservable = apiServer.deleteorder(tradeno)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc<String>())
                .compose(getView().bindEvent(FragmentEvent.DESTROY));

        Subscriber<String> baseCusListSubscriber = new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Same message choice as refund: the ApiException msg or the raw throwable
                // message, passed to both onFailed and onDeleteFailed.
                getView().onFailed(e instanceof ApiException ? ((ApiException) e).msg : e.getMessage());
                getView().onDeleteFailed(e instanceof ApiException ? ((ApiException) e).msg : e.getMessage());
            }

            @Override
            public void onNext(String data) {
                getView().onDeleteSuccess();
            }
        };
        baseCusListObservable.subscribe(baseCusListSubscriber);
    }
    /**
     * 延期收货
     */
    public void delayorder(OrderTradeNoParam tradeno){
        // Asks the server to extend the receipt deadline. As in deleteOrder, success reaches the
        // view only through ondelaySuccess, without onSuccess.
        getView().preRequest();

        Observable<String> baseCusListObservable = apiServer.delayorder(tradeno)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc<String>())
                .compose(getView().bindEvent(FragmentEvent.DESTROY));

        Subscriber<String> baseCusListSubscriber = new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                getView().onFailed(e instanceof ApiException ? ((ApiException) e).msg : e.getMessage());
                getView().ondelayFailed(e instanceof ApiException ? ((ApiException) e).msg : e.getMessage());
            }

            @Override
            public void onNext(String data) {
                getView().ondelaySuccess();
            }
        };
        baseCusListObservable.subscribe(baseCusListSubscriber);
    }
    /**
     * 验证密码
     */
    public void checkpass(PaypassParam paypassParam) {

        // Checks the pay password without preRequest. On success, the password from the request
        // param is passed back through onCheckpassSuccess, so the view receives the value that was
        // just accepted.
        Observable<String> baseCusListObservable = apiServer.checkpass(paypassParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc<String>())
                .compose(getView().bindEvent(FragmentEvent.DESTROY));

        Subscriber<String> baseCusListSubscriber = new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ApiException) {
                    // A 501 with exactly this text goes to onGetPayInfoFailed("2"). Other
                    // ApiExceptions send the server msg to onCheckpass, and non-API failures send
                    // a fixed fallback text to onCheckpass. onFailed is never called in this
                    // method.
                    if (TextUtils.equals(((ApiException) e).code,"501") && TextUtils.equals("支付密码错误,请重试!",((ApiException) e).msg)) {
                        getView().onGetPayInfoFailed("2");
                    }else{
                        getView().onCheckpass(((ApiException) e).msg);
                    }
                } else {
                    getView().onCheckpass("数据解析失败，请稍后重试");
                }
            }

            @Override
            public void onNext(String data) {
                getView().onCheckpassSuccess(paypassParam.getPayPassword());
            }
        };
        baseCusListObservable.subscribe(baseCusListSubscriber);
    }
    /**
     * 提醒发货
     */
    public void remindship(int tradeno){

        // Takes the trade number as a plain int, unlike the param objects used elsewhere. The
        // reply is unwrapped into a RemindShipBean for onRemindshipSuccess.
        Observable<RemindShipBean> baseCusListObservable = apiServer.remind_ship(tradeno)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<RemindShipBean>())
                .onErrorResumeNext(new HttpResponseFunc<RemindShipBean>())
                .compose(getView().bindEvent(FragmentEvent.DESTROY));
        Subscriber<RemindShipBean> baseCusListSubscriber = new Subscriber<RemindShipBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Any failure collapses into one fixed message on onGetOrderDetailsFailed. The
                // exception's message is dropped and onFailed is not called.
                getView().onGetOrderDetailsFailed("网络或数据请求失败，清稍后重试");
            }

            @Override
            public void onNext(RemindShipBean data) {
                getView().onRemindshipSuccess(data);
            }
        };
        baseCusListObservable.subscribe(baseCusListSubscriber);
    }
    /**
     * 提醒收货
     */
    public void remindtake(int tradeno){

        // Mirrors remindship against the take-reminder endpoint, with the same int key and the
        // same RemindShipBean reply type.
        Observable<RemindShipBean> baseCusListObservable = apiServer.remind_take(tradeno)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<RemindShipBean>())
                .onErrorResumeNext(new HttpResponseFunc<RemindShipBean>())
                .compose(getView().bindEvent(FragmentEvent.DESTROY));
        Subscriber<RemindShipBean> baseCusListSubscriber = new Subscriber<RemindShipBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Same fixed-message failure path as remindship, again through the shared
                // onGetOrderDetailsFailed callback.
                getView().onGetOrderDetailsFailed("网络或数据请求失败，清稍后重试");
            }

            @Override
            public void onNext(RemindShipBean data) {
                getView().onRemindtakeSuccess(data);
            }
        };
        baseCusListObservable.subscribe(baseCusListSubscriber);
    }

    /**
     * 客服
     */
    public void getDefaultService(Context context) {
        // Fetches the default customer-service entry as a MessageServiceBean, with no preRequest.
        // It uses only apiServer and getView().
        apiServer.getDefaultService()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<MessageServiceBean>())
                .onErrorResumeNext(new HttpResponseFunc<MessageServiceBean>())
                .compose(getView().bindEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<MessageServiceBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures reach only onFailed: the ApiException msg when present,
                        // otherwise the throwable's own message.
                        getView().onFailed(e instanceof ApiException ? ((ApiException) e).msg : e.getMessage());
                    }

                    @Override
                    public void onNext(MessageServiceBean data) {
                        // A null result is dropped, so in that case the view gets neither a
                        // success nor a failure callback.
                        if (data != null)getView().getcustomserviceSuccess(data);
                    }
                });
    }
}
