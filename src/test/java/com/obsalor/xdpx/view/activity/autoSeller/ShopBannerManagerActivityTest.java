/*
 * Tests the banner manager for shop 501 while logged in as its owner. The two paths are pinning a
 * banner to the top, which only reaches the server on save, and a save that is refused once every
 * image is deleted. The @Before step waits for the two stored banners and then gives the
 * RecyclerView a fixed size, because it has no child rows to click until it is measured and laid
 * out. banner(i) reads image addresses straight from the dealer record in the stub server's store,
 * so the checks compare server state, not the screen.
 */
package com.obsalor.xdpx.view.activity.autoSeller;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The owner's banner images, opened as the own shop page's "more" menu opens it. */
public class ShopBannerManagerActivityTest extends DealerTestCase {

    private ShopBannerManagerActivity banners;
    private RecyclerView list;

    @Before
    public void open() {
        loginAs("13800000001");
        banners = launch(ShopBannerManagerActivity.class);
        list = banners.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // Measuring at 1080×4000 makes the list tall enough that both rows become children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    private static String banner(int i) {
        return StubServer.store().find("dealers", "autoSellerId", 501).getAsJsonArray("bannerList")
                .get(i).getAsJsonObject().get("image").getAsString();
    }

    @Test
    public void setTopReordersTheBannersOnSave() {
        String second = banner(1);
        // Pinning the second row changes the order only on screen, and it makes the save button
        // appear.
        click(list.getChildAt(1).findViewById(R.id.set_top));
        assertEquals(View.VISIBLE, banners.findViewById(R.id.tv_right).getVisibility());
        click(banners.findViewById(R.id.tv_right));
        waitUntil(banners::isFinishing);
        // After the save finishes, the banner that was second is stored first.
        assertEquals(second, banner(0));
    }

    @Test
    public void savingWithNoImageLeftIsRefused() {
        click(list.getChildAt(0).findViewById(R.id.delete));
        // After the first delete the list is laid out again, so that getChildAt(0) gives the row
        // that remains and not the removed view.
        list.layout(0, 0, 1080, 4000);
        click(list.getChildAt(0).findViewById(R.id.delete));
        click(banners.findViewById(R.id.tv_right));
        assertEquals("请选择照片", ShadowToast.getTextOfLatestToast());
        // The refused save sends nothing, so the server still holds both banners.
        assertEquals(2, StubServer.store().find("dealers", "autoSellerId", 501).getAsJsonArray("bannerList").size());
    }
}
