/*
 * Fetches the home screen's data from apiServer (banners, inquiry data, news pages, system
 * notifications, the province/city tree, hot cities and search suggestions) and hands each result
 * or failure message to the attached IHomeView. Every request uses the same chain: the call runs
 * on the IO scheduler, delivery switches to the main thread, ResponseStringNewFunc converts the
 * raw response, HttpResponseFunc handles errors, and the subscription is bound to the fragment's
 * DESTROY event. Only the hot-city lookup keeps state beyond a single request, caching the
 * server's list in ACache for a day.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.obsalor.xdpx.App;
import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstEntity.AutoListBean;
import com.obsalor.xdpx.requst.requstEntity.CityData;
import com.obsalor.xdpx.requst.requstEntity.HomeBannerBean;
import com.obsalor.xdpx.requst.requstEntity.HomeInquiryBean;
import com.obsalor.xdpx.requst.requstEntity.HomeNewsBean;
import com.obsalor.xdpx.requst.requstEntity.NotificationBean;
import com.obsalor.xdpx.requst.requstEntity.ProvinceData;
import com.obsalor.xdpx.requst.requstparam.BannerLiseParam;
import com.obsalor.xdpx.utils.ACache;
import com.obsalor.xdpx.utils.CollectionUtils;
import com.obsalor.xdpx.utils.JsonUtils;
import com.obsalor.xdpx.view.view_interface.IHomeView;
import com.trello.rxlifecycle.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Each public method starts its own request and nothing de-duplicates them, so calling one twice
 * produces two view callbacks.
 */
public class HomePresenter extends BaseFragmentPresenter<IHomeView> {

    /**
     * Keeps the caller's context in the inherited context field; apiServer and the view are not
     * declared here and come from the base class.
     */
    public HomePresenter(Context mContext) {
        this.context = mContext;
    }

