/*
 * Drives the password-reset screen through its UI. Each test opens the screen with a phone extra,
 * passes the picture captcha to get an SMS code, then submits a code and a new password, and
 * checks the toast and the stored user record. openAndGetCode must run first in every test,
 * because it assigns the activity field that type and v read.
 */
package com.obsalor.xdpx.view.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.testing.AppTestCase;
import com.obsalor.xdpx.view.activity.ForgetPwdActivity;

import org.junit.Test;

public class ForgetPwdActivityTest extends AppTestCase {

    /**
     * Set only by openAndGetCode; type and v call findViewById on it, so they throw a
     * NullPointerException if used before it is set.
     */
    private ForgetPwdActivity a;

    private void type(int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private View v(int id) {
        return a.findViewById(id);
    }

    /** Opened from the login screen with the phone typed there; the SMS code requested. */
    private void openAndGetCode(String phone) {
        a = launch(ForgetPwdActivity.class, new Intent(app(), ForgetPwdActivity.class).putExtra("phone", phone));
        // The phone extra must arrive in the phone box, since the rest of the test resets that
        // account.
        assertEquals(phone, ((EditText) v(R.id.ed_forget_phone)).getText().toString());
        click(v(R.id.getcode));
        // The captcha panel appears only after the getcode click is handled, so the test waits for
        // it rather than typing at once.
        waitUntil(() -> v(R.id.imgcode_layout).getVisibility() == View.VISIBLE);
        type(R.id.code_img_edit, "2580");
        click(v(R.id.img_code_submit));
        toastIs("验证码已发送");
    }

    @Test
    public void resetThePasswordWithTheSmsCode() {
        openAndGetCode("13800000001");
        type(R.id.ed_forget_code, "111111");
        type(R.id.ed_new_password_forget, "new12345");
        click(v(R.id.submit_qr));
        toastIs("密码已修改");
        assertTrue(a.isFinishing());
        // Checks the server record holds the new password, not merely that the toast was shown.
        assertEquals("new12345", user("13800000001").get("password").getAsString());
    }

    @Test
    public void newPasswordNeedsLettersAndDigits() {
        openAndGetCode("13800000001");
        type(R.id.ed_forget_code, "111111");
        type(R.id.ed_new_password_forget, "12345678");
        click(v(R.id.submit_qr));
        toastIs("密码必须包含字母和数字");
        // A password with no letter is refused, and the account keeps its old password pass1001.
        assertEquals("pass1001", user("13800000001").get("password").getAsString());
    }

    @Test
    public void codeMustBeGivenAndRight() {
        openAndGetCode("13800000001");
        type(R.id.ed_new_password_forget, "new12345");
        click(v(R.id.submit_qr));
        toastIs("请输入验证码");
        type(R.id.ed_forget_code, "999999");
        click(v(R.id.submit_qr));
        toastIs("验证码错误");
        // Both refusals leave the screen open, unlike the successful reset, where isFinishing is
        // true.
        assertFalse(a.isFinishing());
        assertEquals("pass1001", user("13800000001").get("password").getAsString());
    }
}
