/*
 * Lets the user withdraw wallet balance to a bound payout account, and bind or change that
 * account. initView reads the wallet info and a "modify" flag from the launching intent, decides
 * whether the amount form and button show, masks the account and shows the available balance
 * converted from cents to yuan. MyTextWatcher checks each edit of the amount and enables the
 * button. A withdraw click asks the presenter whether after-sale orders are pending; oncheckSale
 * then opens a payment password dialog and submits the amount in cents. Changing the account first
 * verifies the payment password, then opens the binding screen with request code 1001, and its
 * result reruns initView.
 */
package com.obsalor.xdpx.view.activity.my.wallet;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.presenter.WithdrawPresenter;
import com.obsalor.xdpx.requst.requstEntity.WalletInfoBean;
import com.obsalor.xdpx.requst.requstparam.PaypassParam;
import com.obsalor.xdpx.requst.requstparam.SubmitWithdrawApplyParam;
import com.obsalor.xdpx.utils.BigDecimalUtils;
import com.obsalor.xdpx.utils.DialogUtils;
import com.obsalor.xdpx.utils.PriceFilter;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.utils.TimeUtil;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;
import com.obsalor.xdpx.view.view_interface.IWithdrawView;

public class WithdrawActivity extends BaseActivity implements IWithdrawView {


