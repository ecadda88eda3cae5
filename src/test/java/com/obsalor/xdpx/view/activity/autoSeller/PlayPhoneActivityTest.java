/*
 * Checks the call screen. With two numbers passed as extras, the test opens the number chooser,
 * picks the second number and confirms. It then expects a dial intent for that number and a server
 * call record linking caller 1002 to callee 1001, with dealer 501's call count at 2.
 */
package com.obsalor.xdpx.view.activity.autoSeller;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.server.StubServer;

import org.junit.Test;

/** The call screen, opened as a shop page's call button opens it. */
public class PlayPhoneActivityTest extends DealerTestCase {

    @Test
    public void chosenNumberIsDialledAndTheCallLogged() {
        loginAs("13800000002");
        // userid is the callee; it appears as calleeUserId in the logged call, while the caller
        // comes from the logged-in account.
        Intent intent = new Intent(app(), PlayPhoneActivity.class).putExtra("type", 0)
                .putExtra("userid", "1001").putExtra("phone1", "13800000001").putExtra("phone2", "0571-88886666");
        PlayPhoneActivity call = launch(PlayPhoneActivity.class, intent);
        click(call.findViewById(R.id.play_btn));
        // The ll_dianhua tap picks the second number, which the confirm dialog then shows.
        tap(lastDialog().findViewById(R.id.ll_dianhua));
        assertEquals("0571-88886666", ((android.widget.TextView) lastDialog().findViewById(R.id.content_text)).getText().toString());
        tapText(lastDialog(), "拨打");
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-88886666", dial.getDataString());
        // The call is logged after the dial starts, so the test waits for the record to appear.
        waitUntil(() -> StubServer.store().list("shopCalls").size() == 1);
        JsonObject logged = StubServer.store().list("shopCalls").get(0).getAsJsonObject();
        assertEquals(1002, logged.get("callerUserId").getAsInt());
        assertEquals(1001, logged.get("calleeUserId").getAsInt());
        // Expects dealer 501's count to read 2 after this single call.
        assertEquals(2, StubServer.store().find("dealers", "autoSellerId", 501).get("call").getAsInt());
    }
}
