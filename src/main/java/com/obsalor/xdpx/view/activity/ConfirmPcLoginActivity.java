/*
 * Shows a confirm page for a scanned web login code and sends the confirmation through
 * ConfirmPcLoginPresenter. The intent's value is kept in str and passed unchanged to
 * ConfirmPcLoginParam when tv_confirm is tapped. The presenter answers through
 * onConfirmPcLoginSuccess, which closes the page, or onConfirmPcLoginFailed, which leaves it open
 * so the user can tap again.
 */
package com.obsalor.xdpx.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.presenter.ConfirmPcLoginPresenter;
import com.obsalor.xdpx.requst.requstparam.ConfirmPcLoginParam;
import com.obsalor.xdpx.view.view_interface.IConfirmPcLoginView;

/**
 * 扫描网页版登录二维码后确认登录：ParseScanResult 以二维码里的 "str" 打开；确认后网页版登录，
 * 取消则直接关闭。
 */
public class ConfirmPcLoginActivity extends BaseActivity implements IConfirmPcLoginView {

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private ConfirmPcLoginPresenter presenter;
    private String str;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate, and detached in onDestroy after super.onDestroy.
        presenter = new ConfirmPcLoginPresenter(this);
        presenter.attachView(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_confirm_pc_login;
    }

    @Override
    public void initTitle() {
    }

    @Override
    public void initView() {
        // Null if the intent has no "str" extra; it is sent as is.
        str = getIntent().getStringExtra("str");
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Each tap sends one request; either callback dismisses this dialog.
                showLoadingDialog();
                presenter.confirmPcLogin(new ConfirmPcLoginParam(str));
                break;
            case R.id.iv_back:
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onConfirmPcLoginSuccess() {
        dismissLoadingDialog();
        toastShort("登录成功");
        finish();
    }

    @Override
    public void onConfirmPcLoginFailed(String error) {
        dismissLoadingDialog();
        toastShort(error);
    }

    @Override
    public void showMessage(String message) {
        toastShort(message);
    }
}
