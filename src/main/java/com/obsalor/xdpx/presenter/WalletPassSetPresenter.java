/*
 * Drives the pay-password screens: fetching an image code for a phone number, requesting a code
 * before the password is set, setting the password, and changing it. Every method runs its API
 * call on the IO scheduler, switches to the main thread, maps the response, routes errors through
 * HttpResponseFunc, and unbinds on the view's DESTROY event. Failures show the ApiException
 * message when there is one and otherwise a fixed retry message. Setting and changing the password
 * report through the same pair of view callbacks.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseNewAction;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstparam.SetPayPwdParam;
import com.obsalor.xdpx.requst.requstparam.UpdatePayPwdParam;
import com.obsalor.xdpx.view.view_interface.IWalletPassSetView;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 设置零钱密码
 *
 */
public class WalletPassSetPresenter extends BaseActivityPresenter<IWalletPassSetView> {
    public void getimgcode(Context context,String phone)
    {

        // bindEvent is read from getView() while the chain is assembled, so the view must be
        // attached before this runs. This is the only method here whose mapped String is passed on
        // to the view, through getimgcodeSuccess.
        apiServer.getimgCode(phone).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                map(new ResponseStringNewFunc<String>()). onErrorResumeNext(new HttpResponseFunc()).
                compose(getView().bindEvent(ActivityEvent.DESTROY)).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ApiException)
                {
                    getView().getimgcodeFaile(((ApiException)e).msg);

                }else {
                    // Any error that is not an ApiException is replaced with the fixed retry
                    // message, so its own text never reaches the view.
                    getView().getimgcodeFaile("数据解析失败，请稍后重试");

                }
            }

            @Override
            public void onNext(String s) {

                getView().getimgcodeSuccess(s);

            }
        });
    }




    public void getCodeForSetPayPwd(Context context) {
        // ResponseNewAction yields a String that onNext drops. The view only learns whether the
        // code request succeeded.
        apiServer.getCodeForSetPayPwd().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                map(new ResponseNewAction()). onErrorResumeNext(new HttpResponseFunc()).
                compose(getView().bindEvent(ActivityEvent.DESTROY)).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Same rule as the other methods, in conditional form: ApiException gives its msg,
                // anything else gives the fixed retry message.
                getView().onGetCodeFailed(e instanceof ApiException?((ApiException)e).msg:"数据解析失败，请稍后重试");
            }

            @Override
            public void onNext(String s) {
                getView().onGetCodeSuccess();

            }
        });

    }

    public void setPayPwd(Context context,SetPayPwdParam param) {
        // The SetPayPwdParam is sent as given. Success carries no data back to the view.
        apiServer.setPayPwd(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                map(new ResponseNewAction()). onErrorResumeNext(new HttpResponseFunc()).
                compose(getView().bindEvent(ActivityEvent.DESTROY)).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ApiException)
                {
                    getView().onSetPayPwdFailed(((ApiException)e).msg);

                }else
                {
                    getView().onSetPayPwdFailed("数据解析失败，请稍后重试");

                }

            }

            @Override
            public void onNext(String s) {
                getView().onSetPayPwdSuccess();

            }
        });

    }


    /**
     * 修改支付密码
     */
    public void supdatePayPwd(Context context, UpdatePayPwdParam param) {
        // Reports through onSetPayPwdSuccess and onSetPayPwdFailed, the same callbacks as
        // setPayPwd, so a view serving both flows gets identical signals from either.
        apiServer.updatePayPwd(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                map(new ResponseNewAction()). onErrorResumeNext(new HttpResponseFunc()).
                compose(getView().bindEvent(ActivityEvent.DESTROY)).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ApiException)
                {
                    getView().onSetPayPwdFailed(((ApiException)e).msg);

                }else
                {
                    getView().onSetPayPwdFailed("数据解析失败，请稍后重试");

                }

            }

            @Override
            public void onNext(String s) {
                getView().onSetPayPwdSuccess();

            }
        });
    }




}
