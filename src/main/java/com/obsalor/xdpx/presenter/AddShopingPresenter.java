/*
 * Saves edits to a shop and loads one shop's details for the add-shop view. Both calls run the
 * request on the IO scheduler, handle the reply on the main thread and end in a view callback.
 * Errors from either request go to updataFails, carrying the ApiException message or the fixed
 * parse-failure text.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseNewAction;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstparam.AddShopingParam;
import com.obsalor.xdpx.view.activity.shopping.bean.AddShopingBean;
import com.obsalor.xdpx.view.view_interface.IAddShopingView;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddShopingPresenter extends BaseActivityPresenter<IAddShopingView>{

    public void updataShop(Context context, AddShopingParam param){
        // ResponseNewAction turns the reply into a String, which onNext drops, so the view hears
        // only that the update succeeded.
        apiServer.updatashop(param)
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
                        if (e instanceof ApiException) {
                            getView().updataFails(((ApiException) e).msg );
                        } else {
                            getView().updataFails("数据解析失败，请稍后重试");

                        }
                    }

                    @Override
                    public void onNext(String result) {
                        getView().updataSuccess();
                    }
                });


    }

    public  void getDetailShop(Context context,int shopid){
        // Looks up the shop by its int id and hands the mapped AddShopingBean to getDetailSuccess.
        apiServer.getshopDetails(shopid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<AddShopingBean>())
                .onErrorResumeNext(new HttpResponseFunc<AddShopingBean>())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<AddShopingBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed detail load is reported through updataFails, the same callback
                        // a failed update uses, so the callback alone does not tell the view which
                        // request failed.
                        if (e instanceof ApiException) {
                            getView().updataFails(((ApiException) e).msg );
                        } else {
                            getView().updataFails("数据解析失败，请稍后重试");

                        }
                    }

                    @Override
                    public void onNext(AddShopingBean result) {
                        getView().getDetailSuccess(result);
                    }
                });
    }
}
