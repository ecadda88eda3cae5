/*
 * Loads a single MyCompanyBean from apiServer.getMyCompany and hands it to IMyCompanyView through
 * onLoadDataSuccess or onLoadDataFailed. The request is subscribed on the io scheduler, observed
 * on the main thread, and bound to the activity's DESTROY event.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.view.activity.mine.bean.MyCompanyBean;
import com.obsalor.xdpx.view.view_interface.IMyCompanyView;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyCompanyPresenter extends BaseActivityPresenter<IMyCompanyView> {

    public MyCompanyPresenter(Context context) {
        this.context = context;
    }

    /**
     * getView() is used while building the chain, so the view must be attached first. Completion
     * without an item leaves the view uncalled, because onCompleted does nothing.
     */
    public void getMyCompany() {
        apiServer.getMyCompany().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<MyCompanyBean>())
                .onErrorResumeNext(new HttpResponseFunc<MyCompanyBean>())
                .compose(getView().<MyCompanyBean>bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<MyCompanyBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An ApiException's msg reaches the view unchanged; every other error gets
                        // the fixed fallback text.
                        if (e instanceof ApiException){
                            getView().onLoadDataFailed(((ApiException)e).msg);
                        }else{
                            getView().onLoadDataFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(MyCompanyBean data) {
                        getView().onLoadDataSuccess(data);
                    }
                });
    }
}
