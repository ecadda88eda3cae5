/*
 * Drives the group settings screen end to end from a logged-in team chat, reaching it through the
 * chat's more button and the group info's manage entry. Two tests replace the avatar through the
 * image detail screen: one picks from the album, one takes a camera photo, and both lead to a crop
 * request. The third hands ownership to another member. Results to other activities are fed back
 * by hand through Robolectric shadows. Each test checks the outcome in ImStore once the app's
 * asynchronous work has finished.
 */
package com.obsalor.xdpx.view.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.message.custom.ImageDetailActivity;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.standin.ImStore;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Group settings, from the group info: the group avatar (replace it) and handing the group over. */
public class TeamSettingActivityTest extends ChatTestCase {

    private String tid;

    /**
     * Creates a fresh team on every call and keeps its id in tid, so the later ImStore checks read
     * the team this test made.
     */
    private TeamSettingActivity open() {
        loginAs("13800000001");
        tid = MTeamMessageActivityTest.makeTeam();
        MTeamMessageActivity chat = MTeamMessageActivityTest.openTeam(tid);
        click(chat.findViewById(R.id.rl_more));
        TeamInfoActivity info = follow(nextStarted(TeamInfoActivity.class));
        // Lets the group info screen finish its pending work before the manage entry is clicked.
        settle();
        click(info.findViewById(R.id.manage_layout));
        return follow(nextStarted(TeamSettingActivity.class));
    }

    @Test
    public void replaceTheGroupAvatarFromTheAlbum() throws Exception {
        TeamSettingActivity settings = open();
        click(settings.findViewById(R.id.team_head));
        ImageDetailActivity detail = follow(nextStarted(ImageDetailActivity.class));
        click(detail.findViewById(R.id.more));
        PopupWindow menu = shadowOf(app()).getLatestPopupWindow();
        // The album pick is faked by a real JPEG under the app's external files dir, written
        // before the menu item is clicked.
        File photo = new File(app().getExternalFilesDir(null), "xdpx/head.jpg");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        click(menu.getContentView().findViewById(R.id.btnCenter_one));
        // The album item starts a picker for result; following it yields the picker activity,
        // whose result code and data are handed back to the detail screen.
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        Activity picker = follow(pick);
        shadowOf(detail).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // the crop app writes its output where it is asked to
        Intent crop = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop intent names its output file in the "output" extra, and the test writes a 30×30
        // PNG there as the crop result.
        File cropped = new File(((Uri) crop.getParcelableExtra("output")).getPath());
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 90, out);
        }
        // Returns an empty data intent, so the detail screen must read the cropped image from the
        // output path it chose itself.
        shadowOf(detail).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // The icon stays empty until the upload and team update finish, so a non-empty icon marks
        // the end of the flow.
        waitUntil(() -> !ImStore.team(tid).getIcon().isEmpty());
        assertTrue(ShadowToast.showedToast(settings.getString(R.string.update_success)));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aPhotoFromTheCameraGoesToTheCrop() throws Exception {
        TeamSettingActivity settings = open();
        click(settings.findViewById(R.id.team_head));
        ImageDetailActivity detail = follow(nextStarted(ImageDetailActivity.class));
        click(detail.findViewById(R.id.more));
        // btnTop is the camera entry of the same popup whose btnCenter_one is the album entry.
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.btnTop));
        // the camera app writes the photo where it is asked to and hands back no intent
        Intent camera = shadowOf(detail).getNextStartedActivityForResult().intent;
        File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 90, out);
        }
        // A null result intent checks that the photo is found through the EXTRA_OUTPUT path alone.
        shadowOf(detail).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop request must take the camera's own file as its input URI.
        assertEquals(Uri.fromFile(photo), crop.getData());
    }

    @Test
    public void handTheGroupOver() {
        TeamSettingActivity settings = open();
        click(settings.findViewById(R.id.assignment_layout));
        // Settings closes as soon as the transfer entry is tapped, before the member list loads.
        assertTrue(settings.isFinishing());
        TeamAllMemberActivity members = follow(nextStarted(TeamAllMemberActivity.class));
        RecyclerView list = members.findViewById(R.id.contact_list_view);
        // The list fills asynchronously, so the test waits for both rows before reading row 0.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // members A-Z by name: 客服小王 (K), 李四 (L)
        assertEquals("客服小王", ((android.widget.TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
        click(row(list, 0).findViewById(R.id.item_layout));
        // The transfer only goes ahead after the reminder dialog is confirmed.
        click(members.reminderDialog.findViewById(R.id.tv_confirm));
        waitUntil(members::isFinishing);
        // ACC_1003 must now be both the owner member and the team's creator.
        assertEquals(TeamMemberType.Owner, ImStore.member(tid, ACC_1003).getType());
        assertEquals(ACC_1003, ImStore.team(tid).getCreator());
    }
}
