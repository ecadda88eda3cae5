package com.obsalor.xdpx.utils.QiNiu;

import java.util.List;

/**
 * Upload token reply: the storage domain, one key per requested file, and the token.
 */
public class QiniuBatchBean {
    private String domain;
    private List<String> keys;
    private String upToken;

    public String getDomain() {
        return domain;
    }

    public List<String> getKeys() {
        return keys;
    }

    public String getUpToken() {
        return upToken;
    }
}
