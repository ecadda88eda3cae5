/*
 * Pages through the default service list and switches the current service, reporting each result
 * to the attached ISwitchService view. The list call maps its response into a ServiceListBean,
 * while the switch call maps it to a String through ResponseNewAction. Both subscribe on the IO
 * scheduler, deliver on the Android main thread, and are bound to the activity's DESTROY event.
 * Both turn any non-ApiException error into the same fixed message.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseNewAction;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstEntity.SwitchService;
import com.obsalor.xdpx.view.activity.message.bean.ServiceListBean;
import com.obsalor.xdpx.view.view_interface.ISwitchService;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SwitchServicePresenter extends BaseActivityPresenter<ISwitchService> {
    public void getDefaultServicelist(final Context context, int page,int size){
        // page and size are forwarded to getDefaultServicelist as given, with no range check here.
        apiServer.getDefaultServicelist(page,size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<ServiceListBean>())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<ServiceListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(e instanceof ApiException ){
                            getView().getcustomserviceFail(((ApiException)e).msg);
                        }else {
                            getView().getcustomserviceFail("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(ServiceListBean bean) {
                        // A null bean reaches neither the success nor the failure callback, so the
                        // view hears nothing for that response.
                        if(bean!=null){
                            getView().getcustomserviceSuccess(bean);
                        }
                    }
                });

    }

    public void switchService(final Context context, SwitchService service ){

        // The SwitchService entity is sent as given. The view must be attached when this runs,
        // because bindEvent is fetched here.
        apiServer.switchservice(service)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(e instanceof ApiException ){
                            getView().switchserviceFailed(((ApiException)e).msg);
                        }else {
                            getView().switchserviceFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(String result) {
                        // The mapped String result is handed to switchserviceSuccess as is,
                        // instead of being dropped.
                        getView().switchserviceSuccess(result);


                    }
                });
    }

}
