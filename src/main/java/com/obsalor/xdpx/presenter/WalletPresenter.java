/*
 * Fetches the wallet summary and passes it, or an error message, to the IWalletView. The call runs
 * on the IO scheduler. Results arrive on the main thread after mapping to WalletInfoBean, and
 * errors go through HttpResponseFunc. The subscription ends when the view's activity is destroyed.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstEntity.WalletInfoBean;
import com.obsalor.xdpx.view.view_interface.IWalletView;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WalletPresenter extends BaseActivityPresenter<IWalletView> {
    public WalletPresenter(Context context)
    {
        this.context=context;
    }

    public void getWalletInfo()
    {
        // Each call issues a new request. getView() must be non-null when the call is made,
        // because bindEvent is read from it immediately.
        apiServer.getWalletInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                map(new ResponseStringNewFunc<WalletInfoBean>()).onErrorResumeNext(new HttpResponseFunc()).
                compose(getView().bindEvent(ActivityEvent.DESTROY)).subscribe(new Subscriber<WalletInfoBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ApiException)
                {
                    getView().onGetWalletInfoFailed(((ApiException)e).msg);

                }else {
                    // Errors other than ApiException show a fixed retry message rather than their
                    // own text.
                    getView().onGetWalletInfoFailed("数据解析失败，请稍后重试");

                }
            }

            @Override
            public void onNext(WalletInfoBean walletInfoBean) {
                getView().onGetWalletInfoSuccess(walletInfoBean);

            }
        });
    }
}
