/*
 * Tests changing this account's existing quote on enquiry 7002. @Before waits for the modify
 * button, which shows once the detail includes a quote of mine. Tapping modify fills the form with
 * the stored remark. The tests then send a changed remark, are refused by a closed enquiry, are
 * stopped for sending no change, and open a chat with the buyer.
 */
package com.obsalor.xdpx.view.activity.enquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.message.IMUserInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My quote (remark and photos) on someone's quick enquiry, opened from the home tab's latest enquiries. */
public class DetailFastActivity2Test extends QuoteTestCase {

    private DetailFastActivity2 a;

    @Before
    public void open() {
        loginAs("13800000001");
        a = openEnquiry(DetailFastActivity2.class, 7002);
        waitUntil(() -> a.findViewById(R.id.bt_enter).getVisibility() == View.VISIBLE);
    }

    @Test
    public void editMyQuote() {
        click(a.findViewById(R.id.bt_enter));
        EditText remark = a.findViewById(R.id.detail_et);
        // The form starts from the stored remark, so an edit begins from the current quote.
        assertEquals("原厂左前大灯有现货，2800元", remark.getText().toString());
        remark.setText("原厂左前大灯有现货，2600元");
        click(a.findViewById(R.id.bt_enter2));
        waitUntil(() -> "报价成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject mine = quoteOf(7002, 1001);
        assertEquals("原厂左前大灯有现货，2600元", mine.get("remark").getAsString());
        // Changing only the remark keeps the quote's one stored photo.
        assertEquals(1, mine.getAsJsonArray("quoteImageList").size());
    }

    @Test
    public void aRefusedQuoteClosesTheLoadingDialog() {
        // Marking the stored enquiry finished after the screen has loaded makes the server refuse
        // the submit with a toast.
        enquiry(7002).addProperty("status", true); // the buyer closed it meanwhile
        click(a.findViewById(R.id.bt_enter));
        ((EditText) a.findViewById(R.id.detail_et)).setText("原厂左前大灯有现货，2600元");
        click(a.findViewById(R.id.bt_enter2));
        toastIs("该采购已完成");
        // The loading dialog opened for the submit has to be closed after the refusal.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anUnchangedQuoteIsNotSent() {
        click(a.findViewById(R.id.bt_enter));
        click(a.findViewById(R.id.bt_enter2));
        // Sending the prefilled form unchanged is stopped with a toast.
        assertEquals("您没有任何修改", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chatWithTheBuyer() {
        settle(); // the buyer's add-friend setting arrives after the detail
        click(a.findViewById(R.id.detail_iv_msg));
        // The buyer's profile screen receives the buyer's IM account.
        assertEquals("537342792", nextStarted(IMUserInfoActivity.class).getStringExtra("account"));
    }
}
