/*
 * Tests for the screens that the buttons on RefundOrderActivity open: refusing an after-sale,
 * agreeing to a return and asking the platform to step in. step() opens a refund, taps a button
 * under ll_operation and follows the activity that starts. Each test then fills the form, submits
 * and checks the StubServer records through refund(id), order(no) or the store, along with toasts
 * or dialogs. Submitted counts EventBus posts and is registered only around the submit being
 * tested.
 */
package com.obsalor.xdpx.view.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.event.MessageEventBus;
import com.obsalor.xdpx.requst.requstEntity.AddressData;
import com.obsalor.xdpx.server.StubServer;
import com.obsalor.xdpx.view.activity.address.AddressActivity;
import com.obsalor.xdpx.view.activity.order.bean.LogisticsBean;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The after-sale steps that open from RefundOrderActivity: refusing (Refusalrefund), agreeing to a
 * return (FillRefundInfoActivity), asking the platform to intervene (ApplyinvolveActivity).
 */
public class AfterSaleStepsTest extends OrderTestCase {

    /**
     * The generic type lets each test get the step screen back already cast to its own class.
     */
    private static <T extends android.app.Activity> T step(int refundId, String tradeNo, int button, Class<T> cls) {
        RefundOrderActivity a = openRefund(refundId, tradeNo);
        // The button is looked up inside the ll_operation container of the refund screen.
        click(child(a.findViewById(R.id.ll_operation), button));
        return follow(nextStarted(cls));
    }

    /** Counts the "SubmitRefund" events the screens post for the after-sale pages to reload. */
    public static class Submitted {
        /**
         * Read directly by the tests once the subscriber has been unregistered.
         */
        int count;

        @Subscribe
        public void on(MessageEventBus e) {
            // The literal comes first so that a null message compares as false and does not throw.
            if ("SubmitRefund".equals(e.getMessage())) count++;
        }
    }

    // ---- Refusalrefund

    @Test
    public void sellerRefusesWithAReason() {
        login(SELLER);
        Refusalrefund r = step(6001, "T202001060006", R.id.tv_refuseRefund, Refusalrefund.class);
        assertEquals("拒绝退款", textOf(r, R.id.tv_title));
        Submitted submitted = new Submitted();
        // Registered only after the step screen is open, so only events from this submit are
        // counted.
        EventBus.getDefault().register(submitted);
        ((EditText) r.findViewById(R.id.edit_content)).setText("水泵经检测无漏水");
        click(r.findViewById(R.id.btn_submit));
        // The submit completes asynchronously, so the test waits for the screen to finish before
        // reading the count or the store.
        waitUntil(() -> r.isFinishing());
        // Unregistering before the assertions keeps this subscriber out of later tests even when
        // an assertion fails.
        EventBus.getDefault().unregister(submitted);
        assertEquals(1, submitted.count);
        assertEquals("REJECT", refund(6001).get("status").getAsString());
        assertEquals("水泵经检测无漏水", refund(6001).getAsJsonObject("refundRejectInfo").get("reason").getAsString());
    }

    @Test
    public void aRefusalNeedsAReason() {
        login(SELLER);
        Refusalrefund r = step(6001, "T202001060006", R.id.tv_refuseRefund, Refusalrefund.class);
        ((EditText) r.findViewById(R.id.edit_content)).setText("   ");
        click(r.findViewById(R.id.btn_submit));
        assertEquals("请输入拒绝理由", toast());
        assertEquals("PENDING", refund(6001).get("status").getAsString());
    }

