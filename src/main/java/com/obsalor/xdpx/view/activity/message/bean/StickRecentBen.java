/*
 * Pairs a stick flag with a contact id, both fixed in the constructor and exposed only through
 * getters.
 */
package com.obsalor.xdpx.view.activity.message.bean;

public class StickRecentBen {
    private boolean stick;
    private String contactId;

    public StickRecentBen(boolean stick, String contactId) {
        this.stick = stick;
        this.contactId = contactId;
    }

    public boolean isStick() {
        return stick;
    }

    public String getContactId() {
        return contactId;
    }
}
