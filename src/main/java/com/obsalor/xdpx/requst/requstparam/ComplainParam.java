/*
 * Builds a complaint from text content, a list of image strings, a target user id and a type.
 * Every setter returns this so calls chain. The image list is kept by reference, not copied.
 */
package com.obsalor.xdpx.requst.requstparam;

import java.util.List;

public class ComplainParam {
    private String content;
    private List<String> image;
    private String toUserId;
    private String type;

    public ComplainParam setContent(String content) {
        this.content = content;
        return this;
    }

    public ComplainParam setImage(List<String> image) {
        this.image = image;
        return this;
    }

    public ComplainParam setToUserId(String toUserId) {
        this.toUserId = toUserId;
        return this;
    }

    public ComplainParam setType(String type) {
        this.type = type;
        return this;
    }
}
