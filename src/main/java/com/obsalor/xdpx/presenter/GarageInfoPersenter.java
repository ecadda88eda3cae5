/*
 * Loads the province list and the current user's MyInfo, and saves an edited address, each as one
 * RxJava request whose result goes to IGarageView. The three methods share no request state. Each
 * one subscribes on io, maps the response on the main thread, hands errors to HttpResponseFunc,
 * and composes with the view's DESTROY transformer. Each turns an ApiException into its msg for
 * the matching failure method on the view.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.bean.AddressParam;
import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseNewAction;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstEntity.ProvinceData;
import com.obsalor.xdpx.requst.requstEntity.bean.MyInfo;
import com.obsalor.xdpx.view.view_interface.IGarageView;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GarageInfoPersenter extends BaseActivityPresenter<IGarageView> {

    /**
     * The whole List<ProvinceData> produced by ResponseStringNewFunc goes unchanged to
     * selectcitySuccess. The list is not checked, so an empty list still counts as success.
     */
    public void getCityList(Context context) {
        apiServer.getCityList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<List<ProvinceData>>())
                .onErrorResumeNext(new HttpResponseFunc<List<ProvinceData>>())
                .compose(getView().<List<ProvinceData>>bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<List<ProvinceData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed city load reports the ApiException msg when there is one, and
                        // otherwise the fixed fallback text.
                        if (e instanceof ApiException) {
                            getView().selectcityFailed(((ApiException) e).msg);
                        } else {
                            getView().selectcityFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(List<ProvinceData> list) {
                        getView().selectcitySuccess(list);
                    }
                });
    }

    /**
     * Fetches the profile as a MyInfo object. On success the whole object is handed to
     * getuserinfoSuccess without any field being read here.
     */
    public void getuserInfo(Context context){
        apiServer.getuserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<MyInfo>())
                .onErrorResumeNext(new HttpResponseFunc<MyInfo>())
                .compose(getView().<MyInfo>bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<MyInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Profile errors follow the same rule: the server msg for an ApiException,
                        // and the fixed text for anything else.
                        if (e instanceof ApiException) {
                            getView().getuserinfoFailed(((ApiException) e).msg);
                        } else {
                            getView().getuserinfoFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(MyInfo myInfo) {
                        getView().getuserinfoSuccess(myInfo);

                    }
                });
    }

    /**
     * Saving the address maps with ResponseNewAction, and its String result is ignored. Success
     * and failure are reported through modifyInfoSuccess and modifyInfoFailed rather than through
     * address-specific callbacks.
     */
    public void modifyaddres(AddressParam param){
        apiServer.modifyaddres(param)
                .subscribeOn(Schedulers.io())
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
                        // As with the other calls, server errors show their own msg and any other
                        // Throwable shows the fixed text.
                        if (e instanceof ApiException) {
                            getView().modifyInfoFailed(((ApiException) e).msg);
                        } else {
                            getView().modifyInfoFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        getView().modifyInfoSuccess();

                    }
                });
    }
}