    @Test
    public void anOrderIsRefusedOnlyOnce() {
        login(SELLER);
        Refusalrefund r = step(6001, "T202001060006", R.id.tv_refuseRefund, Refusalrefund.class);
        // The flag is set on the order only after the screen is open, so the once-only rule must
        // be checked when the refusal is submitted.
        order("T202001060006").addProperty("haveRejectInfo", true);
        ((EditText) r.findViewById(R.id.edit_content)).setText("不同意");
        click(r.findViewById(R.id.btn_submit));
        // Waits for a ReminderDialog with the once-only text; the refund stays PENDING.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ReminderDialog
                && dialogText().contains("1个销售单仅能拒绝一次售后"));
        assertEquals("PENDING", refund(6001).get("status").getAsString());
    }

    // ---- FillRefundInfoActivity

    @Test
    public void sellerAgreesToAReturnWithTheReturnAddress() {
        login(SELLER);
        FillRefundInfoActivity f = step(6005, "T202001100010", R.id.tv_agreeRefund, FillRefundInfoActivity.class);
        click(f.findViewById(R.id.rl_address));
        Intent pick = nextStarted(AddressActivity.class);
        // The address picker is opened with 4 under result here; the order detail opens it with 2
        // and 3 in other flows.
        assertEquals(4, pick.getIntExtra("result", 0));
        AddressData address = new AddressData();
        address.setName("张三");
        address.setMobile("13800000001");
        address.setProvinceName("浙江省");
        address.setCityName("杭州市");
        address.setRegionName("西湖区");
        address.setAddress("文三路100号");
        // Hands the picked address back to the form as its activity result.
        answer(f, pick, new Intent().putExtra("result", address));
        assertEquals("张三", textOf(f, R.id.tv_receiverName));

        click(f.findViewById(R.id.ll_selectLogistics));
        Intent carriers = nextStarted(SelectLogisActivity.class);
        LogisticsBean.DetailBean carrier = new LogisticsBean.DetailBean();
        carrier.setName("顺丰速运");
        // Only the carrier's name is set; that name is what ends up under sellerLogistics.
        answer(f, carriers, new Intent().putExtra("result", carrier));

        click(f.findViewById(R.id.btn_submit));
        waitUntil(() -> f.isFinishing());
        JsonObject back = refund(6005).getAsJsonObject("refundShipAddress");
        // Agreeing moves the refund to WAIT_AGREES and stores the return address in
        // refundShipAddress, with the carrier in the same object.
        assertEquals("WAIT_AGREES", refund(6005).get("status").getAsString());
        assertEquals("文三路100号", back.get("address").getAsString());
        assertEquals("顺丰速运", back.get("sellerLogistics").getAsString());
    }

    @Test
    public void aReturnNeedsTheReturnAddress() {
        login(SELLER);
        FillRefundInfoActivity f = step(6005, "T202001100010", R.id.tv_agreeRefund, FillRefundInfoActivity.class);
        // Submitting with no address picked shows a toast and leaves the refund PENDING.
        click(f.findViewById(R.id.btn_submit));
        assertEquals("请选择退货地址", toast());
        assertEquals("PENDING", refund(6005).get("status").getAsString());
    }

    // ---- ApplyinvolveActivity

    @Test
    public void buyerAsksThePlatformToIntervene() {
        login(BUYER);
        ApplyinvolveActivity i = step(6004, "T202001090009", R.id.tv_applyCustom, ApplyinvolveActivity.class);
        // The appeal screen shows the order number taken from the refund it was opened from.
        assertEquals("T202001090009", textOf(i, R.id.tv_orderNum));
        ((EditText) i.findViewById(R.id.et_content)).setText("减震器确有异响，卖家拒绝退款");
        click(i.findViewById(R.id.btn_submit));
        waitUntil(() -> i.isFinishing());
        assertEquals("提交申请成功，请耐心等待平台回复", toast());
        // The stored appeal is looked up by its tradeNo field, which holds the order number.
        JsonObject appeal = StubServer.store().find("appeals", "tradeNo", "T202001090009");
        assertEquals("减震器确有异响，卖家拒绝退款", appeal.get("content").getAsString());
    }

    @Test
    public void anInterventionNeedsItsReason() {
        login(BUYER);
        ApplyinvolveActivity i = step(6004, "T202001090009", R.id.tv_applyCustom, ApplyinvolveActivity.class);
        click(i.findViewById(R.id.btn_submit));
        assertEquals("请填写申请介入的原因", toast());
        // An empty reason must not create any appeal record.
        assertTrue(StubServer.store().list("appeals").size() == 0);
    }
}
