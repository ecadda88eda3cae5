/*
 * Fragment-side counterpart for system notifications: loads a page through getNotificationList and
 * marks messages read, either by a single id or through a SystemReadParam. The list result goes to
 * ISystemView's getlistSuccess or getlistFailed. Both read calls, setread and systemread, have
 * empty callbacks, so their results and errors go nowhere. Every chain subscribes on the IO
 * scheduler, delivers on the Android main thread, and is bound to the fragment's DESTROY event
 * through the view's bindEvent, so a view must be attached before any method is called.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseNewAction;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstEntity.NotificationBean;
import com.obsalor.xdpx.requst.requstparam.SystemReadParam;
import com.obsalor.xdpx.view.view_interface.ISystemView;
import com.trello.rxlifecycle.FragmentEvent;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SystemNotificationPresenter extends BaseFragmentPresenter<ISystemView> {
public void getSystem(final Context context, String  companyId,String pageNo,String pageSize){
        // The parameters go to getNotificationList as strings, without parsing. The mapping into
        // NotificationBean runs on the main thread, since map follows observeOn.
        apiServer.getNotificationList(companyId,pageNo,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<NotificationBean>())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().bindEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<NotificationBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(e instanceof ApiException ){
                            getView().getlistFailed(((ApiException)e).msg);
                        }else {
                            // Only an ApiException keeps its own msg; any other failure shows one
                            // fixed message.
                            getView().getlistFailed("数据解析失败，请稍后重试");
                        }

                    }

                    @Override
                    public void onNext(NotificationBean notificationBeen) {
                        // A null result produces no view callback at all.
                        if(notificationBeen!=null){
                            getView().getlistSuccess(notificationBeen);
                        }

                    }
                });
    }

public void setread(final Context context, String  msgId  ){
        // The message id is sent in a map under the single key "id", the same form the
        // activity-side setread uses.
        Map<String ,String> map = new HashMap<String, String>();
        map.put("id",msgId);

        apiServer.setread(map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map(new ResponseNewAction())
        .onErrorResumeNext(new HttpResponseFunc())
        .compose(getView().bindEvent(FragmentEvent.DESTROY))
        .subscribe(new Subscriber<String>() {
@Override
public void onCompleted() {

        }

// Both callbacks are empty, so the view is not notified whether marking succeeds or fails.
@Override
public void onError(Throwable e) {

        }

@Override
public void onNext(String result) {

        }
        });
        }

        public void systemread(final Context context, SystemReadParam systemReadParam ){


                // systemread sends the whole SystemReadParam instead of an id map. Like setread,
                // its empty callbacks give the caller no confirmation.
                apiServer.systemread(systemReadParam)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(new ResponseNewAction())
                        .onErrorResumeNext(new HttpResponseFunc())
                        .compose(getView().bindEvent(FragmentEvent.DESTROY))
                        .subscribe(new Subscriber<String>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(String result) {

                                }
                        });
                }

}
