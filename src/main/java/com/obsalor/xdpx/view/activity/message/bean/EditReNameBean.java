/*
 * Carries one rename string, set in the constructor and never changed afterwards.
 */
package com.obsalor.xdpx.view.activity.message.bean;

public class EditReNameBean {
    private String rename;

    public EditReNameBean(String rename) {
        this.rename = rename;
    }

    public String getRename() {
        return rename;
    }
}
