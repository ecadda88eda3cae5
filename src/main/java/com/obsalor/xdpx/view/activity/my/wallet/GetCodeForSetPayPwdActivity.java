/*
 * First step of setting the payment password. initData asks the presenter to send an SMS code as
 * soon as the screen loads, and the saved mobile number is shown masked. When the code input
 * reports a finished entry, the code and an isSetPayPwd flag are passed as parameters to
 * SetPayPwdActivity, started with request code 1001. A 200 result from that screen is passed on
 * and closes this one; any other result clears the input for a new try.
 */
package com.obsalor.xdpx.view.activity.my.wallet;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.presenter.GetCodeForSetPayPwdPresenter;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.customView.PayPwdInputView;
import com.obsalor.xdpx.view.view_interface.IGetCodeForSetPayPwdView;

/**
 * 设置支付密码第一步：向绑定手机发送验证码，输满 6 位验证码后进入 SetPayPwdActivity 设置密码。
 */
public class GetCodeForSetPayPwdActivity extends BaseActivity implements IGetCodeForSetPayPwdView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.payPwdInputView)
    PayPwdInputView payPwdInputView;
    private GetCodeForSetPayPwdPresenter presenter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_get_code_for_set_pay_pwd;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initView() {
        tvTitle.setText("设置支付密码");
        String mobile = SPUtils.get("mobile", "").toString();
        // Masks only values of 11 or more characters, so 13812345678 shows as 138****5678. Shorter
        // or empty values are shown as stored.
        if (!TextUtils.isEmpty(mobile) && mobile.length() >= 11) {
            mobile = mobile.substring(0, 3).concat("****").concat(mobile.substring(7, 11));
        }
        tvPhone.setText("请输入手机 " + mobile + " 收到的短信验证码");
        presenter = new GetCodeForSetPayPwdPresenter(this);
        presenter.attachView(this);
        // Only inputFinished acts; the two compare callbacks do nothing on this screen.
        payPwdInputView.setComparePassword(new PayPwdInputView.onPasswordListener() {
            @Override
            public void onDifference(String oldPsd, String newPsd) {

            }

            @Override
            public void onEqual(String psd) {

            }

            @Override
            public void inputFinished(String inputPsd) {
                //验证码随设置密码一起提交
                getOperation().addParameter("isSetPayPwd", true);
                getOperation().addParameter("code", inputPsd);
                // Request code 1001 is matched in onActivityResult.
                getOperation().forwardForResult(SetPayPwdActivity.class, 1001);
            }
        });
    }

    @Override
    public void initData() {
        showLoadingDialog();
        // The code is requested as soon as the screen opens, and the loading dialog stays until
        // one of the two callbacks closes it.
        presenter.getCodeForSetPayPwd();
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onGetCodeSuccess() {
        dismissLoadingDialog();
        showToast("验证码已发送");
    }

    @Override
    public void onGetCodeFailed(String error) {
        dismissLoadingDialog();
        showToast(error);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code are ignored.
        if (requestCode == 1001) {
            if (resultCode == 200) {
                // Passes 200 on to whoever started this screen, so both steps close together.
                setResult(200);
                finish();
            } else {
                //验证码有误时返回重新输入
                payPwdInputView.cleanPsd();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.detachView();
    }
}
