/*
 * Checks each kind of custom chat card: which attachment field its row shows, and which screen
 * with which extras a tap on its content starts. Each test builds an attachment and hands it to
 * received. received logs in as user 1002, opens the chat with 1001, sends the card as 1001 and
 * returns the single row. text reads a TextView in that row and tapCard clicks its content view.
 * One attachment class can lead to different screens depending on its type, status and which side
 * is buyer or seller, as the two enquiry cards show.
 */
package com.obsalor.xdpx.view.activity.message;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.autoSeller.ShopDetailsActivity;
import com.obsalor.xdpx.view.activity.enquiry.AccuratePurchaseActivity;
import com.obsalor.xdpx.view.activity.enquiry.DetailPreciseActivity;
import com.obsalor.xdpx.view.activity.order.OrderDetailActivity;
import com.obsalor.xdpx.view.activity.order.RefundOrderActivity;
import com.obsalor.xdpx.vin.VinIntentData;
import com.obsalor.xdpx.vin.VinTakephotoActivity;
import com.netease.nim.uikit.business.session.extension.AgencyCardAttachment;
import com.netease.nim.uikit.business.session.extension.EnquiryAttachment;
import com.netease.nim.uikit.business.session.extension.InventoryAttachment;
import com.netease.nim.uikit.business.session.extension.OrderAttachment;
import com.netease.nim.uikit.business.session.extension.PaymentAttachment;
import com.netease.nim.uikit.business.session.extension.PersonCardAttachment;
import com.netease.nim.uikit.business.session.extension.RealOrderAttachment;
import com.netease.nim.uikit.business.session.extension.RefundAttachment;
import com.netease.nim.uikit.business.session.extension.ServiceOrderAttachment;
import com.netease.nim.uikit.business.session.extension.VinCardAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.standin.ImStore;

import java.util.Arrays;

import org.junit.Test;

/** The cards in a chat: each shows its attachment and opens its screen. User 1002 gets them from 1001. */
public class MessageCardsTest extends ChatTestCase {

