/*
 * Tests sending a friend's card into a chat and forwarding a message. `chatWithFriends` logs in as
 * 1002, adds 1001 and 1003 as friends and opens the chat with 1001. The card tests open the input
 * panel's card action and pick a friend, either from the list or by search. They then confirm the
 * dialog and read the last message in 1001's history. The forward test long-presses a message,
 * chooses 转发, and picks a contact on `SelectSendCarActivity`.
 */
package com.obsalor.xdpx.view.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obsalor.xdpx.R;
import com.netease.nim.uikit.business.session.extension.PersonCardAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.standin.ImStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sending a friend's card into the chat, and forwarding a chat message to another contact. */
public class SendCardAndForwardTest extends ChatTestCase {

    /** 1002, friends with 1001 and 1003, in the chat with 1001. */
    private static MP2PMessageActivity chatWithFriends() {
        loginAs("13800000002");
        NIMClient.getService(FriendService.class).addFriend(new AddFriendData(ACC_1001, VerifyType.DIRECT_ADD, ""));
        NIMClient.getService(FriendService.class).addFriend(new AddFriendData(ACC_1003, VerifyType.DIRECT_ADD, ""));
        // `idle()` lets both friend additions take effect before the chat and its pickers read the
        // friend list.
        idle();
        return openChat(ACC_1001);
    }

    @Test
    public void sendAFriendsCardIntoTheChat() {
        MP2PMessageActivity chat = chatWithFriends();
        // The actions row appears only after the "more" button opens the panel. The card action is
        // found by position (child 5), so reordering the actions changes what this clicks.
        click(chat.findViewById(R.id.nim_input_more));
        click(((ViewGroup) chat.findViewById(R.id.nim_input_actions)).getChildAt(5));
        SelectSendCardActivity pick = follow(nextStarted(SelectSendCardActivity.class));
        RecyclerView friends = pick.findViewById(R.id.rv_contact);
        // Only the two added friends are listed.
        assertEquals(2, friends.getAdapter().getItemCount());
        // A-Z: 客服小王 (K) before 张三 (Z)
        click(row(friends, 0).findViewById(R.id.item_layout));
        // The send button in the confirmation dialog actually sends the card.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_send));
        // The newest message is the last element of the history, so the card is read at `size() -
        // 1`.
        List<IMMessage> sent = ImStore.history(ACC_1001, SessionTypeEnum.P2P, 0, 10);
        PersonCardAttachment card = (PersonCardAttachment) sent.get(sent.size() - 1).getAttachment();
        assertEquals(ACC_1003, card.getAccount());
        assertEquals("客服小王", card.getName());
        // After sending, a chat with 1001 is started again.
        assertEquals(ACC_1001, nextStarted(MP2PMessageActivity.class).getStringExtra("account"));
    }

    @Test
    public void searchAFriendToSendTheCard() {
        MP2PMessageActivity chat = chatWithFriends();
        click(chat.findViewById(R.id.nim_input_more));
        click(((ViewGroup) chat.findViewById(R.id.nim_input_actions)).getChildAt(5));
        SelectSendCardActivity pick = follow(nextStarted(SelectSendCardActivity.class));
        click(pick.findViewById(R.id.rl_search));
        SearchMyFriendSendCardActivity search = follow(nextStarted(SearchMyFriendSendCardActivity.class));
        ((EditText) search.findViewById(R.id.et_keyword)).setText("客服");
        RecyclerView found = search.findViewById(R.id.rv_search_result);
        // No search action is fired here, so the screen filters as the text changes. "客服" matches
        // only 客服小王.
        waitUntil(() -> found.getAdapter().getItemCount() == 1);
        click(row(found, 0).findViewById(R.id.item_layout));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_send));
        List<IMMessage> sent = ImStore.history(ACC_1001, SessionTypeEnum.P2P, 0, 10);
        assertEquals(ACC_1003, ((PersonCardAttachment) sent.get(sent.size() - 1).getAttachment()).getAccount());
    }

    @Test
    public void forwardAMessageToAnotherContact() {
        MP2PMessageActivity chat = chatWithFriends();
        // 1001 sends the text, so it becomes the only row (row 0) in 1002's chat.
        ImStore.runAs(ACC_1001, () -> NIMClient.getService(MsgService.class).sendMessage(
                MessageBuilder.createTextMessage(ACC_1002, SessionTypeEnum.P2P, "有的，原厂件"), false));
        idle();
        RecyclerView list = messageList(chat);
        // A long press opens the message menu as an `AlertDialog`. Its entry at index 2 must be
        // 转发.
        row(list, 0).performLongClick();
        idle();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        ListView items = menu.getListView();
        assertEquals("转发", items.getAdapter().getItem(2));
        shadowClick(items, 2);
        // Choosing forward puts the chat into a mode where `btn_transpond` is shown. That button,
        // not the menu, opens the contact picker.
        View forward = chat.findViewById(R.id.btn_transpond);
        assertEquals(View.VISIBLE, forward.getVisibility());
        click(forward);
        Intent open = nextStarted(SelectSendCarActivity.class);
        // `from` is 1 when the picker is opened for forwarding. The card-order test opens it with
        // 0.
        assertEquals(1, open.getIntExtra("from", -1));
        SelectSendCarActivity pick = follow(open);
        RecyclerView contacts = pick.findViewById(R.id.contact_list_view);
        // The two rows are the two friends, sorted so 客服小王 (1003) comes first.
        waitUntil(() -> contacts.getAdapter().getItemCount() == 2);
        assertEquals("客服小王", ((TextView) row(contacts, 0).findViewById(R.id.tv_name)).getText().toString());
        click(row(contacts, 0).findViewById(R.id.item_layout));
        assertTrue(ShadowToast.showedToast("发送成功"));
        assertTrue(pick.isFinishing());
        // 1003's history was empty before, so the forwarded text is its element 0.
        assertEquals("有的，原厂件", ImStore.history(ACC_1003, SessionTypeEnum.P2P, 0, 10).get(0).getContent());
        // After the send, the forward button is hidden again.
        assertEquals(View.GONE, forward.getVisibility());
    }

    @Test
    public void contactsToSendACardToAreInLetterOrder() {
        loginAs("13800000001");
        NIMClient.getService(FriendService.class).addFriend(new AddFriendData(ACC_1002, VerifyType.DIRECT_ADD, ""));
        NIMClient.getService(FriendService.class).addFriend(new AddFriendData(ACC_1003, VerifyType.DIRECT_ADD, ""));
        ImStore.createTeam("配件交流群", Arrays.asList(ACC_1002));
        idle();
        SelectSendCarActivity pick = launch(SelectSendCarActivity.class, new Intent(app(), SelectSendCarActivity.class)
                .putExtra("sessionId", ACC_1003).putExtra("from", 0));
        RecyclerView contacts = pick.findViewById(R.id.contact_list_view);
        waitUntil(() -> contacts.getAdapter().getItemCount() == 3);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 3; i++) names.add(((TextView) row(contacts, i).findViewById(R.id.tv_name)).getText().toString());
        // A-Z: 客服小王 (K), 李四 (L), 配件交流群 (P)
        assertEquals(Arrays.asList("客服小王", "李四", "配件交流群"), names);
    }

    /**
     * `getView` builds the row so `performItemClick` gets a real view. `i` serves as both position
     * and id, and `idle()` runs the resulting work.
     */
    private static void shadowClick(ListView items, int i) {
        items.performItemClick(items.getAdapter().getView(i, null, items), i, i);
        idle();
    }
}
