/*
 * Makes the two network calls of the add-address screen and reports each result to the attached
 * IAddNewAddressView. Both follow the same chain: run on the io scheduler, deliver on the main
 * thread, unwrap the response, map errors through HttpResponseFunc, and end when the activity
 * reaches STOP. On failure the view gets an ApiException's msg, or else the throwable's message.
 * Both calls report through the same loadFailed, so the view cannot tell which one failed.
 */
package com.obsalor.xdpx.view.activity.address;

import android.content.Context;

import com.obsalor.xdpx.presenter.BaseActivityPresenter;
import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseNewAction;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstEntity.AddressData;
import com.obsalor.xdpx.requst.requstEntity.ProvinceData;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddNewAddressPresenter extends BaseActivityPresenter<IAddNewAddressView> {

    /**
     * 保存收货地址
     */
    public void address_save(Context context, AddressData address) {
        // The address goes to the server as built by the activity, including its region ids and
        // default flag.
        apiServer.address_save(address)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().bindEvent(ActivityEvent.STOP))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Server-side errors carry a display message in msg; any other throwable
                        // falls back to getMessage.
                        if (e instanceof ApiException) {
                            getView().loadFailed(((ApiException) e).msg);
                        } else {
                            getView().loadFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String book) {
                        getView().saveSuccess(book);
                    }
                });
    }

    /**
     * 获取城市列表
     */
    public void area_all_three(Context context) {
        // Returns the whole province tree in one response, with cities and regions nested, and
        // passes it to getProvinceList.
        apiServer.getCityList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
           .map(new ResponseStringNewFunc<List<ProvinceData>>())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().bindEvent(ActivityEvent.STOP))
                .subscribe(new Subscriber<List<ProvinceData>>() {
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
                    public void onNext(List<ProvinceData> data) {
                        getView().getProvinceList(data);
                    }
                });
    }
}
