/*
 * Drives the business-circle tab through taps against the stub server's seeded enquiries, then
 * checks which rows the list shows and which screen, toast, dialog or sticky event each tap
 * produces. Each test logs in as the dealer account, as the repair-shop account, or not at all,
 * and then opens the tab. Filter tests wait for the filtered page to replace the first page,
 * because both pages can share rows and an early check could pass on the wrong page. Tests that
 * depend on location call inNingbo before the tab opens, so the tab's city filter comes from that
 * position.
 */
package com.obsalor.xdpx.view.activity.enquiry.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import com.amap.api.standin.ShadowAMapLocationClient;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.bean.SelectSystemBean;
import com.obsalor.xdpx.server.StubServer;
import com.obsalor.xdpx.view.activity.LoginActivity;
import com.obsalor.xdpx.view.activity.autoSeller.AutoListActivity;
import com.obsalor.xdpx.view.activity.enquiry.AccuratePurchaseActivity;
import com.obsalor.xdpx.view.activity.enquiry.DetailFastQuoteActivity;
import com.obsalor.xdpx.view.activity.enquiry.DetailPreciseActivity;
import com.obsalor.xdpx.view.activity.enquiry.EnquiryPublicActivity;
import com.obsalor.xdpx.view.activity.enquiry.EnquiryTestCase;
import com.obsalor.xdpx.view.activity.enquiry.MyEnquiryActivity;
import com.obsalor.xdpx.view.activity.enquiry.MyQuoteActivity;
import com.obsalor.xdpx.view.activity.enquiry.SearchBrandActivity;
import com.obsalor.xdpx.view.activity.mine.activity.GarageInfoActivity;
import com.obsalor.xdpx.view.activity.mine.activity.MyShopActivity;
import com.obsalor.xdpx.vin.VinTakephotoActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The business-circle tab: the enquiry list, its filters and the tab's entries. */
public class BusinessFragmentTest extends EnquiryTestCase {

    @Test
    public void browsesOpenEnquiriesOfMyProvince() {
        loginAs("13800000001");
        BusinessFragment f = openBusinessTab();
        assertTrue(shows(f.getView(), "大众(迈腾)"));
        assertTrue(shows(f.getView(), "奥迪配件急需报价"));
        assertTrue(shows(f.getView(), "本田配件急需报价"));
        // The negative checks carry messages because the list has to leave out both another
        // province's enquiries and finished ones.
        assertFalse("another province's enquiry", shows(f.getView(), "丰田(卡罗拉)"));
        assertFalse("a finished enquiry", shows(f.getView(), "雅阁蓄电池一个"));
    }

    @Test
    public void filtersByBrandAcrossProvinces() {
        loginAs("13800000001");
        BusinessFragment f = openBusinessTab();
        tapText(f.getView(), "筛选");
        // The reset entry showing means the filter panel is ready, and only then is its brand row
        // tapped.
        waitUntil(() -> shows(f.getView(), "重置"));
        tap(f.getView().findViewById(R.id.top_layout2));
        // The brand list opens as a popup window and is read as the latest popup. settle lets its
        // content lay out before a brand is tapped.
        PopupWindow brands = shadowOf(app()).getLatestPopupWindow();
        assertNotNull(brands);
        settle();
        tapText(brands.getContentView(), "丰田");
        // The unfiltered page shows 丰田(卡罗拉) too: wait for the brand's page to replace it.
        waitUntil(() -> !shows(f.getView(), "大众(迈腾)"));
        assertTrue(shows(f.getView(), "丰田(卡罗拉)"));
        // item_tv2 is looked up from the fragment root, so it is the first matching row's label,
        // and that row must carry the chosen brand.
        assertEquals("丰田", ((android.widget.TextView) f.getView().findViewById(R.id.item_tv2)).getText().toString());
    }

    @Test
    public void filtersByACityOfAnotherProvince() {
        loginAs("13800000001");
        BusinessFragment f = openBusinessTab();
        tap(f.getView().findViewById(R.id.top_layout1));
        PopupWindow areas = shadowOf(app()).getLatestPopupWindow();
        // The same popup first lists provinces and then, after a province is tapped, that
        // province's cities. The settle calls let each level lay out before its tap.
        settle();
        tapText(areas.getContentView(), "江苏省");
        settle();
        tapText(areas.getContentView(), "南京市");
        // The unfiltered page shows 丰田(卡罗拉) too: wait for the city's page to replace it.
        waitUntil(() -> !shows(f.getView(), "大众(迈腾)") && shows(f.getView(), "丰田(卡罗拉)"));
        // item_tv1 is the first matching row's city label, which must be the chosen city.
        assertEquals("南京市", ((android.widget.TextView) f.getView().findViewById(R.id.item_tv1)).getText().toString());
    }

    /**
     * The tab keeps the located city as its city filter (setUpView), which "与我相关" sends: the
     * device is placed in Ningbo, where the seed's enquiries of the dealer's brands are.
     */
    private static void inNingbo() {
        // Feeds the position and region names to the location client. Both tests here call this
        // before openBusinessTab, because the tab takes its city while it sets up.
        ShadowAMapLocationClient.setPosition(29.82, 121.55, "浙江省", "宁波市", "鄞州区", "330212");
    }

