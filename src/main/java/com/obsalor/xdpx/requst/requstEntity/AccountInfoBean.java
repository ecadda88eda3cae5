package com.obsalor.xdpx.requst.requstEntity;

/**
 * 账号安全信息（user-sys/user/account/security/user/info）。
 */
public class AccountInfoBean {
}
