package com.obsalor.xdpx.view.activity.enquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.standin.ShadowAMapLocationClient;
import com.google.gson.JsonObject;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.server.StubServer;
import com.obsalor.xdpx.view.activity.address.AddressActivity;
import com.obsalor.xdpx.view.activity.enquiry.fragment.EnquiryFastFragment;

import java.io.File;
import java.util.concurrent.TimeUnit;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Publishing a quick enquiry: brand, photo, text, voice note, address, validity; leaving. */
public class EnquiryPublicActivityTest extends EnquiryTestCase {

    /** The form as the business-circle tab opens it, on its quick-enquiry page. */
    private EnquiryPublicActivity openQuickForm() {
        loginAs("13800000002");
        EnquiryPublicActivity a = launch(EnquiryPublicActivity.class, new Intent(app(), EnquiryPublicActivity.class));
        // The form opens on its precise page, so the quick-enquiry tab is tapped and the test
        // waits for that page's default validity of 3天.
        tapText(content(a), "快速询价");
        waitUntil(() -> "3天".equals(((TextView) quick(a).getView().findViewById(R.id.tvTime)).getText().toString()));
        return a;
    }

    private static EnquiryFastFragment quick(EnquiryPublicActivity a) {
        return fragment(a, EnquiryFastFragment.class);
    }

    private void chooseBrand(EnquiryPublicActivity a, String brand) {
        tap(quick(a).getView().findViewById(R.id.frag_fast_tv_brand));
        // The quick page picks only a brand, in BrandSelectGridActivity, not the brand-and-series
        // picker of the precise page.
        Intent started = nextStarted(BrandSelectGridActivity.class);
        BrandSelectGridActivity picker = follow(started);
        waitUntil(() -> shows(content(picker), brand));
        tapText(content(picker), brand);
        answer(a, started, picker);
    }

    /**
     * Tapping the grid's item_iv1 offers the album choice, which starts the photo picker; the JPEG
     * generated in its camera directory is what it returns.
     */
    private void addPhoto(EnquiryPublicActivity a) {
        View grid = quick(a).getView().findViewById(R.id.frag_fast_rv);
        tap(grid.findViewById(R.id.item_iv1));
        tapText(dialogShowing("从手机相册中选"), "从手机相册中选");
        Intent started = nextStarted(BGAPhotoPickerActivity.class);
        photo((File) started.getSerializableExtra("EXTRA_CAMERA_FILE_DIR"), "part.jpg");
        answer(a, started, (Activity) follow(started));
    }

    private void chooseAddress(EnquiryPublicActivity a) {
        tap(quick(a).getView().findViewById(R.id.frag_fast_tv_edit_address));
        answerWith(a, nextStarted(AddressActivity.class), address("浙江省", "宁波市", "鄞州区"));
    }

    /** Holds the microphone down for the time (the recording dialog counts a second at once, then each second). */
    private void recordVoice(EnquiryPublicActivity a, long millis) {
        // Granting RECORD_AUDIO first lets the press start a recording without a permission
        // prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        View mic = quick(a).getView().findViewById(R.id.frag_fast_iv_huatong);
        nextTapAllowed();
        long t = SystemClock.uptimeMillis();
        // Both events share the down time t, and the looper is advanced by millis between them, so
        // the recording dialog's timer ticks as it would while a finger is held.
        mic.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        mic.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        // Idling lets the form handle the release and the finished recording.
        idle();
    }

    private void publish(EnquiryPublicActivity a) {
        tap(quick(a).getView().findViewById(R.id.frag_bt_enter));
        tapText(dialogShowing("添加完成，确定发布？"), "发布");
    }