    /** 1001 sends the card to 1002, whose chat with 1001 is open; the card's row. */
    private static View received(String summary, MsgAttachment card) {
        // The card must land in an already open chat as an incoming message, so the login and
        // openChat come before the send. The count of one means the returned row is this card.
        loginAs("13800000002");
        MP2PMessageActivity chat = openChat(ACC_1001);
        ImStore.runAs(ACC_1001, () -> NIMClient.getService(MsgService.class).sendMessage(
                MessageBuilder.createCustomMessage(ACC_1002, SessionTypeEnum.P2P, summary, card), false));
        idle();
        RecyclerView list = messageList(chat);
        assertEquals(1, list.getAdapter().getItemCount());
        return row(list, 0);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void tapCard(View row) {
        click(row.findViewById(R.id.message_item_content));
    }

    @Test
    public void dealerCardOpensTheShop() {
        AgencyCardAttachment card = new AgencyCardAttachment();
        // The seller id 501 is what a tap passes on as the shop id.
        card.setSellerId(501);
        card.setName("杭州众诚汽配");
        card.setAuthList(Arrays.asList("实地认证经销商"));
        card.setBusinessScope("大众,奥迪");
        card.setAddress("文三路100号");
        View row = received("[名片]", card);
        assertEquals("杭州众诚汽配", text(row, R.id.tv_name));
        tapCard(row);
        assertEquals(501, nextStarted(ShopDetailsActivity.class).getIntExtra("shopId", 0));
    }

    @Test
    public void personCardOpensTheProfile() {
        PersonCardAttachment card = new PersonCardAttachment();
        card.setAccount(ACC_1003);
        card.setName("客服小王");
        View row = received("[名片]", card);
        assertEquals("客服小王", text(row, R.id.tv_name));
        // A person card's tap opens the profile of the account it carries, here user 1003.
        tapCard(row);
        assertEquals(ACC_1003, nextStarted(IMUserInfoActivity.class).getStringExtra("account"));
    }

    @Test
    public void pricedListCardOpensThePurchaseForTheBuyer() {
        EnquiryAttachment card = new EnquiryAttachment();
        // With type SELLER_BILL, status WAIT_PAY and 1002 as buyer, the row shows the part and a
        // tap opens the purchase screen with the purchase id as result.
        card.setType("SELLER_BILL");
        card.setStatus("WAIT_PAY");
        card.setPurchaseId(7001);
        card.setBuyerId("1002");
        card.setSellerId("1001");
        card.setBrandName("大众（迈腾）");
        card.setPartName("前刹车片");
        card.setCount("2");
        card.setPrice("70000");
        View row = received("[订单消息]", card);
        assertEquals("前刹车片", text(row, R.id.tvPart));
        tapCard(row);
        assertEquals(7001, nextStarted(AccuratePurchaseActivity.class).getSerializableExtra("result"));
    }

    @Test
    public void quoteRequestCardOpensTheEnquiryForTheSeller() {
        EnquiryAttachment card = new EnquiryAttachment();
        // The same attachment class with type BUYER_BILL_TO_SELLER and 1002 as seller shows a
        // quote invitation. A tap opens the enquiry detail with the chat's peer account as
        // sessionId.
        card.setType("BUYER_BILL_TO_SELLER");
        card.setStatus("WAIT_QUOTE");
        card.setPurchaseId(7001);
        card.setBuyerId("1001");
        card.setSellerId("1002");
        card.setBrandName("大众(迈腾)");
        card.setPartName("前刹车片");
        View row = received("[采购消息]", card);
        assertEquals("买家邀请您报价，请立即报价", text(row, R.id.tvTitle));
        tapCard(row);
        Intent open = nextStarted(DetailPreciseActivity.class);
        assertEquals(7001, open.getSerializableExtra("result"));
        assertEquals(ACC_1001, open.getStringExtra("sessionId"));
    }

    @Test
    public void partsListCardOpensTheQuoteScreenForTheSeller() {
        InventoryAttachment card = new InventoryAttachment();
        card.setOrderId("7001");
        card.setBuyerId("1001");
        card.setBuyerName("张三");
        card.setSellerId("1002");
        card.setBrandName("大众(迈腾)");
        card.setPartName("前刹车片");
        View row = received("[清单消息]", card);
        assertEquals("前刹车片", text(row, R.id.tv_account));
        tapCard(row);
        Intent open = nextStarted(QuoteInventoryActivity.class);
        // The quote screen gets the order id back as the string enquiryId, unlike the integer
        // result the enquiry cards pass.
        assertEquals("7001", open.getStringExtra("enquiryId"));
        assertEquals(ACC_1001, open.getStringExtra("sessionId"));
    }

    @Test
    public void orderCardOpensTheReadyOrderForTheBuyer() {
        OrderAttachment card = new OrderAttachment();
        card.setOrderid("7001");
        card.setBuyerid("1002");
        card.setSellerid("1001");
        card.setBrandname("大众(迈腾)");
        card.setPartname("前刹车片");
        card.setAllPrice("70000");
        View row = received("[订单消息]", card);
        // With 1002 as buyer, the order card's title prompts payment and a tap opens the
        // ready-order screen with the order id string.
        assertEquals("已为您报价，去付款", text(row, R.id.title));
        tapCard(row);
        assertEquals("7001", nextStarted(ReadyOrderActivity.class).getStringExtra("orderid"));
    }

    @Test
    public void paymentCardOpensTheOrder() {
        PaymentAttachment card = new PaymentAttachment();
        card.setOrderNum("202401019001");
        card.setOrderPrice("10000");
        card.setOrderTime("1704067200000");
        card.setBuyerId("1001");
        card.setBuyerName("张三");
        card.setSellerId("1002");
        card.setSellerName("李四");
        View row = received("[转账]", card);
        // The title names the buyer taken from the card, and a tap passes the order number as
        // tradeNo.
        assertEquals("已收到张三的转账", text(row, R.id.title));
        tapCard(row);
        assertEquals("202401019001", nextStarted(OrderDetailActivity.class).getStringExtra("tradeNo"));
    }

    @Test
    public void orderAndServiceCardsOpenTheOrder() {
        RealOrderAttachment card = new RealOrderAttachment();
        card.setOrderNum("202401019002");
        card.setOrderStatus("WAIT_PAY");
        card.setOrderPrice("35000");
        card.setGoodsCount("1");
        card.setPartName("前刹车片");
        card.setBuyerId("1002");
        card.setSellerId("1001");
        View row = received("[订单消息]", card);
        // Status WAIT_PAY renders as the awaiting-payment title, and a tap passes the order number
        // as tradeNo.
        assertEquals("待付款（等待买家付款）", text(row, R.id.tvTitle));
        tapCard(row);
        assertEquals("202401019002", nextStarted(OrderDetailActivity.class).getStringExtra("tradeNo"));

        ServiceOrderAttachment service = new ServiceOrderAttachment();
        service.setOrderid("202401019003");
        service.setBuyerid("1002");
        service.setSellerid("1001");
        service.setBrandname("大众(迈腾)");
        service.setPartname("机油滤清器");
        service.setAllPrice("6800");
        // The service card is sent into the same open chat without calling received, because
        // received would log in and open the chat again.
        ImStore.runAs(ACC_1001, () -> NIMClient.getService(MsgService.class).sendMessage(
                MessageBuilder.createCustomMessage(ACC_1002, SessionTypeEnum.P2P, "[订单消息]", service), false));
        idle();
        // row.getParent() is the message RecyclerView, so index 1 is the row right after the first
        // card.
        View second = row((RecyclerView) row.getParent(), 1);
        assertEquals("机油滤清器", text(second, R.id.tv_account));
        tapCard(second);
        assertEquals("202401019003", nextStarted(OrderDetailActivity.class).getStringExtra("tradeNo"));
    }

    @Test
    public void refundCardOpensTheAfterSale() {
        RefundAttachment card = new RefundAttachment();
        card.setRefundId("9001");
        card.setOrderNum("202401019001");
        card.setBuyerId("1002");
        card.setSellerId("1001");
        card.setPartName("前刹车片");
        card.setRefundPrice("35000");
        card.setRefundCount("1");
        card.setRefundType("REFUND");
        card.setRefundStatus("PENDING");
        View row = received("[售后消息]", card);
        // Type REFUND with status PENDING renders as after-sale awaiting the seller's review. The
        // tap passes the refund id, not the order number, as tradeNo.
        assertEquals("售后中（待卖家审核）", text(row, R.id.tvTitle));
        tapCard(row);
        Intent open = nextStarted(RefundOrderActivity.class);
        assertEquals("9001", open.getStringExtra("tradeNo"));
    }

    @Test
    public void vinCardOpensTheVinLookup() {
        VinCardAttachment card = new VinCardAttachment();
        card.setVin("LFV3A28K7D3012345");
        card.setManufacturers("一汽-大众奥迪");
        card.setBrand("奥迪");
        card.setSeries("A6L");
        card.setSalesName("2013款");
        View row = received("[车架号]", card);
        // The row puts a label before the VIN. A tap starts the VIN screen with a VinIntentData
        // result that carries the same VIN.
        assertEquals("车架号: LFV3A28K7D3012345", text(row, R.id.tv_vin));
        tapCard(row);
        VinIntentData data = (VinIntentData) nextStarted(VinTakephotoActivity.class).getSerializableExtra("result");
        assertEquals("LFV3A28K7D3012345", data.getVin());
    }
}