    @BindView(R.id.title_public)
    TextView titlePublic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_bindTime)
    TextView tvBindTime;
    @BindView(R.id.tv_bindZhiFuBao)
    TextView tvBindZhiFuBao;
    @BindView(R.id.et_withdrawalBalance)
    EditText etWithdrawalBalance;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.ll_withdraw)
    LinearLayout llWithdraw;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;

    /**
     * Raw text of the amount field, set by MyTextWatcher on every edit; the withdraw click refuses
     * to go on while it is null or empty.
     */
    private String withdrawBalance;
    /**
     * True once the wallet info has a bind time that is neither empty nor the literal text "null",
     * or after a binding result arrives; it is also sent to the binding screen as "isChange".
     */
    private boolean hasBindZhiFuBao;
    /**
     * Available balance in yuan, taken from the cent amount with two decimals; it stays 0 without
     * balance info, so then every positive amount fails the balance check.
     */
    private double balance;
    private WithdrawPresenter presenter;
    private WalletInfoBean walletInfoBean;
    /**
     * When true and an account is bound, the amount form and button are hidden, leaving only the
     * account part of the screen.
     */
    private boolean ismodify = false;
    /**
     * Kept from the password dialog so that onCheckpassSuccess can hand the verified password to
     * the binding screen.
     */
    private String password;
    private MyTextWatcher textWatcher;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_bind_zhi_fu_bao;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        ismodify = getIntent().getBooleanExtra("modify", false);
        walletInfoBean = (WalletInfoBean) getIntent().getSerializableExtra("data");
        // A bind time stored as the literal text "null" counts as not bound, just like an empty
        // one.
        if (null != walletInfoBean && !TextUtils.isEmpty(walletInfoBean.getAlipayBindTime()) && !walletInfoBean.getAlipayBindTime().equals("null")) {
            hasBindZhiFuBao = true;
        }

        // initView runs again from onActivityResult, so any earlier presenter is detached before a
        // new one replaces it.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = new WithdrawPresenter(this);
        presenter.attachView(this);
        if (hasBindZhiFuBao) {
            if (ismodify) {
                llWithdraw.setVisibility(View.GONE);
                btnWithdraw.setVisibility(View.GONE);
            } else {
                llWithdraw.setVisibility(View.VISIBLE);
                btnWithdraw.setVisibility(View.VISIBLE);
                btnWithdraw.setText("预计" + TimeUtil.getTimeFormatText2(walletInfoBean.getPredictWithdrawInterval()) + "内到账，确认提现");
            }
            // The watcher is added only once, so a rerun of initView does not register a second
            // listener on the same field.
            if (textWatcher == null) {
                textWatcher = new MyTextWatcher();
                etWithdrawalBalance.addTextChangedListener(textWatcher);
            }
            // setFilters replaces the field's filters, so a rerun leaves one PriceFilter instead
            // of piling them up.
            etWithdrawalBalance.setFilters(new InputFilter[]{new PriceFilter()});

            if (walletInfoBean != null) {
                tvBindTime.setText(TimeUtil.stampToDate(walletInfoBean.getAlipayBindTime()));
                // Accounts longer than 7 characters keep the first 3 and the part from index 7,
                // e.g. "13812345678" becomes "138****5678"; 4 to 7 characters keep the first 2 and
                // the part from index 3, e.g. "abcdef" becomes "ab****def"; shorter ones leave the
                // name text unchanged.
                if (!TextUtils.isEmpty(walletInfoBean.getDrawAlipay()) && walletInfoBean.getDrawAlipay().length() > 7) {
                    tvName.setText(walletInfoBean.getDrawAlipay().substring(0, 3).concat("****").concat(walletInfoBean.getDrawAlipay().substring(7, walletInfoBean.getDrawAlipay().length())));
                } else if (!TextUtils.isEmpty(walletInfoBean.getDrawAlipay()) && walletInfoBean.getDrawAlipay().length() > 3) {
                    tvName.setText(walletInfoBean.getDrawAlipay().substring(0, 2).concat("****").concat(walletInfoBean.getDrawAlipay().substring(3, walletInfoBean.getDrawAlipay().length())));
                }
                tvBindZhiFuBao.setText("更换账户");
                if (walletInfoBean.getBalanceTradeInfo() != null) {
                    // The bean holds cents, so 12345 becomes 123.45 here, and the same value caps
                    // the amount in the text watcher.
                    balance = BigDecimalUtils.div(walletInfoBean.getBalanceTradeInfo().getBalanceAmount(), 100.0, 2);
                    etWithdrawalBalance.setHint("可提现 " + balance + " 元");
                }
            }

        } else {
            // With no bound account, only the binding entry and the record link remain usable.
            llWithdraw.setVisibility(View.GONE);
            btnWithdraw.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.back_public, R.id.tv_record, R.id.ll_bindZhiFuBao, R.id.btn_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_public:
                finish();
                break;
            case R.id.tv_record:
                getOperation().forward(WithdrawRecordActivity.class);
                break;
            // Binding or changing the account needs a payment password: with the stored flag set,
            // the password is checked by the presenter first; without it, the user is sent to set
            // one with modify false.
            case R.id.ll_bindZhiFuBao:
                boolean isBindPayPwd = (boolean) SPUtils.get("isBindPayPwd", false);
                if (isBindPayPwd) {
                    DialogUtils.showPayPwdDialog(this, "", 0L, new DialogUtils.OnPayPwdFinish() {
                        @Override
                        public void onPayPwdFinish(String pwd) {
                            password = pwd;
                            showLoadingDialog();
                            presenter.checkpass(new PaypassParam(pwd));
                        }
                    });
                } else {
                    DialogUtils.showRedSureSimpleAlertDialog(this, "需要先设置支付密码才能绑定提现账户，请先设置", "去设置", new DialogUtils.OnSimpleAlertSure() {
                        @Override
                        public void onSure() {
                            getOperation().addParameter("modify", false);
                            getOperation().forward(WalletPassSetActivity.class);
                        }
                    });
                }
                break;
            case R.id.btn_withdraw:
                // The presenter's after-sale check answers in oncheckSale, which carries on with
                // the password dialog and submission.
                if (TextUtils.isEmpty(withdrawBalance)) {
                    showMessage("请输入提现金额");
                    return;
                }
                presenter.getCheckSale();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        // Only the binding screen's request 1001 with result 200 is handled: the cached bean takes
        // the new account and bind time, and initView redraws the masked account, form and
        // balance.
        if (resultCode == 200 && requestCode == 1001) {
            walletInfoBean.setDrawAlipay(data.getStringExtra("account"));
            walletInfoBean.setAlipayBindTime(data.getStringExtra("bindTime"));
            hasBindZhiFuBao = true;
            initView();
        }
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void onBindZhiFuBaoSuccess() {
    }

    @Override
    public void onBindZhiFuBaoFailed(String msg) {
        dismissLoadingDialog();
        showMessage(msg);
    }

    @Override
    public void onSubmitWithdrawApplySuccess() {
        dismissLoadingDialog();
        showMessage("提现申请已提交，请耐心等待");
        // Result 200 tells the caller that a withdrawal was submitted.
        setResult(200);
        finish();
    }

    @Override
    public void onSubmitWithdrawApplyFailed(String msg) {
        dismissLoadingDialog();
        showMessage(msg);
    }

    @Override
    public void onCheckpassSuccess() {
        dismissLoadingDialog();
        // After a successful password check the binding screen is opened for result; its reply
        // comes back in onActivityResult as request 1001.
        getOperation().addParameter("isChange", hasBindZhiFuBao);
        getOperation().addParameter("payPwd", password);
        getOperation().forwardForResult(BindZhiFuBaoActivity.class, 1001);
    }

    @Override
    public void onCheckpass(String msg) {
        dismissLoadingDialog();
        showMessage(msg);
    }

    @Override
    public void oncheckSale(boolean isResult) {
        // Pending after-sale orders only add a reminder; confirming it still opens the password
        // dialog and submits the withdrawal.
        if (isResult) {
            creatdialog((Context) getWContext().get());
            reminderDialog.goneleft();
            reminderDialog.setright("知道了", getResources().getColor(R.color.text33));
            reminderDialog.setcontent("您当前还有未处理售后订单，请尽快处理！");
            showdialog();
            // A trailing dot such as "12." becomes "12.0" before the amount is parsed.
            if (withdrawBalance.endsWith(".")) {
                withdrawBalance = withdrawBalance.concat("0");
            }
            // Amount in cents, e.g. "12.34" gives 1234.0; it is passed to the dialog as a long and
            // to the request as an int.
            double amount = Double.valueOf(BigDecimalUtils.mul(withdrawBalance, "100", 2));
            reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                @Override
                public void onConfirmClick() {
                    DialogUtils.showPayPwdDialog((Context) getWContext().get(), "", (long) amount, new DialogUtils.OnPayPwdFinish() {
                        @Override
                        public void onPayPwdFinish(String pwd) {
                            showLoadingDialog();
                            presenter.applyWithdraw(new SubmitWithdrawApplyParam().setAmount((int) amount).setPayPassword(pwd));
                        }
                    });
                }

                @Override
                public void onCancelClick() {

                }

                @Override
                public void onCloseClick() {

                }
            });
        } else {
            // No pending after-sale orders, so the password dialog opens directly.
            DialogUtils.showPayPwdDialog(this, "", 0L, new DialogUtils.OnPayPwdFinish() {
                @Override
                public void onPayPwdFinish(String pwd) {
                    showLoadingDialog();
                    if (withdrawBalance.endsWith(".")) {
                        withdrawBalance = withdrawBalance.concat("0");
                    }
                    // Rounding keeps the cent count exact: "0.29" times 100 is 28.999999999999996
                    // as a double, and Math.round gives 29.
                    presenter.applyWithdraw(new SubmitWithdrawApplyParam().setAmount((int) Math.round(Double.parseDouble(withdrawBalance) * 100)).setPayPassword(pwd));
                }
            });
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * The checks run in order and the first match sets the tip, e.g. with balance 500 an
         * amount of 15000 shows the over-balance tip, while with balance 20000 it shows the
         * single-withdrawal limit tip.
         */
        @Override
        public void afterTextChanged(Editable s) {
            //判断几个简单条件
            //1、不能为空
            //2、不可大于可用余额
            //3、单笔金额不能大于1w
            withdrawBalance = s.toString();
            if (TextUtils.isEmpty(withdrawBalance)) {
                btnWithdraw.setEnabled(false);
                tvTips.setText("");
            } else if (Double.parseDouble(withdrawBalance) == 0) {
                btnWithdraw.setEnabled(false);
                tvTips.setText("（提现金额不可为0）");
            } else if (Double.parseDouble(withdrawBalance) > balance) {
                btnWithdraw.setEnabled(false);
                tvTips.setText("（提现金额超过可用余额）");
            } else if (Double.parseDouble(withdrawBalance) > 10000) {
                btnWithdraw.setEnabled(false);
                tvTips.setText("（单笔不能高于一万）");
            } else {
                btnWithdraw.setEnabled(true);
                tvTips.setText("");
            }
        }
    }
}
