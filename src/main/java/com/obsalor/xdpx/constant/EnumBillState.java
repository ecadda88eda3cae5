/*
 * Names the end states of a bill: refunded, withdrawal returned, withdrawal succeeded, payment
 * succeeded.
 */
package com.obsalor.xdpx.constant;

public enum EnumBillState {

    /**
     * 已退款
     */
    REFUNDED,

    /**
     * 提现失败，已退回
     */
    WITHDRAWAL_FAILED_RETURNED,

    /**
     * 提现成功
     */
    WITHDRAWAL_SUCCESS,

    /**
     * 支付成功
     */
    PAYMENT_SUCCESS,
}
