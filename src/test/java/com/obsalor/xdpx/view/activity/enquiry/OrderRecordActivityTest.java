/*
 * Checks the quote-record screen opened for a chat session. A tapped record must open the precise
 * enquiry detail with its id. A record's send button must start the chat screen with an enquiry
 * card, which carries only the brand when the enquiry has no series. Each test logs in, builds the
 * intent with the session id by hand, and waits for the adapter's data rather than its item count
 * before touching a row.
 */
package com.obsalor.xdpx.view.activity.enquiry;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.business.session.extension.EnquiryAttachment;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.server.StubServer;
import com.obsalor.xdpx.view.activity.message.MP2PMessageActivity;

import org.junit.Test;

/** My quote records for the buyer of a chat, opened from the chat's "报价记录" (MessageFragment). */
public class OrderRecordActivityTest extends QuoteTestCase {

    @Test
    public void quoteRecordsForTheBuyerOfAChat() {
        loginAs("13800000003");
        Intent intent = new Intent(app(), OrderRecordActivity.class);
        intent.putExtra("sessionId", "537342792");
        intent.putExtra("titleText", "报价记录");
        OrderRecordActivity a = launch(OrderRecordActivity.class, intent);
        // The header must show the title passed in the intent extra.
        assertEquals("报价记录", text(a, R.id.tv_name));
        RecyclerView list = a.findViewById(R.id.mRecycler);
        // The adapter counts its empty view as one row until the records come: wait for the record.
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        click(row(list, 0));
        Intent detail = nextStarted(DetailPreciseActivity.class);
        assertEquals(7001, detail.getSerializableExtra("result"));
    }

    @Test
    public void theCardOfAnEnquiryWithoutSeriesNamesTheBrandOnly() {
        // The series field is removed from the stored enquiry before launch, so the record loads
        // without it. That missing-series record is the case under test.
        StubServer.store().find("enquiries", "id", 7001).remove("vehicleSerie");
        loginAs("13800000003");
        Intent intent = new Intent(app(), OrderRecordActivity.class);
        intent.putExtra("sessionId", "537342792");
        OrderRecordActivity a = launch(OrderRecordActivity.class, intent);
        RecyclerView list = a.findViewById(R.id.mRecycler);
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        tap(row(list, 0).findViewById(R.id.btnSend));
        EnquiryAttachment card = (EnquiryAttachment) nextStarted(MP2PMessageActivity.class)
                .getSerializableExtra("CustomAttachmentMsg");
        assertEquals("大众", card.getBrandName());
    }
}
