package com.obsalor.xdpx.view.activity.message;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.standin.ImStore;
import com.obsalor.xdpx.testing.AppTestCase;
import com.obsalor.xdpx.view.activity.message.fragment.SessionFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

/**
 * The message part's tests: each starts with a new EventBus (its sticky events and subscribers
 * outlive a test otherwise) and no cached message tab (SessionFragment keeps one instance).
 */
public abstract class MessageTestCase extends AppTestCase {

    @Before
    public void freshBusAndTab() throws Exception {
        setStatic(EventBus.class, "defaultInstance", null);
        setStatic(SessionFragment.class, "sessionFragment", null);
    }

    /** A seed user's IM account (its profile set by the server) befriends the logged-in user. */
    protected static void friend(String account) {
        String me = ImStore.account();
        ImStore.runAs(account, () -> NIMClient.getService(FriendService.class)
                .addFriend(new AddFriendData(me, VerifyType.DIRECT_ADD, "")));
        idle();
    }

    /** A text message from account to the logged-in user. */
    protected static void messageFrom(String account, String text) {
        String me = ImStore.account();
        ImStore.runAs(account, () -> NIMClient.getService(MsgService.class)
                .sendMessage(MessageBuilder.createTextMessage(me, SessionTypeEnum.P2P, text), false));
        idle();
    }

    /** Forgets the activities started so far. */
    protected static void drainStarted() {
        while (nextStarted() != null) {
            // drop it
        }
    }

    protected static String lastToast() {
        idle();
        return ShadowToast.getTextOfLatestToast();
    }
}
