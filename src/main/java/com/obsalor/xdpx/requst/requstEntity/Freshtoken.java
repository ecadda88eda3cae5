package com.obsalor.xdpx.requst.requstEntity;

/**
 * 刷新登录令牌的返回（user-sys/user/token/refresh）。
 */
public class Freshtoken {
    private int userId;
    private String nickName;
    private String mobile;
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

    public JwtTokenBean getJwtToken() {
        return jwtToken;
    }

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
