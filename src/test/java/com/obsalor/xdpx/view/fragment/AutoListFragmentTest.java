/*
 * Robolectric tests open the dealers fragment as a tab, wait for its first list, then drive its
 * brand, area, sort and reset filters, its row taps and its title icons, checking the dealer names
 * shown and the screens started. The results of launched screens are fed back by hand: the brand
 * picker is launched from the captured intent and its result is handed to the host activity
 * through receiveResult, while the area screen is followed in place. The login chosen before
 * openDealers decides whether taps reach shops and chats or the login screen, and which own-shop
 * screen opens. The last test checks that newInstence returns a fresh fragment after the host
 * activity is recreated.
 */
package com.obsalor.xdpx.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.LoginActivity;
import com.obsalor.xdpx.view.activity.autoSeller.AutoCityActivity;
import com.obsalor.xdpx.view.activity.autoSeller.DealerTestCase;
import com.obsalor.xdpx.view.activity.autoSeller.SearchActivity;
import com.obsalor.xdpx.view.activity.autoSeller.SelectBrandActivity;
import com.obsalor.xdpx.view.activity.autoSeller.ShopDetailsActivity;
import com.obsalor.xdpx.view.activity.message.MP2PMessageActivity;
import com.obsalor.xdpx.view.activity.mine.activity.SettLedinActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The dealers tab, as the main screen holds it (its fourth tab). */
public class AutoListFragmentTest extends DealerTestCase {

    /**
     * Set by openDealers so tests can reach the host activity, both for intents started for a
     * result and for handing results back.
     */
    private AutoListFragment fragment;

    private View openDealers() {
        fragment = openTab(AutoListFragment.newInstence());
        View tab = fragment.getView();
        // Right after attaching, the list is still empty, so the wait only ends once dealer rows
        // have arrived.
        waitUntil(() -> !dealers(list(tab)).isEmpty());
        // A page-1 load asks twice (directly and through the pull-to-refresh it starts), so the
        // second answer is let in before a filter's answer could be overwritten by it.
        settle();
        return tab;
    }

    private static RecyclerView list(View tab) {
        return tab.findViewById(R.id.public_rv);
    }