    @Test
    public void relatedToMeUsesMyQuoteScope() {
        loginAs("13800000001");
        inNingbo();
        // An open enquiry in Ningbo outside the dealer's brands (大众, 奥迪).
        StubServer.store().find("enquiries", "id", 7004).addProperty("status", false);
        BusinessFragment f = openBusinessTab();
        // The first page has to load before the tap; otherwise the later absence check could pass
        // on a list that was simply still empty.
        waitUntil(() -> shows(f.getView(), "本田配件急需报价"));
        tapText(f.getView(), "与我相关");
        // The scope line lists the dealer's brands, each followed by a comma, once the related
        // view has loaded.
        waitUntil(() -> shows(f.getView(), "大众,奥迪,"));
        // The first page (my province) shows the 本田 enquiries too: the scope's page drops them.
        waitUntil(() -> !shows(f.getView(), "本田配件急需报价"));
        assertTrue(shows(f.getView(), "大众(迈腾)"));
        assertTrue(shows(f.getView(), "奥迪配件急需报价"));
    }

    @Test
    public void myOwnEnquiryOpensItsPurchaseDetail() {
        loginAs("13800000002");
        BusinessFragment f = openBusinessTab();
        tapText(f.getView(), "大众(迈腾)");
        // The buyer of 7001 gets its purchase detail, not a quote screen. The id travels as a
        // boxed Integer, so it compares equal to 7001 through assertEquals(Object, Object).
        Intent i = nextStarted(AccuratePurchaseActivity.class);
        assertEquals(7001, i.getSerializableExtra("result"));
    }

    @Test
    public void aDealerOpensOthersEnquiriesToQuote() {
        loginAs("13800000001");
        BusinessFragment f = openBusinessTab();
        tapText(f.getView(), "大众(迈腾)");
        assertEquals(7001, nextStarted(DetailPreciseActivity.class).getSerializableExtra("result"));
        idle();
        // Precise enquiries open the precise detail and quick ones open the fast-quote detail,
        // each with its own id under "result".
        tapText(f.getView(), "奥迪配件急需报价");
        assertEquals(7002, nextStarted(DetailFastQuoteActivity.class).getSerializableExtra("result"));
    }

    @Test
    public void aVisitorTappingAnEnquiryIsAskedToLogIn() {
        // There is no loginAs here, so the tab opens for a visitor.
        BusinessFragment f = openBusinessTab();
        // Opening the main screen as a visitor already sends to the login screen; the user comes back.
        while (nextStarted() != null) {
            // drop it
        }
        // The start queue was emptied just above, so the login screen found next comes from this
        // tap.
        tapText(f.getView(), "大众(迈腾)");
        nextStarted(LoginActivity.class);
    }

    @Test
    public void aRepairShopMayNotQuote() {
        loginAs("13800000002");
        BusinessFragment f = openBusinessTab();
        tapText(f.getView(), "本田配件急需报价");
        // A repair shop is refused with a toast, and the null check proves that no screen was
        // started.
        assertEquals("当前修理厂身份, 无报价权限!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, nextStarted());
    }

    @Test
    public void publishingNeedsACompleteProfile() {
        loginAs("13800000002");
        // Blanking the seeded user's detail address makes the profile incomplete before the tab
        // reads it.
        user("13800000002").addProperty("detailAddress", "");
        BusinessFragment f = openBusinessTab();
        tapText(f.getView(), "发布询价");
        // The confirm button of the completion prompt leads to the garage profile form.
        tapText(dialogShowing("为了给您提供更加优质的服务，请完善个人信息"), "去完善");
        nextStarted(GarageInfoActivity.class);
    }

    @Test
    public void publishOpensTheEnquiryForm() {
        loginAs("13800000002");
        BusinessFragment f = openBusinessTab();
        tapText(f.getView(), "发布询价");
        nextStarted(EnquiryPublicActivity.class);
    }

    @Test
    public void theTabsEntriesOpenTheirScreens() {
        loginAs("13800000001");
        inNingbo();
        BusinessFragment f = openBusinessTab();
        tapText(f.getView(), "我的询价");
        nextStarted(MyEnquiryActivity.class);
        // idle between entries lets the main looper run what each tap queued before the next tap.
        idle();
        tapText(f.getView(), "我的报价");
        nextStarted(MyQuoteActivity.class);
        idle();
        tap(f.getView().findViewById(R.id.title_lay_search));
        nextStarted(SearchBrandActivity.class);
        idle();
        // The edit entry is tapped only after switching to the related view.
        tapText(f.getView(), "与我相关");
        tapText(f.getView(), "修改");
        nextStarted(MyShopActivity.class);
        idle();
        tap(f.getView().findViewById(R.id.title_lay_msg));
        // The message icon starts no screen. Instead it leaves a sticky SelectSystemBean whose
        // isGosystem flag the main screen acts on.
        assertTrue("the main screen turns to the system messages",
                EventBus.getDefault().getStickyEvent(SelectSystemBean.class).isGosystem());
    }

    @Test
    public void aRepairShopsEntriesAreShopsAndVinLookup() {
        loginAs("13800000002");
        BusinessFragment f = openBusinessTab();
        tapText(f.getView(), "汽配门店");
        // With -1 as the default, a missing extra fails the check against category 0.
        assertEquals(0, nextStarted(AutoListActivity.class).getIntExtra("category", -1));
        idle();
        tapText(f.getView(), "VIN查询");
        nextStarted(VinTakephotoActivity.class);
    }
}
