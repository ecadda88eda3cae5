/*
 * Robolectric tests open the home fragment as a tab and wait until its recommended dealer list has
 * rows. They then tap the banner, the category tiles, the enquiry and news tickers, the header
 * icons and the rows, checking the intents started and the sticky events posted. The login set
 * before home() decides whether taps reach shops, chats and search or the login screen. Some
 * expectations are derived from the server's data instead of being fixed, such as the count of
 * open enquiries.
 */
package com.obsalor.xdpx.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.server.StubServer;
import com.obsalor.xdpx.bean.ToBuessBean;
import com.obsalor.xdpx.bean.ToSystemBean;
import com.obsalor.xdpx.view.activity.BaseWebviewActivity;
import com.obsalor.xdpx.view.activity.CaptureActivity;
import com.obsalor.xdpx.view.activity.LoginActivity;
import com.obsalor.xdpx.view.activity.autoSeller.AutoListActivity;
import com.obsalor.xdpx.view.activity.autoSeller.DealerTestCase;
import com.obsalor.xdpx.view.activity.autoSeller.SearchActivity;
import com.obsalor.xdpx.view.activity.autoSeller.ShopDetailsActivity;
import com.obsalor.xdpx.view.activity.enquiry.DetailPreciseActivity;
import com.obsalor.xdpx.view.activity.home.SelectCityActivity;
import com.obsalor.xdpx.view.activity.message.MP2PMessageActivity;
import com.obsalor.xdpx.view.fragment.AutoListFragment2;
import com.obsalor.xdpx.vin.VinTakephotoActivity;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/** The home tab, as the main screen holds it (its first tab). */
public class HomeFragmentV2Test extends DealerTestCase {

    private static View home() {
        HomeFragmentV2 home = openTab(HomeFragmentV2.newInstence());
        RecyclerView list = home.getView().findViewById(R.id.rv_list);
        // Every test starts from this point, with the recommended dealers loaded.
        waitUntil(() -> !dealers(list).isEmpty());
        return home.getView();
    }

    private static RecyclerView list(View home) {
        return home.findViewById(R.id.rv_list);
    }

    @Test
    public void recommendedDealersOpenTheirShopOrAChat() {
        loginAs("13800000001");
        View home = home();
        assertEquals(Arrays.asList("杭州众诚汽配", "西湖拆车件回收", "宁波新能源汽车服务"), dealers(list(home)));

        tap(row(list(home), "西湖拆车件回收"));
        // A row tap opens the shop with its id, and the row's chat area opens a chat whose account
        // extra belongs to that dealer.
        assertEquals(502, nextStarted(ShopDetailsActivity.class).getIntExtra("shopId", 0));
        nextTapAllowed();
        click(row(list(home), "宁波新能源汽车服务").findViewById(R.id.item_auto_hxx_rl));
        assertEquals("537343862", nextStarted(MP2PMessageActivity.class).getStringExtra("account"));
    }

