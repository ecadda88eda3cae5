/*
 * Binds or replaces the Alipay account used for withdrawals. The number stored under "mobile" in
 * SPUtils is read once in initView, shown masked, and later sent with the bind request, so no
 * number is typed on this screen. Submit needs a non-empty account, name and code before the
 * presenter is called, and its answer arrives through onBindSuccess or onBindFailed. On success
 * the activity returns result code 200 with the account and a bindTime taken from the device clock
 * in milliseconds.
 */
package com.obsalor.xdpx.view.activity.my.wallet;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.presenter.BindZhiFuBaoPresenter;
import com.obsalor.xdpx.requst.requstparam.BindZhiFuBaoParam;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.view_interface.IBindZhiFuBaoView;

/**
 * 绑定 / 更换提现支付宝账户：支付宝账号、真实姓名和发到绑定手机的验证码。成功后以 200 返回账号（account）和绑定时间（bindTime）。
 */
public class BindZhiFuBaoActivity extends BaseActivity implements IBindZhiFuBaoView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_realName)
    EditText etRealName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    private BindZhiFuBaoPresenter presenter;
    private CountDownTimer codeTimer;
    /**
     * The saved mobile number, read in initView with "" as default and sent in the bind request.
     */
    private String mobile;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bind_zhifubao;
    }

    @Override
    public void initTitle() {
        // isChange only picks the title; binding and replacing run the same flow.
        tvTitle.setText(getIntent().getBooleanExtra("isChange", false) ? "更换支付宝账户" : "绑定支付宝账户");
    }

    @Override
    public void initView() {
        presenter = new BindZhiFuBaoPresenter(this);
        presenter.attachView(this);
        mobile = SPUtils.get("mobile", "").toString();
        // Masks the middle four digits, so 13812345678 becomes 138****5678. Characters after index
        // 10 are dropped, and strings shorter than 11 are shown unmasked.
        if (mobile.length() >= 11) {
            tvPhone.setText(mobile.substring(0, 3).concat("****").concat(mobile.substring(7, 11)));
        } else {
            tvPhone.setText(mobile);
        }
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_left, R.id.tv_getCode, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_getCode:
                // Unlike submit, no field is checked before asking for a code.
                showLoadingDialog();
                presenter.getCode(this);
                break;
            case R.id.btn_submit:
                String account = etAccount.getText().toString().trim();
                String name = etRealName.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    toastShort("请输入支付宝账号");
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    toastShort("请输入真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    toastShort("请输入验证码");
                    return;
                }
                showLoadingDialog();
                // The argument order is mobile, code, account, name.
                presenter.bindZhiFuBao(new BindZhiFuBaoParam(mobile, code, account, name));
                break;
        }
    }

    @Override
    public void getCodeSuccess() {
        dismissLoadingDialog();
        // Starts the countdown on the get-code label; onDestroy cancels it.
        codeTimer = createTimer(tvGetCode).start();
        toastShort("验证码已发送");
    }

    @Override
    public void getCodeFailed(String error) {
        dismissLoadingDialog();
        toastShort(error);
    }

    @Override
    public void onBindSuccess() {
        dismissLoadingDialog();
        toastShort("绑定成功");
        Intent data = new Intent();
        // The account is read from the field again, so the value returned is what the field holds
        // when the success arrives.
        data.putExtra("account", etAccount.getText().toString().trim());
        // bindTime is the local clock at success time, written as a decimal string of epoch
        // milliseconds and not taken from the server.
        data.putExtra("bindTime", String.valueOf(System.currentTimeMillis()));
        // The result code is 200, not RESULT_OK (-1), so a caller must compare with 200.
        setResult(200, data);
        finish();
    }

    @Override
    public void onBindFailed(String error) {
        dismissLoadingDialog();
        toastShort(error);
    }

    @Override
    public void showMessage(String message) {
        toastShort(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (codeTimer != null) codeTimer.cancel();
        if (presenter != null) presenter.detachView();
    }
}
