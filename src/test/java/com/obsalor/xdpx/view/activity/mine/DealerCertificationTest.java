/*
 * Tests the dealer application screens of the first seed user against the stub server's
 * sellerApplications record. They cover the certified state and its documents, the audit history
 * with rejection reasons, re-applying through the three-step settle-in form, and opening the form
 * to modify. reject edits the stored application before the screen loads, so a test sees a failed
 * audit. The re-apply tests submit each step with SettleInTest helpers and then read the saved
 * record, including the AGENCY image list.
 */
package com.obsalor.xdpx.view.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.server.StubServer;
import com.obsalor.xdpx.view.activity.mine.activity.AuditRecordActivity;
import com.obsalor.xdpx.view.activity.mine.activity.MyShopActivity;
import com.obsalor.xdpx.view.activity.mine.activity.ResonActivity;
import com.obsalor.xdpx.view.activity.mine.activity.SettLedinActivity;
import com.obsalor.xdpx.view.activity.mine.fragment.SdrzFragment;
import com.obsalor.xdpx.view.activity.mine.fragment.ShopRzsFragment;

import org.junit.Test;

/**
 * My dealer application (MyShopActivity, from the My tab's 我的认证 of 13800000001): its audit
 * state and documents, the audit history and the reasons of a rejection, modifying or re-applying.
 */
public class DealerCertificationTest extends MineTestCase {

    private static MyShopActivity openMyShop() throws Exception {
        loginAs("13800000001");
        // The My tab's certification entry opens MyShopActivity, which then loads the application.
        tap(openMyTab().getView().findViewById(R.id.attestation_mine));
        MyShopActivity shop = follow(nextStarted(MyShopActivity.class));
        settle();
        return shop;
    }

    /**
     * Must run before openMyShop, since the screen reads the status only when it loads.
     */
    private static void reject() {
        JsonObject a = StubServer.store().find("sellerApplications", "userId", 1001);
        a.addProperty("status", "FAILURE");
        JsonArray reasons = new JsonArray();
        reasons.add("营业执照照片不清晰");
        // Replaces the audit's messageList with a single reason.
        a.getAsJsonObject("audit").add("messageList", reasons);
    }

    @Test
    public void myApplicationAndItsDocuments() throws Exception {
        MyShopActivity shop = openMyShop();
        waitUntil(() -> "杭州众诚汽配".equals(text(shop, R.id.company_name)));
        assertEquals("审核成功", text(shop, R.id.satce_tv2));
        assertEquals("企业", text(shop, R.id.tv_sf));
        assertEquals("已认证", text(shop, R.id.shop_nature));
        assertEquals("已认证", text(shop, R.id.dlrz1));
        assertEquals("未认证", text(shop, R.id.sbrz1));
        assertEquals("修改", text(shop, R.id.public_right_tv));
        click(shop.findViewById(R.id.rl_1));
        // The first document row opens a viewer whose bundle carries the document's three images.
        assertEquals(3, nextStarted().getBundleExtra("data").getStringArrayList("images").size());
    }

    @Test
    public void auditRecordsAndTheReasonsOfARejection() throws Exception {
        reject();
        MyShopActivity shop = openMyShop();
        waitUntil(() -> "审核失败".equals(text(shop, R.id.satce_tv2)));
        // With a rejected application, the right title button opens the audit history instead of
        // modifying.
        click(shop.findViewById(R.id.public_right_tv));
        AuditRecordActivity records = follow(nextStarted(AuditRecordActivity.class));
        RecyclerView list = records.findViewById(R.id.audit_rlv);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // Row 0 is the earlier successful audit, and row 1 is the failure from reject.
        assertEquals("审核成功", ((TextView) row(list, 0).findViewById(R.id.item_Audio_time_statce)).getText().toString());
        View failed = row(list, 1);
        assertEquals("审核失败", ((TextView) failed.findViewById(R.id.item_Audio_time_statce)).getText().toString());
        click(failed.findViewById(R.id.item_audit_reson));
        ResonActivity reasons = follow(nextStarted(ResonActivity.class));
        RecyclerView reasonList = reasons.findViewById(R.id.res_shenhe_lv);
        assertEquals(2, reasonList.getAdapter().getItemCount());
        assertEquals("营业执照照片不清晰", ((TextView) row(reasonList, 0).findViewById(R.id.item_yuanyin)).getText().toString());
    }

