/*
 * Loads a page of system notifications for a company and marks a single message as read, for the
 * attached ISysNotifiView. getSystem maps the response into a NotificationBean and reports it
 * through getlistSuccess or getlistFailed. setread sends its request and ignores the outcome. Both
 * chains subscribe on the IO scheduler, deliver on the Android main thread, and are bound to the
 * activity's DESTROY event.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseNewAction;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstEntity.NotificationBean;
import com.obsalor.xdpx.view.view_interface.ISysNotifiView;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SysNotifiPresenter extends BaseActivityPresenter<ISysNotifiView> {
    public void getSystem(final Context context, String  companyId,String pageNo,String pageSize){
        // companyId, pageNo and pageSize are passed to getSysNotifiList as strings, without
        // parsing.
        apiServer.getSysNotifiList(companyId,pageNo,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<NotificationBean>())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<NotificationBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(e instanceof ApiException ){
                            getView().getlistFailed(((ApiException)e).msg);
                        }else {
                            getView().getlistFailed("数据解析失败，请稍后重试");
                        }

                    }

                    @Override
                    public void onNext(NotificationBean notificationBeen) {
                        // A null NotificationBean is dropped without any callback, so the view
                        // gets neither success nor failure.
                        if(notificationBeen!=null){
                            getView().getlistSuccess(notificationBeen);
                        }
                    }
                });
    }

    public void setread(final Context context, String  msgId  ){
        // The id goes into a one-entry map under the key "id". A null msgId is stored as a null
        // value, since HashMap allows it.
        Map<String ,String> map = new HashMap<String, String>();
        map.put("id",msgId);

        apiServer.setread(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors and results are both discarded, so the view is not told whether the
                    // message was marked read.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String result) {

                    }
                });
    }

}
