package com.obsalor.xdpx.view.activity.autoSeller;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.testing.AppTestCase;
import com.obsalor.xdpx.utils.ButtonClickUtil;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.fragment.AutoListFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Base of the home and dealer part's tests: the device's position is the location stand-in's
 * default (Hangzhou, Xihu district), the tabs are opened as the main screen holds them, and what a screen
 * shows is found by its text.
 */
@Config(qualifiers = "w400dp-h4000dp")
public abstract class DealerTestCase extends AppTestCase {

    /** newInstence() keeps one AutoListFragment in a static field; each test starts a new app. */
    @Before
    public void freshDevice() throws Exception {
        Field f = AutoListFragment.class.getDeclaredField("homeFragment");
        f.setAccessible(true);
        f.set(null, null);
        SPUtils.put("PRIVACYPOLICY_VERSION2.2.8", "1");
        // taps guarded against repeats: a tap of the test before must not swallow the first one
        ButtonClickUtil.isFastDoubleClick(-1);
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
    }

    /**
     * A tab fragment as the main screen holds it (BaseMainfragment adds each tab's newInstence()
     * to its pager), in a plain activity of its own, so that the other tabs' state plays no part.
     */
    protected static <T extends Fragment> T openTab(T tab) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // the first frame, before any answer comes back (as on a device)
        View root = host.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 8000);
        tab.setUserVisibleHint(true);
        settle();
        return tab;
    }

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

    protected static View content(Activity a) {
        return a.getWindow().getDecorView();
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

    private static View find(View v, String text) {
        if (v == null || v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Clicks the view, or the nearest clickable view that holds it. */
    protected static void tap(View v) {
        View target = v;
        while (target != null && !target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        click(target != null && target.isClickable() ? target : v);
    }

    protected static void tapText(View root, String text) {
        tap(withText(root, text));
    }

    /** The dealer names a list shows, in order (item_auto_list rows). */
    protected static List<String> dealers(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.item_auto_gsmc);
            if (name != null) out.add(name.getText().toString());
        }
        return out;
    }

    /** The row of the list that shows this dealer. */
    protected static View row(RecyclerView list, String dealer) {
        dealers(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.item_auto_gsmc);
            if (name != null && name.getText().toString().endsWith(dealer)) return list.getChildAt(i);
        }
        fail("no row for " + dealer + " in " + dealers(list));
        return null;
    }

    /** The content of the popup window shown last, laid out. */
    protected static View popup() {
        PopupWindow p = shadowOf(app()).getLatestPopupWindow();
        if (p == null || !p.isShowing()) fail("no popup shown");
        View v = p.getContentView();
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 4000);
        return v;
    }

    /** The dialog shown last (ReminderDialog and the like). */
    protected static View lastDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) fail("no dialog shown");
        return d.getWindow().getDecorView();
    }
}
