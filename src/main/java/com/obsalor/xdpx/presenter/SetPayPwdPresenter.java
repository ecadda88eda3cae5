/*
 * Sends a new payment password to the server and tells the ISetPayPwdView whether it was set. The
 * request runs on the IO scheduler, and the reply is mapped and delivered on the main thread. The
 * result is dropped once the activity emits DESTROY.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseNewAction;
import com.obsalor.xdpx.requst.requstparam.SetPayPwdParam;
import com.obsalor.xdpx.view.view_interface.ISetPayPwdView;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetPayPwdPresenter extends BaseActivityPresenter<ISetPayPwdView> {

    /**
     * The context goes into the field inherited from BaseActivityPresenter.
     */
    public SetPayPwdPresenter(Context context){
        this.context = context;
    }


    /**
     * 设置支付密码
     * @param setPayPwdParam
     */
    public void setPayPwd(SetPayPwdParam setPayPwdParam){
        apiServer.setPayPwd(setPayPwdParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc<String>())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view gets the ApiException message, or a fixed parse-failure text
                        // for any other throwable.
                        if (e instanceof ApiException){
                            getView().onSetPayPwdFailed(((ApiException) e).msg);
                        }else {
                            getView().onSetPayPwdFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        getView().onSetPayPwdSuccess();
                    }
                });
    }
}
