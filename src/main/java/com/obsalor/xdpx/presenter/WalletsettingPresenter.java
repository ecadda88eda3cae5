/*
 * Fetches the wallet summary for the wallet settings screen and forwards the WalletInfoBean, or a
 * message, to the IWalletSettingView. The chain matches WalletPresenter.getWalletInfo: the request
 * runs on the IO thread, mapping and delivery happen on the main thread, errors go through
 * HttpResponseFunc, and it unsubscribes on DESTROY.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstEntity.WalletInfoBean;
import com.obsalor.xdpx.view.view_interface.IWalletSettingView;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WalletsettingPresenter extends BaseActivityPresenter<IWalletSettingView> {






    public void getWalletInfo(Context context)
    {
        // bindEvent is taken from getView() while the chain is assembled, so the view has to be
        // attached before this method runs.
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
                    // Any error that is not an ApiException is shown as the fixed retry message.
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
