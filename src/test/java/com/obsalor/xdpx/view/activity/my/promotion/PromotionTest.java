/*
 * Drives the promotion screens against StubServer. Each test logs in one of the fixture mobiles
 * and opens a screen, either through the settings entry or from a built Intent. It then acts on
 * the screen's views and checks both the UI and the store record that should have changed.
 * openCode is the shared entry point: it waits for the promotion code image before returning, so
 * callers never read a half-loaded screen. Mobile 13800000003 is the promoter, 13800000001 and
 * 13800000002 are repair shops, and auth records are keyed by autoRepairUserId 1002.
 */
package com.obsalor.xdpx.view.activity.my.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.obsalor.xdpx.App;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.server.StubServer;
import com.obsalor.xdpx.utils.ParseScanResult;
import com.obsalor.xdpx.view.activity.my.MyTestCase;
import com.obsalor.xdpx.view.activity.my.setting.SettingActivity;

import org.junit.Test;

import java.util.HashMap;

/** My promotion code, the promotion records and the employee authentication. */
public class PromotionTest extends MyTestCase {

    private MyPromotionCodeActivity openCode(String mobile) {
        loginAs(mobile);
        SettingActivity s = launch(SettingActivity.class);
        click(s.findViewById(R.id.ll_myPromotion));
        MyPromotionCodeActivity c = follow(nextStarted(MyPromotionCodeActivity.class));
        // Only a BitmapDrawable ends the wait; no drawable, or a drawable of another kind, means
        // the code image has not been set yet.
        waitUntil(() -> ((ImageView) c.findViewById(R.id.iv_promote_code)).getDrawable() instanceof BitmapDrawable);
        return c;
    }

    @Test
    public void promoterSeesHisCodeAndRecords() {
        MyPromotionCodeActivity c = openCode("13800000003");
        assertTrue(shown(c, R.id.tv_promote_record));
        click(c.findViewById(R.id.tv_promote_record));
        PromotionRecordsActivity r = follow(nextStarted(PromotionRecordsActivity.class));
        ViewPager pager = r.findViewById(R.id.view_pager);
        // Tab 3 carries its count in the title, so "审核失败(1)" means one failed record has loaded.
        // Tab 0 is read only after this wait, and its title carries no count.
        waitUntil(() -> "审核失败(1)".equals(String.valueOf(pager.getAdapter().getPageTitle(3))));
        assertEquals("未认证", String.valueOf(pager.getAdapter().getPageTitle(0)));
    }

    @Test
    public void repairShopSeesItsCodeOnlyWhenCertified() {
        MyPromotionCodeActivity c = openCode("13800000002");
        assertTrue(shown(c, R.id.ll_has_identification));
        // loginAs switches to shop 13800000001 before openCode runs again, so this second screen
        // shows the uncertified notice where shop 13800000002 got the certified layout.
        c = openCode("13800000001");
        assertTrue(shown(c, R.id.tv_no_identification));
    }

    @Test
    public void resubmitAFailedAuthentication() {
        loginAs("13800000003");
        // The extras select the failed auth of user 1002. The wait on tv_identify shows that the
        // stored identity has reached the form before upload is pressed.
        Intent i = new Intent(app(), PromotionAuthenticActivity.class)
                .putExtra("type", "FAILURE").putExtra("autoRepairUserId", 1002);
        PromotionAuthenticActivity a = launch(PromotionAuthenticActivity.class, i);
        waitUntil(() -> "二类维修".equals(text(a, R.id.tv_identify)));
        click(a.findViewById(R.id.tv_upload));
        toastIs("审核已提交");
        assertTrue(a.isFinishing());
        // Finishing with RESULT_OK tells the caller to refresh, and the store shows the
        // resubmitted record moved to PROCESSING.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(a).getResultCode());
        JsonObject auth = StubServer.store().find("promotionAuths", "autoRepairUserId", 1002);
        assertEquals("PROCESSING", auth.get("status").getAsString());
    }

