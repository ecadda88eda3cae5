/*
 * Fetches QR code data, either for the user or for a shop address, and hands it to the
 * IMineQRcodeView. Both methods build the same RxJava chain. The request subscribes on the IO
 * scheduler and results move to the Android main thread. The raw response is converted to a
 * DisplayQrBean, and errors are routed through HttpResponseFunc before they reach the subscriber.
 * Both requests report to the same getQRcodeSuccess and getQRcodeFailed callbacks, so the view
 * cannot tell which request produced an outcome.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.view.activity.mine.bean.DisplayQrBean;
import com.obsalor.xdpx.view.view_interface.IMineQRcodeView;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 用户 展示二维码 PRESENTER
 */
public class MineQRcodePresenter extends BaseActivityPresenter<IMineQRcodeView> {


    public void getuserQRcode(Context context) {

        // Because observeOn comes before map, the ResponseStringNewFunc conversion runs on the
        // main thread rather than on IO. Placing onErrorResumeNext after map means a mapping error
        // goes to HttpResponseFunc just as a network error does.
        apiServer.getuserQRcode().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<DisplayQrBean>())
                .onErrorResumeNext(new HttpResponseFunc<DisplayQrBean>())
                .compose(getView().<DisplayQrBean>bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<DisplayQrBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An ApiException carries a message in msg that is shown as is. Any other
                        // throwable gets the generic "data parsing failed, try again later" text.
                        if (e instanceof ApiException) {
                            getView().getQRcodeFailed(((ApiException) e).msg);
                        } else {
                            getView().getQRcodeFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(DisplayQrBean displayQrBean) {
                        getView().getQRcodeSuccess(displayQrBean);
                    }
                });
    }


    public void getShopQRcode(Context context, String addressId) {

        // Same pipeline as getuserQRcode, with addressId forwarded unchanged to the request.
        apiServer.getShopQRcode(addressId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<DisplayQrBean>())
                .onErrorResumeNext(new HttpResponseFunc<DisplayQrBean>())
                .compose(getView().<DisplayQrBean>bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<DisplayQrBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            getView().getQRcodeFailed(((ApiException) e).msg);
                        } else {
                            getView().getQRcodeFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(DisplayQrBean displayQrBean) {
                        getView().getQRcodeSuccess(displayQrBean);
                    }
                });
    }



}
