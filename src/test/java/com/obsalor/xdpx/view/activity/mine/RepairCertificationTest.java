/*
 * Drives the repair certification against the stub server's repairAuths record for user 1002. The
 * helpers read that record, delete it, or mark it rejected before the screens open.
 * RepairSettledActivity hosts its two steps as fragments in one container, so step and v always
 * look inside whichever fragment is current; the first step's submit swaps in the second. Photos
 * go in one at a time: photo() leaves a single file in the gallery, the slot is clicked, and
 * pickPhoto runs the picker and returns its result. With the seeded record the state screen offers
 * 修改; after reject() it shows the submit button instead.
 */
package com.obsalor.xdpx.view.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.requst.requstparam.RepairParam;
import com.obsalor.xdpx.server.StubServer;
import com.obsalor.xdpx.view.activity.mine.activity.MyRepairActivity;
import com.obsalor.xdpx.view.activity.mine.activity.RepairRecordActivity;
import com.obsalor.xdpx.view.activity.mine.activity.RepairSettledActivity;
import com.obsalor.xdpx.view.activity.mine.activity.ResonActivity;
import com.obsalor.xdpx.view.activity.mine.fragment.RepairSettledOneFragment;
import com.obsalor.xdpx.view.activity.mine.fragment.RepairSettledTwoFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The repair-shop certification of 13800000002 (certified in the seed), from the My tab: applying
 * in two steps (RepairSettledActivity), its state (MyRepairActivity), the audit history
 * (RepairRecordActivity) and modifying or re-applying.
 */
public class RepairCertificationTest extends MineTestCase {

