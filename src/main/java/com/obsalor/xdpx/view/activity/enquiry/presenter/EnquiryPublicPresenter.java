/*
 * Serves an enquiry-publishing fragment: it submits or edits quick and precise enquiries, starts a
 * location lookup, and loads expiration-time options and enquiry categories. Network calls share
 * one RxJava chain: the io scheduler for the request, the main thread for mapping and callbacks,
 * HttpResponseFunc for error recovery, and the view's bindEvent tied to FragmentEvent.DESTROY.
 * Every network failure lands in loadFailed. The four submit and edit methods also broadcast an
 * enquiryFinish event on the default EventBus, so other components can react without holding a
 * reference to this presenter.
 */
package com.obsalor.xdpx.view.activity.enquiry.presenter;

import android.content.Context;

import com.obsalor.xdpx.event.MessageEventBus;
import com.obsalor.xdpx.presenter.BaseFragmentPresenter;
import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseNewAction;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstEntity.LocationBean;
import com.obsalor.xdpx.utils.CollectionUtils;
import com.obsalor.xdpx.utils.LocationUtil;
import com.obsalor.xdpx.view.activity.enquiry.bean.AllTimeBean;
import com.obsalor.xdpx.view.activity.enquiry.bean.BasicTimeIntervalType;
import com.obsalor.xdpx.view.activity.enquiry.bean.ClassifyBody;
import com.obsalor.xdpx.view.activity.enquiry.param.EnquiryFastParam;
import com.obsalor.xdpx.view.activity.enquiry.param.EnquiryPreciseParam;
import com.obsalor.xdpx.view.activity.enquiry.view.IBaseView;
import com.trello.rxlifecycle.FragmentEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EnquiryPublicPresenter extends BaseFragmentPresenter<IBaseView> {

    /**
     * 发布快速询价
     */
    public void enquiry_fast(Context context, EnquiryFastParam fastParam) {
        apiServer.enquiry_fast(fastParam).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                map(new ResponseNewAction()).
                onErrorResumeNext(new HttpResponseFunc()).
                compose(getView().bindEvent(FragmentEvent.DESTROY)).subscribe(new Subscriber<String>() {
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
            public void onNext(String s) {
                // The event is posted before getData, so EventBus subscribers hear of the change
                // before this fragment's view handles the result. All four submit and edit methods
                // post the same enquiryFinish string, so a subscriber cannot tell a new enquiry
                // from an edit.
                EventBus.getDefault().post(new MessageEventBus("enquiryFinish"));
                getView().getData(s);
            }
        });

    }

    /**
     * 修改快速询价
     */
    public void modify_fast(Context context, EnquiryFastParam param) {
        // Edits an existing quick enquiry and, apart from the endpoint, behaves exactly like
        // enquiry_fast, including the event post and the getData callback.
        apiServer.modify_fast(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new ResponseNewAction()).onErrorResumeNext(new HttpResponseFunc()).compose(getView().bindEvent(FragmentEvent.DESTROY)).subscribe(new Subscriber<String>() {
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
            public void onNext(String s) {
                EventBus.getDefault().post(new MessageEventBus("enquiryFinish"));
                getView().getData(s);
            }
        });

    }

    /**
     * 发布精确询价
     */
    public void enquiry_jingque(Context context, EnquiryPreciseParam param) {
        // Publishes a precise enquiry from EnquiryPreciseParam, with outcome handling that matches
        // the quick variants.
        apiServer.enquiry_jingque(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new ResponseNewAction()).onErrorResumeNext(new HttpResponseFunc()).compose(getView().bindEvent(FragmentEvent.DESTROY)).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ApiException) {
                    getView().loadFailed(((ApiException) e).msg);
                } else {
                    getView().loadFailed( e.getMessage());
                }
            }

            @Override
            public void onNext(String s) {
                EventBus.getDefault().post(new MessageEventBus("enquiryFinish"));
                getView().getData(s);
            }
        });
    }

    /**
     * 修改精确询价
     */
    public void modify_jingque(Context context, EnquiryPreciseParam param) {
        apiServer.modify_jingque(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new ResponseNewAction()).onErrorResumeNext(new HttpResponseFunc()).compose(getView().bindEvent(FragmentEvent.DESTROY)).subscribe(new Subscriber<String>() {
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
            public void onNext(String s) {
                EventBus.getDefault().post(new MessageEventBus("enquiryFinish"));
                getView().getData(s);
            }
        });

    }

    /**
     * 初始化定位
     */
    public void initLocation() {

        // This method uses no Rx chain and no lifecycle binding: whenever LocationUtil invokes
        // getLocation, the LocationBean goes straight to the view.
        LocationUtil.initLocation(new LocationUtil.LocationCallBack() {
            @Override
            public void getLocation(LocationBean location) {
                getView().getLocation(location);
            }
        });
    }

    /**
     * 获取时间间隔
     */
    public void getIntervalTime(Context mActivity) {
        // name() sends the enum constant's identifier as the interval type, so renaming
        // ENQUIRY_EXPIRATION_TIME changes the value the server receives.
        apiServer.getIntervalTime(BasicTimeIntervalType.ENQUIRY_EXPIRATION_TIME.name()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new ResponseStringNewFunc<List<AllTimeBean>>()).onErrorResumeNext(new HttpResponseFunc()).compose(getView().bindEvent(FragmentEvent.DESTROY)).subscribe(new Subscriber<List<AllTimeBean>>() {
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
            public void onNext(List<AllTimeBean> allTimeBeens) {
                // A null or empty list is dropped without notice: the view gets neither showTime
                // nor loadFailed, so no callback fires at all.
                if (!CollectionUtils.isNullOrEmpty(allTimeBeens)) {
                    getView().showTime(allTimeBeens);
                }
            }
        });
    }

    /**
     * 获取询价分类
     */
    public void getClassify() {
        // Requests categories with the fixed type ENQUIRY and maps them to
        // ClassifyBody.ClassifyData entries; as with the time list, a null or empty result
        // produces no view call.
        apiServer.getClassify("ENQUIRY").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new ResponseStringNewFunc<List<ClassifyBody.ClassifyData>>()).onErrorResumeNext(new HttpResponseFunc()).compose(getView().bindEvent(FragmentEvent.DESTROY)).subscribe(new Subscriber<List<ClassifyBody.ClassifyData>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ApiException) {
                    getView().loadFailed(((ApiException) e).msg);
                } else {
                    getView().loadFailed( e.getMessage());
                }
            }

            @Override
            public void onNext(List<ClassifyBody.ClassifyData> classifyBodies) {
                if (!CollectionUtils.isNullOrEmpty(classifyBodies)) {
                    getView().showClassifyList(classifyBodies);
                }
            }
        });
    }
}
