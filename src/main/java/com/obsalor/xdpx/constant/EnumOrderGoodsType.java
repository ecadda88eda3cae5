/*
 * Marks an order's goods as spot stock (CASH) or futures (RESERVE).
 */
package com.obsalor.xdpx.constant;

public enum EnumOrderGoodsType {
    /**
     * 现货
     */
    CASH,

    /**
     * 期货
     */
    RESERVE,
}
