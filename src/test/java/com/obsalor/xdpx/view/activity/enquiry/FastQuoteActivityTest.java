package com.obsalor.xdpx.view.activity.enquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.server.StubServer;
import com.obsalor.xdpx.view.activity.enquiry.bean.PartChildData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Composing a quick quote, opened from the enquiry's detail (DetailFastQuoteActivity). */
public class FastQuoteActivityTest extends QuoteTestCase {

    private FastQuoteActivity quote;

    @Before
    public void openFromTheDetail() {
        // Logs in as the dealer whose quotes the store keeps under user 1001.
        loginAs("13800000001");
        DetailFastQuoteActivity detail = openEnquiry(DetailFastQuoteActivity.class, 7005);
        // The detail's confirm button reads 立即报价 once the not-yet-quoted enquiry has loaded.
        waitUntil(() -> showsText(detail, R.id.btn_confirm, "立即报价"));
        click(detail.findViewById(R.id.btn_confirm));
        quote = follow(nextStarted(FastQuoteActivity.class));
        // The layout's button already says "确定报价": wait for the enquiry itself, which resets the parts list.
        waitUntil(() -> "本田配件急需报价".equals(text(quote, R.id.detail_tv_title)));
        assertEquals("确定报价", text(quote, R.id.btn_confirm));
    }

    /** What the part picker (SelectPartActivity) hands back: the chosen parts, posted sticky. */
    private void pickPart(String name) {
        PartChildData part = new PartChildData();
        part.setName(name);
        part.setParentName("车身外观");
        List<PartChildData> picked = new ArrayList<>();
        picked.add(part);
        EventBus.getDefault().postSticky(picked);
        // Idling delivers the sticky post, and the quote screen lists the part.
        idle();
    }

    @Test
    public void quotePartsWithPricesFreightAndInvoice() {
        pickPart("前保险杠");
        RecyclerView parts = quote.findViewById(R.id.detail_rv3);
        // Tapping the part's row starts the price screen for a result, read from the
        // started-for-result record.
        click(row(parts, 0));
        Intent priceIt = shadowOf(quote).getNextStartedActivityForResult().intent;
        QuotePrecisePartActivity part = follow(priceIt);
        ((EditText) part.findViewById(R.id.part_et)).setText("1200");
        // bt_enter takes the typed price, then public_right_tv closes the price screen with its
        // result.
        click(part.findViewById(R.id.bt_enter));
        click(part.findViewById(R.id.public_right_tv));
        // The price screen's result is replayed onto the quote screen by hand with RESULT_OK.
        shadowOf(quote).receiveResult(priceIt, Activity.RESULT_OK, shadowOf(part).getResultIntent());
        idle();

        // radio_button2 turns freight on, which the server stores as FREIGHT with the typed 20.
        click(quote.findViewById(R.id.radio_button2));
        ((EditText) quote.findViewById(R.id.price_ed)).setText("20");
        // The special invoice choice is stored as SPECIAL_INVOICE.
        click(quote.findViewById(R.id.radio_special_invoice));
        ((EditText) quote.findViewById(R.id.et_note)).setText("当天发货");
        click(quote.findViewById(R.id.btn_confirm));
        waitUntil(() -> quote.isFinishing());
        assertEquals("报价成功", ShadowToast.getTextOfLatestToast());

        JsonObject mine = quoteOf(7005, 1001);
        assertEquals("SPECIAL_INVOICE", mine.get("invoiceType").getAsString());
        assertEquals("FREIGHT", mine.get("freightType").getAsString());
        assertEquals(20, mine.get("freightPrice").getAsInt());
        assertEquals("当天发货", mine.get("remark").getAsString());
        JsonObject p = mine.getAsJsonArray("quotePartList").get(0).getAsJsonObject();
        assertEquals("前保险杠", p.get("subName").getAsString());
        JsonObject item = p.getAsJsonArray("partItemList").get(0).getAsJsonObject();
        assertEquals("正厂件", item.get("classifyName").getAsString());
        // The 1200 typed on the price screen is stored in fen: 1200 × 100 = 120000.
        assertEquals(120000, item.get("price").getAsInt());
    }

    @Test
    public void aRetryAfterAFailedSubmitKeepsNoFreight() {
        pickPart("前保险杠");
        RecyclerView parts = quote.findViewById(R.id.detail_rv3);
        click(row(parts, 0));
        Intent priceIt = shadowOf(quote).getNextStartedActivityForResult().intent;
        QuotePrecisePartActivity part = follow(priceIt);
        ((EditText) part.findViewById(R.id.part_et)).setText("1200");
        click(part.findViewById(R.id.bt_enter));
        click(part.findViewById(R.id.public_right_tv));
        shadowOf(quote).receiveResult(priceIt, Activity.RESULT_OK, shadowOf(part).getResultIntent());
        idle();

        // With allowQuote off the first submit fails with the shop-not-open toast; turning it back
        // on lets the retry through.
        StubServer.store().user(1001).addProperty("allowQuote", false);
        tap(quote.findViewById(R.id.btn_confirm));
        waitUntil(() -> "您的店铺尚未开通报价".equals(ShadowToast.getTextOfLatestToast()));
        StubServer.store().user(1001).addProperty("allowQuote", true);
        tap(quote.findViewById(R.id.btn_confirm));
        waitUntil(() -> quote.isFinishing());
        // Freight was never chosen in this test, so the retried quote must still be NO_FREIGHT.
        assertEquals("NO_FREIGHT", quoteOf(7005, 1001).get("freightType").getAsString());
    }

    @Test
    public void aPartWithoutPriceIsRefused() {
        pickPart("前保险杠");
        click(quote.findViewById(R.id.btn_confirm));
        // A part with no price blocks the submit, and quoteOf returning null shows nothing reached
        // the server.
        assertEquals("请添加配件并报价", ShadowToast.getTextOfLatestToast());
        assertTrue(quoteOf(7005, 1001) == null);
    }
}
