/*
 * Loads one page of wallet records from the server and hands the result, or an error message, to
 * the IWalletDetailView. The request runs on the IO scheduler and is observed on the main thread,
 * where it is mapped to WalletRecordBean. Errors pass through HttpResponseFunc, and delivery stops
 * once the view's activity reaches DESTROY.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstEntity.WalletRecordBean;
import com.obsalor.xdpx.view.view_interface.IWalletDetailView;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 零钱明细 presenter
 *
 */
public class WalletDetailPresenter extends BaseActivityPresenter<IWalletDetailView> {

    public WalletDetailPresenter(Context context) {
        this.context=context;
    }

    /**
     * startPage, pageSize and cond are forwarded to the API unchanged. Each call starts an
     * independent request, so rapid calls can complete out of order.
     */
    public void getWalletRecord(int startPage,int pageSize,String cond)
    {
        apiServer.getWalletRecord(startPage,pageSize,cond).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                map(new ResponseStringNewFunc<WalletRecordBean>()).onErrorResumeNext(new HttpResponseFunc()).compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<WalletRecordBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // An ApiException supplies its msg. Other errors give getMessage(), which
                        // is null when the exception carries no message.
                        if (e instanceof ApiException)
                        {
                            getView().onGetRecordFailed(((ApiException)e).msg);
                        }else {
                            getView().onGetRecordFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(WalletRecordBean walletRecordBean) {
                        getView().onGetRecordSuccess(walletRecordBean);

                    }
                });
    }

}
