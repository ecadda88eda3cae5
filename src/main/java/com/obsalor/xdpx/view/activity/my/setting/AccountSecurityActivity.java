package com.obsalor.xdpx.view.activity.my.setting;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.presenter.AccountSecurityPresenter;
import com.obsalor.xdpx.requst.requstEntity.AccountInfoBean;
import com.obsalor.xdpx.requst.requstEntity.WalletInfoBean;
import com.obsalor.xdpx.requst.requstparam.BindWeChatParam;
import com.obsalor.xdpx.requst.requstparam.GetCodeParam;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.my.wallet.WalletPassSetActivity;
import com.obsalor.xdpx.view.view_interface.IAccountSecurityView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 账号与安全：登录手机号（修改绑定手机）、微信（绑定 / 凭短信验证码解绑）、支付密码（设置 / 修改）。
 */
public class AccountSecurityActivity extends BaseActivity implements IAccountSecurityView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_weChat)
    TextView tvWeChat;
    @BindView(R.id.tv_payPwd)
    TextView tvPayPwd;
    @BindView(R.id.ll_unbind)
    LinearLayout llUnbind;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.imgcode_layout)
    LinearLayout imgcodelayout;
    @BindView(R.id.code_img)
    ImageView codeimg;
    @BindView(R.id.code_img_edit)
    EditText code_imgedit;

    private AccountSecurityPresenter presenter;
    private CountDownTimer codeTimer;
    private AccountInfoBean accountInfo;
    private boolean isBindPayPwd;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_account_security;
    }

    @Override
    public void initTitle() {
        tvTitle.setText("账号与安全");
    }

    @Override
    public void initView() {
        presenter = new AccountSecurityPresenter(this);
        presenter.attachView(this);
    }

    @Override
    public void initData() {
        showLoadingDialog();
        presenter.getUserInfo();
        presenter.getWalletInfo();
    }

    private String getMobile() {
        return accountInfo != null && !TextUtils.isEmpty(accountInfo.getMobile()) ? accountInfo.getMobile() : SPUtils.get("mobile", "").toString();
    }

    @OnClick({R.id.iv_left, R.id.ll_mobile, R.id.ll_weChat, R.id.ll_payPwd, R.id.tv_getCode, R.id.btn_unbind,
            R.id.code_img, R.id.code_img_chacha, R.id.img_code_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_mobile:
                getOperation().forwardForResult(ModifyMobileActivity.class, 1001);
                break;
            case R.id.ll_weChat:
                if (accountInfo == null) {
                    return;
                }
                if (accountInfo.isBindWeChat()) {
                    //已绑定：展开解绑（需短信验证码）
                    llUnbind.setVisibility(llUnbind.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                } else {
                    bindWeChat();
                }
                break;
            case R.id.ll_payPwd:
                getOperation().addParameter("modify", isBindPayPwd);
                getOperation().forwardForResult(WalletPassSetActivity.class, 1002);
                break;
            case R.id.tv_getCode:
            case R.id.code_img://获取 / 刷新图形验证码
                showLoadingDialog();
                presenter.getimgcode(this, getMobile());
                break;
            case R.id.code_img_chacha:
                imgcodelayout.setVisibility(View.GONE);
                break;
            case R.id.img_code_submit:
                if (TextUtils.isEmpty(code_imgedit.getText().toString().trim())) {
                    toastShort("请输入图形验证码");
                    return;
                }
                showLoadingDialog();
                presenter.unbindWeChatCode(this, new GetCodeParam(getMobile(), code_imgedit.getText().toString().trim()));
                break;
            case R.id.btn_unbind:
                if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    toastShort("请输入验证码");
                    return;
                }
                showLoadingDialog();
                presenter.unBindWeChat(new GetCodeParam(getMobile(), etCode.getText().toString().trim()));
                break;
        }
    }

    /**
     * 微信授权后把微信资料提交绑定
     */
    private void bindWeChat() {
        showLoadingDialog();
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                int sex = "男".equals(map.get("gender")) ? 1 : "女".equals(map.get("gender")) ? 2 : 0;
                presenter.bindWeChat(new BindWeChatParam().setOpenId(map.get("openid")).setUnionId(map.get("unionid"))
                        .setNickname(map.get("name")).setHeadImgUrl(map.get("iconurl")).setSex(sex)
                        .setCity(map.get("city")).setProvince(map.get("province")).setCountry(map.get("country")));
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                dismissLoadingDialog();
                toastShort("微信授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                dismissLoadingDialog();
                toastShort("用户已取消");
            }
        });
    }

    @Override
    public void onGetAccountInfoSuccess(AccountInfoBean result) {
        dismissLoadingDialog();
        accountInfo = result;
        String mobile = result.getMobile();
        if (!TextUtils.isEmpty(mobile) && mobile.length() >= 11) {
            tvMobile.setText(mobile.substring(0, 3).concat("****").concat(mobile.substring(7, 11)));
        } else {
            tvMobile.setText(mobile);
        }
        if (result.isBindWeChat()) {
            tvWeChat.setText(TextUtils.isEmpty(result.getWeChatNickName()) ? "已绑定" : "已绑定（" + result.getWeChatNickName() + "）");
        } else {
            tvWeChat.setText("去绑定");
            llUnbind.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetAccountInfoFailed(String error) {
        dismissLoadingDialog();
        toastShort(error);
    }

    @Override
    public void onGetWalletInfoSuccess(WalletInfoBean result) {
        isBindPayPwd = result.isBindPayPassword();
        SPUtils.put("isBindPayPwd", isBindPayPwd);
        tvPayPwd.setText(isBindPayPwd ? "修改密码" : "去设置");
    }

    @Override
    public void onGetWalletInfoFailed(String error) {
        toastShort(error);
    }

    @Override
    public void onBindWeChatSuccess() {
        toastShort("绑定成功");
        presenter.getUserInfo();
    }

    @Override
    public void onBindWeChatFailed(String error) {
        dismissLoadingDialog();
        toastShort(error);
    }

    @Override
    public void onUnbindWeChatSuccess() {
        toastShort("解绑成功");
        etCode.setText("");
        llUnbind.setVisibility(View.GONE);
        presenter.getUserInfo();
    }

    @Override
    public void onUnbindWeChatFailed(String error) {
        dismissLoadingDialog();
        toastShort(error);
    }

    @Override
    public void getimgcodeSuccess(String result) {
        dismissLoadingDialog();
        Bitmap bitmap = base64ToBitmap(result);
        if (bitmap != null) {
            codeimg.setImageBitmap(bitmap);
            code_imgedit.setText("");
            imgcodelayout.setVisibility(View.VISIBLE);
        } else {
            toastShort("验证码获取失败，请稍后重试");
        }
    }

    @Override
    public void getimgcodeFaile(String error) {
        dismissLoadingDialog();
        toastShort(error);
    }

    @Override
    public void getcodeSuccess(String msg) {
        dismissLoadingDialog();
        imgcodelayout.setVisibility(View.GONE);
        codeTimer = createTimer(tvGetCode).start();
        toastShort("验证码已发送");
    }

    @Override
    public void getcodeFaile(String error) {
        dismissLoadingDialog();
        toastShort(error);
    }

    @Override
    public void showMessage(String message) {
        toastShort(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //修改手机号（RESULT_OK）或设置支付密码（200）后刷新
        if ((requestCode == 1001 && resultCode == RESULT_OK) || (requestCode == 1002 && resultCode == 200)) {
            presenter.getUserInfo();
            presenter.getWalletInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (codeTimer != null) codeTimer.cancel();
        if (presenter != null) presenter.detachView();
    }
}
