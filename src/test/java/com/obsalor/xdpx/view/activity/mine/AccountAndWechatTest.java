/*
 * Covers the settings screens for switching between saved accounts, renaming one, adding one, and
 * the WeChat notification switch with its follow page. Saved accounts and follow state are planted
 * in SPUtils before each screen opens. The results are then checked in SPUtils, in the stub
 * server's user records, and in the started intents. The last test holds the stub store's monitor
 * while the follow page is left, so its request answers only after the activity is destroyed.
 */
package com.obsalor.xdpx.view.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.server.StubServer;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.BaseMainActivity;
import com.obsalor.xdpx.view.activity.LoginActivity;
import com.obsalor.xdpx.view.activity.mine.activity.AccountSwitchActivity;
import com.obsalor.xdpx.view.activity.mine.activity.MyIsFollowActivity;
import com.obsalor.xdpx.view.activity.mine.activity.WxFollowActivity;
import com.obsalor.xdpx.view.activity.mine.bean.AccountBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings screens of the My tab's part: switching between the accounts saved on this phone
 * (AccountSwitchActivity) and WeChat notifications (WxFollowActivity, MyIsFollowActivity).
 */
public class AccountAndWechatTest extends MineTestCase {

    /** Both seed users have logged in on this phone (LoginPresenter keeps each one's token). */
    private static AccountSwitchActivity openAccounts() throws Exception {
        // Each saved account copies the seed user's token and nickname, with an empty avatar.
        List<AccountBean> accounts = new ArrayList<>();
        for (String mobile : new String[]{"13800000001", "13800000002"}) {
            AccountBean a = new AccountBean();
            a.setPhone(mobile);
            a.setToken(user(mobile).get("token").getAsString());
            a.setNickname(user(mobile).get("nickName").getAsString());
            a.setAvator("");
            accounts.add(a);
        }
        loginAs("13800000001");
        // The list is stored after loginAs, under the key the switch screen reads.
        SPUtils.put("accountswitch", accounts);
        return openFromSettings(R.id.ll_switchaccount, AccountSwitchActivity.class);
    }

    /**
     * Measures and lays out the grid at 1080×1920 by hand. Without a layout pass the layout
     * manager has no child views, and findViewByPosition returns null.
     */
    private static View cell(AccountSwitchActivity a, int i) {
        RecyclerView grid = a.findViewById(R.id.contact_list_view);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, 1920);
        return grid.getLayoutManager().findViewByPosition(i);
    }

    @Test
    public void switchToAnotherSavedAccount() throws Exception {
        AccountSwitchActivity a = openAccounts();
        click(cell(a, 1).findViewById(R.id.account_head));
        // The switch logs in with the saved token asynchronously, so the stored name changing is
        // the signal that it finished.
        waitUntil(() -> "李四".equals(SPUtils.get("name", "")));
        assertEquals("13800000002", SPUtils.get("mobile", ""));
        assertEquals("汽修店", SPUtils.get("identityParentName", ""));
        nextStarted(BaseMainActivity.class);
    }

    @Test
    public void renameASavedAccount() throws Exception {
        AccountSwitchActivity a = openAccounts();
        click(cell(a, 0).findViewById(R.id.account_nickname));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rename_layout).getVisibility());
        ((EditText) a.findViewById(R.id.ed_nickname)).setText("");
        click(a.findViewById(R.id.finsh_btn));
        assertEquals("备注不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.ed_nickname)).setText("店里的号");
        click(a.findViewById(R.id.finsh_btn));
        assertEquals(View.GONE, a.findViewById(R.id.rename_layout).getVisibility());
        // The new remark is written to the first saved account in SPUtils.
        assertEquals("店里的号", SPUtils.getaccout().get(0).getNickname());
    }

    @Test
    public void addAnAccountLogsOutToLogin() throws Exception {
        AccountSwitchActivity a = openAccounts();
        // Position 2 follows the two saved accounts and is the cell for adding another.
        click(cell(a, 2).findViewById(R.id.item_layout));
        nextStarted(LoginActivity.class);
        // Adding an account logs out first, so loginState is back to 0.
        assertEquals(0, SPUtils.get("loginState", 0));
        assertTrue(a.isFinishing());
    }

    @Test
    public void turnWechatNotificationsOff() throws Exception {
        loginAs("13800000001");
        // what the main screen saved from user-wechat-mp/wx/mp/info
        SPUtils.put("isfollow", true);
        SPUtils.put("iswxnotfetion", true);
        WxFollowActivity wx = openFromSettings(R.id.ll_wxfollow, WxFollowActivity.class);
        // ll_follow stays hidden while the account is already followed.
        assertEquals(View.GONE, wx.findViewById(R.id.ll_follow).getVisibility());
        click(wx.findViewById(R.id.my_switchbutton));
        // Turning the switch off asks for confirmation in a dialog.
        click(dialogText("关闭"));
        waitUntil(() -> "关闭微信通知成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(StubServer.store().user(1001).get("wxAllowPush").getAsBoolean());
        // The default passed to get is true, so reading false shows the app wrote it.
        assertFalse((Boolean) SPUtils.get("iswxnotfetion", true));
    }

    @Test
    public void notificationsNeedTheOfficialAccountFollowed() throws Exception {
        loginAs("13800000002");
        SPUtils.put("isfollow", false);
        WxFollowActivity wx = openFromSettings(R.id.ll_wxfollow, WxFollowActivity.class);
        click(wx.findViewById(R.id.my_switchbutton));
        // With isfollow false, the switch only shows a toast and reveals the follow entry.
        assertEquals("您还没有关注公众号，请先关注公众号！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, wx.findViewById(R.id.ll_follow).getVisibility());
        click(wx.findViewById(R.id.ll_follow));
        nextStarted(MyIsFollowActivity.class);
    }

    @Test
    public void officialAccountQrSavedAndWechatOpened() throws Exception {
        loginAs("13800000002");
        SPUtils.put("isfollow", false);
        WxFollowActivity wx = openFromSettings(R.id.ll_wxfollow, WxFollowActivity.class);
        click(wx.findViewById(R.id.ll_follow));
        MyIsFollowActivity follow = follow(nextStarted(MyIsFollowActivity.class));
        settle();
        click(follow.findViewById(R.id.follow_btn));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Once the QR code is saved, the next started intent must target the WeChat package.
        Intent wechat = nextStarted();
        assertEquals("com.tencent.mm", wechat.getComponent().getPackageName());
    }

    @Test
    public void backBeforeTheOfficialAccountQrArrives() throws Exception {
        loginAs("13800000002");
        // the server holds its answer until the user has left the screen
        synchronized (StubServer.store()) {
            ActivityController<MyIsFollowActivity> c = Robolectric.buildActivity(MyIsFollowActivity.class).setup();
            click(c.get().findViewById(R.id.rl_back));
            c.pause().stop().destroy();
        }
        // Releases the late answer. The test passes if delivering it to the destroyed screen
        // throws nothing.
        settle();
    }
}
