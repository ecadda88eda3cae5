/*
 * Drives the My tab the way a user would. Each test logs in as one seeded account, opens the tab
 * from the main screen, then reads its views or taps an entry and checks the target and extras of
 * the next started intent. The dealer account (shop 501) and the repair-shop account get different
 * headers and entries, and a third account gets the settle-in row. Figures that arrive after the
 * tab opens, such as the balance and the VIP card, are polled with waitUntil rather than read at
 * once. Stored values are compared against the stub server's store.
 */
package com.obsalor.xdpx.view.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.server.StubServer;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.WebViewActivity;
import com.obsalor.xdpx.view.activity.address.AddressActivity;
import com.obsalor.xdpx.view.activity.autoSeller.ShopDetailsActivity;
import com.obsalor.xdpx.view.activity.enquiry.MyEnquiryActivity;
import com.obsalor.xdpx.view.activity.mine.activity.AddShopingActivity;
import com.obsalor.xdpx.view.activity.mine.activity.AutoShopInfoActivity;
import com.obsalor.xdpx.view.activity.mine.activity.CallRecodActivity;
import com.obsalor.xdpx.view.activity.mine.activity.DisplayQrActivity;
import com.obsalor.xdpx.view.activity.mine.activity.GarageInfoActivity;
import com.obsalor.xdpx.view.activity.mine.activity.MyCollectionActivity;
import com.obsalor.xdpx.view.activity.mine.activity.MyCompanyActivity;
import com.obsalor.xdpx.view.activity.mine.activity.MyRepairActivity;
import com.obsalor.xdpx.view.activity.mine.activity.MyShopActivity;
import com.obsalor.xdpx.view.activity.mine.activity.SettLedinActivity;
import com.obsalor.xdpx.view.activity.mine.fragment.MineFragment;
import com.obsalor.xdpx.view.activity.my.setting.SettingActivity;
import com.obsalor.xdpx.view.activity.my.wallet.WalletActivity;
import com.obsalor.xdpx.view.activity.order.OrderListActivity;
import com.obsalor.xdpx.view.activity.order.RefundListActiity;
import com.obsalor.xdpx.view.activity.shopping.ShopStockActivity;
import com.obsalor.xdpx.view.activity.shopping.WarehouseActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The My tab: the header, figures and entries of a parts dealer (13800000001, shop 501) or a repair shop. */
public class MineFragmentTest extends MineTestCase {

    /**
     * Looks inside the fragment's own view tree. getView is non-null only once the fragment has
     * created its view, so this is called only after openMyTab has settled the tab.
     */
    private static View view(MineFragment tab, int id) {
        return tab.getView().findViewById(id);
    }

    /**
     * Casts to TextView, so the id must name a TextView or a subclass of it; a wrong id fails with
     * a ClassCastException rather than a wrong text.
     */
    private static String text(MineFragment tab, int id) {
        return ((TextView) view(tab, id)).getText().toString();
    }

    @Test
    public void headerOfADealerOpensTheShopProfile() throws Exception {
        // Logging in before the tab opens matters: the header and the target of its row follow the
        // logged-in role, a dealer here, so the row leads to the shop's profile.
        loginAs("13800000001");
        MineFragment tab = openMyTab();
        assertEquals("张三", text(tab, R.id.fragment_name));
        assertEquals("账号：13800000001", text(tab, R.id.mine_account));
        tap(view(tab, R.id.fragment_grzx_rl));
        nextStarted(AutoShopInfoActivity.class);
    }

    @Test
    public void headerOfARepairShopOpensTheGarageProfile() throws Exception {
        // With the repair-shop account, the same header row leads to the garage profile. The row's
        // target therefore depends on the role, not on the view.
        loginAs("13800000002");
        MineFragment tab = openMyTab();
        assertEquals("李四", text(tab, R.id.fragment_name));
        tap(view(tab, R.id.fragment_grzx_rl));
        nextStarted(GarageInfoActivity.class);
    }

    @Test
    public void walletShowsTheBalanceAndOpensTheWallet() throws Exception {
        loginAs("13800000001");
        MineFragment tab = openMyTab();
        // The balance is filled in after the tab opens, so the test polls until the label shows it
        // instead of reading it right after openMyTab.
        waitUntil(() -> "¥12.81".equals(text(tab, R.id.mine_balance)));
        tap(view(tab, R.id.wallet_mine));
        nextStarted(WalletActivity.class);
    }

    @Test
    public void orderShortcutsOpenTheOrdersByStatusAndAfterSales() throws Exception {
        loginAs("13800000001");
        MineFragment tab = openMyTab();
        tap(view(tab, R.id.flToPay));
        Intent toPay = nextStarted(OrderListActivity.class);
        // The to-pay shortcut passes its list tab through the SELECT_INDEX extra. The -1 default
        // means a missing extra cannot match SELECT_0 by chance.
        assertEquals(OrderListActivity.SELECT_0, toPay.getIntExtra(OrderListActivity.SELECT_INDEX, -1));
        tap(view(tab, R.id.flService));
        nextStarted(RefundListActiity.class);
    }

