/*
 * Follows the phone-binding screen reached from a WeChat login that has no phone bound. open goes
 * from the login screen's WeChat button to the BindMobileActivity it starts for a result.
 * typePhoneAndGetCode passes the image-code step so an SMS code is sent. Each test then submits
 * and checks the stub server's user record, the saved login values or the toast shown.
 */
package com.obsalor.xdpx.view.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.testing.AppTestCase;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.BaseMainActivity;
import com.obsalor.xdpx.view.activity.BindMobileActivity;
import com.obsalor.xdpx.view.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class BindMobileActivityTest extends AppTestCase {

    private static final String UNIONID = "oXdpxStandInWeChatUnionId01";

    /**
     * The screen under test; open sets it, and type and v read it.
     */
    private BindMobileActivity a;

    private void type(int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private View v(int id) {
        return a.findViewById(id);
    }

    /** Opened by LoginActivity after a WeChat login with no phone bound. */
    private void open() {
        LoginActivity login = launch(LoginActivity.class);
        click(login.findViewById(R.id.wxlogin));
        // The login screen starts the bind screen for a result, so the test waits for that kind of
        // start and not for a plain one.
        waitUntil(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        Intent bind = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(UNIONID, bind.getStringExtra("unionid"));
        a = follow(bind);
        nextStarted(BindMobileActivity.class);
    }

    private void typePhoneAndGetCode(String phone) {
        type(R.id.ed_phone, phone);
        click(v(R.id.getcode));
        // Asking for a code first shows an image-code layout, and the SMS code is sent only after
        // that image code is submitted.
        waitUntil(() -> v(R.id.imgcode_layout).getVisibility() == View.VISIBLE);
        type(R.id.code_img_edit, "2580");
        click(v(R.id.img_code_submit));
        toastIs("验证码已发送");
    }

    @Test
    public void weChatLoginBindsARegisteredPhone() {
        open();
        typePhoneAndGetCode("13800000002");
        type(R.id.ed_code, "222222");
        click(v(R.id.tv_submit));
        started(BaseMainActivity.class);
        // Binding writes the WeChat unionid onto the existing user and leaves the app logged in
        // with that phone.
        assertEquals(UNIONID, user("13800000002").get("unionid").getAsString());
        assertEquals(1, SPUtils.get("loginState", 0));
        assertEquals("13800000002", SPUtils.get("mobile", ""));
    }

    @Test
    public void newPhoneRegistersWithAnIdentity() {
        open();
        typePhoneAndGetCode("13900000008");
        type(R.id.ed_code, "666666");
        click(v(R.id.tv_submit));
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "选择省份".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        // A new phone asks for a province and then a city before a confirm dialog. The test picks
        // the first province and the third city.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        AlertDialog cities = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("选择城市", String.valueOf(shadowOf(cities).getTitle()));
        shadowOf(cities).clickOnItem(2);
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.tv_confirm));
        started(BaseMainActivity.class);
        JsonObject u = user("13900000008");
        // The new user is stored with the unionid, an identitySubName and a default nickName, and
        // the phone is saved locally.
        assertEquals(UNIONID, u.get("unionid").getAsString());
        assertEquals("拆车件", u.get("identitySubName").getAsString());
        assertEquals("微信用户", u.get("nickName").getAsString());
        assertEquals("13900000008", SPUtils.get("mobile", ""));
    }

    @Test
    public void phoneBoundToAnotherWeChatIsRefused() {
        open();
        typePhoneAndGetCode("13800000001");
        type(R.id.ed_code, "111111");
        click(v(R.id.tv_submit));
        toastIs("该手机号已绑定其他微信");
        // A refused bind keeps the screen open and leaves the other account's unionid untouched.
        assertFalse(a.isFinishing());
        assertEquals("wx-union-1001", user("13800000001").get("unionid").getAsString());
    }

    @Test
    public void phoneAndCodeAreChecked() {
        open();
        type(R.id.ed_phone, "2380000000");
        click(v(R.id.getcode));
        toastIs("请输入正确的手机号");
        type(R.id.ed_phone, "13800000002");
        click(v(R.id.tv_submit));
        toastIs("请输入验证码");
        // The ten-digit number is refused before the image-code step, and the empty code is
        // refused on submit, so the image-code layout is still hidden at the end.
        assertEquals(View.GONE, v(R.id.imgcode_layout).getVisibility());
    }
}
