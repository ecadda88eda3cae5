/*
 * Exercises the message tab of the main screen against the stub server and the IM store. It covers
 * the recent chat list, pinning, friend removal, the paged system notices with a retry after a
 * failed page, and the "+" popup menu for each user type. It also covers the WeChat follow banner,
 * the service entry and marking everything read. Data is seeded through loginAs, messageFrom and
 * the stub store. Most assertions wait for asynchronous loads and then read views or the intents
 * that were started.
 */
package com.obsalor.xdpx.view.activity.message.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.server.StubServer;
import com.obsalor.xdpx.view.activity.BaseMainActivity;
import com.obsalor.xdpx.view.activity.CaptureActivity;
import com.obsalor.xdpx.view.activity.WebViewActivity;
import com.obsalor.xdpx.view.activity.autoSeller.ShopDetailsActivity;
import com.obsalor.xdpx.view.activity.enquiry.AccuratePurchaseActivity;
import com.obsalor.xdpx.view.activity.message.AddFriendActivity;
import com.obsalor.xdpx.view.activity.message.ContactSelectActivity;
import com.obsalor.xdpx.view.activity.message.ContactsActivity;
import com.obsalor.xdpx.view.activity.message.IMUserInfoActivity;
import com.obsalor.xdpx.view.activity.message.MP2PMessageActivity;
import com.obsalor.xdpx.view.activity.message.MessageTestCase;
import com.obsalor.xdpx.view.activity.message.bean.StickRecentBen;
import com.obsalor.xdpx.view.activity.mine.activity.MyIsFollowActivity;
import com.obsalor.xdpx.view.activity.mine.activity.SettLedinActivity;
import com.obsalor.xdpx.view.activity.order.OrderDetailActivity;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The message tab (SessionFragment) as the main screen shows it: recent chats, the notices page,
 * the "+" menu, contacts, following the WeChat account, the service entry, marking all read.
 */
public class MessageTabTest extends MessageTestCase {

    /**
     * Launches the main screen, switches to the message tab and lets it settle. It then reads
     * views from what newInstence returns, so the tests take that to be the fragment on screen.
     */
    private SessionFragment openTab() {
        BaseMainActivity main = launch(BaseMainActivity.class);
        click(main.findViewById(R.id.rl_message));
        settle();
        drainStarted();
        return SessionFragment.newInstence();
    }

    /**
     * Reads a notification record back from the stub store, so a test can see the read flag the
     * app set on the server.
     */
    private static JsonObject notice(long id) {
        return StubServer.store().find("notifications", "id", id);
    }

