/*
 * Stores one paper string behind a private field with a getter and setter.
 */
package com.obsalor.xdpx.requst.requstEntity;

public class AutoPaper {
    private String paper;

    public String getPaper() {
        return paper;
    }

    public void setPaper(String paper) {
        this.paper = paper;
    }
}
