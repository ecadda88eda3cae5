/*
 * Drives the picker for the vehicles a product fits, end to end. Setup opens the product form,
 * taps its vehicle field to reach the selection screen, then opens the brand picker. Each test
 * walks the brand, series and model lists by their shown text. The form, the selection screen and
 * the picker are kept in fields, so a test can check what a choice made in the picker does to the
 * other two screens once the picker finishes. cell finds a clickable row by its text inside nested
 * lists, and reopen opens the picker a second time to check that an earlier choice survives.
 */
package com.obsalor.xdpx.view.activity.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.mine.activity.AddShopingActivity;

import org.junit.Before;
import org.junit.Test;

/** The vehicles a product fits (AddShopingActivity › 适用车型): brand › series › model, preview, or all. */
public class SelectCarActivityTest extends ShopTestCase {

    private AddShopingActivity a;
    private SelectCarActivity sel;
    private ShopAddCarActivity car;

    @Before
    public void openThePicker() {
        a = launch(AddShopingActivity.class);
        tap(a.findViewById(R.id.chexing_tv));
        sel = follow(nextStarted(SelectCarActivity.class));
        // Before anything is chosen, the selection screen shows its empty placeholder; later tests
        // expect it hidden once a brand is chosen.
        assertEquals(View.VISIBLE, sel.findViewById(R.id.none_layout).getVisibility());
        tap(sel.findViewById(R.id.go_brand));
        car = follow(nextStarted(ShopAddCarActivity.class));
    }

    /** The cell (a view with this id) of a list, nested lists included, that shows this text. */
    private static View cell(RecyclerView list, String text, int id) {
        rows(list);
        View v = withText(list, text);
        while (v != null && v.getId() != id) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        return v;
    }

    @Test
    public void choosesAModelOfASeriesAndPreviewsIt() {
        RecyclerView brands = car.findViewById(R.id.public_rv);
        // The brand list fills some time after the picker opens, so the test waits for the cell
        // before clicking it; the series list is waited for the same way.
        waitUntil(() -> cell(brands, "大众", R.id.item_lay0) != null);
        click(cell(brands, "大众", R.id.item_lay0));
        RecyclerView series = car.findViewById(R.id.chexi_rv);
        waitUntil(() -> cell(series, "迈腾", R.id.item_lay0) != null);
        click(cell(series, "迈腾", R.id.item_lay0));
        RecyclerView models = car.findViewById(R.id.kuan_right_rv);
        click(cell(models, "2019款 330TSI 豪华型", R.id.item_lay0));
        // Once a model is ticked the confirm button is visible, and tapping it finishes the picker
        // and hands the choice back.
        assertEquals(View.VISIBLE, car.findViewById(R.id.right_btn).getVisibility());
        click(car.findViewById(R.id.right_btn));
        assertTrue(car.isFinishing());

        // The choice is already reflected before saving: the placeholder is hidden, the brand
        // appears in the top brand list, and the form field reads as selected.
        assertEquals(View.GONE, sel.findViewById(R.id.none_layout).getVisibility());
        assertNotNull(withText(sel.findViewById(R.id.top_brandlist), "大众"));
        assertEquals("已选择", text(a, R.id.chexing_tv));
        // Preview opens a separate screen that lists the chosen model, and saving then closes the
        // selection screen.
        tap(sel.findViewById(R.id.preview_btn));
        PreviewActivity p = follow(nextStarted(PreviewActivity.class));
        RecyclerView preview = p.findViewById(R.id.listview);
        rows(preview);
        assertNotNull(withText(preview, "2019款 330TSI 豪华型"));
        tap(sel.findViewById(R.id.save_btn));
        assertTrue(sel.isFinishing());
    }

    @Test
    public void choosesEveryVehicle() {
        RecyclerView brands = car.findViewById(R.id.public_rv);
        waitUntil(() -> cell(brands, "大众", R.id.item_lay0) != null);
        // With no brand chosen, the confirm button is labelled as all vehicles. Tapping it closes
        // both the picker and the selection screen and puts that same label in the form.
        assertEquals("全部车型", text(car, R.id.right_btn));
        click(car.findViewById(R.id.right_btn));
        assertTrue(car.isFinishing());
        assertTrue(sel.isFinishing());
        assertEquals("全部车型", text(a, R.id.chexing_tv));
    }