    @Test
    public void reApplyAfterARejection() throws Exception {
        reject();
        MyShopActivity shop = openMyShop();
        waitUntil(() -> shop.findViewById(R.id.agin_submit).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, shop.findViewById(R.id.rl_yuanyin).getVisibility());
        click(shop.findViewById(R.id.agin_submit));
        SettLedinActivity a = follow(nextStarted(SettLedinActivity.class));
        settle();
        // the form comes filled from the application, with the reasons above it
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_yuanyin).getVisibility());
        // The form is prefilled from the stored application.
        assertEquals("杭州众诚汽配", ((EditText) SettleInTest.v(a, R.id.from_company_name)).getText().toString());
        ((EditText) SettleInTest.v(a, R.id.from_company_name)).setText("杭州众诚汽配城");
        // Each submit advances one step: company form, then shop details, then SdrzFragment, whose
        // submit sends the application.
        SettleInTest.submit(a, R.id.form_submit);
        assertTrue(SettleInTest.step(a) instanceof ShopRzsFragment);
        SettleInTest.submit(a, R.id.shop_rz_submit);
        assertTrue(SettleInTest.step(a) instanceof SdrzFragment);
        SettleInTest.submit(a, R.id.form_submit);
        waitUntil(() -> dialogText("知道了") != null);
        JsonObject applied = StubServer.store().find("sellerApplications", "userId", 1001);
        // A re-application resets the status to AWAIT and stores the edited name.
        assertEquals("AWAIT", applied.get("status").getAsString());
        assertEquals("杭州众诚汽配城", applied.get("name").getAsString());
        // the agency authorisation of the application goes along unchanged
        assertEquals("[\"http://127.0.0.1:18080/files/seed/apply1001_agency.jpg\"]", agencyImages(applied).toString());
    }

    /**
     * Returns the imageList of the first AGENCY entry in authList. With no AGENCY entry it returns
     * an empty array, so a size of 0 counts as no images in either case.
     */
    private static JsonArray agencyImages(JsonObject application) {
        for (JsonElement auth : application.getAsJsonArray("authList")) {
            if ("AGENCY".equals(auth.getAsJsonObject().get("type").getAsString())) {
                return auth.getAsJsonObject().getAsJsonArray("imageList");
            }
        }
        return new JsonArray();
    }

    /** Re-applying, renamed, up to step 3, whose agency list holds the application's image. */
    private static SettLedinActivity reApplyToStepThree() throws Exception {
        reject();
        MyShopActivity shop = openMyShop();
        waitUntil(() -> shop.findViewById(R.id.agin_submit).getVisibility() == View.VISIBLE);
        click(shop.findViewById(R.id.agin_submit));
        SettLedinActivity a = follow(nextStarted(SettLedinActivity.class));
        settle();
        ((EditText) SettleInTest.v(a, R.id.from_company_name)).setText("杭州众诚汽配城");
        SettleInTest.submit(a, R.id.form_submit);
        SettleInTest.submit(a, R.id.shop_rz_submit);
        assertTrue(SettleInTest.step(a) instanceof SdrzFragment);
        return a;
    }

    @Test
    public void reApplyWithASecondAgencyImage() throws Exception {
        SettLedinActivity a = reApplyToStepThree();
        RecyclerView agency = (RecyclerView) SettleInTest.v(a, R.id.ppsqs_lv);
        photo("agency2.jpg");
        // Row 0 holds the existing agency image and row 1 is the add cell.
        click(row(agency, 1).findViewById(R.id.item_dlrz_iv));
        pickPhoto(a);
        // 2 images plus the add cell makes 3 rows.
        assertEquals(3, agency.getAdapter().getItemCount());
        SettleInTest.submit(a, R.id.form_submit);
        waitUntil(() -> dialogText("知道了") != null);
        JsonArray images = agencyImages(StubServer.store().find("sellerApplications", "userId", 1001));
        // The prefilled image keeps its seed URL in first place, and the new one is uploaded to
        // the server's files path.
        assertEquals(2, images.size());
        assertEquals("http://127.0.0.1:18080/files/seed/apply1001_agency.jpg", images.get(0).getAsString());
        assertTrue(images.get(1).getAsString().startsWith("http://127.0.0.1:18080/files/"));
    }

    @Test
    public void reApplyWithoutTheAgencyImage() throws Exception {
        SettLedinActivity a = reApplyToStepThree();
        RecyclerView agency = (RecyclerView) SettleInTest.v(a, R.id.ppsqs_lv);
        // Deleting the only image leaves just the add cell, so the count is 1.
        click(row(agency, 0).findViewById(R.id.iv_delete));
        assertEquals(1, agency.getAdapter().getItemCount());
        SettleInTest.submit(a, R.id.form_submit);
        waitUntil(() -> dialogText("知道了") != null);
        assertEquals(0, agencyImages(StubServer.store().find("sellerApplications", "userId", 1001)).size());
    }

    @Test
    public void modifyACertifiedApplication() throws Exception {
        MyShopActivity shop = openMyShop();
        waitUntil(() -> "修改".equals(text(shop, R.id.public_right_tv)));
        click(shop.findViewById(R.id.public_right_tv));
        nextStarted(SettLedinActivity.class);
        // Choosing modify on a certified application closes MyShopActivity as it opens the form.
        assertTrue(shop.isFinishing());
    }
}
