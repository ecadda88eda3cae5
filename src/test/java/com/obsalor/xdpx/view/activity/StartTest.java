/*
 * Runs the app's start-up flow in Robolectric using the AppTestCase helpers. It covers the splash
 * screen and its timed hand-off, the main screen's tab bar and privacy dialog, and broadcast
 * pushes that route through BaseMainActivity to a target screen. Tests that need a user call
 * loginAs first. Several tests drain the start queued during setup with a bare nextStarted, so
 * that later checks see only the start caused by the push or intent. StubServer.store() holds the
 * users and notifications the app reads and writes.
 */
package com.obsalor.xdpx.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.server.StubServer;
import com.obsalor.xdpx.testing.AppTestCase;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.enquiry.fragment.BusinessFragment;
import com.obsalor.xdpx.view.activity.message.MP2PMessageActivity;
import com.obsalor.xdpx.view.activity.message.fragment.SessionFragment;
import com.obsalor.xdpx.view.activity.mine.activity.MyShopActivity;
import com.obsalor.xdpx.view.activity.mine.fragment.MineFragment;
import com.obsalor.xdpx.view.fragment.AutoListFragment;
import com.obsalor.xdpx.view.fragment.HomeFragmentV2;
import com.obsalor.xdpx.widget.dialog.PrivacyPolicyDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The start: splash, the five-tab main screen, and the notifications that bring it forward. */
public class StartTest extends AppTestCase {

    /**
     * Builds the intent the launcher would send, so the splash is reached through the launcher
     * entry and not by naming its class.
     */
    private static Intent launcher() {
        return app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
    }

    @Test
    public void splashClearsTheSavedFiltersAndOpensTheMainScreenAfterASecond() {
        SPUtils.put("autobrand", "大众");
        SPUtils.put("autocityid", "330100");
        follow(launcher());
        assertEquals("", SPUtils.get("autobrand", "x"));
        assertEquals("", SPUtils.get("autocityid", "x"));

        // Nothing has started after 900 ms, and another 200 ms brings the main screen, so the
        // hand-off delay lies between 900 and 1100 ms.
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        assertEquals(null, nextStarted());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        nextStarted(BaseMainActivity.class);
    }

