/*
 * Tests the group info screen. `open` makes a three-member group as 13800000001, so that account
 * owns it. It then optionally logs in as another member, opens the group chat and taps through to
 * `TeamInfoActivity`. Edits go through `TeamModifyInfoActivity`, which the info screen starts for
 * a result. The `edit` helper, or the test itself, hands that result back with `receiveResult`.
 * Checks read the group from `ImStore`, the toasts and the sticky EventBus event.
 */
package com.obsalor.xdpx.view.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.message.bean.StickRecentBen;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.standin.ImStore;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Group info, opened from the group chat: members, name, notice, nickname, mute, pin, clear, quit. */
public class TeamInfoActivityTest extends ChatTestCase {

    /**
     * This field holds the group created by the latest `open`, so tests can look it up after the
     * screen changes it.
     */
    private String tid;

    private TeamInfoActivity open(String mobile) {
        loginAs("13800000001");
        tid = MTeamMessageActivityTest.makeTeam();
        // The group is always made by 13800000001. Only other accounts log in again, and they open
        // it as plain members.
        if (!"13800000001".equals(mobile)) {
            loginAs(mobile);
        }
        MTeamMessageActivity chat = MTeamMessageActivityTest.openTeam(tid);
        click(chat.findViewById(R.id.rl_more));
        TeamInfoActivity info = follow(nextStarted(TeamInfoActivity.class));
        // `settle()` lets the info screen finish loading members and settings before tests read
        // them.
        settle();
        return info;
    }

