/*
 * Logs in as the dealer, opens the add-friends screen, checks its account line, and taps each
 * entry to see which screen starts, including the extras the QR entry passes for a dealer's shop.
 */
package com.obsalor.xdpx.view.activity.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.CaptureActivity;
import com.obsalor.xdpx.view.activity.mine.activity.DisplayQrActivity;

import org.junit.Test;

/**
 * Add friends (message tab "+" > 添加朋友): search users, phone contacts, scan a code, my QR code.
 */
public class AddFriendActivityTest extends MessageTestCase {

    @Test
    public void entriesOpenTheirScreens() {
        loginAs("13800000001");
        AddFriendActivity a = launch(AddFriendActivity.class);
        assertEquals("我的账号:13800000001", ((TextView) a.findViewById(R.id.tv_account)).getText().toString());
        click(a.findViewById(R.id.rl_search));
        nextStarted(SearchNewFriendActivity.class);
        // The permissions are granted before the phone-contacts and scan entries, so those taps
        // start their screens instead of asking first.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE,
                Manifest.permission.CAMERA);
        click(a.findViewById(R.id.ll_phone_friend));
        nextStarted(PhoneListActivity.class);
        click(a.findViewById(R.id.ll_scan));
        nextStarted(CaptureActivity.class);
        // a dealer shows the shop's code
        click(a.findViewById(R.id.qrcode_img));
        Intent qr = nextStarted(DisplayQrActivity.class);
        // A default of 0 makes a missing type extra fail against 1. The shop id must arrive as the
        // string "501".
        assertEquals(1, qr.getIntExtra("type", 0));
        assertEquals("501", qr.getStringExtra("shopId"));
    }
}
