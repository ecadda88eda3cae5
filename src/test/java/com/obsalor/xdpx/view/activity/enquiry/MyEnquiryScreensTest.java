package com.obsalor.xdpx.view.activity.enquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.netease.nim.uikit.business.session.extension.EnquiryAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.standin.ImStore;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.server.StubServer;
import com.obsalor.xdpx.utils.ImAccidUtil;
import com.obsalor.xdpx.view.activity.message.MP2PMessageActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import rx.Scheduler;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** My enquiries: the list, the search, my quick and precise enquiry's detail, sending quoted parts, sharing in a chat. */
public class MyEnquiryScreensTest extends EnquiryTestCase {

    @Test
    public void listsMyEnquiriesAndOpensOne() {
        loginAs("13800000002");
        MyEnquiryActivity a = launch(MyEnquiryActivity.class);
        // The list holds the buyer's own enquiries, finished ones included, and none of other
        // users'.
        waitUntil(() -> shows(content(a), "大众（迈腾）"));
        assertTrue(shows(content(a), "奥迪"));
        assertTrue("finished ones too", shows(content(a), "本田"));
        assertFalse("not others'", shows(content(a), "丰田"));
        tapText(content(a), "大众（迈腾）");
        // A row opens AccuratePurchaseActivity with the enquiry id as its "result" extra.
        assertEquals(7001, nextStarted(AccuratePurchaseActivity.class).getSerializableExtra("result"));
    }

    @Test
    public void searchesEnquiriesAndOpensTheRightDetail() {
        loginAs("13800000002");
        SearchBrandActivity a = launch(SearchBrandActivity.class);
        ((EditText) a.findViewById(R.id.et_keyword)).setText("刹车片");
        // The keyword matches enquiry 7001 and nothing of the 奥迪 enquiry.
        waitUntil(() -> shows(content(a), "大众(迈腾)"));
        assertFalse(shows(content(a), "奥迪"));
        tapText(content(a), "大众(迈腾)");
        // The search picks the screen by the hit: my own precise enquiry opens
        // MyDetailPreciseActivity, and my quick one opens MyDetailFastActivity below.
        assertEquals(7001, nextStarted(MyDetailPreciseActivity.class).getSerializableExtra("result"));
        ((EditText) a.findViewById(R.id.et_keyword)).setText("大灯");
        waitUntil(() -> shows(content(a), "奥迪配件急需报价"));
        tapText(content(a), "奥迪配件急需报价");
        assertEquals(7002, nextStarted(MyDetailFastActivity.class).getSerializableExtra("result"));
        ((EditText) a.findViewById(R.id.et_keyword)).setText("卡罗拉");
        waitUntil(() -> shows(content(a), "丰田(卡罗拉)"));
        tapText(content(a), "丰田(卡罗拉)");
        // Enquiry 7003 belongs to another user, so it opens the quoting side's
        // DetailPreciseActivity.
        assertEquals(7003, nextStarted(DetailPreciseActivity.class).getSerializableExtra("result"));
    }

