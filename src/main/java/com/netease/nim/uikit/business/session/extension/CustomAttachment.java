package com.netease.nim.uikit.business.session.extension;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * Base of the app's chat cards. On the wire a card is {"type": code, "data": {...}}: the code
 * tells which kind it is, and each kind packs and parses its own "data" object.
 */
public abstract class CustomAttachment implements MsgAttachment {

    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    /**
     * The kind's type code. Each subclass passes its own, distinct from the others.
     */
    private final int typeCode;

    CustomAttachment(int typeCode) {
        this.typeCode = typeCode;
    }

    /**
     * Fills the fields from a received payload's "data" object. A missing object leaves them unset.
     */
    public void fromJson(JSONObject data) {
        if (data != null) {
            parseData(data);
        }
    }

    @Override
    public String toJson(boolean send) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, typeCode);
        object.put(KEY_DATA, packData());
        return object.toJSONString();
    }

    protected abstract void parseData(JSONObject data);

    protected abstract JSONObject packData();
}
