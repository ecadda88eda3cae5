/*
 * Robolectric tests open the VIN lookup screen with a VinIntentData extra, then type or photograph
 * a VIN. They check the vehicle shown, the history log written, the refusals and dialogs for bad
 * input, the query-limit and share flow, and the screens started from a looked-up vehicle. open,
 * type and lookUp are also used by the history tests; lookUp only types the VIN and then waits for
 * the maker name as the sign that the lookup has finished. A VinIntentData whose second argument
 * is 4 and which carries an account opens the screen for a chat, where the publish button sends a
 * VIN card into that conversation.
 */
package com.obsalor.xdpx.vin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.standin.ImStore;
import com.obsalor.xdpx.App;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.requst.requstEntity.DealerBean;
import com.obsalor.xdpx.server.StubServer;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.testing.AppTestCase;
import com.obsalor.xdpx.view.activity.autoSeller.AutoListActivity;
import com.obsalor.xdpx.view.activity.enquiry.EnquiryPublicActivity;
import com.obsalor.xdpx.view.activity.message.SelectSendCardActivity;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** VIN lookup, opened as the business-circle tab opens it (from 0) or as a chat opens it (from 4). */
public class VinTakephotoActivityTest extends AppTestCase {

    /**
     * The server knows this VIN; one with the same prefix that ends in 9999999 is used as the
     * unknown VIN.
     */
    static final String VIN = "LFV2A21K0C4123456";

    @Before
    public void login() {
        loginAs("13800000001");
    }

    static VinTakephotoActivity open(VinIntentData data) {
        Intent intent = new Intent(app(), VinTakephotoActivity.class);
        // The lookup reads its launch data from the result extra.
        intent.putExtra("result", data);
        return launch(VinTakephotoActivity.class, intent);
    }

    static void type(VinTakephotoActivity a, String vin) {
        ((TextView) a.findViewById(R.id.vin_ed)).setText(vin);
        // Typing alone starts the lookup, since lookUp never presses submit, so the looper is run
        // after setText to let that start go through.
        idle();
    }

    static void lookUp(VinTakephotoActivity a, String vin) {
        type(a, vin);
        waitUntil(() -> "一汽-大众".equals(((TextView) a.findViewById(R.id.name)).getText().toString()));
    }

    @Test
    public void typedVinShowsTheVehicle() {
        VinTakephotoActivity a = open(new VinIntentData("", 0, "", "", null));
        lookUp(a, VIN);
        assertEquals("大众 迈腾 2012款 1.8TSI 豪华型", ((TextView) a.findViewById(R.id.details)).getText().toString());
        assertEquals(5, ((RecyclerView) a.findViewById(R.id.rlvss)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.sc_vin_toke_photo).getVisibility());
        // Each lookup also writes a vinLogs entry on the server under the VIN.
        assertEquals(VIN, StubServer.store().find("vinLogs", "vin", VIN).get("vin").getAsString());
    }

