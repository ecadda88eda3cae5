/*
 * Tests the wallet and the screens it starts: top-up, withdrawal, the Alipay account, bills,
 * income and wallet settings. It uses users 1001 and 1002, whose amounts StubServer stores in
 * cents. open logs in, sets the pay-password flag and waits for the balance; topUp and withdraw
 * start their screens through the for-result queue. Tests check toasts and pages, then
 * balanceAmount and tradingAmount under balanceTradeInfo in the wallet record. setPaid decides
 * whether a top-up payment succeeds, and unpaid turns it off after each test so paid state cannot
 * leak into the next one.
 */
package com.obsalor.xdpx.view.activity.my.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.server.StubServer;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.my.MyTestCase;
import com.obsalor.xdpx.view.activity.order.OrderDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The wallet, opened from the My tab, and the screens it opens. */
public class WalletActivityTest extends MyTestCase {

    /**
     * Set by open for each test that uses the wallet screen.
     */
    private WalletActivity w;

    /** As the My tab opens it, after the main screen stored the pay-password flag. */
    private void open(String mobile) {
        loginAs(mobile);
        // Without this flag a top-up stops at the set-a-password dialog, as topUpNeedsAPayPassword
        // shows.
        SPUtils.put("isBindPayPwd", true);
        w = launch(WalletActivity.class);
        // An empty balance text means the wallet info has not arrived yet.
        waitUntil(() -> !text(w, R.id.tv_mainBalance).isEmpty());
    }

    @After
    public void unpaid() throws Exception {
        setPaid(false);
    }

    /**
     * The result page is started asynchronously after submit, so callers wait for it with
     * waitForStart.
     */
    private TopUpActivity topUp(String amount) {
        click(w.findViewById(R.id.topUp_mine));
        TopUpActivity t = follow(shadowOf(w).getNextStartedActivityForResult().intent);
        type(t, R.id.et_topUpBalance, amount);
        click(t.findViewById(R.id.btn_topUp));
        return t;
    }

    private WithdrawActivity withdraw() {
        click(w.findViewById(R.id.wallet_mine));
        return follow(shadowOf(w).getNextStartedActivityForResult().intent);
    }

    @Test
    public void showsTheBalance() {
        open("13800000002");
        // The stored 200000 cents is shown as 2000.00.
        assertEquals("2000.00", text(w, R.id.tv_mainBalance));
        assertEquals("2000.00", text(w, R.id.tv_allAmount));
    }

    @Test
    public void topUpThatIsNotPaidShowsTheFailure() {
        open("13800000002");
        TopUpActivity t = topUp("100");
        Intent r = waitForStart(DisplayPopUpResultActivity.class);
        // The default of true means only an explicit false passes.
        assertFalse(r.getBooleanExtra("isSuccess", true));
        DisplayPopUpResultActivity d = follow(r);
        assertEquals("充值失败", text(d, R.id.tv_result));
        assertEquals("支付宝 ErrorCode：4000", text(d, R.id.tv_failMsg));
        // The failed top-up leaves its screen open and the balance at 200000 cents.
        assertFalse(t.isFinishing());
        assertEquals(200000, wallet(1002).getAsJsonObject("balanceTradeInfo").get("balanceAmount").getAsInt());
    }

    @Test
    public void paidTopUpRaisesTheBalance() throws Exception {
        open("13800000002");
        setPaid(true);
        TopUpActivity t = topUp("100.5");
        DisplayPopUpResultActivity d = follow(waitForStart(DisplayPopUpResultActivity.class));
        assertEquals("充值成功", text(d, R.id.tv_result));
        assertEquals("¥100.5", text(d, R.id.tv_amount));
        assertTrue(t.isFinishing());
        // 100.5 is 10050 cents, so the balance goes from 200000 to 210050.
        assertEquals(210050, wallet(1002).getAsJsonObject("balanceTradeInfo").get("balanceAmount").getAsInt());
    }

    @Test
    public void topUpWaitsForAnAmount() {
        open("13800000002");
        click(w.findViewById(R.id.topUp_mine));
        TopUpActivity t = follow(shadowOf(w).getNextStartedActivityForResult().intent);
        // The button stays disabled until an amount is typed.
        assertFalse(t.findViewById(R.id.btn_topUp).isEnabled());
        type(t, R.id.et_topUpBalance, "100");
        assertTrue(t.findViewById(R.id.btn_topUp).isEnabled());
    }

