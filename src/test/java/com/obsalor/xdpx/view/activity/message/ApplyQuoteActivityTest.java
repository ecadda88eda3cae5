/*
 * Walks a buyer through asking the dealer for a quote from the chat, then checks the bill in the
 * server store and the two chat messages sent. The car series comes back as the result of a
 * started picker, and the parts arrive as an EventBus post. series and parts build fixed inputs
 * that GenerateOrderActivityTest also uses. open logs in as the buyer and enters through the
 * chat's order button.
 */
package com.obsalor.xdpx.view.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.server.StubServer;
import com.obsalor.xdpx.view.activity.enquiry.bean.BrandBody;
import com.obsalor.xdpx.view.activity.enquiry.bean.PartChildData;
import com.google.gson.JsonObject;
import com.netease.nim.uikit.business.session.extension.EnquiryAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.standin.ImStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A buyer asks the dealer in the chat for a quote: car series, parts, then the purchase card goes out. */
public class ApplyQuoteActivityTest extends ChatTestCase {

    private ApplyQuoteActivity open() {
        loginAs("13800000002");
        MP2PMessageActivity chat = openChat(ACC_1001);
        click(chat.findViewById(R.id.for_order));
        return follow(nextStarted(ApplyQuoteActivity.class));
    }

    /**
     * A series with brand 大众 and name 迈腾, which the card later shows combined as "大众(迈腾)".
     */
    static BrandBody.HostListBean.ChildrenBean series() {
        BrandBody.HostListBean.ChildrenBean s = new BrandBody.HostListBean.ChildrenBean();
        s.setBrandName("大众");
        s.setName("迈腾");
        s.setLogo("");
        s.setBrandLogo("");
        return s;
    }

    static List<PartChildData> parts() {
        PartChildData p = new PartChildData();
        // Id and sub id are both 201 under parent 2. The bill's part list and the card read the
        // sub name and name set here.
        p.setId(201);
        p.setSubId(201);
        p.setParentId(2);
        p.setParentName("制动系统");
        p.setName("前刹车片");
        p.setSubName("前刹车片");
        List<PartChildData> list = new ArrayList<>();
        list.add(p);
        return list;
    }

    @Test
    public void requestAQuote() {
        ApplyQuoteActivity screen = open();
        click(screen.findViewById(R.id.frag_jingque_lay_brand0));
        // The series picker is started for a result, and receiveResult with RESULT_OK hands the
        // screen the picked series.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("result", series()));
        // Parts reach the screen as a posted list, not as an activity result.
        EventBus.getDefault().post(parts());
        click(screen.findViewById(R.id.frag_bt_enter));
        // Two messages must arrive, in order: the purchase card first, then the invitation text.
        waitUntil(() -> ImStore.history(ACC_1001, SessionTypeEnum.P2P, 0, 10).size() == 2);
        assertEquals(ACC_1001, nextStarted(MP2PMessageActivity.class).getStringExtra("account"));
        // The bill is found by seller 1001, the chat peer, and must belong to the buyer, 1002.
        JsonObject bill = StubServer.store().find("enquiries", "sellerUserId", 1001);
        assertEquals("BILL", bill.get("type").getAsString());
        assertEquals(1002, bill.get("userId").getAsInt());
        assertEquals("前刹车片", bill.getAsJsonArray("partList").get(0).getAsJsonObject().get("subName").getAsString());
        List<IMMessage> sent = ImStore.history(ACC_1001, SessionTypeEnum.P2P, 0, 10);
        EnquiryAttachment card = (EnquiryAttachment) sent.get(0).getAttachment();
        assertEquals("大众(迈腾)", card.getBrandName());
        assertEquals("前刹车片", card.getPartName());
        assertEquals("BUYER_BILL_TO_SELLER", card.getType());
        assertEquals("买家邀请您报价，请立即报价！", sent.get(1).getContent());
    }

    @Test
    public void aCarSeriesMustBeChosen() {
        ApplyQuoteActivity screen = open();
        click(screen.findViewById(R.id.frag_bt_enter));
        // Without a series, submitting stops at the toast and no BILL enquiry is stored.
        assertTrue(ShadowToast.showedToast("请选择车型、车系"));
        assertTrue(StubServer.store().filter("enquiries", "type", "BILL").isEmpty());
    }
}