    @Test
    public void dealersOfMyAreaOpenTheirShopOrAChat() {
        loginAs("13800000001");
        View tab = openDealers();
        assertEquals("西湖区", ((TextView) tab.findViewById(R.id.tv_area)).getText().toString());
        // The area label and the exact dealer list, in order, follow from the area of the
        // logged-in user.
        assertEquals(Arrays.asList("杭州众诚汽配", "西湖拆车件回收", "杭州速达易损件"), dealers(list(tab)));

        tap(row(list(tab), "杭州速达易损件"));
        // A row tap starts the shop screen with the shop id as an int extra; the default of 0
        // makes a missing extra fail.
        assertEquals(506, nextStarted(ShopDetailsActivity.class).getIntExtra("shopId", 0));
        nextTapAllowed();
        click(row(list(tab), "西湖拆车件回收").findViewById(R.id.item_auto_hxx_rl));
        // The started intent is turned into a running chat activity, so that its title view can be
        // read.
        MP2PMessageActivity chat = follow(nextStarted(MP2PMessageActivity.class));
        assertEquals("537343856", chat.getIntent().getStringExtra("account"));
        assertEquals("西湖拆车件回收", ((TextView) chat.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void brandFilterKeepsTheDealersOfThatBrand() {
        loginAs("13800000001");
        View tab = openDealers();
        click(tab.findViewById(R.id.title_public));
        Intent pick = shadowOf(fragment.getActivity()).getNextStartedActivityForResult().intent;
        assertEquals(SelectBrandActivity.class.getName(), pick.getComponent().getClassName());
        // The title starts the brand picker for a result, in single-select mode.
        assertEquals(SelectBrandActivity.SELECTTYPE.SINGLE, pick.getStringExtra("selectType"));

        SelectBrandActivity brands = launch(SelectBrandActivity.class, pick);
        waitUntil(() -> shows(content(brands), "大众"));
        // The text to tap ends with a line break, the same way the picker's brand row does.
        tapText(content(brands), "大众\n");
        assertTrue(brands.isFinishing());
        // Robolectric does not deliver the picker's result by itself; it is handed to the host
        // activity, which routes it on to the fragment that asked for it.
        shadowOf(fragment.getActivity()).receiveResult(pick, shadowOf(brands).getResultCode(), shadowOf(brands).getResultIntent());
        waitUntil(() -> dealers(list(tab)).size() == 2);
        assertEquals("大众", ((TextView) tab.findViewById(R.id.title_public)).getText().toString());
        // Two of the three dealers remain, and the title now shows the chosen brand instead of its
        // default text.
        assertEquals(Arrays.asList("杭州众诚汽配", "杭州速达易损件"), dealers(list(tab)));
    }

    @Test
    public void nearestSortUsesTheDevicePosition() {
        loginAs("13800000001");
        View tab = openDealers();
        click(tab.findViewById(R.id.rl_order));
        tapText(popup(), "离我最近");
        waitUntil(() -> dealers(list(tab)).get(0).equals("杭州速达易损件"));
        assertEquals(Arrays.asList("杭州速达易损件", "杭州众诚汽配", "西湖拆车件回收"), dealers(list(tab)));
        String where = ((TextView) row(list(tab), "杭州速达易损件").findViewById(R.id.item_auto_location)).getText().toString();
        // Nearest-first reorders the same three dealers by distance from the device. The distance
        // text must begin with 距你1 and end with m followed by the address, so only its first digit
        // is fixed, not the exact distance.
        assertTrue(where, where.startsWith("距你1") && where.endsWith("m  浙江省杭州市西湖区天目山路200号"));
    }

    @Test
    public void areaPopupAndTheAreaScreenChangeTheArea() {
        loginAs("13800000001");
        View tab = openDealers();
        click(tab.findViewById(R.id.rl_area));
        tapText(popup(), "余杭区");
        waitUntil(() -> dealers(list(tab)).equals(Arrays.asList("杭州鸿运重卡配件")));
        // The area change reloads page 1, which is asked for twice, so the second answer is let in
        // before the label is read and before the next filter is applied.
        settle();
        assertEquals("余杭区", ((TextView) tab.findViewById(R.id.tv_area)).getText().toString());

        click(tab.findViewById(R.id.rl_area));
        tapText(popup(), "重新定位");
        AutoCityActivity area = follow(nextStarted(AutoCityActivity.class));
        waitUntil(() -> shows(content(area), "江苏省"));
        tapText(content(area), "江苏省");
        tapText(content(area), "南京市");
        tapText(content(area), "玄武区");
        // Choosing province, city and district in turn finishes the area screen, and the list then
        // reloads for that district.
        assertTrue(area.isFinishing());
        waitUntil(() -> dealers(list(tab)).equals(Arrays.asList("南京金陵汽配城")));
    }

    @Test
    public void resetShowsTheDealersOfAllAreas() {
        loginAs("13800000001");
        View tab = openDealers();
        click(tab.findViewById(R.id.rl_area));
        tapText(popup(), "余杭区");
        waitUntil(() -> dealers(list(tab)).equals(Arrays.asList("杭州鸿运重卡配件")));
        settle();

        click(tab.findViewById(R.id.iv_refresh));
        waitUntil(() -> dealers(list(tab)).contains("南京金陵汽配城"));
        // The refresh icon clears the area filter: the label shows the all-areas text, and dealers
        // from another province appear beside both earlier areas.
        assertEquals("全部地区", ((TextView) tab.findViewById(R.id.tv_area)).getText().toString());
        assertTrue(dealers(list(tab)).containsAll(Arrays.asList("杭州众诚汽配", "杭州鸿运重卡配件")));
    }

    @Test
    public void myShopOpensTheOwnShopOrTheSettleIn() {
        loginAs("13800000001");
        View tab = openDealers();
        click(tab.findViewById(R.id.iv_right));
        // This user owns shop 501, so the right icon opens that shop.
        assertEquals(501, nextStarted(ShopDetailsActivity.class).getIntExtra("shopId", 0));
        click(tab.findViewById(R.id.iv_search));
        nextStarted(SearchActivity.class);
    }

    @Test
    public void withoutAShopMyShopOpensTheSettleIn() {
        loginAs("13800000002");
        View tab = openDealers();
        click(tab.findViewById(R.id.iv_right));
        // This user has no shop, so the same icon opens the settle-in screen instead.
        nextStarted(SettLedinActivity.class);
    }

    @Test
    public void loggedOutTapsGoToLogin() {
        // No loginAs call is made here, so a tap on a dealer row leads to the login screen.
        View tab = openDealers();
        tap(row(list(tab), "杭州众诚汽配"));
        nextStarted(LoginActivity.class);
    }

    @Test
    public void aRecreatedMainScreenGetsANewDealersTab() {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // The fragment added here is the one the destroyed activity held, and it is compared with
        // what newInstence returns after the recreation.
        AutoListFragment old = AutoListFragment.newInstence();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, old).commitNow();
        settle();
        host.recreate();
        // what the new main screen's pager is handed is not the tab of the destroyed screen
        assertNotSame(old, AutoListFragment.newInstence());
    }
}
