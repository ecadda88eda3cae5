/*
 * Carries two independent boolean flags that are set together at construction and can be changed
 * one at a time afterwards through setters; nothing links or checks the two values.
 */
package com.obsalor.xdpx.view.activity.mine.bean;

public class MessageEvent {
    private boolean message;
    private boolean messages;

    public MessageEvent(boolean message, boolean messages) {
        this.message = message;
        this.messages = messages;
    }

    public boolean isMessage() {
        return message;
    }

    public void setMessage(boolean message) {
        this.message = message;
    }

    public boolean isMessages() {
        return messages;
    }

    public void setMessages(boolean messages) {
        this.messages = messages;
    }
}