    @Test
    public void entriesOpenEnquiriesCollectionsCallsCompanyQrCardAndAddresses() throws Exception {
        loginAs("13800000001");
        MineFragment tab = openMyTab();
        // Each tap is checked before the next one because nextStarted takes started intents in
        // order; reordering the taps and the checks would pair them wrongly.
        tap(view(tab, R.id.purchase_mine));
        nextStarted(MyEnquiryActivity.class);
        tap(view(tab, R.id.collection_mine));
        nextStarted(MyCollectionActivity.class);
        tap(view(tab, R.id.callrecod_mine));
        nextStarted(CallRecodActivity.class);
        tap(view(tab, R.id.company_mine));
        nextStarted(MyCompanyActivity.class);
        tap(view(tab, R.id.qrcode_mine));
        Intent qr = nextStarted(DisplayQrActivity.class);
        // The QR screen gets type 1 and the shop id as a String, while the shop page below gets it
        // as an int. The defaults 0 and null make a missing extra fail.
        assertEquals(1, qr.getIntExtra("type", 0));
        assertEquals("501", qr.getStringExtra("shopId"));
        tap(view(tab, R.id.adress_mine));
        nextStarted(AddressActivity.class);
    }

    @Test
    public void dealerCertification() throws Exception {
        loginAs("13800000001");
        MineFragment tab = openMyTab();
        // The row's visibility is checked before the tap, since tapping a hidden view would prove
        // nothing about what the dealer sees.
        assertEquals(View.VISIBLE, view(tab, R.id.attestation_mine).getVisibility());
        tap(view(tab, R.id.attestation_mine));
        nextStarted(MyShopActivity.class);
    }

    @Test
    public void repairCertificationOfAShopThatApplied() throws Exception {
        loginAs("13800000002");
        MineFragment tab = openMyTab();
        // This title is what the repair-shop account sees once it has applied; the same row then
        // opens the certification state rather than a new application.
        assertEquals("我的认证信息", text(tab, R.id.myrepair_title));
        tap(view(tab, R.id.myrepair_mine));
        nextStarted(MyRepairActivity.class);
    }

    @Test
    public void settleInAsADealer() throws Exception {
        // A third seeded account, for which the tab shows the settle-in row with its label.
        loginAs("13800000003");
        MineFragment tab = openMyTab();
        assertEquals(View.VISIBLE, view(tab, R.id.settledin_mine).getVisibility());
        assertEquals("我要入驻", text(tab, R.id.settled_name));
        tap(view(tab, R.id.settledin_mine));
        nextStarted(SettLedinActivity.class);
    }

    @Test
    public void productManagement() throws Exception {
        loginAs("13800000001");
        MineFragment tab = openMyTab();
        assertEquals(View.VISIBLE, view(tab, R.id.shop_mine).getVisibility());
        // The three product shortcuts sit in the shop area checked visible above, and each opens
        // its own screen: adding, the warehouse and the stock.
        tap(view(tab, R.id.tv_shoping_add));
        nextStarted(AddShopingActivity.class);
        tap(view(tab, R.id.tv_shoping_down));
        nextStarted(WarehouseActivity.class);
        tap(view(tab, R.id.tv_inaudit));
        nextStarted(ShopStockActivity.class);
    }

    @Test
    public void myShopPage() throws Exception {
        loginAs("13800000001");
        MineFragment tab = openMyTab();
        tap(view(tab, R.id.shop_mine));
        // The shop page gets the shop id as an int extra, 501 for this dealer; the default 0 makes
        // a missing extra fail.
        assertEquals(501, nextStarted(ShopDetailsActivity.class).getIntExtra("shopId", 0));
    }

    @Test
    public void shareTheApp() throws Exception {
        loginAs("13800000001");
        MineFragment tab = openMyTab();
        // settle lets the tab's startup work finish, including fetching the share links, before
        // the share row is tapped, so both the dialog and the stored links exist.
        settle();
        tap(view(tab, R.id.share_mine));
        // The share choices come up in a dialog; dialogText looks up a view showing the given text
        // in it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(dialogText("微信好友"));
        // the links the tab fetched are kept, each under its own name (the VIN lookup shares this one)
        assertEquals(StubServer.store().get("shareUrls").getAsJsonObject().get("VINQUERY").getAsString(),
                SPUtils.get("VINQUERY", ""));
    }

    @Test
    public void membershipCardOpensTheViolationRecords() throws Exception {
        // Set in the store before login, so the tab loads this user with a logo. The card is then
        // awaited, because it shows up only after the tab has opened.
        StubServer.store().user(1001).addProperty("logo", "http://127.0.0.1:18080/files/seed/logo1001.png");
        loginAs("13800000001");
        MineFragment tab = openMyTab();
        waitUntil(() -> view(tab, R.id.mCardVip).getVisibility() == View.VISIBLE);
        tap(view(tab, R.id.mCardVip));
        assertEquals("VIOLATION_RECORD", nextStarted(WebViewActivity.class).getStringExtra("type"));
    }

    @Test
    public void callTheServiceLine() throws Exception {
        loginAs("13800000001");
        MineFragment tab = openMyTab();
        tap(view(tab, R.id.kefu_mine));
        // Called without a class, because a dial intent names an action and a URI rather than a
        // component; it returns whichever intent was started next.
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL only prefills the dialer with the number, so no call permission is involved.
        assertEquals("tel:0000000000", dial.getDataString());
    }

    @Test
    public void settingsAndSystemMessages() throws Exception {
        loginAs("13800000001");
        MineFragment tab = openMyTab();
        tap(view(tab, R.id.settting_mine));
        nextStarted(SettingActivity.class);
        // the main screen goes to the Message tab's system notices
        tap(view(tab, R.id.noice_mine));
        // No intent is checked here. The effect is on the host activity's ViewPager, reached
        // through getActivity, and its current page must be index 1.
        assertEquals(1, ((ViewPager) tab.getActivity().findViewById(R.id.mainviewpager)).getCurrentItem());
    }
}
