/*
 * Carries one update flag, set in the constructor and read through isUpdate.
 */
package com.obsalor.xdpx.view.activity.message.bean;

public class NotifyServiceUpdateBean {
    private boolean update;

    public NotifyServiceUpdateBean(boolean update) {
        this.update = update;
    }

    public boolean isUpdate() {
        return update;
    }
}
