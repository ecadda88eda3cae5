/*
 * Tops up the wallet. The user types an amount, picks Alipay or WeChat, and taps the button. If
 * the stored pay-password flag is set, the amount is converted to integer cents and sent to the
 * presenter to get the trade data. Otherwise a dialog sends the user to the password setup screen.
 * The presenter replies with onGetTopUpInfoSuccess, which builds a payment request for the method
 * chosen at that moment and sends it through PayAPI. The payment callbacks show
 * DisplayPopUpResultActivity. Only a successful payment sets result 200 and finishes. The payType
 * field and the amount text are shared between the click handler and the payment callbacks.
 */
package com.obsalor.xdpx.view.activity.my.wallet;

import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.presenter.TopUpPresenter;
import com.obsalor.xdpx.requst.requstEntity.PayInfoBean;
import com.obsalor.xdpx.requst.requstparam.GetTopUpTradeInfoParam;
import com.obsalor.xdpx.utils.DialogUtils;
import com.obsalor.xdpx.utils.PriceFilter;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.utils.SystemUtil;
import com.obsalor.xdpx.utils.ToastUtil;
import com.obsalor.xdpx.utils.pay.AliPayReq;
import com.obsalor.xdpx.utils.pay.PayAPI;
import com.obsalor.xdpx.utils.pay.WeChatPayReq;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.order.bean.PayType;
import com.obsalor.xdpx.view.dialog.SelectPayTypePop;
import com.obsalor.xdpx.view.view_interface.ITopUpView;

