/*
 * Walks the three-step dealer settle-in form against StubServer's store as 13800000003. The steps
 * share one container, fl_from, where the current step's fragment is swapped, so the helpers look
 * views up in whichever fragment is shown now. Step data passes from step to step through a JSON
 * draft kept in SPUtils under autosettledinfo, which draft() reads back. Tests wait on that draft
 * because photos and the SMS-verified paper reach it asynchronously. Later steps can only be
 * reached by filling and submitting the earlier ones in order, and submit waits out the steps'
 * double-tap guard before each press.
 */
package com.obsalor.xdpx.view.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.contrarywind.view.WheelView;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.bean.PoiBean;
import com.obsalor.xdpx.requst.requstEntity.DealerBean;
import com.obsalor.xdpx.server.StubServer;
import com.obsalor.xdpx.utils.JsonUtils;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.mine.activity.SettLedinActivity;
import com.obsalor.xdpx.view.activity.mine.bean.AutoFrombean;
import com.obsalor.xdpx.view.activity.mine.fragment.AutoFromFragment;
import com.obsalor.xdpx.view.activity.mine.fragment.SdrzFragment;
import com.obsalor.xdpx.view.activity.mine.fragment.ShopRzsFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

/**
 * Settling in as a parts dealer (SettLedinActivity, from the My tab's 我要入驻): step 1 the shop
 * (AutoFromFragment), step 2 the identity and shop photos (ShopRzsFragment), step 3 the optional
 * authorisations and the submit (SdrzFragment). 13800000003 has no application.
 */
public class SettleInTest extends MineTestCase {

    /**
     * Uses the same opening as the My tab entries: log in, tap 我要入驻 on the My tab, and follow the
     * started intent into the running settle-in screen.
     */
    static SettLedinActivity open(String mobile) throws Exception {
        loginAs(mobile);
        tap(openMyTab().getView().findViewById(R.id.settledin_mine));
        SettLedinActivity a = follow(nextStarted(SettLedinActivity.class));
        settle();
        return a;
    }

    static Fragment step(SettLedinActivity a) {
        // fl_from holds only the current step, so this returns a different fragment after each
        // accepted submit. The tests check which one with instanceof.
        return a.getSupportFragmentManager().findFragmentById(R.id.fl_from);
    }

    static View v(SettLedinActivity a, int id) {
        // Searches only the current step's view, so an id is found only while the step that owns
        // it is shown.
        return step(a).getView().findViewById(id);
    }

    static String text(SettLedinActivity a, int id) {
        return ((TextView) v(a, id)).getText().toString();
    }

    /** A step's button: the steps drop a second tap on one view within 0.6 s. */
    static void submit(SettLedinActivity a, int id) throws Exception {
        // 650 ms is just past the 0.6 s window, so this click is never taken for a second tap of
        // the previous one.
        Thread.sleep(650);
        click(v(a, id));
        settle();
    }

    static AutoFrombean draft() {
        // The stored JSON is parsed again on every call, so each waitUntil sees the latest saved
        // draft.
        return JsonUtils.json2Bean((String) SPUtils.get("autosettledinfo", ""), AutoFrombean.class);
    }

    /** The map's answer: the place picked. */
    static Intent place() {
        // Builds the fields a map result carries: the title, names and ids for province, city and
        // district, the street line, and the point 30.25, 120.17. The submit test later finds that
        // point in the application's address.
        PoiBean p = new PoiBean();
        p.setTitleName("王敏汽配店");
        p.setProvinceName("浙江省");
        p.setProvinceId("330000");
        p.setCityName("杭州市");
        p.setCityId("330100");
        p.setAd("上城区");
        p.setAdId("330102");
        p.setSnippet("解放路1号");
        p.setPoint(new LatLonPoint(30.25, 120.17));
        return new Intent().putExtra("PoiBean", p);
    }

    /** The brand picker's answer: the brands picked. */
    static Intent brands() {
        // One brand, 大众 (id 101, group 德系). Without a brand, step 1 refuses to submit with
        // 请选择主营分类. It becomes the first label in the draft's list.
        DealerBean.DataBean.ChildrenBean b = new DealerBean.DataBean.ChildrenBean();
        b.setId(101);
        b.setName("大众");
        b.setParentId(1);
        b.setParentName("德系");
        b.setBrandId(101);
        b.setType("BRAND");
        ArrayList<DealerBean.DataBean.ChildrenBean> list = new ArrayList<>();
        list.add(b);
        return new Intent().putExtra("data", list);
    }

    /**
     * Fills the three fields step 1 checks. The click on the area and the click on the brands each
     * start a picker, and answer then hands the screen that picker's result.
     */
    static void fillStepOne(SettLedinActivity a) {
        ((EditText) v(a, R.id.from_company_name)).setText("王敏汽配");
        click(v(a, R.id.form_area));
        answer(a, Activity.RESULT_OK, place());
        click(v(a, R.id.from_main_classification));
        answer(a, Activity.RESULT_OK, brands());
    }

    static void uploadPhoto(SettLedinActivity a, int slot, String name) throws Exception {
        // The photo is prepared before the slot is clicked, and pickPhoto then completes the pick
        // that the click started.
        photo(name);
        click(v(a, slot));
        pickPhoto(a);
    }

