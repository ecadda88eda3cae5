/*
 * Loads the list of banners a shop shows and saves a changed selection, reporting each result to
 * IShopBannerManagerView. Both calls use the same chain: request on the IO scheduler, mapping and
 * callbacks on the main thread, error handling through HttpResponseFunc, and an end to the stream
 * when the activity emits DESTROY. getShopBanner and modify do not depend on each other, so
 * reloading after a change is up to the caller.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseNewAction;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstEntity.ShopBannerBean;
import com.obsalor.xdpx.view.view_interface.IShopBannerManagerView;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopBannerManagerPresenter extends BaseActivityPresenter<IShopBannerManagerView> {

    /**
     * The context goes into the field inherited from BaseActivityPresenter.
     */
    public ShopBannerManagerPresenter(Context context){
        this.context = context;
    }


    /**
     * 获取展示的banner
     */
    public void getShopBanner(){
        // The mapped list reaches onGetBannerSuccess as is, so an empty list arrives as a success
        // with nothing to show, not as an error.
        apiServer.getShopBannerList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<List<ShopBannerBean>>())
                .onErrorResumeNext(new HttpResponseFunc<List<ShopBannerBean>>())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<List<ShopBannerBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException){
                            getView().onGetBannerFailed(((ApiException) e).msg);
                        }else {
                            getView().onGetBannerFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(List<ShopBannerBean> shopBannerBeen) {
                        getView().onGetBannerSuccess(shopBannerBeen);
                    }
                });
    }


    /**
     * 修改展示的banner
     */
    public void modify(List<String> strings){
        // The list of strings is sent as given in a single request, with its order and any
        // duplicates left unchanged. The String reply only marks success and is not read.
        apiServer.modifyShopBannerList(strings)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc<String>())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The ApiException message is passed on, and every other throwable becomes
                        // the fixed parse-failure text.
                        if (e instanceof ApiException){
                            getView().onModifyFailed(((ApiException) e).msg);
                        }else {
                            getView().onModifyFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        getView().onModifySuccess();
                    }
                });
    }
}
