/*
 * Tests the settings screen for user 13800000002 (user id 1002) and the screens it starts. @Before
 * launches a fresh SettingActivity for each test. A test clicks an entry, then checks the intent
 * started, the screen reached, or the state left in SPUtils, ImStore and StubServer. Screens
 * started for a result, such as no-disturb, return it through receiveResult, after which the
 * settings text is read again.
 */
package com.obsalor.xdpx.view.activity.my.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.netease.nimlib.standin.ImStore;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.server.StubServer;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.BaseMainActivity;
import com.obsalor.xdpx.view.activity.WebViewActivity;
import com.obsalor.xdpx.view.activity.message.ComplainActivity;
import com.obsalor.xdpx.view.activity.mine.activity.AccountSwitchActivity;
import com.obsalor.xdpx.view.activity.mine.activity.NoDisturbActivity;
import com.obsalor.xdpx.view.activity.mine.activity.WxFollowActivity;
import com.obsalor.xdpx.view.activity.my.MyTestCase;
import com.obsalor.xdpx.view.activity.my.promotion.MyPromotionCodeActivity;

import org.junit.Before;
import org.junit.Test;

/** The settings screen, opened from the My tab, and the small screens it opens. */
public class SettingActivityTest extends MyTestCase {

    private SettingActivity s;

    @Before
    public void open() {
        loginAs("13800000002");
        s = launch(SettingActivity.class);
    }

    @Test
    public void logOutClearsTheLoginAndGoesHome() {
        click(s.findViewById(R.id.tv_logout));
        Intent i = nextStarted(BaseMainActivity.class);
        // The default of true makes the assertion fail unless the intent carries logout explicitly
        // set to false.
        assertFalse(i.getBooleanExtra("logout", true));
        // With default "0", the read gives "0" whether the token was removed or reset to "0";
        // either counts as logged out.
        assertEquals("0", SPUtils.get("token", "0"));
        assertEquals(null, ImStore.account());
    }

    @Test
    public void entriesOpenTheirScreens() {
        // Each click is followed by nextStarted for its expected class, so a wrong screen fails at
        // its own step.
        click(s.findViewById(R.id.ll_helpCenter));
        assertEquals("HELP", nextStarted(WebViewActivity.class).getStringExtra("type"));
        click(s.findViewById(R.id.ll_myPromotion));
        nextStarted(MyPromotionCodeActivity.class);
        click(s.findViewById(R.id.ll_privacy));
        nextStarted(PrivacyActivity.class);
        click(s.findViewById(R.id.ll_aboutUs));
        nextStarted(AboutUsActivity.class);
        click(s.findViewById(R.id.ll_accountSecurity));
        nextStarted(AccountSecurityActivity.class);
        click(s.findViewById(R.id.ll_blackList));
        nextStarted(BlackListActivity.class);
        click(s.findViewById(R.id.ll_suggest));
        // Feedback reuses ComplainActivity, told apart by the 建议 value of TYPEENUM in the type
        // extra.
        assertEquals(ComplainActivity.TYPEENUM.建议, nextStarted(ComplainActivity.class).getSerializableExtra("type"));
        click(s.findViewById(R.id.ll_wxfollow));
        nextStarted(WxFollowActivity.class);
        click(s.findViewById(R.id.ll_switchaccount));
        nextStarted(AccountSwitchActivity.class);
        click(s.findViewById(R.id.ll_starUs));
        // Rating leaves the app through a market: URI, so only the scheme of the started intent is
        // checked.
        assertEquals("market", nextStarted().getData().getScheme());
    }

    @Test
    public void clearTheCache() {
        click(s.findViewById(R.id.ll_clearCache));
        toastIs("清除成功");
        // After clearing, the size is shown again, in KB.
        assertTrue(text(s, R.id.cache_size).endsWith("KB"));
    }

