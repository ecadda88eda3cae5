/*
 * Pairs two boolean flags, both set by the constructor and each later readable or replaceable
 * alone.
 */
package com.obsalor.xdpx.requst.requstEntity;

public class MessageEvent {
    private boolean message;
    private boolean messages;

    /**
     * The first argument goes to message and the second to messages, so swapping them swaps the
     * flags.
     */
    public MessageEvent(boolean message,boolean messages) {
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
