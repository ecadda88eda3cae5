package com.obsalor.xdpx.view.activity.shopping;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.server.StubServer;
import com.obsalor.xdpx.view.activity.clipImage.ClipImageActivity;
import com.obsalor.xdpx.testing.AppTestCase;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;

import static org.robolectric.Shadows.shadowOf;

/**
 * The product screens' tests, as the parts dealer 13800000001 (shop 501) whose seed goods are
 * 8001 draft, 8002 to submit, 8003 in audit, 8004 on the shelf, 8005 off the shelf, 8006 failed,
 * 8007 frozen and 8008 deleted (8009 is another dealer's).
 */
public abstract class ShopTestCase extends AppTestCase {

    @Before
    public void dealer() {
        loginAs("13800000001");
    }

    @After
    public void clearStickyEvents() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** The row of a list that shows this text. */
    protected static View rowWith(RecyclerView list, String text) {
        for (View row : rows(list)) {
            if (withText(row, text) != null) return row;
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The texts a list shows in the view with this id of each row. */
    protected static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (View row : rows(list)) out.add(((TextView) row.findViewById(id)).getText().toString());
        return out;
    }

    /** Crops in the crop screen the activity just started, and hands its result back. */
    protected static void crop(Activity a) {
        Intent clip = shadowOf(a).getNextStartedActivityForResult().intent;
        ClipImageActivity c = launch(ClipImageActivity.class, clip);
        click(c.findViewById(R.id.clip_ok));
        shadowOf(a).receiveResult(clip, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        idle();
    }

    protected static PopupWindow popup() {
        PopupWindow p = shadowOf(app()).getLatestPopupWindow();
        assertNotNull("no popup shown", p);
        return p;
    }

    /** A goods item as the server holds it. */
    protected static JsonObject goods(int id) {
        return StubServer.store().find("shopGoods", "id", id);
    }

    protected static String status(int id) {
        return goods(id).get("status").getAsString();
    }

    protected static JsonObject spec(int goodsId, int specId) {
        for (JsonElement s : goods(goodsId).getAsJsonArray("specList")) {
            if (s.getAsJsonObject().get("id").getAsInt() == specId) return s.getAsJsonObject();
        }
        return null;
    }
}
