/*
 * Fetches the shop parts for one id and hands either the list or a failure message to the attached
 * IShopPartView. The request is subscribed on the IO scheduler and results come back on the
 * Android main thread. The chain is tied to the activity's DESTROY event through the view's
 * bindEvent.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.view.activity.shopping.bean.ShopPartBean;
import com.obsalor.xdpx.view.view_interface.IShopPartView;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopPartPresenter extends BaseActivityPresenter<IShopPartView> {
   public void getShopingPart(final Context context,int id ){

        // getView() is dereferenced here while the chain is built, so a view must already be
        // attached when getShopingPart is called.
        apiServer.getShopingpart(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<List<ShopPartBean>>())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<List<ShopPartBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An ApiException carries its own msg text, which is passed on as is. Any
                        // other error passes its getMessage(), which may be null.
                        if(e instanceof ApiException ){
                            getView().getFailed(((ApiException)e).msg);
                        }else {
                            getView().getFailed(e.getMessage());
                        }

                    }

                    @Override
                    public void onNext(List<ShopPartBean> result) {
                        getView().getSuccess(result);

                    }
                });
    }

}
