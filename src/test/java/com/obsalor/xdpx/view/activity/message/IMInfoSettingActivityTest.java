/*
 * Drives the contact settings screen and the remark screen under Robolectric, and checks each
 * action against the IM state in ImStore or against the intent it starts. Every test but the last
 * builds its screen through open(), which logs in, makes the contact a friend and launches with
 * the contact's account and current remark as extras. The last test skips the friend step to reach
 * the non-friend branch. The complaint test also answers a camera request with a real image file,
 * then reads the feedback and upload records the stub server stored.
 */
package com.obsalor.xdpx.view.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.netease.nimlib.standin.ImStore;
import com.obsalor.xdpx.App;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.server.StubServer;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * A contact's settings (profile > 更多) and the remark screen: remark, blacklist, delete,
 * recommend, complain.
 */
public class IMInfoSettingActivityTest extends MessageTestCase {

    /**
     * Order matters here: the login comes first and the friendship is set up before launch, so the
     * screen sees the contact as a friend from the start. The rename extra is the text the remark
     * screen later shows prefilled.
     */
    private IMInfoSettingActivity open() {
        loginAs("13800000001");
        friend("537342792");
        return launch(IMInfoSettingActivity.class, new Intent(app(), IMInfoSettingActivity.class)
                .putExtra("account", "537342792").putExtra("rename", "李四"));
    }

    @Test
    public void remarkIsSavedAndShown() {
        IMInfoSettingActivity a = open();
        click(a.findViewById(R.id.rename_layout));
        Intent edit = nextStarted(SetReNameActivity.class);
        // follow turns the captured intent into the running remark screen, so its prefilled input
        // can be compared with the rename extra given in open().
        SetReNameActivity rename = follow(edit);
        EditText input = rename.findViewById(R.id.rename);
        assertEquals("李四", input.getText().toString());
        input.setText("李师傅");
        click(rename.findViewById(R.id.btn_submit));
        // The alias is read back from ImStore, not from the UI, so this proves the submit wrote
        // the new remark through to the IM service.
        assertEquals("李师傅", ImStore.alias("537342792"));
        assertTrue(rename.isFinishing());
    }

    @Test
    public void blacklistSwitchAddsAndRemoves() {
        IMInfoSettingActivity a = open();
        // One switch does both jobs: the first click blacklists the contact and the second removes
        // it, so the two clicks only pass in this order.
        click(a.findViewById(R.id.my_switchbutton));
        assertTrue(ImStore.isInBlackList("537342792"));
        click(a.findViewById(R.id.my_switchbutton));
        assertFalse(ImStore.isInBlackList("537342792"));
    }

    @Test
    public void deleteFriendAfterConfirming() {
        IMInfoSettingActivity a = open();
        click(a.findViewById(R.id.delete_btn));
        // The delete button alone changes nothing; the friendship is gone and the screen finishing
        // only after the confirm button in the latest dialog is clicked.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertFalse(ImStore.isFriend("537342792"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void recommendAndComplainOpenTheirScreens() {
        IMInfoSettingActivity a = open();
        click(a.findViewById(R.id.send_card));
        assertEquals("537342792", nextStarted(SelectSendCarActivity.class).getStringExtra("sessionId"));
        click(a.findViewById(R.id.complain_layout));
        assertEquals("537342792", nextStarted(ComplainActivity.class).getStringExtra("account"));
    }

    @Test
    public void complaintWithAPhotoSendsItsAddress() throws IOException {
        IMInfoSettingActivity a = open();
        click(a.findViewById(R.id.complain_layout));
        ComplainActivity c = follow(nextStarted(ComplainActivity.class));
        // Tapping the first row of the photo grid opens a chooser, and item 1 there starts the
        // camera for a result, which is captured so it can be answered.
        click(row(c.findViewById(R.id.recycler_view), 0));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent camera = shadowOf(c).getNextStartedActivityForResult().intent;
        // A 100 by 80 JPEG is written to the path the photo helper reports, so the camera result
        // handed back below finds a real image there.
        try (FileOutputStream out = new FileOutputStream(App.mPhotoHelper.getCameraFilePath())) {
            Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(c).receiveResult(camera, Activity.RESULT_OK, new Intent());
        ((EditText) c.findViewById(R.id.et_content)).setText("发来的配件是假货");
        click(c.findViewById(R.id.btn_submit));
        // Submitting uploads and posts asynchronously, so the test waits until a feedback record
        // exists before reading it.
        waitUntil(() -> StubServer.store().list("feedback").size() > 0);
        JsonObject f = StubServer.store().list("feedback").get(0).getAsJsonObject();
        assertEquals("个人", f.get("type").getAsString());
        assertEquals("537342792", f.get("toUserId").getAsString());
        // The feedback's image must be the stub server's files address plus the key of the first
        // stored upload, which ties the complaint to that uploaded photo.
        String key = StubServer.store().list("uploads").get(0).getAsJsonObject().get("key").getAsString();
        assertEquals("http://127.0.0.1:18080/files/" + key, f.getAsJsonArray("image").get(0).getAsString());
    }

    @Test
    public void onlyFriendsGetARemark() {
        // No friend() call here, so the contact is not a friend and tapping the remark row gives a
        // toast instead of opening the remark screen.
        loginAs("13800000001");
        IMInfoSettingActivity a = launch(IMInfoSettingActivity.class, new Intent(app(), IMInfoSettingActivity.class)
                .putExtra("account", "537342792").putExtra("rename", "李四"));
        click(a.findViewById(R.id.rename_layout));
        assertEquals("只有好友才能添加备注", lastToast());
    }
}
