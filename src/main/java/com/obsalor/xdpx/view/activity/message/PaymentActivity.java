/*
 * Takes an amount typed by the user, turns it into an order for the chat partner named by the
 * "sessionId" extra, and pays it by Alipay, WeChat Pay or wallet balance. initView reads the
 * extras and attaches the presenter; initData then uses sessionId to fill the shared order
 * parameter. Tapping pay opens the method dialog, which either creates an order through the
 * presenter or reuses the cached one. The presenter answers through the IPaymentView callbacks,
 * and mPayType picks the branch each callback takes. On success a payment card and a text go to
 * the chat, then the result screen opens.
 */
package com.obsalor.xdpx.view.activity.message;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.constant.EnumOrderStatus;
import com.obsalor.xdpx.presenter.PaymentPresenter;
import com.obsalor.xdpx.requst.requstEntity.OrderDetailsBean;
import com.obsalor.xdpx.requst.requstEntity.PayInfoBean;
import com.obsalor.xdpx.requst.requstparam.OrderPayParam;
import com.obsalor.xdpx.requst.requstparam.PaymentOrderParam;
import com.obsalor.xdpx.utils.DialogUtils;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.ImAccidUtil;
import com.obsalor.xdpx.utils.PublicUtils;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.utils.SystemUtil;
import com.obsalor.xdpx.utils.TimeUtil;
import com.obsalor.xdpx.utils.ToastUtil;
import com.obsalor.xdpx.utils.pay.AliPayReq;
import com.obsalor.xdpx.utils.pay.PayAPI;
import com.obsalor.xdpx.utils.pay.WeChatPayReq;
import com.obsalor.xdpx.view.activity.BaseUIActivity;
import com.obsalor.xdpx.view.activity.my.wallet.GetCodeForSetPayPwdActivity;
import com.obsalor.xdpx.view.activity.my.wallet.WalletPassSetActivity;
import com.obsalor.xdpx.view.activity.order.OrderListActivity;
import com.obsalor.xdpx.view.activity.order.PayResultActivity;
import com.obsalor.xdpx.view.activity.order.bean.PayType;
import com.obsalor.xdpx.view.dialog.PayTypeDialog;
import com.obsalor.xdpx.view.view_interface.IPaymentView;
import com.obsalor.xdpx.widget.dialog.NormDialog;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.extension.PaymentAttachment;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The presenter drives the steps through the IPaymentView methods here: onCreatOrderSuccess after
 * an order is created, onGetPayInfoSuccess after payment data arrives, and onLoadFails,
 * showPwdMistake or showMessage on other outcomes.
 */
public class PaymentActivity extends BaseUIActivity implements IPaymentView {
    protected Bundle bundle;
    @BindView(R.id.edit_price)
    EditText price;
    @BindView(R.id.remak)
    EditText remaker;
    @BindView(R.id.avator)
    ImageView avator;
    @BindView(R.id.nickname)
    TextView Nickname;
    @BindView(R.id.flow_img)
    ImageView flowimg;
    /**
     * The IM account of the peer, read from the "sessionId" extra; it gives the seller id, the
     * avatar lookup key and the target of every message sent here.
     */
    private String sessionId;
    private PaymentPresenter presenter;
    /**
     * Text form of ImAccidUtil.getUserId(sessionId); it is parsed back to int for the order
     * parameter and also copied into the payment card.
     */
    private String SelleruserId;
    private String SellerName;
    private String Avatar;
    /**
     * Trade number of the last created order; while it is null or empty, choosing a method creates
     * a new order instead of paying this one.
     */
    private String OrderTradeNo;
    private String resultStatus;
    /**
     * Amount last accepted by the price watcher, in the units typed; 0 when the field is empty,
     * and multiplied by 100 when compared with an order total.
     */
    private double orderpricetxt;
    /**
     * Order-creation request built up piece by piece: seller id and logo in initData, price in the
     * watcher, remark on the pay click.
     */
    private PaymentOrderParam param = new PaymentOrderParam();
    private int orderid;
    PayTypeDialog payTypeDialog;
    /**
     * Starts as WECHAT, is replaced by each choice in the method dialog, and is read again by the
     * later presenter callbacks to choose their branch.
     */
    private PayType mPayType = PayType.WECHAT;
    /**
     * Cached order; it supplies the seller name and total shown in the password dialog, so the
     * balance branches need it non-null.
     */
    private OrderDetailsBean orderDetailsBean;

