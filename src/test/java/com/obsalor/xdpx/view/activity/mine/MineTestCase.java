package com.obsalor.xdpx.view.activity.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.testing.AppTestCase;
import com.obsalor.xdpx.view.activity.BaseMainActivity;
import com.obsalor.xdpx.view.activity.mine.fragment.AutoFromFragment;
import com.obsalor.xdpx.view.activity.mine.fragment.MineFragment;
import com.obsalor.xdpx.view.activity.mine.fragment.RepairSettledOneFragment;
import com.obsalor.xdpx.view.activity.mine.fragment.RepairSettledTwoFragment;
import com.obsalor.xdpx.view.activity.mine.fragment.SdrzFragment;
import com.obsalor.xdpx.view.activity.mine.fragment.ShopRzsFragment;
import com.obsalor.xdpx.view.activity.my.setting.SettingActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Base of the My tab's tests. The tab and the settle-in steps are fragments the app keeps in static
 * fields for the whole process; each test starts as a fresh process would, without them.
 */
public abstract class MineTestCase extends AppTestCase {

    @Before
    public void freshProcess() throws Exception {
        setStatic(MineFragment.class, "mineFragment", null);
        setStatic(AutoFromFragment.class, "autoFromFragment", null);
        setStatic(ShopRzsFragment.class, "shopRzFragment", null);
        setStatic(SdrzFragment.class, "autoFromFragment", null);
        setStatic(RepairSettledOneFragment.class, "repairSettledOneFragment", null);
        setStatic(RepairSettledTwoFragment.class, "repairSettledTwoFragment", null);
    }

    /** The My tab, as the main screen's fifth tab button opens it. */
    protected static MineFragment openMyTab() {
        BaseMainActivity main = launch(BaseMainActivity.class);
        click(main.findViewById(R.id.rl_my));
        settle();
        return MineFragment.newInstence();
    }

    /** A screen of the settings (SettingActivity, from the My tab), as its row opens it. */
    protected static <T extends Activity> T openFromSettings(int row, Class<T> cls) throws Exception {
        tap(openMyTab().getView().findViewById(R.id.settting_mine));
        SettingActivity settings = follow(nextStarted(SettingActivity.class));
        click(settings.findViewById(row));
        T screen = follow(nextStarted(cls));
        settle();
        return screen;
    }

    /** The one photo in the gallery, which the photo picker (a stand-in) returns. */
    protected static File photo(String name) throws Exception {
        File dir = new File(app().getExternalFilesDir(null), "xdpx");
        dir.mkdirs();
        for (File old : dir.listFiles()) old.delete();
        File f = new File(dir, name);
        writeJpeg(f);
        return f;
    }

    protected static void writeJpeg(File f) throws Exception {
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Runs the photo picker the host just started for a result, and hands its answer back. */
    protected static void pickPhoto(Activity host) {
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(classOf(request.intent), request.intent).setup().get();
        shadowOf(host).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    /** Answers the screen the host just started for a result, the answer parcelled as on a device. */
    protected static void answer(Activity host, int resultCode, Intent data) {
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        shadowOf(host).receiveResult(request.intent, resultCode, parcelled(data));
        idle();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
