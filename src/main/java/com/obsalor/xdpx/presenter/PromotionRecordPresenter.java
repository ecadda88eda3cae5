/*
 * Loads one page of promotion records filtered by status and hands it to a fragment view. The
 * request runs on the io scheduler, is unwrapped into a PromotionRecordBean on the main thread,
 * and is unsubscribed when the fragment is destroyed.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstEntity.PromotionRecordBean;
import com.obsalor.xdpx.view.view_interface.IPromotionRecordsView;
import com.trello.rxlifecycle.FragmentEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 说明：车惠记录页
 */
public class PromotionRecordPresenter extends BaseFragmentPresenter<IPromotionRecordsView> {

    public PromotionRecordPresenter(Context context) {
        super.context = context;
    }

    /**
     * 根据状态获取分页车惠记录
     * @param page
     * @param size
     * @param status
     */
    public void getPromotionRecordsPage(int page,int size,String status){
        // page, size and status go to the API as given; no paging state is kept here, so the
        // caller tracks which page to request next.
        apiServer.getPromotionRecordsPage(page,size,status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<PromotionRecordBean>())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().bindEvent(FragmentEvent.DESTROY))

                .subscribe(new Subscriber<PromotionRecordBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A server ApiException shows its own message; any other error shows the
                        // fixed parse-failure text.
                        if (e instanceof ApiException) {
                            getView().onGetPromotionRecordsFailed(((ApiException) e).msg);
                        } else {
                            getView().onGetPromotionRecordsFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(PromotionRecordBean promotionRecordsPage) {
                        // The page object is passed on exactly as received.
                        getView().onGetPromotionRecordsSuccess(promotionRecordsPage);
                    }
                });
    }


}
