package com.obsalor.xdpx.testing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.standin.ShadowAMapLocationClient;
import com.amap.api.standin.ShadowPoiSearch;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.standin.ImStore;
import com.obsalor.xdpx.App;
import com.obsalor.xdpx.server.StubServer;
import com.obsalor.xdpx.utils.ButtonClickUtil;
import com.obsalor.xdpx.utils.NoDoubleClickUtils;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.utils.pay.PayAPI;
import com.obsalor.xdpx.view.customView.PayPwdInputView;
import com.obsalor.xdpx.view.customView.VerticalAutoBanner;
import com.obsalor.xdpx.view.activity.message.config.DemoCache;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action0;
import rx.plugins.RxJavaHooks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base of the app's Robolectric tests: the stand-in server runs on the base_url port with its seed
 * data reloaded, and the IM stand-in holds only the profiles the server gave it (its users'),
 * before each test. The app itself is the one the manifest names (App), started fresh by
 * Robolectric for each test.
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

    /**
     * A request still running when the test ends would hand its answer to the main looper while
     * the next test starts, so each test ends once its requests are answered.
     */
    @After
    public void stopCountingRequests() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (running.get() != 0 && System.currentTimeMillis() < end) Thread.sleep(10);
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

    /**
     * Glide loads pictures on its own threads and hands them to the main looper. One still loading
     * when the test ends (a brand logo from the stand-in server) would lay out this test's screen
     * while the next test's app is being made, so each test ends once Glide's engine holds no load.
     */
    @After
    public void waitForPictures() throws Exception {
        Object glide = field(Glide.class, null, "glide");
        if (glide == null) return;
        Object engine = field(Glide.class, glide, "engine");
        Object jobs = field(engine.getClass(), engine, "jobs");
        long end = System.currentTimeMillis() + 10000;
        for (boolean loading = false; System.currentTimeMillis() < end; loading = true) {
            boolean idle;
            synchronized (engine) {
                idle = ((Map<?, ?>) field(jobs.getClass(), jobs, "jobs")).isEmpty()
                        && ((Map<?, ?>) field(jobs.getClass(), jobs, "onlyCacheJobs")).isEmpty();
            }
            if (idle) {
                // a finished load hands its picture to the main looper just after it leaves the engine
                if (loading) Thread.sleep(20);
                return;
            }
            Thread.sleep(10);
        }
    }

    private static Object field(Class<?> cls, Object owner, String name) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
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
        setStatic(EventBus.class, "defaultInstance", null);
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
        answered();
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

    protected static void click(View v) {
        if (v == null) fail("no view to click");
        v.performClick();
        idle();
    }

    /** The next activity the app starts, waited for; it must be of this class. */
    protected static void started(Class<? extends Activity> cls) {
        waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        nextStarted(cls);
    }

    /** Clicks the view, or the nearest clickable view that holds it, as a tap no repeat guard drops. */
    protected static void tap(View v) {
        nextTapAllowed();
        View target = v;
        while (target != null && !target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        click(target != null && target.isClickable() ? target : v);
    }

    protected static void tapText(View root, String text) {
        View v = withText(root, text);
        if (v == null) fail("nothing shows \"" + text + "\" in " + texts(root));
        tap(v);
    }

    /**
     * ButtonClickUtil and NoDoubleClickUtils drop a second tap within a second (real time); a test's
     * taps are quicker.
     */
    protected static void nextTapAllowed() {
        setStatic(ButtonClickUtil.class, "lastButtonId", -1L);
        setStatic(ButtonClickUtil.class, "lastClickTime", 0L);
        setStatic(NoDoubleClickUtils.class, "lastClickTime", 0L);
    }

    protected static void setStatic(Class<?> cls, String name, Object value) {
        try {
            Field f = cls.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Payments answer paid (PayAPI's payment stand-in and the stand-in server's pay paths), or unpaid. */
    protected static void setPaid(boolean paid) {
        setStatic(PayAPI.class, "paidForTest", paid);
        StubServer.store().paymentsPaid = paid;
    }

    protected static View content(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The text of the view with this id. */
    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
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

    /** The shown view whose text is exactly this one, or null (an input box's text is not looked at). */
    protected static View withText(View root, String text) {
        return find(root, text, true);
    }

    /** The shown view whose text holds this text. */
    protected static View containing(View root, String text) {
        View found = find(root, text, false);
        if (found == null) fail("nothing shows \"" + text + "\" in " + texts(root));
        return found;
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

    /** The first view of this class in the tree, or null. */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) return (T) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), cls);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Row i of a list, laid out as on a phone screen. */
    protected static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        View row = list.getLayoutManager().findViewByPosition(i);
        assertNotNull("no row " + i, row);
        return row;
    }

    /** Lays a list out whole and returns its rows. */
    protected static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(list.getChildAt(i));
        return out;
    }

    /** The fragment of this class the activity holds, or one of its fragments holds (pager pages, tabs). */
    protected static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (cls.isInstance(child)) return cls.cast(child);
            }
        }
        fail("no " + cls.getSimpleName());
        return null;
    }

    /** The dialog shown last, which must be on screen. */
    protected static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) fail("no dialog shown");
        return d;
    }

    /** The view of the dialog shown last (ReminderDialog and the like). */
    protected static View lastDialog() {
        return dialog().getWindow().getDecorView();
    }

    /** The view of the dialog shown last that shows this text, or null. */
    protected static View dialogText(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null ? null : withText(d.getWindow().getDecorView(), text);
    }

    protected static void toastIs(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Types the pay password into the password dialog the screen shows (DialogUtils.showPayPwdDialog). */
    protected static void typePayPassword(String pwd) {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(lastDialog(), PayPwdInputView.class) != null);
        find(lastDialog(), PayPwdInputView.class).setText(pwd);
        idle();
    }

    /** Takes a photo where a screen asked the camera for one, and hands the result back to the screen. */
    protected static void takePhoto(Activity a) {
        click(dialogText("拍照"));
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        try (FileOutputStream out = new FileOutputStream(App.mPhotoHelper.getCameraFilePath())) {
            Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent());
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