    @Override
    protected int getContentViewId() {
        return R.layout.paymentactivity;
    }

    @Override
    public void initTitle() {
    }

    @Override
    public void initData() {
        // Appending "" turns the returned id into text, which the next line parses back to int.
        SelleruserId = ImAccidUtil.getUserId(sessionId) + "";
        // Integer.parseInt throws NumberFormatException when the text is not a plain integer.
        param.setSellerUserId(Integer.parseInt(SelleruserId));
        Nickname.setText(SellerName);
        // The logo is set only when the provider returns user info that has an avatar; otherwise
        // param keeps no logo.
        UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(sessionId);
        if (userInfo != null && userInfo.getAvatar() != null) {
            Avatar = userInfo.getAvatar();
            GlideUtils.loadhead(getWContext().get(), avator, Avatar);
            param.setLogo(Avatar);
        }

    }

    @Override
    public void initView() {
        // initData reads sessionId and SellerName, so this method must run before it.
        sessionId = getIntent().getStringExtra("sessionId");
        SellerName = getIntent().getStringExtra("buyername");
        // The presenter must be attached before any click can call creatorder or getPayInfo on it.
        presenter = new PaymentPresenter();
        presenter.attachView(this);
        // Digits and a decimal point only, with no sign flag, so negative amounts can't be typed.
        price.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The watcher keeps the field within isOnlyPointNumber and mirrors each accepted value
        // into orderpricetxt and param.
        price.addTextChangedListener(new TextWatcher() {
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = price.getSelectionStart();
                selectionEnd = price.getSelectionEnd();
                // With the caret at the start (after setText, or after deleting the first character)
                // no character is before it; then the last one is dropped.
                if (selectionStart == 0) {
                    selectionStart = selectionEnd = s.length();
                }
                // Rejected text loses the character just before the cursor, taken to be the one
                // just typed, so "12.345" becomes "12.34". setText fires this watcher again, which
                // repeats this until the text is valid and parsed, or empty (".5" is emptied).
                if (!isOnlyPointNumber(price.getText().toString()) && s.length() > 0) {
                    s.delete(selectionStart - 1, selectionEnd);

                    price.setText(s);
                    price.setSelection(s.length());

                } else {
                    // Only text that passed the pattern reaches here, so parseDouble gets input
                    // like "12", "12." or "12.34".
                    if (s.toString().trim().length() > 0) {
                        orderpricetxt = Double.parseDouble(s.toString().trim());
                        // Only a non-empty value updates param; emptying the field resets
                        // orderpricetxt but leaves param with the last price.
                        param.setPrice(PublicUtils.getfloatPrice(orderpricetxt));
                    } else {
                        // The pay click checks for empty text before this zero is ever used.
                        orderpricetxt = 0;
                    }
                }
            }
        });
    }

    /**
     * Accepts one or more digits, an optional point and at most two more digits: "12", "12." and
     * "12.34" pass, while ".5", "12.345" and "" fail.
     */
    public static boolean isOnlyPointNumber(String number) { //用来判断是否是只带有小数点的正则表达式

        // The pattern is compiled again on every call, so each keystroke compiles it once.
        String regex = "^\\d+\\.?\\d{0,2}$";

        Pattern pattern = Pattern.compile(regex);

        Matcher matcher = pattern.matcher(number);

        return matcher.matches();
    }

    /**
     * One handler serves five views, told apart by view id.
     */
    @OnClick({R.id.flow_img, R.id.order_record, R.id.btn_flow, R.id.rl_back, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // btn_flow shows the flow image, and tapping that image (flow_img) hides it again.
            case R.id.btn_flow:
                flowimg.setVisibility(View.VISIBLE);
                break;

            // Opens the order list on its first tab, filtered to this peer's user id with "from"
            // set to 1.
            case R.id.order_record:
                Intent intent = new Intent(getWContext().get(), OrderListActivity.class);
                intent.putExtra(OrderListActivity.SELECT_INDEX, OrderListActivity.SELECT_1);
                intent.putExtra("from", 1);
                intent.putExtra("userid", ImAccidUtil.getUserId(sessionId) + "");
                startActivity(intent);
                break;
            case R.id.flow_img:
                flowimg.setVisibility(View.GONE);
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_pay:

                // Every method first needs a bound payment password, read from SharedPreferences
                // with false as the default.
                if ((boolean) SPUtils.get("isBindPayPwd", false)) {
                    if (price.getText().toString().trim().equals("")) {
                        toastShort("金额不能为空");

                        return;
                    }
                    // Text that is not empty can still parse to zero, such as "0" or "0.00", and
                    // this check stops it.
                    if (orderpricetxt <= 0) {
                        toastShort("金额不能低于1元");

                        return;
                    } else {
                        // The remark is stored only here, just before the method dialog opens.
                        param.setBuyerRemark(remaker.getText().toString().trim());
                        showpay();
                    }
                } else {
                    // Without a password the user is sent to set one, with "modify" set to false.
                    DialogUtils.showRedSureSimpleAlertDialog(this, "需要先设置支付密码才能支付，请先设置", "去设置", new DialogUtils.OnSimpleAlertSure() {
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

    /**
     * 创建订单成功 进行支付
     */
    @Override
    public void onCreatOrderSuccess(OrderDetailsBean orderDetailsBean) {
        // Caching the order lets showpay reuse its trade number when the user picks a method
        // again.
        this.orderDetailsBean = orderDetailsBean;
        orderid = orderDetailsBean.getId();
        OrderTradeNo = orderDetailsBean.getTradeNo();
        // mPayType was stored by the method dialog before creatorder was called, so this switch
        // follows that choice.
        switch (mPayType) {
            case ALIPAY:
                showProgress("正在支付，请稍后...");
                presenter.getPayInfo(PaymentActivity.this.getWContext().get(), new OrderPayParam("", "", "", "", "", "", "", OrderTradeNo, mPayType, null));
                break;
            case WECHAT:
                showProgress("正在支付，请稍后...");
                presenter.getPayInfo(PaymentActivity.this.getWContext().get(), new OrderPayParam("", "", "", "", "", "", "", OrderTradeNo, mPayType, null));
                break;
            // Hides the progress shown by showpay before the password dialog opens; the password
            // becomes the last argument of OrderPayParam.
            case BALANCE:
                hideProgress();
                // The flag is checked again because the order may have been created after it was
                // read on the pay click.
                if ((boolean) SPUtils.get("isBindPayPwd", false)) {
                    DialogUtils.showPayPwdDialog(PaymentActivity.this.getWContext().get(), orderDetailsBean.getSellerUserName(), orderDetailsBean.getTotalAmount(), new DialogUtils.OnPayPwdFinish() {
                        @Override
                        public void onPayPwdFinish(String msg) {
                            showProgress("正在支付，请稍后...");
                            presenter.getPayInfo(PaymentActivity.this.getWContext().get(), new OrderPayParam("", "", "", "", "", "", "", OrderTradeNo, mPayType, msg));
                        }
                    });
                } else {
                    DialogUtils.showRedSureSimpleAlertDialog(PaymentActivity.this.getWContext().get(), "需要先设置支付密码才能绑定提现账户，请先设置", "去设置", new DialogUtils.OnSimpleAlertSure() {
                        @Override
                        public void onSure() {
                            getOperation().forward(GetCodeForSetPayPwdActivity.class);
                        }
                    });
                }
                break;
        }


    }

    @Override
    public void showPwdMistake() {
        // Clears the progress shown while paying; the retry dialog opens only for balance
        // payments.
        hideProgress();

        // The left button goes to set the password, and the right button asks for it again and
        // retries with the same trade number.
        if (PayType.BALANCE.equals(mPayType)) {
            NormDialog normDialog = new NormDialog(PaymentActivity.this, new NormDialog.CallBack() {
                @Override
                public void onLeftClick() {
                    myStartIntent(PaymentActivity.this, WalletPassSetActivity.class);
                }

                @Override
                public void onRightClick() {
                    DialogUtils.showPayPwdDialog(PaymentActivity.this.getWContext().get(), orderDetailsBean.getSellerUserName(),
                            orderDetailsBean.getTotalAmount(), new DialogUtils.OnPayPwdFinish() {
                                @Override
                                public void onPayPwdFinish(String msg) {
                                    showProgress("正在支付，请稍后...");
                                    presenter.getPayInfo(PaymentActivity.this.getWContext().get(), new OrderPayParam("", "", "", "", "", "", "", OrderTradeNo, mPayType, msg));
                                }
                            });
                }
            });
            normDialog.show();
        }
    }

    /**
     * 支付选择弹窗
     */
    public void showpay() {
        // The decor background turns black while the dialog is open, and the dismiss listener sets
        // it back to white.
        final View mDecorView = getWindow().getDecorView();
        mDecorView.setBackgroundColor(Color.BLACK);
        View view = mDecorView.findViewById(android.R.id.content);
        // The dialog gets the formatted amount and the current method along with the content view.
        payTypeDialog = new PayTypeDialog(PaymentActivity.this, PublicUtils.getfloatPrice(orderpricetxt), view, mPayType);
        payTypeDialog.show();
        // Each branch either pays an order that is still valid or asks the presenter for a new
        // one; the new one comes back through onCreatOrderSuccess.
        payTypeDialog.setOnSelect(new PayTypeDialog.OnSelect() {
            @Override
            public void onSelect(PayType type) {

                // This switches on the newly chosen method; every branch first stores type.
                switch (type) {
                    case WECHAT:
                        mPayType = type;
                        // The same stale-order check as in the balance branch below: a changed
                        // amount drops the cached order.
                        if (orderDetailsBean != null && Math.round(orderpricetxt * 100) != orderDetailsBean.getTotalAmount()) {
                            OrderTradeNo = null;
                            orderDetailsBean = null;
                        }
                        // With a trade number kept, payment data is requested at once with no
                        // password; otherwise an order is created first.
                        if (OrderTradeNo != null && !OrderTradeNo.equals("")) {
                            showProgress("正在支付，请稍后...");
                            presenter.getPayInfo(PaymentActivity.this.getWContext().get(), new OrderPayParam("", "", "", "", "", "", "", OrderTradeNo, mPayType, null));
                        } else {
                            showProgress("正在获取支付信息，请稍后...");
                            // The creatorder result comes back in onCreatOrderSuccess, which
                            // continues with the type stored above.
                            presenter.creatorder(PaymentActivity.this.getWContext().get(), param);
                        }
                        break;
                    case ALIPAY:
                        mPayType = type;
                        if (orderDetailsBean != null && Math.round(orderpricetxt * 100) != orderDetailsBean.getTotalAmount()) {
                            OrderTradeNo = null;
                            orderDetailsBean = null;
                        }
                        if (OrderTradeNo != null && !OrderTradeNo.equals("")) {
                            showProgress("正在支付，请稍后...");
                            presenter.getPayInfo(PaymentActivity.this.getWContext().get(), new OrderPayParam("", "", "", "", "", "", "", OrderTradeNo, mPayType, null));
                        } else {
                            showProgress("正在获取支付信息，请稍后...");
                            presenter.creatorder(PaymentActivity.this.getWContext().get(), param);
                        }
                        break;
                    case BALANCE:
                        mPayType = type;
                        // A cached order is dropped when the entered price no longer equals its
                        // total; the total is in hundredths, so 12.5 is compared as 1250.
                        // Dropping both fields makes the check below fall through to creating a
                        // fresh order.
                        if (orderDetailsBean != null && Math.round(orderpricetxt * 100) != orderDetailsBean.getTotalAmount()) {
                            OrderTradeNo = null;
                            orderDetailsBean = null;
                        }
                        // TextUtils.isEmpty is true for both null and "", so both lead to creating
                        // a new order.
                        if (!TextUtils.isEmpty(OrderTradeNo)) {
                            // A reused balance order goes straight to the password dialog, filled
                            // from the cached order.
                            if ((boolean) SPUtils.get("isBindPayPwd", false)) {
                                DialogUtils.showPayPwdDialog(PaymentActivity.this.getWContext().get(), orderDetailsBean.getSellerUserName(),
                                        orderDetailsBean.getTotalAmount(), new DialogUtils.OnPayPwdFinish() {
                                            @Override
                                            public void onPayPwdFinish(String msg) {
                                                showProgress("正在支付，请稍后...");
                                                presenter.getPayInfo(PaymentActivity.this.getWContext().get(), new OrderPayParam("", "", "", "", "", "", "", OrderTradeNo, mPayType, msg));
                                            }
                                        });
                            } else {
                                DialogUtils.showRedSureSimpleAlertDialog(PaymentActivity.this.getWContext().get(), "需要先设置支付密码才能绑定提现账户，请先设置", "去设置", new DialogUtils.OnSimpleAlertSure() {
                                    @Override
                                    public void onSure() {
                                        getOperation().forward(GetCodeForSetPayPwdActivity.class);
                                    }
                                });
                            }
                        } else {
                            showProgress("正在获取支付信息，请稍后...");
                            presenter.creatorder(PaymentActivity.this.getWContext().get(), param);
                        }
                        break;
                }

            }


        });
        // Runs however the dialog closes, after a choice or on cancel.
        payTypeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                mDecorView.setBackgroundColor(Color.WHITE);
            }
        });

    }

    @Override
    public void onOrderSuccess() {

    }

    /**
     * 获取支付参数
     */
    @Override
    public void onGetPayInfoSuccess(PayInfoBean bean) {
        // Ends the wait shown before getPayInfo; mPayType decides which payment channel uses the
        // data in bean.
        hideProgress();
        // Alipay needs only the signed order string from bean.getParam().
        if (PayType.ALIPAY.equals(mPayType)) {
            // The three listener methods each end by opening PayResultActivity and finishing:
            // success passes issuccess 1 and SKIP_TARGET 1, while cancel and failure pass -1 and
            // 0.
            AliPayReq req = new AliPayReq.Builder().with(this)
                    .setSignedAliPayOrderInfo(bean.getParam())
                    .create()
                    .setOnAliPayListener(new AliPayReq.OnAliPayListener() {
                        @Override
                        public void onPaySuccess(String resultInfo) {
                            ToastUtil.showShort(R.string.pay_succeed);

                            // createOrderCardMessage returns null only when sessionId is empty,
                            // and each call builds a new message, so the card is built twice here.
                            if (createOrderCardMessage() != null) {
                                // The card goes first, then the text, then the P2P chat opens; the
                                // result screen is started after all of these.
                                NIMClient.getService(MsgService.class).sendMessage(createOrderCardMessage(), false);
                                IMMessage msg = MessageBuilder.createTextMessage(sessionId, SessionTypeEnum.P2P, "已成功付款，请尽快发货！");
                                NIMClient.getService(MsgService.class).sendMessage(msg, false);
                                MP2PMessageActivity.start(PaymentActivity.this, sessionId, new DefaultP2PSessionCustomization(), null, false);

                            }
                            // On this one device brand the jump to the result screen is delayed by
                            // 500 ms through a Handler; on others it happens at once.
                            if (TextUtils.equals("OPPO", SystemUtil.getDeviceBrand())) {
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        getOperation().addParameter("issuccess", 1);
                                        getOperation().addParameter("paytype", mPayType.name());
                                        getOperation().addParameter(PayResultActivity.SKIP_TARGET, 1);
                                        getOperation().forward(PayResultActivity.class);
                                        finish();
                                    }
                                }, 500);
                            } else {
                                getOperation().addParameter("issuccess", 1);
                                getOperation().addParameter("paytype", mPayType.name());
                                getOperation().addParameter(PayResultActivity.SKIP_TARGET, 1);
                                getOperation().forward(PayResultActivity.class);
                                finish();
                            }
                        }

                        @Override
                        public void onPayCancel(String resultInfo) {

                            // Cancel and failure send no chat messages; they only show a toast and
                            // open the result screen.
                            ToastUtil.showShort(R.string.pay_cancel);
                            getOperation().addParameter("issuccess", -1);
                            getOperation().addParameter("paytype", mPayType.name());
                            getOperation().addParameter(PayResultActivity.SKIP_TARGET, 0);
                            getOperation().forward(PayResultActivity.class);
                            finish();
                        }

                        @Override
                        public void onPayFailure(String resultInfo) {

                            ToastUtil.showShort(R.string.pay_failure);
                            getOperation().addParameter("issuccess", -1);
                            getOperation().addParameter("paytype", mPayType.name());
                            getOperation().addParameter(PayResultActivity.SKIP_TARGET, 0);
                            getOperation().forward(PayResultActivity.class);
                            finish();
                        }
                    });
            PayAPI.getInstance().sendPayRequest(req);

        } else if (PayType.WECHAT.equals(mPayType)) {
            // showMessage also hides progress, so the toast replaces the spinner while the WeChat
            // app answers.
            showMessage("等待微信响应");

            // Every field of the WeChat request is copied unchanged from bean; its success branch
            // matches the Alipay one.
            WeChatPayReq req = new WeChatPayReq.Builder()
                    .with(this)
                    .setAppId(bean.getAppid())
                    .setPartnerId(bean.getPartnerid())
                    .setPrepayId(bean.getPrepayid())
                    .setNonceStr(bean.getNoncestr())
                    .setTimeStamp(bean.getTimestamp())
                    .setSign(bean.getSign())
                    .create()
                    .setOnWeChatPayListener(new WeChatPayReq.OnWeChatPayListener() {
                        @Override
                        public void onPaySuccess(int errCode) {
                            ToastUtil.showShort(R.string.pay_succeed);
                            if (createOrderCardMessage() != null) {
                                NIMClient.getService(MsgService.class).sendMessage(createOrderCardMessage(), false);
                                IMMessage msg = MessageBuilder.createTextMessage(sessionId, SessionTypeEnum.P2P, "已成功付款，请尽快发货！");
                                NIMClient.getService(MsgService.class).sendMessage(msg, false);
                                MP2PMessageActivity.start(PaymentActivity.this, sessionId, new DefaultP2PSessionCustomization(), null, false);

                            }
                            if (TextUtils.equals("OPPO", SystemUtil.getDeviceBrand())) {
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        getOperation().addParameter("issuccess", 1);
                                        getOperation().addParameter("paytype", mPayType.name());
                                        getOperation().addParameter(PayResultActivity.SKIP_TARGET, 1);
                                        getOperation().forward(PayResultActivity.class);
                                        finish();
                                    }
                                }, 500);
                            } else {
                                getOperation().addParameter("issuccess", 1);
                                getOperation().addParameter("paytype", mPayType.name());
                                getOperation().addParameter(PayResultActivity.SKIP_TARGET, 1);
                                getOperation().forward(PayResultActivity.class);
                                finish();
                            }
                        }

                        @Override
                        public void onPayCancel(int errCode) {
                            // On cancel or failure the order list opens on the pending-payment
                            // status before the result screen, so two activities start one after
                            // the other.
                            Intent intent = new Intent(PaymentActivity.this.getWContext().get(), OrderListActivity.class);
                            intent.putExtra("status", EnumOrderStatus.WAIT_PAY);
                            intent.putExtra(OrderListActivity.SELECT_INDEX, OrderListActivity.SELECT_1);
                            startActivity(intent);

                            ToastUtil.showShort(R.string.pay_cancel);
                            getOperation().addParameter("issuccess", -1);
                            getOperation().addParameter("paytype", mPayType.name());
                            getOperation().addParameter(PayResultActivity.SKIP_TARGET, 0);
                            getOperation().forward(PayResultActivity.class);
                            finish();
                        }

                        @Override
                        public void onPayFailure(int errCode) {
                            Intent intent = new Intent(PaymentActivity.this.getWContext().get(), OrderListActivity.class);
                            intent.putExtra("status", EnumOrderStatus.WAIT_PAY);
                            intent.putExtra(OrderListActivity.SELECT_INDEX, OrderListActivity.SELECT_1);
                            startActivity(intent);

                            ToastUtil.showShort(R.string.pay_failure);
                            getOperation().addParameter("issuccess", -1);
                            getOperation().addParameter("paytype", mPayType.name());
                            getOperation().addParameter(PayResultActivity.SKIP_TARGET, 0);
                            getOperation().forward(PayResultActivity.class);
                            finish();
                        }
                    });
            PayAPI.getInstance().sendPayRequest(req);
        } else if (PayType.BALANCE.equals(mPayType)) {
            Toast.makeText(this, R.string.pay_succeed, Toast.LENGTH_SHORT).show();
            getOperation().addParameter("issuccess", 1);
            getOperation().addParameter("paytype", mPayType.name());
            getOperation().addParameter(PayResultActivity.SKIP_TARGET, 1);
            // Unlike the SDK paths, the result screen is started before the chat messages are sent
            // and the chat opened.
            getOperation().forward(PayResultActivity.class);

            // Same card-then-text sequence as the SDK success handlers, followed by finish.
            if (createOrderCardMessage() != null) {
                NIMClient.getService(MsgService.class).sendMessage(createOrderCardMessage(), false);
                IMMessage msg = MessageBuilder.createTextMessage(sessionId, SessionTypeEnum.P2P, "已成功付款，请尽快发货！");
                NIMClient.getService(MsgService.class).sendMessage(msg, false);
                MP2PMessageActivity.start(PaymentActivity.this, sessionId, new DefaultP2PSessionCustomization(), null, false);
            }
            finish();
        }
    }

    /**
     * 创建支付消息卡片
     */

    public IMMessage createOrderCardMessage() {
        // Builds the chat card for a completed payment from the stored buyer data and this
        // activity's order fields.
        PaymentAttachment attachment = new PaymentAttachment();
        // The buyer id and name come from SharedPreferences, with -1 and "" as defaults when
        // nothing is saved.
        int userId = (int) SPUtils.get("userId", -1);
        String name = (String) SPUtils.get("name", "");
        // Returns null when sessionId is empty, after a toast; callers then send neither the card
        // nor the text message.
        if (TextUtils.isEmpty(sessionId)) {
            Toast.makeText(this, "用户信息不正确", Toast.LENGTH_SHORT).show();

            return null;

        }
        attachment.setBuyerId(userId + "");
        attachment.setBuyerName(name);
        // Order id and order number both hold the trade number; appending "" makes a null number
        // the text "null".
        attachment.setOrderId(OrderTradeNo + "");
        attachment.setOrderNum(OrderTradeNo);
        // The price comes from the typed amount, not from the order total.
        attachment.setOrderPrice(PublicUtils.getfloatPrice(orderpricetxt) + "");
        attachment.setOrderTime(TimeUtil.stampToDate() + "");
        attachment.setSellerId(SelleruserId);
        attachment.setSellerName(SellerName);
        attachment.setOrderFrom("pay");
        // A custom P2P message to sessionId, with "[支付消息]" as its display text.
        IMMessage msg = MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.P2P, "[支付消息]", attachment);
        return msg;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the view attached in initView; the null check covers a destroy before initView
        // ran.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * 验证支付密码输入错误重新输入
     */
    @Override
    public void onLoadFails(String error) {
        // Every failure hides the progress, but a retry happens only for balance payments.
        hideProgress();
        // A password error is known only by the substring 密码 in the error text; the password
        // dialog then opens again for the same trade number.
        if (PayType.BALANCE.equals(mPayType) && error.contains("密码")) {
            DialogUtils.showPayPwdDialog(PaymentActivity.this.getWContext().get(), orderDetailsBean.getSellerUserName(), orderDetailsBean.getTotalAmount(),
                    new DialogUtils.OnPayPwdFinish() {
                        @Override
                        public void onPayPwdFinish(String msg) {
                            showProgress("正在支付，请稍后...");
                            presenter.getPayInfo(PaymentActivity.this.getWContext().get(),
                                    new OrderPayParam("", "", "", "", "", "", "", OrderTradeNo, mPayType, msg));

                        }
                    });
        }
    }

    @Override
    public void showMessage(String message) {
        // Hides progress before the toast, so a message from the presenter also ends any wait
        // shown.
        hideProgress();
        toastShort(message);
    }

    @Override
    public void finishRefresh() {

    }
}
