/*
 * Submits account changes held in a ModifyKuParam and reports the outcome to IModifyKuView through
 * updataSuccess or updataFails.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseNewAction;
import com.obsalor.xdpx.requst.requstparam.ModifyKuParam;
import com.obsalor.xdpx.view.view_interface.IModifyKuView;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ModifyKuPersenter extends BaseActivityPresenter<IModifyKuView> {


    /**
     * 账户信息修改
     *
     * @param context
     * @param param
     */
    public void modifyku(Context context, ModifyKuParam param) {

        // The request is subscribed on IO and observed on the main thread before ResponseNewAction
        // runs, so the mapping and the callbacks happen on the UI thread. The String produced on
        // success is not used; only its arrival is reported.
        apiServer.modifyku(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc<String>())
                .compose(getView().<String>bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An ApiException supplies its own msg. Any other error shows the generic
                        // parse-failure text.
                        if (e instanceof ApiException) {
                            getView().updataFails(((ApiException) e).msg);
                        } else {
                            getView().updataFails("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        getView().updataSuccess();
                    }
                });
    }
}