    @Test
    public void topUpNeedsAPayPassword() {
        open("13800000002");
        // Clearing the flag after open makes the top-up ask for a pay password. The positive
        // button then opens WalletPassSetActivity in set mode.
        SPUtils.put("isBindPayPwd", false);
        topUp("100");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent i = nextStarted(WalletPassSetActivity.class);
        assertFalse(i.getBooleanExtra("modify", true));
    }

    @Test
    public void withdrawToTheBoundAlipay() {
        open("13800000002");
        WithdrawActivity d = withdraw();
        assertEquals("lis****ample.com", text(d, R.id.tv_name));
        type(d, R.id.et_withdrawalBalance, "300");
        assertTrue(d.findViewById(R.id.btn_withdraw).isEnabled());
        click(d.findViewById(R.id.btn_withdraw));
        // The pay-password dialog appears asynchronously, so typing waits until it shows.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        typePayPassword("123456");
        toastIs("提现申请已提交，请耐心等待");
        assertTrue(d.isFinishing());
        JsonObject balance = wallet(1002).getAsJsonObject("balanceTradeInfo");
        // Withdrawing 300.00 moves 30000 cents from balanceAmount to tradingAmount, and 200000
        // becomes 170000.
        assertEquals(170000, balance.get("balanceAmount").getAsInt());
        assertEquals(30000, balance.get("tradingAmount").getAsInt());
        // The new record joins the single one the fixture already holds for user 1002, making two.
        assertEquals(2, StubServer.store().filter("withdrawRecords", "userId", 1002).size());
    }

    @Test
    public void withdrawSubmitsTheCentsTyped() {
        open("13800000002");
        WithdrawActivity d = withdraw();
        type(d, R.id.et_withdrawalBalance, "1.13");
        click(d.findViewById(R.id.btn_withdraw));
        typePayPassword("123456");
        toastIs("提现申请已提交，请耐心等待");
        // 1.13 arrives as exactly 113 cents.
        assertEquals(113, wallet(1002).getAsJsonObject("balanceTradeInfo").get("tradingAmount").getAsInt());
    }

    @Test
    public void withdrawAmountIsChecked() {
        // A balance of 2000000 cents (20000.00) lets each limit be hit on its own. 0 is refused,
        // 20000.01 exceeds the balance, and 10000.01 is within the balance but above the single
        // limit of 10000.
        StubServer.store().find("wallets", "userId", 1002).getAsJsonObject("balanceTradeInfo").addProperty("balanceAmount", 2000000);
        open("13800000002");
        WithdrawActivity d = withdraw();
        type(d, R.id.et_withdrawalBalance, "0");
        assertEquals("（提现金额不可为0）", text(d, R.id.tv_tips));
        type(d, R.id.et_withdrawalBalance, "20000.01");
        assertEquals("（提现金额超过可用余额）", text(d, R.id.tv_tips));
        type(d, R.id.et_withdrawalBalance, "10000.01");
        assertEquals("（单笔不能高于一万）", text(d, R.id.tv_tips));
        assertFalse(d.findViewById(R.id.btn_withdraw).isEnabled());
    }

    @Test
    public void withdrawIsRefusedWhileAfterSalesAreOpen() {
        // User 1001's balance is set to 50000 cents, shown as 500.00.
        StubServer.store().find("wallets", "userId", 1001).getAsJsonObject("balanceTradeInfo").addProperty("balanceAmount", 50000);
        open("13800000001");
        assertEquals("500.00", text(w, R.id.tv_mainBalance));
        WithdrawActivity d = withdraw();
        type(d, R.id.et_withdrawalBalance, "100");
        click(d.findViewById(R.id.btn_withdraw));
        // For this user a reminder dialog comes before the pay password and must be confirmed.
        waitUntil(() -> d.reminderDialog != null && d.reminderDialog.isShowing());
        click(d.reminderDialog.findViewById(R.id.tv_confirm));
        typePayPassword("123456");
        toastIs("您当前还有未处理售后订单，处理完成后才能提现");
        // The server refuses with the after-sales message: the screen stays open and the balance
        // is unchanged.
        assertFalse(d.isFinishing());
        assertEquals(50000, wallet(1001).getAsJsonObject("balanceTradeInfo").get("balanceAmount").getAsInt());
    }

