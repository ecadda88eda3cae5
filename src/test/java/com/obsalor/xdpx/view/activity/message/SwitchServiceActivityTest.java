/*
 * Tests switching agents in a customer-service chat. `openSwitch` starts `MP2PMessageActivity` in
 * service mode with 1003 as the current agent, checks the switch control and opens
 * `SwitchServiceActivity`. It expects that screen to receive the current agent's name as
 * `original`. Each test logs in first and controls how many agents are listed by flagging users as
 * `support` in the stub server.
 */
package com.obsalor.xdpx.view.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.server.StubServer;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Customer service chat: switch to another agent. */
public class SwitchServiceActivityTest extends ChatTestCase {

    /**
     * The `true` argument puts the chat into service mode, which is what shows `tv_switch`. The
     * title shows the passed name.
     */
    private static SwitchServiceActivity openSwitch() {
        MP2PMessageActivity.start(host(), ACC_1003, new DefaultP2PSessionCustomization(), null, true, "客服小王");
        MP2PMessageActivity chat = follow(nextStarted(MP2PMessageActivity.class));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.tv_switch).getVisibility());
        assertEquals("客服小王", ((android.widget.TextView) chat.findViewById(R.id.tv_name)).getText().toString());
        click(chat.findViewById(R.id.tv_switch));
        Intent open = nextStarted(SwitchServiceActivity.class);
        assertEquals("客服小王", open.getStringExtra("original"));
        return follow(open);
    }

    @Test
    public void switchToAnotherAgentAndChatWithThem() {
        loginAs("13800000002");
        // Flagging 1001 as support makes it a second agent next to 1003, so two rows are listed.
        // The second test skips this and gets one row.
        StubServer.store().user(1001).addProperty("support", true);
        SwitchServiceActivity screen = openSwitch();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        click(row(list, 0).findViewById(R.id.rl_root));
        // Picking a different agent asks for confirmation before switching.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // The switch finishes asynchronously, so the test waits until an activity has been
        // started.
        waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        // The server records the new agent for the buyer under `supportAccid`.
        assertEquals(ACC_1001, StubServer.store().user(1002).get("supportAccid").getAsString());
        Intent chat = nextStarted(MP2PMessageActivity.class);
        assertEquals(ACC_1001, chat.getStringExtra("account"));
        assertTrue(chat.getBooleanExtra("service", false));
        // The new chat is again in service mode, and `original` now carries the name of the agent
        // chosen, 张三.
        assertEquals("张三", chat.getStringExtra("original"));
    }

    @Test
    public void pickingTheCurrentAgentJustCloses() {
        loginAs("13800000002");
        SwitchServiceActivity screen = openSwitch();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // With only the current agent listed, picking it closes the screen with no dialog.
        click(row(list, 0).findViewById(R.id.rl_root));
        assertTrue(screen.isFinishing());
    }
}
