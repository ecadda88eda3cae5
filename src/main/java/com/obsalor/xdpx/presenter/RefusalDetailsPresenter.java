/*
 * Loads the details of one order by its id for an activity view and reports the result through the
 * view's success or failure callback.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstEntity.OrderDetailsBean;
import com.obsalor.xdpx.view.view_interface.IRefusalView;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RefusalDetailsPresenter extends BaseActivityPresenter<IRefusalView> {
    /**
     * The request runs on the io scheduler, and everything after observeOn, including the
     * callbacks, runs on the main thread. Binding to the activity's DESTROY event ties delivery to
     * the activity's lifecycle.
     */
    public void getOrderDetails(Context context, String orderId) {
        apiServer.getOrderDetails(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<OrderDetailsBean>())
                .onErrorResumeNext(new HttpResponseFunc<OrderDetailsBean>())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<OrderDetailsBean>() {
                    @Override
                    public void onNext(OrderDetailsBean order) {
                        // The order is forwarded as received, with no null check.
                        getView().onGetOrderDetailsSuccess(order);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Server errors show their own message; any other throwable maps to one
                        // fixed fallback text.
                        if (e instanceof ApiException) {
                            getView().onGetOrderDetailsFailed(((ApiException) e).msg);
                        } else {
                            getView().onGetOrderDetailsFailed("数据解析失败，请稍后重试");
                        }

                    }
                });
    }

}
