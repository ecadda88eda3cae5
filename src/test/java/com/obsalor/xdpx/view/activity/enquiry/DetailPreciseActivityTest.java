package com.obsalor.xdpx.view.activity.enquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.netease.nim.uikit.business.session.extension.EnquiryAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.standin.ImStore;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.enquiry.bean.EnquiryDetailData;
import com.obsalor.xdpx.view.activity.message.GenerateOrderActivity;
import com.obsalor.xdpx.view.activity.message.IMUserInfoActivity;
import com.obsalor.xdpx.view.activity.mine.activity.SettLedinActivity;
import com.obsalor.xdpx.vin.VinIntentData;
import com.obsalor.xdpx.vin.VinTakephotoActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Someone else's precise enquiry and my quote on it, opened from the business-circle tab or a chat card. */
public class DetailPreciseActivityTest extends QuoteTestCase {

    @Before
    public void login() {
        // Every test except the identity one quotes as this account, whose quotes quoteOf(…, 1001)
        // reads back.
        loginAs("13800000001");
    }

    private static DetailPreciseActivity open(int enquiryId, String expectButton) {
        DetailPreciseActivity a = openEnquiry(DetailPreciseActivity.class, enquiryId);
        // Waiting on the button text rather than on any loaded field makes open() return only
        // after the screen has settled on quoted or not quoted.
        waitUntil(() -> expectButton.equals(text(a, R.id.bt_enter)));
        return a;
    }

