package com.obsalor.xdpx.view.activity.shopping;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obsalor.xdpx.App;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.server.StubServer;
import com.obsalor.xdpx.utils.ButtonClickUtil;
import com.obsalor.xdpx.view.activity.clipImage.ClipImageActivity;
import com.obsalor.xdpx.testing.AppTestCase;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action0;
import rx.plugins.RxJavaHooks;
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

    /** The requests of this test still running on RxJava's io threads (where the presenters send them). */
    private static AtomicInteger running = new AtomicInteger();

    @Before
    public void countRequests() {
        final AtomicInteger count = running = new AtomicInteger();
        RxJavaHooks.setOnIOScheduler(io -> new Scheduler() {
            @Override
            public Worker createWorker() {
                final Worker worker = io.createWorker();
                return new Worker() {
                    @Override
                    public Subscription schedule(Action0 action) {
                        return schedule(action, 0, TimeUnit.MILLISECONDS);
                    }

                    @Override
                    public Subscription schedule(Action0 action, long delay, TimeUnit unit) {
                        count.incrementAndGet();
                        return worker.schedule(() -> {
                            try {
                                action.call();
                            } finally {
                                count.decrementAndGet();
                            }
                        }, delay, unit);
                    }

                    @Override
                    public void unsubscribe() {
                        worker.unsubscribe();
                    }

                    @Override
                    public boolean isUnsubscribed() {
                        return worker.isUnsubscribed();
                    }
                };
            }
        });
    }

    @After
    public void stopCountingRequests() {
        RxJavaHooks.setOnIOScheduler(null);
    }

    /**
     * Waits until every request sent so far is answered and its answer has reached the screen (an
     * answer's work that sends a new request is waited for too). A screen that sends the same
     * request twice (the product list reloads on a tab both from the cleared search field and from
     * its refresh) gets both answers, in whatever order they come, before the test goes on.
     */
    protected static void answered() {
        do {
            waitUntil(() -> running.get() == 0);
            idle();
        } while (running.get() != 0);
    }

    /** Lays a list out as on a phone screen and returns its rows. */
    protected static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(list.getChildAt(i));
        return out;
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

    /** A view with this text in the tree, or null. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A tap on a view whose handler drops taps within a second of the last (ButtonClickUtil, real time). */
    protected static void tap(View v) {
        try {
            Field f = ButtonClickUtil.class.getDeclaredField("lastButtonId");
            f.setAccessible(true);
            f.setLong(null, -1);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        click(v);
    }

    /** Takes a photo where a screen asked the camera for one, and hands the result back to the screen. */
    protected static void takePhoto(Activity a) {
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照"));
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        try (FileOutputStream out = new FileOutputStream(App.mPhotoHelper.getCameraFilePath())) {
            Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent());
        idle();
    }

    /** Crops in the crop screen the activity just started, and hands its result back. */
    protected static void crop(Activity a) {
        Intent clip = shadowOf(a).getNextStartedActivityForResult().intent;
        ClipImageActivity c = launch(ClipImageActivity.class, clip);
        click(c.findViewById(R.id.clip_ok));
        shadowOf(a).receiveResult(clip, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        idle();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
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
