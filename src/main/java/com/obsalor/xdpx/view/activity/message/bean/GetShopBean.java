/*
 * Read-only id and identity holder with no setters or constructor arguments.
 */
package com.obsalor.xdpx.view.activity.message.bean;

public class GetShopBean {
    private int id;
    private String identity;

    public int getId() {
        return id;
    }

    public String getIdentity() {
        return identity;
    }
}
