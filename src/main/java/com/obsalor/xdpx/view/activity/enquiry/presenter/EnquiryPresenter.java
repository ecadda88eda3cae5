/*
 * Loads the full seller part list in one request for an IPartView and passes it to getPartList.
 * Failures are sent to loadFailed as the ApiException's msg or the throwable's own message.
 */
package com.obsalor.xdpx.view.activity.enquiry.presenter;

import android.content.Context;

import com.obsalor.xdpx.presenter.BaseActivityPresenter;
import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.view.activity.enquiry.bean.PartData;
import com.obsalor.xdpx.view.activity.enquiry.view.IPartView;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EnquiryPresenter extends BaseActivityPresenter<IPartView> {

    public void part_seller_all(Context context) {
        // Unlike the other enquiry presenters, this stream is bound through bindEvent to
        // ActivityEvent.STOP rather than DESTROY. The mapped list goes to the view with no empty
        // check.
        apiServer.part_seller_all().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new ResponseStringNewFunc<List<PartData>>()).onErrorResumeNext(new HttpResponseFunc()).compose(getView().bindEvent(ActivityEvent.STOP)).subscribe(new Subscriber<List<PartData>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ApiException) {
                    getView().loadFailed(((ApiException) e).msg);
                } else {
                    getView().loadFailed(e.getMessage());
                }
            }

            @Override
            public void onNext(List<PartData> list) {
                getView().getPartList(list);
            }
        });
    }

}
