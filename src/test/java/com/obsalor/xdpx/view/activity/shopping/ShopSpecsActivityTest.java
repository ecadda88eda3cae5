/*
 * Tests the specifications screen, which hosts two fragments: one for free-form custom spec rows
 * and one for the fixed specs that belong to the product's category. Setup opens the product form
 * and posts a sticky category event, so the screen opens with that category. Each test then finds
 * a fragment's view with page and types into row fields. Tests check what each fragment's submit
 * accepts or refuses, and how the price and stock inputs reshape typed text. Sticky events are
 * cleared after each test by the shared base class.
 */
package com.obsalor.xdpx.view.activity.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.mine.activity.AddShopingActivity;
import com.obsalor.xdpx.view.activity.shopping.bean.SearchPartBean;
import com.obsalor.xdpx.view.activity.shopping.fragment.SpecsFixedFragment;
import com.obsalor.xdpx.view.activity.shopping.fragment.SpecsTwoFragment;
import com.suke.widget.SwitchButton;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A product's specifications (AddShopingActivity › 商品规格): custom rows, and the category's fixed specs. */
public class ShopSpecsActivityTest extends ShopTestCase {

    private AddShopingActivity a;

    @Before
    public void formWithACategory() {
        a = launch(AddShopingActivity.class);
        // Stands in as the category picked on the form: parent 2 for the brake system, child 201
        // for the front pads.
        SearchPartBean brakes = new SearchPartBean();
        brakes.setParentId(2);
        brakes.setParentname("制动系统");
        brakes.setId(201);
        brakes.setName("前刹车片");
        EventBus.getDefault().postSticky(brakes);
        // Lets the sticky event reach the form before the specs screen is opened.
        idle();
    }

    private ShopSpecsActivity open() {
        tap(a.findViewById(R.id.guige_tv));
        return follow(nextStarted(ShopSpecsActivity.class));
    }

