package com.obsalor.xdpx.constant;

/**
 * Refund kinds: money only (REFUND), or goods returned with a refund (RETURN_REFUND).
 */
public enum EnumOrderRefundType {

    /**
     * 退款
     *  REFUND
     * 退货退款
     *  RETURN_REFUND
     */
    REFUND,
    RETURN_REFUND,

    ;


}
