/*
 * Pays the chat partner from PaymentActivity, reached as the buyer through the chat's "+" action 4
 * with the pay-password flag set, and checks the direct-pay order the stub server stores. pay
 * fills in the amount and remark, opens the pay-way dialog, optionally taps a row and confirms.
 * Balance payments then ask for a password in an AlertDialog, which password finds. order and
 * directOrders scan buyer 1002's orders for type DIRECT_PAY_ORDER. The last two tests start with a
 * balance payment the server leaves unfinished, retry it and check that still only one order
 * exists.
 */
package com.obsalor.xdpx.view.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.server.StubServer;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.order.PayResultActivity;
import com.google.gson.JsonObject;
import com.netease.nim.uikit.business.session.extension.PaymentAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.standin.ImStore;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Paying a seller straight from the chat ("+" › 支付). */
public class PaymentActivityTest extends ChatTestCase {

    private PaymentActivity open() {
        loginAs("13800000002");
        // The flag must be stored before the action is tapped; without it the action starts
        // nothing.
        SPUtils.put("isBindPayPwd", true);
        MP2PMessageActivity chat = openChat(ACC_1001);
        click(chat.findViewById(R.id.nim_input_more));
        click(((ViewGroup) chat.findViewById(R.id.nim_input_actions)).getChildAt(4));
        PaymentActivity screen = follow(nextStarted(PaymentActivity.class));
        assertEquals("张三", ((TextView) screen.findViewById(R.id.nickname)).getText().toString());
        return screen;
    }

    /** Types the amount, taps pay, picks the pay way in its dialog (by row id, or the preset one) and pays. */
    private static void pay(PaymentActivity screen, String amount, int way) {
        ((EditText) screen.findViewById(R.id.edit_price)).setText(amount);
        ((EditText) screen.findViewById(R.id.remak)).setText("定金");
        click(screen.findViewById(R.id.btn_pay));
        Dialog ways = ShadowDialog.getLatestDialog();
        // The test waits until ll_balance is enabled before tapping any row. way 0 skips the tap
        // and keeps the dialog's preset way, which the WeChat test relies on.
        waitUntil(() -> ways.findViewById(R.id.ll_balance).isEnabled());
        if (way != 0) {
            click(ways.findViewById(way));
        }
        click(ways.findViewById(R.id.btn_pay));
    }

    /** The direct payment 1002 made (none in the seed). */
    private static JsonObject order() {
        // Returns the first DIRECT_PAY_ORDER of buyer 1002, or null while none has been made;
        // orders of other types are skipped.
        for (JsonObject o : StubServer.store().filter("orders", "buyerUserId", 1002)) {
            if ("DIRECT_PAY_ORDER".equals(o.get("type").getAsString())) return o;
        }
        return null;
    }

    @Test
    public void payFromTheBalance() {
        PaymentActivity screen = open();
        // With paymentsPaid set, the store completes balance payments; failedBalancePayment leaves
        // it unset and gets the not-completed toast.
        StubServer.store().paymentsPaid = true;
        pay(screen, "258.8", R.id.ll_balance);
        waitUntil(() -> password() != null);
        EditText password = password();
        // Typing the six digits is the last action; the test only waits for the next activity to
        // start.
        password.setText("123456");
        waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals("WAIT_SHIP", order().get("status").getAsString());
        // The amount is stored in cents: 258.8 becomes 25880.
        assertEquals(25880, order().get("totalAmount").getAsInt());
        assertEquals(1001, order().get("sellerUserId").getAsInt());
        assertEquals("定金", order().get("buyerRemark").getAsString());
        // The chat is started again first, then PayResultActivity with SKIP_TARGET 1, in that
        // order in the started queue.
        Intent chat = nextStarted(MP2PMessageActivity.class);
        assertEquals(ACC_1001, chat.getStringExtra("account"));
        Intent result = nextStarted(PayResultActivity.class);
        assertEquals(1, result.getIntExtra(PayResultActivity.SKIP_TARGET, -1));
        List<IMMessage> sent = ImStore.history(ACC_1001, SessionTypeEnum.P2P, 0, 10);
        PaymentAttachment card = (PaymentAttachment) sent.get(0).getAttachment();
        // Two messages reach the chat: a payment card carrying the order's tradeNo, then a text
        // asking the seller to ship.
        assertEquals(order().get("tradeNo").getAsString(), card.getOrderNum());
        assertEquals("已成功付款，请尽快发货！", sent.get(1).getContent());
    }