    @Test
    public void recentChatShowsAndOpensTheChat() {
        loginAs("13800000001");
        messageFrom("537342792", "你好，有迈腾的刹车片吗");
        SessionFragment tab = openTab();
        RecyclerView list = tab.getView().findViewById(R.id.recycler_view);
        View row = row(list, 0);
        assertEquals("你好，有迈腾的刹车片吗", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        click(row);
        assertEquals("537342792", nextStarted(MP2PMessageActivity.class).getStringExtra("account"));
    }

    @Test
    public void aPinnedChatStaysOnTop() {
        loginAs("13800000001");
        messageFrom("537342792", "刹车片还有吗");
        messageFrom("537342793", "今天发货");
        SessionFragment tab = openTab();
        RecyclerView list = tab.getView().findViewById(R.id.recycler_view);
        // Before pinning, the newer message sorts first.
        assertEquals("今天发货", ((TextView) row(list, 0).findViewById(R.id.tv_content)).getText().toString());
        // the chat info's pin switch posts this
        EventBus.getDefault().postSticky(new StickRecentBen(true, "537342792"));
        idle();
        assertEquals("刹车片还有吗", ((TextView) row(list, 0).findViewById(R.id.tv_content)).getText().toString());
        // The pin is stored as tag 1 on the recent contact. The SDK's own list is not reordered,
        // so the older chat stays at index 1 there.
        assertEquals(1L, NIMClient.getService(MsgService.class).queryRecentContactsBlock().get(1).getTag());
    }

    @Test
    public void deletingAFriendRemovesHisChatAndNothingLater() {
        loginAs("13800000001");
        friend("537342792");
        messageFrom("537342792", "刹车片还有吗");
        SessionFragment tab = openTab();
        click(tab.getView().findViewById(R.id.tv_my_friend));
        ContactsActivity contacts = follow(nextStarted(ContactsActivity.class));
        // A long click on the friend's row opens the delete confirmation.
        row(contacts.findViewById(R.id.contact_list_view), 1).findViewById(R.id.item_layout).performLongClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // The recent list becomes empty immediately after the confirmation, with no wait needed.
        assertEquals(0, ((RecyclerView) tab.getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // the removal is spent: a profile opened afterwards is not closed by it
        IMUserInfoActivity profile = launch(IMUserInfoActivity.class,
                new Intent(app(), IMUserInfoActivity.class).putExtra("account", "537342793"));
        // Opening another profile afterwards must not be closed by the removal.
        assertFalse(profile.isFinishing());
    }

    @Test
    public void noticeOpensItsEnquiryAndIsMarkedRead() {
        loginAs("13800000001");
        SessionFragment tab = openTab();
        // btn_two switches the tab to the system notices page.
        click(tab.getView().findViewById(R.id.btn_two));
        RecyclerView notices = tab.getView().findViewById(R.id.rv_system);
        waitUntil(() -> notices.getAdapter().getItemCount() >= 3);
        // newest first: the platform news, then the quote notice
        click(row(notices, 1).findViewById(R.id.quotedprice_layout));
        Intent detail = nextStarted(AccuratePurchaseActivity.class);
        // The enquiry id travels as a serializable extra named "result".
        assertEquals(7001, detail.getSerializableExtra("result"));
        // Marking the notice read happens on the server after the click, so the test polls the
        // store.
        waitUntil(() -> notice(9002).get("read").getAsBoolean());
    }

    @Test
    public void tradeNoticeShowsItsOrderAndNewsOpensItsPage() {
        loginAs("13800000001");
        SessionFragment tab = openTab();
        click(tab.getView().findViewById(R.id.btn_two));
        RecyclerView notices = tab.getView().findViewById(R.id.rv_system);
        waitUntil(() -> notices.getAdapter().getItemCount() >= 3);
        // newest first: the platform news, the quote notice, the paid order
        View trade = row(notices, 2);
        // The trade notice binds price, item summary and buyer line from the order in the stub
        // data.
        assertEquals("¥1060.00", ((TextView) trade.findViewById(R.id.system_price_d)).getText().toString());
        assertEquals("迈腾前大灯总成等2件", ((TextView) trade.findViewById(R.id.system_content_d)).getText().toString());
        assertEquals("(浙江省宁波市)李四", ((TextView) trade.findViewById(R.id.system_nickname_d)).getText().toString());
        click(trade.findViewById(R.id.order_layout));
        assertEquals("T202001010001", nextStarted(OrderDetailActivity.class).getStringExtra("tradeNo"));
        click(row(notices, 0).findViewById(R.id.notification_layout));
        // The news id is passed inside the "news" bundle as a string.
        assertEquals("8001", nextStarted(WebViewActivity.class).getBundleExtra("news").getString("newsid"));
    }

    @Test
    public void aFailedPageOfNoticesIsAskedAgainOnRetry() {
        loginAs("13800000001");
        // nine newer notices: the first page holds ten, the quote and order notices are on page 2
        for (int i = 1; i <= 9; i++) {
            // Each copy keeps notice 9003's fields and changes only id (9101 to 9109) and
            // createTime, so the nine sort ahead of the seeded notices.
            JsonObject n = notice(9003).deepCopy();
            n.addProperty("id", 9100 + i);
            n.addProperty("createTime", "2020-01-0" + i + " 12:00:00");
            StubServer.store().add("notifications", n);
        }
        SessionFragment tab = openTab();
        click(tab.getView().findViewById(R.id.btn_two));
        RecyclerView notices = tab.getView().findViewById(R.id.rv_system);
        // 3 seeded plus 9 added makes 12 notices. The first page shows 10, plus one footer row,
        // for 11 items.
        waitUntil(() -> notices.getAdapter().getItemCount() == 11);
        // Stopping the server makes the request for page 2 fail when the footer comes into view.
        StubServer.stop();
        notices.scrollToPosition(10);
        waitUntil(() -> "加载失败，请点我重试".equals(((TextView) row(notices, 10)).getText().toString()));
        StubServer.start(StubServer.PORT);
        // Clicking the footer with the server back up retries page 2.
        click(row(notices, 10));
        // the footer, bound again, asks for the page again
        waitUntil(() -> row(notices, 10) != null && notices.getAdapter().getItemCount() == 13);
    }

    @Test
    public void aRecreatedMainScreenGetsANewMessageTab() {
        // A bare AppCompatActivity hosts the fragment, so only the fragment's own lifecycle is
        // tested, not the main screen.
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        SessionFragment old = SessionFragment.newInstence();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, old).commitNow();
        settle();
        host.recreate();
        // what the new main screen's pager is handed is not the tab of the destroyed screen
        assertNotSame(old, SessionFragment.newInstence());
    }

    @Test
    public void plusMenuOfADealer() {
        loginAs("13800000001");
        SessionFragment tab = openTab();
        // The popup's content view exists before it is shown, so its visibility can be polled.
        View menu = tab.popupWindow.getContentView();
        // the server lets this dealer create groups
        waitUntil(() -> menu.findViewById(R.id.pop_creattem).getVisibility() == View.VISIBLE);

        // The menu is reopened with rl_add before each choice.
        click(tab.getView().findViewById(R.id.rl_add));
        assertTrue(tab.popupWindow.isShowing());
        click(menu.findViewById(R.id.ll_add));
        nextStarted(AddFriendActivity.class);

        click(tab.getView().findViewById(R.id.rl_add));
        click(menu.findViewById(R.id.ll_start));
        nextStarted(ContactSelectActivity.class);

        click(tab.getView().findViewById(R.id.rl_add));
        assertEquals("我的店铺", ((TextView) menu.findViewById(R.id.tv_info)).getText().toString());
        click(menu.findViewById(R.id.ll_enter));
        // For this dealer, the enter item opens the dealer's own shop with shopId 501.
        assertEquals(501, nextStarted(ShopDetailsActivity.class).getIntExtra("shopId", 0));

        // Granting CAMERA first lets the scan item start CaptureActivity directly.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        click(tab.getView().findViewById(R.id.rl_add));
        click(menu.findViewById(R.id.ll_scan));
        nextStarted(CaptureActivity.class);
        // Choosing scan closes the popup.
        assertFalse(tab.popupWindow.isShowing());
    }

    @Test
    public void repairShopSettlesInAndFollowsTheWeChatAccount() {
        loginAs("13800000002");
        SessionFragment tab = openTab();
        View menu = tab.popupWindow.getContentView();
        // Waits for the permission answer, so the GONE check is not read before the server
        // replies.
        settle();
        assertEquals(View.GONE, menu.findViewById(R.id.pop_creattem).getVisibility());
        click(tab.getView().findViewById(R.id.rl_add));
        // For this user the same enter item leads to the settle-in form rather than a shop.
        click(menu.findViewById(R.id.ll_enter));
        nextStarted(SettLedinActivity.class);

        // 13800000002 does not follow the WeChat account yet
        waitUntil(() -> tab.getView().findViewById(R.id.follow_layout).getVisibility() == View.VISIBLE);
        click(tab.getView().findViewById(R.id.follow_btn));
        nextStarted(MyIsFollowActivity.class);

        click(tab.getView().findViewById(R.id.tv_my_friend));
        nextStarted(ContactsActivity.class);
    }

    @Test
    public void serviceEntryOpensTheServiceChat() {
        loginAs("13800000001");
        SessionFragment tab = openTab();
        TextView name = tab.getView().findViewById(R.id.tv_message_service_name);
        // The service name arrives asynchronously and marks that the service account is known.
        waitUntil(() -> "客服小王".equals(name.getText().toString()));
        click(tab.getView().findViewById(R.id.ll_service));
        Intent chat = nextStarted(MP2PMessageActivity.class);
        assertEquals("537342793", chat.getStringExtra("account"));
        // The service flag tells the chat screen it is a service conversation.
        assertTrue(chat.getBooleanExtra("service", false));
    }

    @Test
    public void markAllReadClearsTheNotices() {
        loginAs("13800000001");
        SessionFragment tab = openTab();
        View tips = tab.getView().findViewById(R.id.top_layout);
        waitUntil(() -> tips.getVisibility() == View.VISIBLE);
        // The banner counts the three unread seeded notices.
        assertEquals("系统通知 3 条", ((TextView) tab.getView().findViewById(R.id.tv_message_tip2)).getText().toString());
        click(tab.getView().findViewById(R.id.clear_msg_btn));
        waitUntil(() -> tips.getVisibility() == View.GONE);
        // Both the oldest and the newest notice are marked read on the server, not only on screen.
        assertTrue(notice(9001).get("read").getAsBoolean());
        assertTrue(notice(9003).get("read").getAsBoolean());
    }
}
