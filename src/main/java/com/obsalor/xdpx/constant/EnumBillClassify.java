/*
 * Names the categories a bill entry can fall into, from goods payments and trade credit to
 * refunds, transfers, balance top-ups, withdrawals and collected service fees, plus DEFAULT.
 */
package com.obsalor.xdpx.constant;

public enum EnumBillClassify {

    /**
     * 货款支出
     */
    GOODS_PAYMENT,

    /**
     * 交易赊账
     */
    TRADE_CREDIT,

    /**
     * 退款
     */
    TRADING_REFUND,

    /**
     * 转账支出
     */
    TRANSFER_PAYMENT,

    /**
     * 退款转入
     */
    TRANSFER_REFUND,

    /**
     * 余额充值
     */
    BALANCE_RECHARGE,

    /**
     * 余额提现
     */
    BALANCE_WITHDRAWAL,
    /**
     * 代收服务费
     */
    COLLECTION_SERVICE_FEE,

    DEFAULT,
}
