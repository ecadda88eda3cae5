/*
 * Tests the group chat screen with a team that logged-in user 1001 creates in ImStore with users
 * 1002 and 1003. makeTeam returns the new team's id, and openTeam starts the screen through
 * MTeamMessageActivity.start and follows the captured intent. The tests cover the title with its
 * member count and a sent message read back from another member's history. They also cover the @
 * picker that fills the input with the chosen name, the mention list kept by the input's
 * AitManager watcher, and the team info button.
 */
package com.obsalor.xdpx.view.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.TextWatcher;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.obsalor.xdpx.R;
import com.netease.nim.uikit.impl.customization.DefaultTeamSessionCustomization;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.standin.ImStore;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Shadows;

/** Group chat: messages to the members, @ a member, the team info. */
public class MTeamMessageActivityTest extends ChatTestCase {

    /** 1001 makes a team with 1002 and 1003. */
    static String makeTeam() {
        ImStore.createTeam("汽配交流群", Arrays.asList(ACC_1002, ACC_1003));
        idle();
        // The id comes from the first of myTeams, so this is right only while the new team is the
        // logged-in user's only team.
        return ImStore.myTeams().get(0).getId();
    }

    static MTeamMessageActivity openTeam(String tid) {
        MTeamMessageActivity.start(host(), tid, new DefaultTeamSessionCustomization(), null, null);
        return follow(nextStarted(MTeamMessageActivity.class));
    }

    @Test
    public void sendToTheTeam() {
        loginAs("13800000001");
        String tid = makeTeam();
        MTeamMessageActivity chat = openTeam(tid);
        // The title adds the member count in brackets: the creator plus two members gives 3.
        assertEquals("汽配交流群(3)", ((TextView) chat.findViewById(R.id.title)).getText().toString());
        sendText(chat, "大家好");
        RecyclerView list = messageList(chat);
        assertEquals(1, list.getAdapter().getItemCount());
        List<IMMessage>[] got = new List[1];
        // The history is read inside runAs for user 1002, which proves the message reached another
        // member and not only the sender's list. The one-slot array carries the result out of the
        // lambda.
        ImStore.runAs(ACC_1002, () -> got[0] = ImStore.history(tid, SessionTypeEnum.Team, 0, 10));
        assertEquals("大家好", got[0].get(0).getContent());
    }

    @Test
    public void mentionAMember() {
        loginAs("13800000001");
        String tid = makeTeam();
        MTeamMessageActivity chat = openTeam(tid);
        EditText input = chat.findViewById(R.id.nim_input_edit);
        // Typing a lone @ is enough to start the member picker, which receives the team id as
        // EXTRA_ID.
        input.append("@");
        Intent pick = nextStarted(TeamAllUserActivity.class);
        assertEquals(tid, pick.getStringExtra("EXTRA_ID"));
        TeamAllUserActivity members = follow(pick);
        RecyclerView list = members.findViewById(R.id.team_list_view);
        // A three-member team gives two picker rows. Picking row 0 finishes the picker and inserts
        // that member's name followed by a space after the @.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        click(row(list, 0).findViewById(R.id.item_layout));
        assertTrue(members.isFinishing());
        assertEquals("@李四 ", input.getText().toString());
    }

    /** The member picked after a typed @ is still mentioned once the @ is replaced by the name. */
    @Test
    public void thePickedMemberStaysMentioned() {
        loginAs("13800000001");
        MTeamMessageActivity chat = openTeam(makeTeam());
        EditText input = chat.findViewById(R.id.nim_input_edit);
        input.append("@");
        TeamAllUserActivity members = follow(nextStarted(TeamAllUserActivity.class));
        RecyclerView list = members.findViewById(R.id.team_list_view);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        click(row(list, 0).findViewById(R.id.item_layout));
        AitManager ait = null;
        // The mention list lives in the AitManager registered as a text watcher on the input, so
        // it is fetched from the shadow's watcher list. Only user 1002's account must be in it.
        for (TextWatcher w : Shadows.shadowOf(input).getWatchers()) {
            if (w instanceof AitManager) {
                ait = (AitManager) w;
            }
        }
        assertEquals(Collections.singletonList(ACC_1002), ait.getAitTeamMember());
    }

    @Test
    public void openTheTeamInfo() {
        loginAs("13800000001");
        String tid = makeTeam();
        MTeamMessageActivity chat = openTeam(tid);
        click(chat.findViewById(R.id.rl_more));
        assertEquals(tid, nextStarted(TeamInfoActivity.class).getStringExtra("teamid"));
    }
}
