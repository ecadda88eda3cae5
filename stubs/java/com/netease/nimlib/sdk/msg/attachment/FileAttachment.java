// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): nothing leaves the device.
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A message's file: its local path, shown name and size. The stand-in uploads nothing, so the
 * url is the file's own file:// address.
 */
public class FileAttachment implements MsgAttachment {
    protected String path;
    protected String displayName;
    protected long size;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return path == null ? null : "file://" + path;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    protected void pack(JSONObject json) throws JSONException {
        json.put("path", path);
        json.put("name", displayName);
        json.put("size", size);
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        try {
            pack(json);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }
}
