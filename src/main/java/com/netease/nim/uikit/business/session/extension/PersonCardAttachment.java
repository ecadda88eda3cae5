package com.netease.nim.uikit.business.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 个人名片: a contact's IM account, name and avatar, sent to another chat.
 */
public class PersonCardAttachment extends CustomAttachment {

    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_NAME = "name";
    private static final String KEY_AVATAR = "avatar";

    private String account; //云信账号
    private String name;
    private String avatar;

    public PersonCardAttachment() {
        // Type code 1 tells CustomAttachment which kind this is. It must differ from the other
        // attachments' codes.
        super(1);
    }

    @Override
    protected void parseData(JSONObject data) {
        account = data.getString(KEY_ACCOUNT);
        name = data.getString(KEY_NAME);
        avatar = data.getString(KEY_AVATAR);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_ACCOUNT, account);
        data.put(KEY_NAME, name);
        data.put(KEY_AVATAR, avatar);
        return data;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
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
}
