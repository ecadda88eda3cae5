/*
 * Shows a bottom-sheet payment picker for a fixed amount, offering Alipay, WeChat and wallet
 * balance, and reports the chosen PayType to an OnSelect listener when the pay button is pressed.
 * onCreateView binds the views, wires the clicks and starts an asynchronous wallet query.
 * setUiBeforShow then applies a stored Alipay limit and marks the preselected type. The wallet
 * result, handled on the main thread, decides whether the balance row can be chosen. payType holds
 * the current selection: selectPayType writes it and the pay button reads it.
 */
package com.obsalor.xdpx.view.dialog;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.requst.ApiRetrofit;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstEntity.WalletInfoBean;
import com.obsalor.xdpx.utils.BigDecimalUtils;
import com.obsalor.xdpx.utils.FormatUtil;
import com.obsalor.xdpx.utils.PublicUtils;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;
import com.obsalor.xdpx.view.activity.order.bean.PayType;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayTypeDialog extends BottomBaseDialog<PayTypeDialog> implements View.OnClickListener {
    private ImageView ivSelectZhiFuBao;

    private View zhifubaoLine;
    private ImageView ivSelectWeChat;
    private ImageView ivSelectBalance;
    private TextView tvAmount;
    private TextView tvBalance;
    private TextView tvBalanceTips;

    /**
     * Current selection. It starts as the constructor's value, may be null, and is overwritten by
     * every selectPayType call.
     */
    private PayType payType;

    LinearLayout ll_zhiFuBao;
    LinearLayout ll_weChat;
    LinearLayout ll_balance;
    TextView tv_close;
    SuperButton btn_pay;
    /**
     * Price to pay. It is compared directly, with no conversion, against both the wallet balance
     * amount and the stored Alipay limit.
     */
    private long amount;
    /**
     * Static, so one reference is shared by every instance. Each reminder callback sets it back to
     * null once the prompt closes.
     */
    public static ReminderDialog reminderDialog;
    private OnSelect onSelect;

    /**
     * Kept so that onStop can cancel the wallet request.
     */
    Subscription mSubscription;

    public PayTypeDialog(Context context, long amount, View animateView, PayType payType) {
        super(context, animateView);
        this.payType = payType;
        this.amount = amount;
    }

    @Override
    public View onCreateView() {
        dismissAnim(null);
        View inflate = View.inflate(mContext, R.layout.layout_popup_pay, null);
        tv_close=inflate.findViewById(R.id.tv_close);
        ivSelectZhiFuBao=inflate.findViewById(R.id.iv_selectZhiFuBao);
        zhifubaoLine=inflate.findViewById(R.id.zhifubaoLine);
        ivSelectWeChat=inflate.findViewById(R.id.iv_selectWeChat);
        ivSelectBalance=inflate.findViewById(R.id.iv_selectBalance);
        tvAmount=inflate.findViewById(R.id.tv_amount);
        tvBalance=inflate.findViewById(R.id.tv_balance);
        tvBalanceTips=inflate.findViewById(R.id.tv_balanceTips);

        ll_zhiFuBao = inflate.findViewById(R.id.ll_zhiFuBao);
        ll_weChat = inflate.findViewById(R.id.ll_weChat);
        ll_balance = inflate.findViewById(R.id.ll_balance);
        btn_pay = inflate.findViewById(R.id.btn_pay);
        // The amount text is set only here and does not change after the view is created.
        tvAmount.setText(PublicUtils.getDisplayPrice(amount));

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing asks for confirmation instead of dismissing right away; the prompt
                // offers an exit button and a continue-paying button.
                reminderDialog = new ReminderDialog(mContext);
                reminderDialog.setleft("退出", mContext.getResources().getColor(R.color.text33));
                reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                reminderDialog.setright("继续支付", mContext.getResources().getColor(R.color.white));
                reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                reminderDialog.setcontent("您确定要退出支付吗？");
                reminderDialog.show();
                reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                    @Override
                    public void onConfirmClick() {
                        // onConfirmClick only closes the prompt and leaves the payment dialog
                        // open.
                        reminderDialog.dismiss();
                        reminderDialog = null;
                    }

                    @Override
                    public void onCancelClick() {
                        reminderDialog.dismiss();
                        reminderDialog = null;
                        // onCancelClick closes the prompt and then this dialog too.
                        dismiss();
                    }

                    @Override
                    public void onCloseClick() {
                        reminderDialog = null;
                    }
                });
            }
        });
        ll_zhiFuBao.setOnClickListener(this::onClick);
        ll_weChat.setOnClickListener(this::onClick);
        ll_balance.setOnClickListener(this::onClick);
        // The balance row stays unclickable until the wallet query shows enough funds; if the
        // query fails, it stays disabled.
        ll_balance.setEnabled(false);
        btn_pay.setOnClickListener(this::onClick);
        // The request starts during view creation, so its callbacks can arrive while or after the
        // dialog is shown.
        loadBalance();

        return inflate;
    }

    /**
     * Fetches the wallet on an IO thread, maps the response through ResponseStringNewFunc, handles
     * failures with HttpResponseFunc, and updates the balance views on the main thread.
     */
    private void loadBalance() {
        mSubscription = ApiRetrofit.getInstance().getApiService().getWalletInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<>())
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribe(new Subscriber<WalletInfoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        tvBalanceTips.setText("余额查询错误");

                    }

                    @Override
                    public void onNext(WalletInfoBean walletInfoBean) {
                        // The displayed balance is the raw amount passed to BigDecimalUtils.div
                        // with 100.0 and 2. The comparisons below use the raw amount instead.
                        tvBalance.setText("￥" + BigDecimalUtils.div(walletInfoBean.getBalanceTradeInfo().getBalanceAmount(), 100.0, 2));
                        tvBalanceTips.setText(walletInfoBean.getBalanceTradeInfo().getBalanceAmount()<amount?"余额不足":"");
                        ll_balance.setEnabled(walletInfoBean.getBalanceTradeInfo().getBalanceAmount()>=amount);
                        // Example: a balance of 500 against an amount of 800 shows the shortfall
                        // tip, keeps the row disabled and hides its selector. If balance was the
                        // preselected type, it also disables the pay button until Alipay or WeChat
                        // is picked.
                        if(walletInfoBean.getBalanceTradeInfo().getBalanceAmount()<amount){
                            ivSelectBalance.setVisibility(View.GONE);
                            if(payType==PayType.BALANCE){
                                btn_pay.setEnabled(false);
                            }
                        }
                    }
                });
    }

    @Override
    public void setUiBeforShow() {
        // The limit is read as a string with default "0"; a non-numeric value skips the check.
        String alipayAmount = (String) SPUtils.get("alipay_amount", "0");
        if(FormatUtil.isNumeric(alipayAmount)){
            double v = Double.parseDouble(alipayAmount);
            // A positive limit hides the Alipay row when the amount exceeds it. With a limit of
            // 5000 and an amount of 6000 the row is hidden; the default 0 never hides it.
            if ( v> 0&&amount>v){
                ll_zhiFuBao.setVisibility(View.GONE);
                zhifubaoLine.setVisibility(View.GONE);
            }
        }
        // Runs after onCreateView has bound the selector views, which this marking needs.
        selectPayType(payType);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling stops the wallet callbacks from updating views after the dialog has stopped.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case  R.id.ll_zhiFuBao:
                // Re-enables pay, which the wallet callback may have disabled when balance was
                // preselected without enough funds.
                btn_pay.setEnabled(true);
                selectPayType(PayType.ALIPAY);
                break;
            case  R.id.ll_weChat:
                btn_pay.setEnabled(true);
                selectPayType(PayType.WECHAT);
                break;
            case R.id.ll_balance:
                // Pay is not re-enabled here, because this row is only clickable once the balance
                // covers the amount.
                selectPayType(PayType.BALANCE);
                break;
            case R.id.btn_pay:
                // Dismisses first, then reports the current type; if no type has been chosen,
                // nothing is reported.
                dismiss();
                if(onSelect!=null&&payType!=null){
                    onSelect.onSelect(payType);
                }

                break;
        }
    }

    /**
     * Stores the type and marks exactly one selector. For null or any other value the field still
     * changes, but the selectors stay as they were.
     */
    private void selectPayType(PayType payType) {
        this.payType = payType;
        if(PayType.ALIPAY.equals(payType)){
            ivSelectZhiFuBao.setSelected(true);
            ivSelectWeChat.setSelected(false);
            ivSelectBalance.setSelected(false);
        }else if(PayType.WECHAT.equals(payType)){
            ivSelectZhiFuBao.setSelected(false);
            ivSelectWeChat.setSelected(true);
            ivSelectBalance.setSelected(false);
        }else if(PayType.BALANCE.equals(payType)){
            ivSelectZhiFuBao.setSelected(false);
            ivSelectWeChat.setSelected(false);
            ivSelectBalance.setSelected(true);
        }
    }

    public void setOnSelect(OnSelect onSelect) {
        this.onSelect = onSelect;
    }


    private BaseAnimatorSet mWindowInAs;
    private BaseAnimatorSet mWindowOutAs;

    @Override
    protected BaseAnimatorSet getWindowInAs() {
        if (mWindowInAs == null) {
            mWindowInAs = new WindowInAs();
        }
        return mWindowInAs;
    }

    @Override
    protected BaseAnimatorSet getWindowOutAs() {
        if (mWindowOutAs == null) {
            mWindowOutAs = new WindowOutAs();
        }
        return mWindowOutAs;
    }

    /**
     * Shrinks the target view given by the base dialog from full size to 80 percent on both axes.
     */
    private class WindowInAs extends BaseAnimatorSet {

        @Override
        public void setAnimation(View targetView) {
            ObjectAnimator animatorx = ObjectAnimator.ofFloat(targetView, "scaleX", 1f, 0.8f);
            ObjectAnimator animatory = ObjectAnimator.ofFloat(targetView, "scaleY", 1f, 0.8f);
            animatorSet.playTogether( animatorx, animatory);
        }
    }

    /**
     * Reverses WindowInAs, growing the target from 80 percent back to full size.
     */
    private class WindowOutAs extends BaseAnimatorSet {

        @Override
        public void setAnimation(View targetView) {
            ObjectAnimator animatorx = ObjectAnimator.ofFloat(targetView, "scaleX", 0.8f, 1f);
            ObjectAnimator animatory = ObjectAnimator.ofFloat(targetView, "scaleY", 0.8f, 1f);
            animatorSet.playTogether(animatorx, animatory);
        }
    }


    /**
     * Receives the chosen type after the dialog has already been dismissed.
     */
    public interface OnSelect{
        void onSelect(PayType payType);
    }
}
