/*
 * Loads an enquiry's detail behind a loading dialog and creates an order from a CreateorderParam
 * for the order-preparation view. Results and error messages go back through the view's success
 * and failure callbacks. Both requests run on io, are unwrapped on the main thread, and end at the
 * activity's DESTROY.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstEntity.OrderDetailsBean;
import com.obsalor.xdpx.requst.requstparam.CreateorderParam;
import com.obsalor.xdpx.view.activity.enquiry.bean.EnquiryDetailData;
import com.obsalor.xdpx.view.view_interface.IReadyOrderView;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 选择备选件中间介质
 */
public class ReadyOrderPresenter extends BaseActivityPresenter<IReadyOrderView> {


    public ReadyOrderPresenter(Context context) {
        super.context = context;
    }


    public void getuserdetails(String id) {
        // The dialog is shown before the request and dismissed in both onError and onNext, so
        // either outcome that reaches a callback closes it.
        mView.showLoadingDialog();
        // id must parse as an int; Integer.valueOf throws NumberFormatException for text such as
        // "abc" before any request is made, with the dialog already showing.
        apiServer.enquiry_detail(Integer.valueOf(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<EnquiryDetailData>())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<EnquiryDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoadingDialog();
                        // The server message is used for an ApiException, otherwise the fixed
                        // parse-failure text.
                        if (e instanceof ApiException) {
                            getView().getuserdetailsFailed(((ApiException) e).msg);
                        } else {
                            getView().getuserdetailsFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(EnquiryDetailData data) {
                        mView.dismissLoadingDialog();
                        getView().getuserdetailsSuccess(data);
                    }
                })
        ;

    }


    public void createOrder(final Context context, final CreateorderParam createOrderParam) {
        // Unwraps the reply into a single OrderDetailsBean for onCreatOrderSuccess.
        apiServer.createOrder(createOrderParam).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<OrderDetailsBean>())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<OrderDetailsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            getView().onCreatOrderFailed(((ApiException) e).msg);
                        } else {
                            // Non-API errors pass the throwable's own message rather than a fixed
                            // text, so the view may receive null.
                            getView().onCreatOrderFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OrderDetailsBean orderDetailsBean) {
                        getView().onCreatOrderSuccess(orderDetailsBean);
                    }
                });

    }





}
