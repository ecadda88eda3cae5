/*
 * Drives the order screen reached from a buyer's enquiry detail and checks what the stub server
 * stores when an order is submitted and paid by WeChat, Alipay or wallet balance. Each test builds
 * the screen through openOrder, usually picks an address and carrier, then submits through the
 * payment sheet; assertions read orders and enquiries straight from StubServer's store. The app
 * may start several screens after paying, so startedUntil drains started intents until the wanted
 * class appears. The paid and wallet tests change the stub's state before paying.
 */
package com.obsalor.xdpx.view.activity.enquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.server.Reply;
import com.obsalor.xdpx.server.StubServer;
import com.obsalor.xdpx.utils.ImAccidUtil;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.address.AddressActivity;
import com.obsalor.xdpx.view.activity.message.MP2PMessageActivity;
import com.obsalor.xdpx.view.activity.order.PayResultActivity;
import com.obsalor.xdpx.view.activity.order.SelectLogisActivity;
import com.obsalor.xdpx.view.activity.order.bean.LogisticsBean;
import com.obsalor.xdpx.widget.dialog.NormDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Buying from chosen quotes: address, logistics, remarks, creating the orders and paying for them. */
public class PurchaseGenerateOrderActivityTest extends EnquiryTestCase {

    /** The order screen as my enquiry's detail opens it, with two of seller 张三's 350.00 brake pads. */
    private PurchaseGenerateOrderActivity openOrder() {
        loginAs("13800000002");
        AccuratePurchaseActivity detail = launch(AccuratePurchaseActivity.class,
                new Intent(app(), AccuratePurchaseActivity.class).putExtra("result", 7001));
        // The price appears once the quotes load, and settling lets the row lay out before it is
        // searched.
        waitUntil(() -> shows(content(detail), "¥350"));
        settle();
        // The add button's nesting inside the item layout is not fixed, so the search climbs
        // parents from the price text until it reaches a view holding an add button: that is the
        // quote row.
        View row = containing(content(detail), "¥350");
        while (row.findViewById(R.id.add_btn) == null) row = (View) row.getParent();
        // Two taps set a quantity of two, which the stored goods count and the order total both
        // depend on.
        tap(row.findViewById(R.id.add_btn));
        tap(row.findViewById(R.id.add_btn));
        tapText(content(detail), "去下单");
        PurchaseGenerateOrderActivity a = follow(nextStarted(PurchaseGenerateOrderActivity.class));
        settle();
        return a;
    }

    private void chooseAddressAndLogistics(PurchaseGenerateOrderActivity a) {
        tap(a.findViewById(R.id.addres_layout));
        // The address is handed back to the order screen as the answer to the address picker it
        // started.
        answerWith(a, nextStarted(AddressActivity.class), address("浙江省", "宁波市", "鄞州区"));
        tap(a.findViewById(R.id.logistics_layout));
        // The carrier comes back as the carrier picker's own item type, built from JSON with a
        // name, code and phone.
        answerWith(a, nextStarted(SelectLogisActivity.class),
                new Gson().fromJson("{\"name\":\"顺丰速运\",\"num\":\"SF\",\"mobile\":\"95338\"}", LogisticsBean.DetailBean.class));
    }

    private void payWith(PurchaseGenerateOrderActivity a, String way) {
        tapText(content(a), "提交订单");
        // Submitting must bring up the payment sheet, and the pay way is chosen inside it, so both
        // taps search the dialog, not the activity.
        View sheet = dialogShowing("立即支付");
        tapText(sheet, way);
        tapText(sheet, "立即支付");
    }

    private static List<JsonObject> ordersOf(long buyer) {
        return StubServer.store().filter("orders", "buyerUserId", buyer);
    }

