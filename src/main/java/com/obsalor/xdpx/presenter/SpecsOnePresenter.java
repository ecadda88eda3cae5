/*
 * Fetches the spec list for the given gid and reports it to the attached ISpecsOneView, either as
 * a list through getspecSuccess or as a message through getspecFails. The request runs on the IO
 * scheduler and delivery happens on the Android main thread. The chain is bound to the fragment's
 * DESTROY event.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.view.activity.shopping.bean.SpecsBean;
import com.obsalor.xdpx.view.view_interface.ISpecsOneView;
import com.trello.rxlifecycle.FragmentEvent;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SpecsOnePresenter extends BaseFragmentPresenter<ISpecsOneView> {
    public void getSpacslist(final Context context, int gid){
        // bindEvent is read from getView() while the chain is assembled, so the view must be
        // attached before getSpacslist is called.
        apiServer.getSpacslist(gid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<List<SpecsBean>>())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().bindEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<List<SpecsBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An ApiException's msg is used as is. Other errors fall back to
                        // getMessage(), which may be null.
                        if(e instanceof ApiException){
                            getView().getspecFails(((ApiException)e).msg);
                        }else {
                            getView().getspecFails(e.getMessage());
                        }

                    }

                    @Override
                    public void onNext(List<SpecsBean> specsBeens) {
                        getView().getspecSuccess(specsBeens);


                    }
                });

    }
}
