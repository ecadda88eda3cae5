/*
 * Requests top-up payment data from the server and passes each outcome to the attached ITopUpView.
 * Both methods build the same RxJava chain. The call runs on the IO scheduler and results are
 * delivered on the Android main thread. The response is mapped to the expected type and errors
 * pass through HttpResponseFunc. The subscription is tied to the view's DESTROY event, so no
 * callback arrives after the activity ends.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseNewAction;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstEntity.PayInfoBean;
import com.obsalor.xdpx.requst.requstparam.GetTopUpTradeInfoParam;
import com.obsalor.xdpx.view.view_interface.ITopUpView;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TopUpPresenter extends BaseActivityPresenter<ITopUpView> {
    /**
     * Stores the context in the field inherited from BaseActivityPresenter.
     */
    public TopUpPresenter(Context context) {
        this.context = context;
    }

    public void getTopUpTradeInfo(GetTopUpTradeInfoParam param) {
        // getView() is called while the chain is built, so a view must already be attached.
        // Because observeOn comes before map, the mapping runs on the main thread, not the IO
        // thread.
        apiServer.getTopUpTradeInfo(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                map(new ResponseStringNewFunc<PayInfoBean>()).onErrorResumeNext(new HttpResponseFunc()).
                compose(getView().bindEvent(ActivityEvent.DESTROY)).subscribe(new Subscriber<PayInfoBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // An ApiException contributes its msg field. Any other error passes the
                // Throwable's own message, which is null when none was set.
                getView().onGetTopUpFailed(e instanceof ApiException ? ((ApiException) e).msg : e.getMessage());
            }

            @Override
            public void onNext(PayInfoBean payInfoBean) {
                getView().onGetTopUpInfoSuccess(payInfoBean);
            }
        });
    }

    public void test(int amount) {
        // ResponseNewAction replaces the typed mapper here. onNext ignores the String it emits, so
        // the view is told of success without any data.
        apiServer.test(amount).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                map(new ResponseNewAction()).onErrorResumeNext(new HttpResponseFunc()).
                compose(getView().bindEvent(ActivityEvent.DESTROY)).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                getView().onTestFailed(e instanceof ApiException ? ((ApiException) e).msg : e.getMessage());
            }

            @Override
            public void onNext(String s) {
                getView().onTestSuccess();
            }
        });
    }
}
