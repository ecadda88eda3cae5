/*
 * Exercises the login screen end to end: password login, SMS-code login behind a picture captcha,
 * WeChat login with and without a bound phone, the links to registration and password reset, and
 * the refusals for bad input. Success is judged from the started main activity, the saved
 * preferences and the IM account the app logged into. Most clicks go through tap, which sleeps
 * over a second first, so each such tap adds about a second to a test.
 */
package com.obsalor.xdpx.view.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.nimlib.standin.ImStore;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.testing.AppTestCase;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.BaseMainActivity;
import com.obsalor.xdpx.view.activity.BindMobileActivity;
import com.obsalor.xdpx.view.activity.ForgetPwdActivity;
import com.obsalor.xdpx.view.activity.LoginActivity;
import com.obsalor.xdpx.view.activity.RegisterActivity;

import org.junit.Test;

public class LoginActivityTest extends AppTestCase {

    /**
     * Assigned by launch at the top of each test; type and v depend on it.
     */
    private LoginActivity a;

    private void type(int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private View v(int id) {
        return a.findViewById(id);
    }

    /** A tap a second after the last: the screen drops taps closer than that (NoDoubleClickUtils). */
    private void tap(int id) {
        try {
            // Sleeping 1001 ms rather than 1000 keeps the gap strictly longer than one second.
            Thread.sleep(1001);
        } catch (InterruptedException e) {
            // An interrupted sleep becomes a test failure rather than a click sent too early.
            throw new AssertionError(e);
        }
        click(v(id));
    }

    @Test
    public void logInWithPassword() {
        a = launch(LoginActivity.class);
        type(R.id.btnphone, "13800000001");
        type(R.id.btnpassword, "pass1001");
        // Checks the button is enabled once both fields are filled, before tapping it.
        assertTrue(v(R.id.login).isEnabled());
        tap(R.id.login);
        started(BaseMainActivity.class);
        // loginState is read with a default of 0, so 1 here means the login wrote it.
        assertEquals(1, SPUtils.get("loginState", 0));
        // The IM login must use the accid stored for this user on the server.
        assertEquals(user("13800000001").get("accid").getAsString(), ImStore.account());
        assertEquals("杭州众诚汽配", SPUtils.get("autoSellerName", ""));
    }

    @Test
    public void logInWithSmsCodeAfterTheCaptcha() {
        a = launch(LoginActivity.class);
        tap(R.id.yzmdl);
        // ll2 becoming visible confirms that the yzmdl tap switched the screen to code login.
        assertEquals(View.VISIBLE, v(R.id.ll2).getVisibility());
        type(R.id.btnphone, "13800000002");
        tap(R.id.getcode);
        waitUntil(() -> v(R.id.imgcode_layout).getVisibility() == View.VISIBLE);
        type(R.id.code_img_edit, "2580");
        tap(R.id.img_code_submit);
        toastIs("验证码已发送");
        // After sending, the getcode button shows a countdown whose text ends with the resend
        // suffix.
        assertTrue(((TextView) v(R.id.getcode)).getText().toString().endsWith("秒后重发"));
        type(R.id.btncode, "222222");
        tap(R.id.login);
        started(BaseMainActivity.class);
        assertEquals(user("13800000002").get("accid").getAsString(), ImStore.account());
        assertEquals("汽修店", SPUtils.get("identityParentName", ""));
    }

    @Test
    public void weChatWithNoPhoneBoundGoesOnToBindOne() {
        a = launch(LoginActivity.class);
        tap(R.id.wxlogin);
        // WeChat login starts BindMobileActivity for a result, so the test polls the for-result
        // queue rather than the plain started-activity queue.
        waitUntil(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        Intent bind = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(BindMobileActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("oXdpxStandInWeChatUnionId01", bind.getStringExtra("unionid"));
        // No token is saved while no phone is bound.
        assertNull(SPUtils.get("token", null));
    }

    @Test
    public void weChatBoundToAnAccountLogsIn() {
        // Putting the WeChat id on this user's server record makes the same WeChat login succeed
        // instead of asking for a phone.
        user("13800000002").addProperty("unionid", "oXdpxStandInWeChatUnionId01");
        a = launch(LoginActivity.class);
        tap(R.id.wxlogin);
        started(BaseMainActivity.class);
        assertEquals("13800000002", SPUtils.get("mobile", ""));
        assertEquals(user("13800000002").get("accid").getAsString(), ImStore.account());
    }

    @Test
    public void registerAndForgotPasswordOpenTheirScreens() {
        a = launch(LoginActivity.class);
        tap(R.id.regist);
        started(RegisterActivity.class);
        // The phone typed here must be passed on as the reset screen's phone extra.
        type(R.id.btnphone, "13800000003");
        tap(R.id.fogetpassword);
        waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent forget = nextStarted(ForgetPwdActivity.class);
        assertEquals("13800000003", forget.getStringExtra("phone"));
    }

    @Test
    public void wrongPasswordIsRefused() {
        a = launch(LoginActivity.class);
        type(R.id.btnphone, "13800000001");
        type(R.id.btnpassword, "pass9999");
        tap(R.id.login);
        toastIs("密码错误");
        // After a refused login no activity is queued and loginState stays at its default.
        assertNull(shadowOf(app()).peekNextStartedActivity());
        assertEquals(0, SPUtils.get("loginState", 0));
    }

    @Test
    public void malformedPhoneIsRefused() {
        a = launch(LoginActivity.class);
        // Both numbers have 11 digits but start with 12 and 23; each is refused, once in password
        // mode and once in code mode.
        type(R.id.btnphone, "12800000001");
        type(R.id.btnpassword, "pass1001");
        tap(R.id.login);
        toastIs("请输入正确的手机号");
        tap(R.id.yzmdl);
        type(R.id.btnphone, "23800000001");
        tap(R.id.getcode);
        toastIs("请输入正确的手机号");
        // The captcha panel stays gone, so no code request was started.
        assertEquals(View.GONE, v(R.id.imgcode_layout).getVisibility());
    }

    @Test
    public void captchaMustBeFourCharactersAndRight() {
        a = launch(LoginActivity.class);
        tap(R.id.yzmdl);
        type(R.id.btnphone, "13800000001");
        tap(R.id.getcode);
        waitUntil(() -> v(R.id.imgcode_layout).getVisibility() == View.VISIBLE);
        // Three captcha cases in order, each with its own toast: empty, too short ("25"), and four
        // characters the server rejects ("1234").
        tap(R.id.img_code_submit);
        toastIs("请先输入4位图形验证码");
        type(R.id.code_img_edit, "25");
        tap(R.id.img_code_submit);
        toastIs("您输入的验证码有误");
        type(R.id.code_img_edit, "1234");
        tap(R.id.img_code_submit);
        toastIs("图形验证码错误");
        // The getcode button keeps its original label, showing that no countdown started.
        assertEquals("获取验证码", ((TextView) v(R.id.getcode)).getText().toString());
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        a = launch(LoginActivity.class);
        tap(R.id.yzmdl);
        type(R.id.btnphone, "13800000001");
        tap(R.id.getcode);
        waitUntil(() -> v(R.id.imgcode_layout).getVisibility() == View.VISIBLE);
        type(R.id.code_img_edit, "2580");
        tap(R.id.img_code_submit);
        toastIs("验证码已发送");
        // The SMS code was sent, but a different code typed at login is refused and loginState
        // stays 0.
        type(R.id.btncode, "123456");
        tap(R.id.login);
        toastIs("验证码错误");
        assertEquals(0, SPUtils.get("loginState", 0));
    }
}
