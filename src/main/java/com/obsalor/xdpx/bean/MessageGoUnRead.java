/*
 * Carries one Go flag, given at construction, with a getter and a setter.
 */
package com.obsalor.xdpx.bean;

public class MessageGoUnRead {
    private boolean Go = false;

    public MessageGoUnRead(boolean go) {
        Go = go;
    }

    public boolean isGo() {
        return Go;
    }

    public void setGo(boolean go) {
        Go = go;
    }
}
