/*
 * Request body with message content plus sender and receiver user ids as boxed Longs, set only
 * through the constructor.
 */
package com.obsalor.xdpx.requst.requstparam;

import com.obsalor.xdpx.vin.Basebean;

/**
 * 把聊天消息转发到对方微信公众号的请求体。
 */
public class SendWeChatBean extends Basebean {
    private String content;
    private Long fromUserId;
    private Long toUserId;

    public SendWeChatBean(String content, Long fromUserId, Long toUserId) {
        this.content = content;
        this.fromUserId = fromUserId;
        this.toUserId = toUserId;
    }
}
