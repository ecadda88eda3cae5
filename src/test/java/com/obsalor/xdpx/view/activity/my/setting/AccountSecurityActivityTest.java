/*
 * Tests the account security screen for user 13800000001. open reaches it through the settings
 * entry and waits until the masked mobile and the pay-password label have loaded, so every test
 * starts from a loaded screen with WeChat bound. The tests cover unbinding and binding WeChat,
 * changing the mobile in ModifyMobileActivity, and the pay-password entry. They check toasts and
 * the user record in StubServer. getSmsCode holds the two-step code request, image code then SMS,
 * that both unbind tests share.
 */
package com.obsalor.xdpx.view.activity.my.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.my.MyTestCase;
import com.obsalor.xdpx.view.activity.my.wallet.WalletPassSetActivity;

import org.junit.Before;
import org.junit.Test;

/** Account security, opened from the settings screen. */
public class AccountSecurityActivityTest extends MyTestCase {

    /**
     * Set by open before every test; bindWeChat replaces it with a fresh launch.
     */
    private AccountSecurityActivity a;

    @Before
    public void open() {
        loginAs("13800000001");
        SettingActivity s = launch(SettingActivity.class);
        click(s.findViewById(R.id.ll_accountSecurity));
        a = follow(nextStarted(AccountSecurityActivity.class));
        // Waiting on both texts makes sure the user info and the pay-password state have both
        // arrived. 138****0001 is the mobile with its middle four digits masked.
        waitUntil(() -> "138****0001".equals(text(a, R.id.tv_mobile)) && "修改密码".equals(text(a, R.id.tv_payPwd)));
        assertEquals("已绑定", text(a, R.id.tv_weChat));
    }

    /** The image code, then the SMS code to the login mobile. */
    private void getSmsCode() {
        click(a.findViewById(R.id.tv_getCode));
        waitUntil(() -> shown(a, R.id.imgcode_layout));
        // 2580 is the image code the stub accepts; only after it is the SMS sent.
        type(a, R.id.code_img_edit, "2580");
        click(a.findViewById(R.id.img_code_submit));
        toastIs("验证码已发送");
    }

    @Test
    public void unbindWeChatWithTheSmsCode() {
        click(a.findViewById(R.id.ll_weChat));
        assertTrue(shown(a, R.id.ll_unbind));
        getSmsCode();
        // 111111 is accepted as this user's SMS code. After unbinding, the stored unionid is an
        // empty string, not a removed property.
        type(a, R.id.et_code, "111111");
        click(a.findViewById(R.id.btn_unbind));
        toastIs("解绑成功");
        waitUntil(() -> "去绑定".equals(text(a, R.id.tv_weChat)));
        assertEquals("", user("13800000001").get("unionid").getAsString());
    }

    @Test
    public void unbindNeedsTheRightCode() {
        click(a.findViewById(R.id.ll_weChat));
        click(a.findViewById(R.id.btn_unbind));
        toastIs("请输入验证码");
        getSmsCode();
        // 000000 is refused, and the unionid keeps its fixture value.
        type(a, R.id.et_code, "000000");
        click(a.findViewById(R.id.btn_unbind));
        toastIs("验证码错误");
        assertEquals("wx-union-1001", user("13800000001").get("unionid").getAsString());
    }

    @Test
    public void bindWeChat() {
        // The store is changed before a new screen is launched, because the one opened in open
        // already shows the bound state.
        user("13800000001").addProperty("unionid", "");
        a = launch(AccountSecurityActivity.class);
        waitUntil(() -> "去绑定".equals(text(a, R.id.tv_weChat)));
        click(a.findViewById(R.id.ll_weChat));
        toastIs("绑定成功");
        waitUntil(() -> "已绑定（微信用户）".equals(text(a, R.id.tv_weChat)));
        assertEquals("oXdpxStandInWeChatUnionId01", user("13800000001").get("unionid").getAsString());
    }

    @Test
    public void changeTheMobile() {
        click(a.findViewById(R.id.ll_mobile));
        // The intent is kept so the same one can be handed back to the caller with receiveResult
        // once ModifyMobileActivity finishes.
        Intent i = shadowOf(a).getNextStartedActivityForResult().intent;
        ModifyMobileActivity m = follow(i);
        type(m, R.id.et_mobile, "13800000009");
        click(m.findViewById(R.id.tv_getCode));
        waitUntil(() -> shown(m, R.id.imgcode_layout));
        type(m, R.id.code_img_edit, "2580");
        click(m.findViewById(R.id.img_code_submit));
        toastIs("验证码已发送");
        type(m, R.id.et_code, "666666");
        click(m.findViewById(R.id.submit));
        toastIs("修改成功");
        assertTrue(m.isFinishing());
        // The new mobile is written both to SPUtils and to the user record, which is then found
        // under the new number.
        assertEquals("13800000009", SPUtils.get("mobile", ""));
        assertEquals("13800000009", user("13800000009").get("mobile").getAsString());
        shadowOf(a).receiveResult(i, Activity.RESULT_OK, null);
        waitUntil(() -> "138****0009".equals(text(a, R.id.tv_mobile)));
    }

    @Test
    public void newMobileMustBeValidAndFree() {
        click(a.findViewById(R.id.ll_mobile));
        ModifyMobileActivity m = follow(shadowOf(a).getNextStartedActivityForResult().intent);
        // The short 1380 is refused before any image code is asked for. 13800000002 belongs to
        // another user: it passes that check and is refused only after the image code is sent.
        type(m, R.id.et_mobile, "1380");
        click(m.findViewById(R.id.tv_getCode));
        toastIs("请输入正确的手机号");
        type(m, R.id.et_mobile, "13800000002");
        click(m.findViewById(R.id.tv_getCode));
        waitUntil(() -> shown(m, R.id.imgcode_layout));
        type(m, R.id.code_img_edit, "2580");
        click(m.findViewById(R.id.img_code_submit));
        toastIs("该手机号已注册");
        assertFalse(m.isFinishing());
    }

    @Test
    public void payPasswordOpensTheChangeScreen() {
        click(a.findViewById(R.id.ll_payPwd));
        Intent i = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(WalletPassSetActivity.class.getName(), i.getComponent().getClassName());
        // modify true opens the pay-password screen in change mode, matching the 修改密码 label
        // checked in open.
        assertTrue(i.getBooleanExtra("modify", false));
    }
}
