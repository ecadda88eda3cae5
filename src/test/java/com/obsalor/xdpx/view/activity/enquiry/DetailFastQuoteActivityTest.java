/*
 * Tests the detail of someone else's quick enquiry from the seller's side. Each test edits the
 * stub store before launching to set up its state: not yet quoted, quoted through quoteOn7005 or
 * by the stored quote on 7002, a repair-shop account, a shop barred from quoting, a profile with
 * no address, or an enquiry with a voice note. The confirm button's label shows which state has
 * loaded, so tests wait on it before tapping. Each gate on quoting ends in a dialog whose confirm
 * starts the matching screen.
 */
package com.obsalor.xdpx.view.activity.enquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.server.StubServer;
import com.obsalor.xdpx.view.activity.enquiry.bean.EnquiryDetailData;
import com.obsalor.xdpx.view.activity.message.IMUserInfoActivity;
import com.obsalor.xdpx.view.activity.mine.activity.GarageInfoActivity;
import com.obsalor.xdpx.view.activity.mine.activity.SettLedinActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** A quick enquiry of someone else with my quote, opened from the business-circle tab. */
public class DetailFastQuoteActivityTest extends QuoteTestCase {

    /** My quote on 7005: one part (9101) with two quality items (9201, 9202). */
    private static void quoteOn7005() {
        // Gson's JsonParser reads this text leniently, so unquoted keys and single-quoted strings
        // parse.
        JsonObject quote = new JsonParser().parse("{id: 9001, enquiryId: 7005, enquiryUserId: 1003, userId: 1001,"
                + " name: '杭州众诚汽配', remark: '有现货', invoiceType: 'NO_INVOICE', freightType: 'NO_FREIGHT',"
                + " freightPrice: 0, createTime: 1704100000000, quoteImageList: [], quotePartList: [{id: 9101,"
                + " quoteId: 9001, enquiryPartId: 0, subName: '前保险杠', partItemList: ["
                + " {id: 9201, quotePartId: 9101, classify: 'CLASSIFY_1', classifyName: '原厂件', type: 'CASH',"
                + " typeName: '现货', price: 120000, warrantyHourName: '3个月'},"
                + " {id: 9202, quotePartId: 9101, classify: 'CLASSIFY_4', classifyName: '副厂件', type: 'CASH',"
                + " typeName: '现货', price: 45000, warrantyHourName: '1个月'}]}]}").getAsJsonObject();
        // The quote is added to the stored enquiry before the screen loads, so the screen opens
        // already quoted.
        enquiry(7005).getAsJsonArray("quoteList").add(quote);
    }

    @Test
    public void viewAQuickEnquiryAndStartQuoting() {
        loginAs("13800000001");
        DetailFastQuoteActivity a = openEnquiry(DetailFastQuoteActivity.class, 7005);
        waitUntil(() -> "本田配件急需报价".equals(text(a, R.id.detail_tv_title)));
        assertEquals("雅阁前保险杠一个", text(a, R.id.detail_tv_remark));
        assertEquals("立即报价", text(a, R.id.btn_confirm));
        click(a.findViewById(R.id.btn_confirm));
        Intent quote = nextStarted(FastQuoteActivity.class);
        assertEquals(7005, ((EnquiryDetailData) quote.getSerializableExtra("result")).getId());
    }

    @Test
    public void deleteAQuotedItemThenTheWholePart() {
        quoteOn7005();
        loginAs("13800000001");
        DetailFastQuoteActivity a = openEnquiry(DetailFastQuoteActivity.class, 7005);
        waitUntil(() -> showsText(a, R.id.btn_confirm, "修改报价"));
        RecyclerView parts = a.findViewById(R.id.detail_rv3);
        // The first part row holds its own nested list with the two quality items.
        RecyclerView items = row(parts, 0).findViewById(R.id.item_rv1);
        assertEquals(2, items.getAdapter().getItemCount());
        // The second item's delete first asks for confirmation. After confirming, the test waits
        // for the toast and for the nested list to drop to one item.
        click(row(items, 1).findViewById(R.id.iv_delete));
        click(dialogSaying("是否删除配件下这条品质报价，删除后将无法恢复").findViewById(R.id.tv_confirm));
        waitUntil(() -> "报价已删除".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> ((RecyclerView) row(parts, 0).findViewById(R.id.item_rv1)).getAdapter().getItemCount() == 1);

        // Deleting from the part row removes every quality item under it, which leaves the stored
        // quote with no parts.
        click(row(parts, 0).findViewById(R.id.iv_delete));
        click(dialogSaying("是否删除配件下所有品质报价，删除后将无法恢复").findViewById(R.id.tv_confirm));
        waitUntil(() -> ((JsonArray) quoteOf(7005, 1001).get("quotePartList")).size() == 0);
    }

