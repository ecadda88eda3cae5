/*
 * Exercises the contact picker in the modes chosen by its "from" extra: none for a new group, 0 to
 * add members and 1 to remove them, the last two with a team id. Each test logs in, befriends two
 * accounts, seeds a team in the IM store where needed, taps rows and the finish icon, then checks
 * the created team and started chat or the result intent's memberlist. open waits for the delayed
 * list load before returning.
 */
package com.obsalor.xdpx.view.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.standin.ImStore;
import com.obsalor.xdpx.R;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Picking contacts (message tab "+" > 发起群聊, and a group's add / remove members): create a
 * group, add members, remove members, and nothing picked.
 */
public class ContactSelectActivityTest extends MessageTestCase {

    private void twoFriends() {
        loginAs("13800000001");
        // These are the same account strings ChatTestCase names ACC_1002 and ACC_1003.
        friend("537342792");
        friend("537342793");
    }

    private ContactSelectActivity open(Intent intent) {
        ContactSelectActivity a = launch(ContactSelectActivity.class, intent);
        // the list is read a moment after the screen opens
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        waitUntil(() -> ((RecyclerView) a.findViewById(R.id.contact_list_view)).getAdapter().getItemCount() >= 2);
        return a;
    }

    @Test
    public void createsAGroupWithThePickedFriends() {
        twoFriends();
        ContactSelectActivity a = open(new Intent(app(), ContactSelectActivity.class));
        RecyclerView list = a.findViewById(R.id.contact_list_view);
        // row 0 is "选择一个群"
        click(row(list, 1).findViewById(R.id.item_layout));
        click(row(list, 2).findViewById(R.id.item_layout));
        click(a.findViewById(R.id.iv_finsh));
        List<Team> teams = ImStore.myTeams();
        assertEquals(1, teams.size());
        // The team has three members: the logged-in user plus the two picked friends.
        assertEquals(3, teams.get(0).getMemberCount());
        // The new team's chat opens with the team id as its account, and the picker closes.
        assertEquals(teams.get(0).getId(), nextStarted(MTeamMessageActivity.class).getStringExtra("account"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void choosingAnExistingGroupOpensMyGroups() {
        twoFriends();
        ContactSelectActivity a = open(new Intent(app(), ContactSelectActivity.class));
        // ll_team sits in row 0, the choose-a-group entry.
        click(row(a.findViewById(R.id.contact_list_view), 0).findViewById(R.id.ll_team));
        nextStarted(TeamListActivity.class);
    }

    @Test
    public void nothingPickedCreatesNothing() {
        twoFriends();
        ContactSelectActivity a = open(new Intent(app(), ContactSelectActivity.class));
        click(a.findViewById(R.id.iv_finsh));
        assertTrue(ImStore.myTeams().isEmpty());
        // Finishing with nothing picked creates no team and starts no screen.
        assertNull(nextStarted());
    }

    @Test
    public void addsMembersToAGroup() {
        twoFriends();
        // The group already holds the first friend, so only the second friend can be added.
        ImStore.createTeam("配件交流群", Arrays.asList("537342792"));
        String team = ImStore.myTeams().get(0).getId();
        ContactSelectActivity a = open(new Intent(app(), ContactSelectActivity.class)
                .putExtra("from", 0).putExtra("teamid", team));
        RecyclerView list = a.findViewById(R.id.contact_list_view);
        // 李四 is in the group already and cannot be picked; 客服小王 (row 0) can
        click(row(list, 1).findViewById(R.id.item_layout));
        // The tap on the existing member changes nothing, so the result holds only the other
        // friend.
        click(row(list, 0).findViewById(R.id.item_layout));
        click(a.findViewById(R.id.iv_finsh));
        ShadowActivity shadow = shadowOf(a);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // In add mode the picker returns RESULT_OK with the picked accounts under memberlist.
        assertEquals(Arrays.asList("537342793"), shadow.getResultIntent().getStringArrayListExtra("memberlist"));
    }

    @Test
    public void removesMembersAfterConfirming() {
        twoFriends();
        ImStore.createTeam("配件交流群", Arrays.asList("537342792", "537342793"));
        String team = ImStore.myTeams().get(0).getId();
        ContactSelectActivity a = open(new Intent(app(), ContactSelectActivity.class)
                .putExtra("from", 1).putExtra("teamid", team));
        // In remove mode the rows are the team's current members, and one of them is picked.
        click(row(a.findViewById(R.id.contact_list_view), 1).findViewById(R.id.item_layout));
        click(a.findViewById(R.id.iv_finsh));
        // Removal waits for the confirm dialog, and the result is read only after it.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertEquals(Arrays.asList("537342792"), shadowOf(a).getResultIntent().getStringArrayListExtra("memberlist"));
    }
}