    @Test
    public void authenticationNeedsAnIdentity() {
        loginAs("13800000003");
        // The record is forced to BINDING first, so the last assertion proves the refused upload
        // wrote nothing.
        StubServer.store().find("promotionAuths", "autoRepairUserId", 1002).addProperty("status", "BINDING");
        Intent i = new Intent(app(), PromotionAuthenticActivity.class)
                .putExtra("type", "BINDING").putExtra("autoRepairUserId", 1002);
        PromotionAuthenticActivity a = launch(PromotionAuthenticActivity.class, i);
        click(a.findViewById(R.id.tv_upload));
        toastIs("请选择身份");
        assertEquals("BINDING", StubServer.store().find("promotionAuths", "autoRepairUserId", 1002).get("status").getAsString());
    }

    @Test
    public void aPhotoTakenWithTheCameraIsAdded() throws Exception {
        loginAs("13800000003");
        Intent i = new Intent(app(), PromotionAuthenticActivity.class)
                .putExtra("type", "BINDING").putExtra("autoRepairUserId", 1002);
        PromotionAuthenticActivity a = launch(PromotionAuthenticActivity.class, i);
        // laidOut is used because RecyclerView rows exist only after layout; row 0's image opens
        // the photo chooser.
        click(laidOut(a, R.id.rv_first).getLayoutManager().findViewByPosition(0).findViewById(R.id.iv));
        // Item 1 is the camera choice: the next line takes the intent it started from the
        // for-result queue.
        shadowOf((android.app.AlertDialog) dialog()).clickOnItem(1);
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        // The file is created at the path the activity handed the camera, so the result handler
        // finds a photo there.
        new java.io.FileOutputStream(App.mPhotoHelper.getCameraFilePath()).close();
        // the camera writes the file it was given and answers without an intent
        shadowOf(a).receiveResult(camera, android.app.Activity.RESULT_OK, null);
        // idle lets the result handler post its list update before the rows are counted.
        idle();
        assertEquals(2, rows(a, R.id.rv_first));
    }

    /** The promoter scans a repair shop's code (the home screen's scan hands the text to ParseScanResult). */
    @Test
    public void scanningAShopCodeBindsItThenGoesToAuthentication() {
        loginAs("13800000002");
        // The shop's own code screen is settled here so it can serve as the Activity that
        // ParseScanResult parses from.
        MyPromotionCodeActivity shop = launch(MyPromotionCodeActivity.class);
        settle();
        // The URL carries the JSON command SPREAD with id and source 1002, URL-encoded into the
        // query. It is built only when user 1002 exists in the store; otherwise null is passed on.
        String url = StubServer.store().find("users", "userId", 1002) == null ? null : spreadUrl();
        // Removing 1002's existing auth makes the final BINDING status come from the scan, not
        // from the fixture.
        StubServer.store().remove("promotionAuths", StubServer.store().find("promotionAuths", "autoRepairUserId", 1002));
        // The scan belongs to the promoter, so the login switches before parsing.
        loginAs("13800000003");
        ParseScanResult.getInstance().parseUrl(url, shop, new HashMap<String, String>());
        // A one-element array carries the match out of the lambda. Each poll consumes the next
        // started intent, so any other screen started first is passed over.
        final Intent[] r = new Intent[1];
        waitUntil(() -> (r[0] = nextStarted()) != null && r[0].getComponent().getClassName().equals(PromotionScanResultActivity.class.getName()));
        PromotionScanResultActivity result = follow(r[0]);
        assertEquals("已成功扫描", text(result, R.id.tv_msg));
        click(result.findViewById(R.id.mBtn));
        // The button opens the records at tab index 0; the default of -1 makes a missing extra
        // fail.
        assertEquals(0, nextStarted(PromotionRecordsActivity.class).getIntExtra("index", -1));
        assertEquals("BINDING", StubServer.store().find("promotionAuths", "autoRepairUserId", 1002).get("status").getAsString());
    }

    private static String spreadUrl() {
        String json = "{\"command\":\"SPREAD\",\"param\":{\"id\":1002,\"source\":1002}}";
        try {
            // Java always supports UTF-8, so the catch only turns the checked exception into an
            // AssertionError.
            return "http://127.0.0.1:18080/app/qrcode?" + java.net.URLEncoder.encode(json, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
