/*
 * Tests the buyer's own enquiry 7001, logged in as the second account. It covers how the enquiry
 * and its quotes are shown, building an order from quoted part items, contacting quoting sellers,
 * marking the purchase finished, deleting it, republishing it and looking up its VIN. open() waits
 * for a quoting seller's name and then calls settle(), so that answers arriving later land before
 * any tap. plusOf and the loops inside the tests climb view parents from a piece of text until
 * they reach the row that owns the wanted button. Effects on the server are checked in the store's
 * enquiries collection.
 */
package com.obsalor.xdpx.view.activity.enquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.netease.nim.uikit.business.session.extension.EnquiryAttachment;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.server.StubServer;
import com.obsalor.xdpx.utils.ImAccidUtil;
import com.obsalor.xdpx.view.activity.enquiry.bean.EnquiryMyDetailData;
import com.obsalor.xdpx.view.activity.enquiry.bean.QuoteOrderBean;
import com.obsalor.xdpx.view.activity.message.MP2PMessageActivity;
import com.obsalor.xdpx.vin.VinIntentData;
import com.obsalor.xdpx.vin.VinTakephotoActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** My own enquiry as the business-circle tab opens it: its quotes, buying from them, finishing, deleting. */
public class AccuratePurchaseActivityTest extends EnquiryTestCase {

    private AccuratePurchaseActivity open(int enquiryId) {
        loginAs("13800000002");
        Intent i = new Intent(app(), AccuratePurchaseActivity.class).putExtra("result", enquiryId);
        AccuratePurchaseActivity a = launch(AccuratePurchaseActivity.class, i);
        waitUntil(() -> shows(content(a), "杭州众诚汽配"));
        settle();
        return a;
    }

    /** The "+" of the quoted item that shows this text (the quote's part rows). */
    private static View plusOf(View root, String text) {
        View row = containing(root, text);
        while (row.findViewById(R.id.add_btn) == null) row = (View) row.getParent();
        return row.findViewById(R.id.add_btn);
    }

    @Test
    public void showsMyEnquiryAndTheQuotesItGot() {
        AccuratePurchaseActivity a = open(7001);
        View v = content(a);
        assertTrue(shows(v, "大众(迈腾)"));
        assertTrue(shows(v, "LFV2A21K0C4123456"));
        assertTrue(shows(v, "发票类型：普通发票"));
        assertTrue(shows(v, "杭州众诚汽配"));
        assertTrue(shows(v, "王敏"));
        assertTrue(shows(v, "¥350"));
    }

    @Test
    public void picksQuotedItemsAndOrdersThem() {
        AccuratePurchaseActivity a = open(7001);
        tap(withText(content(a), "去下单"));
        // Ordering with nothing chosen is refused with a toast and starts no screen.
        assertEquals("您还没有选择商品", ShadowToast.getTextOfLatestToast());
        tap(plusOf(content(a), "¥350"));
        // Tapping the same "+" twice raises that item's quantity to 2 instead of adding a second
        // entry.
        tap(plusOf(content(a), "¥350"));
        assertTrue(shows(content(a), "2 件商品"));
        tap(withText(content(a), "去下单"));
        Intent order = nextStarted(PurchaseGenerateOrderActivity.class);
        assertEquals(7001, order.getIntExtra("enquiryId", 0));
        assertEquals("LFV2A21K0C4123456", order.getStringExtra("vin"));
        @SuppressWarnings("unchecked")
        List<QuoteOrderBean> quotes = (List<QuoteOrderBean>) order.getSerializableExtra("result");
        // Only the quote with a chosen item reaches the order, and only that item inside it: quote
        // 8001 with its item 8201 at quantity 2.
        assertEquals(1, quotes.size());
        assertEquals(8001, quotes.get(0).getId());
        assertEquals(1, quotes.get(0).getPartItemList().size());
        assertEquals(8201, quotes.get(0).getPartItemList().get(0).getId());
        assertEquals(2, quotes.get(0).getPartItemList().get(0).getNum());
    }

