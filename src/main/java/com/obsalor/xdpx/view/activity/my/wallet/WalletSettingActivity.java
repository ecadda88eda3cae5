/*
 * Shows the wallet settings screen, which tells whether an Alipay account and a payment password
 * are bound and opens the screens that set or change them. Wallet info first comes from the "data"
 * intent extra in initTitle, which sets the binding flag that initData reads to relabel the
 * certification row. Both child screens are started with request code 1001, and when one returns
 * result code 200 the presenter refetches the wallet info. The refetched info comes back through
 * onGetWalletInfoSuccess, which updates both labels.
 */
package com.obsalor.xdpx.view.activity.my.wallet;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.presenter.WalletsettingPresenter;
import com.obsalor.xdpx.requst.requstEntity.WalletInfoBean;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.view_interface.IWalletSettingView;

public class WalletSettingActivity extends BaseActivity implements IWalletSettingView {

    @BindView(R.id.certification_txt)
    TextView certification_txt;
    @BindView(R.id.password_txt)
    TextView password_txt;
    private WalletsettingPresenter presenter;
    //是否已经绑定支付宝
    private boolean hasBindZhiFuBao;
    private WalletInfoBean walletInfoBean;

    @Override
    protected int getContentViewId() {
        return R.layout.walletsettingactivity;
    }

    @Override
    public void initData() {
        // The label change waits for this method because initTitle sets only the flag, so the
        // label only changes if initTitle ran first.
        if (hasBindZhiFuBao) {
            certification_txt.setText("修改");
        }
    }

    @Override
    public void initView() {
        presenter = new WalletsettingPresenter();
        presenter.attachView(this);
    }

    @Override
    public void initTitle() {
        walletInfoBean = (WalletInfoBean) getIntent().getSerializableExtra("data");
        // A bind time counts only when it is non-empty and not the literal text "null", so both ""
        // and "null" leave the flag false.
        if (walletInfoBean != null && !TextUtils.isEmpty(walletInfoBean.getAlipayBindTime()) && !walletInfoBean.getAlipayBindTime().equals("null")) {
            hasBindZhiFuBao = true;
        }
        if (walletInfoBean != null && walletInfoBean.isBindPayPassword()) {
            password_txt.setText("修改密码");
        }
    }

    @OnClick({R.id.certification, R.id.trader_password, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.certification:
                // Changing the withdraw account always opens in modify mode and passes the current
                // wallet info along; without info it only shows a message.
                if (walletInfoBean != null) {
                    getOperation().addParameter("data", walletInfoBean);
                    getOperation().addParameter("modify", true);
                    getOperation().forwardForResult(WithdrawActivity.class, 1001);
                } else {
                    showMessage("无效信息");
                }

                break;
            case R.id.trader_password:
                // The mode is read from the label on screen: "去设置" opens setup (modify false), and
                // any other text, such as "修改密码" set from the wallet info, opens change mode.
                if (password_txt.getText().toString().equals("去设置")) {
                    getOperation().addParameter("modify", false);
                } else {
                    getOperation().addParameter("modify", true);
                }
                // Uses the same request code 1001 that onActivityResult checks, so returning from
                // either child screen can trigger a refetch.
                getOperation().forwardForResult(WalletPassSetActivity.class, 1001);
                break;
            case R.id.rl_back:
                finish();
                break;

        }
    }

    @Override
    public void onGetWalletInfoSuccess(WalletInfoBean walletInfoBean) {
        dismissLoadingDialog();
        this.walletInfoBean = walletInfoBean;
        // Same test as in initTitle. Labels only ever move to the bound wording, so a refetch that
        // reports no binding leaves the earlier labels as they are.
        if (walletInfoBean != null && !TextUtils.isEmpty(walletInfoBean.getAlipayBindTime()) && !walletInfoBean.getAlipayBindTime().equals("null")) {
            hasBindZhiFuBao = true;
            certification_txt.setText("修改");
        }
        if (walletInfoBean != null && walletInfoBean.isBindPayPassword()) {
            password_txt.setText("修改密码");
        }
    }

    @Override
    public void onGetWalletInfoFailed(String mssage) {
        dismissLoadingDialog();
        showMessage(mssage);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 200 for request 1001 refetches. Any other result, such as a cancelled
        // child screen, leaves the shown state unchanged.
        if (resultCode == 200 && requestCode == 1001) {
            presenter.getWalletInfo(getWContext().get());
        }
    }
}
