/*
 * Covers the registration screen. fillIn walks through the phone, captcha, SMS code, password and
 * agreement steps, and each test then submits and checks the outcome. A valid submit opens two
 * picker dialogs in turn, province then city. The chosen identity, the password and the login
 * state are then checked on the server record, the preferences and the IM account. The first test
 * goes on to log in as another user and open a chat with the new account, to show that its profile
 * reached the IM side.
 */
package com.obsalor.xdpx.view.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;
import com.netease.nimlib.standin.ImStore;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.testing.AppTestCase;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.BaseMainActivity;
import com.obsalor.xdpx.view.activity.RegisterActivity;
import com.obsalor.xdpx.view.activity.message.MP2PMessageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class RegisterActivityTest extends AppTestCase {

    /**
     * Set by fillIn or launch; type and v read it.
     */
    private RegisterActivity a;

    private void type(int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private View v(int id) {
        return a.findViewById(id);
    }

    /** Phone, captcha, SMS code, password and the agreement, filled in as a person would. */
    private void fillIn(String phone, String password, boolean agree) {
        a = launch(RegisterActivity.class);
        type(R.id.ed_regist_phone, phone);
        click(v(R.id.getcode));
        waitUntil(() -> v(R.id.imgcode_layout).getVisibility() == View.VISIBLE);
        type(R.id.code_img_edit, "2580");
        click(v(R.id.img_code_submit));
        toastIs("验证码已发送");
        type(R.id.ed_regist_code, "666666");
        type(R.id.ed_new_password_regist, password);
        // The tk_iv click ticks the agreement; leaving it out is how agreementMustBeAccepted gets
        // its refusal.
        if (agree) click(v(R.id.tk_iv));
    }

    /** Picks an item of the identity picker's open list. */
    private void pick(String title, int item) {
        // Matching on the title makes the wait skip an earlier dialog, such as the province picker
        // while waiting for the city one.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && title.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString())
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(d).clickOnItem(item);
        // idle runs the item's click handling, so the next dialog or activity start is queued
        // before the caller goes on.
        idle();
    }

    @Test
    public void registerWithAnIdentityThenLogInAndBeChattedWith() {
        fillIn("13900000009", "abc12345", true);
        click(v(R.id.submit_regist));
        // Item 1 of the first list and item 2 of the second give the identity 汽修店 / 快修店 that is
        // checked below.
        pick("选择省份", 1);
        pick("选择城市", 2);
        waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        nextStarted(BaseMainActivity.class);
        JsonObject u = user("13900000009");
        assertEquals("汽修店", u.get("identityParentName").getAsString());
        assertEquals("快修店", u.get("identitySubName").getAsString());
        assertEquals("abc12345", u.get("password").getAsString());
        assertEquals(1, SPUtils.get("loginState", 0));
        assertEquals(u.get("accid").getAsString(), ImStore.account());
        // another user opens a chat with the new one: the IM service has the new user's profile
        loginAs("13800000001");
        MP2PMessageActivity.start(a, u.get("accid").getAsString(), new DefaultP2PSessionCustomization(), null, false);
        MP2PMessageActivity chat = follow(nextStarted(MP2PMessageActivity.class));
        // The expected name ends with the new phone's last four digits, 0009.
        assertEquals("用户0009", ((TextView) chat.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void passwordNeedsLettersAndDigits() {
        fillIn("13900000009", "abcdefg", true);
        click(v(R.id.submit_regist));
        toastIs("密码必须包含字母和数字");
        // user returns null for a phone with no record, so no account was created.
        assertNull(user("13900000009"));
    }

    @Test
    public void agreementMustBeAccepted() {
        fillIn("13900000009", "abc12345", false);
        click(v(R.id.submit_regist));
        toastIs("请同意条款");
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Passes when there is no dialog or the latest one is not the province picker, so the
        // submit stopped before the identity step.
        assertFalse(d != null && "选择省份".equals(String.valueOf(shadowOf(d).getTitle())));
    }

    @Test
    public void registeredPhoneGetsNoCode() {
        a = launch(RegisterActivity.class);
        type(R.id.ed_regist_phone, "13800000001");
        click(v(R.id.getcode));
        waitUntil(() -> v(R.id.imgcode_layout).getVisibility() == View.VISIBLE);
        type(R.id.code_img_edit, "2580");
        click(v(R.id.img_code_submit));
        // An already registered phone is refused at the captcha step, before any SMS code is sent.
        toastIs("该手机号已注册");
    }
}
