/*
 * Requests data from apiServer.getRepairDetail, maps it to AuthenticationProcessingBean and passes
 * it to IMyRepairView via getdataSuccess or getdataFailed. The chain runs on the io scheduler, is
 * observed on the main thread, and is bound to the activity's DESTROY event.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstEntity.AuthenticationProcessingBean;
import com.obsalor.xdpx.view.view_interface.IMyRepairView;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Has only the implicit no-argument constructor. A view must be attached through the base class
 * before getProcessingDetail runs, because getView() is dereferenced while the chain is built.
 */
public class MyRepairPresenter extends BaseActivityPresenter<IMyRepairView> {

    public void getProcessingDetail(Context context) {
        apiServer.getRepairDetail().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<AuthenticationProcessingBean>())
                .onErrorResumeNext(new HttpResponseFunc<AuthenticationProcessingBean>())
                .compose(getView().<AuthenticationProcessingBean>bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<AuthenticationProcessingBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An ApiException supplies its own msg. Any other Throwable gets the fixed
                        // fallback text meaning data parsing failed.
                        if (e instanceof ApiException){
                            getView().getdataFailed(((ApiException)e).msg);
                        }else{
                            getView().getdataFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(AuthenticationProcessingBean data) {
                        getView().getdataSuccess(data);
                    }
                });
    }
}
