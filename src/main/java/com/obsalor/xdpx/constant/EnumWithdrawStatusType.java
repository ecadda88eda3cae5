package com.obsalor.xdpx.constant;

/**
 * 提现状态
 */
public enum EnumWithdrawStatusType {
    //提现状态
    PENDING,//审核中
    /**
     * PAU_DURING is matched by name() and valueOf() as spelled, so keep the identifier unchanged.
     */
    PAU_DURING,//提现中
    FAIL,//提现失败
    OK,

    ;
}
