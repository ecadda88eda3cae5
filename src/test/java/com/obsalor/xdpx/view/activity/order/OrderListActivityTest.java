/*
 * Drives OrderListActivity, opened through OrderUtils.openOrderActivity with one list code per
 * test, and checks what the seller's OrderListFragment and the buyer's OrderbuyerListFragment show
 * and where their row buttons lead. Each test logs in as the seller or the buyer from
 * OrderTestCase and opens a list. It waits for a row to appear by its text, taps a button inside
 * that row, and then checks either the Intent started next or the order record in StubServer's
 * store. The last two tests go on through the search icon into OrderSearchActivity. Where several
 * page answers can arrive in any order, settle() is called before a step whose result a late
 * answer could overwrite.
 */
package com.obsalor.xdpx.view.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.requst.requstEntity.OrderDetailsBean;
import com.obsalor.xdpx.utils.OrderUtils;
import com.obsalor.xdpx.view.activity.message.MP2PMessageActivity;
import com.obsalor.xdpx.view.activity.order.fragment.OrderListFragment;
import com.obsalor.xdpx.view.activity.order.fragment.OrderbuyerListFragment;
import com.obsalor.xdpx.widget.dialog.NormDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** My tab › the order shortcuts › OrderListActivity: the seller's and the buyer's orders. */
public class OrderListActivityTest extends OrderTestCase {

    /**
     * Opens a list the way the app's shortcuts do: OrderUtils starts the activity from a plain
     * caller, and the Intent it started is then taken and run; which is one of OrderUtils' list
     * codes, such as MY_SALE_WAITSEND or MY_BUY_ALL.
     */
    private OrderListActivity open(int which) {
        OrderUtils.openOrderActivity(caller(), which);
        return follow(nextStarted(OrderListActivity.class));
    }

    /**
     * Both fragments hold their rows in a view with the id recycler_view, so only the fragment
     * class tells the seller's list from the buyer's.
     */
    private RecyclerView sellerList(OrderListActivity a) {
        return fragment(a, OrderListFragment.class).getView().findViewById(R.id.recycler_view);
    }

    private RecyclerView buyerList(OrderListActivity a) {
        return fragment(a, OrderbuyerListFragment.class).getView().findViewById(R.id.recycler_view);
    }

    @Test
    public void sellerSeesOrdersToShipAndGoesToShipOne() {
        login(SELLER);
        RecyclerView list = sellerList(open(OrderUtils.MY_SALE_WAITSEND));
        // text() puts a '|' after each shown TextView, so this check needs the status and the
        // first goods line to sit in adjacent TextViews of the row.
        View row = waitRow(list, "李四");
        assertTrue(text(row), text(row).contains("待发货|1.迈腾前大灯总成"));
        // The unpaid order T202001020002 must not appear in the awaiting-shipment list.
        assertFalse(text(list).contains("T202001020002"));

        // The ship button does not ship at once; it opens the order's detail screen, keyed by the
        // trade number under tradeNo.
        click(child(row, R.id.tv_postGoods));
        assertEquals("T202001010001", nextStarted(OrderDetailActivity.class).getStringExtra("tradeNo"));
    }

    @Test
    public void allOfTheSellersOrdersOpenOnAHighlightedFirstTab() {
        login(SELLER);
        OrderListActivity a = open(OrderUtils.MY_SALE_ALL);
        TabLayout tabs = fragment(a, OrderListFragment.class).getView().findViewById(R.id.tab_layout);
        // Each tab has a custom view holding a title_txt; the first tab's title must carry the
        // orange_code colour.
        TextView title = tabs.getTabAt(0).getCustomView().findViewById(R.id.title_txt);
        assertEquals(a.getResources().getColor(R.color.orange_code), title.getCurrentTextColor());
    }

    @Test
    public void allOfTheBuyersOrdersOpenOnAHighlightedFirstTab() {
        login(BUYER);
        OrderListActivity a = open(OrderUtils.MY_BUY_ALL);
        TabLayout tabs = fragment(a, OrderbuyerListFragment.class).getView().findViewById(R.id.tab_layout);
        TextView title = tabs.getTabAt(0).getCustomView().findViewById(R.id.title_txt);
        assertEquals(a.getResources().getColor(R.color.orange_code), title.getCurrentTextColor());
    }

