/*
 * Collects shop contact details passed to the constructor: mobile, phone, qq and wechat, an
 * activity text and a seller introduction. The fields are package-private with no setters.
 */
package com.obsalor.xdpx.requst.requstparam;

public class ModifyShopInfoParam {
    /**
     * 短信验证码
     */
    String code;

    /**
     * 邮箱
     */
    String email;

    /**
     * 手机号码
     */
    String mobile;


    /**
     * 联系电话
     */
    String phone;

    /**
     * qq
     */
    String qq;

    /**
     * 微信号
     */
    String wechat;

    /**
     *   活动
     */
    String activitie;

    /**
     *  用户签名
     */
    String sellerIntroduce;

    /**
     * Six Strings are taken in a fixed order (mobile, phone, qq, wechat, activitie,
     * sellerIntroduce). A swap between any two of them still compiles.
     */
    public ModifyShopInfoParam(String mobile, String phone, String qq, String wechat, String activitie, String sellerIntroduce) {
        this.mobile = mobile;
        this.phone = phone;
        this.qq = qq;
        this.wechat = wechat;
        this.activitie = activitie;
        this.sellerIntroduce = sellerIntroduce;
    }
}
