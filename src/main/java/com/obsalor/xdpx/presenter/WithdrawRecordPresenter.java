/*
 * Loads one page of withdrawal records and passes the WithdrawRecordBean, or an error message, to
 * the IWithdrawRecordView. The request runs on the IO scheduler and is mapped and delivered on the
 * main thread. Errors go through HttpResponseFunc, and delivery stops once the view's activity is
 * destroyed.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstEntity.WithdrawRecordBean;
import com.obsalor.xdpx.view.view_interface.IWithdrawRecordView;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 提现记录
 */
public class WithdrawRecordPresenter extends BaseActivityPresenter<IWithdrawRecordView>{
    public  WithdrawRecordPresenter(Context context)
    {
        this.context=context;
    }

    public void getWithdrawRecordPage(int pageNo, int pageSize)
    {
        // pageNo and pageSize go to the API unchanged. Calls are independent, so results from
        // overlapping calls may reach the view in any order.
        apiServer.getWithdrawRecord(pageNo,pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                map(new ResponseStringNewFunc<WithdrawRecordBean>()).onErrorResumeNext(new HttpResponseFunc()).
                compose(getView().bindEvent(ActivityEvent.DESTROY)).subscribe(new Subscriber<WithdrawRecordBean>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // An ApiException gives its msg. Any other error gives getMessage(), which can be
                // null.
                getView().onFailed(e instanceof ApiException?((ApiException)e).msg:e.getMessage());
            }

            @Override
            public void onNext(WithdrawRecordBean withdrawRecordBean) {
                getView().onSuccess(withdrawRecordBean);
            }
        });
    }

}
