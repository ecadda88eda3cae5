/*
 * Carries one issend flag as a Basebean subclass. The flag is given at construction and can be
 * changed through its setter.
 */
package com.obsalor.xdpx.bean;

import com.obsalor.xdpx.vin.Basebean;

public class SendMsgFinsh extends Basebean {
    private boolean issend;

    public SendMsgFinsh(boolean issend) {
        this.issend = issend;
    }

    public boolean isIssend() {
        return issend;
    }

    public void setIssend(boolean issend) {
        this.issend = issend;
    }
}