    @Test
    public void searchesABrandThenASeries() {
        RecyclerView brands = car.findViewById(R.id.public_rv);
        waitUntil(() -> cell(brands, "大众", R.id.item_lay0) != null);
        EditText search = car.findViewById(R.id.ed_sscx);
        // Filtering and then clearing the brand search must leave the full brand list in place,
        // since the next click finds the brand there.
        search.setText("大众");
        search.setText("");
        click(cell(brands, "大众", R.id.item_lay0));
        waitUntil(() -> cell(car.findViewById(R.id.chexi_rv), "帕萨特", R.id.item_lay0) != null);
        search.setText("帕萨特");
        // While a series search term is typed, matches appear in a separate search list rather
        // than the series list, so the click targets that list.
        click(cell(car.findViewById(R.id.chexi_search_rv), "帕萨特", R.id.item_lay0));
        click(cell(car.findViewById(R.id.kuan_right_rv), "2020款 330TSI 精英版", R.id.item_lay0));
        click(car.findViewById(R.id.right_btn));
        assertTrue(car.isFinishing());
        RecyclerView chosen = sel.findViewById(R.id.listview);
        rows(chosen);
        // The chosen list shows a label other than the series name that was typed.
        assertNotNull(withText(chosen, "上汽大众"));
    }

    /** Opens the brand picker again from the chosen brands, with those brands handed in. */
    private ShopAddCarActivity reopen() {
        // The selection screen's right button reopens the picker, which is handed the brands
        // already chosen.
        tap(sel.findViewById(R.id.right_btn));
        ShopAddCarActivity again = follow(nextStarted(ShopAddCarActivity.class));
        RecyclerView brands = again.findViewById(R.id.public_rv);
        waitUntil(() -> cell(brands, "大众", R.id.item_lay0) != null);
        click(cell(brands, "大众", R.id.item_lay0));
        waitUntil(() -> cell(again.findViewById(R.id.chexi_rv), "迈腾", R.id.item_lay0) != null);
        return again;
    }

    @Test
    public void aWholeBrandStaysChosenWhenReopened() {
        RecyclerView brands = car.findViewById(R.id.public_rv);
        waitUntil(() -> cell(brands, "大众", R.id.item_lay0) != null);
        click(cell(brands, "大众", R.id.item_lay0));
        waitUntil(() -> cell(car.findViewById(R.id.chexi_rv), "迈腾", R.id.item_lay0) != null);
        // Ticks the whole brand instead of a single model, which the selection screen marks with
        // its all-brand indicator.
        click(car.findViewById(R.id.is_seriesall));
        click(car.findViewById(R.id.right_btn));
        assertEquals(View.VISIBLE, sel.findViewById(R.id.all_brand).getVisibility());

        ShopAddCarActivity again = reopen();
        // The first back leaves the series level and the second finishes the picker; backing out
        // must not drop the brand chosen earlier.
        click(again.findViewById(R.id.rl_back));
        click(again.findViewById(R.id.rl_back));
        assertTrue(again.isFinishing());
        assertEquals(View.GONE, sel.findViewById(R.id.none_layout).getVisibility());
        assertNotNull(withText(sel.findViewById(R.id.top_brandlist), "大众"));
    }

    @Test
    public void aChosenModelIsTickedWhenReopened() {
        RecyclerView brands = car.findViewById(R.id.public_rv);
        waitUntil(() -> cell(brands, "大众", R.id.item_lay0) != null);
        click(cell(brands, "大众", R.id.item_lay0));
        waitUntil(() -> cell(car.findViewById(R.id.chexi_rv), "迈腾", R.id.item_lay0) != null);
        click(cell(car.findViewById(R.id.chexi_rv), "迈腾", R.id.item_lay0));
        click(cell(car.findViewById(R.id.kuan_right_rv), "2019款 330TSI 豪华型", R.id.item_lay0));
        click(car.findViewById(R.id.right_btn));

        ShopAddCarActivity again = reopen();
        click(cell(again.findViewById(R.id.chexi_rv), "迈腾", R.id.item_lay0));
        // The model confirmed in the first pass must come back ticked when the same series is
        // opened again.
        assertTrue(((android.widget.CheckBox) cell(again.findViewById(R.id.kuan_right_rv), "2019款 330TSI 豪华型", R.id.item_lay0)
                .findViewById(R.id.is_select)).isChecked());
    }
}
