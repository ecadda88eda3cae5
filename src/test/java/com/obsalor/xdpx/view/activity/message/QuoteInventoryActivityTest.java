/*
 * Follows a parts list from buyer to dealer and the dealer's quote back. listInChat logs in as the
 * dealer, adds enquiry 7300 with one part to the stub server store and opens the chat with the
 * buyer. It then has the buyer's account send an InventoryAttachment card that points at the
 * enquiry. open taps that card and waits for QuoteInventoryActivity to list the one part. The
 * tests check the card's title, a full quote that updates the enquiry and sends a card back, and
 * the refusal to submit when no part is quoted.
 */
package com.obsalor.xdpx.view.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.server.StubServer;
import com.obsalor.xdpx.utils.ButtonClickUtil;
import com.obsalor.xdpx.view.activity.enquiry.bean.PartChildData;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nim.uikit.business.session.extension.InventoryAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.standin.ImStore;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The dealer quotes on a parts list the buyer sent in the chat. */
public class QuoteInventoryActivityTest extends ChatTestCase {

    /** The dealer's chat with the buyer, who has just sent a parts list. */
    private MP2PMessageActivity listInChat() {
        loginAs("13800000001");
        // The enquiry must exist before the card is tapped: its id 7300 matches the card's order
        // id, and its partList holds the single part the quote screen lists.
        StubServer.store().add("enquiries", new JsonParser().parse("{id: 7300, userId: 1002, type: 'BILL', vehicleBrand: '大众',"
                + " vehicleSerie: '迈腾', logo: '', vin: '', remark: '', invoiceType: 'NO_INVOICE', province: '浙江省',"
                + " city: '宁波市', region: '鄞州区', status: false, exhibit: true, createTime: 1704157200000, imageList: [],"
                + " partTraitList: [], quoteList: [], partList: [{id: 7301, enquiryId: 7300, parentId: 2, parentName: '制动系统',"
                + " subId: 201, subName: '前刹车片', name: '前刹车片'}]}").getAsJsonObject());
        MP2PMessageActivity chat = openChat(ACC_1002);
        InventoryAttachment card = new InventoryAttachment();
        card.setOrderId("7300");
        card.setBuyerId("1002");
        card.setBuyerName("李四");
        card.setSellerId("1001");
        card.setBrandName("大众");
        card.setPartName("前刹车片、");
        // runAs sends from the buyer's IM account to ACC_1001, so the card arrives in the dealer's
        // open chat; idle lets it land before the chat is returned.
        ImStore.runAs(ACC_1002, () -> NIMClient.getService(MsgService.class).sendMessage(
                MessageBuilder.createCustomMessage(ACC_1001, SessionTypeEnum.P2P, "[清单消息]", card), false));
        idle();
        return chat;
    }

    private QuoteInventoryActivity open() {
        MP2PMessageActivity chat = listInChat();
        // The card is row 0, the only message; tapping its content opens the quote screen.
        click(row(messageList(chat), 0).findViewById(R.id.message_item_content));
        QuoteInventoryActivity screen = follow(nextStarted(QuoteInventoryActivity.class));
        RecyclerView parts = screen.findViewById(R.id.public_rv);
        // The adapter can still be null when waiting starts, so it is checked before counting.
        waitUntil(() -> parts.getAdapter() != null && parts.getAdapter().getItemCount() == 1);
        return screen;
    }

    @Test
    public void theBuyersListAsksTheDealerForAQuote() {
        MP2PMessageActivity chat = listInChat();
        assertEquals("对方请求报价", ((TextView) row(messageList(chat), 0).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void quoteThePartsAndSendTheQuote() {
        QuoteInventoryActivity screen = open();
        RecyclerView parts = screen.findViewById(R.id.public_rv);
        click(row(parts, 0).findViewById(R.id.item_lay0));
        // The part row starts an activity for result. The test fills one quote item into the part
        // it was sent and returns it as that activity would, without ever running it.
        Intent part = shadowOf(screen).getNextStartedActivityForResult().intent;
        PartChildData quoted = (PartChildData) part.getSerializableExtra("result");
        PartChildData.QuotePartItemListBean item = new PartChildData.QuotePartItemListBean();
        item.setClassify("CLASSIFY_1");
        item.setClassifyName("原厂件");
        item.setType("CASH");
        item.setTypeName("现货");
        item.setPrice(32000);
        List<PartChildData.QuotePartItemListBean> items = new ArrayList<>();
        items.add(item);
        quoted.setQuotePartItemList(items);
        shadowOf(screen).receiveResult(part, Activity.RESULT_OK, new Intent().putExtra("result", quoted));
        ButtonClickUtil.isFastDoubleClick(0); // a tap elsewhere first: no double tap on the button
        click(screen.findViewById(R.id.bt_enter));
        waitUntil(() -> ShadowToast.showedToast("报价成功"));
        // The new quote is the first entry in enquiry 7300's quoteList and carries the dealer's
        // user id 1001.
        JsonObject quote = StubServer.store().find("enquiries", "id", 7300).getAsJsonArray("quoteList").get(0).getAsJsonObject();
        assertEquals(1001, quote.get("userId").getAsInt());
        // a shop's quote: the buyer's InventoryDetails takes it up without the not-settled warning
        assertEquals(1, quote.get("bidderType").getAsInt());
        List<IMMessage> sent = ImStore.history(ACC_1002, SessionTypeEnum.P2P, 0, 10);
        // The reply card is the last message in the history with the buyer; its order and seller
        // ids point back to this quote.
        InventoryAttachment back = (InventoryAttachment) sent.get(sent.size() - 1).getAttachment();
        assertEquals("7300", back.getOrderId());
        assertEquals("1001", back.getSellerId());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void atLeastOnePartMustBeQuoted() {
        QuoteInventoryActivity screen = open();
        ButtonClickUtil.isFastDoubleClick(0);
        click(screen.findViewById(R.id.bt_enter));
        assertTrue(ShadowToast.showedToast("请至少选一个配件报价"));
        // After the refusal, the enquiry's quoteList stays empty.
        assertEquals(0, StubServer.store().find("enquiries", "id", 7300).getAsJsonArray("quoteList").size());
    }
}
