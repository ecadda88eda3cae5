/*
 * Event carrying a string key and an optional payload; the one-argument constructor leaves data
 * null, so handlers must check it before casting.
 */
package com.obsalor.xdpx.event;

/**
 * EventBus 通用消息：message 区分事件，data 携带可选内容。
 */
public class MessageEventBus {
    private String message;
    private Object data;

    public MessageEventBus(String message) {
        this.message = message;
    }

    public MessageEventBus(String message, Object data) {
        this.message = message;
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
