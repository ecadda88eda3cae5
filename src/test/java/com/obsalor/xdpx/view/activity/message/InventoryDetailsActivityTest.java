/*
 * Follows a parts-list card from the chat to its quotes screen and back to the chat with a chosen
 * quote. It also checks that the quotes screen starts nothing when its list did not load. In the
 * first test the card is sent as user 1001 into the logged-in user's open chat. Tapping it starts
 * the quotes screen with the order id as a serializable extra. Picking a quote reopens the chat
 * carrying an enquiry attachment, which the floating quote panel then sends.
 */
package com.obsalor.xdpx.view.activity.message;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obsalor.xdpx.R;
import com.netease.nim.uikit.business.session.extension.EnquiryAttachment;
import com.netease.nim.uikit.business.session.extension.InventoryAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.standin.ImStore;

import java.util.List;

import org.junit.Test;

/** The buyer opens a parts list's quotes from its card and takes one up with the dealer. */
public class InventoryDetailsActivityTest extends ChatTestCase {

    @Test
    public void seeTheQuotesAndSendOneToTheDealer() {
        loginAs("13800000002");
        MP2PMessageActivity chat = openChat(ACC_1001);
        InventoryAttachment card = new InventoryAttachment();
        card.setOrderId("7001");
        card.setBuyerId("1002");
        card.setBuyerName("李四");
        card.setSellerId("1001");
        card.setBrandName("大众");
        card.setPartName("前刹车片、机油滤清器");
        // runAs sends from the other account so the card arrives as an incoming message, and idle
        // lets it reach the message list before row 0 is tapped.
        ImStore.runAs(ACC_1001, () -> NIMClient.getService(MsgService.class).sendMessage(
                MessageBuilder.createCustomMessage(ACC_1002, SessionTypeEnum.P2P, "[清单消息]", card), false));
        idle();
        click(row(messageList(chat), 0).findViewById(R.id.message_item_content));
        Intent open = nextStarted(InventoryDetailsActivity.class);
        // The card holds the order id as the string "7001", but the extra arrives as the number
        // 7001, so it is compared as an integer.
        assertEquals(7001, open.getSerializableExtra("result"));
        InventoryDetailsActivity details = follow(open);
        RecyclerView quotes = details.findViewById(R.id.public_rv);
        // Two quotes are expected for order 7001. The wait ends once both are in the adapter, and
        // the first row's item_iv3 picks that quote.
        waitUntil(() -> quotes.getAdapter().getItemCount() == 2);
        click(row(quotes, 0).findViewById(R.id.item_iv3));
        Intent back = nextStarted(MP2PMessageActivity.class);
        assertEquals(ACC_1001, back.getStringExtra("account"));
        EnquiryAttachment offered = (EnquiryAttachment) back.getSerializableExtra("CustomAttachmentMsg");
        assertEquals(7001, offered.getPurchaseId());
        MP2PMessageActivity again = follow(back);
        assertEquals(View.VISIBLE, again.findViewById(R.id.mQuoteFloat).getVisibility());
        // Sending from the panel must add the enquiry to the chat history. The last of up to ten
        // messages is checked, so this holds only while the chat has ten or fewer.
        click(again.findViewById(R.id.btnSend2));
        idle();
        List<IMMessage> sent = ImStore.history(ACC_1001, SessionTypeEnum.P2P, 0, 10);
        assertEquals(7001, ((EnquiryAttachment) sent.get(sent.size() - 1).getAttachment()).getPurchaseId());
    }

    @Test
    public void finishDoesNothingWhenTheListDidNotLoad() {
        loginAs("13800000002");
        // The test expects order 99999 to load no list. After settle, the finish button must leave
        // no started intent behind.
        Intent open = new Intent(app(), InventoryDetailsActivity.class).putExtra("result", 99999);
        InventoryDetailsActivity details = launch(InventoryDetailsActivity.class, open);
        settle();
        click(details.findViewById(R.id.finsh_btn));
        assertEquals(null, nextStarted());
    }
}
