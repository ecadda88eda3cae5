/*
 * Robolectric tests open the VIN history, either from the lookup screen for a result or on its
 * own. They check that picking a row sends its VIN back to be looked up again, and that deleting
 * rows empties both the list and the server's vinLogs. The same user is logged in before each
 * test, and the single history row shown belongs to that user.
 */
package com.obsalor.xdpx.vin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.server.StubServer;
import com.obsalor.xdpx.testing.AppTestCase;

import org.junit.Before;
import org.junit.Test;

/** VIN history, opened from the VIN lookup screen (request 999), which looks a picked VIN up again. */
public class VinHistoryActivityTest extends AppTestCase {

    @Before
    public void login() {
        loginAs("13800000001");
    }

    @Test
    public void pickAPastLookupToLookItUpAgain() {
        VinTakephotoActivity lookup = VinTakephotoActivityTest.open(new VinIntentData("", 0, "", "", null));
        click(lookup.findViewById(R.id.public_lay2));
        // History is started for a result, so its intent is taken from the started-for-result
        // record and then launched.
        Intent open = shadowOf(lookup).getNextStartedActivityForResult().intent;
        VinHistoryActivity history = follow(open);
        RecyclerView list = history.findViewById(R.id.public_rv);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals("LFV3A28K7D3012345", ((TextView) row.findViewById(R.id.vinhistory_content)).getText().toString());
        click(row.findViewById(R.id.item_vin_histrory));
        assertTrue(history.isFinishing());
        // The pick finishes the history screen, and its result intent is handed back to the lookup
        // by hand; the lookup then shows the vehicle name for the returned VIN.
        shadowOf(lookup).receiveResult(open, Activity.RESULT_OK, shadowOf(history).getResultIntent());
        waitUntil(() -> "一汽-大众奥迪".equals(((TextView) lookup.findViewById(R.id.name)).getText().toString()));
    }

    @Test
    public void deleteAPastLookup() {
        VinHistoryActivity history = launch(VinHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.public_rv);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        click(row(list, 0).findViewById(R.id.home_delete));
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, history.findViewById(R.id.no_data).getVisibility());
        // The deleted entry must be gone from the server's store, not only from the list.
        assertNull(StubServer.store().find("vinLogs", "id", 7101));
    }

    @Test
    public void deleteTwoPastLookupsInARow() throws Exception {
        JsonObject older = new JsonObject();
        older.addProperty("userId", 1001);
        older.addProperty("vin", "LFV2A21K0C4123456");
        older.addProperty("brand", "大众");
        older.addProperty("createTime", 1577800000000L);
        // A second log for the same user id gives the history two rows.
        StubServer.store().add("vinLogs", older);
        VinHistoryActivity history = launch(VinHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.public_rv);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // Both row views are captured while the list still has two rows, so the second click goes
        // to a view taken before the first delete.
        View first = row(list, 0);
        View second = row(list, 1);
        first.findViewById(R.id.home_delete).performClick();
        Thread.sleep(500); // the first answer is back but not yet on the screen
        second.findViewById(R.id.home_delete).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, history.findViewById(R.id.no_data).getVisibility());
    }
}
