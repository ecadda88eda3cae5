/*
 * Checks the new-friends screen against one invite held by the stub server, id 9501, from account
 * 537342792 to the user logged in with the first seed number. open logs in, launches
 * NewFriendActivity and waits for that single row. state reads a field of the invite back from the
 * server store as a string, so a boolean reads as "true". Each test acts on row 0, then checks the
 * row's status text, the server record and, for accept, the IM friend list and history.
 */
package com.obsalor.xdpx.view.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.standin.ImStore;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.server.StubServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * New friends (contacts > 新的朋友): 李四's request to 张三 (seed) accepted, ignored or deleted.
 */
public class NewFriendActivityTest extends MessageTestCase {

    private RecyclerView open() {
        loginAs("13800000001");
        NewFriendActivity a = launch(NewFriendActivity.class);
        RecyclerView list = a.findViewById(R.id.rv_new_friend);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        return list;
    }

    private static String state(String field) {
        // find returns null once the invite is removed, so state only works while it exists; the
        // delete test calls find directly instead.
        return StubServer.store().find("friendInvites", "id", 9501).get(field).getAsString();
    }

    @Test
    public void acceptMakesFriendsAndGreets() {
        RecyclerView list = open();
        assertEquals("我是李四", ((TextView) row(list, 0).findViewById(R.id.tv_message)).getText().toString());
        click(row(list, 0).findViewById(R.id.tv_accept));
        // Accept is asynchronous, so the test waits until the requester is an IM friend before
        // checking the server state and the row.
        waitUntil(() -> ImStore.isFriend("537342792"));
        assertEquals("CONFIRM", state("state"));
        assertEquals("已添加", ((TextView) row(list, 0).findViewById(R.id.tv_status)).getText().toString());
        // Exactly one message with the requester is expected, the greeting sent on accept.
        assertEquals(1, ImStore.history("537342792", SessionTypeEnum.P2P, 0, 10).size());
    }

    @Test
    public void ignoreKeepsTheRequestFlagged() {
        RecyclerView list = open();
        click(row(list, 0).findViewById(R.id.tv_ignore));
        // Ignore keeps the invite on the server with ignore set and keeps the row, only hiding its
        // accept button.
        waitUntil(() -> "已忽略".equals(((TextView) row(list, 0).findViewById(R.id.tv_status)).getText().toString()));
        assertEquals("true", state("ignore"));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_accept).getVisibility());
    }

    @Test
    public void longPressDeletesTheRequest() {
        RecyclerView list = open();
        row(list, 0).findViewById(R.id.item_newfriend).performLongClick();
        // The long press only opens a confirm dialog; its tv_confirm removes both the row and the
        // server record.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        click(confirm.findViewById(R.id.tv_confirm));
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertNull(StubServer.store().find("friendInvites", "id", 9501));
    }

    @Test
    public void rowOpensTheProfile() {
        RecyclerView list = open();
        click(row(list, 0).findViewById(R.id.item_newfriend));
        assertEquals("537342792", nextStarted(IMUserInfoActivity.class).getStringExtra("account"));
    }
}
