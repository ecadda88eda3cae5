/*
 * Backs the inventory-sending screen with three separate operations: generating an inventory from
 * an EnquiryPreciseParam, fetching one of the user's own enquiries by id, and getting the device
 * location through LocationUtil. The two network calls share one RxJava shape. The request runs on
 * the IO thread, mapping and callbacks run on the main thread, and the stream is bound to the
 * activity's DESTROY event. The location call relies on LocationUtil's callback instead. None of
 * the methods touch shared state, so they can be called in any order.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstEntity.LocationBean;
import com.obsalor.xdpx.utils.LocationUtil;
import com.obsalor.xdpx.view.activity.enquiry.bean.EnquiryDetailData;
import com.obsalor.xdpx.view.activity.enquiry.bean.EnquiryMyDetailData;
import com.obsalor.xdpx.view.activity.enquiry.param.EnquiryPreciseParam;
import com.obsalor.xdpx.view.view_interface.ISendInventoryView;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SendInventoryPresenter extends BaseActivityPresenter<ISendInventoryView> {

    /**
     * 获取库存
     * @param context
     * @param autoInventoryParam
     */
    public void generateInventory(Context context, EnquiryPreciseParam autoInventoryParam){
        // The reply is converted to EnquiryDetailData and handed whole to generateSuccess, with no
        // null check first.
        apiServer.GenerateInventory( autoInventoryParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<EnquiryDetailData>())
                .onErrorResumeNext(new HttpResponseFunc<EnquiryDetailData>())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<EnquiryDetailData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An ApiException supplies its own message; any other failure is shown as
                        // a fixed parse-failure text.
                        if (e instanceof ApiException){
                            getView().generateFailed(((ApiException)e).msg);
                        }else {
                            getView().generateFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(EnquiryDetailData enquiryDetailData) {
                        getView().generateSuccess(enquiryDetailData);
                    }
                });
    }


    /**
     * 获取地理位置
     * @param context
     */
    public void initLocation(final Context context) {
        // This call is not bound to the activity lifecycle. getView() is looked up when
        // LocationUtil delivers a LocationBean, not when initLocation is called.
        LocationUtil.initLocation( new LocationUtil.LocationCallBack() {
            @Override
            public void getLocation(LocationBean locationBean) {
                getView().getLocation(locationBean);
            }
        });
    }

    /**
     * 根据id查看我的询价详情
     * @param context
     * @param id
     */
    public void enquiry_detail_my(Context context, int id) {
        // The id is sent as given, and the reply is converted to EnquiryMyDetailData before
        // getMyEnquiryDetail receives it.
        apiServer.my_enquiry_detail(id)
                 .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<EnquiryMyDetailData>())
                .onErrorResumeNext(new HttpResponseFunc<EnquiryMyDetailData>())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<EnquiryMyDetailData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException){
                            getView().loadFailed(((ApiException) e).msg);
                        }else {
                            // Unlike the other error branches, a non-API failure passes the
                            // throwable's own message, which can be null, to loadFailed.
                            getView().loadFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(EnquiryMyDetailData enquiryDetailMy) {
                        getView().getMyEnquiryDetail(enquiryDetailMy);
                    }
                });
    }
}
