/*
 * Fetches account and wallet details, binds or unbinds WeChat, and requests image and unbind
 * verification codes for the account-security view. Each public method builds the same chain: an
 * apiServer call on the IO scheduler, observed on the main thread, then a mapping step, an error
 * fallback and the view's DESTROY binding. The chain ends in one success or failure callback on
 * the view. When the failure is an ApiException, its msg goes to the view; any other Throwable
 * yields a fixed parse-failure retry text. The methods share only the inherited apiServer and
 * view, and nothing here enforces an order between calls.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseNewAction;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstEntity.AccountInfoBean;
import com.obsalor.xdpx.requst.requstEntity.WalletInfoBean;
import com.obsalor.xdpx.requst.requstparam.BindWeChatParam;
import com.obsalor.xdpx.requst.requstparam.GetCodeParam;
import com.obsalor.xdpx.view.view_interface.IAccountSecurityView;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountSecurityPresenter extends BaseActivityPresenter<IAccountSecurityView> {


    public AccountSecurityPresenter(Context context) {
        this.context = context;
    }

    /**
     * Loads the account profile. getView() is evaluated while the chain is built, so the view must
     * be attached before this runs.
     */
    public void getUserInfo() {
        apiServer.getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<AccountInfoBean>())
                .onErrorResumeNext(new HttpResponseFunc<AccountInfoBean>())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<AccountInfoBean>() {
                    // Completion does nothing, because the view is updated only from onNext or
                    // onError.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only an ApiException supplies a server message. Every other error gets
                        // the fixed retry text.
                        if (e instanceof ApiException) {
                            getView().onGetAccountInfoFailed(((ApiException) e).msg);
                        } else {
                            getView().onGetAccountInfoFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(AccountInfoBean result) {
                        getView().onGetAccountInfoSuccess(result);
                    }
                });
    }

    /**
     * Uses the same chain as getUserInfo, but for wallet data. The two requests are independent
     * and can finish in either order.
     */
    public void getWalletInfo() {
        apiServer.getWalletInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<WalletInfoBean>())
                .onErrorResumeNext(new HttpResponseFunc<WalletInfoBean>())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<WalletInfoBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            getView().onGetWalletInfoFailed(((ApiException) e).msg);
                        } else {
                            getView().onGetWalletInfoFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(WalletInfoBean result) {
                        getView().onGetWalletInfoSuccess(result);
                    }
                });
    }

    /**
     * ResponseNewAction maps the reply to a String. HttpResponseFunc is typed to String to match
     * it.
     */
    public void bindWeChat(BindWeChatParam param) {
        apiServer.bindWeChat(param)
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
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            getView().onBindWeChatFailed((((ApiException) e).msg));
                        } else {
                            getView().onBindWeChatFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(String result) {
                        // The String reply is dropped, so the view learns only that binding
                        // succeeded and receives no server payload.
                        getView().onBindWeChatSuccess();
                    }
                });
    }

    /**
     * Sends the unbind request with a GetCodeParam, the same parameter type that unbindWeChatCode
     * uses. As in bindWeChat, the String reply is discarded on success.
     */
    public void unBindWeChat(GetCodeParam param) {
        apiServer.unbindWeChat(param)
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
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            getView().onUnbindWeChatFailed(((ApiException) e).msg);
                        } else {
                            getView().onUnbindWeChatFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(String result) {
                        getView().onUnbindWeChatSuccess();
                    }
                });
    }

    /**
     * Requests an image code for the given path, and ResponseStringNewFunc maps the reply to a
     * String.
     */
    public void getimgcode(Context context, String path) {
        apiServer.getimgCode(path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<String>())
                .onErrorResumeNext(new HttpResponseFunc<String>())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                       if (e instanceof  ApiException)
                       {
                           getView().getimgcodeFaile(((ApiException) e).msg);
                       }
                       else
                       {
                           getView().getimgcodeFaile("数据解析失败，请稍后重试");
                       }
                    }

                    @Override
                    public void onNext(String result) {
                        // The mapped String goes unchanged to getimgcodeSuccess.
                        getView().getimgcodeSuccess(result);
                    }
                });

    }

    /**
     * Requests the code used for unbinding. Unlike bindWeChat, onNext passes on the String from
     * ResponseNewAction, and failures are reported through getcodeFaile.
     */
    public void unbindWeChatCode(Context context, GetCodeParam param) {
        apiServer.unbindWeChatCode(param)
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
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            getView().getcodeFaile(((ApiException) e).msg);
                        } else {
                            getView().getcodeFaile("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(String result) {
                        getView().getcodeSuccess(result);

                    }
                });

    }
}
