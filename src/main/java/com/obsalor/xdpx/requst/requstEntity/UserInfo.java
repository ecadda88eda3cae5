/*
 * Result of login or registration: basic profile fields plus a nested token holder.
 */
package com.obsalor.xdpx.requst.requstEntity;

/**
 * 登录/注册的返回，jwtToken 为登录令牌。
 */
public class UserInfo {
    private int userId;
    private String nickName;
    private String mobile;
    private String avatarUrl;
    private JwtTokenBean jwtToken;

    public int getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public JwtTokenBean getJwtToken() {
        return jwtToken;
    }

    /**
     * Token and expiration are both strings; the expiration is text, so it must be parsed before
     * comparing times, unlike SessionInfo's long expirationTime.
     */
    public static class JwtTokenBean {
        private String token;
        private String expirationTime;

        public String getToken() {
            return token;
        }

        public String getExpirationTime() {
            return expirationTime;
        }
    }
}
