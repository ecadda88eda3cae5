/*
 * Loads brand lists for a brand selection view. getBrands fetches all brands, and getIndexBrands
 * fetches the index set for a given num. Both use the same pipeline: the request runs on io,
 * results are delivered on the main thread, and the subscription is bound to the activity's
 * DESTROY event. Both report to the same onGetBrandsSuccess and onGetBrandFailed callbacks, so a
 * view that calls both cannot tell from a callback which request answered.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstEntity.DealerBean;
import com.obsalor.xdpx.view.view_interface.ISelectBrandView;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetBrandPresenter extends BaseActivityPresenter<ISelectBrandView> {
    /**
     * Set once by the constructor; neither request method reads it.
     */
    private Context context;

    public GetBrandPresenter(Context context) {
        this.context = context;
    }


    public void getBrands() {
        apiServer.getBrandAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<List<DealerBean.DataBean>>())
                .onErrorResumeNext(new HttpResponseFunc<List<DealerBean.DataBean>>())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<List<DealerBean.DataBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An ApiException supplies its msg; any other error gets the fixed retry
                        // message.
                        if (e instanceof ApiException) {
                            getView().onGetBrandFailed(((ApiException) e).msg);
                        } else {
                            getView().onGetBrandFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(List<DealerBean.DataBean> dataBeans) {
                        // The list is passed on as received, with no null or empty check.
                        getView().onGetBrandsSuccess(dataBeans);

                    }
                });
    }

    public void getIndexBrands(int num) {
        // num is passed straight to getIndexBrand without any range check.
        apiServer.getIndexBrand(num)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<List<DealerBean.DataBean>>())
                .onErrorResumeNext(new HttpResponseFunc<List<DealerBean.DataBean>>())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<List<DealerBean.DataBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            getView().onGetBrandFailed(((ApiException) e).msg);
                        } else {
                            getView().onGetBrandFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(List<DealerBean.DataBean> dataBeans) {
                        // Shares the success callback with getBrands.
                        getView().onGetBrandsSuccess(dataBeans);

                    }
                });
    }

}
