/*
 * Carries a dealer business card as the "data" object of a chat message. packData writes the six
 * fields under fixed keys for sending, and parseData reads them back from a received payload;
 * CustomAttachment's toJson and fromJson drive both. The two methods share the same key constants,
 * so changing a key changes both directions at once.
 */
package com.netease.nim.uikit.business.session.extension;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 经销商名片: a dealer's shop id, name, certification tags, business scope, address and avatar.
 */
public class AgencyCardAttachment extends CustomAttachment {

    /**
     * These wire keys are shared by parseData and packData; renaming one means cards sent with the
     * old key no longer fill that field.
     */
    private static final String KEY_SELLER_ID = "sellerId";
    private static final String KEY_NAME = "name";
    private static final String KEY_AUTH_LIST = "authList";
    private static final String KEY_BUSINESS_SCOPE = "businessScope";
    private static final String KEY_ADDRESS = "address";
    private static final String KEY_AVATAR = "avatar";

    private long sellerId; //店铺id
    private String name; //渠道商名称
    private List<String> authList; //认证标签
    private String businessScope; //经营范围
    private String address;
    private String avatar;

    public AgencyCardAttachment() {
        // Type code 2 tells CustomAttachment which kind this is. It must differ from the other
        // attachments' codes.
        super(2);
    }

    @Override
    protected void parseData(JSONObject data) {
        // getLongValue yields 0 when sellerId is missing or null, so a card without a shop id
        // reads as shop 0 rather than failing.
        sellerId = data.getLongValue(KEY_SELLER_ID);
        name = data.getString(KEY_NAME);
        // authList stays null when the array is absent but becomes an empty list for [], so
        // callers see two different empty cases. Each element goes through getString, so a numeric
        // tag 5 is read as "5".
        JSONArray tags = data.getJSONArray(KEY_AUTH_LIST);
        if (tags != null) {
            authList = new ArrayList<>();
            for (int i = 0; i < tags.size(); i++) {
                authList.add(tags.getString(i));
            }
        }
        businessScope = data.getString(KEY_BUSINESS_SCOPE);
        address = data.getString(KEY_ADDRESS);
        avatar = data.getString(KEY_AVATAR);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_SELLER_ID, sellerId);
        data.put(KEY_NAME, name);
        data.put(KEY_AUTH_LIST, authList);
        data.put(KEY_BUSINESS_SCOPE, businessScope);
        data.put(KEY_ADDRESS, address);
        data.put(KEY_AVATAR, avatar);
        return data;
    }

    public long getSellerId() {
        return sellerId;
    }

    public void setSellerId(long sellerId) {
        this.sellerId = sellerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getAuthList() {
        return authList;
    }

    public void setAuthList(List<String> authList) {
        this.authList = authList;
    }

    public String getBusinessScope() {
        return businessScope;
    }

    public void setBusinessScope(String businessScope) {
        this.businessScope = businessScope;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
