/*
 * Drives a fragment view through three independent requests: a MyShopBean from the apply endpoint,
 * a verification code for a GetCodeParam, and an AutoPaper for an AutoPaperParam. Each call runs
 * its request on the IO scheduler and unwraps the response on the main thread. Errors go through
 * HttpResponseFunc, and the chain is bound to the fragment until its DESTROY event. Each request
 * has its own success and failure pair on IAutoFromView and no state is shared, so the calls can
 * be issued in any order.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseNewAction;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstEntity.AutoPaper;
import com.obsalor.xdpx.requst.requstparam.AutoPaperParam;
import com.obsalor.xdpx.requst.requstparam.GetCodeParam;
import com.obsalor.xdpx.view.activity.mine.bean.MyShopBean;
import com.obsalor.xdpx.view.view_interface.IAutoFromView;
import com.trello.rxlifecycle.FragmentEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AutoFromPresenter extends BaseFragmentPresenter<IAutoFromView> {


    /**
     * The payload type comes only from the type argument given to ResponseStringNewFunc, here
     * MyShopBean.
     */
    public void getapplyinfo(Context context) {
        apiServer.getautoApply()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<MyShopBean>())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().<MyShopBean>bindEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<MyShopBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            getView().getdataFailed(((ApiException) e).msg);
                        } else {
                            getView().getdataFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(MyShopBean data) {
                        getView().getdataSuccess(data);

                    }

                });


    }

    public void getcode(Context context, GetCodeParam getCodeParam) {

        apiServer.getautoCode(getCodeParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().<String>bindEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            getView().getcodeFailed(((ApiException) e).msg);
                        } else {
                            getView().getcodeFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(String data) {
                        // The returned string is ignored; the view only learns that the code
                        // request succeeded.
                        getView().getcodeSuccess();

                    }

                });

    }

    public void getpaper(Context context, AutoPaperParam paper) {

        apiServer.getautoPaper(paper)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<AutoPaper>())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().<AutoPaper>bindEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<AutoPaper>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            // Paper failures use getpaperFailed, kept apart from the data and code
                            // callbacks, so each request's errors stay on their own callback.
                            getView().getpaperFailed(((ApiException) e).msg);
                        } else {
                            getView().getpaperFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(AutoPaper data) {
                        getView().getpaperSuccess(data);

                    }

                });

    }
}
