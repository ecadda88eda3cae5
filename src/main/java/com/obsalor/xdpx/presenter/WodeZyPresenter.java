/*
 * Sends a parameter map to apiServer.modifyscopeBean and reports the outcome to the view through
 * setSuccess or setFailed. The request is subscribed on the io scheduler and observed on the main
 * thread. ResponseNewAction accepts only code "200"; any other code becomes a ServerException,
 * which HttpResponseFunc turns into an ApiException carrying the server's message.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseNewAction;
import com.obsalor.xdpx.view.view_interface.IWodeZyView;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class  WodeZyPresenter extends BaseActivityPresenter<IWodeZyView> {


    public void modifyScopeBean(Context context, Map<String,Object> param){
        apiServer.modifyscopeBean(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc<String>())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {}
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            getView().setFailed(((ApiException) e).msg);
                            return;
                        }
                        getView().setFailed("数据解析失败，请稍后重试");
                    }
                    @Override
                    public void onNext(String s) {
                        // The emitted string is ignored; the view only learns that the request
                        // succeeded.
                        getView().setSuccess();
                    }
                });
    }



}
