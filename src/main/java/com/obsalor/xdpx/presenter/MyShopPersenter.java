/*
 * Fetches a MyShopBean from apiServer.getautoApply and forwards it to IMyShopView's
 * getdataSuccess, or sends an error message to getdataFailed. It uses one io-to-main-thread Rx
 * chain bound to the activity's DESTROY event.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.view.activity.mine.bean.MyShopBean;
import com.obsalor.xdpx.view.view_interface.IMyShopView;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyShopPersenter extends BaseActivityPresenter<IMyShopView>{

    public MyShopPersenter(){}

    /**
     * getView() is called while composing the chain, so the view must already be attached.
     */
    public void getapplyinfo(Context context) {
        apiServer.getautoApply().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<MyShopBean>())
                .onErrorResumeNext(new HttpResponseFunc<MyShopBean>())
                .compose(getView().<MyShopBean>bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<MyShopBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // ApiException text passes through; other errors get the fixed fallback.
                        if (e instanceof ApiException){
                            getView().getdataFailed(((ApiException)e).msg);
                        }else{
                            getView().getdataFailed("数据解析失败，请稍后重试");
                        }
                    }

                    // The bean is forwarded without a null check.
                    @Override
                    public void onNext(MyShopBean myShopBean) {
                        getView().getdataSuccess(myShopBean);
                    }
                });
    }
}
