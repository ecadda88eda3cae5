/*
 * Carries one hidden flag, given at construction and changeable through its setter.
 */
package com.obsalor.xdpx.bean;

public class HiddenEnquiryBean {
    private boolean ishidden = false;

    public HiddenEnquiryBean(boolean ishidden) {
        this.ishidden = ishidden;
    }

    public boolean isIshidden() {
        return ishidden;
    }

    public void setIshidden(boolean ishidden) {
        this.ishidden = ishidden;
    }
}
