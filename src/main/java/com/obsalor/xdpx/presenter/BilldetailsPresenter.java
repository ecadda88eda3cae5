/*
 * Loads the details of one bill by its id for an activity view and reports either a
 * BilldetailsBean or an error message. The request runs on the IO scheduler, is unwrapped on the
 * main thread, and stays bound to the activity until its DESTROY event.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.view.activity.my.bean.BilldetailsBean;
import com.obsalor.xdpx.view.view_interface.IBilldetailsView;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BilldetailsPresenter extends BaseActivityPresenter<IBilldetailsView> {

    public void getBillInfo(Context context, int id) {
        apiServer.getBillInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<BilldetailsBean>())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().<BilldetailsBean>bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<BilldetailsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // ApiException supplies a message through msg; every other error is
                        // replaced by a fixed text asking the user to retry later.
                        if (e instanceof ApiException) {
                            getView().getdetailFails(((ApiException) e).msg);
                        } else {
                            getView().getdetailFails("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(BilldetailsBean data) {
                        getView().getdetailSuccess(data);

                    }

                });
    }

}
