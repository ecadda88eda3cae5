/*
 * Drives the change of a bound mobile number through three independent server calls: fetching an
 * image verification code, requesting a phone verification code, and submitting the new number.
 * Each method builds its own RxJava chain from the IO scheduler to the main thread. Each reports
 * to its own pair of IModifyMobileView callbacks, so the view can react to each step separately.
 * No state is kept between the calls, and the presenter itself enforces no order among them.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseNewAction;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstparam.GetCodeParam;
import com.obsalor.xdpx.requst.requstparam.ModifyMobileParam;
import com.obsalor.xdpx.view.view_interface.IModifyMobileView;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 修改 绑定手机号码 PRESENTER
 */
public class ModifyMobilePresenter extends BaseActivityPresenter<IModifyMobileView> {


    /**
     * Stores the given context in the inherited context field; none of the methods shown here read
     * it.
     */
    public ModifyMobilePresenter(Context mContext) {
        this.context = mContext;
    }


    /**
     * 图形验证码获取
     *
     * @param mContext
     * @param randomKey
     */
    public void getimgcode(Context mContext, String randomKey) {
        // randomKey is passed unchanged to getimgCode. The response is mapped by
        // ResponseStringNewFunc<String> to a String, which onNext forwards untouched to
        // getimgcodeSuccess.
        apiServer.getimgCode(randomKey).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<String>())
                .onErrorResumeNext(new HttpResponseFunc<String>())
                .compose(getView().<String>bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // ApiException messages are shown as sent; any other error falls back to
                        // the generic parse-failure text.
                        if (e instanceof ApiException) {
                            getView().getimgcodeFaile(((ApiException) e).msg);
                        } else {
                            getView().getimgcodeFaile("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(String base64Image) {
                        getView().getimgcodeSuccess(base64Image);
                    }
                });
    }


    /**
     * 获取手机验证码
     *
     * @param getCodeParam
     */
    public void getModifyMobileCode(GetCodeParam getCodeParam) {
        // Unlike getimgcode, this call maps with ResponseNewAction and discards the success value,
        // calling only onGetCodeSuccess.
        apiServer.getCodeForRegisModify(getCodeParam).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc<String>())
                .compose(getView().<String>bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            getView().onGetCodeFailed(((ApiException) e).msg);
                        } else {
                            getView().onGetCodeFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        getView().onGetCodeSuccess();
                    }
                });
    }

    /**
     * 修改绑定手机号
     *
     * @param modifyMobileParam
     */
    public void modifyMobile(ModifyMobileParam modifyMobileParam) {
        // Same chain shape as getModifyMobileCode, with a ModifyMobileParam as the body, reporting
        // through onModifyMobileSuccess and onModifyMobileFailed.
        apiServer.modifyMobile(modifyMobileParam).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc<String>())
                .compose(getView().<String>bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure text follows the same rule as the other calls: ApiException.msg
                        // when available, otherwise the generic message.
                        if (e instanceof ApiException) {
                            getView().onModifyMobileFailed(((ApiException) e).msg);
                        } else {
                            getView().onModifyMobileFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        getView().onModifyMobileSuccess();
                    }
                });
    }




}
