/*
 * Opens after-sales through openRefund and checks, for each side, the status line, the buttons in
 * the ll_operation bar and where each button leads. Refunds 6001 to 6005 cover a pending refund, a
 * return the seller has agreed to, returned goods awaiting the seller, a refusal and a pending
 * return request. Steps that move money go through an AlertDialog and the pay password. Their
 * result is checked first as the refund's status in StubServer's store and then on screen.
 */
package com.obsalor.xdpx.view.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.requst.requstEntity.OrderDetailsBean;
import com.obsalor.xdpx.view.activity.autoSeller.PlayPhoneActivity;
import com.obsalor.xdpx.view.activity.message.MP2PMessageActivity;
import com.obsalor.xdpx.view.activity.order.bean.LogisticsBean;
import com.netease.nim.uikit.business.session.extension.RefundAttachment;

import org.junit.Test;

/** An after-sale (RefundOrderActivity with RefundOrderFragment), as the after-sale lists open it. */
public class RefundOrderActivityTest extends OrderTestCase {

    /**
     * child() fails the test with the id's resource name when the bar does not hold the button.
     */
    private static View button(RefundOrderActivity a, int id) {
        return child(a.findViewById(R.id.ll_operation), id);
    }

    /**
     * Reads the status from the store on each call, so it can be polled inside waitUntil.
     */
    private static String status(int refundId) {
        return refund(refundId).get("status").getAsString();
    }

    @Test
    public void sellerSeesARefundRequestAndWhatHeCanDo() {
        login(SELLER);
        RefundOrderActivity a = openRefund(6001, "T202001060006");
        assertEquals("退款申请", textOf(a, R.id.tv_orderStatus));
        assertEquals("仅退款", textOf(a, R.id.tv_refund_type));
        assertEquals("质量问题", textOf(a, R.id.tv_refund_reason));
        assertTrue(text(a.findViewById(R.id.rv_refundList)).contains("水泵"));
        // The bar's text lists its shown buttons in order, each followed by '|'; for the seller
        // these are exactly refuse and agree.
        assertEquals("拒绝退款|同意退款|", text(a.findViewById(R.id.ll_operation)));
    }

    @Test
    public void sellerAgreesToARefundWithThePayPassword() {
        login(SELLER);
        RefundOrderActivity a = openRefund(6001, "T202001060006");
        click(button(a, R.id.tv_agreeRefund));
        confirmAlert();
        typePayPassword(PAY_PASSWORD);
        // The store's status must reach OK before the screen's status line is checked.
        waitUntil(() -> "OK".equals(status(6001)));
        waitUntil(() -> "退款成功".equals(textOf(a, R.id.tv_orderStatus)));
        // Agreeing records one refunded unit, refundNum, on the order's first goods line.
        assertEquals(1, order("T202001060006").getAsJsonArray("goodsList").get(0).getAsJsonObject().get("refundNum").getAsInt());
    }

    @Test
    public void sellerRefusingGoesToTheRefusalForm() {
        login(SELLER);
        RefundOrderActivity a = openRefund(6001, "T202001060006");
        click(button(a, R.id.tv_refuseRefund));
        // Refusal opens Refusalrefund with the refund id as an int and the type REFUND, the kind
        // of after-sale 6001 is.
        Intent refuse = nextStarted(Refusalrefund.class);
        assertEquals(6001, refuse.getIntExtra("orderRefundId", 0));
        assertEquals("REFUND", refuse.getStringExtra("refundType"));
    }

    @Test
    public void sellerAgreeingToAReturnGoesToTheReturnAddressForm() {
        login(SELLER);
        RefundOrderActivity a = openRefund(6005, "T202001100010");
        assertEquals("拒绝退货|同意退货|", text(a.findViewById(R.id.ll_operation)));
        // For a return request the same tv_agreeRefund button leads to FillRefundInfoActivity with
        // the refund id, not to the password.
        click(button(a, R.id.tv_agreeRefund));
        assertEquals(6005, nextStarted(FillRefundInfoActivity.class).getIntExtra("refundId", 0));
    }

    @Test
    public void buyerSendsTheGoodsBackWithTheCarrier() {
        login(BUYER);
        RefundOrderActivity a = openRefund(6002, "T202001070007");
        assertEquals("卖家已同意退货退款", textOf(a, R.id.tv_orderStatus));
        assertTrue(textOf(a, R.id.tv_receiverAddress).contains("文三路100号"));
        click(button(a, R.id.tv_confirmReturnGoods));
        // The carrier form opens with the known carrier under LogisticsBean; answer() then hands a
        // chosen carrier back as RESULT_OK, as when LogisticsActivity finishes.
        Intent form = nextStarted(LogisticsActivity.class);
        assertEquals("德邦物流", ((LogisticsBean.DetailBean) form.getSerializableExtra("LogisticsBean")).getName());
        LogisticsBean.DetailBean carrier = new LogisticsBean.DetailBean();
        carrier.setName("德邦物流");
        carrier.setMobile("95353");
        answer(a, form, new Intent().putExtra("result", carrier));
        // The refund moves to WAIT_TAKE with the carrier's name stored under
        // refundShipAddress.logistics, and then the status line changes.
        waitUntil(() -> "WAIT_TAKE".equals(status(6002)));
        assertEquals("德邦物流", refund(6002).getAsJsonObject("refundShipAddress").get("logistics").getAsString());
        waitUntil(() -> "您已发送退货物流，等待商家处理。".equals(textOf(a, R.id.tv_orderStatus)));
    }

