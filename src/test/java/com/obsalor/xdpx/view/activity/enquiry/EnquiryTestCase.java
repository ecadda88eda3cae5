package com.obsalor.xdpx.view.activity.enquiry;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.os.Parcel;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.requst.requstEntity.AddressData;
import com.obsalor.xdpx.server.StubServer;
import com.obsalor.xdpx.testing.AppTestCase;
import com.obsalor.xdpx.utils.ButtonClickUtil;
import com.obsalor.xdpx.view.activity.BaseMainActivity;
import com.obsalor.xdpx.view.activity.enquiry.fragment.BusinessFragment;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Base of the enquiry part's tests: opens the business-circle tab as the app does (main screen,
 * third tab) and finds what a screen shows by its text.
 */
@Config(qualifiers = "w400dp-h4000dp")
public abstract class EnquiryTestCase extends AppTestCase {

    /**
     * Each test starts a new app, but statics outlive it: newInstence() keeps one BusinessFragment,
     * and the default EventBus still holds the earlier tests' screens as subscribers.
     */
    @Before
    public void freshStatics() throws Exception {
        Field f = BusinessFragment.class.getDeclaredField("mFragment");
        f.setAccessible(true);
        f.set(null, null);
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        nextTapAllowed();
    }

    /** The main screen with the business-circle tab open and its first page loaded. */
    protected static BusinessFragment openBusinessTab() {
        BaseMainActivity main = launch(BaseMainActivity.class);
        click(main.findViewById(R.id.rl_business_circle));
        BusinessFragment fragment = BusinessFragment.newInstence();
        waitUntil(() -> fragment.getView() != null && !texts(fragment.getView()).isEmpty());
        settle();
        return fragment;
    }

    /** Every text shown (visible) under the view, in order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    protected static boolean shows(View root, String text) {
        for (String t : texts(root)) {
            if (t.contains(text)) return true;
        }
        return false;
    }

    /** The shown view whose text is exactly this one. */
    protected static View withText(View root, String text) {
        View found = find(root, text);
        if (found == null) fail("nothing shows \"" + text + "\" in " + texts(root));
        return found;
    }

    /** The shown view whose text holds this text. */
    protected static View containing(View root, String text) {
        View found = find(root, text, false);
        if (found == null) fail("nothing shows \"" + text + "\" in " + texts(root));
        return found;
    }

    private static View find(View v, String text) {
        return find(v, text, true);
    }

    private static View find(View v, String text, boolean exact) {
        if (v == null || v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && !(v instanceof EditText)) {
            String t = ((TextView) v).getText().toString();
            if (exact ? text.equals(t) : t.contains(text)) return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text, exact);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Clicks the view, or the nearest clickable view that holds it. */
    protected static void tap(View v) {
        nextTapAllowed();
        View target = v;
        while (target != null && !target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        click(target != null && target.isClickable() ? target : v);
    }

    protected static void tapText(View root, String text) {
        tap(withText(root, text));
    }

    /** The showing dialog (ReminderDialog and the like) that shows this text. */
    protected static View dialogShowing(String text) {
        View v = showingDialog(text);
        if (v == null) fail("no dialog shows \"" + text + "\"");
        return v;
    }

    /** The showing dialog that shows this text, or null (for waiting until one shows). */
    protected static View showingDialog(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View v = shown.get(i).getWindow().getDecorView();
            if (shown.get(i).isShowing() && shows(v, text)) return v;
        }
        return null;
    }

    /** ButtonClickUtil drops a second tap within a second (real time); a test's taps are quicker. */
    protected static void nextTapAllowed() {
        try {
            Field f = ButtonClickUtil.class.getDeclaredField("lastButtonId");
            f.setAccessible(true);
            f.set(null, -1L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        fail("no " + cls.getSimpleName());
        return null;
    }

    /** Hands what the picker screen set as its result back to the screen that started it. */
    protected static void answer(Activity caller, Intent started, Activity picker) {
        assertTrue("the picker has not finished", picker.isFinishing());
        shadowOf(caller).receiveResult(started, shadowOf(picker).getResultCode(), parcelled(shadowOf(picker).getResultIntent()));
        idle();
    }

    /** The intent as another screen gets it on a device: its extras copied through a Parcel. */
    protected static Intent parcelled(Intent intent) {
        if (intent == null) return null;
        Parcel p = Parcel.obtain();
        try {
            intent.writeToParcel(p, 0);
            p.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(p);
        } finally {
            p.recycle();
        }
    }

    /** What a picker screen owned by another part (address, VIN...) returns: "result". */
    protected static void answerWith(Activity caller, Intent started, Serializable result) {
        shadowOf(caller).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("result", result));
        idle();
    }

    /** An address as the address book returns it. */
    protected static AddressData address(String province, String city, String region) {
        return new Gson().fromJson("{\"id\":301,\"name\":\"李四\",\"mobile\":\"13800000002\",\"provinceName\":\"" + province
                + "\",\"cityName\":\"" + city + "\",\"regionName\":\"" + region + "\",\"address\":\"天童路8号\"}", AddressData.class);
    }

    /** A JPEG photo file in the directory (the photo picker stand-in returns the newest one there). */
    protected static File photo(File dir, String name) {
        try {
            dir.mkdirs();
            File f = new File(dir, name);
            BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
            ImageIO.write(img, "jpg", f);
            return f;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The newest enquiry of the user in the stand-in server. */
    protected static JsonObject newestEnquiryOf(long userId) {
        JsonObject newest = null;
        for (JsonObject e : StubServer.store().filter("enquiries", "userId", userId)) {
            if (newest == null || e.get("id").getAsLong() > newest.get("id").getAsLong()) newest = e;
        }
        return newest;
    }

    protected static View content(Activity a) {
        return a.getWindow().getDecorView();
    }
}
