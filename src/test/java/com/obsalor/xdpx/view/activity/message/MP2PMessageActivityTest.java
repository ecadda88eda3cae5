/*
 * Exercises the one-to-one chat screen through ChatTestCase helpers. It covers sending and
 * receiving text, the shop and call buttons that show once the peer's data loads, the
 * tag-and-remark panel, and the chat info button. Sent text is also checked in the stub server's
 * wechatMessages collection. Tags and remarks are checked in its chatLabels and chatRemarks
 * collections, keyed by the logged-in user id 1002. Several tests wait on a view or a collection
 * because those results arrive only after the screen has opened.
 */
package com.obsalor.xdpx.view.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.server.StubServer;
import com.obsalor.xdpx.view.activity.autoSeller.PlayPhoneActivity;
import com.obsalor.xdpx.view.activity.autoSeller.ShopDetailsActivity;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.standin.ImStore;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** One-to-one chat: messages, the peer's shop, tags and remark. */
public class MP2PMessageActivityTest extends ChatTestCase {

    @Test
    public void sendATextThatAlsoGoesToThePeersWeChat() {
        loginAs("13800000002");
        MP2PMessageActivity chat = openChat(ACC_1001);
        // The title shows the peer's name, read straight after openChat returns.
        assertEquals("张三", ((TextView) chat.findViewById(R.id.tv_name)).getText().toString());
        sendText(chat, "刹车片有货吗");
        RecyclerView list = messageList(chat);
        assertEquals(1, list.getAdapter().getItemCount());
        TextView body = row(list, 0).findViewById(R.id.nim_message_item_text_body);
        assertEquals("刹车片有货吗", body.getText().toString());
        // The forwarded copy is posted asynchronously, so the test waits for exactly one record.
        // That record names the peer by numeric user id 1001 and repeats the text.
        waitUntil(() -> StubServer.store().list("wechatMessages").size() == 1);
        JsonObject wx = StubServer.store().list("wechatMessages").get(0).getAsJsonObject();
        assertEquals(1001, wx.get("toUserId").getAsInt());
        assertEquals("刹车片有货吗", wx.get("content").getAsString());
    }

    @Test
    public void aMessageFromThePeerShowsUp() {
        loginAs("13800000002");
        MP2PMessageActivity chat = openChat(ACC_1001);
        // The message is sent as the peer so it arrives as incoming, and idle delivers it before
        // the rows are counted.
        ImStore.runAs(ACC_1001, () -> NIMClient.getService(MsgService.class).sendMessage(
                MessageBuilder.createTextMessage(ACC_1002, SessionTypeEnum.P2P, "有的，原厂件"), false));
        idle();
        RecyclerView list = messageList(chat);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("有的，原厂件", ((TextView) row(list, 0).findViewById(R.id.nim_message_item_text_body)).getText().toString());
    }

    @Test
    public void openThePeersShop() {
        loginAs("13800000002");
        MP2PMessageActivity chat = openChat(ACC_1001);
        View shop = chat.findViewById(R.id.user_shop_img);
        // The shop icon is shown only once the peer's shop has loaded, so the test waits for it
        // before clicking, then expects shop id 501.
        waitUntil(() -> shop.getVisibility() == View.VISIBLE);
        click(shop);
        Intent open = nextStarted(ShopDetailsActivity.class);
        assertEquals(501, open.getIntExtra("shopId", 0));
    }

    @Test
    public void tagTheContactAndWriteARemark() {
        loginAs("13800000002");
        MP2PMessageActivity chat = openChat(ACC_1001);
        // settle lets any existing tags load first, so with none stored the last child of the tag
        // list is the add tile.
        settle();
        click(chat.findViewById(R.id.msg_add_tab));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.dialog_layout).getVisibility());
        // the add tile after the (no) tags opens the tag editor
        android.view.ViewGroup tags = chat.findViewById(R.id.tab_list_view);
        click(tags.getChildAt(tags.getChildCount() - 1));
        ((TextView) chat.findViewById(R.id.edit_add)).setText("原厂件");
        // Adding the tag and then finishing saves both the tag and the remark typed into
        // edit_remak. The summary line joins them as tag first, remark second.
        click(chat.findViewById(R.id.add_btn));
        ((TextView) chat.findViewById(R.id.edit_remak)).setText("老客户");
        click(chat.findViewById(R.id.finsh_btn));
        TextView summary = chat.findViewById(R.id.tv_msgtab);
        waitUntil(() -> "标：原厂件，备：老客户".equals(summary.getText().toString()));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.tab_layout).getVisibility());
        assertTrue(ShadowToast.showedToast("设置成功"));
        JsonObject label = StubServer.store().find("chatLabels", "userId", 1002);
        assertEquals("原厂件", label.get("label").getAsString());
        assertEquals("老客户", StubServer.store().find("chatRemarks", "userId", 1002).get("remark").getAsString());
    }

    @Test
    public void clearTheTagsAndRemark() {
        loginAs("13800000002");
        // A remark is seeded before the chat opens and no tag is stored, so the summary shows only
        // the remark part.
        StubServer.store().add("chatRemarks", json("{userId: 1002, toUserId: '1001', remark: '老客户'}"));
        MP2PMessageActivity chat = openChat(ACC_1001);
        TextView summary = chat.findViewById(R.id.tv_msgtab);
        waitUntil(() -> "备：老客户".equals(summary.getText().toString()));
        click(chat.findViewById(R.id.clear_msgtab));
        // Clearing asks for confirmation in reminderDialog. Only the confirm makes the panel hide
        // and removes every remark row for user 1002.
        click(chat.reminderDialog.findViewById(R.id.tv_confirm));
        waitUntil(() -> chat.findViewById(R.id.tab_layout).getVisibility() == View.GONE);
        assertTrue(ShadowToast.showedToast("清除成功"));
        assertTrue(StubServer.store().filter("chatRemarks", "userId", 1002).isEmpty());
    }

    @Test
    public void openTheChatInfo() {
        loginAs("13800000002");
        MP2PMessageActivity chat = openChat(ACC_1001);
        click(chat.findViewById(R.id.rl_more));
        assertEquals(ACC_1001, nextStarted(PersonInfoActivity.class).getStringExtra("account"));
    }

    @Test
    public void callARepairShopThatHasNoShop() {
        // Here user 1001 views user 1002, whose side has no shop. The call button shows once
        // loaded and passes the peer's phone and user id as strings.
        loginAs("13800000001");
        MP2PMessageActivity chat = openChat(ACC_1002);
        View call = chat.findViewById(R.id.call_btn);
        waitUntil(() -> call.getVisibility() == View.VISIBLE);
        click(call);
        Intent open = nextStarted(PlayPhoneActivity.class);
        assertEquals("13800000002", open.getStringExtra("phone2"));
        assertEquals("1002", open.getStringExtra("userid"));
    }

    /**
     * Gson's JsonParser.parse is lenient, which accepts the unquoted keys and single-quoted
     * strings of the seed record above.
     */
    private static JsonObject json(String s) {
        return new com.google.gson.JsonParser().parse(s).getAsJsonObject();
    }
}