    @Test
    public void theFirstTabFiltersTheKindOfOrder() {
        login(SELLER);
        OrderListActivity a = open(OrderUtils.MY_BUY_ALL);
        RecyclerView list = buyerList(a);
        waitRow(list, "王敏");
        // The list asks for page 1 up to four times as it opens, and takes whichever answer comes
        // last; every answer is let in before a filter's answer could be overwritten by one.
        settle();
        TabLayout tabs = fragment(a, OrderbuyerListFragment.class).getView().findViewById(R.id.tab_layout);
        // Selecting the first tab pops up a PopupWindow menu, and order_layout in it chooses one
        // kind of order.
        tabs.getTabAt(0).select();
        View pop = shadowOf(app()).getLatestPopupWindow().getContentView();
        click(pop.findViewById(R.id.order_layout));
        // The refresh clears the list at once; this filter's answers are let in before the next.
        settle();
        // The row seen when the list opened must disappear, and the tab's title must take the
        // chosen kind's name, 订单交易.
        waitUntil(() -> !text(list).contains("王敏"));
        assertTrue(text(tabs.getTabAt(0).getCustomView()).contains("订单交易"));

        tabs.getTabAt(0).select();
        // Choosing payment_layout from the same menu must bring that row back.
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.payment_layout));
        waitRow(list, "王敏");
    }

    @Test
    public void sellerCancelsAnUnpaidOrder() {
        login(SELLER);
        RecyclerView list = sellerList(open(OrderUtils.MY_SALE_WAITPAY));
        waitRow(list, "机油滤清器");
        settle(); // the opening's answers in, so none from before the cancel comes after it
        // The row is looked up again after settle(), because the answers let in by settle() may
        // have rebound the list's rows.
        click(child(row(list, "机油滤清器"), R.id.tv_cancel));
        // Cancelling asks through a ReminderDialog, and its confirm button sends the cancel.
        confirmReminder();
        // The cancel is checked first in the store, where the order becomes OVERDUE, and then on
        // screen, where its row leaves the unpaid list.
        waitUntil(() -> "OVERDUE".equals(order("T202001020002").get("status").getAsString()));
        waitUntil(() -> !text(list).contains("机油滤清器"));
    }

    @Test
    public void sellerViewsTheLogisticsOfAShippedOrder() {
        login(SELLER);
        RecyclerView list = sellerList(open(OrderUtils.MY_SALE_SENDED));
        click(child(waitRow(list, "空调滤芯"), R.id.tv_checkLogistics));
        // The dialog shows the carrier only once its data has loaded, so the test waits on the
        // dialog's text; the receiver line joins name and phone with four spaces.
        waitUntil(() -> dialogText().contains("顺丰速运"));
        assertTrue(dialogText().contains("李四    13800000002"));
    }

    @Test
    public void theLogisticsShowWithoutTheReceiversName() {
        login(SELLER);
        // Removing name from the stored order's shipAddress before the list loads leaves the
        // receiver line with an empty name. The dialog text then reads '|' followed by four
        // spaces, the phone and '|'.
        order("T202001030003").getAsJsonObject("shipAddress").remove("name");
        RecyclerView list = sellerList(open(OrderUtils.MY_SALE_SENDED));
        click(child(waitRow(list, "空调滤芯"), R.id.tv_checkLogistics));
        waitUntil(() -> dialogText().contains("顺丰速运"));
        assertTrue(dialogText().contains("|    13800000002|"));
    }

    @Test
    public void buyerPaysFromTheListInTheOrder() {
        login(BUYER);
        RecyclerView list = buyerList(open(OrderUtils.MY_BUY_WAITPAY));
        // The pay button on the unpaid row opens T202001020002's detail screen rather than paying
        // from the list.
        click(child(waitRow(list, "待付款"), R.id.tv_pay));
        assertEquals("T202001020002", nextStarted(OrderDetailActivity.class).getStringExtra("tradeNo"));
    }

    @Test
    public void buyerConfirmsReceiptWithThePayPassword() {
        login(BUYER);
        RecyclerView list = buyerList(open(OrderUtils.MY_BUY_SENDED));
        click(child(waitRow(list, "空调滤芯"), R.id.tv_confirmReceived));
        // Confirming receipt takes the alert's positive button and then the pay password, and only
        // after that does the order reach FINISH.
        confirmAlert();
        typePayPassword(PAY_PASSWORD);
        waitUntil(() -> "FINISH".equals(order("T202001030003").get("status").getAsString()));
    }

    @Test
    public void buyerConfirmingWithAWrongPasswordIsAskedAgain() {
        login(BUYER);
        RecyclerView list = buyerList(open(OrderUtils.MY_BUY_SENDED));
        click(child(waitRow(list, "空调滤芯"), R.id.tv_confirmReceived));
        confirmAlert();
        // A wrong password brings up a NormDialog instead, and the order keeps WAIT_TAKE.
        typePayPassword("000000");
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof NormDialog);
        assertEquals("WAIT_TAKE", order("T202001030003").get("status").getAsString());
    }

    @Test
    public void buyerWithAnOpenAfterSaleIsSentToChatWithTheSeller() {
        login(BUYER);
        RecyclerView list = buyerList(open(OrderUtils.MY_BUY_SENDED));
        // This order has an open after-sale, so confirming receipt shows a ReminderDialog instead
        // of the alert. Its confirm opens a chat with the seller's IM account under account, and
        // the order stays WAIT_TAKE.
        click(child(waitRow(list, "水泵"), R.id.tv_confirmReceived));
        confirmReminder();
        Intent chat = nextStarted(MP2PMessageActivity.class);
        assertEquals(accid(SELLER), chat.getStringExtra("account"));
        assertEquals("WAIT_TAKE", order("T202001060006").get("status").getAsString());
    }

    @Test
    public void buyerAppliesForAnAfterSale() {
        login(BUYER);
        RecyclerView list = buyerList(open(OrderUtils.MY_BUY_WAITSEND));
        // The refund button sits inside the row's ll_operation bar; ApplyServiceActivity gets the
        // whole order as a serialized OrderDetailsBean under data.
        click(child(child(waitRow(list, "迈腾前大灯总成"), R.id.ll_operation), R.id.tv_refund));
        Intent apply = nextStarted(ApplyServiceActivity.class);
        assertEquals("T202001010001", ((OrderDetailsBean) apply.getSerializableExtra("data")).getTradeNo());
    }

    @Test
    public void searchFindsAnOrderByPartNameAndOpensIt() {
        login(SELLER);
        OrderListActivity a = open(OrderUtils.MY_SALE_ALL);
        waitRow(sellerList(a), "李四");
        // The iv_right icon opens OrderSearchActivity, and the keyword matches goods names, so the
        // brake-pad order shows and the air-filter order does not.
        click(a.findViewById(R.id.iv_right));
        OrderSearchActivity search = follow(nextStarted(OrderSearchActivity.class));
        ((EditText) search.findViewById(R.id.et_keyword)).setText("刹车片");
        RecyclerView results = search.findViewById(R.id.recycler_view);
        View row = waitRow(results, "前刹车片");
        assertFalse(text(results).contains("空调滤芯"));
        click(row);
        assertEquals("T202001010001", nextStarted(OrderDetailActivity.class).getStringExtra("tradeNo"));
    }

    @Test
    public void typingOnShowsEachFoundOrderOnce() {
        login(SELLER);
        OrderListActivity a = open(OrderUtils.MY_SALE_ALL);
        waitRow(sellerList(a), "李四");
        click(a.findViewById(R.id.iv_right));
        OrderSearchActivity search = follow(nextStarted(OrderSearchActivity.class));
        EditText keyword = search.findViewById(R.id.et_keyword);
        // Two edits in a row start two searches; settle() lets both answers in before the count is
        // taken.
        keyword.setText("刹");
        keyword.setText("刹车");
        RecyclerView results = search.findViewById(R.id.recycler_view);
        waitRow(results, "前刹车片");
        settle();
        // split with limit -1 keeps trailing empty pieces, so the count of pieces minus one is the
        // number of matches; one match gives two pieces, and 2 - 1 = 1.
        assertEquals(1, text(results).split("前刹车片", -1).length - 1);
    }
}
