/*
 * Updates single account and shop fields on the server and can request a verification code. Every
 * method builds the same RxJava chain. The apiServer call subscribes on the IO scheduler,
 * ResponseNewAction and the callbacks run on the main thread, HttpResponseFunc handles errors, and
 * the view's DESTROY binding limits the stream's lifetime. Every method except getcode reports to
 * the shared modifyInfoSuccess and modifyInfoFailed callbacks, so the view cannot tell those
 * requests apart by their callbacks. getcode alone uses getcodeSuccess and getcodeFailed. Only
 * modifyname writes local state.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.bean.AddressParam;
import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseNewAction;
import com.obsalor.xdpx.requst.requstparam.GetCodeParam;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.view_interface.IModifyView;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ModifyUserinfoPersenter extends BaseActivityPresenter<IModifyView> {


    /**
     * 账户信息修改
     *
     * @param context
     * @param map
     */
    public void modifyname(Context context, final Map<String, String> map) {

        // map is final so that the anonymous Subscriber can still read its name entry after the
        // response arrives.
        apiServer.modifyname(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc<String>())
                .compose(getView().<String>bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<String>() {
                    // Nothing happens on completion; every outcome is handled in onNext or
                    // onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // ApiException supplies the server's msg; any other error shows the
                        // generic parse-failure message.
                        if (e instanceof ApiException) {
                            getView().modifyInfoFailed(((ApiException) e).msg);
                        } else {
                            getView().modifyInfoFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        // The view is notified first, and then the name is saved locally under the
                        // key nickName. If the map has no name entry, map.get returns null and
                        // that null is what gets passed to SPUtils.put.
                        getView().modifyInfoSuccess();
                        SPUtils.put("nickName", map.get("name"));
                    }
                });
    }

    /**
     * Takes an AddressParam instead of a map, but shares the modifyInfo callbacks with the other
     * field updates.
     */
    public void modifyaddres(AddressParam param) {

        // The request is subscribed on IO. Because observeOn(mainThread) comes before map,
        // ResponseNewAction runs on the UI thread. A mapping error then flows to HttpResponseFunc
        // just as a network error would.
        apiServer.modifyaddres(param).subscribeOn(Schedulers.io())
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

    public void modifyWx(Context context, Map<String, String> map) {
        // Posts the map through apiServer.modifyWX. The String result is ignored, and only
        // modifyInfoSuccess is called.
        apiServer.modifyWX(map).subscribeOn(Schedulers.io())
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

    public void modifyQQ(Context context, Map<String, String> map) {
        // Same pattern as modifyWx, sent through apiServer.modifyQQ.
        apiServer.modifyQQ(map).subscribeOn(Schedulers.io())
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


    public void getcode(Context context, GetCodeParam param) {
        // Requests a code through getautoCode with a GetCodeParam. This is the only method here
        // with its own callback pair, so its outcome is never mixed with the field updates.
        apiServer.getautoCode(param).subscribeOn(Schedulers.io())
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
                        if (e instanceof ApiException) {
                            // Failure text is the ApiException msg when present, otherwise the
                            // generic message.
                            getView().getcodeFailed(((ApiException) e).msg);
                        } else {
                            getView().getcodeFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        // No payload is passed; the view only learns that the code request
                        // succeeded.
                        getView().getcodeSuccess();
                    }
                });
    }

    public void modifyphone(Context context, Map<String, String> map) {

        // Sends the map through apiServer.modifycphone. A successful change is reported with the
        // same modifyInfoSuccess as the other fields, so the view has to track which request it
        // sent.
        apiServer.modifycphone(map).subscribeOn(Schedulers.io())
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


    /**
     * 店铺微信修改
     *
     * @param context
     * @param map
     */
    public void modifyshopWx(Context context, Map<String, String> map) {
        // Issues the same modifyWX request, with the same callbacks, as modifyWx. Any difference
        // between a user and a shop update can only come from the contents of the map.
        apiServer.modifyWX(map).subscribeOn(Schedulers.io())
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

    public void modifyshopQQ(Context context, Map<String, String> map) {
        // Uses the same modifyQQ request as modifyQQ, so only the map distinguishes a shop update.
        apiServer.modifyQQ(map).subscribeOn(Schedulers.io())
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
                        if (e instanceof ApiException) {
                            // Errors follow the rule used throughout: ApiException.msg, or
                            // otherwise the generic parse-failure text.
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
