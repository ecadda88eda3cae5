/*
 * Shows the outcome of a top-up. The screen is opened through newInstance, which passes the
 * amount, payment method, a success flag and a failure message as extras. initView reads the flag
 * once. On success it shows the success icon, amount and method and hides the failure text;
 * otherwise it shows the failure icon and message and hides amount and method. The OK button only
 * closes the screen.
 */
package com.obsalor.xdpx.view.activity.my.wallet;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.BaseActivity;

/**
 * 充值结果弹窗：成功时显示金额和支付方式，失败 / 取消时显示原因。
 */
public class DisplayPopUpResultActivity extends BaseActivity {

    @BindView(R.id.iv_result)
    ImageView ivResult;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_payWay)
    TextView tvPayWay;
    @BindView(R.id.tv_failMsg)
    TextView tvFailMsg;

    /**
     * All four values travel as extras. amount and payWay are used only on success, and failMsg
     * only on failure.
     */
    public static void newInstance(Context context, String amount, String payWay, boolean isSuccess, String failMsg) {
        Intent intent = new Intent(context, DisplayPopUpResultActivity.class);
        intent.putExtra("amount", amount);
        intent.putExtra("payWay", payWay);
        intent.putExtra("isSuccess", isSuccess);
        intent.putExtra("failMsg", failMsg);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_display_popup_result;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initView() {
        // A missing flag counts as failure.
        boolean isSuccess = getIntent().getBooleanExtra("isSuccess", false);
        if (isSuccess) {
            ivResult.setImageResource(R.drawable.pay_success);
            tvResult.setText("充值成功");
            // The amount string is shown as given after the yuan sign, so "50.00" shows as ¥50.00.
            tvAmount.setText("¥" + getIntent().getStringExtra("amount"));
            tvPayWay.setText("支付方式：" + getIntent().getStringExtra("payWay"));
            tvFailMsg.setVisibility(View.GONE);
        } else {
            ivResult.setImageResource(R.drawable.pay_errors);
            tvResult.setText("充值失败");
            tvAmount.setVisibility(View.GONE);
            tvPayWay.setVisibility(View.GONE);
            // A missing failMsg gives null, which leaves the text empty.
            tvFailMsg.setText(getIntent().getStringExtra("failMsg"));
        }
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked() {
        finish();
    }
}
