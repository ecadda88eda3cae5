/*
 * Robolectric tests for the after-sale list screens, run against the StubServer data that
 * OrderTestCase sets up. Each test logs in as the seller or the buyer, launches RefundListActiity
 * with the count extras, takes the RecyclerView or TabLayout from the fragment for that side, and
 * checks the rows, the tab colour or the intent a click starts. The search tests go from the
 * list's iv_right button into RefundSearchActivity and type keywords there. The last two tests
 * reach AftersaleActivity from an order detail through ll_serviceRecord. Started screens are read
 * back through nextStarted and, where the test goes on inside them, brought up with follow.
 */
package com.obsalor.xdpx.view.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.message.MP2PMessageActivity;
import com.obsalor.xdpx.view.activity.order.fragment.RefundBuyerListFragment;
import com.obsalor.xdpx.view.activity.order.fragment.RefundListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The after-sale lists: My tab › 售后 (RefundListActiity, its two sides, RefundSearchActivity) and
 * an order's after-sale records (AftersaleActivity).
 */
public class AfterSaleListsTest extends OrderTestCase {

    /** As MineFragment opens it, with the counts it last loaded. */
    private RefundListActiity openAfterSales() {
        // Builds the same extras MineFragment sends: a seller count of 4 and a buyer count of 0.
        Intent intent = new Intent(caller(), RefundListActiity.class);
        intent.putExtra("sellerrefundnum", 4);
        // The buyer tests still find rows with this count at 0, so the rows come from the server
        // and not from these numbers.
        intent.putExtra("buyerrefundnum", 0);
        return launch(RefundListActiity.class, intent);
    }

    @Test
    public void sellerSeesTheAfterSalesOfHisSalesAndOpensOne() {
        login(SELLER);
        RefundListActiity a = openAfterSales();
        // When the seller is logged in, his side is RefundListFragment; the buyer tests read
        // RefundBuyerListFragment in the same activity instead.
        RecyclerView list = fragment(a, RefundListFragment.class).getView().findViewById(R.id.recycler_view);
        View row = waitRow(list, "水泵");
        // The row's own text is passed as the failure message, so a miss shows what the row did
        // hold.
        assertTrue(text(row), text(row).contains("李四"));
        click(row);
        Intent open = nextStarted(RefundOrderActivity.class);
        // The refund screen gets the after-sale id 6001 as a string under tradeNo, and the order
        // number separately under ordernum.
        assertEquals("6001", open.getStringExtra("tradeNo"));
        assertEquals("T202001060006", open.getStringExtra("ordernum"));
    }

    @Test
    public void sellerStillSeesHisSideAfterTheScreenIsRecreated() {
        login(SELLER);
        // The intent is built here and not through launch() because the test needs the
        // ActivityController to call recreate; the buyer count extra is left out.
        Intent intent = new Intent(caller(), RefundListActiity.class);
        intent.putExtra("sellerrefundnum", 4);
        ActivityController<RefundListActiity> c = Robolectric.buildActivity(RefundListActiity.class, intent).setup();
        // Destroys and rebuilds the activity as a configuration change does, so the seller
        // fragment must come back and load its rows again.
        c.recreate();
        idle();
        // c.get() returns the rebuilt instance, not the one that existed before recreate.
        RecyclerView list = fragment(c.get(), RefundListFragment.class).getView().findViewById(R.id.recycler_view);
        assertTrue(text(waitRow(list, "水泵")).contains("李四"));
    }

    @Test
    public void theBuyerSideListsWhatTheUserApplied() {
        login(BUYER);
        RefundListActiity a = openAfterSales();
        RecyclerView list = fragment(a, RefundBuyerListFragment.class).getView().findViewById(R.id.recycler_view);
        click(waitRow(list, "减震器"));
        assertEquals("6004", nextStarted(RefundOrderActivity.class).getStringExtra("tradeNo"));
    }

    @Test
    public void theSellerSideOpensWithItsFirstTabHighlighted() {
        login(SELLER);
        RefundListActiity a = openAfterSales();
        TabLayout tabs = fragment(a, RefundListFragment.class).getView().findViewById(R.id.tab_layout);
        TextView title = tabs.getTabAt(0).getCustomView().findViewById(R.id.title_txt);
        // The first tab's title drawn in orange_code is what the test takes as the highlighted
        // tab.
        assertEquals(a.getResources().getColor(R.color.orange_code), title.getCurrentTextColor());
    }

