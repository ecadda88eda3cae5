/*
 * Walks the buyer through applying for an after-sale, starting from an order's detail screen.
 * applyFor goes from 申请退款 through ApplyServiceActivity, where a kind is picked and a notice is
 * dismissed, to the SubmitRefundApplyActivity form. The tests then choose goods and a reason,
 * submit, and read the resulting record back from the refunds in StubServer's store. The
 * modification tests start instead from after-sale 6001 in RefundOrderActivity and check that its
 * existing record is changed.
 */
package com.obsalor.xdpx.view.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.server.StubServer;
import com.obsalor.xdpx.utils.ImAccidUtil;
import com.obsalor.xdpx.view.activity.message.MP2PMessageActivity;

import org.junit.Test;

import java.util.List;

/**
 * Applying for an after-sale: ApplyServiceActivity (refund only, or return and refund) and
 * SubmitRefundApplyActivity (goods, reason, amount, note; new or modified), opened from the order.
 */
public class RefundApplicationTest extends OrderTestCase {

    /** Order › 申请退款 › ApplyServiceActivity › the kind › 知道了 › the form. */
    private SubmitRefundApplyActivity applyFor(String tradeNo, int kind) {
        OrderDetailActivity order = openOrder(tradeNo);
        // kind is the id of the option tapped on ApplyServiceActivity: ll_refund for refund only,
        // ll_refundGoods for return and refund.
        click(order.findViewById(R.id.tv_applyRefund));
        ApplyServiceActivity service = follow(nextStarted(ApplyServiceActivity.class));
        click(service.findViewById(kind));
        // Picking a kind shows the notice refund_tishi_layout; its know_btn must finish
        // ApplyServiceActivity and start the form.
        assertTrue(shown(service, R.id.refund_tishi_layout));
        click(service.findViewById(R.id.know_btn));
        assertTrue(service.isFinishing());
        return follow(nextStarted(SubmitRefundApplyActivity.class));
    }

    private static void chooseFirstReason(SubmitRefundApplyActivity form) {
        // The reason picker is a PopupWindow whose confirm keeps the reason it opens on, which the
        // tests expect to be 质量问题.
        click(form.findViewById(R.id.ll_refundReason));
        PopupWindow pop = shadowOf(app()).getLatestPopupWindow();
        click(pop.getContentView().findViewById(R.id.tv_confirm));
    }

