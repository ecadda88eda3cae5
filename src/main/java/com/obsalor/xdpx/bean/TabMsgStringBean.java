/*
 * Pairs a tabbutton flag with a text, both given at construction, and each changeable through its
 * own setter. The text is stored as passed, including null.
 */
package com.obsalor.xdpx.bean;

public class TabMsgStringBean {
    private boolean tabbutton;
    private String  tabtxt;

    public TabMsgStringBean(boolean tabbutton,String tabtxt) {
        this.tabbutton = tabbutton;
        this.tabtxt=tabtxt;
    }

    public boolean isTabbutton() {
        return tabbutton;
    }

    public void setTabbutton(boolean tabbutton) {
        this.tabbutton = tabbutton;
    }

    public String getTabtxt() {
        return tabtxt;
    }

    public void setTabtxt(String tabtxt) {
        this.tabtxt = tabtxt;
    }
}