    @Test
    public void weChatPayIsNotCompletedHere() {
        PaymentActivity screen = open();
        // The preset way is used here: the order is created but stays WAIT_PAY, a failure toast
        // shows, and nothing is sent to the chat.
        pay(screen, "50", 0);
        waitUntil(() -> order() != null);
        waitUntil(() -> ShadowToast.showedToast(screen.getString(R.string.pay_failure)));
        assertEquals("WAIT_PAY", order().get("status").getAsString());
        assertTrue(ImStore.history(ACC_1001, SessionTypeEnum.P2P, 0, 10).isEmpty());
    }

    @Test
    public void anAmountAndAPayPasswordAreNeeded() {
        PaymentActivity screen = open();
        click(screen.findViewById(R.id.btn_pay));
        // An empty amount is refused with a toast. With an amount but the flag cleared, an alert
        // shows instead, and no order is created either way.
        assertTrue(ShadowToast.showedToast("金额不能为空"));
        SPUtils.put("isBindPayPwd", false);
        ((EditText) screen.findViewById(R.id.edit_price)).setText("100");
        click(screen.findViewById(R.id.btn_pay));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        settle();
        assertNull(order());
    }

    @Test
    public void deletingAnAmountsFirstDigitLeavesTheFieldUsable() {
        EditText price = open().findViewById(R.id.edit_price);
        price.setText("1.5");
        price.setSelection(1);
        // With the cursor after the leading 1, deleting it would leave ".5"; the field must end up
        // empty instead.
        price.getText().delete(0, 1);
        assertEquals("", price.getText().toString());
    }

    /** A balance payment the server did not complete; the screen stays with its order. */
    private static AlertDialog failedBalancePayment(PaymentActivity screen, String amount) {
        // paymentsPaid is not set, so the server does not complete the payment. The returned alert
        // lets the retry tests tell a new alert from this one.
        pay(screen, amount, R.id.ll_balance);
        waitUntil(() -> password() != null);
        password().setText("123456");
        waitUntil(() -> ShadowToast.showedToast("余额支付未完成，请稍后重试"));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static int directOrders() {
        int n = 0;
        for (JsonObject o : StubServer.store().filter("orders", "buyerUserId", 1002)) {
            if ("DIRECT_PAY_ORDER".equals(o.get("type").getAsString())) n++;
        }
        return n;
    }

    @Test
    public void aSecondBalanceAttemptPaysTheSameOrder() {
        PaymentActivity screen = open();
        AlertDialog first = failedBalancePayment(screen, "258.8");
        pay(screen, "258.8", R.id.ll_balance);
        // A new alert means the retry reached the password step again. A single direct order
        // afterwards shows the first order was reused, not a second one created.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != first);
        settle();
        assertEquals(1, directOrders());
    }

    @Test
    public void weChatChosenAfterABalanceAttemptPaysByWeChat() {
        PaymentActivity screen = open();
        failedBalancePayment(screen, "50");
        pay(screen, "50", R.id.ll_weChat);
        waitUntil(() -> ShadowToast.showedToast(screen.getString(R.string.pay_failure)));
        // Switching to WeChat after the failed balance attempt also reuses that order: still one
        // direct order, and the WeChat failure toast shows.
        assertEquals(1, directOrders());
    }

    /** The pay password box of the dialog the balance payment asks with. */
    private static EditText password() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Returns null until an alert has been shown, so waitUntil can poll it; otherwise it
        // searches the dialog's decor view for an EditText.
        return dialog == null ? null : find(dialog.getWindow().getDecorView(), EditText.class);
    }
}
