package com.obsalor.xdpx.constant;

/**
 * 订单类型
 */
public enum  EnumOrderType {

    /**快报单
     *快速生成订单
     */
    FAST_QUOTE,
    /**竞卖单
     * 根据指定卖的CODE生成订单
     */
    SELL_BILL,
    /**
     *买家自由提交报价单,用于后面生成订单。
     *
     * PRECISE_QUOTE
     */
    PRECISE_QUOTE,
    /**
     * 直接支付零售订单
     *  DIRECT_PAY_ORDER
     */
    DIRECT_PAY_ORDER,
    /**
     * 普通零售订单，无单据，直接支付，无报价操作（前提有库存）。
     */
    GENERAL_ORDER
}
