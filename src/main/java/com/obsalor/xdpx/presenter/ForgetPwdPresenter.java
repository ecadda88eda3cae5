/*
 * Handles password recovery and password change for IForgetPwdView through three independent API
 * calls: sending a verification code, fetching an image code for a phone number, and submitting
 * the new password. Each call follows the same RxJava shape. The request runs on io, and the
 * response is mapped and delivered on the main thread. Errors are routed through HttpResponseFunc,
 * and the stream is composed with the view's DESTROY transformer. Each success or failure goes to
 * a matching method on the view. The methods keep no shared request state, so the view decides the
 * order in which they are called.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseNewAction;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstEntity.DataBean;
import com.obsalor.xdpx.requst.requstparam.GetCodeParam;
import com.obsalor.xdpx.requst.requstparam.ModifyPwdParam;
import com.obsalor.xdpx.view.view_interface.IForgetPwdView;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 用于忘记密码和修改密码
 */

public class ForgetPwdPresenter extends BaseActivityPresenter<IForgetPwdView> {

    private Context context;

    public ForgetPwdPresenter(Context context) {
        this.context = context;
    }

    /**
     * Only a success signal is passed on here. The String produced by ResponseNewAction is
     * discarded, and failures go to getCodeFailed.
     */
    public void getCode(GetCodeParam param) {
        apiServer.getForgetPwdCode(param)
                .subscribeOn(Schedulers.io())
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
                        // Server-side failures arrive as ApiException with a readable msg. Any
                        // other error gets the same fixed fallback text used by all three calls in
                        // this class.
                        if (e instanceof ApiException) {
                            getView().getCodeFailed(((ApiException) e).msg);
                        } else {
                            getView().getCodeFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        getView().getCodeSuccess();
                    }
                });
    }

    /**
     * Unlike getCode, this call maps with ResponseStringNewFunc<String> and forwards the resulting
     * String to getimgcodeSuccess. The content of that string comes from the server response.
     */
    public void getimgcode(Context context, String phone){
        apiServer.getimgCode(phone)
                .subscribeOn(Schedulers.io())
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
                        // The failure path matches getCode: the ApiException msg is used when
                        // present, otherwise the fixed fallback text.
                        if (e instanceof ApiException) {
                            getView().getimgcodeFaile(((ApiException) e).msg);
                        } else {
                            getView().getimgcodeFaile("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(String imgCode) {
                        getView().getimgcodeSuccess(imgCode);
                    }
                });
    }

    /**
     * The response is parsed into a DataBean. modifyPwdSuccess takes no argument, so the parsed
     * data goes no further than this subscriber.
     */
    public void modifyPwd(ModifyPwdParam param){
        apiServer.modifyPwd(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<DataBean>())
                .onErrorResumeNext(new HttpResponseFunc<DataBean>())
                .compose(getView().<DataBean>bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<DataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A rejected change reports the server's msg, and anything else falls back
                        // to the fixed text. The view sees the same two-way split as in the other
                        // calls.
                        if (e instanceof ApiException) {
                            getView().modifyPwdFailed(((ApiException) e).msg);
                        } else {
                            getView().modifyPwdFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(DataBean dataBean) {
                        getView().modifyPwdSuccess();

                    }
                });
    }

}
