/*
 * Requests one page from apiServer.getMyCollection and sends an IdParam to apiServer.collectShop,
 * reporting each outcome to the IMyCollectionView. Both Rx chains run the request on the io
 * scheduler, then switch to the main thread before the response mapping and error fallback. They
 * are bound to the activity's DESTROY event. A failure reaches the view as an ApiException message
 * or, for any other error, a fixed fallback text.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseNewAction;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstEntity.AutoListBean;
import com.obsalor.xdpx.requst.requstparam.IdParam;
import com.obsalor.xdpx.view.view_interface.IMyCollectionView;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyCollectionPresenter extends BaseActivityPresenter<IMyCollectionView> {

    public MyCollectionPresenter(Context context) {
        this.context = context;
    }

    /**
     * currentPage and pageSize are passed to getMyCollection unchanged, with no range check here.
     * The response is mapped to AutoListBean.DataBean and handed whole to
     * onGetMyCollectionSuccess.
     */
    public void getMyCollectionPage(int currentPage, int pageSize) {
        // getView() is dereferenced while the chain is built, so the view must be attached before
        // this method is called. The DESTROY binding ties the subscription to the activity's
        // destroy event.
        apiServer.getMyCollection(currentPage, pageSize).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<AutoListBean.DataBean>())
                .onErrorResumeNext(new HttpResponseFunc<AutoListBean.DataBean>())
                .compose(getView().<AutoListBean.DataBean>bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<AutoListBean.DataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An ApiException's msg is shown as-is. Any other Throwable falls back to
                        // a fixed text meaning "data parsing failed, please try again later".
                        if (e instanceof ApiException){
                            getView().onGetMyCollectionFailed(((ApiException)e).msg);
                        }else{
                            getView().onGetMyCollectionFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(AutoListBean.DataBean dataBean) {
                        getView().onGetMyCollectionSuccess(dataBean);
                    }
                });
    }

    /**
     * Sends the IdParam to collectShop and maps the reply through ResponseNewAction into a String.
     * That String is ignored; success only triggers onUnCollectSuccess, with no data.
     */
    public void unCollect(IdParam param) {
        apiServer.collectShop(param).subscribeOn(Schedulers.io())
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
                        if (e instanceof ApiException){
                            getView().onUnCollectFailed(((ApiException)e).msg);
                        }else{
                            getView().onUnCollectFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(String result) {
                        getView().onUnCollectSuccess();
                    }
                });
    }
}
