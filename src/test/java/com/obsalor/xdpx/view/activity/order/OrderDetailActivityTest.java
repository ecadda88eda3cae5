/*
 * Tests for an order's detail screen across its statuses, from both the buyer's side and the
 * seller's. Each test logs in and sometimes edits the fixture order's JSON before opening it. It
 * then taps the screen's buttons and answers the dialogs that follow with confirmReminder,
 * confirmAlert or typePayPassword. The results are checked in the StubServer store, in toasts, in
 * the IM messages read through sentTo and in the intents the screen starts. Some cases depend on
 * shared state set up front: StubServer's paymentsPaid flag, the isBindPayPwd preference in
 * SPUtils and sticky IsPayBean events on the default EventBus.
 */
package com.obsalor.xdpx.view.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.bean.IsPayBean;
import com.obsalor.xdpx.requst.requstEntity.AddressData;
import com.obsalor.xdpx.requst.requstEntity.OrderDetailsBean;
import com.obsalor.xdpx.server.StubServer;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.address.AddressActivity;
import com.obsalor.xdpx.view.activity.autoSeller.PlayPhoneActivity;
import com.obsalor.xdpx.view.activity.message.MP2PMessageActivity;
import com.obsalor.xdpx.view.activity.my.wallet.WalletPassSetActivity;
import com.obsalor.xdpx.view.activity.order.bean.LogisticsBean;
import com.obsalor.xdpx.widget.dialog.NormDialog;
import com.netease.nim.uikit.business.session.extension.RealOrderAttachment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** An order's detail (OrderDetailActivity with OrderDetailFragment), as the lists and cards open it. */
public class OrderDetailActivityTest extends OrderTestCase {

    @Test
    public void buyerSeesTheOrderAndWhatHeCanDo() {
        login(BUYER);
        OrderDetailActivity a = openOrder("T202001010001");
        // T202001010001 is a paid order that waits for shipping; the buyer sees its status, shop,
        // address and goods lines.
        assertEquals("等待卖家发货", textOf(a, R.id.tv_orderStatus));
        assertEquals("杭州众诚汽配", textOf(a, R.id.tv_shop));
        assertEquals("联系卖家", textOf(a, R.id.tv_chat));
        assertTrue(textOf(a, R.id.tv_receiverAddress).contains("天童路8号"));
        assertTrue(text(a.findViewById(R.id.rv_orderList)).contains("迈腾前大灯总成"));
        assertTrue(text(a.findViewById(R.id.rv_orderList)).contains("质保期1个月"));
        // A goods line must not show a warranty made from a missing value.
        assertFalse(text(a.findViewById(R.id.rv_orderList)).contains("质保期null"));
        // While the order waits for shipping, the buyer can apply for a refund and remind the
        // seller; confirm-shipping appears only for the seller.
        assertTrue(shown(a, R.id.tv_applyRefund) && shown(a, R.id.tv_remindPost));
        assertFalse(shown(a, R.id.tv_confirmPost));
    }

    @Test
    public void aGoodsLineWithoutATypeStillShows() {
        // The type field is taken out of the second goods line before the screen is opened.
        order("T202001010001").getAsJsonArray("goodsList").get(1).getAsJsonObject().remove("type");
        login(BUYER);
        OrderDetailActivity a = openOrder("T202001010001");
        assertTrue(text(a.findViewById(R.id.rv_orderList)).contains("前刹车片"));
    }

    // ---- paying

