package com.netease.nim.uikit.business;

/**
 * EventBus event: whether the user may trade in this chat. isbuyer false makes the chat screen
 * ask the user to contact customer service.
 */
public class IsSendMsgBean {
    private boolean isbuyer;

    public IsSendMsgBean(boolean isbuyer) {
        this.isbuyer = isbuyer;
    }

    public boolean isIsbuyer() {
        return isbuyer;
    }

    public void setIsbuyer(boolean isbuyer) {
        this.isbuyer = isbuyer;
    }
}
