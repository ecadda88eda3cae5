/*
 * Shows the user's wallet figures and routes each tap on the wallet screen either to another
 * screen or to an explanatory dialog. A WalletPresenter, created in initData, fetches the wallet
 * info, and onGetWalletInfoSuccess fills the amount views and keeps the bean so later taps can
 * pass it on. The fetch runs again in onResume, and again when a child screen opened for a result
 * finishes with result code 200, so returning from withdraw, settings or top-up shows fresh
 * figures. Taps are dispatched by view id in onViewClicked, and the presenter is detached in
 * onDestroy.
 */
package com.obsalor.xdpx.view.activity.my.wallet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.presenter.WalletPresenter;
import com.obsalor.xdpx.requst.requstEntity.WalletInfoBean;
import com.obsalor.xdpx.utils.BigDecimalUtils;
import com.obsalor.xdpx.utils.DialogUtils;
import com.obsalor.xdpx.view.activity.BaseUIActivity;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;
import com.obsalor.xdpx.view.view_interface.IWalletView;

public class WalletActivity extends BaseUIActivity implements IWalletView {

    /**
     * Overlay layout hidden by both dismiss buttons. Nothing in this class sets it visible.
     */
    @BindView(R.id.wallet_dialog)
    RelativeLayout dialoglayout;

    @BindView(R.id.tv_mainBalance)
    TextView tvMainBalance;

    @BindView(R.id.tv_allAmount)
    TextView tvallAmount;

    @BindView(R.id.tv_undraw)
    TextView tvundraw;
    @BindView(R.id.tv_withdrawing)
    TextView tvWithdrawing;
    @BindView(R.id.tv_unReceived)
    TextView tvUnReceived;
    private WalletPresenter presenter;

