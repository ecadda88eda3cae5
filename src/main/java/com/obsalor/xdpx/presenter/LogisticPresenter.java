/*
 * Fetches the logistics list on each call and reports it to the view. The request runs on the io
 * scheduler, delivers a LogisticsBean on the main thread, and is dropped if the view emits DESTROY
 * first. Errors become failure messages passed to getFails.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.view.activity.order.bean.LogisticsBean;
import com.obsalor.xdpx.view.view_interface.ILogisticsView;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 获取物流列表
 */

public class LogisticPresenter extends BaseActivityPresenter<ILogisticsView> {

    //获取物流列表
 public void getlogisticlist(Context context){
        // ApiException messages pass through unchanged, and any other throwable maps to the
        // generic parse-failure text. On success the whole bean is handed to getSuccess.
        apiServer.getLogisticsList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<LogisticsBean>())
                .onErrorResumeNext(new HttpResponseFunc<LogisticsBean>())
                .compose(getView().<LogisticsBean>bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<LogisticsBean>() {
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException){
                            getView().getFails(((ApiException) e).msg);
                        }else {
                            getView().getFails("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(LogisticsBean logisticsBean) {
                            getView().getSuccess(logisticsBean);
                    }
                });
    }
}
