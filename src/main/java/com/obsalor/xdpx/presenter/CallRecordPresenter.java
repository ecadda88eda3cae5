/*
 * Loads one page of call records from the API server with RxJava and hands either the parsed
 * CallRecordBean or an error message to ICallRecordView.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.view.activity.mine.bean.CallRecordBean;
import com.obsalor.xdpx.view.view_interface.ICallRecordView;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CallRecordPresenter extends BaseActivityPresenter<ICallRecordView> {

    public CallRecordPresenter(Context context) {
        this.context = context;
    }

    /**
     * The request runs on the io scheduler. The map step, which turns the response into a
     * CallRecordBean, runs on the main thread because it comes after observeOn. Errors go to
     * HttpResponseFunc, which supplies the stream to continue with. The chain is composed with the
     * transformer the view returns for ActivityEvent.DESTROY.
     */
    public void getcalllist(int page, int size, String keywords){
        apiServer.getcallRecord(page,size,keywords)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<CallRecordBean>())
                .onErrorResumeNext(new HttpResponseFunc<CallRecordBean>())
                .compose(getView().<CallRecordBean>bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<CallRecordBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only an ApiException carries a server message in msg. Any other
                        // Throwable that reaches this point gets a fixed fallback message instead.
                        if (e instanceof ApiException) {
                            getView().getdataFiale(((ApiException) e).msg);
                        } else {
                            getView().getdataFiale("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(CallRecordBean bean) {
                        getView().getdataSuccess(bean);
                    }
                });
    }
}