    /** The started screens, newest first, up to one of this class (the app may open others too), waiting for it. */
    private static Intent startedUntil(Class<?> cls) {
        // The single-slot array lets the lambda hand out its match, since a captured local must be
        // effectively final.
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            // The loop stops only on null, so each nextStarted call must take one intent off the
            // queue. Intents of other classes met before the match are dropped.
            for (Intent i = nextStarted(); i != null; i = nextStarted()) {
                if (cls.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    @Test
    public void showsTheChosenItems() {
        PurchaseGenerateOrderActivity a = openOrder();
        assertTrue(shows(content(a), "杭州众诚汽配"));
        assertTrue(shows(content(a), "前刹车片"));
        assertTrue(shows(content(a), "x2"));
        assertTrue(shows(content(a), "车架号：LFV2A21K0C4123456"));
    }

    @Test
    public void createsTheOrderAndAWeChatPaymentAnswersUnpaid() {
        PurchaseGenerateOrderActivity a = openOrder();
        chooseAddressAndLogistics(a);
        ((EditText) a.findViewById(R.id.reamk_edit)).setText("请尽快发货");
        // The count before paying singles out the one order this submission adds, whatever buyer
        // 1002 already had in the store.
        int before = ordersOf(1002).size();
        payWith(a, "微信支付");
        Intent result = startedUntil(PayResultActivity.class);
        // The WeChat payment here ends unpaid, and that reaches the result screen as -1.
        assertEquals(-1, result.getIntExtra("issuccess", 0));
        List<JsonObject> orders = ordersOf(1002);
        assertEquals(before + 1, orders.size());
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals("WAIT_PAY", order.get("status").getAsString());
        assertEquals(1001, order.get("sellerUserId").getAsLong());
        assertEquals("请尽快发货", order.get("buyerRemark").getAsString());
        // Amounts are in hundredths of a yuan: 2 × 35000 for the pads plus 1500 freight gives
        // 71500.
        assertEquals("2 × 350.00 + 15.00 freight", 71500, order.get("totalAmount").getAsLong());
        JsonElement goods = order.getAsJsonArray("goodsList").get(0);
        assertEquals("前刹车片", goods.getAsJsonObject().get("name").getAsString());
        assertEquals(2, goods.getAsJsonObject().get("num").getAsInt());
        assertEquals("顺丰速运", order.getAsJsonObject("shipAddress").get("logistics").getAsString());
        // The enquiry stays open while its order is unpaid.
        assertFalse(StubServer.store().find("enquiries", "id", 7001).get("status").getAsBoolean());
    }

    @Test
    public void aPaidOrderFinishesTheEnquiryAndOpensTheSellersChat() throws Exception {
        setPaid(true);
        PurchaseGenerateOrderActivity a = openOrder();
        chooseAddressAndLogistics(a);
        payWith(a, "支付宝支付");
        Intent payResult = startedUntil(PayResultActivity.class);
        // The paid path starts both the result screen and a chat with the seller, whose IM account
        // is built from seller id 1001.
        Intent chat = startedUntil(MP2PMessageActivity.class);
        assertEquals(ImAccidUtil.buildAccid(1001L), chat.getStringExtra("account"));
        assertEquals(1, payResult.getIntExtra("issuccess", 0));
        assertEquals(1, payResult.getIntExtra(PayResultActivity.SKIP_TARGET, 0));
        // The enquiry's status changes only after the payment is handled, so it is polled rather
        // than read once.
        waitUntil(() -> StubServer.store().find("enquiries", "id", 7001).get("status").getAsBoolean());
        List<JsonObject> orders = ordersOf(1002);
        assertEquals("WAIT_SHIP", orders.get(orders.size() - 1).get("status").getAsString());
    }

    @Test
    public void theWalletNeedsTheRightPayPasswordAndAnswersUnpaid() {
        // User 1002 may have no wallet yet. It is created if absent, then given a bound pay
        // password of 123456 and a balance of 100000.
        JsonObject w = StubServer.store().find("wallets", "userId", 1002);
        if (w == null) {
            w = StubServer.store().add("wallets", new Gson().fromJson("{\"userId\":1002,\"bindPayPassword\":true}", JsonObject.class));
        }
        w.addProperty("bindPayPassword", true);
        w.addProperty("payPassword", "123456");
        w.add("balanceTradeInfo", new Gson().fromJson("{\"userId\":1002,\"balanceAmount\":100000}", JsonObject.class));
        PurchaseGenerateOrderActivity a = openOrder();
        // The locally stored bind flag is set alongside the server wallet before paying.
        SPUtils.put("isBindPayPwd", true);
        chooseAddressAndLogistics(a);
        payWith(a, "余额支付");
        // A wrong password brings up a NormDialog. Its retry button lets the right password be
        // typed.
        typePayPassword("654321");
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof NormDialog && ShadowDialog.getLatestDialog().isShowing());
        tapText(lastDialog(), "重新输入");
        typePayPassword("123456");
        // Even the right password does not complete a balance payment against this stub. The app
        // shows the not-completed toast and the order stays WAIT_PAY.
        waitUntil(() -> "余额支付未完成，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        List<JsonObject> orders = ordersOf(1002);
        assertEquals("WAIT_PAY", orders.get(orders.size() - 1).get("status").getAsString());
    }

    @Test
    public void anOrderNeedsAnAddressAndLogistics() {
        // The matches are copied first, so the removal loop does not depend on whether filter
        // returns a view of the store.
        List<JsonObject> mine = new ArrayList<>(StubServer.store().filter("addresses", "userId", 1002));
        for (JsonObject o : mine) StubServer.store().remove("addresses", o);
        PurchaseGenerateOrderActivity a = openOrder();
        // With no address on file, submitting stops at the address check. Once an address is
        // chosen it stops at the carrier check, so the address is checked first.
        tapText(content(a), "提交订单");
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        tap(a.findViewById(R.id.addres_layout));
        answerWith(a, nextStarted(AddressActivity.class), address("浙江省", "宁波市", "鄞州区"));
        tapText(content(a), "提交订单");
        assertEquals("请选择物流", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUntouchedRemarkSendsTheRemarkTheFieldShows() {
        PurchaseGenerateOrderActivity a = openOrder();
        chooseAddressAndLogistics(a);
        // The remark field is read as shown and never edited, and the order must store that same
        // text.
        String shown = text(a, R.id.reamk_edit);
        payWith(a, "微信支付");
        startedUntil(PayResultActivity.class);
        List<JsonObject> orders = ordersOf(1002);
        assertEquals(shown, Reply.text(orders.get(orders.size() - 1), "buyerRemark"));
    }
}
