/*
 * Robolectric tests drive the warehouse screen through its tab strip, its search box, the buttons
 * on each row, each row's more-popup and the batch edit bar. They check both the rows shown and
 * the status each goods record ends with on the server, read back by goods id through status and
 * goods. open() runs before every test: it launches the screen and waits for the first tab's eight
 * rows, so every later tab, search or click acts on a loaded list. Row actions are found by the
 * row's name plus the button's text, so each test names the goods it acts on.
 */
package com.obsalor.xdpx.view.activity.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.mine.activity.AddShopingActivity;
import com.obsalor.xdpx.view.activity.shopping.bean.ShopDetailBean;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** My products by listing state (My tab › 库存查询): search, edit, stock, and the single and batch actions. */
public class WarehouseActivityTest extends ShopTestCase {

    /**
     * Set afresh by open() before every test; JUnit builds a new test instance per method, so
     * nothing carries over between tests.
     */
    private WarehouseActivity a;
    private RecyclerView list;

    @Before
    public void open() {
        a = launch(WarehouseActivity.class);
        list = a.findViewById(R.id.recycler_view);
        answered();
        // Eight rows on the first tab is the loaded state every test starts from; the narrower
        // tabs and the search below show subsets of these names.
        waitUntil(() -> rows(list).size() == 8);
    }