    @Test
    public void viewTheEnquiryAndMyQuote() {
        DetailPreciseActivity a = open(7001, "修改报价");
        assertEquals("大众(迈腾)", text(a, R.id.detail_tv_title));
        assertEquals("LFV2A21K0C4123456", text(a, R.id.detail_tv_vin));
        RecyclerView mine = a.findViewById(R.id.public_rvSeller);
        // My quote on 7001 has two quoted parts, and the first of them carries two quality items
        // in its nested list.
        assertEquals(2, mine.getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) row(mine, 0).findViewById(R.id.item_rv1)).getAdapter().getItemCount());
    }

    @Test
    public void quoteAnEnquiryNotQuotedYet() {
        DetailPreciseActivity a = open(7003, "立即报价");
        click(a.findViewById(R.id.bt_enter));
        // The quote screen is handed the whole loaded detail as its "result" extra, so its id and
        // first part name are what the detail screen fetched.
        EnquiryDetailData detail = (EnquiryDetailData) nextStarted(QuotePreciseActivity.class).getSerializableExtra("result");
        assertEquals(7003, detail.getId());
        assertEquals("后视镜", detail.getPartList().get(0).getSubName());
    }

    @Test
    public void deleteOneQuotedQuality() {
        DetailPreciseActivity a = open(7001, "修改报价");
        RecyclerView mine = a.findViewById(R.id.public_rvSeller);
        RecyclerView items = row(mine, 0).findViewById(R.id.item_rv1);
        // Index 1 is the second quality item of the first part; the deletion goes ahead only after
        // the confirmation dialog's confirm button.
        click(row(items, 1).findViewById(R.id.iv_delete));
        click(dialogSaying("是否删除配件下这条品质报价，删除后将无法恢复").findViewById(R.id.tv_confirm));
        // The nested list drops from two items to one only after the server answers, so the test
        // waits instead of asserting at once.
        waitUntil(() -> ((RecyclerView) row(mine, 0).findViewById(R.id.item_rv1)).getAdapter().getItemCount() == 1);
        JsonArray left = quoteOf(7001, 1001).getAsJsonArray("quotePartList").get(0).getAsJsonObject().getAsJsonArray("partItemList");
        // The item left on the server is the first one, 8201, which shows the request removed the
        // tapped row and not another.
        assertEquals(8201, left.get(0).getAsJsonObject().get("id").getAsInt());
    }

    @Test
    public void aRefusedDeletionClosesTheLoadingDialog() {
        DetailPreciseActivity a = open(7001, "修改报价");
        RecyclerView mine = a.findViewById(R.id.public_rvSeller);
        RecyclerView items = row(mine, 0).findViewById(R.id.item_rv1);
        // already gone on the server, deleted from another device
        quoteOf(7001, 1001).getAsJsonArray("quotePartList").get(0).getAsJsonObject().getAsJsonArray("partItemList").remove(1);
        click(row(items, 1).findViewById(R.id.iv_delete));
        click(dialogSaying("是否删除配件下这条品质报价，删除后将无法恢复").findViewById(R.id.tv_confirm));
        // Lets the refused request come back before the loading dialog is checked.
        settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void lookUpTheVehicleByItsVin() {
        DetailPreciseActivity a = open(7001, "修改报价");
        click(a.findViewById(R.id.detail_tv_vin_see));
        // The VIN screen gets a VinIntentData as "result" with the enquiry's VIN and a from value
        // of 2.
        VinIntentData vin = (VinIntentData) nextStarted(VinTakephotoActivity.class).getSerializableExtra("result");
        assertEquals("LFV2A21K0C4123456", vin.getVin());
        assertEquals(2, vin.getFrom());
    }

    @Test
    public void sendTheOrderCardToTheBuyerFromAChat() {
        JsonArray parts = quoteOf(7001, 1001).getAsJsonArray("quotePartList");
        // Quantities 2 and 1 on the first item of each of the two parts fix the totals the card
        // must carry.
        parts.get(0).getAsJsonObject().getAsJsonArray("partItemList").get(0).getAsJsonObject().addProperty("num", 2);
        parts.get(1).getAsJsonObject().getAsJsonArray("partItemList").get(0).getAsJsonObject().addProperty("num", 1);
        // The chat entry is built by hand: the id as "result" plus sessionId and isIMEnter, after
        // which the send button becomes visible once the detail loads.
        Intent intent = new Intent(app(), DetailPreciseActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("result", 7001);
        b.putString("sessionId", "537342792");
        b.putBoolean("isIMEnter", true);
        intent.putExtras(b);
        DetailPreciseActivity a = launch(DetailPreciseActivity.class, intent);
        waitUntil(() -> a.findViewById(R.id.btnSend).getVisibility() == View.VISIBLE);
        click(a.findViewById(R.id.btnSend));
        // Exactly two messages end up in the buyer's P2P session; the order card is the first one
        // history returns.
        assertEquals(2, ImStore.history("537342792", SessionTypeEnum.P2P, 0, 10).size());
        // 2 × ¥350.00 + 1 × ¥68.00, in fen
        EnquiryAttachment card = (EnquiryAttachment) ImStore.history("537342792", SessionTypeEnum.P2P, 0, 10).get(0).getAttachment();
        // The count is the sum of the quantities, 2 + 1 = 3, and the price is 2 × 35000 + 6800 =
        // 76800 fen, written as 76800.0.
        assertEquals("3", card.getCount());
        assertEquals("76800.0", card.getPrice());
        // Sending the card also closes the detail screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void issueAPartsListForABillEnquiry() {
        // Marking 7003 as BILL before opening turns the main button into the parts-list action
        // instead of a quote.
        enquiry(7003).addProperty("type", "BILL");
        DetailPreciseActivity a = openEnquiry(DetailPreciseActivity.class, 7003);
        // Visibility alone does not tell which branch the tap takes, so the test also waits for
        // the activity's isBILL flag.
        waitUntil(() -> a.findViewById(R.id.bt_enter).getVisibility() == View.VISIBLE && a.isBILL);
        click(a.findViewById(R.id.bt_enter));
        Intent list = nextStarted(GenerateOrderActivity.class);
        // The parts-list screen receives the enquiry id as a string under "orderid", and from = 2.
        assertEquals("7003", list.getStringExtra("orderid"));
        assertEquals(2, list.getIntExtra("from", 0));
    }

    @Test
    public void chatWithTheBuyer() {
        DetailPreciseActivity a = open(7001, "修改报价");
        settle(); // the buyer's add-friend setting arrives after the detail
        click(a.findViewById(R.id.detail_iv_msg));
        // The profile opens on the buyer's IM account, the same session the order card goes to.
        assertEquals("537342792", nextStarted(IMUserInfoActivity.class).getStringExtra("account"));
    }

    @Test
    public void aFinishedEnquiryCannotBeQuoted() {
        // A status of true marks the enquiry finished: the done badge shows, the quote button is
        // hidden, and the chat icon answers with a toast.
        enquiry(7003).addProperty("status", true);
        DetailPreciseActivity a = openEnquiry(DetailPreciseActivity.class, 7003);
        waitUntil(() -> a.findViewById(R.id.iv_done).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.bt_enter).getVisibility());
        click(a.findViewById(R.id.detail_iv_msg));
        assertEquals("该采购已完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRepairShopIsAskedToSwitchIdentity() {
        // Logging in again replaces the @Before account with one that is not a parts dealer, so
        // the quote tap asks to switch identity.
        loginAs("13800000002");
        DetailPreciseActivity a = open(7003, "立即报价");
        click(a.findViewById(R.id.bt_enter));
        click(dialogSaying("只有汽配经销商才可报价，是否去切换身份？").findViewById(R.id.tv_confirm));
        nextStarted(SettLedinActivity.class);
    }
}