    /**
     * Returns whichever fragment currently fills the form container. This changes after the first
     * step's submit, so callers look it up again after each step.
     */
    private static Fragment step(RepairSettledActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.fl_from);
    }

    /**
     * Looks only inside the current step's view, so an id that belongs to the other step gives
     * null.
     */
    private static View v(RepairSettledActivity a, int id) {
        return step(a).getView().findViewById(id);
    }

    /**
     * photo() empties the gallery first, so the picker returns exactly this file for the slot
     * clicked next.
     */
    private static void photoInto(RepairSettledActivity a, int slot, String name) throws Exception {
        photo(name);
        click(v(a, slot));
        pickPhoto(a);
        settle();
    }

    private static MyRepairActivity openMyRepair() throws Exception {
        loginAs("13800000002");
        tap(openMyTab().getView().findViewById(R.id.myrepair_mine));
        MyRepairActivity mine = follow(nextStarted(MyRepairActivity.class));
        settle();
        return mine;
    }

    /**
     * Finds the user's repair record in the store, or null once it has been removed. Each call
     * makes a new lookup, so changes made by the screens are seen.
     */
    private static JsonObject auth() {
        return StubServer.store().find("repairAuths", "userId", 1002);
    }

    /**
     * Marks the seeded, certified record as rejected and gives it a reason. Calling it before the
     * state screen opens makes the screen load the failed state.
     */
    private static void reject() {
        auth().addProperty("authStatus", "FAILURE");
        auth().addProperty("reason", "门头照片不清晰");
    }

    @Test
    public void backAfterKeepingTheIdentityStillAsksToQuit() throws Exception {
        RepairSettledActivity a = openApplication();
        // Cancelling the identity switch must not drop the quit guard: back still asks before
        // leaving.
        click(a.findViewById(R.id.qiehuan));
        click(dialogText("取消"));
        click(a.findViewById(R.id.rl_back));
        assertNotNull(dialogText("是否退出本次认证？"));
    }

    @Test
    public void applyInTwoSteps() throws Exception {
        RepairSettledActivity a = openApplication();
        assertTrue(step(a) instanceof RepairSettledOneFragment);
        // The first step needs no input because the loaded address already fills it; its submit
        // swaps in the second step.
        tap(v(a, R.id.form_submit));
        assertTrue(step(a) instanceof RepairSettledTwoFragment);
        click(v(a, R.id.shop_rz_submit));
        // Submitting with no photos is refused on the spot, and the door photo is what the toast
        // asks for.
        assertEquals("请上传店铺门头", ShadowToast.getTextOfLatestToast());
        photoInto(a, R.id.address_rz_shop_head, "door.jpg");
        photoInto(a, R.id.address_rz_shop_img1, "reception.jpg");
        photoInto(a, R.id.shop_rz_hold_id_card, "room1.jpg");
        photoInto(a, R.id.address_rz_shop_img2, "room2.jpg");
        click(v(a, R.id.shop_rz_submit));
        // The confirmation dialog appears after the submission completes; only then are the
        // record's status and address checked.
        waitUntil(() -> dialogText("知道了") != null);
        assertEquals("PROCESSING", auth().get("authStatus").getAsString());
        assertEquals("宁波市鄞州区天童路8号", auth().getAsJsonObject("address").get("address").getAsString());
        JsonArray images = auth().getAsJsonArray("imageList");
        // Image group 2 holds the two workshop pictures, room1 and room2, from the slots filled
        // above.
        assertEquals(2, images.get(2).getAsJsonObject().getAsJsonArray("images").size());
        click(dialogText("知道了"));
        assertTrue(a.isFinishing());
    }

    private static RepairSettledActivity openApplication() throws Exception {
        // Deletes the seeded record and clears repairEnter, so the tab's row opens a blank
        // application instead of the state screen.
        StubServer.store().remove("repairAuths", auth());
        StubServer.store().user(1002).addProperty("repairEnter", false);
        loginAs("13800000002");
        tap(openMyTab().getView().findViewById(R.id.myrepair_mine));
        RepairSettledActivity a = follow(nextStarted(RepairSettledActivity.class));
        // The area label is filled from the user's address after loading; waiting for it keeps the
        // later steps from working on an empty form.
        waitUntil(() -> ((TextView) v(a, R.id.form_area)).getText().toString().equals("浙江省 宁波市 鄞州区"));
        return a;
    }

    @Test
    public void theEditedAddressIsKept() throws Exception {
        RepairSettledActivity a = openApplication();
        ((EditText) v(a, R.id.from_del_address)).setText("宁波市鄞州区天童路9号");
        tap(v(a, R.id.form_submit));
        // The first step hands its data to the second as a Serializable argument under data, and
        // the typed address, not the loaded one, must be in it.
        RepairParam handedOn = (RepairParam) step(a).getArguments().getSerializable("data");
        assertEquals("宁波市鄞州区天童路9号", handedOn.getAddress().getAddress());
    }

    @Test
    public void bothWorkshopPhotosAreNeeded() throws Exception {
        RepairSettledActivity a = openApplication();
        tap(v(a, R.id.form_submit));
        photoInto(a, R.id.address_rz_shop_head, "door.jpg");
        photoInto(a, R.id.address_rz_shop_img1, "reception.jpg");
        photoInto(a, R.id.shop_rz_hold_id_card, "room1.jpg");
        click(v(a, R.id.shop_rz_submit));
        settle();
        assertEquals("请上传两张维修车间照片", ShadowToast.getTextOfLatestToast());
        // After the refusal no record exists in the store, so nothing was filed.
        assertNull(auth());
    }

    @Test
    public void myCertificationState() throws Exception {
        MyRepairActivity mine = openMyRepair();
        // The state screen loads the record, so its status title is awaited before the other
        // fields are read.
        waitUntil(() -> "审核成功".equals(text(mine, R.id.rzxxbt)));
        assertEquals("二类维修", text(mine, R.id.tv_sf));
        assertEquals("浙江省宁波市鄞州区", text(mine, R.id.form_area));
        assertEquals("修改", text(mine, R.id.public_right_tv));
        assertEquals(View.GONE, mine.findViewById(R.id.form_submit).getVisibility());
    }

    @Test
    public void auditRecordsAndReasons() throws Exception {
        reject();
        MyRepairActivity mine = openMyRepair();
        waitUntil(() -> "审核失败".equals(text(mine, R.id.rzxxbt)));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.rl_yuanyin).getVisibility());
        click(mine.findViewById(R.id.public_right_tv));
        RepairRecordActivity records = follow(nextStarted(RepairRecordActivity.class));
        RecyclerView list = records.findViewById(R.id.audit_rlv);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // Laid out by hand, as in the other list tests; without a layout, findViewByPosition
        // returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        // The entry at position 1 carries a reason, and its reason button opens the list of
        // reasons.
        click(list.getLayoutManager().findViewByPosition(1).findViewById(R.id.item_audit_reson));
        ResonActivity reasons = follow(nextStarted(ResonActivity.class));
        assertEquals(1, ((RecyclerView) reasons.findViewById(R.id.res_shenhe_lv)).getAdapter().getItemCount());
    }

    @Test
    public void reApplyAfterARejection() throws Exception {
        reject();
        MyRepairActivity mine = openMyRepair();
        // After a rejection the submit button shows up once the record has loaded, and it opens a
        // new application.
        waitUntil(() -> mine.findViewById(R.id.form_submit).getVisibility() == View.VISIBLE);
        click(mine.findViewById(R.id.form_submit));
        RepairSettledActivity a = follow(nextStarted(RepairSettledActivity.class));
        settle();
        tap(v(a, R.id.form_submit));
        photoInto(a, R.id.address_rz_shop_head, "door2.jpg");
        // With only the door photo replaced, the submission goes through and the status returns to
        // PROCESSING.
        click(v(a, R.id.shop_rz_submit));
        waitUntil(() -> "PROCESSING".equals(auth().get("authStatus").getAsString()));
    }

    @Test
    public void modifyACertifiedShop() throws Exception {
        MyRepairActivity mine = openMyRepair();
        waitUntil(() -> "修改".equals(text(mine, R.id.public_right_tv)));
        click(mine.findViewById(R.id.public_right_tv));
        RepairSettledActivity a = follow(nextStarted(RepairSettledActivity.class));
        settle();
        tap(v(a, R.id.form_submit));
        // An unchanged modification is refused with a toast; a single new photo then counts as a
        // change.
        click(v(a, R.id.shop_rz_submit));
        assertEquals("内容必须有修改才能重新提交...", ShadowToast.getTextOfLatestToast());
        photoInto(a, R.id.shop_rz_hold_id_card, "room3.jpg");
        click(v(a, R.id.shop_rz_submit));
        waitUntil(() -> "PROCESSING".equals(auth().get("authStatus").getAsString()));
    }
}
