/*
 * Mutable holder for one account's phone, token, avator and nickname. Each field starts null and
 * is read and written only through its own getter and setter.
 */
package com.obsalor.xdpx.view.activity.mine.bean;

public class AccountBean {
    private String phone;
    private String token;
    private String avator;
    private String nickname;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
