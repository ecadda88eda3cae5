/*
 * Loads the list of time options for a given type and returns it to the quote view together with
 * that type. Failures come back as a message through getFails.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.view.activity.enquiry.bean.AllTimeBean;
import com.obsalor.xdpx.view.view_interface.IQuotePrecisePart;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QuotePrecisePartPresenter extends BaseActivityPresenter<IQuotePrecisePart>{


    public void getalltime(final Context context, final String type) {



        // type is sent as given; the reply is unwrapped into List<AllTimeBean> on the main thread,
        // and the subscription ends at DESTROY.
        apiServer.getalltime(type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<List<AllTimeBean>>())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<List<AllTimeBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            // The server message is used for an ApiException, otherwise the fixed
                            // parse-failure text.
                            getView().getFails(((ApiException) e).msg);
                        } else {
                            getView().getFails("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(List<AllTimeBean> allTimeBeen) {
                        // Echoing type tells the view which requested type this list answers.
                        getView().gettimelistSuccess(type,allTimeBeen);
                    }
                })
        ;
    }
}
