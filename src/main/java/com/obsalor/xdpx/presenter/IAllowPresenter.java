/*
 * Reads and changes, through apiServer, a setting that the file's own comments describe as
 * allowing message reception, and reports each outcome to the attached IAllowView. Both methods
 * run the call on the IO scheduler, deliver on the main thread, route errors through
 * HttpResponseFunc and stop at the activity's DESTROY event. They share no state, so they can be
 * called in any order.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseNewAction;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstparam.AollowParam;
import com.obsalor.xdpx.view.view_interface.IAllowView;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IAllowPresenter extends BaseActivityPresenter<IAllowView> {

    //开启或关闭消息接收
    public void settingAollow(Context mContext, AollowParam aollowParam) {

        // ResponseNewAction maps the reply to a String that onNext then discards. Success is
        // signalled only by reaching onNext, so any reply that maps without error counts as the
        // change being applied.
        apiServer.settingAollow(aollowParam)
                .subscribeOn(Schedulers.io())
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
                        // ApiException messages pass to onoroffFaile unchanged, and any other
                        // error shows the fixed parse-failure text.
                        if (e instanceof ApiException) {
                            getView().onoroffFaile(((ApiException) e).msg);
                        } else {
                            getView().onoroffFaile("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(String result) {
                        getView().onoroffSuccess();
                    }
                });
    }

    //获取是否允许接收消息
    public void getAollow(Context mContext, int status) {

        // status is sent as given, and the reply is converted to a Boolean that goes straight to
        // getAollowSuccess; the view decides what true or false means.
        apiServer.getAollow(status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<Boolean>())
                .onErrorResumeNext(new HttpResponseFunc<Boolean>())
                .compose(getView().<Boolean>bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            getView().getAollowFaile(((ApiException) e).msg);
                        } else {
                            getView().getAollowFaile("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(Boolean getAollowBean) {
                        getView().getAollowSuccess(getAollowBean);
                    }
                });
    }
}