    @Test
    public void chatWithTheBuyerOnceQuoted() {
        loginAs("13800000001");
        DetailFastQuoteActivity a = openEnquiry(DetailFastQuoteActivity.class, 7002);
        waitUntil(() -> showsText(a, R.id.btn_confirm, "修改报价"));
        settle(); // the buyer's add-friend setting arrives after the detail
        // The message icon is visible once the quote is shown.
        assertEquals(View.VISIBLE, a.findViewById(R.id.detail_iv_msg).getVisibility());
        click(a.findViewById(R.id.detail_iv_msg));
        assertEquals("537342792", nextStarted(IMUserInfoActivity.class).getStringExtra("account"));
    }

    @Test
    public void aRepairShopIsAskedToSwitchIdentity() {
        loginAs("13800000002");
        // The second account is a repair shop: quoting asks it to switch identity, and confirming
        // opens the settle-in screen.
        DetailFastQuoteActivity a = openEnquiry(DetailFastQuoteActivity.class, 7005);
        waitUntil(() -> showsText(a, R.id.btn_confirm, "立即报价"));
        click(a.findViewById(R.id.btn_confirm));
        click(dialogSaying("只有汽配经销商才可报价，是否去切换身份？").findViewById(R.id.tv_confirm));
        nextStarted(SettLedinActivity.class);
    }

    @Test
    public void aShopNotAllowedToQuoteIsToldToCallService() {
        // With allowQuote false on the stored user, quoting shows a dialog that points to customer
        // service and starts no screen.
        StubServer.store().userByMobile("13800000001").addProperty("allowQuote", false);
        loginAs("13800000001");
        DetailFastQuoteActivity a = openEnquiry(DetailFastQuoteActivity.class, 7005);
        waitUntil(() -> showsText(a, R.id.btn_confirm, "立即报价"));
        click(a.findViewById(R.id.btn_confirm));
        dialogSaying("您的店铺尚未与“示例”平台合作，请联系示例客服为您开通\n客服热线：10000000000");
    }

    @Test
    public void anIncompleteProfileIsSentToBeCompleted() {
        // An empty detailAddress counts as an incomplete profile, so confirming opens the garage
        // info screen.
        StubServer.store().userByMobile("13800000001").addProperty("detailAddress", "");
        loginAs("13800000001");
        DetailFastQuoteActivity a = openEnquiry(DetailFastQuoteActivity.class, 7005);
        waitUntil(() -> showsText(a, R.id.btn_confirm, "立即报价"));
        click(a.findViewById(R.id.btn_confirm));
        click(dialogSaying("为了给您提供更加优质的服务，请完善个人信息").findViewById(R.id.tv_confirm));
        nextStarted(GarageInfoActivity.class);
    }

    @Test
    public void playTheBuyersVoiceNote() {
        String voice = "http://127.0.0.1:18080/files/seed/v7005.mp3";
        enquiry(7005).addProperty("audio", voice);
        // The shadow media player only accepts a source registered with addMediaInfo. This one is
        // 3000 ms long and prepares with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(3000, 0));
        loginAs("13800000001");
        DetailFastQuoteActivity a = openEnquiry(DetailFastQuoteActivity.class, 7005);
        waitUntil(() -> a.findViewById(R.id.frag_fast_lay_voice).getVisibility() == View.VISIBLE);
        click(a.findViewById(R.id.frag_fast_lay_voice));
        // idle() runs the tasks posted to the main looper so that the player's callbacks apply
        // before the checks.
        idle();
        assertEquals(View.GONE, a.findViewById(R.id.frag_fast_tv_play).getVisibility());
        // While playing, the duration text is hidden and the play icon becomes an
        // AnimationDrawable.
        assertTrue(((ImageView) a.findViewById(R.id.frag_fast_iv_play)).getDrawable() instanceof AnimationDrawable);
    }
}