    /**
     * Each upload is awaited before the next one starts. The six draft fields are the three
     * identity photos followed by the three shop photos.
     */
    static void fillStepTwo(SettLedinActivity a) throws Exception {
        uploadPhoto(a, R.id.shop_rz_face, "face.jpg");
        waitUntil(() -> draft().getImg1() != null);
        uploadPhoto(a, R.id.shop_rz_back_face, "back.jpg");
        waitUntil(() -> draft().getImg2() != null);
        uploadPhoto(a, R.id.shop_rz_hold_id_card, "hold.jpg");
        waitUntil(() -> draft().getImg3() != null);
        uploadPhoto(a, R.id.address_rz_shop_head, "door.jpg");
        waitUntil(() -> draft().getAddressimg1() != null);
        uploadPhoto(a, R.id.address_rz_shop_img1, "shop1.jpg");
        waitUntil(() -> draft().getAddressimg2() != null);
        uploadPhoto(a, R.id.address_rz_shop_img2, "shop2.jpg");
        waitUntil(() -> draft().getAddressimg3() != null);
    }

    /** The paper the form got for the verified phone (none yet: null). */
    private static String paper(SettLedinActivity a) {
        try {
            // mbean is private to AutoFromFragment, so it is read by reflection. The paper sits in
            // the form's bean before any draft is saved. The cast only works while step 1 is
            // shown, and a missing field fails the test as an AssertionError.
            Field f = AutoFromFragment.class.getDeclaredField("mbean");
            f.setAccessible(true);
            return ((AutoFrombean) f.get(step(a))).getPiaoju();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void stepOneShopDetailsWithSmsCodeMapAndBrands() throws Exception {
        SettLedinActivity a = open("13800000003");
        assertTrue(step(a) instanceof AutoFromFragment);
        assertEquals("13800000003", text(a, R.id.from_phonetxt));
        // a company
        click(v(a, R.id.tv_sf));
        // Wheel item 1 sets the identity to company. The title changes to 公司名称, and the draft
        // later saves sf as 1.
        find(lastDialog(), WheelView.class).setCurrentItem(1);
        click(dialogText("确定"));
        assertEquals("公司名称", text(a, R.id.shop_title));
        // another contact phone, confirmed with the SMS code sent to it
        click(v(a, R.id.from_phonetxt));
        ((EditText) v(a, R.id.from_phone)).setText("13900000009");
        // 修改 sends the code to the new number. The test waits until the store accepts 666666 for
        // 13900000009 before typing that code.
        click(dialogText("修改"));
        waitUntil(() -> StubServer.store().checkSms("13900000009", "666666"));
        ((EditText) dialogText("请输入验证码").getRootView().findViewById(R.id.edcode)).setText("666666");
        click(dialogText("下一步"));
        // the paper comes back to the form, which keeps it in the draft it saves next
        waitUntil(() -> paper(a) != null);
        fillStepOne(a);
        waitUntil(() -> draft().getPiaoju() != null);
        submit(a, R.id.form_submit);
        assertTrue(step(a) instanceof ShopRzsFragment);
        AutoFrombean draft = draft();
        assertEquals("王敏汽配", draft.getCompayName());
        assertEquals("13900000009", draft.getPhone());
        assertEquals(1, draft.getSf());
        assertEquals("上城区", draft.getRegionName());
        assertEquals("大众", draft.getFenleiBeanList().get(0).getLabelName());
        // The paper was issued for the verified number, so it starts with that number.
        assertTrue(draft.getPiaoju().startsWith("paper-13900000009"));
    }

    @Test
    public void stepOneChecksItsFields() throws Exception {
        SettLedinActivity a = open("13800000003");
        // Presses with fields missing report only the first one, in the order name, brands, area,
        // and the screen stays on step 1.
        submit(a, R.id.form_submit);
        assertEquals("请填写公司名称", ShadowToast.getTextOfLatestToast());
        ((EditText) v(a, R.id.from_company_name)).setText("王敏汽配");
        submit(a, R.id.form_submit);
        assertEquals("请选择主营分类", ShadowToast.getTextOfLatestToast());
        click(v(a, R.id.from_main_classification));
        answer(a, Activity.RESULT_OK, brands());
        submit(a, R.id.form_submit);
        assertEquals("请选择省市区", ShadowToast.getTextOfLatestToast());
        assertTrue(step(a) instanceof AutoFromFragment);
    }

    @Test
    public void stepOneWrongSmsCode() throws Exception {
        SettLedinActivity a = open("13800000003");
        click(v(a, R.id.from_phonetxt));
        ((EditText) v(a, R.id.from_phone)).setText("13900000009");
        click(dialogText("修改"));
        // settle lets the code dialog appear before its field is looked up. No SMS wait is needed
        // because the wrong code is typed anyway.
        settle();
        ((EditText) dialogText("请输入验证码").getRootView().findViewById(R.id.edcode)).setText("000000");
        click(dialogText("下一步"));
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void stepTwoIdentityAndShopPhotos() throws Exception {
        SettLedinActivity a = open("13800000003");
        fillStepOne(a);
        submit(a, R.id.form_submit);
        // Step 2 submitted with no photos reports the first missing one, the ID card front.
        submit(a, R.id.shop_rz_submit);
        assertEquals("请选择身份证正面照", ShadowToast.getTextOfLatestToast());
        fillStepTwo(a);
        // The draft keeps the URL the server returned for the upload, not the local file name.
        assertTrue(draft().getImg1().startsWith("http://127.0.0.1:18080/files/"));
        submit(a, R.id.shop_rz_submit);
        assertTrue(step(a) instanceof SdrzFragment);
    }

    /**
     * Every step-3 test has to pass through steps 1 and 2 first, since each step only appears
     * after the previous submit.
     */
    private SettLedinActivity openStepThree() throws Exception {
        SettLedinActivity a = open("13800000003");
        fillStepOne(a);
        submit(a, R.id.form_submit);
        fillStepTwo(a);
        submit(a, R.id.shop_rz_submit);
        return a;
    }

    @Test
    public void stepThreeAuthorisationAndSubmit() throws Exception {
        SettLedinActivity a = openStepThree();
        // an agency authorisation
        RecyclerView agency = (RecyclerView) v(a, R.id.ppsqs_lv);
        // The list is measured and laid out by hand so that a view exists at position 0. Without
        // that, findViewByPosition has no child to return.
        agency.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        agency.layout(0, 0, 1080, 1920);
        photo("agency.jpg");
        click(agency.getLayoutManager().findViewByPosition(0).findViewById(R.id.item_dlrz_iv));
        pickPhoto(a);
        // After one photo is added, the list holds 2 items.
        assertEquals(2, agency.getAdapter().getItemCount());
        // the agreement is needed
        click(v(a, R.id.monthcount_box1));
        submit(a, R.id.form_submit);
        assertEquals("您还没有阅读平台服务协议", ShadowToast.getTextOfLatestToast());
        click(v(a, R.id.monthcount_box1));
        submit(a, R.id.form_submit);
        waitUntil(() -> dialogText("知道了") != null);
        // The store now holds an AWAIT application for user 1003, the user these tests log in as.
        JsonObject applied = StubServer.store().find("sellerApplications", "userId", 1003);
        assertNotNull(applied);
        assertEquals("AWAIT", applied.get("status").getAsString());
        assertEquals("王敏汽配", applied.get("name").getAsString());
        // the place picked on the map in step 1
        assertEquals(30.25, applied.getAsJsonObject("address").get("latitude").getAsDouble(), 1e-9);
        assertEquals(120.17, applied.getAsJsonObject("address").get("longitude").getAsDouble(), 1e-9);
        JsonArray auth = applied.getAsJsonArray("authList");
        // The agency entry is at index 2, so two other entries come before it in authList.
        assertEquals("AGENCY", auth.get(2).getAsJsonObject().get("type").getAsString());
        click(dialogText("知道了"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void stepThreeSubmitAgainAfterARefusal() throws Exception {
        SettLedinActivity a = openStepThree();
        RecyclerView agency = (RecyclerView) v(a, R.id.ppsqs_lv);
        photo("agency.jpg");
        click(row(agency, 0).findViewById(R.id.item_dlrz_iv));
        pickPhoto(a);
        // an application sent meanwhile from another phone: the server refuses this one
        JsonObject other = new JsonObject();
        other.addProperty("userId", 1003);
        other.addProperty("status", "AWAIT");
        StubServer.store().add("sellerApplications", other);
        submit(a, R.id.form_submit);
        waitUntil(() -> "您已提交过入驻申请".equals(ShadowToast.getTextOfLatestToast()));
        // The refused submit leaves the picked photo in place: the list still holds 2 items.
        assertEquals(2, agency.getAdapter().getItemCount());
        StubServer.store().remove("sellerApplications", other);
        submit(a, R.id.form_submit);
        waitUntil(() -> dialogText("知道了") != null);
        JsonObject applied = StubServer.store().find("sellerApplications", "userId", 1003);
        JsonArray auth = applied.getAsJsonArray("authList");
        // After the blocking record is removed, the retry sends exactly one agency photo. The
        // failed attempt did not add a duplicate.
        assertEquals(1, auth.get(2).getAsJsonObject().getAsJsonArray("imageList").size());
    }

    @Test
    public void quittingAtStepOneStartsOverNextTime() throws Exception {
        SettLedinActivity a = open("13800000003");
        fillStepOne(a);
        submit(a, R.id.form_submit);
        uploadPhoto(a, R.id.shop_rz_face, "face.jpg");
        waitUntil(() -> draft().getImg1() != null);
        // Two backs lead to the quit question, and after 确定 the screen finishes.
        click(a.findViewById(R.id.rl_back));
        click(a.findViewById(R.id.rl_back));
        click(dialogText("确定"));
        assertTrue(a.isFinishing());
        // the app is opened again later
        freshProcess();
        SettLedinActivity again = open("13800000003");
        // idleFor runs the main-looper tasks due within 600 ms before the shown step is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(step(again) instanceof AutoFromFragment);
    }
}
