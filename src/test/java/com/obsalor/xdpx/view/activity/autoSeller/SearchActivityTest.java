/*
 * Tests dealer search. Before each test, open logs in, saves a province and launches the search
 * screen; searchFor types a keyword and fires the keyboard's search action. Results are read from
 * the list with the base class's dealers and row helpers.
 */
package com.obsalor.xdpx.view.activity.autoSeller;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.SPUtils;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Dealer search, opened as the home and dealer tabs open it (no extras). */
public class SearchActivityTest extends DealerTestCase {

    private SearchActivity search;

    @Before
    public void open() {
        loginAs("13800000002");
        // The saved province decides which dealers are listed first.
        SPUtils.put("autoprovince", "江苏省");
        search = launch(SearchActivity.class);
    }

    private void searchFor(String keyword) {
        EditText box = search.findViewById(R.id.et_keyword);
        box.setText(keyword);
        // The search runs from the editor action, so the test sends that action directly instead
        // of clicking a button.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    private RecyclerView results() {
        return search.findViewById(R.id.rv_search_result);
    }

    @Test
    public void keywordFindsDealersAndOpensOne() {
        searchFor("丰田");
        waitUntil(() -> !dealers(results()).isEmpty());
        // the dealers of the current province first
        assertEquals(Arrays.asList("南京金陵汽配城", "西湖拆车件回收"), dealers(results()));
        tap(row(results(), "西湖拆车件回收"));
        assertEquals(502, nextStarted(ShopDetailsActivity.class).getIntExtra("shopId", 0));
    }

    @Test
    public void nothingFoundShowsTheEmptyPage() {
        searchFor("拖拉机");
        waitUntil(() -> search.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        // When nothing is found the list is hidden, not merely emptied.
        assertEquals(View.GONE, results().getVisibility());
    }

    @Test
    public void emptyKeywordIsRefused() {
        searchFor("  ");
        // A keyword of only spaces counts as empty and is refused with this toast.
        assertEquals("请输入店铺名称或经营范围", ShadowToast.getTextOfLatestToast());
    }
}