    @Test
    public void bannerOpensItsPageOrItsShop() {
        loginAs("13800000001");
        View home = home();
        ViewPager pager = (ViewPager) ((ViewGroup) home.findViewById(R.id.loop_layout)).getChildAt(0);
        // More than one page must be present, so the loop below goes through several banners.
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 1);
        List<String> opened = new java.util.ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            nextTapAllowed();
            click(pager.getChildAt(i));
            Intent started = nextStarted();
            // Each page is summed up as the short class name, the url extra (null when absent) and
            // the shopId extra (0 when absent); getShortClassName drops the package prefix and
            // leaves a leading dot.
            opened.add(started.getComponent().getShortClassName() + " " + started.getStringExtra("url") + " " + started.getIntExtra("shopId", 0));
        }
        // Checked with contains, so neither the page order nor a repeated page affects the result.
        assertTrue(opened.toString(), opened.contains(".view.activity.BaseWebviewActivity http://127.0.0.1:18080/h5/news 0"));
        assertTrue(opened.toString(), opened.contains(".view.activity.autoSeller.ShopDetailsActivity null 501"));
        assertTrue(opened.toString(), opened.contains(".view.activity.BaseWebviewActivity http://127.0.0.1:18080/h5/platform 0"));
    }

    @Test
    public void categoryTileOpensThatCategorysDealers() {
        loginAs("13800000001");
        View home = home();
        tapText(home, "拆车件");
        Intent intent = nextStarted(AutoListActivity.class);
        // The tile starts the dealer list with category 1; the default of -1 makes a missing extra
        // fail.
        assertEquals(1, intent.getIntExtra("category", -1));

        AutoListActivity list = launch(AutoListActivity.class, intent);
        View body = fragment(list, AutoListFragment2.class).getView();
        RecyclerView rows = body.findViewById(R.id.public_rv);
        waitUntil(() -> !dealers(rows).isEmpty());
        assertEquals("拆车件", ((TextView) body.findViewById(R.id.title_txt)).getText().toString());
        assertEquals(Arrays.asList("西湖拆车件回收"), dealers(rows));
        click(body.findViewById(R.id.iv_search));
        // The category screen's title is the category name and it lists only the matching dealer;
        // its search icon finishes the screen.
        assertTrue(list.isFinishing());
    }

    @Test
    public void vinTileOpensTheVinLookup() {
        loginAs("13800000001");
        tapText(home(), "VIN查询");
        nextStarted(VinTakephotoActivity.class);
    }

    @Test
    public void latestEnquiryOpensItsDetail() {
        loginAs("13800000001");
        // the open enquiries of the enquiry part's data, the newest first; 7003 is by customer service
        int open = 0;
        for (JsonElement e : StubServer.store().list("enquiries")) {
            JsonObject o = e.getAsJsonObject();
            // An enquiry counts as open when it is not hidden (exhibit is missing or true) and its
            // status is false; for example, an enquiry with exhibit false is left out even when
            // its status is false.
            if ((!o.has("exhibit") || o.get("exhibit").getAsBoolean()) && !o.get("status").getAsBoolean()) open++;
        }
        View home = home();
        View ticker = home.findViewById(R.id.verticalBanner);
        waitUntil(() -> shows(ticker, "江苏省 南京市 鼓楼区"));
        assertEquals(String.valueOf(open), ((TextView) home.findViewById(R.id.tv_inquiryNum)).getText().toString());
        tap(withText(ticker, "江苏省 南京市 鼓楼区"));
        Intent detail = nextStarted(DetailPreciseActivity.class);
        // The int literal is boxed to an Integer, so the check passes only if the extra was put as
        // an Integer and not as a Long.
        assertEquals(7003, detail.getSerializableExtra("result"));
    }

    /** The main screen switches tabs on these events (BaseMainfragment). */
    @Test
    public void newsTickerGoesToTheMessageTabAndMoreEnquiriesToTheBusinessTab() {
        loginAs("13800000002");
        // EventBus.getDefault is shared by the whole JVM, so a sticky event left over from an
        // earlier test could pass the checks below.
        EventBus.getDefault().removeAllStickyEvents();
        View home = home();
        View news = home.findViewById(R.id.verticalBannerNews);
        waitUntil(() -> shows(news, "平台公告"));
        tapText(news, "平台公告");
        // The sticky event of each class is what the main screen reads to switch tabs, and the
        // test checks its flag is set.
        assertTrue(EventBus.getDefault().getStickyEvent(ToSystemBean.class).isTosystem());

        nextTapAllowed();
        tapText(home, "更多询价");
        assertTrue(EventBus.getDefault().getStickyEvent(ToBuessBean.class).isTobuess());
    }

    @Test
    public void cityChoiceSearchAndScanOpenTheirScreens() {
        loginAs("13800000001");
        View home = home();
        click(home.findViewById(R.id.city_layout));
        Intent city = nextStarted(SelectCityActivity.class);
        assertEquals(5, ((List<?>) city.getBundleExtra("info").getSerializable("result")).size());
        // The city screen gets two lists in an info bundle: five entries under result and four
        // under hotlist.
        assertEquals(4, ((List<?>) city.getBundleExtra("info").getSerializable("hotlist")).size());

        click(home.findViewById(R.id.rl_search));
        nextStarted(SearchActivity.class);

        // Camera permission is granted beforehand, so the scan icon opens the capture screen
        // instead of asking for permission.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        nextTapAllowed();
        click(home.findViewById(R.id.iv_scan));
        nextStarted(CaptureActivity.class);
    }

    @Test
    public void loggedOutTapsGoToLogin() {
        View home = home();
        // When no user is logged in, both the search and a row tap lead to login.
        click(home.findViewById(R.id.rl_search));
        nextStarted(LoginActivity.class);
        nextTapAllowed();
        tap(row(list(home), "杭州众诚汽配"));
        nextStarted(LoginActivity.class);
    }
}
