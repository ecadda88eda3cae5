/*
 * Submits a WxfollowParam through apiServer.settingWxfollow and tells the view the result through
 * onoroffSuccess or onoroffFaile. The request is subscribed on the io scheduler and observed on
 * the main thread. ResponseNewAction accepts only code "200", and HttpResponseFunc maps each
 * failure into an ApiException whose message is passed to the view.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseNewAction;
import com.obsalor.xdpx.requst.requstparam.WxfollowParam;
import com.obsalor.xdpx.view.view_interface.IWxFollowView;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WxFollowPresenter extends BaseActivityPresenter<IWxFollowView> {




    /**
     * 设置微信关注
     */
    public void settingWxfollow(Context context, WxfollowParam param) {
        apiServer.settingWxfollow(param)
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
                        // A Throwable that is not an ApiException gets the fixed message below
                        // instead.
                        if (e instanceof ApiException) {
                            getView().onoroffFaile(((ApiException) e).msg);
                            return;
                        }
                        getView().onoroffFaile("数据解析失败，请稍后重试");
                    }
                    @Override
                    public void onNext(String s) {
                        getView().onoroffSuccess();
                    }
                });
    }




}
