/*
 * Walks the chat info screen as the buyer. A text is sent first so there is history to clear, then
 * the screen is opened from rl_more. The pin switch posts a sticky StickRecentBen on the default
 * EventBus, which the base class resets before each test. Confirming clear empties the IM history
 * and finishes the chat activity itself, not only the info screen.
 */
package com.obsalor.xdpx.view.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.TextView;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.message.bean.StickRecentBen;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.standin.ImStore;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The one-to-one chat's info ("more" in the chat): the contact, pin, clear the history. */
public class PersonInfoActivityTest extends ChatTestCase {

    @Test
    public void theContactPinAndClear() {
        loginAs("13800000002");
        MP2PMessageActivity chat = openChat(ACC_1001);
        sendText(chat, "在吗");
        click(chat.findViewById(R.id.rl_more));
        PersonInfoActivity info = follow(nextStarted(PersonInfoActivity.class));
        assertEquals("张三", ((TextView) info.findViewById(R.id.tv_name)).getText().toString());
        click(info.findViewById(R.id.user_layout));
        assertEquals(ACC_1001, nextStarted(IMUserInfoActivity.class).getStringExtra("account"));
        click(info.findViewById(R.id.switchbutton2));
        StickRecentBen stick = EventBus.getDefault().getStickyEvent(StickRecentBen.class);
        assertTrue(stick.isStick());
        assertEquals(ACC_1001, stick.getContactId());
        click(info.findViewById(R.id.clear_message));
        // The clear runs only after the alert's positive button is tapped.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(ImStore.history(ACC_1001, SessionTypeEnum.P2P, 0, 10).isEmpty());
        assertTrue(chat.isFinishing());
    }
}
