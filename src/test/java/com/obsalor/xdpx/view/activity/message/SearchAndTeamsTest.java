/*
 * Exercises the contact, chat and group search screens and the group list. `friendsChatsAndATeam`
 * logs in, adds friend 537342792 with one incoming message, creates one group and keeps its id in
 * `team`. `type` fills a keyword and fires the keyboard's search action. Each test then clicks row
 * 0 of a result list and checks the `account` extra of the chat activity that starts next.
 */
package com.obsalor.xdpx.view.activity.message;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.nimlib.standin.ImStore;
import com.obsalor.xdpx.R;

import java.util.Arrays;

import org.junit.Test;

/**
 * Searching contacts, chats and groups (contacts > 搜索, and its "more" screens) and my groups
 * (contacts > 群聊).
 */
public class SearchAndTeamsTest extends MessageTestCase {

    /**
     * This field is set only by `friendsChatsAndATeam`. A test that skips that setup reads the
     * group id from `ImStore` itself.
     */
    private String team;

    /**
     * `myTeams().get(0)` is the new group only because this is the single group created after
     * login.
     */
    private void friendsChatsAndATeam() {
        loginAs("13800000001");
        friend("537342792");
        messageFrom("537342792", "在吗");
        ImStore.createTeam("配件交流群", Arrays.asList("537342792"));
        team = ImStore.myTeams().get(0).getId();
    }

    /**
     * Setting the text alone does not search. The IME search action triggers it, and `idle()` runs
     * the posted work so results are on screen before the caller asserts.
     */
    private static void type(EditText input, String text) {
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    @Test
    public void blendSearchFindsContactsAndGroups() {
        friendsChatsAndATeam();
        SearchBlendActivity a = launch(SearchBlendActivity.class);
        // "李" matches the friend 537342792, whose name shows as 李四 in the recent-contact test. The
        // user section must be visible and its first row opens that private chat.
        type(a.findViewById(R.id.et_keyword), "李");
        RecyclerView users = a.findViewById(R.id.user_list_view);
        assertEquals(View.VISIBLE, a.findViewById(R.id.search_userlayout).getVisibility());
        click(row(users, 0));
        assertEquals("537342792", nextStarted(MP2PMessageActivity.class).getStringExtra("account"));

        // A fresh screen is launched for the second keyword, because the click above started a
        // chat from the first one.
        a = launch(SearchBlendActivity.class);
        type(a.findViewById(R.id.et_keyword), "配件");
        click(row(a.findViewById(R.id.team_list_view), 0));
        assertEquals(team, nextStarted(MTeamMessageActivity.class).getStringExtra("account"));
    }

    /**
     * With no friend and no message, the group still shows up under `team_list_view` for a
     * matching keyword.
     */
    @Test
    public void blendSearchFindsAGroupWithoutFriends() {
        loginAs("13800000001");
        ImStore.createTeam("配件交流群", Arrays.asList("537342792"));
        SearchBlendActivity a = launch(SearchBlendActivity.class);
        type(a.findViewById(R.id.et_keyword), "配件");
        click(row(a.findViewById(R.id.team_list_view), 0));
        assertEquals(ImStore.myTeams().get(0).getId(), nextStarted(MTeamMessageActivity.class).getStringExtra("account"));
    }

    @Test
    public void blendSearchWithoutMatchSaysSo() {
        friendsChatsAndATeam();
        SearchBlendActivity a = launch(SearchBlendActivity.class);
        type(a.findViewById(R.id.et_keyword), "王五");
        // An unmatched keyword gives a toast and keeps the user section `GONE`.
        assertEquals("没有搜到相关内容", lastToast());
        assertEquals(View.GONE, a.findViewById(R.id.search_userlayout).getVisibility());
    }

    @Test
    public void recentContactSearchOpensTheChat() {
        friendsChatsAndATeam();
        // This screen takes its keyword from the `keyword` extra, so nothing is typed.
        SearchRecentContactActivity a = launch(SearchRecentContactActivity.class,
                new Intent(app(), SearchRecentContactActivity.class).putExtra("keyword", "李四"));
        View first = row(a.findViewById(R.id.rv_recent), 0);
        assertEquals("李四", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        click(first);
        assertEquals("537342792", nextStarted(MP2PMessageActivity.class).getStringExtra("account"));
    }

    @Test
    public void teamSearchAndTeamListOpenTheGroupChat() {
        friendsChatsAndATeam();
        // "交流" is only part of the group name 配件交流群, yet it still returns the group in row 0.
        SearchAllTeamActivity s = launch(SearchAllTeamActivity.class,
                new Intent(app(), SearchAllTeamActivity.class).putExtra("keyword", "交流"));
        click(row(s.findViewById(R.id.team_list_view), 0));
        assertEquals(team, nextStarted(MTeamMessageActivity.class).getStringExtra("account"));

        // The group list needs no keyword. Row 0 is the only group, and it opens the same group
        // chat.
        TeamListActivity t = launch(TeamListActivity.class);
        View first = row(t.findViewById(R.id.team_list_view), 0);
        assertEquals("配件交流群", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        click(first);
        assertEquals(team, nextStarted(MTeamMessageActivity.class).getStringExtra("account"));
    }
}