    private void choosePayType(OrderDetailActivity a, int row) {
        // tv_operation opens the pay dialog; the test waits until the chosen pay-type row is
        // enabled, then picks it and pays.
        click(a.findViewById(R.id.tv_operation));
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(row).isEnabled());
        click(ShadowDialog.getLatestDialog().findViewById(row));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay));
    }

    @Test
    public void payingFromTheBalanceAnswersUnpaid() {
        login(BUYER);
        OrderDetailActivity a = openOrder("T202001020002");
        // An unpaid order's main button reads 付款.
        assertEquals("付款", textOf(a, R.id.tv_operation));
        choosePayType(a, R.id.ll_balance);
        typePayPassword(PAY_PASSWORD);
        // paymentsPaid is left at its default here; the balance payment ends with the retry toast
        // and the order stays WAIT_PAY.
        waitUntil(() -> "余额支付未完成，请稍后重试".equals(toast()));
        assertEquals("WAIT_PAY", order("T202001020002").get("status").getAsString());
    }

    @Test
    public void paidFromTheBalanceTheSellerIsToldAndTheResultShows() {
        // Set before opening, so the stub payment service reports the order as paid.
        StubServer.store().paymentsPaid = true;
        login(BUYER);
        OrderDetailActivity a = openOrder("T202001020002");
        choosePayType(a, R.id.ll_balance);
        typePayPassword(PAY_PASSWORD);
        waitUntil(() -> a.isFinishing());
        assertEquals("WAIT_SHIP", order("T202001020002").get("status").getAsString());
        // The message at index 1 to the seller is the ask to ship.
        assertEquals("已成功付款，请尽快发货！", sentTo(accid(SELLER)).get(1).getContent());
        // Removes the sticky IsPayBean, so the check at the end sees only the one posted by the
        // result screen's button.
        EventBus.getDefault().removeStickyEvent(IsPayBean.class);

        PayResultActivity result = follow(nextStarted(PayResultActivity.class));
        assertEquals("支付成功", textOf(result, R.id.tvPayHint));
        assertEquals("余额支付", textOf(result, R.id.tv_title));
        assertEquals("提醒发货", textOf(result, R.id.btnFinish));
        click(result.findViewById(R.id.btnFinish));
        assertTrue(result.isFinishing());
        assertTrue(EventBus.getDefault().getStickyEvent(IsPayBean.class).isIspay());
    }

    @Test
    public void payingByAlipayGoesToTheFailedResultWhileThePaymentServiceSaysUnpaid() throws Exception {
        login(BUYER);
        OrderDetailActivity a = openOrder("T202001020002");
        choosePayType(a, R.id.ll_zhiFuBao);
        Intent result = null;
        // Polls up to 500 rounds of 10 ms, about 5 seconds, because the Alipay path starts the
        // result screen asynchronously; if it never starts, result stays null and the next line
        // fails.
        for (int i = 0; i < 500 && result == null; i++) {
            idle();
            result = nextStartedOrNull(PayResultActivity.class);
            Thread.sleep(10);
        }
        // A failed payment is reported as issuccess -1, together with the pay type.
        assertEquals(-1, result.getIntExtra("issuccess", 0));
        assertEquals("ALIPAY", result.getStringExtra("paytype"));
        assertEquals("WAIT_PAY", order("T202001020002").get("status").getAsString());
    }

    @Test
    public void payingNeedsTheLogisticsAndTheAddress() {
        login(BUYER);
        // With the carrier removed, paying stops at 请选择物流.
        order("T202001020002").getAsJsonObject("shipAddress").remove("logistics");
        OrderDetailActivity a = openOrder("T202001020002");
        click(a.findViewById(R.id.tv_operation));
        assertEquals("请选择物流", toast());

        // The reopened order lacks both the carrier and the receiver name, and the address toast
        // shows, so the address is checked before the carrier.
        order("T202001020002").getAsJsonObject("shipAddress").remove("name");
        a = openOrder("T202001020002");
        click(a.findViewById(R.id.tv_operation));
        assertEquals("请选择收货地址", toast());
    }

    @Test
    public void buyerChangesTheAddressBeforePaying() {
        login(BUYER);
        OrderDetailActivity a = openOrder("T202001020002");
        click(a.findViewById(R.id.rl_address));
        Intent pick = nextStarted(AddressActivity.class);
        // The buyer's address change opens the picker with 2 under result.
        assertEquals(2, pick.getIntExtra("result", 0));
        AddressData address = new AddressData();
        address.setName("王五");
        address.setMobile("13900000009");
        address.setProvinceName("浙江省");
        address.setCityName("杭州市");
        address.setRegionName("滨江区");
        address.setAddress("江南大道1号");
        answer(a, pick, new Intent().putExtra("result", address));
        assertEquals("王五", textOf(a, R.id.tv_receiverName));
        assertTrue(textOf(a, R.id.tv_receiverAddress).contains("江南大道1号"));
    }

    // ---- cancel, delete, remind

    @Test
    public void buyerCancelsAnUnpaidOrder() {
        login(BUYER);
        OrderDetailActivity a = openOrder("T202001020002");
        click(a.findViewById(R.id.tv_cancel));
        // confirmReminder accepts the confirmation dialog; the store then marks the cancelled
        // order OVERDUE.
        confirmReminder();
        waitUntil(() -> a.isFinishing());
        assertEquals("订单已取消", toast());
        assertEquals("OVERDUE", order("T202001020002").get("status").getAsString());
    }

    @Test
    public void buyerDeletesAClosedOrder() {
        login(BUYER);
        OrderDetailActivity a = openOrder("T202001050005");
        assertEquals("交易关闭", textOf(a, R.id.tv_orderStatus));
        click(a.findViewById(R.id.tv_delete));
        confirmReminder();
        waitUntil(() -> a.isFinishing());
        assertEquals("删除订单成功", toast());
        // Deleting only sets buyerDeleted on the stored order.
        assertTrue(order("T202001050005").get("buyerDeleted").getAsBoolean());
    }

    @Test
    public void buyerRemindsTheSellerToShipOnceInHalfAnHour() {
        login(BUYER);
        OrderDetailActivity a = openOrder("T202001010001");
        click(a.findViewById(R.id.tv_remindPost));
        // The first reminder sends a message, checked to make two to the seller, and opens the
        // chat with him.
        waitUntil(() -> sentTo(accid(SELLER)).size() == 2);
        assertEquals("已成功付款，请尽快发货！", sentTo(accid(SELLER)).get(1).getContent());
        assertEquals(accid(SELLER), nextStarted(MP2PMessageActivity.class).getStringExtra("account"));

        // A second tap right away only shows the wait toast, and the message count stays at 2.
        click(a.findViewById(R.id.tv_remindPost));
        waitUntil(() -> toast() != null && toast().endsWith("后才可再次提醒"));
        assertEquals(2, sentTo(accid(SELLER)).size());
    }

    @Test
    public void sellerRemindsTheBuyerToReceive() {
        login(SELLER);
        OrderDetailActivity a = openOrder("T202001030003");
        click(a.findViewById(R.id.tv_remindTake));
        waitUntil(() -> sentTo(accid(BUYER)).size() == 2);
        assertEquals("商品验收无误后，请确认收货", sentTo(accid(BUYER)).get(1).getContent());
    }

    // ---- shipping, receiving

    @Test
    public void sellerShipsWithTheChosenCarrier() {
        login(SELLER);
        OrderDetailActivity a = openOrder("T202001010001");
        assertTrue(shown(a, R.id.tv_confirmPost));
        click(a.findViewById(R.id.tv_confirmPost));
        Intent form = nextStarted(LogisticsActivity.class);
        LogisticsBean.DetailBean carrier = new LogisticsBean.DetailBean();
        carrier.setName("顺丰速运");
        carrier.setMobile("95338");
        answer(a, form, new Intent().putExtra("result", carrier));
        // Shipping runs after the form's result arrives, so the test waits for the stored status
        // to change.
        waitUntil(() -> "WAIT_TAKE".equals(order("T202001010001").get("status").getAsString()));
        assertEquals("顺丰速运", order("T202001010001").getAsJsonObject("shipAddress").get("logistics").getAsString());
        // The toast and the buyer's message can arrive in either order; the first wait takes
        // either one, and the second waits for the message itself.
        waitUntil(() -> "订单已发货".equals(toast()) || "你的配件已发货，请注意查收".equals(lastContent(BUYER)));
        waitUntil(() -> "你的配件已发货，请注意查收".equals(lastContent(BUYER)));
    }

    /**
     * Returns the content of the last message sent to that user, or null when none was sent.
     */
    private static String lastContent(String to) {
        java.util.List<com.netease.nimlib.sdk.msg.model.IMMessage> m = sentTo(accid(to));
        return m.isEmpty() ? null : m.get(m.size() - 1).getContent();
    }

    @Test
    public void sellerWithoutAPayPasswordIsSentToSetOneBeforeShipping() {
        login(SELLER);
        // Set after login and before the order opens, so the seller counts as having no pay
        // password.
        SPUtils.put("isBindPayPwd", false);
        OrderDetailActivity a = openOrder("T202001010001");
        click(a.findViewById(R.id.tv_confirmPost));
        assertEquals("为了保障您的账户资金安全，请先设置交易密码", confirmAlert());
        // The screen the seller is sent to is checked by class name.
        assertEquals("com.obsalor.xdpx.view.activity.my.wallet.GetCodeForSetPayPwdActivity",
                nextStarted().getComponent().getClassName());
    }

    @Test
    public void buyerExtendsTheTimeToReceive() {
        login(BUYER);
        OrderDetailActivity a = openOrder("T202001030003");
        click(a.findViewById(R.id.tv_extend));
        confirmReminder();
        waitUntil(() -> "延长收货成功".equals(toast()));
        // Extending sets delayTake on the order, and the extend button is then hidden.
        assertTrue(order("T202001030003").get("delayTake").getAsBoolean());
        waitUntil(() -> !shown(a, R.id.tv_extend));
    }

    @Test
    public void buyerConfirmsReceiptWithThePayPassword() {
        login(BUYER);
        OrderDetailActivity a = openOrder("T202001030003");
        click(a.findViewById(R.id.tv_confirmReceived));
        // Confirming receipt takes an alert and then the pay password; after it the status becomes
        // FINISH and the screen shows 交易成功.
        confirmAlert();
        typePayPassword(PAY_PASSWORD);
        waitUntil(() -> "FINISH".equals(order("T202001030003").get("status").getAsString()));
        waitUntil(() -> "交易成功".equals(textOf(a, R.id.tv_orderStatus)));
    }

    @Test
    public void aWrongPayPasswordSaysSoAndOffersANewOne() {
        login(BUYER);
        OrderDetailActivity a = openOrder("T202001030003");
        click(a.findViewById(R.id.tv_confirmReceived));
        confirmAlert();
        // A wrong password brings up a NormDialog and leaves the order WAIT_TAKE.
        typePayPassword("000000");
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof NormDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shows(lastDialog(), "支付密码错误"));
        assertEquals("WAIT_TAKE", order("T202001030003").get("status").getAsString());
        // The dialog's 忘记密码 choice opens WalletPassSetActivity.
        tapText(lastDialog(), "忘记密码");
        nextStarted(WalletPassSetActivity.class);
    }

    @Test
    public void receiptWaitsWhileAnAfterSaleIsOpen() {
        login(BUYER);
        OrderDetailActivity a = openOrder("T202001060006");
        click(a.findViewById(R.id.tv_confirmReceived));
        // With an after-sale still open on this order, confirming receipt opens its after-sale
        // records, and the order stays WAIT_TAKE.
        confirmReminder();
        assertEquals("T202001060006", nextStarted(AftersaleActivity.class).getStringExtra("tradeNo"));
        assertEquals("WAIT_TAKE", order("T202001060006").get("status").getAsString());
    }

    // ---- after-sales

    @Test
    public void buyerAppliesForARefundBeforeShippingAndForAnAfterSaleLater() {
        login(BUYER);
        OrderDetailActivity a = openOrder("T202001010001");
        click(a.findViewById(R.id.tv_applyRefund));
        Intent apply = nextStarted(SubmitRefundApplyActivity.class);
        // The default of true makes the check fail if isRefundGoods is missing; before shipping
        // the refund is money only.
        assertFalse(apply.getBooleanExtra("isRefundGoods", true));
        assertEquals("T202001010001", ((OrderDetailsBean) apply.getSerializableExtra("data")).getTradeNo());

        OrderDetailActivity b = openOrder("T202001030003");
        click(b.findViewById(R.id.tv_applyRefund));
        // The shipped order T202001030003 goes to ApplyServiceActivity instead.
        assertEquals("T202001030003", ((OrderDetailsBean) nextStarted(ApplyServiceActivity.class)
                .getSerializableExtra("data")).getTradeNo());
    }

    @Test
    public void sellerAgreesToAReturnAtThePickedAddress() {
        login(SELLER);
        OrderDetailActivity a = openOrder("T202001100010");
        click(a.findViewById(R.id.tv_agreeRefund));
        Intent pick = nextStarted(AddressActivity.class);
        // The seller's agreement picks the return address with 3 under result, and the picked
        // address moves refund 6005 to WAIT_AGREES.
        assertEquals(3, pick.getIntExtra("result", 0));
        AddressData address = new AddressData();
        address.setName("张三");
        address.setMobile("13800000001");
        address.setProvinceName("浙江省");
        address.setCityName("杭州市");
        address.setRegionName("西湖区");
        address.setAddress("文三路100号");
        answer(a, pick, new Intent().putExtra("result", address));
        waitUntil(() -> "WAIT_AGREES".equals(refund(6005).get("status").getAsString()));
        assertEquals("文三路100号", refund(6005).getAsJsonObject("refundShipAddress").get("address").getAsString());
    }

    @Test
    public void sellerRefundsTheWholeOrder() {
        login(SELLER);
        OrderDetailActivity a = openOrder("T202001010001");
        click(child(a.findViewById(R.id.ll_operation), R.id.tv_refund));
        confirmReminder();
        // A full refund takes a confirmation and the pay password; it ends with an alert, and the
        // order becomes OVERDUE.
        typePayPassword(PAY_PASSWORD);
        waitUntil(() -> dialogText().contains("订单已经原路退回给了买家！"));
        assertEquals("OVERDUE", order("T202001010001").get("status").getAsString());
        // Closing that alert finishes the screen; the buyer's last message is the order card text.
        confirmReminder();
        assertTrue(a.isFinishing());
        assertEquals("[订单消息]", lastContent(BUYER));
    }

    @Test
    public void sellerCannotRefundWhileAnAfterSaleIsOpenAndSeesIt() {
        login(SELLER);
        OrderDetailActivity a = openOrder("T202001060006");
        click(child(a.findViewById(R.id.ll_operation), R.id.tv_refund));
        // With an after-sale open, the refund is blocked; closing the dialog opens the order's
        // after-sale records.
        assertTrue(dialogText().contains("订单正在售后中，请售后处理完毕后再操作！"));
        confirmReminder();
        assertEquals("T202001060006", nextStarted(AftersaleActivity.class).getStringExtra("tradeNo"));
    }

    @Test
    public void theAfterSaleRecordsOpenFromTheOrder() {
        login(SELLER);
        OrderDetailActivity a = openOrder("T202001060006");
        // The service-record row is shown only when the order has after-sale records, as
        // T202001060006 does.
        assertTrue(shown(a, R.id.ll_serviceRecord));
        click(a.findViewById(R.id.ll_serviceRecord));
        assertEquals("T202001060006", nextStarted(AftersaleActivity.class).getStringExtra("tradeNo"));
    }

    // ---- the other party

    @Test
    public void buyerChatsWithTheSellerAboutTheOrderOrCallsHim() {
        login(BUYER);
        OrderDetailActivity a = openOrder("T202001010001");
        click(a.findViewById(R.id.tv_chat));
        Intent chat = nextStarted(MP2PMessageActivity.class);
        assertEquals(accid(SELLER), chat.getStringExtra("account"));
        // The chat with the seller carries an order card whose order number is this order's.
        RealOrderAttachment card = (RealOrderAttachment) chat.getSerializableExtra("CustomAttachmentMsg");
        assertEquals("T202001010001", card.getOrderNum());

        click(a.findViewById(R.id.tv_dial));
        // The call button passes the seller's phone as phone1.
        assertEquals("13800000001", nextStarted(PlayPhoneActivity.class).getStringExtra("phone1"));
    }
}
