// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): nothing leaves the device.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/**
 * What a non-text message carries besides its text.
 */
public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
