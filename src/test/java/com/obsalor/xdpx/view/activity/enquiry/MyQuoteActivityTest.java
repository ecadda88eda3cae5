/*
 * Checks the list of a shop's own quotes. The test waits for two rows and checks the brand on the
 * first. It then taps each row and reads the started intent: the quick enquiry must open the fast
 * detail screen and the precise one the precise detail screen, each with its enquiry id in
 * "result".
 */
package com.obsalor.xdpx.view.activity.enquiry;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obsalor.xdpx.R;

import org.junit.Test;

/** My quotes, opened from the business-circle tab ("我的报价"). */
public class MyQuoteActivityTest extends QuoteTestCase {

    @Test
    public void myQuotesOpenTheirEnquiry() {
        loginAs("13800000001");
        MyQuoteActivity a = launch(MyQuoteActivity.class);
        RecyclerView list = a.findViewById(R.id.public_rv);
        // The rows load from the stub server after launch, so reading them before the count
        // reaches two would see an empty list.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // newest quote first: the quick enquiry 7002, then the precise 7001
        assertEquals("奥迪", ((TextView) row(list, 0).findViewById(R.id.tvBrand)).getText().toString());
        click(row(list, 0));
        // getNextStartedActivityForResult takes the recorded start off the queue, so the second
        // tap's intent is read fresh rather than the first one again.
        Intent fast = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(DetailFastQuoteActivity.class.getName(), fast.getComponent().getClassName());
        assertEquals(7002, fast.getSerializableExtra("result"));
        click(row(list, 1));
        Intent precise = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(DetailPreciseActivity.class.getName(), precise.getComponent().getClassName());
        assertEquals(7001, precise.getSerializableExtra("result"));
    }
}
