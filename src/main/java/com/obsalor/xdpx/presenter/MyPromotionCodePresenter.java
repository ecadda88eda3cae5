/*
 * Fetches a MyPromotionCodeBean from apiServer.getMyPromotionCode and reports it to
 * IMyPromotionCodeView. It uses the same io-to-main-thread Rx chain, DESTROY binding and two-way
 * error message split as the other presenters here.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstEntity.MyPromotionCodeBean;
import com.obsalor.xdpx.view.view_interface.IMyPromotionCodeView;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyPromotionCodePresenter extends BaseActivityPresenter<IMyPromotionCodeView> {
    public MyPromotionCodePresenter(Context context) {
        this.context = context;
    }

    /**
     * The mapping and error fallback come after observeOn, so they execute on the main thread;
     * only the apiServer request is subscribed on io.
     */
    public void getMyPromotionCode() {
        apiServer.getMyPromotionCode().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<MyPromotionCodeBean>())
                .onErrorResumeNext(new HttpResponseFunc<MyPromotionCodeBean>())
                .compose(getView().<MyPromotionCodeBean>bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<MyPromotionCodeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors that are not an ApiException lose their own text and are reported
                        // with the fixed fallback message.
                        if (e instanceof ApiException){
                            getView().onGetMyPromotionCodeFailed(((ApiException)e).msg);
                        }else{
                            getView().onGetMyPromotionCodeFailed("数据解析失败，请稍后重试");
                        }
                    }

                    // Each emitted bean is forwarded as-is, with no null check.
                    @Override
                    public void onNext(MyPromotionCodeBean myPromotionCodeBean) {
                        getView().onGetMyPromotionCodeSuccess(myPromotionCodeBean);
                    }
                });
    }
}
