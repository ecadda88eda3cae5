/*
 * Carries one account string, fixed in the constructor and readable through getAccount.
 */
package com.obsalor.xdpx.view.activity.message.bean;

public class MessageAddBean {
    private String account;

    public MessageAddBean(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }
}
