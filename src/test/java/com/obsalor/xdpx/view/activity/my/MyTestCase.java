package com.obsalor.xdpx.view.activity.my;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.obsalor.xdpx.server.StubServer;
import com.obsalor.xdpx.testing.AppTestCase;

import org.robolectric.annotation.ConscryptMode;

/**
 * Settings, wallet, promotion and address screens: small helpers over AppTestCase.
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
public abstract class MyTestCase extends AppTestCase {

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Lays a list out so that its rows exist as views. */
    protected static android.support.v7.widget.RecyclerView laidOut(Activity a, int id) {
        android.support.v7.widget.RecyclerView rv = a.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /** The rows a list's adapter holds (BaseQuickAdapter data, without empty / load-more rows). */
    protected static int rows(Activity a, int id) {
        android.support.v7.widget.RecyclerView.Adapter ad = ((android.support.v7.widget.RecyclerView) a.findViewById(id)).getAdapter();
        return ad instanceof com.chad.library.adapter.base.BaseQuickAdapter ? ((com.chad.library.adapter.base.BaseQuickAdapter) ad).getData().size() : ad.getItemCount();
    }

    /** The user's wallet as the server holds it. */
    protected static JsonObject wallet(long userId) {
        return StubServer.store().find("wallets", "userId", userId);
    }
}