    @Test
    public void changeTheAlipayAccount() {
        open("13800000002");
        WithdrawActivity d = withdraw();
        click(d.findViewById(R.id.ll_bindZhiFuBao));
        // The pay password is checked before the bind screen opens. That screen is started for a
        // result asynchronously, hence waitForStartForResult.
        typePayPassword("123456");
        Intent i = waitForStartForResult(d);
        assertTrue(i.getBooleanExtra("isChange", false));
        BindZhiFuBaoActivity b = follow(i);
        assertEquals("更换支付宝账户", text(b, R.id.tv_title));
        // An empty submit asks for the account, while the code can be sent before any account is
        // typed.
        click(b.findViewById(R.id.btn_submit));
        toastIs("请输入支付宝账号");
        click(b.findViewById(R.id.tv_getCode));
        toastIs("验证码已发送");
        type(b, R.id.et_account, "13800000002");
        type(b, R.id.et_realName, "李四");
        type(b, R.id.et_code, "222222");
        click(b.findViewById(R.id.btn_submit));
        toastIs("绑定成功");
        // On success the screen returns 200 with the new account in the account extra.
        assertEquals(200, shadowOf(b).getResultCode());
        assertEquals("13800000002", shadowOf(b).getResultIntent().getStringExtra("account"));
        assertEquals("13800000002", wallet(1002).get("drawAlipay").getAsString());
        // Passed back by hand, the result makes the withdraw screen show the new account masked.
        shadowOf(d).receiveResult(i, 200, shadowOf(b).getResultIntent());
        assertEquals("138****0002", text(d, R.id.tv_name));
    }

    @Test
    public void alipayNeedsTheRightPayPasswordAndCode() {
        open("13800000002");
        WithdrawActivity d = withdraw();
        click(d.findViewById(R.id.ll_bindZhiFuBao));
        typePayPassword("654321");
        // A wrong pay password opens no bind screen, so one is launched directly to test the code
        // check.
        toastIs("支付密码错误,请重试!");
        BindZhiFuBaoActivity b = launch(BindZhiFuBaoActivity.class);
        type(b, R.id.et_account, "a@b.com");
        type(b, R.id.et_realName, "李四");
        type(b, R.id.et_code, "123123");
        click(b.findViewById(R.id.btn_submit));
        toastIs("验证码错误");
        // The wrong code 123123 leaves drawAlipay at its earlier value.
        assertEquals("lisi@example.com", wallet(1002).get("drawAlipay").getAsString());
    }

    @Test
    public void withdrawRecordsAndOneRecord() {
        open("13800000002");
        WithdrawActivity d = withdraw();
        click(d.findViewById(R.id.tv_record));
        WithdrawRecordActivity r = follow(nextStarted(WithdrawRecordActivity.class));
        // The store holds one withdrawal record for this user, and clicking its laid-out row opens
        // the detail.
        waitUntil(() -> rows(r, R.id.recycler_view) == 1);
        laidOut(r, R.id.recycler_view).getChildAt(0).performClick();
        idle();
        WithdrawRecordDetailActivity detail = follow(nextStarted(WithdrawRecordDetailActivity.class));
        assertEquals("W1577900000000", text(detail, R.id.tv_withdrawNo));
    }

    @Test
    public void billsAndABill() {
        open("13800000002");
        click(w.findViewById(R.id.tv_record));
        WalletDetailActivity bills = follow(nextStarted(WalletDetailActivity.class));
        waitUntil(() -> rows(bills, R.id.recycler_view) == 2);
        // the header counts the bills listed: a top-up in, a payment out
        assertEquals("500.00", text(bills, R.id.tv_income));
        assertEquals("交易 1笔", text(bills, R.id.tv_incomeNum));
        assertEquals("1060.00", text(bills, R.id.tv_spend));
        assertEquals("交易 1笔", text(bills, R.id.tv_spendNum));
        RecyclerView rv = laidOut(bills, R.id.recycler_view);
        // Row 1 is the payment, and its click starts the detail screen with bill id 7101.
        rv.getChildAt(1).performClick();
        idle();
        Intent i = nextStarted(BilldetailsActivity.class);
        assertEquals(7101, i.getIntExtra("id", 0));
        BilldetailsActivity b = follow(i);
        waitUntil(() -> "商品支付".equals(text(b, R.id.bill_classfly)));
        assertEquals("-1060.00", text(b, R.id.bill_price));
        assertEquals("T202001010001", text(b, R.id.flow_code));
    }

