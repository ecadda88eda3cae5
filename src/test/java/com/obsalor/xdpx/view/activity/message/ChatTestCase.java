package com.obsalor.xdpx.view.activity.message;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.testing.AppTestCase;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;

/** The chat tests' start: a logged-in user opens the chat with a peer as the app's screens do. */
public abstract class ChatTestCase extends AppTestCase {

    protected static final String ACC_1001 = "537342795";
    protected static final String ACC_1002 = "537342792";
    protected static final String ACC_1003 = "537342793";

    /** A screen of the app to start others from (the chat's starts need an activity). */
    protected static android.app.Activity host() {
        return org.robolectric.Robolectric.setupActivity(android.app.Activity.class);
    }

    /** Opens the chat with account as a contact's "send message" does. */
    protected static MP2PMessageActivity openChat(String account) {
        MP2PMessageActivity.start(host(), account, new DefaultP2PSessionCustomization(), null, false);
        return follow(nextStarted(MP2PMessageActivity.class));
    }

    protected static RecyclerView messageList(android.app.Activity chat) {
        return chat.findViewById(R.id.messageListView);
    }

    /** Types text in the chat's input box and taps send. */
    protected static void sendText(android.app.Activity chat, String text) {
        EditText input = chat.findViewById(R.id.nim_input_edit);
        input.setText(text);
        click(chat.findViewById(R.id.nim_input_send));
    }
}
