/*
 * Lets the user choose between a refund and a return-with-refund for the order passed in the
 * Intent under "data", then forwards to SubmitRefundApplyActivity. Choosing an option opens a tip
 * panel whose picture depends on the choice and on the order status. Confirming the tip closes the
 * panel and, for the three handled statuses, passes the order and the chosen type on. The activity
 * also listens on EventBus for the "SubmitRefund" message, registering in initView and
 * unregistering in onDestroy, and closes itself when that message arrives.
 */
package com.obsalor.xdpx.view.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.constant.EnumOrderStatus;
import com.obsalor.xdpx.event.MessageEventBus;
import com.obsalor.xdpx.requst.requstEntity.OrderDetailsBean;
import com.obsalor.xdpx.view.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplyServiceActivity extends BaseActivity {

    /**
     * Derived from the order's status string in initView; both click switches rely on it.
     */
    private EnumOrderStatus orderStatus;
    private OrderDetailsBean data;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_refund)
    View ll_refund;
    @BindView(R.id.ll_refundGoods)
    View ll_refundGoods;
    @BindView(R.id.wai_ship)
    ImageView wai_ship;
    @BindView(R.id.wai_take)
    ImageView wai_take;
    @BindView(R.id.finshimg)
    ImageView finshimg;
    @BindView(R.id.refund_tishi_layout)
    RelativeLayout refundlayout;
    /**
     * Records the last choice, false after tapping refund and true after tapping return goods, and
     * is forwarded when the tip is confirmed.
     */
    private boolean isRefundGoods=false;
    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tv_title.setText("退款类型");
        data = (OrderDetailsBean) getIntent().getSerializableExtra("data");
        if (data != null) {
            // valueOf needs the status string to match a constant name exactly, otherwise it
            // throws IllegalArgumentException.
            orderStatus = EnumOrderStatus.valueOf(data.getStatus());
            if (orderStatus == EnumOrderStatus.WAIT_SHIP) {
                // For a WAIT_SHIP order, only the plain refund option stays visible.
                ll_refundGoods.setVisibility(View.GONE);
            }
        }
        // The guard keeps a repeated initView from registering twice, which EventBus would reject
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_apply_service;
    }

    @Override
    public void initTitle() {

    }

    @OnClick({R.id.iv_left, R.id.ll_refundGoods, R.id.ll_refund, R.id.know_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_refund:
                refundlayout.setVisibility(View.VISIBLE);
                isRefundGoods=false;
                // Shows the tip picture for WAIT_SHIP or WAIT_TAKE orders; any other status leaves
                // all three pictures as they were.
                switch (orderStatus) {
                    case WAIT_SHIP:
                        wai_ship.setVisibility(View.VISIBLE);
                        wai_take.setVisibility(View.GONE);
                        finshimg.setVisibility(View.GONE);
                        break;
                    case WAIT_TAKE:
                        wai_ship.setVisibility(View.GONE);
                        wai_take.setVisibility(View.VISIBLE);
                        finshimg.setVisibility(View.GONE);
                        break;

                }
                break;
            case R.id.ll_refundGoods:
                // Return goods always shows the finished-order picture and hides the other two.
                wai_ship.setVisibility(View.GONE);
                wai_take.setVisibility(View.GONE);
                finshimg.setVisibility(View.VISIBLE);
                refundlayout.setVisibility(View.VISIBLE);
                isRefundGoods=true;
                break;
            case R.id.know_btn:
                refundlayout.setVisibility(View.GONE);
                // WAIT_SHIP, WAIT_TAKE and FINISH all forward the same two parameters; any other
                // status only closes the panel and stays on this screen.
                switch (orderStatus){
                    case WAIT_SHIP:
                            // The parameters must be added before forward so that they travel with
                            // the launch.
                            getOperation().addParameter("data",data);
                            getOperation().addParameter("isRefundGoods",isRefundGoods);
                            getOperation().forward(SubmitRefundApplyActivity.class);
                            finish();
                        break;
                    case WAIT_TAKE:
                            getOperation().addParameter("data",data);
                            getOperation().addParameter("isRefundGoods",isRefundGoods);
                            getOperation().forward(SubmitRefundApplyActivity.class);
                            finish();
                        break;
                    case FINISH:
                            getOperation().addParameter("data",data);
                            getOperation().addParameter("isRefundGoods",isRefundGoods);
                            getOperation().forward(SubmitRefundApplyActivity.class);
                            finish();
                        break;
                }
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubmitRefundSuccess(MessageEventBus messageEventBus) {
        // Only the "SubmitRefund" message closes this screen; other messages on the bus are
        // ignored.
        if (messageEventBus.getMessage().equals("SubmitRefund")) {
            finish();
        }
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
        // Unregistering stops EventBus from delivering to this destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
