package com.obsalor.xdpx.view.activity.enquiry;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.server.StubServer;
import com.obsalor.xdpx.testing.AppTestCase;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;

/**
 * The quote screens' tests: seed enquiries 7001 (precise, buyer 1002, quoted by 1001 as quote
 * 8001), 7002 (quick, buyer 1002, quoted by 1001), 7003 (precise, buyer 1003) and 7005 (quick,
 * buyer 1003), seen by the parts dealer 13800000001 unless a test says otherwise.
 */
public abstract class QuoteTestCase extends AppTestCase {

    @After
    public void clearStickyEvents() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** A screen opened with the enquiry id under "result", as the business-circle tab opens it. */
    protected static <T extends Activity> T openEnquiry(Class<T> cls, int enquiryId) {
        Intent intent = new Intent(app(), cls);
        Bundle b = new Bundle();
        b.putSerializable("result", enquiryId);
        intent.putExtras(b);
        return launch(cls, intent);
    }

    /** Whether the view shows this text: a layout's button may carry its words while still hidden. */
    protected static boolean showsText(Activity a, int id, String text) {
        return a.findViewById(id).getVisibility() == View.VISIBLE && text.equals(text(a, id));
    }

    /** The dialog on screen, which must show this message. */
    protected static Dialog dialogSaying(String message) {
        Dialog d = dialog();
        assertEquals(message, ((TextView) d.findViewById(R.id.content_text)).getText().toString());
        return d;
    }

    protected static JsonObject enquiry(int id) {
        return StubServer.store().find("enquiries", "id", id);
    }

    /** The quote a user made on an enquiry, as the server holds it, or null. */
    protected static JsonObject quoteOf(int enquiryId, long userId) {
        for (JsonElement q : enquiry(enquiryId).getAsJsonArray("quoteList")) {
            if (q.getAsJsonObject().get("userId").getAsLong() == userId) return q.getAsJsonObject();
        }
        return null;
    }
}
