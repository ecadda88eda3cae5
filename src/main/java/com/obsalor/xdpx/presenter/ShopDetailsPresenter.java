/*
 * Drives a shop detail screen with four calls: fetching the shop by id, adding it to favourites,
 * recording a call to the shop, and getting the link used for sharing. Each method builds its own
 * RxJava chain. The request runs on the IO scheduler, mapping and callbacks run on the main
 * thread, errors go through HttpResponseFunc, and the stream is cut off at the activity's DESTROY
 * event. getShopDetails, collectShop and getShareUrl report back to IShopDetailsView. addcallshop
 * sends its request without telling the view how it went.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseNewAction;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstEntity.ShopDetailsBean;
import com.obsalor.xdpx.requst.requstEntity.UrlBean;
import com.obsalor.xdpx.requst.requstparam.IdParam;
import com.obsalor.xdpx.view.view_interface.IShopDetailsView;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopDetailsPresenter extends BaseActivityPresenter<IShopDetailsView> {

    /**
     * Set only by the constructor.
     */
    private Context context;

    public ShopDetailsPresenter(Context context) {
        this.context = context;
    }



    /**
     * 获取商铺详情
     * @param shopid
     */
    public  void getShopDetails(int shopid){
        // The id is sent as given. The view receives the inner DataBean of the reply, not the
        // outer ShopDetailsBean.
        apiServer.getShopDetails(shopid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<ShopDetailsBean.DataBean>())
                .onErrorResumeNext(new HttpResponseFunc<ShopDetailsBean.DataBean>())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<ShopDetailsBean.DataBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException){
                            getView().getShopDetailsFailed(((ApiException) e).msg);
                        }else {
                            getView().getShopDetailsFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(ShopDetailsBean.DataBean shopDetailsBean) {
                        getView().getShopDetailsSuccess(shopDetailsBean);
                    }
                });
    }

    /**
     * 收藏商铺
     */
    public  void collectShop(IdParam idParam){
        // Favouriting sends the IdParam and treats any reply string as success.
        // onCollectShopSuccess carries no data about the new state.
        apiServer.collectShop(idParam)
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
                        if (e instanceof ApiException){
                            getView().onCollectShopFailed(((ApiException) e).msg);
                        }else {
                            getView().onCollectShopFailed("数据解析失败，请稍后重试");
                        }
                    }


                    @Override
                    public void onNext(String s) {
                        getView().onCollectShopSuccess();
                    }
                });
    }

    /**
     * 添加拨打 记录
     */
    public void addcallshop(IdParam param) {
        // Fire-and-forget: every callback is empty, so a failed call record is neither shown nor
        // retried, and success is not reported either.
        apiServer.addcallShop(param)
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
                        if (e instanceof ApiException){

                        }else {

                        }
                    }

                    @Override
                    public void onNext(String result) {

                    }
                });
    }

    /**
     * 获取分享的 url
     */
    public void getShareUrl() {
        // The reply is converted to UrlBean, and only its AUTOSELLER link is passed to the view.
        apiServer.getUrls()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<UrlBean>())
                .onErrorResumeNext(new HttpResponseFunc<UrlBean>())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<UrlBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException){
                            getView().onGetShareUrlFailed(((ApiException) e).msg);
                        }else {
                            getView().onGetShareUrlFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(UrlBean urlBean) {
                        // A missing bean or missing data still counts as success. For example, a
                        // reply whose data is null leads to onGetShareUrlSuccess(""), so the view
                        // gets an empty link instead of an error.
                        if (urlBean!=null&&urlBean.getData()!=null){
                            getView().onGetShareUrlSuccess(urlBean.getData().getAUTOSELLER());
                        }else {
                            getView().onGetShareUrlSuccess("");
                        }
                    }
                });
    }
}
