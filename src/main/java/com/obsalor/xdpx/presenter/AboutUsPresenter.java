/*
 * Asks the server about the app version for the about-us view. checkVersion sends the platform tag
 * "ANDROID" and the installed version name, then delivers a VersionBean to onCheckVersionSuccess
 * or a message string to onCheckVersionFailed.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstEntity.VersionBean;
import com.obsalor.xdpx.utils.AndroidUtils;
import com.obsalor.xdpx.view.view_interface.IAboutUsView;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AboutUsPresenter extends BaseActivityPresenter<IAboutUsView> {

    /**
     * Stores the context in the inherited field, where checkVersion reads it to get the installed
     * version name, so it has to be set before checkVersion runs.
     */
    public AboutUsPresenter(Context context) {
        this.context = context;
    }

    public void checkVersion() {
        // observeOn comes before map, so the response mapping and the error fallback run on the
        // main thread rather than on IO. getView() is called while the chain is built, so a view
        // must already be attached.
        apiServer.checkVersion("ANDROID", AndroidUtils.getVersionName(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<VersionBean>())
                .onErrorResumeNext(new HttpResponseFunc<VersionBean>())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<VersionBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An ApiException passes its server message. Any other Throwable gets a
                        // fixed text meaning the data could not be parsed and the user should
                        // retry later.
                        if (e instanceof ApiException) {
                            getView().onCheckVersionFailed((((ApiException) e).msg));
                        } else {
                            getView().onCheckVersionFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(VersionBean result) {
                        getView().onCheckVersionSuccess(result);
                    }
                });
    }

}
