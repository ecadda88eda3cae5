/*
 * Drives sign-in for the login screen and keeps the signed-in state in SPUtils. Password, SMS-code
 * and WeChat logins each pass their result to saveUserBaseInfo. That method stores the account
 * token and starts a chain: getNIMInfo fetches IM credentials, loginNIM signs in to the NetEase IM
 * SDK, and getSessionInfo stores profile and permission flags before the view hears loginSuccess.
 * Every request runs on the io scheduler, delivers on the main thread and is bound to the view's
 * DESTROY event. Most failures go back to the view as message strings. refreshtoken, getimgcode
 * and getLoginCode are standalone requests outside that chain.
 */
package com.obsalor.xdpx.presenter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.obsalor.xdpx.App;
import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseNewAction;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstEntity.Freshtoken;
import com.obsalor.xdpx.requst.requstEntity.ImBean;
import com.obsalor.xdpx.requst.requstEntity.SessionInfo;
import com.obsalor.xdpx.requst.requstEntity.UserInfo;
import com.obsalor.xdpx.requst.requstEntity.WeChatBean;
import com.obsalor.xdpx.requst.requstparam.GetCodeParam;
import com.obsalor.xdpx.requst.requstparam.LoginWithCodeParam;
import com.obsalor.xdpx.requst.requstparam.LoginWithPwdParam;
import com.obsalor.xdpx.requst.requstparam.LoginWithWeChatParam;
import com.obsalor.xdpx.utils.JsonUtils;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.message.config.DemoCache;
import com.obsalor.xdpx.view.activity.mine.bean.AccountBean;
import com.obsalor.xdpx.view.view_interface.ILoginView;
import com.obsalor.xdpx.wxapi.WxUserInfoData;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.trello.rxlifecycle.ActivityEvent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter extends BaseActivityPresenter<ILoginView> {

    private String username;
    private String pwd;
    public WxUserInfoData wxUserInfoData;

    /**
     * 用户登陆
     */
    public void loginWithPwd(final Context context, LoginWithPwdParam param) {
        // This pipeline is shared by every request in this class. ResponseStringNewFunc maps the
        // raw response to UserInfo, and errors are handed to HttpResponseFunc through
        // onErrorResumeNext. compose ends the subscription when the view emits DESTROY, so no
        // callback runs after the activity is gone.
        apiServer.loginWithPwd(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<UserInfo>())
                .onErrorResumeNext(new HttpResponseFunc<UserInfo>())
                .compose(getView().<UserInfo>bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<UserInfo>() {
                    @Override
                    public void onError(Throwable e) {
                        // An ApiException's msg is shown as is; any other throwable gets the
                        // generic parse-failure text.
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            getView().loginFailed(apiException.msg);
                        } else {
                            getView().loginFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(UserInfo userInfo) {
                        // Success does not notify the view here; loginSuccess only arrives after
                        // the IM and session requests started from saveUserBaseInfo have finished.
                        saveUserBaseInfo(context, userInfo);
                    }
                });
    }

    /**
     * 使用手机号 验证码登陆
     */
    public void loginWithCode(final Context context, LoginWithCodeParam param) {
        // Identical to loginWithPwd except for the request sent; both converge on
        // saveUserBaseInfo.
        apiServer.loginWithCode(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<UserInfo>())
                .onErrorResumeNext(new HttpResponseFunc<UserInfo>())
                .compose(getView().<UserInfo>bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<UserInfo>() {
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            getView().loginFailed(apiException.msg);
                        } else {
                            getView().loginFailed("数据解析失败，请稍后重试");
                        }


                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(UserInfo userInfo) {
                        saveUserBaseInfo(context, userInfo);
                    }
                });
    }

    /**
     * 保存用户基本信息，并记录到切换账号列表
     */
    private void saveUserBaseInfo(final Context context, UserInfo userInfo) {
        // The JWT token and loginState=1 are written first, before any chained request begins.
        SPUtils.put("token", userInfo.getJwtToken().getToken());
        SPUtils.put("loginState", 1);
        SPUtils.put("userId", userInfo.getUserId());
        SPUtils.put("nickName", userInfo.getNickName());
        SPUtils.put("mobile", userInfo.getMobile());
        SPUtils.put("expirationTime", userInfo.getJwtToken().getExpirationTime());
        // headImage is cleared here; getSessionInfo later fills it from the session logo, so a
        // chain that fails before that step leaves it empty.
        SPUtils.put("headImage", "");
        // This call is asynchronous and returns at once. The account list below is updated and the
        // loading dialog dismissed while the IM fetch is still in flight.
        getNIMInfo(context);
        // An empty stored string means no switch list exists yet, and the else branch creates one.
        // Any non-empty value is parsed by SPUtils.getaccout.
        if (SPUtils.get("accountswitch", "") != null) {
            if (!SPUtils.get("accountswitch", "").equals("")) {
                try {
                    List<AccountBean> list = SPUtils.getaccout();
                    if (list != null) {
                        // Example: the stored list has phones A and B. Logging in as B replaces
                        // B's token, saves the list and returns. Logging in as C finds no match
                        // and appends C, giving three entries.
                        for (int i = 0; i < list.size(); i++) {
                            // Accounts are matched by mobile only. A matching entry gets the new
                            // token and keeps its avatar and nickname.
                            if (list.get(i).getPhone().equals(userInfo.getMobile())) {
                                list.get(i).setToken(userInfo.getJwtToken().getToken());
                                SPUtils.put("accountswitch", list);
                                // The early return skips the dismiss at the end of the method, so
                                // the dialog must be closed here as well.
                                mView.dismissLoadingDialog();
                                return;
                            }
                        }
                        AccountBean accountBean = new AccountBean();
                        accountBean.setPhone(userInfo.getMobile());
                        accountBean.setToken(userInfo.getJwtToken().getToken());
                        accountBean.setAvator(userInfo.getAvatarUrl());
                        accountBean.setNickname(userInfo.getNickName());
                        // New entries take the avatar URL and nickname from this login. A null
                        // list from getaccout skips both the scan and the append.
                        list.add(accountBean);
                        SPUtils.put("accountswitch", list);
                    }
                } catch (Exception e) {
                    // Any failure while reading or saving the list is only logged; control then
                    // falls through to the final dismiss.
                    Log.e("AccountSwitchActivity", e.getMessage());
                }
            } else {
                // First stored account: a one-element list is written.
                List<AccountBean> list = new ArrayList<>();
                AccountBean accountBean = new AccountBean();
                accountBean.setPhone(userInfo.getMobile());
                accountBean.setToken(userInfo.getJwtToken().getToken());
                accountBean.setAvator(userInfo.getAvatarUrl());
                accountBean.setNickname(userInfo.getNickName());
                list.add(accountBean);
                SPUtils.put("accountswitch", list);
            }
        }


        // Reached on every path except the matched-account return, including a null stored value
        // that skips the list handling entirely.
        mView.dismissLoadingDialog();
    }

    /**
     * 获取sessioninfo
     */

    public void getSessionInfo(final Context context, final LoginInfo info) {
        // Final step of the login chain, called from loginNIM's success. The IM LoginInfo is
        // carried through and handed back unchanged to loginSuccess.
        apiServer.getSessionInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<SessionInfo>())
                .onErrorResumeNext(new HttpResponseFunc<SessionInfo>())
                .compose(getView().<SessionInfo>bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<SessionInfo>() {
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            getView().loginFailed(apiException.msg);
                        } else {
                            // Unlike the other requests, a non-API failure here reports a generic
                            // login error instead of the parse-failure text.
                            getView().loginFailed("登录异常,请重新登陆");
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(SessionInfo sessionInfo) {
                        SPUtils.put("autoSellerEnter", sessionInfo.isAutoSellerEnter());//配件商 入驻状态
                        SPUtils.put("autoSellerPass", sessionInfo.isAutoSellerPass());//配件商 认证状态
                        SPUtils.put("merchantComplete", sessionInfo.isMerchantComplete());//业务员身份认证状态
                        // mobile and userId are written again here, so the session values replace
                        // those stored by saveUserBaseInfo and getNIMInfo.
                        SPUtils.put("mobile", sessionInfo.getMobile());//用户电话
                        SPUtils.put("name", sessionInfo.getName());//用户姓名
                        SPUtils.put("userId", sessionInfo.getUserId());//用户id
                        SPUtils.put("autoisVip", sessionInfo.isExcellent());//用户是否是vip
                        SPUtils.put("identityParentName", sessionInfo.getIdentityParentName());//登录者身份 父名
                        SPUtils.put("identitySubName", sessionInfo.getIdentitySubName());//登录者身份 子
                        SPUtils.put("autoSellerName", sessionInfo.getAutoSellerName());//店的名
                        // headImage now gets the session logo, replacing the empty value written
                        // by saveUserBaseInfo.
                        SPUtils.put("headImage", sessionInfo.getLogo());

                        SPUtils.put("autoSellerId", sessionInfo.getAutoSellerId());//商店id
                        SPUtils.put("accId", sessionInfo.getAccid());//云信id
                        SPUtils.put("status", sessionInfo.getStatus()); //商家或个人信息的状态  例如:待审核/已锁定/已屏蔽
                        SPUtils.put("address", sessionInfo.getDetailAddress());   //详细地址
                        SPUtils.put("manageScope", sessionInfo.getManageScope()); //   品牌授权区域
                        //权限设置
                        SPUtils.put("allowQuote", sessionInfo.isAllowQuote());   //是否允许接单
                        SPUtils.put("allowChat", sessionInfo.isAllowChat()); //是否允许会话
                        SPUtils.put("allowAddFriend", sessionInfo.isAllowAddFriend());  //是否允许加好友和群
                        SPUtils.put("repairEnter", sessionInfo.isRepairEnter());  //是否维修商入驻
                        SPUtils.put("repairPass", sessionInfo.isRepairPass());     //是否维修商通过
                        //地址信息
                        if (sessionInfo.getIdentityParentName().equals("配件商")) {
                            if (sessionInfo.getAddress() != null) {
                                SPUtils.put("autoprovinceid", sessionInfo.getAddress().getProvinceId());//省id
                                SPUtils.put("autoprovince", sessionInfo.getAddress().getProvinceName());
                                SPUtils.put("autocityid", sessionInfo.getAddress().getCityId());//市id
                                SPUtils.put("autocity", sessionInfo.getAddress().getCityName());
                                SPUtils.put("autoregionid", sessionInfo.getAddress().getRegionId());//区id
                                SPUtils.put("autoregion", sessionInfo.getAddress().getRegionName());
                            }

                        } else {
                            // Every other identity gets a fixed default province pair, and its
                            // city and region are cleared to empty strings.
                            SPUtils.put("autoprovinceid", "330000");
                            SPUtils.put("autoprovince", "浙江省");
                            SPUtils.put("autocityid", "");
                            SPUtils.put("autocity", "");
                            SPUtils.put("autoregionid", "");
                            SPUtils.put("autoregion", "");
                        }
                        // Called only after every key above is written, so the view can read them
                        // immediately.
                        getView().loginSuccess(info);

                    }
                });

    }

    /**
     * 保存用户信息
     *
     * @param freshtoken 用户信息
     */
    private void savetoken(Context context, Freshtoken freshtoken) {
        // Writes only the identity and token keys. loginState, the IM keys and the account switch
        // list are left unchanged, so a switch-list entry keeps the token it was saved with.
        SPUtils.put("userId", freshtoken.getUserId());
        SPUtils.put("nickName", freshtoken.getNickName());
        SPUtils.put("mobile", freshtoken.getMobile());
        SPUtils.put("token", freshtoken.getJwtToken().getToken());
        SPUtils.put("expirationTime", freshtoken.getJwtToken().getExpirationTime());
    }

    public void refreshtoken(final Context context) {
        // Silent on success: only the stored token and expiry change, and the view is not told.
        apiServer.dorefreshtoken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<Freshtoken>())
                .onErrorResumeNext(new HttpResponseFunc<Freshtoken>())
                .compose(getView().<Freshtoken>bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<Freshtoken>() {
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            // An ApiException with any code other than "401" produces no view
                            // callback. Only that code, or a non-API error, triggers
                            // refreshTokenFailed.
                            if (apiException.code.equals("401")) {
                                getView().refreshTokenFailed();
                            }
                        } else {
                            getView().refreshTokenFailed();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Freshtoken freshtoken) {
                        savetoken(context, freshtoken);
                    }
                });

    }

    public void getimgcode(Context context, String loginName) {
        // The mapped string is handed to getimgcodeSuccess unchanged; failures report through
        // getimgcodeFaile.
        apiServer.getimgCode(loginName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<String>())
                .onErrorResumeNext(new HttpResponseFunc<String>())
                .compose(getView().<String>bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            getView().getimgcodeFaile(apiException.msg);
                        } else {
                            getView().getimgcodeFaile("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(String userInfo) {
                        getView().getimgcodeSuccess(userInfo);
                    }
                });
    }

    public void getLoginCode(final Context context, GetCodeParam getCodeParam) {
        // Uses ResponseNewAction instead of the typed mapper. The resulting string is discarded,
        // and the view only learns that the code request succeeded.
        apiServer.getLoginCode(getCodeParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc<String>())
                .compose(getView().<String>bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            getView().getLoginCodeFailed(apiException.msg);
                        } else {
                            getView().getLoginCodeFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(String s) {
                        getView().getLoginCodeSuccess();
                    }
                });
    }

    public void getWeChatAuthInfo(final Context context, Activity activity) {
        // On the cancel and error paths the callbacks below close this dialog. On the success path
        // it is closed later by loginWithWeChat or saveUserBaseInfo.
        mView.showLoadingDialog();

        //使用platform 方式获取
        UMShareAPI umShareAPI = UMShareAPI.get(context);
        umShareAPI.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // The SDK's key-value map is serialized to JSON and read back as WeChatBean, so
                // fields are bound by their JSON key names.
                String json = JsonUtils.bean2json(map);
                WeChatBean weChatBean = JsonUtils.json2Bean(json, WeChatBean.class);
                loginWithWeChat(context, weChatBean);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                mView.dismissLoadingDialog();
                getView().loginFailed(throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                mView.dismissLoadingDialog();
                getView().loginFailed("用户已取消");
            }
        });

    }

    /**
     * 使用微信登录
     */

    public void loginWithWeChat(final Context context, WeChatBean weChatBean) {
        String genderType;
        String gender = weChatBean.getGender();
        // Example: "男" gives "1" and "女" gives "2"; any other value, null included, gives "0".
        // Putting the constant first keeps a null gender from throwing.
        if ("男".equals(gender)) {
            genderType = "1";
        } else if ("女".equals(gender)) {
            genderType = "2";
        } else {
            genderType = "0";
        }
        // Declared final because onNext reads param.unionid when no account token comes back.
        final LoginWithWeChatParam param = new LoginWithWeChatParam(App.WX_APP_KEY,
                weChatBean.getCity(), weChatBean.getCountry(),
                weChatBean.getIconurl(), weChatBean.getName(),
                weChatBean.getProvince(), genderType, weChatBean.getOpenid(),
                weChatBean.getUnionid());

        apiServer.loginWithWeChat(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<UserInfo>())
                .onErrorResumeNext(new HttpResponseFunc<UserInfo>())
                .compose(getView().<UserInfo>bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<UserInfo>() {
                    @Override
                    public void onError(Throwable e) {
                        // The dialog is closed and every error reaches loginFailed.
                        mView.dismissLoadingDialog();
                        // This branch passes the exception's getMessage rather than its msg field.
                        if (e instanceof ApiException) {
                            getView().loginFailed(e.getMessage());
                        } else {
                            getView().loginFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(UserInfo userInfo) {
                        // In this case the view receives the unionid, and the IM and session chain
                        // is not started.
                        if (userInfo == null || userInfo.getJwtToken() == null) { //没有绑定手机号
                            mView.dismissLoadingDialog();
                            getView().unBindMobile(param.unionid);
                        } else {
                            saveUserBaseInfo(context, userInfo);
                        }
                    }
                });
    }

    /**
     * 获取云信ID
     */

    public void getNIMInfo(final Context context) {
        // Started by saveUserBaseInfo; on success it hands the IM credentials to loginNIM.
        apiServer.getNIMInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<ImBean>())
                .onErrorResumeNext(new HttpResponseFunc<ImBean>())
                .compose(getView().<ImBean>bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<ImBean>() {
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            // Only an ApiException resets islogin to 0; other errors just report
                            // the message.
                            SPUtils.put("islogin",0);
                            ApiException apiException = (ApiException) e;
                            getView().loginFailed(apiException.msg);
                        } else {
                            getView().loginFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ImBean imBean) {
                        SPUtils.put("accId", imBean.getAccid());
                        SPUtils.put("imToken", imBean.getToken());
                        SPUtils.put("imName", imBean.getName());
                        SPUtils.put("avatar", imBean.getIcon());
                        // mobile is overwritten here after saveUserBaseInfo, and once more later
                        // by getSessionInfo.
                        SPUtils.put("mobile", imBean.getMobile());
                        SPUtils.put("gender", imBean.getGender());
                        loginNIM(context, imBean.getAccid(), imBean.getToken());
                    }
                });
    }

    /**
     * 登录云信
     */
    public void loginNIM(final Context context, final String accid, String token) {
        // This same LoginInfo is captured and passed through getSessionInfo to loginSuccess.
        final LoginInfo info = new LoginInfo(accid, token);
        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        Log.e("MainActivity", "网易云信登录成功");
                        // islogin=1 marks a completed IM sign-in; getNIMInfo sets it to 0 on an
                        // API error.
                        SPUtils.put("islogin",1);
                        DemoCache.setAccount(accid);
                        getSessionInfo(context, info);
                    }

                    @Override
                    public void onFailed(int code) {
                        // Failure stops the chain here: getSessionInfo is not called, so the
                        // session keys keep their previous values.
                        getView().loginFailed("云信登录失败，失败错误码：code=" + code);
                        Log.e("MainActivity", "网易云信登录失败，失败错误码：code=" + code);
                        if (code == 302 || code == 404) {
                            Log.e("MainActivity", "网易云信登录失败，失败错误码：code=" + code);
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        getView().loginFailed("登录异常");
                        Log.e("MainActivity", "网易云信登录异常！");
                    }
                };
        // The login call returns immediately; one of the three callbacks runs when the SDK
        // finishes.
        NIMClient.getService(AuthService.class).login(info)
                .setCallback(callback);
    }
}
