/*
 * Tests reopening a parts list the buyer already sent. `openSentList` seeds enquiry 7300 with one
 * part in the stub server. It sends an `InventoryAttachment` for it to 1001 as the buyer, opens
 * the chat, taps the card, and waits for `SendInventoryActivity` to show the one part. One test
 * resends the list unchanged. The other adds a part through `SelectPartActivity`.
 */
package com.obsalor.xdpx.view.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.server.StubServer;
import com.google.gson.JsonParser;
import com.netease.nim.uikit.business.session.extension.InventoryAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.standin.ImStore;
import com.obsalor.xdpx.view.activity.enquiry.SelectPartActivity;

import java.util.List;

import org.junit.Test;

/** The buyer reopens the parts list they sent in the chat: adds a part to it, sends it again. */
public class SendInventoryActivityTest extends ChatTestCase {

    /** The buyer's list sent to 1001 (enquiry 7300: 前刹车片), reopened from its card in the chat. */
    private static SendInventoryActivity openSentList() {
        // The card below is sent from this account, without `runAs`, so it shows as the buyer's
        // own outgoing message.
        loginAs("13800000002");
        // Gson's `JsonParser` reads leniently, which is why the unquoted keys and single-quoted
        // strings parse. `partList` holds the single part the editing screen is expected to show.
        StubServer.store().add("enquiries", new JsonParser().parse("{id: 7300, userId: 1002, type: 'BILL', vehicleBrand: '大众',"
                + " vehicleSerie: '', logo: '', vin: '', remark: '', invoiceType: 'NO_INVOICE', province: '浙江省',"
                + " city: '宁波市', region: '鄞州区', status: false, exhibit: true, createTime: 1704157200000, imageList: [],"
                + " partTraitList: [], quoteList: [], partList: [{id: 7301, enquiryId: 7300, parentId: 2, parentName: '制动系统',"
                + " subId: 201, subName: '前刹车片', name: '前刹车片'}]}").getAsJsonObject());
        InventoryAttachment card = new InventoryAttachment();
        card.setOrderId("7300");
        card.setBuyerId("1002");
        card.setSellerId("1001");
        card.setBrandName("大众");
        // The part name keeps its trailing 、. The resent card must carry it exactly like this.
        card.setPartName("前刹车片、");
        NIMClient.getService(MsgService.class).sendMessage(
                MessageBuilder.createCustomMessage(ACC_1001, SessionTypeEnum.P2P, "[清单消息]", card), false);
        idle();
        MP2PMessageActivity chat = openChat(ACC_1001);
        // For the sender the card reads as waiting for a quote.
        assertEquals("清单已发送,等待对方报价", ((TextView) row(messageList(chat), 0).findViewById(R.id.title)).getText().toString());
        click(row(messageList(chat), 0).findViewById(R.id.message_item_content));
        SendInventoryActivity edit = follow(nextStarted(SendInventoryActivity.class));
        RecyclerView parts = edit.findViewById(R.id.frag_jingque_rv_part);
        // Loading is asynchronous, so the helper waits for the one part from `partList` before
        // returning.
        waitUntil(() -> parts.getAdapter().getItemCount() == 1);
        return edit;
    }

    @Test
    public void editASentList() {
        SendInventoryActivity edit = openSentList();
        assertEquals("大众", ((TextView) edit.findViewById(R.id.frag_fast_tv_brand)).getText().toString());
        // Confirming resends the list and closes the screen. The wait ends when the screen is
        // finishing.
        click(edit.findViewById(R.id.frag_bt_enter));
        waitUntil(edit::isFinishing);
        List<IMMessage> sent = ImStore.history(ACC_1001, SessionTypeEnum.P2P, 0, 10);
        InventoryAttachment again = (InventoryAttachment) sent.get(sent.size() - 1).getAttachment();
        assertEquals("7300", again.getOrderId());
        assertEquals("前刹车片、", again.getPartName());
        // Resending without changes leaves the stored enquiry with its one part.
        assertEquals(1, StubServer.store().find("enquiries", "id", 7300).getAsJsonArray("partList").size());
        // A chat with 1001 is started after the resend.
        assertEquals(ACC_1001, nextStarted(MP2PMessageActivity.class).getStringExtra("account"));
    }

    @Test
    public void addsAPickedPartToTheList() {
        SendInventoryActivity edit = openSentList();
        tap(edit.findViewById(R.id.frag_jingque_tv_add_part));
        SelectPartActivity picker = follow(parcelled(nextStarted(SelectPartActivity.class)));
        // The picker fills asynchronously, so the test waits until the part's text appears before
        // tapping it.
        waitUntil(() -> shows(content(picker), "机油滤清器"));
        tapText(content(picker), "机油滤清器");
        // `public_right_tv` confirms the choice and closes the picker.
        tap(picker.findViewById(R.id.public_right_tv));
        assertTrue(picker.isFinishing());
        RecyclerView parts = edit.findViewById(R.id.frag_jingque_rv_part);
        // The list grows from the one seeded part to two rows, with the picked part among them.
        assertEquals(2, rows(parts).size());
        assertTrue(shows(parts, "机油滤清器"));
    }
}
