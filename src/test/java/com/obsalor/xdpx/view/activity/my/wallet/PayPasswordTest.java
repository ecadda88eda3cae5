/*
 * Tests setting a pay password for user 1003 (mobile 13800000003). WalletPassSetActivity takes the
 * password twice, an SMS code and the terms checkbox. From a pay screen,
 * GetCodeForSetPayPwdActivity followed by SetPayPwdActivity does the same job. Each test drives
 * the form and checks the toasts, result code 200 and the payPassword stored in the wallet record.
 */
package com.obsalor.xdpx.view.activity.my.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.my.MyTestCase;
import com.obsalor.xdpx.view.customView.PayPwdInputView;

import org.junit.Before;
import org.junit.Test;

/** Setting the pay password with an SMS code: user 1003 has none yet. */
public class PayPasswordTest extends MyTestCase {

    @Before
    public void login() {
        loginAs("13800000003");
    }

    /** WalletPassSetActivity as the wallet settings (or a pay screen) opens it to set a password. */
    @Test
    public void setThePasswordWithTheSmsCode() {
        // modify false opens the screen in set mode rather than change mode.
        WalletPassSetActivity p = launch(WalletPassSetActivity.class, new Intent(app(), WalletPassSetActivity.class).putExtra("modify", false));
        assertEquals("138****0003", text(p, R.id.txt_phone));
        type(p, R.id.pass_one, "135790");
        type(p, R.id.pass_two, "135790");
        tap(p.findViewById(R.id.getcode));
        toastIs("验证码已发送");
        type(p, R.id.phone_code, "333333");
        // tk_iv is the terms checkbox; submit is refused without it, as the next test shows.
        tap(p.findViewById(R.id.tk_iv));
        tap(p.findViewById(R.id.submit));
        waitUntil(() -> p.isFinishing());
        // 200 is the result code set on success, the value callers receive back.
        assertEquals(200, shadowOf(p).getResultCode());
        DisplayResultActivity d = follow(nextStarted(DisplayResultActivity.class));
        assertEquals("支付密码设置成功", text(d, R.id.tv_result));
        assertEquals("135790", wallet(1003).get("payPassword").getAsString());
        // The screen also sets the isBindPayPwd flag in SPUtils, which WalletActivityTest sets by
        // hand before a top-up.
        assertTrue((Boolean) SPUtils.get("isBindPayPwd", false));
    }

    @Test
    public void passwordsCodeAndNoticeAreChecked() {
        WalletPassSetActivity p = launch(WalletPassSetActivity.class);
        // Checks run in order: an empty password first, then the mismatch of 135790 and 135791,
        // and only then is the code sent.
        tap(p.findViewById(R.id.getcode));
        toastIs("请先输入密码");
        type(p, R.id.pass_one, "135790");
        type(p, R.id.pass_two, "135791");
        tap(p.findViewById(R.id.getcode));
        toastIs("您两次输入的密码不一致");
        type(p, R.id.pass_two, "135790");
        tap(p.findViewById(R.id.getcode));
        toastIs("验证码已发送");
        type(p, R.id.phone_code, "333333");
        // At submit the checkbox is checked before the code: 333333 without it gets the notice,
        // and 999999 with it gets 验证码错误.
        tap(p.findViewById(R.id.submit));
        toastIs("请先阅读勾选交易须知");
        tap(p.findViewById(R.id.tk_iv));
        type(p, R.id.phone_code, "999999");
        tap(p.findViewById(R.id.submit));
        toastIs("验证码错误");
        assertFalse(p.isFinishing());
    }

    @Test
    public void aPasswordChangedAfterTheCodeIsSentIsCheckedAgain() {
        WalletPassSetActivity p = launch(WalletPassSetActivity.class);
        type(p, R.id.pass_one, "135790");
        type(p, R.id.pass_two, "135790");
        tap(p.findViewById(R.id.getcode));
        toastIs("验证码已发送");
        // pass_two changes after the code was sent. Submit compares the two passwords again
        // instead of relying on the check made when the code was requested.
        type(p, R.id.pass_two, "246800");
        type(p, R.id.phone_code, "333333");
        tap(p.findViewById(R.id.tk_iv));
        tap(p.findViewById(R.id.submit));
        toastIs("您两次输入的密码不一致");
        assertFalse(p.isFinishing());
    }

    /** A pay screen without a password opens GetCodeForSetPayPwdActivity; the code, then the password twice. */
    @Test
    public void setThePasswordFromAPayScreen() {
        GetCodeForSetPayPwdActivity g = launch(GetCodeForSetPayPwdActivity.class);
        // The code is sent as soon as this screen starts.
        toastIs("验证码已发送");
        ((PayPwdInputView) g.findViewById(R.id.payPwdInputView)).setText("333333");
        idle();
        Intent i = shadowOf(g).getNextStartedActivityForResult().intent;
        assertEquals("333333", i.getStringExtra("code"));
        SetPayPwdActivity s = follow(i);
        PayPwdInputView input = s.findViewById(R.id.payPwdInputView);
        // 123456 is refused as a run of consecutive digits.
        input.setText("123456");
        idle();
        toastIs("密码不可以为连续数字");
        input.setText("135790");
        idle();
        // A valid first entry switches the note to ask for the password again; a second matching
        // entry finishes the screen.
        assertEquals("再次输入支付密码", text(s, R.id.tv_note));
        input.setText("135790");
        waitUntil(() -> s.isFinishing());
        nextStarted(DisplayResultActivity.class);
        // g is handed result 200 by hand, which makes it finish as well.
        shadowOf(g).receiveResult(i, 200, null);
        assertTrue(g.isFinishing());
        assertEquals("135790", wallet(1003).get("payPassword").getAsString());
    }
}