    @Test
    public void aBillThatFailsToLoadKeepsItsRowsHarmless() {
        loginAs("13800000002");
        // Bill id 7999 is not in the store, so loading fails with 账单不存在.
        BilldetailsActivity b = launch(BilldetailsActivity.class, new Intent(app(), BilldetailsActivity.class).putExtra("id", 7999));
        toastIs("账单不存在");
        // With no bill loaded, the bill and order links must not finish the screen.
        click(b.findViewById(R.id.to_bill));
        click(b.findViewById(R.id.to_order));
        assertFalse(b.isFinishing());
    }

    @Test
    public void incomeInTrade() {
        open("13800000001");
        // The income-in-trade area shows a reminder dialog first. After confirming,
        // WalletincomeActivity starts with from=1 and lists three rows for user 1001.
        click(w.findViewById(R.id.typelayout3));
        click(w.reminderDialog.findViewById(R.id.tv_confirm));
        Intent i = nextStarted(WalletincomeActivity.class);
        assertEquals(1, i.getIntExtra("from", 0));
        WalletincomeActivity in = follow(i);
        waitUntil(() -> rows(in, R.id.rv_result) == 3);
    }

    @Test
    public void walletSettingsOpenThePasswordScreen() {
        open("13800000002");
        click(w.findViewById(R.id.setting_wallet));
        WalletSettingActivity s = follow(shadowOf(w).getNextStartedActivityForResult().intent);
        // With a password set and Alipay bound, both entries offer a change, and the password
        // entry opens WalletPassSetActivity in change mode.
        assertEquals("修改", text(s, R.id.certification_txt));
        assertEquals("修改密码", text(s, R.id.password_txt));
        click(s.findViewById(R.id.trader_password));
        Intent i = shadowOf(s).getNextStartedActivityForResult().intent;
        assertEquals(WalletPassSetActivity.class.getName(), i.getComponent().getClassName());
        assertTrue(i.getBooleanExtra("modify", false));
    }

    @Test
    public void walletSettingsSetAFirstPayPassword() {
        // Clearing bindPayPassword and alipayBindTime makes the settings offer to bind and set
        // instead, and the entry opens set mode.
        wallet(1002).addProperty("bindPayPassword", false);
        wallet(1002).remove("alipayBindTime");
        open("13800000002");
        click(w.findViewById(R.id.setting_wallet));
        WalletSettingActivity s = follow(shadowOf(w).getNextStartedActivityForResult().intent);
        assertEquals("去绑定", text(s, R.id.certification_txt));
        assertEquals("去设置", text(s, R.id.password_txt));
        click(s.findViewById(R.id.trader_password));
        Intent i = shadowOf(s).getNextStartedActivityForResult().intent;
        assertEquals(WalletPassSetActivity.class.getName(), i.getComponent().getClassName());
        assertFalse(i.getBooleanExtra("modify", true));
    }

    private Intent waitForStart(Class<? extends Activity> cls) {
        final Intent[] found = new Intent[1];
        // Each poll consumes one started intent and keeps it only if it names cls, so intents of
        // other classes started meanwhile are dropped. The array carries the match out of the
        // lambda.
        waitUntil(() -> {
            Intent i = nextStarted();
            if (i != null && cls.getName().equals(i.getComponent().getClassName())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    private Intent waitForStartForResult(Activity a) {
        final Intent[] found = new Intent[1];
        // Polls the activity's for-result queue until an intent appears, and returns the first one
        // found.
        waitUntil(() -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
            if (r != null) found[0] = r.intent;
            return found[0] != null;
        });
        return found[0];
    }
}
