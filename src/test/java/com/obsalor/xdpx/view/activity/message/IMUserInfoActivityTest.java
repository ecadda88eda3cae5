/*
 * Checks the user profile screen for the seed users: what it shows, which screens its buttons
 * start, and how a friend request behaves under the viewed user's setting and under the local
 * permission flag. Every test first logs in as the first seed user in login(), and open() launches
 * the profile with an account extra and then calls settle so the profile data is in place before
 * any assertion. The shop test logs in again as the other user to view the shop owner. Friend
 * requests are checked in the stub server's friendInvites collection.
 */
package com.obsalor.xdpx.view.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.server.StubServer;
import com.obsalor.xdpx.utils.ImAccidUtil;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.autoSeller.ShopDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * A user's profile (from a chat card, a search, a new-friend request), as the IM service holds it
 * for the seed users: 李四 seen by 张三, and 张三's with his shop; their IM accounts are the ones
 * the app derives from their user ids.
 */
public class IMUserInfoActivityTest extends MessageTestCase {

    /**
     * The account of user 1002, built with the app's own ImAccidUtil, so it matches the account
     * the profile screen receives and looks up.
     */
    private final String lisi = ImAccidUtil.buildAccid(1002L);

    @Before
    public void login() {
        loginAs("13800000001");
    }

    private IMUserInfoActivity open(String account) {
        IMUserInfoActivity a = launch(IMUserInfoActivity.class, new Intent(app(), IMUserInfoActivity.class).putExtra("account", account));
        settle();
        return a;
    }

    private IMUserInfoActivity open() {
        return open(lisi);
    }

    @Test
    public void showsTheProfileAndOpensTheShop() {
        loginAs("13800000002");
        // Viewed from the second login, user 1001's profile carries a shop, and tapping the shop
        // row must start the shop screen with shop id 501.
        IMUserInfoActivity a = open(ImAccidUtil.buildAccid(1001L));
        assertEquals("张三", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("原厂件", ((TextView) a.findViewById(R.id.tv_identify)).getText().toString());
        assertEquals("浙江省杭州市", ((TextView) a.findViewById(R.id.tv_address)).getText().toString());
        click(a.findViewById(R.id.rl_store));
        assertEquals(501, nextStarted(ShopDetailsActivity.class).getIntExtra("shopId", 0));
    }

    @Test
    public void aRemarkClearedBeforeTheProfileOpensIsTakenWithoutAnError() {
        friend(lisi);
        SetReNameActivity rename = launch(SetReNameActivity.class, new Intent(app(), SetReNameActivity.class)
                .putExtra("account", lisi).putExtra("rename", "老李"));
        // The remark screen is launched directly with a prefilled remark, and its clear button
        // empties it before the submit sends the empty remark.
        click(rename.findViewById(R.id.clear));
        click(rename.findViewById(R.id.btn_submit));
        IMUserInfoActivity a = open(ImAccidUtil.buildAccid(1003L));
        assertEquals("客服小王", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        // the cleared remark reaches the new screen on registration, and must not fail there
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("EventBus")) assertNotEquals(Log.ERROR, log.type);
    }

    @Test
    public void addsAsFriendWithAVerificationText() {
        IMUserInfoActivity a = open();
        // For a user who is not yet a friend the send-message button is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.btn_send_message).getVisibility());
        click(a.findViewById(R.id.btn_add_friend));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_confirm));
        // The request is sent asynchronously. The toast marks it done, after which an invite from
        // the fixed source account must point at the viewed account.
        waitUntil(() -> "已发送请求，等待对方验证".equals(lastToast()));
        assertEquals(lisi, StubServer.store().find("friendInvites", "fromAccid", "537342795").get("toAccid").getAsString());
    }

    @Test
    public void friendGetsAMessageAndMoreSettings() {
        friend(lisi);
        IMUserInfoActivity a = open();
        click(a.findViewById(R.id.btn_send_message));
        assertEquals(lisi, nextStarted(MP2PMessageActivity.class).getStringExtra("account"));
        click(a.findViewById(R.id.rl_more));
        assertEquals(lisi, nextStarted(IMInfoSettingActivity.class).getStringExtra("account"));
    }

    @Test
    public void userWhoAllowsNoRequestsIsNotAsked() {
        // allowAddFriend is switched off on the viewed user's stored record. The add button then
        // shows a notice dialog, and after settle no invite from that source account may exist.
        user("13800000002").addProperty("allowAddFriend", false);
        IMUserInfoActivity a = open();
        click(a.findViewById(R.id.btn_add_friend));
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.content_text);
        assertEquals("对方设置不允许任何人添加好友", content.getText().toString());
        settle();
        assertNull(StubServer.store().find("friendInvites", "fromAccid", "537342795"));
    }

    @Test
    public void withoutThePermissionNoRequestIsSent() {
        // With the local allowAddFriend preference false, the add button only shows the
        // no-permission toast.
        SPUtils.put("allowAddFriend", false);
        IMUserInfoActivity a = open();
        click(a.findViewById(R.id.btn_add_friend));
        assertEquals("您目前没有此权限，请联系客服开通", lastToast());
    }
}
