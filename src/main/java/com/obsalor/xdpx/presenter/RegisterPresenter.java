/*
 * Registers and logs users in against the app's server and the NIM SDK, and reports each outcome
 * to an IRegisterView. Code requests, image codes and registration are single requests whose
 * result goes straight to the view. Password login is a chain: loginWithPwd stores the token and
 * account list, getNIMInfo fetches IM credentials, loginNIM signs into the NIM SDK, and
 * getSessionInfo stores profile flags before loginSuccess fires. Every step writes to the same
 * SPUtils store, so later steps overwrite keys such as mobile and userId set by earlier ones, and
 * a failure at any step ends the chain with loginFailed.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;
import android.util.Log;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseNewAction;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstEntity.ImBean;
import com.obsalor.xdpx.requst.requstEntity.SessionInfo;
import com.obsalor.xdpx.requst.requstEntity.UserInfo;
import com.obsalor.xdpx.requst.requstparam.GetCodeParam;
import com.obsalor.xdpx.requst.requstparam.LoginWithPwdParam;
import com.obsalor.xdpx.requst.requstparam.RegisterParam;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.message.config.DemoCache;
import com.obsalor.xdpx.view.activity.mine.bean.AccountBean;
import com.obsalor.xdpx.view.view_interface.IRegisterView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Each server request runs on the IO scheduler, is delivered on the Android main thread and is
 * bound through the view's bindEvent to ActivityEvent.DESTROY, so every view callback below runs
 * on the main thread.
 */
public class RegisterPresenter extends BaseActivityPresenter<IRegisterView> {

