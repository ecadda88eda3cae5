/*
 * Binds a mobile number for an account carrying a unionid. It fetches an image code and a bind
 * code, then submits the binding. When the server returns no JWT token, the user picks an identity
 * through IdentityUtils, confirms a dialog, and is then registered. A successful bind or register
 * writes the user details through SPUtils and reports onBindMobileSuccess; failures of both bind
 * and register go to onBindMobileFailed. All requests run on the IO scheduler, deliver on the main
 * thread and are bound to the activity's DESTROY event.
 */
package com.obsalor.xdpx.presenter;

import android.app.Activity;
import android.content.Context;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseNewAction;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstEntity.UserInfo;
import com.obsalor.xdpx.requst.requstparam.BindMobileParam;
import com.obsalor.xdpx.requst.requstparam.GetCodeParam;
import com.obsalor.xdpx.requst.requstparam.RegisterParam;
import com.obsalor.xdpx.utils.IdentityUtils;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.dialog.ConfirmIdentityDialog;
import com.obsalor.xdpx.view.view_interface.IBindMobileView;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindMobilePresenter extends BaseActivityPresenter<IBindMobileView> {
    /**
     * Built once from the constructor context and reused. Each time an address is picked,
     * bindMobile gives it a new confirm listener and shows it.
     */
    private ConfirmIdentityDialog dialog;

    public BindMobilePresenter(Context context) {
        // The context field is inherited. It is later cast to Activity in bindMobile, so this
        // presenter must be built with an Activity context or that cast throws.
        this.context = context;
        dialog = new ConfirmIdentityDialog(context);
    }

    public void getimgcode(Context context, String imgCodeKey) {
        // The image code data for imgCodeKey comes back as a String and goes unchanged to
        // getimgcodeSuccess.
        apiServer.getimgCode(imgCodeKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<String>())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().<String>bindEvent(ActivityEvent.DESTROY))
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
                    public void onNext(String data) {
                        getView().getimgcodeSuccess(data);
                    }
                });
    }


    /**
     * 获取用于绑定手机的验证码
     *
     * @param param
     */
    public void getBindMobileCode(GetCodeParam param) {
        apiServer.getCodeForBindMobile(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseNewAction())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().<String>bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            getView().onGetCodeFailed(((ApiException) e).msg);
                        } else {
                            getView().onGetCodeFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(String data) {
                        getView().onGetCodeSuccess();
                    }
                });
    }

    /**
     * 绑定手机
     *
     * @param bindMobileParam
     */
    public void bindMobile(final BindMobileParam bindMobileParam) {
        apiServer.bindMobile(bindMobileParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<UserInfo>())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().<UserInfo>bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<UserInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            getView().onBindMobileFailed(((ApiException) e).msg);

                        } else {
                            getView().onBindMobileFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(final UserInfo userInfo) {
                        // Without a JWT token there is nothing for saveUserBaseInfo to store. So
                        // instead of finishing, the flow moves to identity selection and then
                        // registration.
                        if (userInfo.getJwtToken() == null) {
                            getView().onNewMobile();
                            //弹框选择身份信息
                            IdentityUtils.newInstance().seletIdent((Activity) context, true, "", new IdentityUtils.IdentityCallback() {
                                @Override
                                public void onAddressPicked(Province province, City city, County county) {
                                    // Registration starts only when the user confirms the dialog,
                                    // not when the address is picked.
                                    dialog.setOnClickListener(new ConfirmIdentityDialog.OnClickListener() {
                                        @Override
                                        public void onConfirmClick() {
                                            getView().onRegister();
                                            // Reuses the code, mobile and unionid from the bind
                                            // request, takes the area id from the picked city, and
                                            // sends an empty string in the fourth field; the
                                            // province and county are not used.
                                            register(context, new RegisterParam(bindMobileParam.getCode(), city.getAreaId(), bindMobileParam.getMobile(), "", bindMobileParam.getUnionid()));
                                        }
                                    });
                                    dialog.show();
                                }

                                @Override
                                public void onFile() {
                                    // Failure of identity selection is reported as a bind failure,
                                    // with a fixed text saying the identity choice was wrong.
                                    getView().onBindMobileFailed("身份选择错误");
                                }
                            });
                        } else {
                            // This branch has a token, which saveUserBaseInfo needs because it
                            // reads getJwtToken() with no null check.
                            saveUserBaseInfo(context, userInfo);
                            getView().onBindMobileSuccess(userInfo);
                        }
                    }
                });
    }

    /**
     * apiServer.register注册
     *
     * @param param
     */
    public void register(final Context context, RegisterParam param) {
        // Both outcomes use the bind callbacks, so to the view registration is the last step of
        // binding.
        apiServer.register(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<UserInfo>())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(getView().<UserInfo>bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<UserInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            getView().onBindMobileFailed(((ApiException) e).msg);

                        } else {
                            getView().onBindMobileFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(UserInfo userInfo) {
                        //保存后台返回的数据
                        saveUserBaseInfo(context, userInfo);
                        getView().onBindMobileSuccess(userInfo);
                    }
                });
    }

    /**
     * 保存后台返回的数据到sp
     */
    private void saveUserBaseInfo(Context context, UserInfo info) {
        // Writes seven values under fixed keys; any code that reads them back depends on these
        // exact key strings.
        SPUtils.put("loginState", 1);
        SPUtils.put("userId", info.getUserId());
        SPUtils.put("nickName", info.getNickName());
        SPUtils.put("mobile", info.getMobile());
        // The token and expiration time come from the nested JWT token object, so getJwtToken()
        // must be non-null here.
        SPUtils.put("token", info.getJwtToken().getToken());
        SPUtils.put("expirationTime", info.getJwtToken().getExpirationTime());
        SPUtils.put("avatar", info.getAvatarUrl());
    }
}
