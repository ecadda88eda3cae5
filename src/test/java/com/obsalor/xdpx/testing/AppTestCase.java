package com.obsalor.xdpx.testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.standin.ImStore;
import com.obsalor.xdpx.server.StubServer;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.customView.VerticalAutoBanner;
import com.obsalor.xdpx.view.activity.message.config.DemoCache;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
        ShadowAMapLocationClient.reset();
        ShadowPoiSearch.reset();
    }

    /** The app's static fields with the values they had before the first test changed them. */
    private static Map<Field, Object> staticState;

    /**
     * Robolectric gives each test a new application but keeps the static fields of the app's
     * classes (screens, dialogs and singletons they hold, click times, flags) and EventBus's
     * subscribers. They are put back as they were, so no test reaches into the next one.
     */
    @Before
    public void keepStaticState() throws Exception {
        if (staticState == null) staticState = readStaticState();
    }

    /** The screens created in this test. */
    private final List<Activity> screens = new ArrayList<>();

    @Before
    public void watchScreens() {
        app().registerActivityLifecycleCallbacks(new ActivityCreated() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                screens.add(activity);
            }
        });
    }

    /**
     * The home header's news ticker (VerticalAutoBanner) scrolls from a java.util.Timer thread that
     * outlives the test and would post its scrolls into the next one; it is stopped here.
     */
    @After
    public void stopTickers() {
        for (Activity a : screens) stopTickers(a.getWindow().getDecorView());
        screens.clear();
    }

    private static void stopTickers(View v) {
        if (v instanceof VerticalAutoBanner) ((VerticalAutoBanner) v).stop();
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) stopTickers(g.getChildAt(i));
        }
    }

    @After
    public void restoreStaticState() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        for (Map.Entry<Field, Object> e : staticState.entrySet()) e.getKey().set(null, e.getValue());
    }

    private static Map<Field, Object> readStaticState() throws Exception {
        Map<Field, Object> state = new HashMap<>();
        ClassLoader loader = AppTestCase.class.getClassLoader();
        for (String root : new String[]{"com/obsalor/xdpx", "com/netease", "com/hjq", "com/umeng", "com/uuzuche", "com/jiangdg"}) {
            List<String> names = new ArrayList<>();
            classNames(new File("target/classes/" + root), root.replace('/', '.'), names);
            for (String name : names) {
                try {
                    Class<?> c = Class.forName(name, true, loader);
                    for (Field f : c.getDeclaredFields()) {
                        int m = f.getModifiers();
                        if (Modifier.isStatic(m) && !Modifier.isFinal(m)) {
                            f.setAccessible(true);
                            state.put(f, f.get(null));
                        }
                    }
                } catch (Throwable ignored) {
                    // a class that can't load here holds no state of the tests
                }
            }
        }
        return state;
    }

    private static void classNames(File dir, String pkg, List<String> out) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) {
                classNames(f, pkg + "." + f.getName(), out);
            } else if (f.getName().endsWith(".class")) {
                out.add(pkg + "." + f.getName().substring(0, f.getName().length() - 6));
            }
        }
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
        SPUtils.put("imName", u.get("nickName").getAsString());
        SPUtils.put("avatar", u.get("logo").getAsString());
        SPUtils.put("gender", u.get("gender").getAsInt());
        SPUtils.put("islogin", 1);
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
        // A dealer's own area; everyone else gets the province only (LoginPresenter.getSessionInfo).
        boolean dealer = "配件商".equals(u.get("identityParentName").getAsString());
        JsonObject a = u.getAsJsonObject("address");
        SPUtils.put("autoprovinceid", dealer ? a.get("provinceId").getAsString() : "330000");
        SPUtils.put("autoprovince", dealer ? a.get("provinceName").getAsString() : "浙江省");
        SPUtils.put("autocityid", dealer ? a.get("cityId").getAsString() : "");
        SPUtils.put("autocity", dealer ? a.get("cityName").getAsString() : "");
        SPUtils.put("autoregionid", dealer ? a.get("regionId").getAsString() : "");
        SPUtils.put("autoregion", dealer ? a.get("regionName").getAsString() : "");
        ImStore.login(new LoginInfo(u.get("accid").getAsString(), u.get("imToken").getAsString()));
        DemoCache.setAccount(u.get("accid").getAsString());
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

    private abstract static class ActivityCreated implements Application.ActivityLifecycleCallbacks {
        public void onActivityStarted(Activity activity) {
        }

        public void onActivityResumed(Activity activity) {
        }

        public void onActivityPaused(Activity activity) {
        }

        public void onActivityStopped(Activity activity) {
        }

        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        public void onActivityDestroyed(Activity activity) {
        }
    }

    public interface Condition {
        boolean holds();
    }
}
