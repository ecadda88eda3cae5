/*
 * Holds three integer counts with upper-case field names, readable through matching getters and 0
 * when never set.
 */
package com.obsalor.xdpx.view.activity.message.bean;

public class UnReadCountBean {
    private int QUOTE_MSG;
    private int SYS_MSG;
    private int TRADE_INFO;

    public int getQUOTE_MSG() {
        return QUOTE_MSG;
    }

    public int getSYS_MSG() {
        return SYS_MSG;
    }

    public int getTRADE_INFO() {
        return TRADE_INFO;
    }
}
