/*
 * Mutable row model shared by the contact selection and search adapters, which read its name,
 * avatar, sort letters and selected and isinteam flags. It also carries identity fields, a status
 * code, a session type and an optional NimUserInfo. It implements Serializable, so it can travel
 * in serialized form such as an Intent extra.
 */
package com.obsalor.xdpx.view.activity.message.bean;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.Serializable;

public class ContactsBean implements Serializable {
    private String accid;
    private String name;
    private String avatar;
    private String phonenum;
    /**
     * The grouped adapters take charAt(0) of this value, so it must be non-empty on any bean shown
     * in a grouped list. Their first-position search compares it upper-cased.
     */
    private String sortLetters;
    /**
     * 手机联系人：1 已是好友，0 有账号未加好友，-1 未查到账号（邀请）
     */
    private int status = -1;
    private boolean selected;
    /**
     * Adapters read this flag differently: SelectAllAdapter shows the check icon only when it is
     * true, while SelectInnerAdapter shows checkflase for it in place of the selected state.
     */
    private boolean isinteam;
    private SessionTypeEnum sessionType;
    /**
     * Optional: SelectInnerAdapter takes the avatar from here and tolerates null.
     */
    private NimUserInfo nimUserInfo;

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhonenum() {
        return phonenum;
    }

    public void setPhonenum(String phonenum) {
        this.phonenum = phonenum;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isIsinteam() {
        return isinteam;
    }

    public void setIsinteam(boolean isinteam) {
        this.isinteam = isinteam;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public void setSessionType(SessionTypeEnum sessionType) {
        this.sessionType = sessionType;
    }

    public NimUserInfo getNimUserInfo() {
        return nimUserInfo;
    }

    public void setNimUserInfo(NimUserInfo nimUserInfo) {
        this.nimUserInfo = nimUserInfo;
    }
}
