package com.obsalor.xdpx.view.activity.order;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.server.StubServer;
import com.obsalor.xdpx.testing.AppTestCase;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.standin.ImStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Orders and after-sales: the seed's seller 13800000001 (user 1001) and buyer 13800000002 (user
 * 1002), both with the pay password 123456; what the screens show, and the dialogs they ask with.
 */
public abstract class OrderTestCase extends AppTestCase {

    protected static final String SELLER = "13800000001";
    protected static final String BUYER = "13800000002";
    protected static final String PAY_PASSWORD = "123456";

    /** Logged in, with the pay password bound (the home screen stores that flag at start). */
    protected static void login(String mobile) {
        loginAs(mobile);
        SPUtils.put("isBindPayPwd", true);
    }

    /** The user's IM account. */
    protected static String accid(String mobile) {
        return user(mobile).get("accid").getAsString();
    }

    /** The messages the logged-in IM account sent to this account. */
    protected static List<IMMessage> sentTo(String accid) {
        return ImStore.history(accid, SessionTypeEnum.P2P, 0, 100);
    }

    /** The text a shown view with this id holds. */
    protected static String textOf(Activity a, int id) {
        return ((TextView) child(a.getWindow().getDecorView(), id)).getText().toString();
    }

    /** Whether the view with this id is on screen (it and its parents visible). */
    protected static boolean shown(Activity a, int id) {
        View v = a.findViewById(id);
        return v != null && v.isShown();
    }

    /** The latest dialog on screen and the text it shows. */
    protected static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : text(d.getWindow().getDecorView());
    }

    protected static JsonObject order(String tradeNo) {
        return StubServer.store().find("orders", "tradeNo", tradeNo);
    }

    protected static JsonObject refund(int id) {
        return StubServer.store().find("refunds", "id", id);
    }

    /** An activity to start screens from, as the screens that open these ones do. */
    protected static Activity caller() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The order's detail screen, opened the way the lists and chat cards open it. */
    protected static OrderDetailActivity openOrder(String tradeNo) {
        OrderDetailActivity.start(caller(), tradeNo);
        OrderDetailActivity a = follow(nextStarted(OrderDetailActivity.class));
        waitUntil(() -> !((TextView) a.findViewById(R.id.tv_orderStatus)).getText().toString().isEmpty());
        return a;
    }

    /** An after-sale's screen, opened the way the after-sale lists open it. */
    protected static RefundOrderActivity openRefund(int refundId, String tradeNo) {
        RefundOrderActivity.start(caller(), String.valueOf(refundId), tradeNo);
        RefundOrderActivity a = follow(nextStarted(RefundOrderActivity.class));
        waitUntil(() -> !((TextView) a.findViewById(R.id.tv_orderStatus)).getText().toString().isEmpty());
        return a;
    }

    /** All the text a view shows, its children's joined by "|". */
    protected static String text(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    /** Waits for the list to show a row with these words, and returns it. */
    protected static View waitRow(RecyclerView rv, String words) {
        waitUntil(() -> {
            for (View r : rows(rv)) if (text(r).contains(words)) return true;
            return false;
        });
        return row(rv, words);
    }

    /** The row of a list whose text contains the given words. */
    protected static View row(RecyclerView rv, String words) {
        for (View r : rows(rv)) if (text(r).contains(words)) return r;
        StringBuilder all = new StringBuilder();
        for (View r : rows(rv)) all.append("\n  ").append(text(r));
        fail("no row with " + words + " in:" + all);
        return null;
    }

    /** The shown view with this id inside a row or screen. */
    protected static View child(View parent, int id) {
        View v = parent.findViewById(id);
        if (v == null) fail("no view " + parent.getResources().getResourceEntryName(id));
        return v;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the right-hand (confirming) button of the ReminderDialog on screen. */
    protected static void confirmReminder() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (!(d instanceof ReminderDialog) || !d.isShowing()) fail("no reminder dialog showing");
        click(d.findViewById(R.id.tv_confirm));
    }

    /** Taps the positive button of the AlertDialog on screen (DialogUtils' alerts). */
    protected static String confirmAlert() {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) fail("no alert showing");
        String msg = String.valueOf(shadowOf(d).getMessage());
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
        return msg;
    }

    /** The next started activity if it is of this class, else null (nothing taken). */
    protected static Intent nextStartedOrNull(Class<? extends Activity> cls) {
        Intent i = shadowOf(app()).peekNextStartedActivity();
        if (i == null || !cls.getName().equals(i.getComponent().getClassName())) return null;
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Hands a picker's answer back the way the system does when the picker finishes OK. */
    protected static void answer(Activity opener, Intent started, Intent data) {
        shadowOf(opener).receiveResult(started, Activity.RESULT_OK, data);
        idle();
    }
}