    /**
     * Returns the view of the first hosted fragment of the given class, and fails the test if the
     * screen hosts none.
     */
    private static View page(ShopSpecsActivity s, Class<? extends Fragment> cls) {
        for (Fragment f : s.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static void type(View row, int id, String text) {
        ((EditText) row.findViewById(id)).setText(text);
    }

    @Test
    public void setsCustomSpecs() {
        ShopSpecsActivity s = open();
        // The screen is opened with type 1, and with the category's parent id 2 as classifyid
        // rather than the child id 201.
        assertEquals(1, s.getIntent().getIntExtra("type", 0));
        assertEquals(2, s.getIntent().getIntExtra("classifyid", 0));
        View two = page(s, SpecsTwoFragment.class);
        tap(two.findViewById(R.id.add_more_layout));
        View row = rows(two.findViewById(R.id.list_view)).get(0);
        type(row, R.id.name_txt, "陶瓷前片");
        type(row, R.id.price_txt, "320");
        type(row, R.id.sku_txt, "15");
        tap(two.findViewById(R.id.submit_btn));
        assertTrue(s.isFinishing());
        assertEquals("已选择", text(a, R.id.guige_tv));
    }

    @Test
    public void aCustomSpecNeedsANameAndAPrice() {
        ShopSpecsActivity s = open();
        View two = page(s, SpecsTwoFragment.class);
        // Submit checks in order: at least one row, then a name, then a price above 0. Each step
        // adds just enough input to reach the next toast.
        tap(two.findViewById(R.id.submit_btn));
        assertEquals("至少增加一个规格才能保存", ShadowToast.getTextOfLatestToast());
        tap(two.findViewById(R.id.add_more_layout));
        tap(two.findViewById(R.id.submit_btn));
        assertEquals("规格名称不能为空", ShadowToast.getTextOfLatestToast());
        type(rows(two.findViewById(R.id.list_view)).get(0), R.id.name_txt, "陶瓷前片");
        tap(two.findViewById(R.id.submit_btn));
        assertEquals("规格价格不能为0", ShadowToast.getTextOfLatestToast());
        assertTrue(!s.isFinishing());
    }

    @Test
    public void aCustomSpecsPricesTypedWithThreeDecimalsKeepTwo() {
        View two = page(open(), SpecsTwoFragment.class);
        tap(two.findViewById(R.id.add_more_layout));
        View row = rows(two.findViewById(R.id.list_view)).get(0);
        // Extra decimals are cut, not rounded: 12.345 keeps 12.34 rather than 12.35, and 15.678
        // keeps 15.67.
        type(row, R.id.price_txt, "12.345");
        type(row, R.id.old_price_txt, "15.678");
        assertEquals("12.34", ((EditText) row.findViewById(R.id.price_txt)).getText().toString());
        assertEquals("15.67", ((EditText) row.findViewById(R.id.old_price_txt)).getText().toString());
    }

    @Test
    public void aCustomSpecsStockBeyondIntRangeLosesItsLastDigit() {
        View two = page(open(), SpecsTwoFragment.class);
        tap(two.findViewById(R.id.add_more_layout));
        View row = rows(two.findViewById(R.id.list_view)).get(0);
        // 3000000000 is larger than the int maximum 2147483647, and the field is expected to hold
        // only its first nine digits, 300000000.
        type(row, R.id.sku_txt, "3000000000");
        assertEquals("300000000", ((EditText) row.findViewById(R.id.sku_txt)).getText().toString());
    }

    @Test
    public void theRowLeftAfterADeleteShowsItsOwnSpec() {
        ShopSpecsActivity s = open();
        View two = page(s, SpecsTwoFragment.class);
        RecyclerView list = two.findViewById(R.id.list_view);
        tap(two.findViewById(R.id.add_more_layout));
        View first = rows(list).get(0);
        type(first, R.id.price_txt, "320");
        ((SwitchButton) first.findViewById(R.id.switchbutton)).toggle(false);
        tap(two.findViewById(R.id.add_more_layout));
        // Deletes the first row through the confirm popup. The row that remains must show its own
        // empty price and its switch unchanged, not the deleted row's values.
        click(rows(list).get(0).findViewById(R.id.delete_img));
        click(popup().getContentView().findViewById(R.id.ll_delete));
        View left = rows(list).get(0);
        assertEquals("", ((EditText) left.findViewById(R.id.price_txt)).getText().toString());
        assertFalse(((SwitchButton) left.findViewById(R.id.switchbutton)).isChecked());
    }

    @Test
    public void setsTheCategorysFixedSpecs() {
        ShopSpecsActivity s = open();
        View fixed = page(s, SpecsFixedFragment.class);
        RecyclerView names = fixed.findViewById(R.id.list_view1);
        // The category's fixed spec names load asynchronously; two are expected before a row is
        // added.
        waitUntil(() -> texts(names, R.id.name_item).size() == 2);
        tap(fixed.findViewById(R.id.add_more_layout));
        RecyclerView rowsList = fixed.findViewById(R.id.list_view2);
        View row = rows(rowsList).get(0);
        tap(fixed.findViewById(R.id.submit_btn));
        // A fixed-spec row is checked for a price first and only then for unchosen attributes, as
        // the two toasts show.
        assertEquals("规格价格不能为0", ShadowToast.getTextOfLatestToast());
        type(row, R.id.price_txt, "360");
        type(row, R.id.sku_txt, "12");
        tap(fixed.findViewById(R.id.submit_btn));
        assertEquals("您有规格属性未选择", ShadowToast.getTextOfLatestToast());
        RecyclerView attrs = row.findViewById(R.id.list_view);
        // Tapping an attribute's value opens a popup list of choices, and picking one fills that
        // attribute.
        click(rows(attrs).get(0).findViewById(R.id.value_item));
        RecyclerView values = popup().getContentView().findViewById(R.id.windowlist);
        click(rowWith(values, "陶瓷").findViewById(R.id.item_lay0));
        // The row is looked up again after the choice rather than reusing the earlier reference to
        // its attribute list.
        RecyclerView attrsNow = rows(rowsList).get(0).findViewById(R.id.list_view);
        assertEquals("陶瓷", ((android.widget.TextView) rows(attrsNow).get(0).findViewById(R.id.value_item)).getText().toString());
        tap(fixed.findViewById(R.id.submit_btn));
        assertTrue(s.isFinishing());
        assertEquals("已选择", text(a, R.id.guige_tv));
    }

    @Test
    public void aLonePointTypedAsAFixedSpecsPriceIsDropped() {
        ShopSpecsActivity s = open();
        View fixed = page(s, SpecsFixedFragment.class);
        RecyclerView names = fixed.findViewById(R.id.list_view1);
        waitUntil(() -> texts(names, R.id.name_item).size() == 2);
        tap(fixed.findViewById(R.id.add_more_layout));
        EditText price = rows(fixed.findViewById(R.id.list_view2)).get(0).findViewById(R.id.price_txt);
        // A decimal point typed alone is removed, so the price stays empty and submit still
        // reports it as 0.
        price.getText().append(".");
        assertEquals("", price.getText().toString());
        tap(fixed.findViewById(R.id.submit_btn));
        assertEquals("规格价格不能为0", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFixedSpecsPricesTypedWithThreeDecimalsKeepTwo() {
        View fixed = page(open(), SpecsFixedFragment.class);
        RecyclerView names = fixed.findViewById(R.id.list_view1);
        waitUntil(() -> texts(names, R.id.name_item).size() == 2);
        tap(fixed.findViewById(R.id.add_more_layout));
        View row = rows(fixed.findViewById(R.id.list_view2)).get(0);
        type(row, R.id.price_txt, "12.345");
        type(row, R.id.old_price_txt, "15.678");
        assertEquals("12.34", ((EditText) row.findViewById(R.id.price_txt)).getText().toString());
        assertEquals("15.67", ((EditText) row.findViewById(R.id.old_price_txt)).getText().toString());
    }

    @Test
    public void aFixedSpecsStockBeyondIntRangeLosesItsLastDigit() {
        View fixed = page(open(), SpecsFixedFragment.class);
        RecyclerView names = fixed.findViewById(R.id.list_view1);
        waitUntil(() -> texts(names, R.id.name_item).size() == 2);
        tap(fixed.findViewById(R.id.add_more_layout));
        View row = rows(fixed.findViewById(R.id.list_view2)).get(0);
        type(row, R.id.sku_txt, "3000000000");
        assertEquals("300000000", ((EditText) row.findViewById(R.id.sku_txt)).getText().toString());
    }

    @Test
    public void aRowAddedToAProductsFixedSpecsHasEachSpecOnce() {
        // Opens the form for existing goods 8004, which is on the shelf per the base class seed,
        // and waits for its name to load before opening specs.
        a = launch(AddShopingActivity.class, new Intent(app(), AddShopingActivity.class).putExtra("goodsId", 8004));
        waitUntil(() -> "布雷博前刹车片".equals(text(a, R.id.name_tv)));
        ShopSpecsActivity s = open();
        View fixed = page(s, SpecsFixedFragment.class);
        RecyclerView rowsList = fixed.findViewById(R.id.list_view2);
        // The product already has two fixed-spec rows, so the added row is at index 2.
        waitUntil(() -> rows(rowsList).size() == 2);
        tap(fixed.findViewById(R.id.add_more_layout));
        RecyclerView added = rows(rowsList).get(2).findViewById(R.id.list_view);
        // The new row lists each of the category's two fixed spec names exactly once, in this
        // order.
        assertEquals(Arrays.asList("材质", "品牌"), texts(added, R.id.name_item));
    }
}
