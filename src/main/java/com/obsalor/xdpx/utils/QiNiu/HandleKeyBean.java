package com.obsalor.xdpx.utils.QiNiu;

import java.io.Serializable;

/**
 * Outcome of one file's put, handed from the upload thread to the handler.
 */
class HandleKeyBean implements Serializable {
    private String key;
    private String url;
    private boolean ok;

    HandleKeyBean(String key, String url, boolean ok) {
        this.key = key;
        this.url = url;
        this.ok = ok;
    }

    String getKey() {
        return key;
    }

    String getUrl() {
        return url;
    }

    boolean isOk() {
        return ok;
    }
}
