/*
 * Tests QR scanning from the add-friend screen. scan logs in, taps scan, and follows the capture
 * screen while the camera shows generated QR pictures, then hands the capture result back to the
 * add-friend screen. The codes carry a JSON command: LOGIN codes lead to the web-login
 * confirmation, PERSONAL codes to the user card, and any other code gives a failure toast. The
 * @After hook clears the camera picture, which is set through a static call and would otherwise
 * carry into the next test.
 */
package com.obsalor.xdpx.view.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.gson.JsonObject;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.testing.AppTestCase;
import com.obsalor.xdpx.view.activity.CaptureActivity;
import com.obsalor.xdpx.view.activity.ConfirmPcLoginActivity;
import com.obsalor.xdpx.view.activity.message.AddFriendActivity;
import com.obsalor.xdpx.view.activity.message.IMUserInfoActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.uuzuche.lib_zxing.camera.CameraManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Scanning a QR code from the add-friend screen: the camera (stand-in) sees a picture, the scan
 * screen decodes it and hands it back, and ParseScanResult routes it.
 */
public class ScanTest extends AppTestCase {

    /**
     * The server's pcLogins table must hold a record with this str for the confirm path, as
     * unknownWebLoginCodeIsRefused shows with an unknown one.
     */
    private static final String PC_LOGIN = "pc-login-7f3a91c2";

    /** AddFriendActivity's request code for the scan screen. */
    private static final int REQUEST_ZXING_CODE = 100;

    private AddFriendActivity friends;

    @After
    public void takePictureAway() {
        CameraManager.setPicture(null);
    }

    private static String code(String json) {
        // Puts the JSON in the query of the URL the scanned code carries;
        // codeOfAnotherKindIsNotRouted shows that a plain page URL is refused.
        return "http://127.0.0.1:18080/qrcode?" + json;
    }

    /**
     * Taps "scan" on the add-friend screen with the camera pointed at these pictures in turn (each
     * but the last seen for a while without the screen finishing); returns the scan result.
     */
    private void scan(Bitmap... pictures) {
        loginAs("13800000001");
        // Granted before the tap so that the scan click goes on to start the capture screen.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        friends = launch(AddFriendActivity.class);
        click(friends.findViewById(R.id.ll_scan));
        nextStarted(CaptureActivity.class);
        ShadowActivity.IntentForResult open = shadowOf(friends).getNextStartedActivityForResult();
        // receiveResult below hands back this same intent, so the request code must match the one
        // AddFriendActivity used.
        assertEquals(REQUEST_ZXING_CODE, open.requestCode);
        // The first picture is set before follow creates the capture screen, so its first frames
        // already see it.
        CameraManager.setPicture(pictures[0]);
        CaptureActivity capture = follow(open.intent);
        // For each later picture, the screen must still be open after settling on the earlier one;
        // with a blank picture and then a code, the blank must not finish it.
        for (int i = 1; i < pictures.length; i++) {
            settle();
            assertFalse(capture.isFinishing());
            CameraManager.setPicture(pictures[i]);
            // A second of main-looper time lets the scanner try again with the new picture.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        waitUntil(capture::isFinishing);
        ShadowActivity sc = shadowOf(capture);
        // The capture screen's result code and intent are passed back by hand, because Robolectric
        // does not deliver results between activities on its own.
        shadowOf(friends).receiveResult(open.intent, sc.getResultCode(), sc.getResultIntent());
        idle();
    }

    @Test
    public void webLoginCodeIsConfirmed() {
        scan(CodeUtils.createImage(code("{\"command\":\"LOGIN\",\"param\":{\"str\":\"" + PC_LOGIN + "\"}}"), 400, 400, null));
        waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent confirm = nextStarted(ConfirmPcLoginActivity.class);
        assertEquals(PC_LOGIN, confirm.getStringExtra("str"));
        JsonObject pc = com.obsalor.xdpx.server.StubServer.store().find("pcLogins", "str", PC_LOGIN);
        // Scanning alone moves the record to SCANNED; confirming moves it to CONFIRMED and records
        // the scanning user's id.
        assertEquals("SCANNED", pc.get("status").getAsString());
        ConfirmPcLoginActivity a = follow(confirm);
        click(a.findViewById(R.id.tv_confirm));
        toastIs("登录成功");
        assertTrue(a.isFinishing());
        assertEquals("CONFIRMED", pc.get("status").getAsString());
        // 1001 is the id of user 13800000001, the account scan logged in as.
        assertEquals(1001, pc.get("userId").getAsInt());
    }

    @Test
    public void webLoginCanBeCancelled() {
        scan(CodeUtils.createImage(code("{\"command\":\"LOGIN\",\"param\":{\"str\":\"" + PC_LOGIN + "\"}}"), 400, 400, null));
        waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        ConfirmPcLoginActivity a = follow(nextStarted(ConfirmPcLoginActivity.class));
        click(a.findViewById(R.id.tv_cancel));
        assertTrue(a.isFinishing());
        settle();
        // Cancelling leaves the status at SCANNED.
        assertEquals("SCANNED", com.obsalor.xdpx.server.StubServer.store().find("pcLogins", "str", PC_LOGIN).get("status").getAsString());
    }

    @Test
    public void personalCardOpensTheUser() {
        String accid = user("13800000002").get("accid").getAsString();
        scan(CodeUtils.createImage(code("{\"command\":\"PERSONAL\",\"param\":{\"accId\":\"" + accid + "\"}}"), 400, 400, null));
        Intent card = nextStarted(IMUserInfoActivity.class);
        assertEquals(accid, card.getStringExtra("account"));
    }

    @Test
    public void unknownWebLoginCodeIsRefused() {
        // A LOGIN code whose str has no record is refused, and nothing is started.
        scan(CodeUtils.createImage(code("{\"command\":\"LOGIN\",\"param\":{\"str\":\"pc-login-gone\"}}"), 400, 400, null));
        toastIs("二维码已失效，请刷新网页后重新扫描");
        assertEquals(null, shadowOf(app()).peekNextStartedActivity());
    }

    @Test
    public void codeOfAnotherKindIsNotRouted() {
        scan(CodeUtils.createImage("https://example.invalid/some/page", 400, 400, null));
        toastIs("扫描失败，请重新扫描");
        assertEquals(null, shadowOf(app()).peekNextStartedActivity());
    }

    @Test
    public void pictureWithNoCodeKeepsScanning() {
        // An all-white picture holds no code, so scanning goes on until the second picture is
        // shown.
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        String accid = user("13800000002").get("accid").getAsString();
        scan(blank, CodeUtils.createImage(code("{\"command\":\"PERSONAL\",\"param\":{\"accId\":\"" + accid + "\"}}"), 400, 400, null));
        Intent card = nextStarted(IMUserInfoActivity.class);
        assertEquals(accid, card.getStringExtra("account"));
    }
}
