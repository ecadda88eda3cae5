/*
 * Sends a friend invitation and reads the message-reception flag through apiServer, reporting
 * results to the attached IUserInfoView. Requests run on the IO scheduler, deliver on the main
 * thread, map errors through HttpResponseFunc and are dropped after the activity's DESTROY event.
 * No state is kept between calls.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseNewAction;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstparam.InvitefriendParam;
import com.obsalor.xdpx.view.view_interface.IUserInfoView;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IMUserInfoPresenter extends BaseActivityPresenter<IUserInfoView> {

    //添加好友服务器上返回请求结果
    public void setInvitefriend(Context mContext, InvitefriendParam invitefriendParam, String account) {

        // account itself is not passed to apiServer. The subscriber holds it and hands it back to
        // setinvitefraendSuccess so the view knows which account the invitation was for.
        apiServer.invitefriend(invitefriendParam)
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
                        if (e instanceof ApiException) {
                            // ApiException messages reach setinvitefraendFialed unchanged, and
                            // other errors get the fixed parse-failure text. account is not
                            // reported on failure.
                            getView().setinvitefraendFialed(((ApiException) e).msg);
                        } else {
                            getView().setinvitefraendFialed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(String result) {
                        // The String reply from ResponseNewAction is ignored; reaching onNext is
                        // itself the success signal.
                        getView().setinvitefraendSuccess(account);
                    }
                });
    }

    //获取是否允许接收消息
    public void getAollow(Context mContext, int status) {

        // Same request and mapping as IAllowPresenter.getAollow: status is sent as given, and the
        // Boolean reply goes unchanged to getAollowSuccess.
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