    @Test
    public void doNotDisturbIsTurnedOnWithItsTimes() {
        assertEquals("已关闭", text(s, R.id.disturb_txt));
        click(s.findViewById(R.id.ll_disturb));
        Intent i = shadowOf(s).getNextStartedActivityForResult().intent;
        NoDisturbActivity d = follow(i);
        // The time range stays hidden until the switch is turned on, and then starts at 22:00.
        assertFalse(shown(d, R.id.time_layout));
        click(d.findViewById(R.id.my_switchbutton));
        assertTrue(shown(d, R.id.time_layout));
        assertEquals("22:00", text(d, R.id.start_time_value));
        click(d.findViewById(R.id.iv_left));
        assertTrue(d.isFinishing());
        // The no-disturb result intent is passed back by hand. The settings text then shows 22:00
        // to 08:00, and ImStore has the down-time toggle on.
        shadowOf(s).receiveResult(i, Activity.RESULT_OK, shadowOf(d).getResultIntent());
        assertEquals("22:00到08:00", text(s, R.id.disturb_txt));
        assertTrue(ImStore.notificationConfig().downTimeToggle);
    }

    @Test
    public void feedbackIsSent() {
        click(s.findViewById(R.id.ll_suggest));
        ComplainActivity c = follow(nextStarted(ComplainActivity.class));
        assertEquals("意见反馈", text(c, R.id.tv_title));
        click(c.findViewById(R.id.btn_submit));
        toastIs("请输入您的意见");
        type(c, R.id.et_content, "希望增加夜间模式");
        click(c.findViewById(R.id.btn_submit));
        toastIs("提交成功");
        // The first feedback record holds the 建议 type, the typed content and user id 1002 of the
        // logged-in mobile.
        JsonObject f = StubServer.store().list("feedback").get(0).getAsJsonObject();
        assertEquals("建议", f.get("type").getAsString());
        assertEquals("希望增加夜间模式", f.get("content").getAsString());
        assertEquals(1002, f.get("userId").getAsInt());
    }

    @Test
    public void privacyForbidsOthersToAddMe() {
        click(s.findViewById(R.id.ll_privacy));
        PrivacyActivity p = follow(nextStarted(PrivacyActivity.class));
        // settle lets the screen load first, and the store still allows adding friends at this
        // point.
        settle();
        assertTrue(user("13800000002").get("allowAddFriend").getAsBoolean());
        click(p.findViewById(R.id.my_switchbutton));
        // The switch asks for confirmation in reminderDialog; the store flips only after
        // tv_confirm is clicked, hence the wait.
        click(p.reminderDialog.findViewById(R.id.tv_confirm));
        waitUntil(() -> !user("13800000002").get("allowAddFriend").getAsBoolean());
        toastIs("已为您关闭允许加好友功能");
    }

    @Test
    public void blackListRemovesAUser() {
        // Putting one account on the ImStore black list gives the list exactly one row.
        ImStore.setBlack("537342795", true);
        click(s.findViewById(R.id.ll_blackList));
        BlackListActivity b = follow(nextStarted(BlackListActivity.class));
        android.support.v7.widget.RecyclerView rv = b.findViewById(R.id.rv_blackList);
        // Measuring and laying out at 1080 by 1920 makes the RecyclerView create its child views,
        // so getChildAt(0) returns the row.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        assertEquals(1, rv.getAdapter().getItemCount());
        click(rv.getChildAt(0).findViewById(R.id.cancel));
        waitUntil(() -> !ImStore.isInBlackList("537342795"));
        toastIs("已移出黑名单");
        // Removing the only entry empties the list and shows tv_empty.
        assertTrue(shown(b, R.id.tv_empty));
    }

    @Test
    public void aboutUsChecksForANewVersion() {
        click(s.findViewById(R.id.ll_aboutUs));
        AboutUsActivity a = follow(nextStarted(AboutUsActivity.class));
        assertEquals("当前版本 V1.0.0", text(a, R.id.tv_version));
        click(a.findViewById(R.id.ll_checkVersion));
        toastIs("已是最新版本");
        // Raising the ANDROID newVersion in the store to 1.1.0 makes the second check find an
        // update, where the first found none.
        StubServer.store().get("versions").getAsJsonObject().getAsJsonObject("ANDROID").addProperty("newVersion", "1.1.0");
        click(a.findViewById(R.id.ll_checkVersion));
        waitUntil(() -> text(a, R.id.tv_newVersion).equals("发现新版本 V1.1.0"));
    }
}