    @Test
    public void theBuyerSideOpensWithItsFirstTabHighlighted() {
        login(BUYER);
        RefundListActiity a = openAfterSales();
        TabLayout tabs = fragment(a, RefundBuyerListFragment.class).getView().findViewById(R.id.tab_layout);
        TextView title = tabs.getTabAt(0).getCustomView().findViewById(R.id.title_txt);
        assertEquals(a.getResources().getColor(R.color.orange_code), title.getCurrentTextColor());
    }

    @Test
    public void searchFindsAnAfterSaleByPartName() {
        login(SELLER);
        RefundListActiity a = openAfterSales();
        // Waits for the seller list to load first, so the search opens from a filled screen.
        waitRow(fragment(a, RefundListFragment.class).getView().findViewById(R.id.recycler_view), "水泵");
        click(a.findViewById(R.id.iv_right));
        Intent searchIntent = nextStarted(RefundSearchActivity.class);
        // Defaults to false, so the assertion passes only if the list puts isSeller=true in the
        // intent for a logged-in seller.
        assertTrue(searchIntent.getBooleanExtra("isSeller", false));
        RefundSearchActivity search = follow(searchIntent);
        ((EditText) search.findViewById(R.id.et_keyword)).setText("启动机");
        RecyclerView results = search.findViewById(R.id.recycler_view);
        click(waitRow(results, "启动机"));
        // The results must hold only the matching after-sale; the 水泵 row from the list must not
        // appear in them.
        assertFalse(text(results).contains("水泵"));
        assertEquals("6003", nextStarted(RefundOrderActivity.class).getStringExtra("tradeNo"));
    }

    @Test
    public void typingOnShowsEachFoundAfterSaleOnce() {
        login(SELLER);
        RefundListActiity a = openAfterSales();
        waitRow(fragment(a, RefundListFragment.class).getView().findViewById(R.id.recycler_view), "水泵");
        click(a.findViewById(R.id.iv_right));
        RefundSearchActivity search = follow(nextStarted(RefundSearchActivity.class));
        EditText keyword = search.findViewById(R.id.et_keyword);
        // Two edits in a row can start overlapping searches; the test checks that they do not add
        // the same result twice.
        keyword.setText("启");
        keyword.setText("启动");
        RecyclerView results = search.findViewById(R.id.recycler_view);
        waitRow(results, "启动机");
        settle();
        // The limit of -1 keeps trailing empty pieces, so pieces minus one equals the number of
        // matches: "x启动机" splits into ["x", ""], which gives 1.
        assertEquals(1, text(results).split("启动机", -1).length - 1);
    }

    // ---- an order's records

    private AftersaleActivity records(String tradeNo) {
        // Opens the order detail and taps its service-record row to reach the order's after-sale
        // records.
        OrderDetailActivity order = openOrder(tradeNo);
        click(order.findViewById(R.id.ll_serviceRecord));
        return follow(nextStarted(AftersaleActivity.class));
    }

    @Test
    public void theOrdersRecordsOpenTheAfterSale() {
        login(SELLER);
        AftersaleActivity a = records("T202001060006");
        View row = waitRow(a.findViewById(R.id.rv_search_result), "水泵");
        assertTrue(text(row).contains("卖家正在受理中，请耐心等待"));
        // The tap goes to item_layout inside the row, not to the row view itself.
        click(child(row, R.id.item_layout));
        Intent open = nextStarted(RefundOrderActivity.class);
        assertEquals("6001", open.getStringExtra("tradeNo"));
        // The records screen finishes itself once it has opened the after-sale.
        assertTrue(a.isFinishing());
    }

    @Test
    public void theSellerMessagesTheBuyerFromTheRecords() {
        login(SELLER);
        AftersaleActivity a = records("T202001060006");
        waitRow(a.findViewById(R.id.rv_search_result), "水泵");
        click(a.findViewById(R.id.message_seller));
        // Even with the seller logged in, the message_seller button must open a chat with the
        // buyer's account.
        assertEquals(accid(BUYER), nextStarted(MP2PMessageActivity.class).getStringExtra("account"));
    }
}
