/*
 * Covers a shop making a precise quote: open the enquiry's detail, tap its quote button, price the
 * first part through the per-part screen, then submit. Stored quotes are checked with quoteOf, and
 * refused cases by a toast or dialog with nothing stored. One test then logs in as the buyer and
 * checks that the quoting shop's contact button opens a chat with that shop.
 */
package com.obsalor.xdpx.view.activity.enquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.server.StubServer;
import com.obsalor.xdpx.utils.ImAccidUtil;
import com.obsalor.xdpx.view.activity.message.MP2PMessageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A precise quote, opened from the enquiry's detail (DetailPreciseActivity, "立即报价"). */
public class QuotePreciseActivityTest extends QuoteTestCase {

    private static QuotePreciseActivity openFromTheDetail(int enquiryId) {
        DetailPreciseActivity detail = openEnquiry(DetailPreciseActivity.class, enquiryId);
        // Waiting for the button to show its quote label keeps the click from landing before the
        // detail has loaded.
        waitUntil(() -> showsText(detail, R.id.bt_enter, "立即报价"));
        click(detail.findViewById(R.id.bt_enter));
        return follow(nextStarted(QuotePreciseActivity.class));
    }

    /** Prices the first part through its own screen (QuotePrecisePartActivity), as a tap on the row opens it. */
    private static void priceFirstPart(QuotePreciseActivity quote, String yuan) {
        RecyclerView parts = quote.findViewById(R.id.public_rv);
        click(row(parts, 0).findViewById(R.id.item_lay0));
        // The part screen is started for a result, so its request intent is kept to deliver the
        // answer against.
        Intent open = shadowOf(quote).getNextStartedActivityForResult().intent;
        QuotePrecisePartActivity part = follow(open);
        ((EditText) part.findViewById(R.id.part_et)).setText(yuan);
        click(part.findViewById(R.id.bt_enter));
        // Pricing adds the item, then the title's right button confirms and sets the part screen's
        // result.
        click(part.findViewById(R.id.public_right_tv));
        // The part screen's result intent is fed back to the quote screen by hand, and idling lets
        // the quote screen take it in.
        shadowOf(quote).receiveResult(open, Activity.RESULT_OK, shadowOf(part).getResultIntent());
        idle();
    }

    @Test
    public void quoteEachPartAndSubmit() {
        loginAs("13800000001");
        QuotePreciseActivity quote = openFromTheDetail(7003);
        priceFirstPart(quote, "88");
        ((EditText) quote.findViewById(R.id.quote_et_remark)).setText("原厂带包装");
        click(quote.findViewById(R.id.bt_enter));
        waitUntil(quote::isFinishing);
        assertEquals("报价成功", ShadowToast.getTextOfLatestToast());

        // The stored quote is looked up by enquiry 7003 and seller 1001, the shop logged in above.
        JsonObject mine = quoteOf(7003, 1001);
        assertEquals("原厂带包装", mine.get("remark").getAsString());
        JsonObject part = mine.getAsJsonArray("quotePartList").get(0).getAsJsonObject();
        assertEquals(7103, part.get("enquiryPartId").getAsInt());
        // The 88 typed in yuan is stored as 8800, in hundredths.
        assertEquals(8800, part.getAsJsonArray("partItemList").get(0).getAsJsonObject().get("price").getAsInt());
    }

    @Test
    public void theBuyerContactsTheQuotingShopWithoutTheNotSettledWarning() {
        loginAs("13800000001");
        QuotePreciseActivity quote = openFromTheDetail(7003);
        priceFirstPart(quote, "88");
        click(quote.findViewById(R.id.bt_enter));
        waitUntil(quote::isFinishing);
        // After the quote is stored, the test switches to the buyer's login to view the same
        // enquiry.
        loginAs("13800000003");
        AccuratePurchaseActivity mine = openEnquiry(AccuratePurchaseActivity.class, 7003);
        waitUntil(() -> withText(content(mine), "杭州众诚汽配") != null);
        // The search climbs from the shop name to the enclosing row that holds the contact icon.
        View shop = withText(content(mine), "杭州众诚汽配");
        while (shop.findViewById(R.id.item_iv3) == null) shop = (View) shop.getParent();
        tap(shop.findViewById(R.id.item_iv3));
        assertEquals(ImAccidUtil.buildAccid(1001L), nextStarted(MP2PMessageActivity.class).getStringExtra("account"));
    }

    @Test
    public void atLeastOnePartMustBePriced() {
        loginAs("13800000001");
        QuotePreciseActivity quote = openFromTheDetail(7003);
        // Submitting with no priced part is refused by a toast.
        click(quote.findViewById(R.id.bt_enter));
        assertEquals("请至少选一个配件报价", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aShopNotAllowedToQuoteIsToldToCallService() {
        // The stored user is barred from quoting, so submitting must end in the contact-service
        // dialog.
        StubServer.store().userByMobile("13800000001").addProperty("allowQuote", false);
        loginAs("13800000001");
        QuotePreciseActivity quote = openFromTheDetail(7003);
        priceFirstPart(quote, "88");
        click(quote.findViewById(R.id.bt_enter));
        dialogSaying("您的店铺尚未与“示例”平台合作，请联系示例客服为您开通\n客服热线：12300000000");
        // A refused quote leaves nothing in the store.
        assertNull(quoteOf(7003, 1001));
    }
}