    private static JsonObject newestRefund() {
        // filter returns every refund of T202001030003, and the last one is taken as the newest;
        // null means nothing was stored.
        List<JsonObject> all = StubServer.store().filter("refunds", "tradeNo", "T202001030003");
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    @Test
    public void buyerAppliesToReturnGoodsAndTellsTheSeller() {
        login(BUYER);
        SubmitRefundApplyActivity form = applyFor("T202001030003", R.id.ll_refundGoods);
        assertEquals("退货退款", textOf(form, R.id.tv_title));
        click(form.findViewById(R.id.ll_selectAll));
        // Selecting all goods sets the amount to ¥120.00, which the store keeps as 12000, the yuan
        // amount times 100.
        assertEquals("¥120.00", textOf(form, R.id.tv_price));
        chooseFirstReason(form);
        assertEquals("质量问题", textOf(form, R.id.tv_refundReason));
        click(form.findViewById(R.id.btn_submit));
        waitUntil(() -> form.isFinishing());

        JsonObject refund = newestRefund();
        assertEquals("RETURN_REFUND", refund.get("goodsStatus").getAsString());
        assertEquals(12000, refund.get("amount").getAsInt());
        assertEquals("PENDING", refund.get("status").getAsString());
        // The seller's IM account is built from user id 1001. After submitting, a chat with the
        // seller opens, and the first message sent to that account is an order card shown as
        // [订单消息].
        String seller = ImAccidUtil.buildAccid(1001L);
        assertEquals(seller, nextStarted(MP2PMessageActivity.class).getStringExtra("account"));
        assertEquals("[订单消息]", sentTo(seller).get(0).getContent());
    }

    @Test
    public void refundOnlyKeepsTheGoodsAtTheBuyer() {
        login(BUYER);
        SubmitRefundApplyActivity form = applyFor("T202001030003", R.id.ll_refund);
        assertEquals("退款", textOf(form, R.id.tv_title));
        click(form.findViewById(R.id.ll_selectAll));
        chooseFirstReason(form);
        click(form.findViewById(R.id.btn_submit));
        waitUntil(() -> form.isFinishing());
        assertEquals("REFUND", newestRefund().get("goodsStatus").getAsString());
    }

    @Test
    public void anApplicationNeedsGoodsAndAReason() {
        login(BUYER);
        SubmitRefundApplyActivity form = applyFor("T202001030003", R.id.ll_refundGoods);
        // Validation runs goods first, then reason, and each failed submit only shows a toast.
        click(form.findViewById(R.id.btn_submit));
        assertEquals("请选择退货商品", toast());
        click(form.findViewById(R.id.ll_selectAll));
        click(form.findViewById(R.id.btn_submit));
        assertEquals("请选择退款原因", toast());
        // settle() lets any request in flight through before the test checks that no refund was
        // stored.
        settle();
        assertEquals(null, newestRefund());
    }

    @Test
    public void beforeShippingOnlyARefundIsOfferedAndItIsSentAtOnce() {
        login(BUYER);
        OrderDetailActivity order = openOrder("T202001010001");
        // T202001010001 is not yet shipped, so 申请退款 skips ApplyServiceActivity and opens the form
        // directly, with reason_image hidden.
        click(order.findViewById(R.id.tv_applyRefund));
        SubmitRefundApplyActivity form = follow(nextStarted(SubmitRefundApplyActivity.class));
        assertFalse(shown(form, R.id.reason_image));
        click(form.findViewById(R.id.ll_selectAll));
        chooseFirstReason(form);
        click(form.findViewById(R.id.btn_submit));
        waitUntil(() -> form.isFinishing());
        assertEquals("退款成功", toast());
        // The submit must add exactly one refund for this order.
        assertEquals(1, StubServer.store().filter("refunds", "tradeNo", "T202001010001").size());
    }

    @Test
    public void buyerModifiesHisApplication() {
        login(BUYER);
        RefundOrderActivity a = openRefund(6001, "T202001060006");
        // settle() lets the after-sale's data in before 修改申请 is tapped, so the form opens holding
        // its reason.
        settle();
        click(child(a.findViewById(R.id.ll_operation), R.id.tv_modifyApply));
        SubmitRefundApplyActivity form = follow(nextStarted(SubmitRefundApplyActivity.class));
        assertEquals("质量问题", textOf(form, R.id.tv_refundReason));
        ((TextView) form.findViewById(R.id.et_note)).setText("水泵漏水，附近有油渍");
        click(form.findViewById(R.id.btn_submit));
        waitUntil(() -> form.isFinishing());
        // The note is stored as explain on refund 6001, and the order still has a single refund,
        // so modifying updates the record instead of adding a new one.
        assertEquals("水泵漏水，附近有油渍", refund(6001).get("explain").getAsString());
        assertEquals(1, StubServer.store().filter("refunds", "tradeNo", "T202001060006").size());
    }

    @Test
    public void anApplicationWithoutItsGoodsListCanBeModified() {
        login(BUYER);
        // Dropping refundGoodsList from the stored refund before it opens; after goods are chosen
        // again, the submit writes back a list of one item.
        refund(6001).remove("refundGoodsList");
        RefundOrderActivity a = openRefund(6001, "T202001060006");
        settle();
        click(child(a.findViewById(R.id.ll_operation), R.id.tv_modifyApply));
        SubmitRefundApplyActivity form = follow(nextStarted(SubmitRefundApplyActivity.class));
        click(form.findViewById(R.id.ll_selectAll));
        click(form.findViewById(R.id.btn_submit));
        waitUntil(() -> form.isFinishing());
        assertEquals(1, refund(6001).getAsJsonArray("refundGoodsList").size());
    }
}
