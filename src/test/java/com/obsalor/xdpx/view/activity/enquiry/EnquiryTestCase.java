package com.obsalor.xdpx.view.activity.enquiry;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.requst.requstEntity.AddressData;
import com.obsalor.xdpx.server.StubServer;
import com.obsalor.xdpx.testing.AppTestCase;
import com.obsalor.xdpx.view.activity.BaseMainActivity;
import com.obsalor.xdpx.view.activity.enquiry.fragment.BusinessFragment;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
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
        setStatic(BusinessFragment.class, "mFragment", null);
        setStatic(EventBus.class, "defaultInstance", null);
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

    /** Hands what the picker screen set as its result back to the screen that started it. */
    protected static void answer(Activity caller, Intent started, Activity picker) {
        assertTrue("the picker has not finished", picker.isFinishing());
        shadowOf(caller).receiveResult(started, shadowOf(picker).getResultCode(), parcelled(shadowOf(picker).getResultIntent()));
        idle();
    }

    /** In a part picker: finds 刹车盘 on its search screen, picks it and hands it back. */
    protected static void pickBrakeDiscBySearch(Activity picker) {
        tap(picker.findViewById(R.id.ed_sscx));
        Intent search = nextStarted(PartSelectChildActivity.class);
        PartSelectChildActivity child = follow(parcelled(search));
        ((EditText) child.findViewById(R.id.public_ed)).setText("刹车盘");
        waitUntil(() -> shows(content(child), "刹车盘"));
        tapText(content(child), "刹车盘");
        tap(child.findViewById(R.id.public_right_tv));
        answer(picker, search, child);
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
}
