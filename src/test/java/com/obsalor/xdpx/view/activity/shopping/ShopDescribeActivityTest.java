/*
 * Covers the screen that lists a product's description entries, together with the editor that adds
 * or changes one. Entries are added with a photo and text, then edited and deleted. The tests
 * check that the list, its empty placeholder and the form's description field follow each step,
 * and that the editor refuses an entry that has no photo.
 */
package com.obsalor.xdpx.view.activity.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.mine.activity.AddShopingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A product's description entries (AddShopingActivity › 商品描述): add one with a photo, edit, delete. */
public class ShopDescribeActivityTest extends ShopTestCase {

    @Test
    public void addsEditsAndDeletesEntries() {
        AddShopingActivity a = launch(AddShopingActivity.class);
        tap(a.findViewById(R.id.describe_tv));
        ShopDescribeActivity s = follow(nextStarted(ShopDescribeActivity.class));
        // A new description starts empty, so the placeholder is shown.
        assertEquals(View.VISIBLE, s.findViewById(R.id.none_layout).getVisibility());

        tap(s.findViewById(R.id.add_btn));
        AddDescribeActivity d = follow(nextStarted(AddDescribeActivity.class));
        tap(d.findViewById(R.id.add_img));
        // An entry needs a picture, so one is supplied through the photo flow before the text is
        // typed.
        takePhoto(d);
        ((EditText) d.findViewById(R.id.descr_ed)).setText("原厂包装，正品保障");
        // Submit is tapped again on each poll until the editor closes, so the test does not depend
        // on which tap is first accepted.
        waitUntil(() -> {
            tap(d.findViewById(R.id.submit_btn));
            return d.isFinishing();
        });
        RecyclerView list = s.findViewById(R.id.list_view);
        assertEquals("原厂包装，正品保障", texts(list, R.id.item_tv1).get(0));
        assertEquals(View.GONE, s.findViewById(R.id.none_layout).getVisibility());

        // Tapping an existing row reopens the editor with that entry's text, and submitting
        // replaces the entry in place at row 0.
        tap(rows(list).get(0).findViewById(R.id.item_lay0));
        AddDescribeActivity edit = follow(nextStarted(AddDescribeActivity.class));
        assertEquals("原厂包装，正品保障", text(edit, R.id.descr_ed));
        ((EditText) edit.findViewById(R.id.descr_ed)).setText("原厂包装");
        tap(edit.findViewById(R.id.submit_btn));
        assertEquals("原厂包装", texts(list, R.id.item_tv1).get(0));

        tap(s.findViewById(R.id.submit_btn));
        assertTrue(s.isFinishing());
        // Confirming the list closes it and marks the form's description field as edited.
        assertEquals("已编辑", text(a, R.id.describe_tv));

        tap(a.findViewById(R.id.describe_tv));
        ShopDescribeActivity again = follow(nextStarted(ShopDescribeActivity.class));
        RecyclerView list2 = again.findViewById(R.id.list_view);
        tap(rows(list2).get(0).findViewById(R.id.item_lay0));
        AddDescribeActivity del = follow(nextStarted(AddDescribeActivity.class));
        // When an existing entry is opened again, its editor shows the delete control; deleting
        // empties the list and brings the placeholder back.
        assertEquals(View.VISIBLE, del.findViewById(R.id.delete).getVisibility());
        tap(del.findViewById(R.id.delete));
        assertTrue(rows(list2).isEmpty());
        assertEquals(View.VISIBLE, again.findViewById(R.id.none_layout).getVisibility());
    }

    @Test
    public void anEntryNeedsAPhoto() {
        // Launched on its own, without the form, because only the editor's photo check is under
        // test.
        ShopDescribeActivity s = launch(ShopDescribeActivity.class);
        tap(s.findViewById(R.id.add_btn));
        AddDescribeActivity d = follow(nextStarted(AddDescribeActivity.class));
        ((EditText) d.findViewById(R.id.descr_ed)).setText("只有文字");
        tap(d.findViewById(R.id.submit_btn));
        // With text but no picture, submit shows the "select a picture first" toast and leaves the
        // editor open.
        assertEquals("请先选择图片", ShadowToast.getTextOfLatestToast());
        assertTrue(!d.isFinishing());
    }
}
