/*
 * Loads one page of income-withdrawal list data, typed as Wallerlistbean, and reports it to the
 * IWalletincomeView. The request runs on the IO scheduler and is mapped and delivered on the main
 * thread. It is cut off when the view's activity is destroyed.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.view.activity.my.wallet.adapter.Wallerlistbean;
import com.obsalor.xdpx.view.view_interface.IWalletincomeView;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *       收益提现 的列表数据
 */
public class WalletincomePresenter extends BaseActivityPresenter<IWalletincomeView> {
    public void getOrderPage(Context context, int currPageStart, int pageSize, String uuid) {
        // currPageStart, pageSize and uuid are passed straight to getamountPage without any checks
        // here. As in the other presenters, getView() must be attached while the chain is built.
        apiServer.getamountPage(currPageStart, pageSize, uuid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new ResponseStringNewFunc<Wallerlistbean>()).onErrorResumeNext(new HttpResponseFunc()).
                compose(getView().bindEvent(ActivityEvent.DESTROY)).subscribe(new Subscriber<Wallerlistbean>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ApiException) {
                    getView().onGetpageFailed(((ApiException) e).msg);
                } else {
                    // Non-API errors pass the Throwable's own message, which is null when none was
                    // set.
                    getView().onGetpageFailed(e.getMessage());
                }
            }

            @Override
            public void onNext(Wallerlistbean model) {
                getView().onGetpageSucess(model);

            }
        });
    }
}
