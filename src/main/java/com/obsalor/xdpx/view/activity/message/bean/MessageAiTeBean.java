/*
 * Holds a clear flag plus an accid and a name, all set together in the constructor and afterwards
 * only read through getters.
 */
package com.obsalor.xdpx.view.activity.message.bean;

public class MessageAiTeBean {
    private boolean clear;
    private String accid;
    private String name;

    public MessageAiTeBean(boolean clear, String accid, String name) {
        this.clear = clear;
        this.accid = accid;
        this.name = name;
    }

    public boolean isClear() {
        return clear;
    }

    public String getAccid() {
        return accid;
    }

    public String getName() {
        return name;
    }
}