    @Test
    public void splashLeftWithinTheSecondOpensNothing() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher()).setup();
        // Tearing the splash down before the delay runs out must cancel the pending hand-off, so
        // nothing starts even after 1100 ms.
        splash.pause().stop().destroy();
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        assertEquals(null, nextStarted());
    }

    @Test
    public void splashRefreshesAnExpiredLoginToken() {
        loginAs("13800000001");
        // An expiry one second in the past makes the stored token stale at launch.
        SPUtils.put("expirationTime", String.valueOf(System.currentTimeMillis() - 1000));
        follow(launcher());
        // Polls until the token is no longer seed-token-1001. It then checks that the server maps
        // the new token to the same user 1001 and that the expiry has moved into the future.
        waitUntil(() -> !"seed-token-1001".equals(SPUtils.get("token", "")));
        assertEquals(1001L, StubServer.store().userOf((String) SPUtils.get("token", ""), false).get("userId").getAsLong());
        assertTrue(Long.parseLong((String) SPUtils.get("expirationTime", "0")) > System.currentTimeMillis());
    }

    @Test
    public void mainScreenSwitchesItsFiveTabs() {
        BaseMainActivity main = launch(BaseMainActivity.class);
        ViewPager pager = main.findViewById(R.id.mainviewpager);
        int[] tabs = {R.id.rl_home, R.id.rl_message, R.id.rl_business_circle, R.id.rl_auto_dealer, R.id.rl_my};
        Class<?>[] pages = {HomeFragmentV2.class, SessionFragment.class, BusinessFragment.class,
                AutoListFragment.class, MineFragment.class};
        int[] labels = {R.id.tv_home, R.id.tv_message, R.id.tv_business_circle, R.id.tv_auto_dealer, R.id.tv_my};
        // Walks the tabs from last to first so each click moves the selection. Each click must set
        // the pager to that index, show the expected fragment class and mark only that tab's label
        // as selected.
        for (int i = tabs.length - 1; i >= 0; i--) {
            click(main.findViewById(tabs[i]));
            assertEquals(i, pager.getCurrentItem());
            Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, i);
            assertEquals(pages[i], page.getClass());
            for (int j = 0; j < labels.length; j++) {
                assertEquals(i == j, main.findViewById(labels[j]).isSelected());
            }
        }
    }

    @Test
    public void theFirstStartAsksToAgreeToThePrivacyPolicyOnce() {
        launch(BaseMainActivity.class);
        List<Dialog> asked = privacyDialogs();
        assertEquals(1, asked.size());
        tapText(asked.get(0).getWindow().getDecorView(), "同意");
        assertFalse(asked.get(0).isShowing());
        // getShownDialogs keeps the dialogs from earlier launches, so a count still at one means
        // the second launch showed no new privacy dialog.
        launch(BaseMainActivity.class);
        assertEquals(1, privacyDialogs().size());
    }

    private static List<Dialog> privacyDialogs() {
        List<Dialog> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof PrivacyPolicyDialog) out.add(d);
        }
        return out;
    }

    @Test
    public void systemNotificationOpensItsScreenAndIsMarkedRead() {
        loginAs("13800000001");
        ActivityController<BaseMainActivity> main = Robolectric.buildActivity(BaseMainActivity.class).setup();
        idle();
        // Discards the start the main screen queued while setting up.
        nextStarted();

        Intent push = new Intent("xdpx.message.system");
        push.putExtra("content", "{\"classify\":\"SYS_NEWS\",\"newsId\":\"8001\"}");
        // The push is a broadcast whose content extra is a JSON string. The receiver brings
        // BaseMainActivity forward with an intent, the test hands that intent back through
        // newIntent, and that opens the news page.
        app().sendBroadcast(push);
        idle();
        Intent back = nextStarted(BaseMainActivity.class);
        main.newIntent(back);
        Intent news = nextStarted(WebViewActivity.class);
        assertEquals("NEWS", news.getStringExtra("type"));
        // The push's newsId arrives as newsid inside the news bundle.
        assertEquals("8001", news.getBundleExtra("news").getString("newsid"));
        // Marking the notification read goes through the stub server, so the test polls until
        // notification 9003 is stored as read.
        waitUntil(() -> StubServer.store().find("notifications", "id", "9003").get("read").getAsBoolean());
    }

    @Test
    public void sellerAuthNotificationOpensMyShop() {
        loginAs("13800000001");
        ActivityController<BaseMainActivity> main = Robolectric.buildActivity(BaseMainActivity.class).setup();
        idle();
        nextStarted();
        Intent push = new Intent("xdpx.message.system");
        push.putExtra("content", "{\"classify\":\"SELLER_AUTH_SUCCESS\"}");
        app().sendBroadcast(push);
        idle();
        main.newIntent(nextStarted(BaseMainActivity.class));
        // A SELLER_AUTH_SUCCESS classify leads to the shop screen and not to the news page.
        nextStarted(MyShopActivity.class);
    }

    @Test
    public void logoutIntentOpensLogin() {
        ActivityController<BaseMainActivity> main = Robolectric.buildActivity(BaseMainActivity.class).setup();
        idle();
        nextStarted();
        main.newIntent(new Intent(app(), BaseMainActivity.class).putExtra("logout", true));
        nextStarted(LoginActivity.class);
        assertTrue(main.get().isFinishing());
    }

    @Test
    public void chatNotificationOpensTheChatWithThatAccount() {
        loginAs("13800000001");
        launch(BaseMainActivity.class);
        nextStarted();
        Intent push = new Intent("xdpx.message.chat");
        push.putExtra("msgid", "537342792");
        push.putExtra("msgname", "李四");
        app().sendBroadcast(push);
        idle();
        Intent chat = nextStarted(MP2PMessageActivity.class);
        // The msgid extra becomes the chat intent's account extra, and a non-null follow shows
        // that the intent really creates the chat screen.
        assertEquals("537342792", chat.getStringExtra("account"));
        assertNotEquals(null, follow(chat));
    }
}