    @Test
    public void publishesAQuickEnquiryWithPhotoAndVoice() {
        EnquiryPublicActivity a = openQuickForm();
        chooseBrand(a, "大众");
        addPhoto(a);
        ((EditText) quick(a).getView().findViewById(R.id.frag_fast_et_remark)).setText("左前大灯总成");
        recordVoice(a, 2500);
        // 2500 ms gives ticks at 0, 1000 and 2000 ms, so the counter reaches 3 seconds.
        assertEquals("3秒", ((TextView) quick(a).getView().findViewById(R.id.frag_fast_tv_time)).getText().toString());
        chooseAddress(a);
        // The new record is found by waiting for the user's enquiry count to grow past this value.
        int before = StubServer.store().filter("enquiries", "userId", 1002).size();
        publish(a);
        waitUntil(() -> StubServer.store().filter("enquiries", "userId", 1002).size() > before);
        JsonObject e = newestEnquiryOf(1002);
        assertEquals("FAST", e.get("type").getAsString());
        assertEquals("大众", e.get("vehicleBrand").getAsString());
        assertEquals("左前大灯总成", e.get("remark").getAsString());
        assertEquals("宁波市", e.get("city").getAsString());
        // The default validity of 3天 is stored as 3 × 24 = 72 hours.
        assertEquals(72, e.get("expirationHour").getAsInt());
        // The uploaded photo's URL is a server path with digits, an underscore and a .jpg name;
        // the message prints the whole list if it does not match.
        assertTrue(e.get("imageList").toString(), e.get("imageList").getAsJsonArray().get(0).getAsString()
                .matches("http://127\\.0\\.0\\.1:18080/files/enquiry/\\d+_.*\\.jpg"));
        assertTrue(e.get("audio").getAsString(), e.get("audio").getAsString().endsWith(".mp3"));
        // One upload for the photo and one for the voice note make two.
        assertEquals("the photo and the voice note reached the upload", 2, StubServer.store().list("uploads").size());
        // The answer reaches the form after the server has stored the enquiry.
        waitUntil(() -> showingDialog("发布成功") != null);
        // Only the fixed wording of the success dialog is matched.
        assertTrue(shows(dialogShowing("发布成功"), "家汽配商"));
    }

    @Test
    public void aQuickEnquiryNeedsBrandPhotoTextAndAddress() {
        // The form fills the address from the device's location; here the location finds no city.
        ShadowAMapLocationClient.setPosition(0, 0, null, null, null, null);
        EnquiryPublicActivity a = openQuickForm();
        // With no city found the address stays empty, so the address check is reached last.
        assertEquals("", ((TextView) quick(a).getView().findViewById(R.id.frag_fast_tv_address)).getText().toString());
        // Each tap fixes one more field, so the toasts pin the order: brand, photo, description,
        // address.
        tap(quick(a).getView().findViewById(R.id.frag_bt_enter));
        assertEquals("请先选择品牌", ShadowToast.getTextOfLatestToast());
        chooseBrand(a, "奥迪");
        tap(quick(a).getView().findViewById(R.id.frag_bt_enter));
        assertEquals("请至少选择一张图片", ShadowToast.getTextOfLatestToast());
        addPhoto(a);
        tap(quick(a).getView().findViewById(R.id.frag_bt_enter));
        assertEquals("请简单描述你所需要的配件名称", ShadowToast.getTextOfLatestToast());
        ((EditText) quick(a).getView().findViewById(R.id.frag_fast_et_remark)).setText("大灯");
        tap(quick(a).getView().findViewById(R.id.frag_bt_enter));
        assertEquals("请先选择地址", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTooShortVoiceNoteIsDropped() {
        EnquiryPublicActivity a = openQuickForm();
        // 500 ms is too short for the form to keep the recording, so it shows the too-short toast.
        recordVoice(a, 500);
        assertEquals("录音时间太短啦", ShadowToast.getTextOfLatestToast());
        // The dropped note leaves the voice row hidden.
        assertEquals(View.GONE, quick(a).getView().findViewById(R.id.frag_fast_lay_voice0).getVisibility());
    }

    @Test
    public void leavingAsksFirst() {
        EnquiryPublicActivity a = openQuickForm();
        // Back only raises a confirmation; the screen stays open until 确定 is tapped.
        a.onBackPressed();
        idle();
        assertTrue(!a.isFinishing());
        tapText(dialogShowing("确定退出此次发布？"), "确定");
        assertTrue(a.isFinishing());
    }
}
