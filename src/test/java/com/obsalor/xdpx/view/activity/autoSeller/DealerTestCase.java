package com.obsalor.xdpx.view.activity.autoSeller;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.testing.AppTestCase;
import com.obsalor.xdpx.utils.ButtonClickUtil;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.fragment.AutoListFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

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
        setStatic(AutoListFragment.class, "homeFragment", null);
        SPUtils.put("PRIVACYPOLICY_VERSION2.2.8", "1");
        // taps guarded against repeats: a tap of the test before must not swallow the first one
        ButtonClickUtil.isFastDoubleClick(-1);
        setStatic(DebouncingOnClickListener.class, "enabled", true);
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
}
