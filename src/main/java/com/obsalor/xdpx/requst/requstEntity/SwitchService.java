/*
 * Holds one public string field, readable directly or through its getter and setter.
 */
package com.obsalor.xdpx.requst.requstEntity;

public class SwitchService {

    public String newSupportAccId = "";

    public String getNewSupportAccId() {
        return newSupportAccId;
    }

    public void setNewSupportAccId(String newSupportAccId) {
        this.newSupportAccId = newSupportAccId;
    }
}
