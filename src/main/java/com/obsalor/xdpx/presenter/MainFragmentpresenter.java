package com.obsalor.xdpx.presenter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.obsalor.xdpx.bean.IsServiceBean;
import com.obsalor.xdpx.constant.Constant;
import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseNewAction;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstEntity.AlipayAmount;
import com.obsalor.xdpx.requst.requstEntity.ImBean;
import com.obsalor.xdpx.requst.requstEntity.SessionInfo;
import com.obsalor.xdpx.requst.requstEntity.VersionBean;
import com.obsalor.xdpx.requst.requstEntity.WalletInfoBean;
import com.obsalor.xdpx.utils.AndroidUtils;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.LoginActivity;
import com.obsalor.xdpx.view.activity.message.bean.UnReadCountBean;
import com.obsalor.xdpx.view.activity.message.config.DemoCache;
import com.obsalor.xdpx.view.activity.mine.bean.AccountBean;
import com.obsalor.xdpx.view.activity.mine.bean.WxFollowBean;
import com.obsalor.xdpx.view.view_interface.IMainFragmentView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.trello.rxlifecycle.FragmentEvent;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainFragmentpresenter  extends BaseFragmentPresenter<IMainFragmentView>{


    public void getNIMInfo(final Context context) {
        apiServer.getNIMInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).map(new ResponseStringNewFunc<ImBean>())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().bindEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<ImBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            SPUtils.put("islogin",0);
                            getView().LoginNimFailed();
                        } else {
                            getView().LoginNimFailed();
                        }
                    }

                    @Override
                    public void onNext(ImBean imBean) {
                        SPUtils.put("accId",imBean.getAccid());
                        SPUtils.put("imToken",imBean.getToken());
                        SPUtils.put("imName",imBean.getName());
                        SPUtils.put("avatar",imBean.getIcon());
                        SPUtils.put("mobile",imBean.getMobile());
                        SPUtils.put("gender",imBean.getGender());
                        loginNIM(context,imBean.getAccid(),imBean.getToken());
                    }
                });
    }

    public void loginNIM(Context context, final String accid, final String token) {
        final LoginInfo info = new LoginInfo(accid, token);
        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        Log.e("MainActivity", "网易云信登录成功");
                        SPUtils.put("islogin",1);
                        DemoCache.setAccount(accid);
                        getView().loginNimSuccess(info);
                    }

                    @Override
                    public void onFailed(int code) {
                        getView().LoginNimFailed();
                        Log.e("MainActivity","网易云信登录失败，失败错误码：code="+code);
                        if (code == 302 || code == 404) {
                            Log.e("MainActivity","网易云信登录失败，失败错误码：code="+code);
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        getView().LoginNimFailed();
                        Log.e("MainActivity","网易云信登录异常！");
                    }
                };
        NIMClient.getService(AuthService.class).login(info)
                .setCallback(callback);
    }

    public void getSessionInfo(final Context context) {
        apiServer.getSessionInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new ResponseStringNewFunc<SessionInfo>())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().bindEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<SessionInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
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
                        SPUtils.put("accId",sessionInfo.getAccid());
                        SPUtils.put("status",sessionInfo.getStatus());
                        SPUtils.put("address",sessionInfo.getDetailAddress());
                        SPUtils.put("manageScope",sessionInfo.getManageScope());

                        SPUtils.put("allowQuote",sessionInfo.isAllowQuote());
                        SPUtils.put("allowChat",sessionInfo.isAllowChat());
                        SPUtils.put("allowAddFriend",sessionInfo.isAllowAddFriend());

                        SPUtils.put("repairEnter",sessionInfo.isRepairEnter());
                        SPUtils.put("repairPass",sessionInfo.isRepairPass());
                        if (sessionInfo.getAddress()!=null){
                            SPUtils.put("autoprovince_mine",sessionInfo.getAddress().getProvinceName());


                        }

                        getIsservice(context,sessionInfo);
                        //切换原账号，保证头像是最新
                        if (SPUtils.get("accountswitch","")!=null&&!SPUtils.get("accountswitch","").equals("")){
                            try {
                                List<AccountBean> sessionlist = SPUtils.  getaccout();

                                if (sessionlist!= null){
                                    for (int i = 0 ;i<sessionlist.size() ;i++){
                                        if (sessionlist.get(i).getPhone().equals(sessionInfo.getMobile())){
                                            sessionlist.get(i).setAvator(sessionInfo.getLogo());
                                            break;
                                        }
                                    }
                                }
                                SPUtils.put("accountswitch",sessionlist);
                            }catch (Exception e){
                                Log.e("AccountSwitchActivity",e.getMessage());
                            }
                        }
                    }
                });
    }
    public void getUnreadSystem(final Context context) {
        apiServer.getsystemUnreadNum().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new ResponseStringNewFunc<UnReadCountBean>())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().bindEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<UnReadCountBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {

                        } else {

                        }
                    }

                    @Override
                    public void onNext(UnReadCountBean unread) {
                        if (unread!=null){
                            SPUtils.put("ordermsg_num",unread.getTRADE_INFO());
                            SPUtils.put("enquirymsg_num",unread.getQUOTE_MSG());
                            SPUtils.put("systemmsg_num",unread.getSYS_MSG());
                            getView().getUnreadSuccess(unread.getTRADE_INFO()+unread.getQUOTE_MSG()+unread.getSYS_MSG());

                        }

                    }
                });
    }
    public void setallread(Context context) {
        apiServer.setallread().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().bindEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String s) {

                    }
                });
    }
    public void getIsservice(Context context, SessionInfo sessionInfo) {
        apiServer.getIsservice().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new ResponseStringNewFunc<IsServiceBean>())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().bindEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<IsServiceBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(IsServiceBean bean) {
                        SPUtils.put("isservice",bean.isSupport());
                        getView().getSessionInfoSuccess(sessionInfo);
                    }
                });
    }

    /**
     * 检查版本更新
     */
    public void checkVersion(final Context context) {
        apiServer.checkVersion("ANDROID", AndroidUtils.getVersionName(context)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new ResponseStringNewFunc<VersionBean>())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().bindEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<VersionBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            getView().onCheckVersionFailed(((ApiException) e).msg);
                        } else {
                            getView().onCheckVersionFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(VersionBean versionBean) {
                        if (!versionBean.getNewVersion().equals(AndroidUtils.getVersionName(context))) {  //最新版本与当前版本不一致，代表有新版本
                            Constant.HAS_NEW_VERSION = true;
                            Constant.NEW_VERSION_NAME = versionBean.getNewVersion();
                            Constant.NEW_VERSION_URL = versionBean.getDownloadUrl();
                        }
                        getView().onCheckVersionSuccess(versionBean);
                    }
                });
    }
    public void refreshactive(final Context context ) {
        apiServer.refreshactive().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().bindEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(String s) {
                    }
                });
    }
    public void getPayPwd(final Context context) {
        apiServer.getWalletInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new ResponseStringNewFunc<WalletInfoBean>())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().bindEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<WalletInfoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(WalletInfoBean bean) {

                        SPUtils.put("isBindPayPwd",bean.isBindPayPassword());
                    }
                });
    }

    public void getfollow(final Context activity) {
        apiServer.getWxfollowinfo("ANDROID").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new ResponseStringNewFunc<WxFollowBean>())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().bindEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<WxFollowBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {

                            getView().onGetWxfollow(((ApiException) e).msg);
                        } else {
                            getView().onGetWxfollow(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(WxFollowBean wxFollowBean) {
                        getView().onGetWxfollowSuccess(wxFollowBean);

                    }
                });
    }
    public void getAlipayAmount() {
        apiServer.getAlipayAmount().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new ResponseStringNewFunc<AlipayAmount>())
            .onErrorResumeNext(new HttpResponseFunc())
            .compose(getView().bindEvent(FragmentEvent.DESTROY))
            .subscribe(new Subscriber<AlipayAmount>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(AlipayAmount bean) {
                    if (bean!=null){
                        if (bean.enable){
                            SPUtils.put("alipay_amount",bean.amount);
                        }else{
                            SPUtils.put("alipay_amount","0");
                        }

                    }

                }
            });

    }
}
