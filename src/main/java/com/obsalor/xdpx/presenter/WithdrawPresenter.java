/*
 * Handles the withdrawal flow against the server: binding a ZhiFuBao account, submitting a
 * withdrawal request, verifying the wallet password, and checking sales-staff permission. Each
 * method runs its call on the IO scheduler, maps the response on the main thread, routes errors
 * through HttpResponseFunc, and ends with the view's DESTROY event. The three action calls ignore
 * the mapped String and only report success. The permission check passes the server's Boolean on
 * to the view. Failures carry the ApiException message or, for any other error, a fixed retry
 * message.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseNewAction;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstparam.BindZhiFuBaoParam;
import com.obsalor.xdpx.requst.requstparam.PaypassParam;
import com.obsalor.xdpx.requst.requstparam.SubmitWithdrawApplyParam;
import com.obsalor.xdpx.view.view_interface.IWithdrawView;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WithdrawPresenter extends BaseActivityPresenter<IWithdrawView> {
    /**
     * Stores the context in the field inherited from BaseActivityPresenter.
     */
    public WithdrawPresenter(Context context) {
        this.context = context;
    }

    /**
     * 绑定支付宝号
     */
    public void bindZhiFuBao(BindZhiFuBaoParam param) {
        // getView() must be attached when this runs, since bindEvent is obtained from it while the
        // chain is built.
        apiServer.bindZhiFuBao(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                map(new ResponseNewAction()).onErrorResumeNext(new HttpResponseFunc()).
                compose(getView().bindEvent(ActivityEvent.DESTROY)).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ApiException) {
                    getView().onBindZhiFuBaoFailed(((ApiException) e).msg);
                } else {
                    getView().onBindZhiFuBaoFailed("数据解析失败，请稍后重试");

                }
            }

            @Override
            public void onNext(String s) {
                getView().onBindZhiFuBaoSuccess();
            }
        });
    }


    /**
     * 提交提现申请
     */
    public void applyWithdraw(SubmitWithdrawApplyParam param) {
        // Only success or failure is reported. The String emitted by ResponseNewAction is dropped
        // in onNext.
        apiServer.submitWithdrawApply(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                map(new ResponseNewAction()).onErrorResumeNext(new HttpResponseFunc()).
                compose(getView().bindEvent(ActivityEvent.DESTROY)).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ApiException) {
                    getView().onSubmitWithdrawApplyFailed(((ApiException) e).msg);
                } else {
                    getView().onSubmitWithdrawApplyFailed("数据解析失败，请稍后重试");

                }
            }

            @Override
            public void onNext(String s) {
                getView().onSubmitWithdrawApplySuccess();
            }
        });
    }

    /**
     * 校验零钱密码
     */
    public void checkpass(PaypassParam param) {

        // Failure goes to onCheckpass with a message, and success goes to onCheckpassSuccess with
        // none.
        apiServer.checkpass(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                map(new ResponseNewAction()).onErrorResumeNext(new HttpResponseFunc()).
                compose(getView().bindEvent(ActivityEvent.DESTROY)).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ApiException) {
                    getView().onCheckpass(((ApiException) e).msg);
                } else {
                    getView().onCheckpass("数据解析失败，请稍后重试");

                }
            }

            @Override
            public void onNext(String s) {
                getView().onCheckpassSuccess();
            }
        });
    }

    /**
     * 校验销售人员权限
     *
     */
    public void getCheckSale() {

        // ResponseStringNewFunc<Boolean> turns the response into the permission flag, which onNext
        // forwards unchanged to oncheckSale.
        apiServer.checkSale().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                map(new ResponseStringNewFunc<Boolean>()).onErrorResumeNext(new HttpResponseFunc()).
                compose(getView().bindEvent(ActivityEvent.DESTROY)).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Failures are reported through onCheckpass, the same callback checkpass uses for
                // its errors, with the same ApiException-or-fixed-message rule.
                if (e instanceof ApiException) {
                    getView().onCheckpass(((ApiException) e).msg);
                } else {
                    getView().onCheckpass("数据解析失败，请稍后重试");

                }
            }

            @Override
            public void onNext(Boolean b) {
                getView().oncheckSale(b);
            }
        });
    }

}