    @Test
    public void sellerConfirmsTheReturnedGoodsAndRefunds() {
        login(SELLER);
        RefundOrderActivity a = openRefund(6003, "T202001080008");
        click(button(a, R.id.tv_confirmReceivedAndRefund));
        confirmAlert();
        typePayPassword(PAY_PASSWORD);
        waitUntil(() -> "OK".equals(status(6003)));
        waitUntil(() -> "退货退款成功".equals(textOf(a, R.id.tv_orderStatus)));
    }

    @Test
    public void buyerCancelsTheApplication() {
        login(BUYER);
        RefundOrderActivity a = openRefund(6001, "T202001060006");
        // A pending refund gives the buyer three buttons: platform help, withdraw and modify.
        assertEquals("申请客服介入|撤销申请|修改申请|", text(a.findViewById(R.id.ll_operation)));
        click(button(a, R.id.tv_recallApply));
        waitUntil(() -> "CANCEL".equals(status(6001)));
        waitUntil(() -> "您已取消退款申请".equals(textOf(a, R.id.tv_orderStatus)));
    }

    @Test
    public void buyerModifiesTheApplication() {
        login(BUYER);
        RefundOrderActivity a = openRefund(6001, "T202001060006");
        // settle() first lets the screen's data in, so the modify Intent carries isModify and the
        // order as an OrderDetailsBean.
        settle();
        click(button(a, R.id.tv_modifyApply));
        Intent modify = nextStarted(SubmitRefundApplyActivity.class);
        assertTrue(modify.getBooleanExtra("isModify", false));
        assertEquals("T202001060006", ((OrderDetailsBean) modify.getSerializableExtra("data")).getTradeNo());
    }

    @Test
    public void buyerAsksThePlatformAfterARefusal() {
        login(BUYER);
        RefundOrderActivity a = openRefund(6004, "T202001090009");
        assertEquals("退款审核失败", textOf(a, R.id.tv_orderStatus));
        assertTrue(textOf(a, R.id.tv_refundFailedReason).contains("商品检测无质量问题"));
        // After a refusal, tv_applyCustom opens ApplyinvolveActivity with the trade number under
        // ordernum.
        click(button(a, R.id.tv_applyCustom));
        assertEquals("T202001090009", nextStarted(ApplyinvolveActivity.class).getStringExtra("ordernum"));
    }

    @Test
    public void sellerMessagesOrCallsTheBuyerAboutIt() {
        login(SELLER);
        RefundOrderActivity a = openRefund(6001, "T202001060006");
        click(a.findViewById(R.id.tv_chat));
        Intent chat = nextStarted(MP2PMessageActivity.class);
        assertEquals(accid(BUYER), chat.getStringExtra("account"));
        // The chat carries a RefundAttachment whose refund id is the string "6001", under
        // CustomAttachmentMsg.
        assertEquals("6001", ((RefundAttachment) chat.getSerializableExtra("CustomAttachmentMsg")).getRefundId());

        click(a.findViewById(R.id.tv_dial));
        // Dialing passes the buyer's mobile to PlayPhoneActivity as phone2.
        assertEquals("13800000002", nextStarted(PlayPhoneActivity.class).getStringExtra("phone2"));
    }

    @Test
    public void theBackArrowLeavesAnAfterSaleThatDoesNotLoad() {
        login(BUYER);
        // Refund 9999 is not in the store, so loading fails with the toast 售后单不存在, and the back
        // arrow must still finish the screen.
        RefundOrderActivity.start(caller(), "9999", "T202001060006");
        RefundOrderActivity a = follow(nextStarted(RefundOrderActivity.class));
        waitUntil(() -> "售后单不存在".equals(toast()));
        click(a.findViewById(R.id.iv_left));
        assertTrue(a.isFinishing());
    }

    @Test
    public void theOrderOpensFromTheAfterSale() {
        login(BUYER);
        RefundOrderActivity a = openRefund(6001, "T202001060006");
        // Tapping the order number opens that order's detail screen by tradeNo.
        click(a.findViewById(R.id.ll_order_num));
        assertEquals("T202001060006", nextStarted(OrderDetailActivity.class).getStringExtra("tradeNo"));
    }
}
