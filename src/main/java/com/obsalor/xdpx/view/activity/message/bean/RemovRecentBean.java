/*
 * Carries one account string, fixed at construction and read through getAccount.
 */
package com.obsalor.xdpx.view.activity.message.bean;

public class RemovRecentBean {
    private String account;

    public RemovRecentBean(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }
}
