/*
 * Immutable pair of a phone name and phone number, both set in the constructor and read only
 * through getters.
 */
package com.obsalor.xdpx.view.activity.message.bean;

public class PhoneInfo {
    private String phoneName;
    private String phoneNumber;

    public PhoneInfo(String phoneName, String phoneNumber) {
        this.phoneName = phoneName;
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneName() {
        return phoneName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
