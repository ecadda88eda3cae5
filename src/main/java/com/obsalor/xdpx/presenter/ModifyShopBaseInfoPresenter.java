/*
 * Sends edited shop details as a ModifyShopInfoParam and tells IModifyShopBaseInfoView whether the
 * change succeeded. The single request runs on the IO scheduler, with mapping and callbacks on the
 * main thread. Its lifetime is tied to the view's bindEvent for ActivityEvent.DESTROY.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseNewAction;
import com.obsalor.xdpx.requst.requstparam.ModifyShopInfoParam;
import com.obsalor.xdpx.view.view_interface.IModifyShopBaseInfoView;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 修改 门店信息 PRESENTER
 */
public class ModifyShopBaseInfoPresenter extends BaseActivityPresenter<IModifyShopBaseInfoView> {


    /**
     * Keeps the passed context in the inherited context field.
     */
    public ModifyShopBaseInfoPresenter(Context mContext) {
        this.context = mContext;
    }

    /**
     * 修改门店信息
     * @param modifyShopInfoParam
     */
    public void modifyBaseInfo(ModifyShopInfoParam modifyShopInfoParam) {
        apiServer.modifyShopBaseInfo(modifyShopInfoParam).subscribeOn(Schedulers.io())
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
                        // An ApiException passes its msg to onModifyFailed; any other throwable
                        // gets the generic parse-failure message.
                        if (e instanceof ApiException) {
                            getView().onModifyFailed(((ApiException) e).msg);
                        } else {
                            getView().onModifyFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        // The String produced by ResponseNewAction is ignored, so success is
                        // signalled without data.
                        getView().onModifySuccess();
                    }
                });
    }




}
