package com.obsalor.xdpx.view.activity.my;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obsalor.xdpx.server.StubServer;
import com.obsalor.xdpx.testing.AppTestCase;

import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Settings, wallet, promotion and address screens: small helpers over AppTestCase.
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
public abstract class MyTestCase extends AppTestCase {

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static void toastIs(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Types the pay password into the password dialog the screen shows (DialogUtils.showPayPwdDialog). */
    protected static void payPassword(String pwd) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) org.junit.Assert.fail("no pay password dialog");
        find(d.getWindow().getDecorView(), com.obsalor.xdpx.view.customView.PayPwdInputView.class).setText(pwd);
        idle();
    }

    @SuppressWarnings("unchecked")
    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return (T) root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                T t = find(g.getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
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

    /** A tap a second after the last one (screens that drop taps within a second: NoDoubleClickUtils). */
    protected static void tap(View v) {
        try {
            java.lang.reflect.Field f = com.obsalor.xdpx.utils.NoDoubleClickUtils.class.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            f.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        click(v);
    }

    /** The user's wallet as the server holds it. */
    protected static JsonObject wallet(long userId) {
        return StubServer.store().find("wallets", "userId", userId);
    }
}
