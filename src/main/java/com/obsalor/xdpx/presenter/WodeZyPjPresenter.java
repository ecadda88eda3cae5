/*
 * Two methods fetch lists from apiServer and pass them to the view: getPj delivers through
 * getSuccess and getwodecx through getcxSuccess, while both report failures through getFailed.
 * Each builds the same Rx chain. The request is subscribed on the io scheduler and observed on the
 * Android main thread. The response is then mapped by ResponseStringNewFunc, and any error is
 * rewritten by HttpResponseFunc into an ApiException. getView() is called both while the chain is
 * built and again inside each callback.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstEntity.bean.WodeZyCxBean;
import com.obsalor.xdpx.requst.requstEntity.bean.WodeZypjBean;
import com.obsalor.xdpx.view.view_interface.IWodeZyPjView;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class  WodeZyPjPresenter extends BaseActivityPresenter<IWodeZyPjView> {


    public void getPj(Context context) {
        apiServer.getwodepj()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<List<WodeZypjBean>>())
                .onErrorResumeNext(new HttpResponseFunc<List<WodeZypjBean>>())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<List<WodeZypjBean>>() {
                    @Override
                    public void onCompleted() {}
                    @Override
                    public void onError(Throwable e) {
                        // Errors from the request or the mapping arrive already converted by
                        // HttpResponseFunc, so this branch shows the ExceptionEngine or server
                        // message. The fixed text below covers any other Throwable.
                        if (e instanceof ApiException) {
                            getView().getFailed(((ApiException) e).msg);
                            return;
                        }
                        getView().getFailed("数据解析失败，请稍后重试");
                    }
                    @Override
                    public void onNext(List<WodeZypjBean> wodeZyBeans) {
                        getView().getSuccess(wodeZyBeans);
                    }
                });

    }



    public void getwodecx(Context context){
        apiServer.getwodecx()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<List<WodeZyCxBean>>())
                .onErrorResumeNext(new HttpResponseFunc<List<WodeZyCxBean>>())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<List<WodeZyCxBean>>() {
                    @Override
                    public void onCompleted() {}
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            getView().getFailed(((ApiException) e).msg);
                            return;
                        }
                        getView().getFailed("数据解析失败，请稍后重试");
                    }
                    @Override
                    public void onNext(List<WodeZyCxBean> wodeZyCxBeans) {
                        // Failures share getFailed with getPj, so the view cannot tell from that
                        // call which of the two requests failed.
                        getView().getcxSuccess(wodeZyCxBeans);
                    }
                });


    }


}
