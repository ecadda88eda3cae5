package com.obsalor.xdpx.view.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.bean.IsPayBean;
import com.obsalor.xdpx.server.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The payment result, as the order's payment opens it. */
public class PayResultActivityTest extends OrderTestCase {

    @Test
    public void aPaidOrderShowsSuccessAndReturnsWithTheResult() {
        StubServer.store().paymentsPaid = true;
        login(BUYER);
        OrderDetailActivity order = openOrder("T202001020002");
        click(order.findViewById(R.id.tv_operation));
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.ll_balance).isEnabled());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_balance));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay));
        typePayPassword(PAY_PASSWORD);
        waitUntil(() -> order.isFinishing());
        EventBus.getDefault().removeStickyEvent(IsPayBean.class);

        PayResultActivity result = follow(nextStarted(PayResultActivity.class));
        assertEquals("支付成功", textOf(result, R.id.tvPayHint));
        assertEquals("余额支付", textOf(result, R.id.tv_title));
        assertEquals("提醒发货", textOf(result, R.id.btnFinish));
        click(result.findViewById(R.id.btnFinish));
        assertTrue(result.isFinishing());
        assertTrue(EventBus.getDefault().getStickyEvent(IsPayBean.class).isIspay());
    }
}