    /**
     * 发送注册短信验证码
     * @param number
     */
    public void getRegisterCode(final Context context, GetCodeParam number) {
        // Only success or failure reaches the view; the returned string is discarded. In onError
        // an ApiException supplies its own msg and any other error is shown as one fixed
        // parse-failure message, a split used by every request in this class except
        // getSessionInfo.
        apiServer.getCodeForRegisModify(number)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            getView().getRegisterCodeFailed(((ApiException) e).msg);
                        } else {
                            getView().getRegisterCodeFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        getView().getRegisterCodeSuccess();
                    }
                });
    }

    /**
     * 获取图片验证码
     * @param key
     */
    public void getimgcode(final Context context, String key) {
        // Unlike the SMS code request, the payload string is mapped through ResponseStringNewFunc
        // and handed to getimgcodeSuccess.
        apiServer.getimgCode(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<String>())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            getView().getimgcodeFaile(((ApiException) e).msg);
                        } else {
                            getView().getimgcodeFaile("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        getView().getimgcodeSuccess(s);
                    }
                });
    }

    /**
     * 注册
     */
    public void register(final Context context, RegisterParam param) {
        // Registration only reports success; the returned UserInfo is not stored, so no token is
        // saved and the user is not logged in by this call.
        apiServer.register(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<UserInfo>())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<UserInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            getView().registerFailed(((ApiException) e).msg);
                        } else {
                            getView().registerFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(UserInfo userInfo) {
                        getView().registerSuccess();
                    }
                });
    }

    /**
     * 登录
     */
    public void loginWithPwd(final Context context,LoginWithPwdParam param) {
        // First step of the login chain. Nothing reaches the view on success here: loginSuccess is
        // only called from getSessionInfo, after saveUserBaseInfo, getNIMInfo and loginNIM have
        // all succeeded.
        apiServer.loginWithPwd(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<UserInfo>())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<UserInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            getView().loginFailed(((ApiException) e).msg);
                        } else {
                            getView().loginFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(UserInfo userInfo) {
                        //保存用户信息
                        saveUserBaseInfo(context, userInfo);
                    }
                });
    }



    /**
     * 本地保存用户的身份信息
     */
    private void saveUserBaseInfo(Context context, UserInfo userInfo) {
        // userInfo and its JWT token are dereferenced without checks, so both must be non-null for
        // the chain to continue.
        SPUtils.put("token", userInfo.getJwtToken().getToken());
        // loginState is set to 1 as soon as the password login succeeds, before the IM login;
        // islogin is the separate flag that loginNIM and getNIMInfo's error path update.
        SPUtils.put("loginState", 1);
        SPUtils.put("userId", userInfo.getUserId());
        SPUtils.put("nickName", userInfo.getNickName());
        SPUtils.put("mobile", userInfo.getMobile());
        SPUtils.put("expirationTime", userInfo.getJwtToken().getExpirationTime());
        // headImage is reset here and filled again only by getSessionInfo, from the session's
        // logo.
        SPUtils.put("headImage", "");

        //登录成功 获取IMtoken
        getNIMInfo(context);

        // The IM request started above is asynchronous and its results are delivered on the main
        // thread this code runs on, so the account list below is updated before any IM result is
        // handled. An empty stored value starts a new one-element list; otherwise the stored list
        // is loaded and updated.
        if(SPUtils.get("accountswitch", "")!=null){
            if(!SPUtils.get("accountswitch", "").equals("")){
                try{
                    // If getaccout returns null the account is not recorded at all. Exceptions
                    // while loading or updating are logged under the AccountSwitchActivity tag and
                    // swallowed, so the login chain continues.
                    List<AccountBean> list=SPUtils.getaccout();
                    AccountBean acbean;
                    if (list != null) {
                        boolean ishas=false;
                        // Example: stored accounts with phones A and B; logging in as B replaces
                        // B's token and the list stays at two, while logging in as C finds no
                        // match and appends C, giving three.
                        for (int i=0;i<list.size();i++){
                            // Accounts are matched by phone. An account already in the list gets
                            // the new token, and no duplicate is added.
                            if (list.get(i).getPhone().equals(userInfo.getMobile())){
                                list.get(i).setToken(userInfo.getJwtToken().getToken());
                                SPUtils.put("accountswitch", list);
                                ishas=true;
                                break;
                            }
                        }
                        if(!ishas){
                            acbean=new AccountBean();
                            acbean.setPhone(userInfo.getMobile());
                            acbean.setToken(userInfo.getJwtToken().getToken());
                            // Avatar and nickname are written only for a new entry; a matched
                            // entry keeps its old ones and gets just the new token.
                            acbean.setAvator(userInfo.getAvatarUrl());
                            acbean.setNickname(userInfo.getNickName());
                            list.add(acbean);
                            SPUtils.put("accountswitch", list);
                        }
                    }
                }catch (Exception e){
                    Log.e("AccountSwitchActivity",e.getMessage());
                }
            }else {
                // This branch for the first saved account is outside the try block, so an
                // exception here is not caught in this method.
                List<AccountBean> list=new ArrayList<AccountBean>();
                AccountBean acbean=new AccountBean();
                acbean.setPhone(userInfo.getMobile());
                acbean.setToken(userInfo.getJwtToken().getToken());
                acbean.setAvator(userInfo.getAvatarUrl());
                acbean.setNickname(userInfo.getNickName());
                list.add(acbean);
                SPUtils.put("accountswitch", list);
            }
        }
    }

    /**
     * 获取IMtoken，之后登录网易云信
     */
    public void getNIMInfo(final Context context) {
        // Second step of the login chain. Only an ApiException resets islogin to 0; other errors
        // just report loginFailed with the fixed message.
        apiServer.getNIMInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<ImBean>())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<ImBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            SPUtils.put("islogin", 0);
                            getView().loginFailed(((ApiException) e).msg);
                        } else {
                            getView().loginFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(ImBean bean) {
                        // The account id and token are also passed straight to loginNIM, so it
                        // does not read them back from storage; mobile here overwrites the value
                        // saved from the login response.
                        SPUtils.put("accId", bean.getAccid());
                        SPUtils.put("imToken", bean.getToken());
                        SPUtils.put("imName", bean.getName());
                        SPUtils.put("avatar", bean.getIcon());
                        SPUtils.put("mobile", bean.getMobile());
                        SPUtils.put("gender", bean.getGender());
                        //保存网易接口信息，开始登录
                        loginNIM(context,bean.getAccid(),bean.getToken());
                    }
                });
    }

    /**
     * 登录网易云信
     */
    public void loginNIM(final Context context, final String accid, final String token) {

        // The same LoginInfo goes to getSessionInfo on success and from there to the view's
        // loginSuccess.
        final LoginInfo info = new LoginInfo(accid, token);
        RequestCallback<LoginInfo> callback = new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                // islogin is set to 1 and the account id cached in DemoCache before the session
                // request starts, so both are in place when the chain finishes.
                Log.e("MainActivity", "网易云信登录成功");
                SPUtils.put("islogin", 1);
                DemoCache.setAccount(accid);
                getSessionInfo(context,info);
            }

            @Override
            public void onFailed(int code) {
                // Every failure code reaches the view inside the message; codes 302 and 404 only
                // add one more log line.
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
        // The SDK answers through the callback; this method returns as soon as the login is
        // started.
        NIMClient.getService(AuthService.class).login(info).setCallback(callback);
    }

    /**
     * 获取会话信息
     */
    public void getSessionInfo(final Context context, final LoginInfo info) {
        // Last step of the login chain. Both error branches show the same re-login message, so an
        // ApiException's msg is not shown here.
        apiServer.getSessionInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<SessionInfo>())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<SessionInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            getView().loginFailed("登录异常,请重新登陆");
                        } else {
                            getView().loginFailed("登录异常,请重新登陆");
                        }
                    }

                    @Override
                    public void onNext(SessionInfo bean) {
                        // All session fields are stored before loginSuccess, so the view can read
                        // them from SPUtils when notified; mobile, userId, accId and headImage
                        // overwrite earlier values.
                        SPUtils.put("autoSellerEnter",bean.isAutoSellerEnter());
                        SPUtils.put("autoSellerPass",bean.isAutoSellerPass());
                        SPUtils.put("merchantComplete",bean.isMerchantComplete());
                        SPUtils.put("mobile",bean.getMobile());
                        SPUtils.put("name",bean.getName());
                        SPUtils.put("userId",bean.getUserId());
                        SPUtils.put("autoisVip",bean.isExcellent());
                        SPUtils.put("identityParentName",bean.getIdentityParentName());
                        SPUtils.put("identitySubName",bean.getIdentitySubName());
                        SPUtils.put("autoSellerName",bean.getAutoSellerName());
                        SPUtils.put("headImage",bean.getLogo());
                        SPUtils.put("autoSellerId",bean.getAutoSellerId());
                        SPUtils.put("accId",bean.getAccid());
                        SPUtils.put("status",bean.getStatus());
                        getView().loginSuccess(info);
                    }
                });
    }



}
