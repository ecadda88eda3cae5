/*
 * Covers the add-a-friend search. `search` launches the screen, types a keyword and fires the
 * search action. Results load asynchronously, so tests wait on the adapter count or the empty
 * view. The friend request is checked in two places: in the stub server's `friendInvites` store,
 * and as an AddFriend system message seen from the recipient's account.
 */
package com.obsalor.xdpx.view.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.standin.ImStore;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.server.StubServer;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Search users to add (添加朋友 > search): the results, a friend request, the user's profile, and
 * the checks on the keyword.
 */
public class SearchNewFriendActivityTest extends MessageTestCase {

    /**
     * Unlike the other search helpers, this does not idle afterwards. Callers must wait for
     * results themselves.
     */
    private SearchNewFriendActivity search(String keyword) {
        SearchNewFriendActivity a = launch(SearchNewFriendActivity.class);
        EditText input = a.findViewById(R.id.et_keyword);
        input.setText(keyword);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return a;
    }

    @Test
    public void findsAUserAndSendsAFriendRequest() {
        loginAs("13800000001");
        SearchNewFriendActivity a = search("李四");
        RecyclerView list = a.findViewById(R.id.rv_search_result);
        // Results arrive later, so the test waits for exactly one row before reading it.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        // The row shows the mobile number, while the IM account behind it is 537342792, as the
        // invite and the profile intent show.
        assertEquals("13800000002", ((TextView) row.findViewById(R.id.tv_account)).getText().toString());
        click(row.findViewById(R.id.tv_add));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText text = dialog.findViewById(R.id.et_content);
        // The request dialog opens prefilled with a greeting, and the test sends it unchanged.
        assertEquals("我是张三", text.getText().toString());
        click(dialog.findViewById(R.id.tv_confirm));
        waitUntil(() -> "已发送请求，等待对方验证".equals(lastToast()));
        // 537342795 is the IM account of the logged-in 13800000001, so the invite is looked up by
        // its sender.
        JsonObject invite = StubServer.store().find("friendInvites", "fromAccid", "537342795");
        assertEquals("537342792", invite.get("toAccid").getAsString());
        // Running as the recipient, exactly one AddFriend system message must be listed in the
        // first page of ten.
        ImStore.runAs("537342792", () -> assertEquals(1,
                ImStore.systemMessages(Collections.singletonList(SystemMessageType.AddFriend), 0, 10).size()));
    }

    @Test
    public void rowOpensTheProfile() {
        loginAs("13800000001");
        // Searching by mobile number finds the same user as searching by name.
        SearchNewFriendActivity a = search("13800000002");
        RecyclerView list = a.findViewById(R.id.rv_search_result);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        click(row(list, 0).findViewById(R.id.item_layout));
        assertEquals("537342792", nextStarted(IMUserInfoActivity.class).getStringExtra("account"));
    }

    @Test
    public void searchingOneselfIsRefused() {
        loginAs("13800000001");
        // The self-search check fires on the keyword alone. `settle()` then lets any pending work
        // run before confirming no invite was recorded.
        search("13800000001");
        assertEquals("不能搜索自己！", lastToast());
        settle();
        assertNull(StubServer.store().find("friendInvites", "fromAccid", "537342795"));
    }

    @Test
    public void noMatchShowsTheEmptyView() {
        loginAs("13800000001");
        SearchNewFriendActivity a = search("王五");
        View empty = a.findViewById(R.id.empty_view);
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        // On no match the empty view is shown, but the result list stays in the layout.
        assertNotNull(a.findViewById(R.id.rv_search_result));
    }
}
