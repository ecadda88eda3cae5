package com.obsalor.xdpx.view.activity.enquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.server.StubServer;
import com.obsalor.xdpx.view.activity.address.AddressActivity;
import com.obsalor.xdpx.view.activity.enquiry.fragment.EnquiryJingqueFragment;

import java.io.File;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Publishing a precise enquiry: VIN, model (brand and series pickers), parts (part pickers), invoice, photo, address. */
public class EnquiryPreciseTest extends EnquiryTestCase {

    /**
     * Logs in as the account whose enquiries the store keeps under userId 1002; the form opens on
     * its precise page, and the default validity and part quality appear once its setup has run.
     */
    private EnquiryPublicActivity openPreciseForm() {
        loginAs("13800000002");
        EnquiryPublicActivity a = launch(EnquiryPublicActivity.class, new Intent(app(), EnquiryPublicActivity.class));
        waitUntil(() -> shows(form(a), "3天") && shows(form(a), "原厂件"));
        return a;
    }

    private static View form(EnquiryPublicActivity a) {
        return fragment(a, EnquiryJingqueFragment.class).getView();
    }

    private static void submit(EnquiryPublicActivity a) {
        tap(form(a).findViewById(R.id.frag_bt_enter));
    }

    /**
     * Brand and series are picked in one screen: tapping the brand brings up its series, and
     * tapping a series ends the picker, whose result answer() hands back to the form.
     */
    private void chooseModel(EnquiryPublicActivity a) {
        tap(form(a).findViewById(R.id.frag_jingque_lay_brand2));
        Intent started = nextStarted(EnquirySelectBrandActivity.class);
        EnquirySelectBrandActivity picker = follow(started);
        waitUntil(() -> shows(content(picker), "大众"));
        tapText(content(picker), "大众");
        waitUntil(() -> shows(content(picker), "迈腾"));
        tapText(content(picker), "迈腾");
        answer(a, started, picker);
    }

    /**
     * The list pick and the search pick make two parts, so select_num reads 2 before the confirm
     * button closes the picker. No result is replayed here; the form shows the parts once the
     * looper has idled.
     */
    private void chooseParts(EnquiryPublicActivity a) {
        tapText(form(a), "+ 添加配件");
        SelectPartActivity picker = follow(parcelled(nextStarted(SelectPartActivity.class)));
        waitUntil(() -> shows(content(picker), "前刹车片"));
        tapText(content(picker), "前刹车片");
        pickBrakeDiscBySearch(picker);
        assertEquals("2", ((android.widget.TextView) picker.findViewById(R.id.select_num)).getText().toString());
        tap(picker.findViewById(R.id.public_right_tv));
        assertTrue(picker.isFinishing());
        idle();
    }

    /**
     * The JPEG is written into the directory the photo picker was given, so the picker returns it
     * when followed.
     */
    private void addPhoto(EnquiryPublicActivity a) {
        tap(form(a).findViewById(R.id.frag_jingque_rv_image).findViewById(R.id.item_iv1));
        tapText(dialogShowing("从手机相册中选"), "从手机相册中选");
        Intent started = nextStarted(BGAPhotoPickerActivity.class);
        photo((File) started.getSerializableExtra("EXTRA_CAMERA_FILE_DIR"), "vin.jpg");
        answer(a, started, (Activity) follow(started));
    }

    @Test
    public void publishesAPreciseEnquiry() {
        EnquiryPublicActivity a = openPreciseForm();
        ((EditText) form(a).findViewById(R.id.vin_ed)).setText("LFV2A21K0C4123456");
        chooseModel(a);
        // The chosen model shows as brand and series joined by a space.
        assertTrue(shows(form(a), "大众 迈腾"));
        chooseParts(a);
        assertTrue(shows(form(a), "1.前刹车片"));
        assertTrue(shows(form(a), "2.刹车盘"));
        // Ordinary invoice is the choice the server later stores as INVOICE.
        tapText(form(a), "普通发票");
        addPhoto(a);
        tap(form(a).findViewById(R.id.frag_jingque_tv_edit_address));
        answerWith(a, nextStarted(AddressActivity.class), address("浙江省", "宁波市", "鄞州区"));
        // Publishing is asynchronous, so the new record is detected by the user's enquiry count
        // growing past this value.
        int before = StubServer.store().filter("enquiries", "userId", 1002).size();
        submit(a);
        tapText(dialogShowing("添加完成，确定发布？"), "发布");
        waitUntil(() -> StubServer.store().filter("enquiries", "userId", 1002).size() > before);
        JsonObject e = newestEnquiryOf(1002);
        assertEquals("PRECISE", e.get("type").getAsString());
        assertEquals("LFV2A21K0C4123456", e.get("vin").getAsString());
        assertEquals("迈腾", e.get("vehicleSerie").getAsString());
        assertEquals("INVOICE", e.get("invoiceType").getAsString());
        assertEquals("前刹车片", e.getAsJsonArray("partList").get(0).getAsJsonObject().get("subName").getAsString());
        assertEquals("刹车盘", e.getAsJsonArray("partList").get(1).getAsJsonObject().get("subName").getAsString());
        assertTrue(e.getAsJsonArray("imageList").get(0).getAsString().startsWith("http://127.0.0.1:18080/files/enquiry/"));
    }

    @Test
    public void aBrandWithoutSeriesShowsNoSeriesOfTheBrandBefore() {
        // A brand whose children array is empty has no series to show.
        StubServer.store().add("carBrands", new Gson().fromJson(
                "{\"id\":5,\"name\":\"红旗\",\"logo\":\"\",\"initial\":\"H\",\"hot\":false,\"children\":[]}", JsonObject.class));
        EnquiryPublicActivity a = openPreciseForm();
        tap(form(a).findViewById(R.id.frag_jingque_lay_brand2));
        EnquirySelectBrandActivity picker = follow(nextStarted(EnquirySelectBrandActivity.class));
        waitUntil(() -> shows(content(picker), "大众"));
        tapText(content(picker), "大众");
        waitUntil(() -> shows(content(picker), "迈腾"));
        // After brand_layout is tapped and the new brand picked, the series list must be empty
        // rather than still hold the first brand's series.
        tap(picker.findViewById(R.id.brand_layout));
        tapText(content(picker), "红旗");
        assertTrue(rows((RecyclerView) picker.findViewById(R.id.chexi_rv)).isEmpty());
    }

    @Test
    public void aPreciseEnquiryNeedsVinModelPartsAndPhoto() {
        // Each submit below fixes one more field, so the toasts pin the order of the checks: VIN
        // length, model, parts, photo.
        EnquiryPublicActivity a = openPreciseForm();
        ((EditText) form(a).findViewById(R.id.vin_ed)).setText("LFV2A21K0C41");
        // Twelve characters fail the 17-character VIN rule.
        submit(a);
        assertEquals("请输入17位VIN", ShadowToast.getTextOfLatestToast());
        ((EditText) form(a).findViewById(R.id.vin_ed)).setText("LFV2A21K0C4123456");
        submit(a);
        assertEquals("请选择车型", ShadowToast.getTextOfLatestToast());
        chooseModel(a);
        submit(a);
        assertEquals("请至少选择一个配件", ShadowToast.getTextOfLatestToast());
        chooseParts(a);
        submit(a);
        assertEquals("请至少选择一张图片", ShadowToast.getTextOfLatestToast());
    }
}
