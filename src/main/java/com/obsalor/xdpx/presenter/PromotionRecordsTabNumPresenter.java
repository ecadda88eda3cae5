/*
 * Fetches the per-status record counts for the promotion-records tabs in one request and passes
 * either the result or an error message to the view. It takes no arguments and keeps no state, so
 * calling it again simply refetches.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstEntity.PromotionTabNumBean;
import com.obsalor.xdpx.view.view_interface.IPromotionRecordsActView;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 说明：获取记录个状态条目数
 */
public class PromotionRecordsTabNumPresenter extends BaseActivityPresenter<IPromotionRecordsActView>{

    public PromotionRecordsTabNumPresenter(Context context) {
        super.context = context;
    }

    public void getPromotionRecordTabNum(){
        // Runs on io, maps the wrapped reply to a PromotionTabNumBean on the main thread, and is
        // unsubscribed on the activity's DESTROY event.
        apiServer.getPromotionTabNum()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<PromotionTabNumBean>())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))

                .subscribe(new Subscriber<PromotionTabNumBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Server errors pass their own message through; other failures use the
                        // fixed parse-failure text.
                        if (e instanceof ApiException) {
                            getView().onGetPromotionTabNumFailed(((ApiException) e).msg);
                        } else {
                            getView().onGetPromotionTabNumFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(PromotionTabNumBean tabNumBean) {
                        getView().onGetPromotionTabNumSuccess(tabNumBean);
                    }
                });
    }
}