    /** Opens the editor the view starts (for a result), types text, taps finish, hands the result back. */
    private static void edit(TeamInfoActivity info, int field, String text, boolean confirm) {
        // This takes the activity started by the caller's click. The caller must click the field
        // first, or there is nothing to take.
        Intent editor = shadowOf(info).getNextStartedActivityForResult().intent;
        TeamModifyInfoActivity screen = follow(editor);
        ((EditText) screen.findViewById(field)).setText(text);
        click(screen.findViewById(R.id.rl_finsh));
        if (confirm) {
            // Only editors that show a reminder dialog, such as the notice, need this confirm.
            // Passing true for other editors would fail.
            click(screen.reminderDialog.findViewById(R.id.tv_confirm));
        }
        // The editor's result code and intent are handed back by hand. Without this the info
        // screen never sees the change.
        shadowOf(info).receiveResult(editor, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        settle();
    }

    @Test
    public void membersAndRename() {
        TeamInfoActivity info = open("13800000001");
        // The title carries the member count, 3.
        assertEquals("聊天信息（3)", ((TextView) info.findViewById(R.id.title)).getText().toString());
        RecyclerView members = info.findViewById(R.id.team_list_view);
        // The grid holds the 3 members plus two extra cells after them: the add cell (row 3 here)
        // and the remove cell.
        assertEquals(3 + 2, members.getAdapter().getItemCount());
        click(info.findViewById(R.id.iv_rename));
        edit(info, R.id.edit_teamname, "迈腾车友群", false);
        waitUntil(() -> "迈腾车友群".equals(((TextView) info.findViewById(R.id.iv_rename)).getText().toString()));
        // The rename reaches the stored group, not just the label.
        assertEquals("迈腾车友群", ImStore.team(tid).getName());
    }

    @Test
    public void anEmptyNoticeIsRefused() {
        TeamInfoActivity info = open("13800000001");
        click(info.findViewById(R.id.Notice_layout));
        TeamModifyInfoActivity screen = follow(shadowOf(info).getNextStartedActivityForResult().intent);
        // `rl_edit` switches the notice into editing. Finishing with nothing typed is refused, and
        // the editor stays open.
        click(screen.findViewById(R.id.rl_edit));
        click(screen.findViewById(R.id.rl_finsh));
        assertTrue(ShadowToast.showedToast("请先填写内容"));
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void publishANoticeToEveryone() {
        TeamInfoActivity info = open("13800000001");
        click(info.findViewById(R.id.Notice_layout));
        Intent editor = shadowOf(info).getNextStartedActivityForResult().intent;
        TeamModifyInfoActivity screen = follow(editor);
        click(screen.findViewById(R.id.rl_edit));
        ((EditText) screen.findViewById(R.id.edit_view)).setText("周六聚会");
        click(screen.findViewById(R.id.rl_finsh));
        // Confirming the prompt publishes the notice, and the result is passed back as in `edit`.
        click(screen.reminderDialog.findViewById(R.id.tv_confirm));
        shadowOf(info).receiveResult(editor, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        waitUntil(() -> "周六聚会".equals(ImStore.team(tid).getAnnouncement()));
        // The main looper is advanced 1100 ms so delayed posted work runs. Only then is the last
        // group message expected to be the notice addressed to everyone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        List<IMMessage> sent = ImStore.history(tid, SessionTypeEnum.Team, 0, 10);
        assertEquals("@所有人\n周六聚会", sent.get(sent.size() - 1).getContent());
    }

    @Test
    public void cancellingThePublishPromptKeepsTheNoticeInEditing() {
        TeamInfoActivity info = open("13800000001");
        click(info.findViewById(R.id.Notice_layout));
        TeamModifyInfoActivity screen = follow(shadowOf(info).getNextStartedActivityForResult().intent);
        click(screen.findViewById(R.id.rl_edit));
        ((EditText) screen.findViewById(R.id.edit_view)).setText("周六聚会");
        click(screen.findViewById(R.id.rl_finsh));
        // Cancelling the prompt keeps the editor open with the typed text.
        click(screen.reminderDialog.findViewById(R.id.tv_cancel));
        assertTrue(!screen.isFinishing());
        assertEquals("周六聚会", ((EditText) screen.findViewById(R.id.edit_view)).getText().toString());
    }

    @Test
    public void theClearIconEmptiesMyNickname() {
        TeamInfoActivity info = open("13800000001");
        click(info.findViewById(R.id.my_rename));
        TeamModifyInfoActivity screen = follow(shadowOf(info).getNextStartedActivityForResult().intent);
        EditText nick = screen.findViewById(R.id.edit_myname);
        // The nickname field opens already filled, so the clear icon has something to empty.
        assertTrue(nick.getText().length() > 0);
        click(screen.findViewById(R.id.clear_myname));
        assertEquals("", nick.getText().toString());
    }

    @Test
    public void setMyNicknameInTheTeam() {
        TeamInfoActivity info = open("13800000001");
        click(info.findViewById(R.id.my_rename));
        // No confirm is needed for the nickname. The saved value shows on the info screen and as
        // the member's group nickname.
        edit(info, R.id.edit_myname, "众诚张三", false);
        waitUntil(() -> "众诚张三".equals(((TextView) info.findViewById(R.id.my_rename)).getText().toString()));
        assertEquals("众诚张三", ImStore.member(tid, ACC_1001).getTeamNick());
    }

    @Test
    public void muteAndPin() {
        TeamInfoActivity info = open("13800000001");
        click(info.findViewById(R.id.mswitchbutton1));
        // Muting completes asynchronously, so the test waits for its toast before checking the
        // stored notify type.
        waitUntil(() -> ShadowToast.showedToast("群消息已屏蔽"));
        assertEquals(TeamMessageNotifyTypeEnum.Mute, ImStore.team(tid).getMessageNotifyType());
        click(info.findViewById(R.id.switchbutton2));
        // Pinning is reported as a sticky `StickRecentBen` naming this group.
        StickRecentBen stick = EventBus.getDefault().getStickyEvent(StickRecentBen.class);
        assertTrue(stick.isStick());
        assertEquals(tid, stick.getContactId());
    }

    @Test
    public void clearTheHistory() {
        TeamInfoActivity info = open("13800000001");
        // 1002 sends one message so the history is not empty before it is cleared.
        ImStore.runAs(ACC_1002, () -> com.netease.nimlib.sdk.NIMClient.getService(com.netease.nimlib.sdk.msg.MsgService.class)
                .sendMessage(com.netease.nimlib.sdk.msg.MessageBuilder.createTextMessage(tid, SessionTypeEnum.Team, "hi"), false));
        click(info.findViewById(R.id.clear_message));
        // The positive button of the alert confirms clearing.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertTrue(ShadowToast.showedToast("已清除"));
        assertTrue(ImStore.history(tid, SessionTypeEnum.Team, 0, 10).isEmpty());
    }

    @Test
    public void addAndRemoveMembers() {
        TeamInfoActivity info = open("13800000001");
        RecyclerView members = info.findViewById(R.id.team_list_view);
        // With 3 members, row 3 is the add cell. It opens `ContactSelectActivity` with `from` 0,
        // and the returned `memberlist` adds one account, making 4.
        click(row(members, 3).findViewById(R.id.item_layout));
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(ContactSelectActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(0, pick.getIntExtra("from", -1));
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("memberlist", new ArrayList<>(Arrays.asList("537343856"))));
        waitUntil(() -> ShadowToast.showedToast("添加群成员成功"));
        assertEquals(4, ImStore.team(tid).getMemberCount());
        // Now that there are 4 members, row 5 is the remove cell, opened with `from` 1. Returning
        // 1003 removes it and brings the count back to 3.
        click(row(members, 5).findViewById(R.id.item_layout));
        pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(1, pick.getIntExtra("from", -1));
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("memberlist", new ArrayList<>(Arrays.asList(ACC_1003))));
        waitUntil(() -> ImStore.team(tid).getMemberCount() == 3);
    }

    @Test
    public void aMemberQuits() {
        // As a plain member the button reads 删除并退出. Confirming, then advancing the looper 300 ms,
        // leaves the group and closes the screen.
        TeamInfoActivity info = open("13800000002");
        assertEquals("删除并退出", ((TextView) info.findViewById(R.id.delete_btn)).getText().toString());
        click(info.findViewById(R.id.delete_btn));
        click(info.reminderDialog.findViewById(R.id.tv_confirm));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(ShadowToast.showedToast("已退出"));
        assertTrue(info.isFinishing());
        assertNull(ImStore.member(tid, ACC_1002));
    }

    @Test
    public void theOwnerMustTransferBeforeLeaving() {
        TeamInfoActivity info = open("13800000001");
        click(info.findViewById(R.id.delete_btn));
        click(info.reminderDialog.findViewById(R.id.tv_confirm));
        // For the owner, confirming does not leave. It opens `TeamAllMemberActivity` with `from` 1
        // for the transfer.
        Intent transfer = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(TeamAllMemberActivity.class.getName(), transfer.getComponent().getClassName());
        assertEquals(1, transfer.getIntExtra("from", -1));
    }
}
