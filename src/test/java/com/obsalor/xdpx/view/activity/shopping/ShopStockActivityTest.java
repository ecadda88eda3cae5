/*
 * Tests the stock list and the per-product stock editor against the stub server's goods store. The
 * list is filtered by shelf-state tabs and by a search term, then one product's stock editor is
 * opened from its row. Its plus and minus buttons are pressed, and the results are checked both on
 * screen and in the server's stored spec. Another test checks that stock cannot go below zero.
 */
package com.obsalor.xdpx.view.activity.shopping;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.obsalor.xdpx.R;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The stock list (My tab › stock entry) and adjusting one product's stock in ModifyKuActivity. */
public class ShopStockActivityTest extends ShopTestCase {

    @Test
    public void listsStockByShelfStateAndSearches() {
        ShopStockActivity a = launch(ShopStockActivity.class);
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // The first tab lists both products of the dealer that this list shows, in this order.
        waitUntil(() -> texts(list, R.id.item_name).equals(Arrays.asList("通风刹车盘", "布雷博前刹车片")));
        ((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(2).select();
        idle();
        // Tab index 2 narrows the list to the off-shelf product, whose status line says so.
        waitUntil(() -> texts(list, R.id.item_name).equals(Arrays.asList("通风刹车盘")));
        assertEquals("商品状态：已下架", texts(list, R.id.item_states).get(0));
        ((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(0).select();
        ((EditText) a.findViewById(R.id.ed_sscx)).setText("3C0698151D");
        click(a.findViewById(R.id.search_btn));
        waitUntil(() -> texts(list, R.id.item_name).equals(Arrays.asList("布雷博前刹车片")));

        click(withText(rowWith(list, "布雷博前刹车片"), "调整库存"));
        Intent modify = nextStarted(ModifyKuActivity.class);
        ModifyKuActivity m = follow(modify);
        assertEquals("商品名称：布雷博前刹车片", ((TextView) m.findViewById(R.id.shopping_name)).getText().toString());
        RecyclerView specs = m.findViewById(R.id.recycler_view);
        // The editor shows one row per spec of goods 8004, labelled by its attribute values.
        assertEquals(Arrays.asList("规格：陶瓷 - 布雷博", "规格：半金属 - 布雷博"), texts(specs, R.id.guige_tv));

        click(rows(specs).get(0).findViewById(R.id.add_btn));
        waitUntil(() -> "库存调整成功".equals(ShadowToast.getTextOfLatestToast()));
        // The new stock is read from the server's stored spec 8104, so the check covers the saved
        // value and not only the label.
        assertEquals(13, spec(8004, 8104).get("sku").getAsInt());
        assertEquals("库存：13", texts(specs, R.id.num_tv).get(0));
        click(rows(specs).get(1).findViewById(R.id.reduce_btn));
        // Both the stored value and the label are waited on, since the reduce request completes
        // asynchronously.
        waitUntil(() -> spec(8004, 8105).get("sku").getAsInt() == 4);
        waitUntil(() -> "库存：4".equals(texts(specs, R.id.num_tv).get(1)));
    }

    @Test
    public void stockBelowZeroIsRefused() {
        // Spec 8105 is set to zero stock in the server store before the list is launched, so one
        // press of minus would go negative.
        spec(8004, 8105).addProperty("sku", 0);
        ShopStockActivity a = launch(ShopStockActivity.class);
        RecyclerView list = a.findViewById(R.id.recycler_view);
        waitUntil(() -> rows(list).size() == 2);
        click(withText(rowWith(list, "布雷博前刹车片"), "调整库存"));
        ModifyKuActivity m = follow(nextStarted(ModifyKuActivity.class));
        RecyclerView specs = m.findViewById(R.id.recycler_view);
        click(rows(specs).get(1).findViewById(R.id.reduce_btn));
        waitUntil(() -> "库存不能小于0".equals(ShadowToast.getTextOfLatestToast()));
        // The refused change leaves the shown stock at 0.
        assertEquals("库存：0", texts(specs, R.id.num_tv).get(1));
    }
}
