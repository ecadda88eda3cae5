/*
 * Loads pages of VIN history and deletes history entries through apiServer, reporting to an
 * IVinHistoryView. Both calls use the io-to-main-thread chain bound to ActivityEvent.STOP. On
 * error, loadFailed shows ApiException.msg or else the throwable's message.
 */
package com.obsalor.xdpx.view.activity.enquiry.presenter;

import android.content.Context;

import com.obsalor.xdpx.presenter.BaseActivityPresenter;
import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseNewAction;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstparam.IdParam;
import com.obsalor.xdpx.view.activity.enquiry.view.IVinHistoryView;
import com.obsalor.xdpx.vin.VinHistoryData;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VInHistoryPresenter extends BaseActivityPresenter<IVinHistoryView> {

    /**
     * page, pageSize and isAuto are forwarded unchanged, and the parsed VinHistoryData goes to
     * getVinHistoryData.
     */
    public void vin_history(Context context, int page, int pageSize, int isAuto) {
        apiServer.vin_history(page, pageSize, isAuto).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<VinHistoryData>())
                .onErrorResumeNext(new HttpResponseFunc<VinHistoryData>())
                .compose(
                        this.<VinHistoryData>getView().
                                bindEvent(ActivityEvent.STOP))
                .subscribe(new Subscriber<VinHistoryData>() {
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
                    public void onNext(VinHistoryData result) {
                        getView().getVinHistoryData(result);
                    }
                });
    }

    /**
     * Only id is sent to the server; position stays local and is handed back with the result. For
     * example, deleting id 42 shown at position 3 sends IdParam("42") and then calls the view's
     * vin_delete(result, 3).
     */
    public void vin_delete(Context context, int id, final int position) {
        // Concatenating with an empty string turns the int into its decimal text, as IdParam takes
        // a String.
        apiServer.vin_delete(new IdParam("" + id)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc<String>())
                .compose(
                        this.<String>getView().
                                bindEvent(ActivityEvent.STOP))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed delete reaches the same loadFailed callback as a failed history
                        // load, and the position is not passed along with it.
                        if (e instanceof ApiException) {
                            getView().loadFailed(((ApiException) e).msg);
                        } else {
                            getView().loadFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String result) {
                        // result is the String that ResponseNewAction produced from the delete
                        // response.
                        getView().vin_delete(result, position);
                    }
                });
    }
}
