/*
 * Opens the category picker from the product form, searches it by keyword, and checks that the
 * chosen sub-category is written back to the form.
 */
package com.obsalor.xdpx.view.activity.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.mine.activity.AddShopingActivity;

import java.util.Arrays;

import org.junit.Test;

/** Picking the product category (AddShopingActivity › 商品分类) by searching. */
public class SelectPartActivityTest extends ShopTestCase {

    @Test
    public void findsACategoryByName() {
        AddShopingActivity a = launch(AddShopingActivity.class);
        tap(a.findViewById(R.id.fenlei_tv));
        Intent open = nextStarted(SelectPartActivity.class);
        // The picker is opened at the top level, with classifyid 0 passed in.
        assertEquals(0, open.getIntExtra("classifyid", -1));
        SelectPartActivity p = follow(open);
        // Waits for the four top-level categories to load before typing, so the search runs
        // against loaded data.
        waitUntil(() -> rows(p.findViewById(R.id.contact_list_view)).size() == 4);
        ((EditText) p.findViewById(R.id.et_keyword)).setText("刹车");
        assertEquals(View.VISIBLE, p.findViewById(R.id.search_layout).getVisibility());
        RecyclerView found = p.findViewById(R.id.search_list_view);
        assertEquals(Arrays.asList("制动系统 >> 前刹车片", "制动系统 >> 后刹车片", "制动系统 >> 刹车盘"), texts(found, R.id.name_item));
        click(rowWith(found, "制动系统 >> 后刹车片").findViewById(R.id.item_view));
        assertTrue(p.isFinishing());
        assertEquals("制动系统-后刹车片", text(a, R.id.fenlei_tv));
    }
}
