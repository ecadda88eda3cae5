/*
 * Fetches the profile screen's data from apiServer and hands each result to the IMineView. Every
 * public method uses the same pipeline. The request is subscribed on the IO scheduler and observed
 * on the Android main thread. The response is then mapped into a typed bean and routed through
 * HttpResponseFunc on error. Delivery is bound to the view's lifecycle, so it stops at
 * FragmentEvent.DESTROY. Session and URL results are also written to SPUtils under fixed keys, so
 * they stay readable after the request has finished.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;
import android.content.Intent;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstEntity.SessionInfo;
import com.obsalor.xdpx.requst.requstEntity.UrlBean;
import com.obsalor.xdpx.requst.requstEntity.WalletInfoBean;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.LoginActivity;
import com.obsalor.xdpx.view.activity.mine.bean.MineCountBean;
import com.obsalor.xdpx.view.activity.order.bean.OrderNumBean;
import com.obsalor.xdpx.view.view_interface.IMineView;
import com.trello.rxlifecycle.FragmentEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的页面 mvp
 */
public class MinePresenter extends BaseFragmentPresenter<IMineView>{

    /**
     * Stores the context that is later used to launch LoginActivity when the session request fails
     * with code 401.
     */
    public MinePresenter(Context context){
        this.context=context;
    }

    /**
     * Loads the current user's session details, caches them in shared preferences, then passes the
     * bean to the view.
     */
    public void getuserInfo() {
        // Because observeOn comes before map, the ResponseStringNewFunc conversion runs on the
        // main thread and only the network call runs on the IO scheduler.
        apiServer.getSessionInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new ResponseStringNewFunc<SessionInfo>())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().bindEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<SessionInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An ApiException carries a server code and message; any other Throwable
                        // is treated as a parse failure and gets a fixed message.
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            // The code is compared as a string, so only the exact text "401"
                            // redirects to login; the message is shown in both branches.
                            if ("401".equals(apiException.code)){
                                // 根据后台给的code码，分情况处理错误
                                getView().showMessage(apiException.msg);
                                context.startActivity(new Intent(context, LoginActivity.class));
                            }else {
                                getView().showMessage(apiException.msg);
                            }
                        } else {
                            getView().showMessage("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(SessionInfo sessionInfo) {
                        // Preferences are written before the view callback, so code run from
                        // getuserinfoSuccess already sees the new values; isExcellent is stored as
                        // autoisVip and getLogo as headImage.
                        SPUtils.put("autoSellerEnter",sessionInfo.isAutoSellerEnter());
                        SPUtils.put("autoSellerPass",sessionInfo.isAutoSellerPass());
                        SPUtils.put("merchantComplete",sessionInfo.isMerchantComplete());
                        SPUtils.put("mobile",sessionInfo.getMobile());
                        SPUtils.put("name",sessionInfo.getName());
                        SPUtils.put("userId",sessionInfo.getUserId());
                        SPUtils.put("autoisVip",sessionInfo.isExcellent());
                        SPUtils.put("identityParentName",sessionInfo.getIdentityParentName());
                        SPUtils.put("identitySubName",sessionInfo.getIdentitySubName());
                        SPUtils.put("autoSellerName",sessionInfo.getAutoSellerName());
                        SPUtils.put("headImage",sessionInfo.getLogo());
                        SPUtils.put("autoSellerId",sessionInfo.getAutoSellerId());
                        SPUtils.put("status",sessionInfo.getStatus());
                        SPUtils.put("insurance",sessionInfo.isInsurance());
                        getView().getuserinfoSuccess(sessionInfo);
                    }
                });
    }

    /**
     * Fetches the app's configured links; the view receives the INDEX link and the links are
     * cached by key.
     */
    public void getShareUrl() {
        apiServer.getUrls().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new ResponseStringNewFunc<UrlBean>())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().bindEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<UrlBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            getView().getShareFailed(((ApiException) e).msg);
                        } else {
                            getView().getShareFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(UrlBean bean) {
                        // With a null bean or null data, the view gets an empty string and the
                        // method returns before caching, so links stored earlier stay in SPUtils
                        // unchanged.
                        if (bean!=null&&bean.getData()!=null){

                            getView().getShareSuccess(bean.getData().getINDEX());
                        }else{
                            getView().getShareSuccess("");
                            return;
                        }
                        // Each getter result is stored under its own upper-case key; getData() is
                        // called again on each line, but it was already checked non-null above.
                        SPUtils.put("AUTOSELLER",bean.getData().getAUTOSELLER());//汽修商注册协议
                        SPUtils.put("HELP",bean.getData().getHELP());//帮助中心
                        SPUtils.put("INDEX",bean.getData().getINDEX());//邀请链接
                        SPUtils.put("PLATFORM",bean.getData().getPLATFORM());
                        SPUtils.put("USERAGREEMENT",bean.getData().getUSERAGREEMENT());//车主服务协议
                        SPUtils.put("VINQUERY",bean.getData().getVINQUERY());//车架号查询
                        SPUtils.put("VIOLATION_RECORD",bean.getData().getVIOLATION_RECORD());
                        SPUtils.put("PRICACYPOLICY",bean.getData().getPRICACYPOLICY());
                    }
                });
    }

    /**
     * 获取订单数量
     */
    public void getOrdercount() {
        // Order counts use the one-argument getordercount overload with an empty string; getcount
        // below uses the no-argument overload and maps to MineCountBean instead.
        apiServer.getordercount("").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new ResponseStringNewFunc<OrderNumBean>())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().bindEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<OrderNumBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, whether from the API or from parsing, collapses to a single
                        // callback with no message, so the view cannot tell the causes apart.
                        getView().getOrdernumFaile();
                    }

                    @Override
                    public void onNext(OrderNumBean bean) {
                            getView().getOrdernumSuccess(bean);
                    }
                });
    }

    /**
     * 获取报价等数量
     */
    public void getcount() {
        // Counts quotes and similar items; errors are shown through showMessage rather than
        // reported through a failure callback.
        apiServer.getordercount().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new ResponseStringNewFunc<MineCountBean>())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().bindEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<MineCountBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            getView().showMessage(((ApiException) e).msg);
                        } else {
                            // Non-API errors show the Throwable's own message here, while the
                            // other methods show a fixed parse-failure text.
                            getView().showMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(MineCountBean mineCountBean) {
                        getView().getcallnumSuccess(mineCountBean);
                    }
                });
    }
    //获取钱包信息
    public void getWalletInfo() {
        // Loads wallet details and passes them straight to the view without caching anything in
        // SPUtils.
        apiServer.getWalletInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new ResponseStringNewFunc<WalletInfoBean>())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().bindEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<WalletInfoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            getView().showMessage(((ApiException) e).msg);
                        } else {
                            getView().showMessage("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(WalletInfoBean bean) {
                        getView().onGetWalletInfoSuccess(bean);
                    }
                });
    }
}
