/*
 * Loads one order's after-sale records for the after-sale view. The order id goes to
 * apiServer.getOrderAftersale, and the reply is mapped to a list of AftersaleBean on the main
 * thread. Either that list or an error message is then passed to the view.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.view.activity.order.bean.AftersaleBean;
import com.obsalor.xdpx.view.view_interface.IAftersaleView;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AftersalePresenter extends BaseActivityPresenter<IAftersaleView> {


    public void getOrderAftersale(Context context, String orderId) {

        apiServer.getOrderAftersale(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<List<AftersaleBean>>())
                .onErrorResumeNext(new HttpResponseFunc<List<AftersaleBean>>())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<List<AftersaleBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An ApiException passes its server message, and any other error gets the
                        // fixed parse-failure retry text.
                        if (e instanceof ApiException) {
                            getView().getAftersaleFails(((ApiException) e).msg );
                        } else {
                            getView().getAftersaleFails("数据解析失败，请稍后重试");

                        }
                    }

                    @Override
                    public void onNext(List<AftersaleBean> result) {
                        // The whole list reaches the view in a single call.
                        getView().getAftersaleSuccess(result);
                    }
                });
    }
}