    @Test
    public void contactsAQuotingSellerWithTheEnquiryCard() {
        AccuratePurchaseActivity a = open(7001);
        View first = withText(content(a), "杭州众诚汽配");
        while (first.findViewById(R.id.item_iv3) == null) first = (View) first.getParent();
        tap(first.findViewById(R.id.item_iv3));
        Intent chat = nextStarted(MP2PMessageActivity.class);
        // The chat target is the IM account built from the quoting seller's user id, 1001.
        assertEquals(ImAccidUtil.buildAccid(1001L), chat.getStringExtra("account"));
        // The enquiry travels with the chat intent as a card attachment that carries its purchase
        // id and the INQUIRY_SHARE type.
        EnquiryAttachment card = (EnquiryAttachment) chat.getSerializableExtra("CustomAttachmentMsg");
        assertEquals(7001, card.getPurchaseId());
        assertEquals("INQUIRY_SHARE", card.getType());
    }

    @Test
    public void anUnregisteredSellerIsContactedAfterTheWarning() {
        AccuratePurchaseActivity a = open(7001);
        View second = withText(content(a), "王敏");
        while (second.findViewById(R.id.item_iv3) == null) second = (View) second.getParent();
        tap(second.findViewById(R.id.item_iv3));
        // A seller who has not joined the platform gets a warning dialog first; the chat only
        // opens after the user agrees.
        tapText(dialogShowing("此商家未入驻“心动配讯”平台，若交易产生纠纷，本平台概不负责。"), "同意");
        assertEquals(ImAccidUtil.buildAccid(1003L), nextStarted(MP2PMessageActivity.class).getStringExtra("account"));
    }

    @Test
    public void marksThePurchaseFinished() {
        AccuratePurchaseActivity a = open(7001);
        tapText(content(a), "采购完成");
        tapText(dialogShowing("点击采购完成商家将不能继续为您报价"), "确定");
        waitUntil(a::isFinishing);
        // Finishing sets the stored enquiry's status to true.
        assertTrue(StubServer.store().find("enquiries", "id", 7001).get("status").getAsBoolean());
    }

    @Test
    public void deletesTheEnquiry() {
        AccuratePurchaseActivity a = open(7001);
        tapText(content(a), "删除");
        tapText(dialogShowing("确定删除该采购单吗？"), "确定");
        // The toast is not checked: the reload the screen starts while closing may replace its text.
        waitUntil(a::isFinishing);
        // Deleting keeps the record but sets exhibit to false.
        assertFalse(StubServer.store().find("enquiries", "id", 7001).get("exhibit").getAsBoolean());
    }

    @Test
    public void republishesTheEnquiry() {
        AccuratePurchaseActivity a = open(7001);
        tapText(content(a), "修改");
        Intent form = nextStarted(EnquiryPublicActivity.class);
        // The form is started with type 1 and receives the full detail of enquiry 7001.
        assertEquals(1, form.getIntExtra("type", -1));
        EnquiryMyDetailData detail = (EnquiryMyDetailData) form.getSerializableExtra("result");
        assertEquals(7001, detail.getId());
        EnquiryPublicActivity f = follow(form);
        waitUntil(() -> shows(content(f), "前刹车片"));
        assertTrue(shows(content(f), "大众 迈腾"));
        // Republishing adds a new enquiry rather than updating 7001, so the test waits for the
        // collection to grow and then reads the newest enquiry of user 1002.
        int before = StubServer.store().list("enquiries").size();
        tapText(content(f), "发布询价");
        tapText(dialogShowing("添加完成，确定发布？"), "发布");
        waitUntil(() -> StubServer.store().list("enquiries").size() > before);
        JsonObject copy = newestEnquiryOf(1002);
        assertEquals("LFV2A21K0C4123456", copy.get("vin").getAsString());
        // The copy carries over the VIN, both parts and the invoice type, which is stored as
        // INVOICE for the ordinary invoice shown earlier.
        assertEquals(2, copy.getAsJsonArray("partList").size());
        assertEquals("INVOICE", copy.get("invoiceType").getAsString());
    }

    @Test
    public void looksUpItsVin() {
        AccuratePurchaseActivity a = open(7001);
        tapText(content(a), "查看车型");
        VinIntentData vin = (VinIntentData) nextStarted(VinTakephotoActivity.class).getSerializableExtra("result");
        // The VIN lookup screen receives the enquiry's VIN inside a VinIntentData.
        assertEquals("LFV2A21K0C4123456", vin.getVin());
    }
}
