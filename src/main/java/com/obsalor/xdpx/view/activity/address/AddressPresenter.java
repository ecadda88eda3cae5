/*
 * Loads and deletes addresses for an IAddressView, each through one Rx chain. The request runs on
 * the io scheduler and results come back on the main thread. The raw response is then mapped to
 * data, and errors pass through HttpResponseFunc before they reach the subscriber. Each chain goes
 * through the view's bindEvent for the DESTROY event. Success calls getAddressList or
 * deleteAddressSuccess, and any error calls loadFailed.
 */
package com.obsalor.xdpx.view.activity.address;

import android.content.Context;

import com.obsalor.xdpx.presenter.BaseActivityPresenter;
import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseNewAction;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstEntity.AddressData;
import com.obsalor.xdpx.requst.requstparam.IdParam;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @Package com.obsalor.xdpx.view.activity.address
 */
public class AddressPresenter extends BaseActivityPresenter<IAddressView> {

    /**
     * 获取列表
     */
    public void get_address_list() {
        // map comes after observeOn, so the response is converted on the main thread, not on the
        // io thread.
        apiServer.address_list()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<List<AddressData>>())
                .onErrorResumeNext(new HttpResponseFunc<List<AddressData>>())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))//绑定生命周期
                .subscribe(new Subscriber<List<AddressData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // An ApiException supplies its msg field. Any other error falls back to
                        // getMessage, which may be null.
                        if (throwable instanceof ApiException) {
                            getView().loadFailed(((ApiException) throwable).msg);
                        } else {
                            getView().loadFailed(throwable.getMessage());
                        }
                    }

                    @Override
                    public void onNext(List<AddressData> data) {
                        getView().getAddressList(data);
                    }
                });
    }

    /**
     * 删除
     */
    public void address_delete(Context context, int id, final int position) {
        // The id is sent as text inside IdParam, so 42 becomes "42".
        apiServer.address_delete(new IdParam(id + ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc<String>())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))//绑定生命周期
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Delete failures are reported through loadFailed, the same as list
                        // failures.
                        if (throwable instanceof ApiException) {
                            getView().loadFailed(((ApiException) throwable).msg);
                        } else {
                            getView().loadFailed(throwable.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        // position is not sent with the request. It is passed back unchanged with
                        // the server's text, so the view knows which row the delete was for.
                        getView().deleteAddressSuccess(s, position);
                    }
                });
    }

}
