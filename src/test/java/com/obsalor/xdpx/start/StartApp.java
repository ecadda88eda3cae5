package com.obsalor.xdpx.start;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.testing.AppTestCase;
import com.obsalor.xdpx.view.activity.BaseMainActivity;
import com.obsalor.xdpx.view.activity.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (README), not part of the test run: runs the app in Robolectric from the
 * launcher activity the manifest names, against the stand-in server, follows the splash screen to
 * the main screen, opens each of its five tabs and writes a PNG of every screen it shows to
 * target/screens/. Run: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 * (add -Dlogin=13800000001 to log in first as that seed user, with its password, on the login
 * screen).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestCase {

    private final File dir = new File("target/screens");

    @Test
    public void start() throws IOException {
        dir.mkdirs();
        String login = System.getProperty("login");
        if (login != null && !login.isEmpty()) logIn(login);

        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertNotNull("the manifest names no launcher activity", launcher);
        Activity splash = follow(launcher);
        ImageView image = splash.findViewById(R.id.splash);
        waitUntil(() -> image.getDrawable() != null);
        save(splash, "1-splash");

        // the splash opens the main screen after a second
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        Activity main = follow(nextStarted());
        int[] tabs = {R.id.rl_home, R.id.rl_message, R.id.rl_business_circle, R.id.rl_auto_dealer, R.id.rl_my};
        String[] names = {"home", "message", "business-circle", "auto-dealer", "my"};
        for (int i = 0; i < tabs.length; i++) {
            click(main.findViewById(tabs[i]));
            settle();
            save(main, (i + 2) + "-" + names[i]);
        }
        System.out.println("screens written to " + dir.getAbsolutePath());
    }

    /**
     * Logs in as a user does before the app is started again: the seed user's phone and password
     * typed on the login screen, which opens the main screen once the app's login is through.
     */
    private void logIn(String mobile) throws IOException {
        LoginActivity screen = launch(LoginActivity.class);
        ((EditText) screen.findViewById(R.id.btnphone)).setText(mobile);
        ((EditText) screen.findViewById(R.id.btnpassword)).setText(user(mobile).get("password").getAsString());
        save(screen, "0-login");
        tap(screen.findViewById(R.id.login));
        started(BaseMainActivity.class);
    }

    private void save(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        int w = 1080, h = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
