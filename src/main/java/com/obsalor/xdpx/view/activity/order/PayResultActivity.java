/*
 * Shows the outcome of a payment and then closes itself. initView reads the result, the payment
 * method and a target code from the intent extras, fills the title, icon and texts to match, and
 * starts a three-second countdown. When the countdown ends, or when the back or finish button is
 * tapped, a sticky IsPayBean carrying the result is posted on EventBus and the activity finishes.
 * onDestroy cancels the countdown.
 */
package com.obsalor.xdpx.view.activity.order;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.bean.IsPayBean;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.order.bean.PayType;

import org.greenrobot.eventbus.EventBus;

public class PayResultActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvtitle;
    @BindView(R.id.tvPayHint)
    TextView tvPayHint;

    @BindView(R.id.tvTimeHint)
    TextView tvTimeHint;

    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvPayFailureHint)
    TextView tvPayFailureHint;

    @BindView(R.id.ivSuccess)
    ImageView ivSuccess;

    @BindView(R.id.btnFinish)
    SuperButton btnFinish;


    /**
     * Created and started in initView.
     */
    CountDownTimer mCount;

    boolean isSuccess=false;
    private PayType mPayType = PayType.ALIPAY;//默认使用支付宝支付

    public static final int TARGET_FAILURE= 0;//失败返回
    public static final int TARGET_IM= 1;//去IM聊天界面
    public static final int TARGET_ORDER= 2;//去我的订单
    public static  String SKIP_TARGET = "SKIP_TARGET";//是否需要跳转
    /**
     * Read from the SKIP_TARGET extra; values other than 0, 1 and 2 leave the hint and button
     * texts as the layout has them.
     */
    int target = -1;//-1不跳转 0返回应用 1去IM 2去我的订单

    @Override
    protected int getContentViewId() {
        return R.layout.payresultactivity;
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Only the value 1 counts as success; a missing extra reads as 0, a failure.
        isSuccess= getIntent().getIntExtra("issuccess",0) == 1;
        // The "paytype" extra must be the exact name of a PayType constant; Enum.valueOf throws on
        // null or on any other name.
        mPayType=PayType.valueOf(getIntent().getStringExtra("paytype"));
        target = getIntent().getIntExtra(SKIP_TARGET,-1);
        switch (mPayType){
            case ALIPAY:
                tvtitle.setText("支付宝支付");
                break;
            case WECHAT:
                tvtitle.setText("微信支付");
                break;
            case BALANCE:
                tvtitle.setText("余额支付");
                break;
        }

        if(isSuccess){
            ivSuccess.setImageResource(R.drawable.pay_success);
            tvPayHint.setText("支付成功");
        }else{
            ivSuccess.setImageResource(R.drawable.pay_errors);
            tvPayHint.setText("支付失败");
        }

        // The target only picks texts here; the countdown and both buttons end the screen the same
        // way for every target.
        switch (target){//-1不跳转 0返回应用 1去IM 2去我的订单
            case TARGET_FAILURE:
                tvTime.setText("3s");
                tvTimeHint.setVisibility(View.GONE);
                btnFinish.setText("支付遇到问题，重新支付");
                tvPayFailureHint.setVisibility(View.VISIBLE);
                break;
            case TARGET_IM:
                tvTime.setText("3s");
                tvTimeHint.setVisibility(View.VISIBLE);
                tvTimeHint.setText("自动跳转到IM聊天界面");
                btnFinish.setText("提醒发货");
                break;
            case TARGET_ORDER:
                tvTime.setText("3s");
                tvTimeHint.setVisibility(View.VISIBLE);
                tvTimeHint.setText("自动跳转到我的订单");
                btnFinish.setText("查看订单");
                break;
        }

        // Runs for 3000 ms with a tick each 1000 ms. The label shows whole seconds by integer
        // division, so 2980 ms left reads "2s".
        mCount = new CountDownTimer(3*1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvTime.setText(millisUntilFinished / 1000 + "s");
            }
            @Override
            public void onFinish() {
                // Sticky, so a subscriber that registers after this screen closes still receives
                // the last result.
                EventBus.getDefault().postSticky(new IsPayBean(isSuccess));
                finish();
            }
        };
        mCount.start();
    }

    @OnClick({R.id.blak_btn, R.id.btnFinish})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // Both buttons skip the rest of the countdown and report the same result.
            case R.id.blak_btn:
            case R.id.btnFinish:
                EventBus.getDefault().postSticky(new IsPayBean(isSuccess));
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so onFinish does not post again after a button has closed the
        // screen.
        if(mCount!=null)mCount.cancel();
    }
    @Override
    public void finishRefresh() {

    }


}
