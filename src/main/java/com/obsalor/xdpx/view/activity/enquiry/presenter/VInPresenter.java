/*
 * Runs the network calls behind the VIN lookup screen. Each of the three methods calls apiServer
 * on the io scheduler and switches to the main thread. It parses the response with a Response*
 * function and passes errors to HttpResponseFunc. It is bound to the activity's DESTROY event, so
 * the subscription ends when the screen is destroyed. getVinData reports the VinData or an error,
 * and two exact server messages with code 501 open dedicated dialogs. getShareUrl hands the
 * UrlBean to the view and saves its six URLs with SPUtils, while clearVinTimes ignores the
 * outcome.
 */
package com.obsalor.xdpx.view.activity.enquiry.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.obsalor.xdpx.presenter.BaseActivityPresenter;
import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseNewAction;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstEntity.UrlBean;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.enquiry.view.IVinView;
import com.obsalor.xdpx.vin.VinData;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VInPresenter extends BaseActivityPresenter<IVinView> {
    //查询VIN数据
    public void getVinData(Context context, String vin){
        // Both onNext and onError dismiss this dialog and onCompleted does not, so any new path
        // that ends the call must dismiss it as well.
        mView.showLoadingDialog();
        apiServer.getVinData(vin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<VinData>())
                .onErrorResumeNext(new HttpResponseFunc<VinData>())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<VinData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoadingDialog();
                        // Any other error falls to the last branch, which passes e.getMessage() to
                        // loadFailed, and that message can be null.
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            // Code 501 is matched by exact message text. One text opens the share
                            // dialog and another opens the VIN error dialog. A 501 with any other
                            // message calls nothing more on the view once the loading dialog is
                            // dismissed.
                            if (TextUtils.equals("501", apiException.code)) {
                                if (TextUtils.equals("查询超过5次，请分享", apiException.msg)){
                                    mView.showShareDialog();
                                } else if (TextUtils.equals("查询不存在，请检查VIN号码是否正确", apiException.msg)){
                                    mView.showVinErrorDialog();
                                }
                            } else {
                                getView().loadFailed(apiException.msg);
                            }
                        } else {
                            getView().loadFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(VinData vinData) {
                        mView.dismissLoadingDialog();
                        getView().getVinData(vinData);
                    }
                });

    }
    //获取分享链接
    public void getShareUrl(Context context){
        apiServer.getUrls()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<UrlBean>())
                .onErrorResumeNext(new HttpResponseFunc<UrlBean>())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<UrlBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError (Throwable e) {
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            getView().getShareFail(apiException.msg);
                        } else {
                            getView().getShareFail(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(UrlBean urlBean) {
                        // A null bean or null data is reported as a failure, and the return skips
                        // the SPUtils writes below, which would otherwise dereference getData().
                        if (urlBean != null && urlBean.getData() != null){
                            getView().getShareSuccess(urlBean);
                        }else {
                            getView().getShareFail("网络请求错误");
                            return;
                        }
                        // These values are stored only after getShareSuccess has returned, so a
                        // handler that reads these keys from SPUtils during that call gets the
                        // previously stored values.
                        SPUtils.put("AUTOSELLER",urlBean.getData().getAUTOSELLER());
                        SPUtils.put("HELP",urlBean.getData().getHELP());
                        SPUtils.put("INDEX",urlBean.getData().getINDEX());
                        SPUtils.put("PLATFORM",urlBean.getData().getPLATFORM());
                        SPUtils.put("USERAGREEMENT",urlBean.getData().getUSERAGREEMENT());
                        SPUtils.put("VINQUERY",urlBean.getData().getVINQUERY());
                    }
                });
    }

    //清除VIN查询次数
    public void clearVinTimes(){
        // ResponseNewAction parses the response into a String, and every callback is empty, so
        // neither the result nor an error reaches the view.
        apiServer.clearVinTimes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc<String>())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError (Throwable e) {
                    }

                    @Override
                    public void onNext(String urlBean) {

                    }
                });
    }
}
