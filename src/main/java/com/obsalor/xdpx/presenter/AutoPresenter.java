/*
 * Fetches a filtered, sorted, paged list of AutoListBean.DataBean, plus two area lists (a
 * ProvinceData tree and a CityData hot list), and delivers them to an IAutoListView. Every method
 * builds the same RxJava chain. The request runs on the IO scheduler, ResponseStringNewFunc
 * unwraps the response on the main thread, and errors pass through HttpResponseFunc. A lifecycle
 * binding ends the stream at the fragment's DESTROY event. The two area requests share one failure
 * callback but report success through separate methods.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstEntity.AutoListBean;
import com.obsalor.xdpx.requst.requstEntity.CityData;
import com.obsalor.xdpx.requst.requstEntity.ProvinceData;
import com.obsalor.xdpx.view.activity.autoSeller.ResultEnum;
import com.obsalor.xdpx.view.view_interface.IAutoListView;
import com.trello.rxlifecycle.FragmentEvent;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AutoPresenter extends BaseFragmentPresenter<IAutoListView> {
    /**
     * Set once in the constructor; the request methods here reach the view through getView()
     * rather than through this field.
     */
    private Context context;

    public AutoPresenter(Context context) {
        this.context = context;
    }

    /**
     * All arguments, including resultEnum, are passed straight to apiServer.getAutoPage in the
     * same order. Nothing is checked here, so empty prices, a zero brand id or an odd sort value
     * go on unchanged.
     */
    public void getAutoPage(int pageIndex, int pageSize, String sortField, String sortOrder, String minPrice, int autoBrandId, String maxPrice, String cityCode, String provinceCode, String keyWord, ResultEnum resultEnum) {
        apiServer.getAutoPage(pageIndex, pageSize, sortField, sortOrder, minPrice, autoBrandId, maxPrice, cityCode, provinceCode, keyWord, resultEnum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<AutoListBean.DataBean>())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().<AutoListBean.DataBean>bindEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<AutoListBean.DataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            // An ApiException supplies its own msg; any other error becomes a
                            // fixed retry text.
                            getView().getAutoFailed(((ApiException) e).msg);

                        } else {
                            getView().getAutoFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(AutoListBean.DataBean dataBean) {
                        getView().getAutoSuccess(dataBean);
                    }
                });
    }

    public void getCityList() {
        // Loads the whole area tree as a list of ProvinceData; the list reaches getCityListSuccess
        // unchanged.
        apiServer.area_merchant_treeold()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<List<ProvinceData>>())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().<List<ProvinceData>>bindEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<List<ProvinceData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            getView().getCityListFailed(((ApiException) e).msg);

                        } else {
                            getView().getCityListFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(List<ProvinceData> dataBeanList) {
                        getView().getCityListSuccess(dataBeanList);
                    }
                });
    }

    public void gethotCityList() {
        apiServer.area_hotlist()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<List<CityData>>())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().<List<CityData>>bindEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<List<CityData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            // Hot-city failures use getCityListFailed, the same callback as the
                            // full tree, so the view cannot tell which of the two requests failed.
                            getView().getCityListFailed(((ApiException) e).msg);

                        } else {
                            getView().getCityListFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(List<CityData> dataBeanList) {
                        // Success uses its own getHotlistSuccess, with CityData items rather than
                        // ProvinceData.
                        getView().getHotlistSuccess(dataBeanList);
                    }
                });
    }
}