//充值
public class TopUpActivity extends BaseActivity implements ITopUpView {
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_topUpBalance)
    EditText etTopUpBalance;
    @BindView(R.id.btn_topUp)
    Button btnTopUp;
    private TopUpPresenter presenter;
    //默认是支付宝
    private PayType payType = PayType.ALIPAY;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_top_up;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initView() {
        // The presenter is created in initView, not in onCreate, so onDestroy checks it for null
        // before detaching.
        presenter = new TopUpPresenter(this);
        presenter.attachView(this);

        etTopUpBalance.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is enabled exactly when the field holds any text. Its state before
                // the first edit comes from the layout.
                btnTopUp.setEnabled(!TextUtils.isEmpty(s.toString()));
            }
        });
        // Every edit passes through PriceFilter before it reaches the field and this watcher.
        etTopUpBalance.setFilters(new InputFilter[]{new PriceFilter()});
    }

    @Override
    public void initData() {

    }

    @Override
    public void onTestSuccess() {

    }

    @Override
    public void onGetTopUpInfoSuccess(PayInfoBean infoBean) {
        dismissLoadingDialog();
        // The request type is chosen by payType at the time of the response, not by the type sent
        // to the presenter.
        if (PayType.ALIPAY.equals(payType)) {
            AliPayReq aliPayReq = new AliPayReq.Builder()
                    .with(TopUpActivity.this)
                    .setSignedAliPayOrderInfo(infoBean.getParam())
                    .create()
                    .setOnAliPayListener(new AliPayReq.OnAliPayListener() {
                        @Override
                        public void onPaySuccess(String resultInfo) {
                            ToastUtil.showShort(R.string.pay_succeed);
                            // On devices that report the brand "OPPO", the result screen, the
                            // result code and finish are delayed by 500 ms. All other brands run
                            // the same three steps at once.
                            if (TextUtils.equals("OPPO", SystemUtil.getDeviceBrand())) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The amount shown is read from the field when the
                                        // callback runs, not from the value that was sent.
                                        DisplayPopUpResultActivity.newInstance(TopUpActivity.this, etTopUpBalance.getText().toString(), "支付宝", true, "");
                                        setResult(200);
                                        finish();
                                    }
                                }, 500);

                            } else {
                                DisplayPopUpResultActivity.newInstance(TopUpActivity.this, etTopUpBalance.getText().toString(), "支付宝", true, "");
                                setResult(200);
                                finish();
                            }
                        }

                        @Override
                        public void onPayCancel(String resultInfo) {
                            ToastUtil.showShort(R.string.pay_cancel);
                            // On cancel or failure the result screen opens, but this activity
                            // stays open with no result set, so the user can retry.
                            DisplayPopUpResultActivity.newInstance(TopUpActivity.this, "", "", false, "您已取消付款操作");
                        }

                        @Override
                        public void onPayFailure(String resultInfo) {
                            ToastUtil.showShort(R.string.pay_failure);
                            DisplayPopUpResultActivity.newInstance(TopUpActivity.this, "", "", false, "支付宝 ErrorCode：" + resultInfo);
                        }
                    });
            // Alipay requests are sent through the shared PayAPI instance; the listener was
            // attached first.
            PayAPI payAPI = PayAPI.getInstance();
            payAPI.sendPayRequest(aliPayReq);
        } else if (PayType.WECHAT.equals(payType)) {
            // WeChat builds its request from the individual signed fields in PayInfoBean, while
            // Alipay uses the single signed string from getParam.
            showMessage("等待微信响应");
            WeChatPayReq weChatPayReq = new WeChatPayReq.Builder()
                    .with(this)
                    .setAppId(infoBean.getAppid())
                    .setPartnerId(infoBean.getPartnerid())
                    .setPrepayId(infoBean.getPrepayid())
                    .setNonceStr(infoBean.getNoncestr())
                    .setTimeStamp(infoBean.getTimestamp())
                    .setSign(infoBean.getSign())
                    .create()
                    .setOnWeChatPayListener(new WeChatPayReq.OnWeChatPayListener() {
                        @Override
                        public void onPaySuccess(int code) {
                            ToastUtil.showShort(R.string.pay_succeed);
                            if (TextUtils.equals("OPPO", SystemUtil.getDeviceBrand())) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        DisplayPopUpResultActivity.newInstance(TopUpActivity.this, etTopUpBalance.getText().toString(), "微信", true, "");
                                        setResult(200);
                                        finish();
                                    }
                                }, 500);

                            } else {
                                DisplayPopUpResultActivity.newInstance(TopUpActivity.this, etTopUpBalance.getText().toString(), "微信", true, "");
                                setResult(200);
                                finish();
                            }
                        }

                        @Override
                        public void onPayCancel(int code) {
                            ToastUtil.showShort(R.string.pay_cancel);
                            // This mirrors the Alipay cancel path: a toast, a result screen, and
                            // no finish.
                            DisplayPopUpResultActivity.newInstance(TopUpActivity.this, "", "", false, "您已取消付款操作");
                        }

                        @Override
                        public void onPayFailure(int code) {
                            ToastUtil.showShort(R.string.pay_failure);
                            // The integer error code from WeChat is appended to the message shown
                            // on the result screen.
                            DisplayPopUpResultActivity.newInstance(TopUpActivity.this, "", "", false, "微信 ErrorCode：" + code);
                        }
                    });
            PayAPI.getInstance().sendPayRequest(weChatPayReq);
        }
    }

    @Override
    public void onGetTopUpFailed(String msg) {
        // The loading dialog shown on the button tap is closed here or in onGetTopUpInfoSuccess.
        showMessage(msg);
        dismissLoadingDialog();
    }

    @Override
    public void onTestFailed(String msg) {
        showMessage(msg);
    }

    @Override
    public void showMessage(String content) {
        showToast(content);
    }

    @Override
    public void finishRefresh() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached when the activity is destroyed.
        if (presenter != null) presenter.detachView();
    }

    @OnClick({R.id.back_public, R.id.ll_changePayWay, R.id.btn_topUp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_public:
                finish();

                break;
            case R.id.ll_changePayWay:
                // The popup's choice replaces payType and updates the icon and label. Any other
                // PayType value changes only the field.
                SelectPayTypePop pop = new SelectPayTypePop(this, new SelectPayTypePop.OnSelect() {
                    @Override
                    public void onSelect(PayType payType1) {
                        payType = payType1;
                        switch (payType1) {
                            case ALIPAY:
                                ivImg.setImageResource(R.drawable.icon_zhifubao);
                                tvName.setText("支付宝");
                                break;
                            case WECHAT:
                                ivImg.setImageResource(R.drawable.icon_share_wechat_friend);
                                tvName.setText("微信");
                                break;
                        }
                    }
                });
                // The current payType is passed so the popup can show it as the selected option.
                pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0, payType);
                break;
            case R.id.btn_topUp:
                // The flag is written as true by SetPayPwdActivity on success. It defaults to
                // false when it has never been stored.
                boolean isBindPayPwd = (boolean) SPUtils.get("isBindPayPwd", false);
                if (isBindPayPwd) {
                    String price = etTopUpBalance.getText().toString();
                    // A trailing dot such as "12." becomes "12.0" before parsing.
                    if (price.endsWith(".")) {
                        price = price.concat("0");
                    }
                    switch (payType) {
                        case ALIPAY://支付宝
                            showLoadingDialog();
                            // Yuan are converted to cents with rounding. For example, "0.29" times
                            // 100 is 28.999999999999996 in double arithmetic, and Math.round gives
                            // 29, where a plain cast would give 28. The enum name, "ALIPAY", is
                            // sent as the pay type.
                            presenter.getTopUpTradeInfo(new GetTopUpTradeInfoParam().setAmount((int) Math.round(Double.parseDouble(price) * 100)).setPayType(PayType.ALIPAY.name()));
                            break;
                        case WECHAT://微信
                            showLoadingDialog();
                            presenter.getTopUpTradeInfo(new GetTopUpTradeInfoParam().setAmount((int) Math.round(Double.parseDouble(price) * 100)).setPayType(PayType.WECHAT.name()));

                            break;
                    }
                } else {
                    // Without a pay password, the dialog opens WalletPassSetActivity with modify
                    // set to false.
                    DialogUtils.showRedSureSimpleAlertDialog(this, "需要先设置支付密码才能充值，请先设置", "去设置", new DialogUtils.OnSimpleAlertSure() {
                        @Override
                        public void onSure() {
                            getOperation().addParameter("modify", false);
                            getOperation().forward(WalletPassSetActivity.class);
                        }
                    });
                }
                break;
        }
    }
}