    /**
     * Last wallet info received. It is null until the first successful fetch. The withdraw and
     * settings taps refuse to open while it is null, but the record tap passes it on as it is.
     */
    private WalletInfoBean walletInfoBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }


    @Override
    public void initTitle() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void initData() {
        // The presenter is created here rather than in onCreate. onResume and onActivityResult
        // read this field, so it must be set before either can refresh.
        presenter = new WalletPresenter(this);
        presenter.attachView(this);
        presenter.getWalletInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // presenter is null until initData has run, and the guard skips the refresh in that case.
        // Otherwise the figures reload each time the screen comes back to the foreground.
        if (null != presenter) {
            presenter.getWalletInfo();
        }
    }

    @Override
    public void onGetWalletInfoSuccess(WalletInfoBean walletInfoBean) {
        // Stored so the record, withdraw and settings taps can forward the latest bean.
        this.walletInfoBean = walletInfoBean;
        tvMainBalance.setText(BigDecimalUtils.formatPoints(walletInfoBean.getBalanceTradeInfo().getBalanceAmount(), false));
        tvundraw.setText(BigDecimalUtils.formatPoints(walletInfoBean.getBalanceTradeInfo().getDrawAmount(), false));
        tvUnReceived.setText(BigDecimalUtils.formatPoints(walletInfoBean.getBalanceTradeInfo().getWaitBillAmount(), false));
        tvWithdrawing.setText(BigDecimalUtils.formatPoints(walletInfoBean.getBalanceTradeInfo().getTradingAmount(), false));
        // The total adds the balance, wait-bill and trading amounts but not the draw amount shown
        // in tvundraw. For example, 100.0 + 20.5 + 30.0 gives 150.5, and the sum is taken in
        // double arithmetic before formatting.
        double allamount = walletInfoBean.getBalanceTradeInfo().getBalanceAmount()
                + walletInfoBean.getBalanceTradeInfo().getWaitBillAmount()
                + walletInfoBean.getBalanceTradeInfo().getTradingAmount();
        tvallAmount.setText(BigDecimalUtils.formatPoints(allamount, false));
    }

    @Override
    public void onGetWalletInfoFailed(String mesage) {
        // Failures reach the user only as a short toast through showMessage.
        showMessage(mesage);
    }

    @Override
    public void showMessage(String message) {
        toastShort(message);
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
        // Refreshes only when the child reports result code 200 and the request code is 1001 or
        // 1002. Both the withdraw and settings taps use 1001, and top-up uses 1002. Any other
        // result leaves the figures as they are.
        if (resultCode == 200) {
            if (requestCode == 1001 || requestCode == 1002) {
                presenter.getWalletInfo();
            }
        }
    }

    @OnClick({R.id.back_public, R.id.tv_record, R.id.wallet_mine, R.id.topUp_mine, R.id.typelayout1, R.id.typelayout0,
            R.id.typelayout2, R.id.typelayout3, R.id.setting_wallet, R.id.dismiss_dialog, R.id.go_settled, R.id.dismiss_settled,
            R.id.tv_unReceived, R.id.tv_withdrawing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_public:
                finish();
                break;
            // Both dismiss ids do the same thing: they only hide the overlay layout.
            case R.id.dismiss_dialog:
                dialoglayout.setVisibility(View.GONE);
                break;
            case R.id.dismiss_settled:
                dialoglayout.setVisibility(View.GONE);
                break;
            case R.id.tv_record:
                // Passes the current bean under the key data, even if no fetch has succeeded yet.
                getOperation().addParameter("data", walletInfoBean);
                getOperation().forward(WalletDetailActivity.class);
                break;
            case R.id.tv_unReceived:
                // A simple alert with fixed title and text. Both this alert and the next use the
                // same blue title colour.
                DialogUtils.showColorSureTitleSimpleAlertDialog(this, "待到账", "确定收货后的订单总额，1-7个工作日即可申请提现", -1, Color.parseColor("#005AFF"), null);
                break;
            case R.id.tv_withdrawing:
                DialogUtils.showColorSureTitleSimpleAlertDialog(this, "提现中", "是指正在等待银行后台转账处理的提现业务总金额", -1, Color.parseColor("#005AFF"), null);
                break;
            case R.id.wallet_mine:
                // Without a fetched bean, the screen shows a message instead of opening the
                // withdraw screen.
                if (walletInfoBean != null){
                    getOperation().addParameter("data", walletInfoBean);
                    // modify is set to false for the withdraw screen. The settings tap below
                    // shares request code 1001, so onActivityResult refreshes the same way after
                    // either one.
                    getOperation().addParameter("modify",false);
                    getOperation().forwardForResult(WithdrawActivity.class,1001);
                }else {
                    showMessage("无效信息");
                }
                break;
            case R.id.topUp_mine:
                // Top-up needs no bean and is tracked with request code 1002.
                getOperation().forwardForResult(TopUpActivity.class,1002);
                break;
            case R.id.setting_wallet:
                if (walletInfoBean != null){
                    getOperation().addParameter("data", walletInfoBean);
                    getOperation().forwardForResult(WalletSettingActivity.class,1001);
                }else {
                    showMessage("无效信息");
                }
                break;
            case R.id.typelayout0:
                // creatdialog builds the shared reminderDialog for the current context. It must
                // run before the setters that follow, because they act on that field. The listener
                // is attached after showdialog.
                creatdialog((Context) getWContext().get());
                reminderDialog.setTitle("交易中");
                reminderDialog.setleft("知道了", getResources().getColor(R.color.text33));
                reminderDialog.setright("查看明细", getResources().getColor(R.color.FF4848));
                reminderDialog.setcontent("提现申请已提交，预计3个工作日内到账！");
                showdialog();
                reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                    @Override
                    public void onConfirmClick() {
                        // Only confirm has an action, which opens the withdraw records. Cancel and
                        // close do nothing.
                        getOperation().forward(WithdrawRecordActivity.class);
                    }

                    @Override
                    public void onCancelClick() {

                    }

                    @Override
                    public void onCloseClick() {

                    }
                });
                break;
            case R.id.typelayout1:
                creatdialog((Context) getWContext().get());
                reminderDialog.setTitle("待到帐");
                reminderDialog.setleft("知道了", getResources().getColor(R.color.text33));
                reminderDialog.setright("查看明细", getResources().getColor(R.color.FF4848));
                reminderDialog.setcontent("确定收货后1-7个工作日内的订单总额！");
                showdialog();
                reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                    @Override
                    public void onConfirmClick() {
                        // from is 0 here and 1 in typelayout3, so WalletincomeActivity gets a
                        // different value from each of the two dialogs.
                        getOperation().addParameter("from",0);
                        getOperation().forward(WalletincomeActivity.class);
                    }

                    @Override
                    public void onCancelClick() {

                    }

                    @Override
                    public void onCloseClick() {

                    }
                });
                break;
            case R.id.typelayout2:
                creatdialog((Context) getWContext().get());
                // The left button is hidden, so only the right button shows, and its confirm
                // handler does nothing.
                reminderDialog.goneleft();
                reminderDialog.setTitle("总额");
                reminderDialog.setright("知道了", getResources().getColor(R.color.dialogblue));
                reminderDialog.setcontent("待到账、交易中、余额的总和！");
                showdialog();
                reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                    @Override
                    public void onConfirmClick() {
                    }

                    @Override
                    public void onCancelClick() {

                    }

                    @Override
                    public void onCloseClick() {

                    }
                });
                break;
            case R.id.typelayout3:
                creatdialog((Context) getWContext().get());
                reminderDialog.setTitle("交易中");
                reminderDialog.setleft("知道了", getResources().getColor(R.color.text33));
                reminderDialog.setright("查看明细", getResources().getColor(R.color.FF4848));
                reminderDialog.setcontent("所有处于等待用户确认收货状态下的订单总额！");
                showdialog();
                reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                    @Override
                    public void onConfirmClick() {
                        getOperation().addParameter("from",1);
                        getOperation().forward(WalletincomeActivity.class);
                    }

                    @Override
                    public void onCancelClick() {

                    }

                    @Override
                    public void onCloseClick() {

                    }
                });
                break;
            default:
                break;
        }
    }
}