    @Test
    public void photographedVinIsShownThenLookedUp() throws IOException {
        VinTakephotoActivity a = open(new VinIntentData("", 0, "", "", null));
        click(a.findViewById(R.id.take_photo_iv));
        click(dialogText("拍照"));
        // The photo-source dialog's camera choice starts the capture intent for a result.
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // the camera stand-in: a picture written where the app asked for it
        try (FileOutputStream out = new FileOutputStream(App.mPhotoHelper.getCameraFilePath())) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // RESULT_OK comes with an empty intent because the picture is read from the file path the
        // app gave, not from the intent data.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent());
        idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_showImage).getVisibility());
        click(a.findViewById(R.id.iv_right));
        lookUp(a, VIN);
        // Confirming the preview with the right icon leads to the lookup, and once the vehicle
        // shows, the preview is hidden again.
        assertEquals(View.GONE, a.findViewById(R.id.rl_showImage).getVisibility());
    }

    /** Each key typed on the VIN keyboard is read back with its own sound. */
    @Test
    public void keysTypedAreReadBack() throws IOException {
        List<ShadowMediaPlayer> played = new ArrayList<>();
        // The listener records every player created, in creation order, so each sound can be
        // matched to the tap that caused it.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> played.add(shadow));
        VinTakephotoActivity a = open(new VinIntentData("", 0, "", "", null));
        tapText(content(a), "L");
        tapText(content(a), "7");
        tapText(content(a), "删除");
        assertEquals("L", ((TextView) a.findViewById(R.id.vin_ed)).getText().toString());
        // Delete plays a sound as well: three taps give three players.
        assertEquals(3, played.size());
        int[] sounds = {R.raw.key_L, R.raw.key_7, R.raw.key_删除};
        for (int i = 0; i < sounds.length; i++) {
            assertEquals(sounds[i], played.get(i).getSourceResId());
            try (InputStream in = app().getResources().openRawResource(sounds[i])) {
                byte[] head = new byte[4];
                assertEquals(4, in.read(head));
                // Each key sound has to be a RIFF file, the container that WAV audio uses; the
                // first four bytes are read as ASCII.
                assertEquals("RIFF", new String(head, "US-ASCII"));
            }
        }
    }

    @Test
    public void emptyOrShortVinIsRefused() {
        VinTakephotoActivity a = open(new VinIntentData("", 0, "", "", null));
        click(a.findViewById(R.id.vin_submit));
        assertEquals("请输入车架号", ShadowToast.getTextOfLatestToast());
        type(a, "LFV2A");
        click(a.findViewById(R.id.vin_submit));
        // An empty field and a too-short VIN are refused with different toasts.
        assertEquals("请输入正确的车架号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownVinOffersQuickPublish() {
        VinTakephotoActivity a = open(new VinIntentData("", 0, "", "", null));
        type(a, "LFV2A21K0C4999999");
        waitUntil(() -> dialogText("请输入正确的17位VIN码，或进入快速发布。") != null);
        click(dialogText("快速发布"));
        Intent publish = nextStarted(EnquiryPublicActivity.class);
        // An unknown VIN brings up a dialog that offers quick publish, which opens the enquiry
        // form with type 1.
        assertEquals(1, publish.getIntExtra("type", 0));
    }

    @Test
    public void tooManyLookupsAskForAShareWhichClearsTheCount() {
        // A count of 5 is seeded for user 1001 so that the next lookup hits the query limit.
        StubServer.store().add("vinQueryCounts", obj(1001, 5));
        VinTakephotoActivity a = open(new VinIntentData("", 0, "", "", null));
        // The share links are fetched when the screen opens; waiting on shareAppUrl makes sure
        // both are in before they are compared with the stored preferences.
        waitUntil(() -> a.shareAppUrl.length() > 0);
        // the links are kept for the next visit, each under its own name
        assertEquals(a.shareVinUrl, SPUtils.get("VINQUERY", ""));
        assertEquals(a.shareAppUrl, SPUtils.get("INDEX", ""));
        type(a, VIN);
        // Over the limit, typing a VIN shows the activity's vinDialog instead of a result.
        waitUntil(() -> a.vinDialog != null && a.vinDialog.isShowing());
        click(a.vinDialog.findViewById(R.id.btnShare));
        // the share stand-in reports success: the count is cleared (and the lookup is tried again)
        waitUntil(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        // The count only has to drop below 5, not reach 0.
        waitUntil(() -> StubServer.store().find("vinQueryCounts", "userId", 1001).get("count").getAsInt() < 5);
        settle();
        // With the count lowered, submitting the same VIN again reaches the vehicle.
        click(a.findViewById(R.id.vin_submit));
        waitUntil(() -> "一汽-大众".equals(((TextView) a.findViewById(R.id.name)).getText().toString()));
    }

    private static JsonObject obj(long userId, int count) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", userId);
        o.addProperty("count", count);
        return o;
    }

    @Test
    public void publishAnEnquiryFromTheVehicle() {
        VinTakephotoActivity a = open(new VinIntentData("", 0, "", "", null));
        lookUp(a, VIN);
        click(a.findViewById(R.id.public_lay1));
        Intent publish = nextStarted(EnquiryPublicActivity.class);
        VinData data = (VinData) publish.getSerializableExtra("result");
        assertEquals(VIN, data.getBaseInfo().getVin());
        // The enquiry form gets the whole looked-up VinData, so both the VIN and the series come
        // through from the lookup.
        assertEquals("迈腾", data.getBaseInfo().getSeries());
    }

    @Test
    public void publishNeedsTheVinLookedUp() {
        VinTakephotoActivity a = open(new VinIntentData("", 0, "", "", null));
        lookUp(a, VIN);
        type(a, "LFV2A21K0C4999999");
        waitUntil(() -> dialogText("修改VIN") != null);
        dialog().dismiss();
        click(a.findViewById(R.id.public_lay1));
        // Typing an unknown VIN after a good lookup drops the looked-up state, so after the
        // edit-VIN dialog is dismissed, publish only gives a toast.
        assertEquals("请查询确认是否正确", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void findDealersOfTheBrand() {
        VinTakephotoActivity a = open(new VinIntentData("", 0, "", "", null));
        lookUp(a, VIN);
        click(a.findViewById(R.id.toSeller));
        Intent dealers = nextStarted(AutoListActivity.class);
        // The dealer list gets the brand as a DealerBean child whose name is the brand.
        assertEquals("大众", ((DealerBean.DataBean.ChildrenBean) dealers.getSerializableExtra("result")).getName());
    }

    @Test
    public void historyIsOpened() {
        VinTakephotoActivity a = open(new VinIntentData("", 0, "", "", null));
        click(a.findViewById(R.id.public_lay2));
        assertEquals(VinHistoryActivity.class.getName(),
                shadowOf(a).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void shareTheVinToWeChatOrAsACard() {
        VinTakephotoActivity a = open(new VinIntentData("", 0, "", "", null));
        lookUp(a, VIN);
        click(a.findViewById(R.id.rl_pyq));
        click(dialog().findViewById(R.id.ll_wx));
        idle();
        // The first share entry reports success through a toast straight away, with no other
        // screen started.
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.rl_pyq));
        click(dialog().findViewById(R.id.ll_xdhy));
        Intent card = nextStarted(SelectSendCardActivity.class);
        // The friend entry opens the card picker with the VIN inside a vinInfo bundle.
        assertEquals(VIN, card.getBundleExtra("vinInfo").getString("vin"));
    }

    @Test
    public void sendAVinCardIntoAChat() {
        VinTakephotoActivity a = open(new VinIntentData("", 4, "", "537342792", SessionTypeEnum.P2P));
        assertEquals("发送", ((TextView) a.findViewById(R.id.text_sendbtn)).getText().toString());
        lookUp(a, VIN);
        click(a.findViewById(R.id.public_lay1));
        // In chat mode the button reads 发送, and publishing puts exactly one message into ImStore's
        // P2P history for that account.
        assertEquals(1, ImStore.history("537342792", SessionTypeEnum.P2P, 0, 10).size());
    }
}