    @Test
    public void aSearchWithNoMatchSaysSo() {
        loginAs("13800000002");
        SearchBrandActivity a = launch(SearchBrandActivity.class);
        ((EditText) a.findViewById(R.id.et_keyword)).setText("飞机");
        waitUntil(() -> "没搜到相关信息".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aSlowAnswerForAShorterKeywordDoesNotReplaceTheNewerOne() {
        loginAs("13800000002");
        SearchBrandActivity a = launch(SearchBrandActivity.class);
        // the request for "大" starts half a second late, so its answer comes after the one for "大灯"
        Func1<Scheduler, Scheduler> io = RxJavaHooks.getOnIOScheduler();
        // Each IO task started while this hook is set runs on a new thread after a 500 ms sleep.
        RxJavaHooks.setOnIOScheduler(s -> io.call(Schedulers.from(r -> new Thread(() -> {
            try {
                Thread.sleep(500);
            } catch (InterruptedException ignored) {
            }
            r.run();
        }).start())));
        ((EditText) a.findViewById(R.id.et_keyword)).setText("大");
        // Restoring the hook before typing 大灯 lets the second request run at normal speed, so its
        // answer comes first.
        RxJavaHooks.setOnIOScheduler(io);
        ((EditText) a.findViewById(R.id.et_keyword)).setText("大灯");
        settle();
        // 大 also matches 大众(迈腾), so that row showing would mean the late answer replaced the newer
        // list.
        assertTrue(shows(content(a), "奥迪配件急需报价"));
        assertFalse(shows(content(a), "大众(迈腾)"));
    }

    @Test
    public void aFailedSearchRefreshLetsTheListBeRefreshedAgain() {
        loginAs("13800000002");
        SearchBrandActivity a = launch(SearchBrandActivity.class);
        ((EditText) a.findViewById(R.id.et_keyword)).setText("大灯");
        settle();
        SmartRefreshLayout refresh = a.findViewById(R.id.public_refresh);
        // With the server stopped, the refresh fails.
        StubServer.stop();
        refresh.autoRefresh();
        settle();
        StubServer.start(StubServer.PORT);
        // autoRefresh returns whether a new refresh began, so true shows the failed refresh did
        // not leave the layout stuck.
        assertTrue(refresh.autoRefresh());
    }

    private MyDetailFastActivity openQuick() {
        loginAs("13800000002");
        MyDetailFastActivity a = launch(MyDetailFastActivity.class,
                new Intent(app(), MyDetailFastActivity.class).putExtra("result", 7002));
        // The seller's shop name appears once the quote list has loaded.
        waitUntil(() -> shows(content(a), "杭州众诚汽配"));
        return a;
    }

    @Test
    public void myQuickEnquiryShowsItsQuoteAndContactsTheSeller() {
        MyDetailFastActivity a = openQuick();
        assertTrue(shows(content(a), "奥迪配件急需报价"));
        assertTrue(shows(content(a), "原厂左前大灯有现货，2800元"));
        // item_iv2 in the quote row is the contact button.
        View contact = content(a).findViewById(R.id.item_iv2);
        tap(contact);
        Intent chat = nextStarted(MP2PMessageActivity.class);
        // The chat goes to the IM account built from seller user 1001 and carries a card with
        // purchase id 7002.
        assertEquals(ImAccidUtil.buildAccid(1001L), chat.getStringExtra("account"));
        assertEquals(7002, ((EnquiryAttachment) chat.getSerializableExtra("CustomAttachmentMsg")).getPurchaseId());
    }

    @Test
    public void modifiesMyQuickEnquiry() {
        MyDetailFastActivity a = openQuick();
        tapText(content(a), "修改");
        Intent form = nextStarted(EnquiryPublicActivity.class);
        // type 0 opens the form on its quick page in edit mode, where the button reads 确认修改.
        assertEquals(0, form.getIntExtra("type", -1));
        EnquiryPublicActivity f = follow(form);
        waitUntil(() -> shows(content(f), "确认修改"));
        View quick = fragment(f, com.obsalor.xdpx.view.activity.enquiry.fragment.EnquiryFastFragment.class).getView();
        ((EditText) quick.findViewById(R.id.frag_fast_et_remark)).setText("奥迪A6L右前大灯总成");
        tapText(quick, "确认修改");
        tapText(dialogShowing("修改完成，确定发布？"), "发布");
        // The edit is saved on the same record, 7002, which keeps its FAST type.
        waitUntil(() -> "奥迪A6L右前大灯总成".equals(StubServer.store().find("enquiries", "id", 7002).get("remark").getAsString()));
        assertEquals("FAST", StubServer.store().find("enquiries", "id", 7002).get("type").getAsString());
    }

    @Test
    public void finishesAndDeletesMyQuickEnquiry() {
        MyDetailFastActivity a = openQuick();
        tapText(content(a), "采购完成");
        tapText(dialogShowing("点击采购完成商家将不能继续为您报价"), "确定");
        waitUntil(a::isFinishing);
        // Finishing sets status to true on the record.
        assertTrue(StubServer.store().find("enquiries", "id", 7002).get("status").getAsBoolean());
        // The same enquiry is opened again to delete it.
        MyDetailFastActivity b = openQuick();
        tapText(content(b), "删除");
        tapText(dialogShowing("确定删除该采购单吗？"), "确定");
        waitUntil(b::isFinishing);
        // Deleting keeps the record in the store and sets exhibit to false.
        assertFalse(StubServer.store().find("enquiries", "id", 7002).get("exhibit").getAsBoolean());
    }

    private MyDetailPreciseActivity openPrecise() {
        loginAs("13800000002");
        MyDetailPreciseActivity a = launch(MyDetailPreciseActivity.class,
                new Intent(app(), MyDetailPreciseActivity.class).putExtra("result", 7001));
        waitUntil(() -> shows(content(a), "杭州众诚汽配"));
        // settle lets requests still running after the shop name shows complete.
        settle();
        return a;
    }

    @Test
    public void sendsChosenQuotedPartsToTheSeller() {
        MyDetailPreciseActivity a = openPrecise();
        // item_tv4 opens the quoted parts of enquiry 7001, passed as enquiryId.
        tap(content(a).findViewById(R.id.item_tv4));
        Intent parts = nextStarted(MyPartDetailActivity.class);
        assertEquals(7001, parts.getIntExtra("enquiryId", 0));
        MyPartDetailActivity p = follow(parts);
        tapText(content(p), "发给商家");
        // Sending with no part chosen is refused with a toast.
        assertEquals("你未选择配件", ShadowToast.getTextOfLatestToast());
        tapText(content(p), "原厂件");
        // Picking a quality opens a dialog showing its price; confirming sets the count to 1 and
        // the total to 350.00.
        tapText(dialogShowing("¥350.00"), "确定");
        assertEquals("1", ((android.widget.TextView) p.findViewById(R.id.detail_tv_num)).getText().toString());
        assertEquals("350.00", ((android.widget.TextView) p.findViewById(R.id.detail_tv_price)).getText().toString());
        tapText(content(p), "发给商家");
        assertEquals(ImAccidUtil.buildAccid(1001L), nextStarted(MP2PMessageActivity.class).getStringExtra("account"));
        // The last message in the seller's session is the text listing each chosen part and the
        // total.
        List<IMMessage> sent = ImStore.history(ImAccidUtil.buildAccid(1001L), SessionTypeEnum.P2P, 0, 5);
        String text = sent.get(sent.size() - 1).getContent();
        assertTrue(text, text.startsWith("你好，我要以下这些配件："));
        assertTrue(text, text.contains("前刹车片 原厂件 现货 1件"));
        assertTrue(text, text.endsWith("合计：￥350.00"));
    }

    @Test
    public void finishesMyPreciseEnquiry() {
        MyDetailPreciseActivity a = openPrecise();
        tapText(content(a), "采购完成");
        tapText(dialogShowing("点击采购完成商家将不能继续为您报价"), "确定");
        waitUntil(a::isFinishing);
        assertTrue(StubServer.store().find("enquiries", "id", 7001).get("status").getAsBoolean());
    }

    @Test
    public void sharesOneOfMyEnquiriesInAChat() {
        loginAs("13800000002");
        String seller = ImAccidUtil.buildAccid(1001L);
        MyPurchaseActivity a = launch(MyPurchaseActivity.class,
                new Intent(app(), MyPurchaseActivity.class).putExtra("sessionId", seller));
        waitUntil(() -> shows(content(a), "奥迪"));
        // The send button sits on an ancestor of the text view, so the loop climbs parents until
        // one holds btnSend.
        View row = withText(content(a), "奥迪");
        while (row.findViewById(R.id.btnSend) == null) row = (View) row.getParent();
        tap(row.findViewById(R.id.btnSend));
        Intent chat = nextStarted(MP2PMessageActivity.class);
        assertEquals(seller, chat.getStringExtra("account"));
        EnquiryAttachment card = (EnquiryAttachment) chat.getSerializableExtra("CustomAttachmentMsg");
        assertEquals(7002, card.getPurchaseId());
        // The card names 1001 as its seller and carries WAIT_PAY status.
        assertEquals("1001", card.getSellerId());
        assertEquals("WAIT_PAY", card.getStatus());
    }

    @Test
    public void aFinishedEnquiryIsNotShared() {
        loginAs("13800000002");
        MyPurchaseActivity a = launch(MyPurchaseActivity.class,
                new Intent(app(), MyPurchaseActivity.class).putExtra("sessionId", ImAccidUtil.buildAccid(1001L)));
        waitUntil(() -> shows(content(a), "本田"));
        View row = withText(content(a), "本田");
        while (row.findViewById(R.id.btnSend) == null) row = (View) row.getParent();
        tap(row.findViewById(R.id.btnSend));
        // The 本田 enquiry is finished, so sharing it is refused.
        assertEquals("买家已采购完成，不可发送", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharingAnEnquiryNobodyQuotedAsksTheSellerForAQuote() {
        // This account's 丰田 enquiry has no quote yet.
        loginAs("13800000003");
        MyPurchaseActivity a = launch(MyPurchaseActivity.class,
                new Intent(app(), MyPurchaseActivity.class).putExtra("sessionId", ImAccidUtil.buildAccid(1001L)));
        waitUntil(() -> shows(content(a), "丰田"));
        // containing is used because the row's text holds more than the brand name.
        View row = containing(content(a), "丰田");
        while (row.findViewById(R.id.btnSend) == null) row = (View) row.getParent();
        tap(row.findViewById(R.id.btnSend));
        // The chat screen does not start at once here, so the test waits for it before reading the
        // card.
        waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        EnquiryAttachment card = (EnquiryAttachment) nextStarted(MP2PMessageActivity.class).getSerializableExtra("CustomAttachmentMsg");
        // The shared enquiry gets the chat's seller, user 1001, as its sellerUserId on the server.
        assertEquals(1001, StubServer.store().find("enquiries", "id", card.getPurchaseId()).get("sellerUserId").getAsLong());
    }

    @Test
    public void aDetailThatFailedToLoadIgnoresTheFinishTap() {
        loginAs("13800000002");
        // Id 7999 has no record, so loading fails with a toast.
        MyDetailPreciseActivity a = launch(MyDetailPreciseActivity.class,
                new Intent(app(), MyDetailPreciseActivity.class).putExtra("result", 7999));
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        tap(a.findViewById(R.id.detail_lay_finish));
        // The finish tap does nothing on a detail that never loaded.
        assertFalse(a.isFinishing());
    }
}