    /** A tab, once all its loads are answered (an earlier answer must not be taken for the last). */
    private void tab(int i) {
        ((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(i).select();
        // The looper is run before answered() is checked, so the work started by selecting the tab
        // has begun and answered() waits for it.
        idle();
        answered();
    }

    private void showOnly(String... names) {
        // The names are compared as a whole list in display order, so an extra row, a missing row
        // or a different order keeps the wait going.
        waitUntil(() -> texts(list, R.id.item_name).equals(Arrays.asList(names)));
    }

    @Test
    public void listsMyGoodsByStateAndSearches() {
        assertFalse(texts(list, R.id.item_name).contains("拆车发电机"));
        tab(6);
        showOnly("布雷博前刹车片");
        assertEquals("商品状态：已上架", texts(list, R.id.item_states).get(0));
        assertEquals("￥280.00", texts(list, R.id.item_price).get(0));
        // Going back to the first tab and waiting for all eight rows again makes the search run
        // against the full list, not the single row left from tab 6.
        tab(0);
        waitUntil(() -> rows(list).size() == 8);
        ((EditText) a.findViewById(R.id.ed_sscx)).setText("刹车");
        click(a.findViewById(R.id.search_btn));
        // The expected hits are exactly the three names that contain the searched text, in list
        // order.
        showOnly("后刹车片", "通风刹车盘", "布雷博前刹车片");
    }

    @Test
    public void editOpensTheFormAndStockOpensTheStockScreen() {
        click(rowWith(list, "博世机油滤清器").findViewById(R.id.item_more));
        click(popup().getContentView().findViewById(R.id.edit_layout));
        // The form gets only the goods id as an int extra; because 0 is the default when the extra
        // is absent, a missing extra fails the check.
        assertEquals(8001, nextStarted(AddShopingActivity.class).getIntExtra("goodsId", 0));

        click(rowWith(list, "布雷博前刹车片").findViewById(R.id.item_more));
        // The stock entry has to be visible in this row's popup before it is tapped.
        assertEquals(View.VISIBLE, popup().getContentView().findViewById(R.id.kucun_layout).getVisibility());
        click(popup().getContentView().findViewById(R.id.kucun_layout));
        Intent stock = nextStarted(ModifyKuActivity.class);
        assertEquals("布雷博前刹车片", ((ShopDetailBean) stock.getSerializableExtra("shopbean")).getName());
    }

    @Test
    public void submitsListsUnlistsRecoversAndDeletesOneByOne() {
        click(withText(rowWith(list, "马勒空气滤清器"), "提交审核"));
        // Both the server status and the toast are waited for, and the row label is then checked
        // separately, because the label can change after the toast appears.
        waitUntil(() -> "AWAIT".equals(status(8002)) && "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> "商品状态：审核中".equals(((android.widget.TextView) rowWith(list, "马勒空气滤清器").findViewById(R.id.item_states)).getText().toString()));

        click(withText(rowWith(list, "通风刹车盘"), "商品上架"));
        waitUntil(() -> goods(8005).get("putaway").getAsBoolean());
        // withText returns null until the row shows that button text, so each button is looked up
        // again only after a wait has found it.
        waitUntil(() -> withText(rowWith(list, "布雷博前刹车片"), "商品下架") != null);
        click(withText(rowWith(list, "布雷博前刹车片"), "商品下架"));
        waitUntil(() -> !goods(8004).get("putaway").getAsBoolean());
        waitUntil(() -> withText(rowWith(list, "左前大灯总成"), "恢复商品") != null);
        click(withText(rowWith(list, "左前大灯总成"), "恢复商品"));
        waitUntil(() -> "SUBMIT".equals(status(8008)));

        // The list is waited back to all eight rows before the delete, so the popup opens on the
        // list as it stands after the earlier actions.
        waitUntil(() -> rows(list).size() == 8);
        click(rowWith(list, "博世机油滤清器").findViewById(R.id.item_more));
        click(popup().getContentView().findViewById(R.id.delete_layout));
        waitUntil(() -> "DELETE".equals(status(8001)));
    }

    @Test
    public void submitsAndRecoversInBatches() {
        tab(2);
        showOnly("马勒空气滤清器");
        click(a.findViewById(R.id.edit_btn));
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_layout).getVisibility());
        // In edit mode, tapping a row's item layout selects the row, and the counter then reads 1.
        click(rowWith(list, "马勒空气滤清器").findViewById(R.id.item_layout));
        assertEquals("1", ((android.widget.TextView) a.findViewById(R.id.num_txt)).getText().toString());
        click(a.findViewById(R.id.left_btn));
        waitUntil(() -> "AWAIT".equals(status(8002)));
        // Once the goods moves to AWAIT it no longer belongs to tab 2, so the list there empties.
        waitUntil(() -> rows(list).isEmpty());

        tab(9);
        showOnly("左前大灯总成");
        click(a.findViewById(R.id.edit_btn));
        assertEquals("批量恢复", ((android.widget.TextView) a.findViewById(R.id.buttom_btn)).getText().toString());
        // Select-all followed by the bottom button recovers every row; the SUBMIT status matches
        // what the single recover produced in the one-by-one test.
        click(a.findViewById(R.id.all_checkbox));
        click(a.findViewById(R.id.buttom_btn));
        waitUntil(() -> "SUBMIT".equals(status(8008)));
        answered();
        // After the loads started by the recovery are answered, the bottom bar is gone.
        assertEquals(View.GONE, a.findViewById(R.id.buttom_layout).getVisibility());
    }

    @Test
    public void theSubmitTabKeepsNoBatchButtonOfAnotherTab() {
        tab(9);
        showOnly("左前大灯总成");
        click(a.findViewById(R.id.edit_btn));
        tab(2);
        showOnly("马勒空气滤清器");
        click(a.findViewById(R.id.edit_btn));
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_layout).getVisibility());
        // Edit mode was first entered on tab 9, whose bottom button does the recovery; after edit
        // mode is entered again on tab 2, that button must stay hidden while tab 2's own bar
        // shows.
        assertEquals(View.GONE, a.findViewById(R.id.buttom_btn).getVisibility());
    }

    @Test
    public void aBatchWithNothingChosenIsRefused() {
        tab(5);
        showOnly("后刹车片");
        click(a.findViewById(R.id.edit_btn));
        click(a.findViewById(R.id.buttom_btn));
        waitUntil(() -> "请先选择商品".equals(ShadowToast.getTextOfLatestToast()));
        // With no row chosen, the batch action only shows a prompt, and goods 8006 keeps its
        // FAILURE status.
        assertEquals("FAILURE", status(8006));
    }

    @Test
    public void anEmptyListCannotBeEdited() {
        tab(5);
        showOnly("后刹车片");
        ((EditText) a.findViewById(R.id.ed_sscx)).setText("雨刮");
        click(a.findViewById(R.id.search_btn));
        waitUntil(() -> rows(list).isEmpty());
        click(a.findViewById(R.id.edit_btn));
        assertEquals("当前没有数据可编辑", ShadowToast.getTextOfLatestToast());
        // The search on tab 5 leaves no rows, so edit is refused with a toast; the bottom bar may
        // be GONE or INVISIBLE, and either passes.
        assertTrue(a.findViewById(R.id.buttom_layout).getVisibility() != View.VISIBLE);
    }
}