    public void getBanner() {
        // observeOn comes before map, so ResponseStringNewFunc's conversion runs on the main
        // thread along with the subscriber callbacks, and only the network call itself runs on the
        // IO scheduler. compose calls getView() while the chain is being built, so the view must
        // already be available when this method is called.
        apiServer.getBanner()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<HomeBannerBean>())
                .onErrorResumeNext(new HttpResponseFunc<HomeBannerBean>())
                .compose(getView().<HomeBannerBean>bindEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<HomeBannerBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An ApiException carries its own message, which is shown as is; any other
                        // throwable falls back to the fixed parse-failure text.
                        if (e instanceof ApiException) {
                            getView().onGetBannerFailed(((ApiException) e).msg);
                        } else {
                            getView().onGetBannerFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(HomeBannerBean result) {
                        getView().onGetBannerSuccess(result);
                    }
                });
    }

    /**
     * Same chain as getBanner, but merchantArea is posted wrapped in a BannerLiseParam. Both
     * methods report through onGetBannerSuccess and onGetBannerFailed, so if both run the view
     * cannot tell which request a result came from.
     */
    public void getnewBanner(String merchantArea) {
        apiServer.getnewBanner(new BannerLiseParam(merchantArea))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<HomeBannerBean>())
                .onErrorResumeNext(new HttpResponseFunc<HomeBannerBean>())
                .compose(getView().<HomeBannerBean>bindEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<HomeBannerBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            getView().onGetBannerFailed(((ApiException) e).msg);
                        } else {
                            getView().onGetBannerFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(HomeBannerBean result) {
                        getView().onGetBannerSuccess(result);
                    }
                });
    }


    /**
     * Same request pattern as getBanner, with results going to onGetInquirySuccess or
     * onGetInquiryFailed.
     */
    public void getInquiry() {
        apiServer.getInquiry()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<HomeInquiryBean>())
                .onErrorResumeNext(new HttpResponseFunc<HomeInquiryBean>())
                .compose(getView().<HomeInquiryBean>bindEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<HomeInquiryBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            getView().onGetInquiryFailed(((ApiException) e).msg);
                        } else {
                            getView().onGetInquiryFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(HomeInquiryBean result) {
                        getView().onGetInquirySuccess(result);
                    }
                });
    }

    public void getNews(int current) {
        // current is passed through unchanged as the first argument, with the size fixed at 20 and
        // the type at "NEWS"; for example, getNews(2) calls apiServer.getNews(2, 20, "NEWS", "").
        // Any paging position is tracked by the caller, not here.
        apiServer.getNews(current, 20, "NEWS", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<HomeNewsBean>())
                .onErrorResumeNext(new HttpResponseFunc<HomeNewsBean>())
                .compose(getView().<HomeNewsBean>bindEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<HomeNewsBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            getView().onGetNewsFailed(((ApiException) e).msg);
                        } else {
                            getView().onGetNewsFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(HomeNewsBean result) {
                        getView().onGetNewsSuccess(result);
                    }
                });
    }

    public void getSystemNotification(String current) {
        // The first two arguments are fixed at "1" and "20", and the caller's current string is
        // sent third without conversion or checking.
        apiServer.getNotificationList("1",  "20",current)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<NotificationBean>())
                .onErrorResumeNext(new HttpResponseFunc<NotificationBean>())
                .compose(getView().<NotificationBean>bindEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<NotificationBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            getView().onGetSystemNotificationFailed(((ApiException) e).msg);
                        } else {
                            getView().onGetSystemNotificationFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(NotificationBean result) {
                        getView().onGetSystemNotificationSuccess(result);
                    }
                });
    }

    //获取城市列表
    public void getCityList() {
        // The response is converted straight to a List<ProvinceData>. On failure the view gets
        // getCityListFailed, the same callback that gethotCityList uses.
        apiServer.area_merchant_treeold()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<List<ProvinceData>>())
                .onErrorResumeNext(new HttpResponseFunc<List<ProvinceData>>())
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
                    public void onNext(List<ProvinceData> result) {
                        getView().getCityListSuccess(result);
                    }
                });
    }

    //获取热门城市
    public void gethotCityList() {

        // The cached JSON is read first. On a hit, the view is answered synchronously on the
        // calling thread with no network request, so its callback runs before this method returns.
        String hotecitys = ACache.get(App.getApp()).getAsString("HOTE_CITYS");
        //读取本地热门城市列表
        if (!TextUtils.isEmpty(hotecitys)) {
            // json2List builds an untyped ArrayList of CityData from the cached string. Because
            // onNext below stores only non-empty results, this class never writes an empty list
            // under this key.
            ArrayList cityDatas = JsonUtils.json2List(hotecitys, CityData.class);
            getView().getHotlistSuccess(cityDatas);
            //本地热门城市为空或已过期则从服务器拿取
        } else {
            // The fetched list is cached below, so later calls within the expiry take the cached
            // branch instead.
            apiServer.area_hotlist()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new ResponseStringNewFunc<List<CityData>>())
                    .onErrorResumeNext(new HttpResponseFunc<List<CityData>>())
                    .compose(getView().<List<CityData>>bindEvent(FragmentEvent.DESTROY))
                    .subscribe(new Subscriber<List<CityData>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (e instanceof ApiException) {
                                // Hot-city failures reuse getCityListFailed, so the view receives
                                // the same failure callback for both city requests.
                                getView().getCityListFailed(((ApiException) e).msg);
                            } else {
                                getView().getCityListFailed("数据解析失败，请稍后重试");
                            }
                        }

                        @Override
                        public void onNext(List<CityData> result) {
                            // Only a non-empty list is cached, for 24 * 60 * 60 = 86400 seconds,
                            // which is one day. An empty or null result is still passed to the
                            // view but leaves the cache empty, so the next call asks the server
                            // again.
                            if (!CollectionUtils.isNullOrEmpty(result)) {
                                ACache.get(App.getApp()).put("HOTE_CITYS", JsonUtils.bean2json(result), 24 * 60 * 60);
                            }
                            getView().getHotlistSuccess(result);
                        }
                    });
        }
    }

    /**
     * 首页搜索查询
     */
    public void getSuggestList(String merchantName) {
        // BannerLiseParam is reused here to carry the merchant name. Results come back as a flat
        // list of DetailBean entries, which goes unchanged to getSuggestListSuccess.
        apiServer.getSuggestList(new BannerLiseParam(merchantName))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<List<AutoListBean.DataBean.RecordsBean.DetailBean>>())
                .onErrorResumeNext(new HttpResponseFunc<List<AutoListBean.DataBean.RecordsBean.DetailBean>>())
                .compose(getView().<List<AutoListBean.DataBean.RecordsBean.DetailBean>>bindEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<List<AutoListBean.DataBean.RecordsBean.DetailBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            getView().getSuggestListFailed(((ApiException) e).msg);
                        } else {
                            getView().getSuggestListFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(List<AutoListBean.DataBean.RecordsBean.DetailBean> result) {
                        getView().getSuggestListSuccess(result);
                    }
                });
    }
}
