/*
 * Opens the city picker through the home tab's city button and checks how each way of choosing a
 * place updates the home tab's area label, its dealer list and the saved preferences. The ways are
 * a province cell, a hot city, the located city and the switch dialog. The home field keeps the
 * tab's view so tests can read it after the picker finishes. Tests that move the device do so
 * before open, except the relocation test, which moves it after open so that only the refresh sees
 * the new place.
 */
package com.obsalor.xdpx.view.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.amap.api.standin.ShadowAMapLocationClient;
import com.obsalor.xdpx.App;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.autoSeller.DealerTestCase;
import com.obsalor.xdpx.view.fragment.HomeFragmentV2;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The city choice, opened as the home tab opens it (its city button). */
public class SelectCityActivityTest extends DealerTestCase {

    /**
     * open sets this field and area and homeDealers read it, so those helpers work only after
     * open.
     */
    private View home;

    @Before
    public void firstLocation() {
        // Every test starts with IsCityOne true. The tests that want it false set it after this
        // and before open.
        App.IsCityOne = true;
        loginAs("13800000001");
    }

    private SelectCityActivity open() {
        home = openTab(HomeFragmentV2.newInstence()).getView();
        // The dealer list has to be loaded before the city is changed, so that any later change in
        // the list reflects the new area.
        waitUntil(() -> !dealers(home.findViewById(R.id.rv_list)).isEmpty());
        settle();
        click(home.findViewById(R.id.city_layout));
        SelectCityActivity city = follow(nextStarted(SelectCityActivity.class));
        // The province grid counts as ready once a province name shows.
        waitUntil(() -> shows(content(city), "江苏省"));
        return city;
    }

    private String area() {
        return ((TextView) home.findViewById(R.id.home_citytxt)).getText().toString();
    }

    private java.util.List<String> homeDealers() {
        return dealers((RecyclerView) home.findViewById(R.id.rv_list));
    }

    /** A tap on a grid cell (the grid, not the cell, takes item clicks). */
    private static void tapCell(View root, String text) {
        View cell = withText(root, text);
        // The cell's direct parent must be the grid itself, or the cast fails.
        GridView grid = (GridView) cell.getParent();
        int position = grid.getPositionForView(cell);
        // Item clicks go through the grid's listener via performItemClick, which a plain click on
        // the cell would not reach. Position is passed as both position and id.
        grid.performItemClick(cell, position, position);
        idle();
    }

    @Test
    public void pickedProvinceBecomesTheHomeArea() {
        SelectCityActivity city = open();
        tapCell(content(city), "江苏省");
        // The pick finishes the picker at once. The home list then reloads for the new area, hence
        // the wait.
        assertTrue(city.isFinishing());
        waitUntil(() -> homeDealers().equals(Arrays.asList("南京金陵汽配城")));
        assertEquals("江苏省", area());
        assertEquals("320000", SPUtils.get("autoprovinceid", ""));
    }

    @Test
    public void pickedHotCityBecomesTheHomeArea() {
        SelectCityActivity city = open();
        tap(withText(content(city).findViewById(R.id.hotcity_list), "上海市"));
        assertTrue(city.isFinishing());
        // An empty list is the expected state after the reload for this city.
        waitUntil(() -> homeDealers().isEmpty());
        assertEquals("上海市", area());
        assertEquals("310000", SPUtils.get("autoprovinceid", ""));
    }

    @Test
    public void locatedCityIsShownAndCanBeChosen() {
        SelectCityActivity city = open();
        TextView located = city.findViewById(R.id.location_city_txt);
        // With the default position the located city is shown, and clicking it saves the city and
        // its province id.
        assertEquals("杭州市", located.getText().toString());
        click(located);
        assertTrue(city.isFinishing());
        assertEquals("杭州市", SPUtils.get("autocity", ""));
        assertEquals("330000", SPUtils.get("autoprovinceid", ""));
    }

    @Test
    public void locationInAnotherProvinceOffersToSwitch() {
        // The position is set before open, so the place located while opening differs from the
        // home area and the switch dialog appears.
        ShadowAMapLocationClient.setPosition(32.05, 118.80, "江苏省", "南京市", "玄武区", "320102");
        SelectCityActivity city = open();
        assertTrue(shows(lastDialog(), "当前定位到您所在的城市为：南京市,是否切换？"));
        tapText(lastDialog(), "切换");
        assertTrue(city.isFinishing());
        waitUntil(() -> homeDealers().equals(Arrays.asList("南京金陵汽配城")));
        assertEquals("江苏省", area());
    }

    @Test
    public void locatingAgainShowsTheCity() {
        SelectCityActivity city = open();
        // The position is moved after open, so only the refresh button picks up the new place.
        ShadowAMapLocationClient.setPosition(32.05, 118.80, "江苏省", "南京市", "玄武区", "320102");
        click(city.findViewById(R.id.refresh_location));
        assertTrue(shows(lastDialog(), "获取到您当前定位城市为：南京市"));
        click(city.findViewById(R.id.location_city_txt));
        assertEquals("江苏省", SPUtils.get("autoprovince", ""));
        assertEquals("320000", SPUtils.get("autoprovinceid", ""));
    }

    @Test
    public void locatedCityInAnotherProvinceIsChosenWithThatProvince() {
        ShadowAMapLocationClient.setPosition(32.05, 118.80, "江苏省", "南京市", "玄武区", "320102");
        // With IsCityOne false, a located city in another province is chosen directly, and the
        // province and id saved are its own.
        App.IsCityOne = false;
        SelectCityActivity city = open();
        click(city.findViewById(R.id.location_city_txt));
        assertTrue(city.isFinishing());
        assertEquals("江苏省", SPUtils.get("autoprovince", ""));
        assertEquals("320000", SPUtils.get("autoprovinceid", ""));
    }

    @Test
    public void locatedCityWithoutDataIsRefused() {
        // A place with no seeded data: choosing it shows a toast, and the picker must stay open.
        ShadowAMapLocationClient.setPosition(30.57, 104.07, "四川省", "成都市", "武侯区", "510107");
        App.IsCityOne = false;
        SelectCityActivity city = open();
        click(city.findViewById(R.id.location_city_txt));
        assertEquals("您的当前城市没有数据", ShadowToast.getTextOfLatestToast());
        assertTrue(!city.isFinishing());
    }
}
