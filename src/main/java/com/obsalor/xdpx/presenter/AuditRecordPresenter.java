/*
 * Loads two paged, keyword-filtered lists for an activity view, audit records and repair records,
 * and passes each result or error message to the same IAuditView callbacks. Both methods build the
 * same RxJava chain. The request runs on the IO scheduler and the response is unwrapped into an
 * AuditBean by ResponseStringNewFunc on the main thread. Errors are routed through
 * HttpResponseFunc, and the stream is bound to the view until its DESTROY event. Because both
 * lists report through getdataSuccess and getdataFailed, the callback alone does not show which
 * request answered.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.view.activity.mine.bean.AuditBean;
import com.obsalor.xdpx.view.view_interface.IAuditView;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AuditRecordPresenter extends BaseActivityPresenter<IAuditView> {

    /**
     * Requests one page of audit records matching keyword; the result arrives later through the
     * view, not as a return value.
     */
    public void getauditlist(Context context, int pageindex, String keyword) {
        apiServer.getauditlist(pageindex, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<AuditBean>())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().<AuditBean>bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<AuditBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An ApiException carries a user-facing text in msg; any other throwable
                        // gets a fixed text saying data parsing failed and asking to retry later.
                        if (e instanceof ApiException) {
                            getView().getdataFailed(((ApiException) e).msg);
                        } else {
                            getView().getdataFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(AuditBean data) {
                        getView().getdataSuccess(data);

                    }

                });


    }

    /**
     * Same chain as getauditlist but against the repair-list endpoint, parsed into the same
     * AuditBean type.
     */
    public void getrepairlist(Context context, int pageindex, String keyword) {
        apiServer.getrepairlist(pageindex, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<AuditBean>())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().<AuditBean>bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<AuditBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            getView().getdataFailed(((ApiException) e).msg);
                        } else {
                            getView().getdataFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(AuditBean data) {
                        getView().getdataSuccess(data);

                    }

                });
    }
}
