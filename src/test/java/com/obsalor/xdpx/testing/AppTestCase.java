package com.obsalor.xdpx.testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.standin.ImStore;
import com.obsalor.xdpx.server.StubServer;
import com.obsalor.xdpx.utils.SPUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Base of the app's Robolectric tests: the stand-in server runs on the base_url port with its seed
 * data reloaded, and the IM stand-in starts empty, before each test. The app itself is the one the
 * manifest names (App), started fresh by Robolectric for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @Before
    public void startServer() {
        StubServer.start(StubServer.PORT);
        StubServer.reset();
        ImStore.reset();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The seed user with this phone, as the server holds it. */
    protected static JsonObject user(String mobile) {
        return StubServer.store().find("users", "mobile", mobile);
    }

    /**
     * Puts the app in the state its login leaves (LoginPresenter: token, session info, IM login) for
     * a seed user, without going through the login screen. Tests of the login itself use the screen.
     */
    protected static void loginAs(String mobile) {
        JsonObject u = user(mobile);
        SPUtils.put("token", u.get("token").getAsString());
        SPUtils.put("expirationTime", String.valueOf(System.currentTimeMillis() + 86400000L));
        SPUtils.put("loginState", 1);
        SPUtils.put("userId", u.get("userId").getAsInt());
        SPUtils.put("nickName", u.get("nickName").getAsString());
        SPUtils.put("mobile", mobile);
        SPUtils.put("name", u.get("name").getAsString());
        SPUtils.put("accId", u.get("accid").getAsString());
        SPUtils.put("imToken", u.get("imToken").getAsString());
        SPUtils.put("headImage", u.get("logo").getAsString());
        SPUtils.put("autoSellerEnter", u.get("autoSellerEnter").getAsBoolean());
        SPUtils.put("autoSellerPass", u.get("autoSellerPass").getAsBoolean());
        SPUtils.put("merchantComplete", u.get("merchantComplete").getAsBoolean());
        SPUtils.put("autoisVip", u.get("excellent").getAsBoolean());
        SPUtils.put("identityParentName", u.get("identityParentName").getAsString());
        SPUtils.put("identitySubName", u.get("identitySubName").getAsString());
        SPUtils.put("autoSellerName", u.get("autoSellerName").getAsString());
        SPUtils.put("autoSellerId", u.get("autoSellerId").getAsInt());
        SPUtils.put("status", u.get("status").getAsString());
        SPUtils.put("address", u.get("detailAddress").getAsString());
        SPUtils.put("manageScope", u.get("manageScope").getAsString());
        SPUtils.put("allowQuote", u.get("allowQuote").getAsBoolean());
        SPUtils.put("allowChat", u.get("allowChat").getAsBoolean());
        SPUtils.put("allowAddFriend", u.get("allowAddFriend").getAsBoolean());
        SPUtils.put("repairEnter", u.get("repairEnter").getAsBoolean());
        SPUtils.put("repairPass", u.get("repairPass").getAsBoolean());
        JsonObject a = u.getAsJsonObject("address");
        SPUtils.put("autoprovinceid", a.get("provinceId").getAsString());
        SPUtils.put("autoprovince", a.get("provinceName").getAsString());
        SPUtils.put("autocityid", a.get("cityId").getAsString());
        SPUtils.put("autocity", a.get("cityName").getAsString());
        SPUtils.put("autoregionid", a.get("regionId").getAsString());
        SPUtils.put("autoregion", a.get("regionName").getAsString());
        ImStore.login(new LoginInfo(u.get("accid").getAsString(), u.get("imToken").getAsString()));
        idle();
    }

    /** Runs what is posted to the main looper now (callbacks, RxJava's mainThread deliveries). */
    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * Idles the main looper until the condition holds: a request runs on an io thread against the
     * stand-in server and its answer reaches the screen through the main looper.
     */
    protected static void waitUntil(Condition condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            try {
                if (condition.holds()) return;
            } catch (RuntimeException ignored) {
                // not there yet
            }
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets requests in flight finish (for checks that something did not happen). */
    protected static void settle() {
        for (int i = 0; i < 30; i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(app(), cls));
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** The next activity the app started, or null. */
    protected static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** The next started activity, which must be of this class. */
    protected static Intent nextStarted(Class<? extends Activity> cls) {
        Intent i = nextStarted();
        if (i == null) fail("no activity started, expected " + cls.getSimpleName());
        if (!cls.getName().equals(i.getComponent().getClassName())) {
            fail("started " + i.getComponent().getClassName() + ", expected " + cls.getName());
        }
        return i;
    }

    /** Starts, as Robolectric, the activity an intent the app started names. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return launch(cls, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void click(View v) {
        if (v == null) fail("no view to click");
        v.performClick();
        idle();
    }

    public interface Condition {
        boolean holds();
    }
}
