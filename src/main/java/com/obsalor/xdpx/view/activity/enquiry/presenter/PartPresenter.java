/*
 * Loads part data from four apiServer endpoints and delivers each result to the same
 * IPartView.getPartList callback. Each method repeats one RxJava chain: subscribe on io, observe
 * on the main thread, parse into List<PartData> with ResponseStringNewFunc, hand errors to
 * HttpResponseFunc and bind to ActivityEvent.STOP through the view's bindEvent. Because all four
 * share getPartList, the callback alone does not tell the view which request produced a list. Only
 * part_enquiry_all_children also writes its result to ACache.
 */
package com.obsalor.xdpx.view.activity.enquiry.presenter;

import android.content.Context;

import com.obsalor.xdpx.App;
import com.obsalor.xdpx.presenter.BaseActivityPresenter;
import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.utils.ACache;
import com.obsalor.xdpx.view.activity.enquiry.bean.PartData;
import com.obsalor.xdpx.view.activity.enquiry.view.IPartView;
import com.trello.rxlifecycle.ActivityEvent;

import java.io.Serializable;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PartPresenter extends BaseActivityPresenter<IPartView> {

    //获取配件分类列表
    public void part_seller_all(Context context) {
        apiServer.part_seller_all().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<List<PartData>>())
                .onErrorResumeNext(new HttpResponseFunc<List<PartData>>())
                .compose(
                        this.<List<PartData>>getView()
                                .bindEvent(ActivityEvent.STOP))
                .subscribe(new Subscriber<List<PartData>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // This is the only one of the four methods that reads ApiException.msg;
                        // the others report e.getMessage() for every kind of error.
                        if (e instanceof ApiException) {
                            getView().loadFailed(((ApiException) e).msg);
                        } else {
                            getView().loadFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(List<PartData> list) {
                        getView().getPartList(list);
                    }
                });
    }

    //获取子配件分类
    public void part_seller_all_children(final Context context) {
        // Same chain as part_seller_all but against the children endpoint. Its result goes
        // straight to the view and is not cached, unlike part_enquiry_all_children.
        apiServer.part_seller_all_children().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<List<PartData>>())
                .onErrorResumeNext(new HttpResponseFunc<List<PartData>>())
                .compose(
                        this.<List<PartData>>getView()
                                .bindEvent(ActivityEvent.STOP))
                .subscribe(new Subscriber<List<PartData>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error, ApiException or not, is reported through getMessage, which
                        // may be null.
                        getView().loadFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(List<PartData> list) {
                        getView().getPartList(list);
                    }
                });
    }

    //获取子配件分类
    public void part_enquiry_all_children(final Context context) {
        apiServer.part_enquiry_all_children().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<List<PartData>>())
                .onErrorResumeNext(new HttpResponseFunc<List<PartData>>())
                .compose(
                        this.<List<PartData>>getView()
                                .bindEvent(ActivityEvent.STOP))
                .subscribe(new Subscriber<List<PartData>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().loadFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(List<PartData> list) {
                        // The list is stored under the PART_CHILD key for 86400 seconds, one day,
                        // before the view sees it. A list that is not Serializable would make this
                        // cast throw a ClassCastException.
                        ACache.get(App.getApp()).put("PART_CHILD", (Serializable) list, 86400);
                        // Caching runs first, so an exception from the cache step is routed by
                        // RxJava's SafeSubscriber wrapping to onError, and loadFailed is shown
                        // instead of the list.
                        getView().getPartList(list);
                    }
                });
    }

    //获取配件所有数据
    public void part_enquiry_all(Context context) {
        // Fetches the full part data set. The result reaches getPartList just like the category
        // calls and is not cached.
        apiServer.part_enquiry_all().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<List<PartData>>())
                .onErrorResumeNext(new HttpResponseFunc<List<PartData>>())
                .compose(
                        this.<List<PartData>>getView()
                                .bindEvent(ActivityEvent.STOP))
                .subscribe(new Subscriber<List<PartData>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().loadFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(List<PartData> list) {
                        getView().getPartList(list);
                    }
                });
    }
}
