package com.obsalor.xdpx.view.activity.order.bean;

/**
 * Plain public fields: strings start null and amount starts at 0 until assigned.
 */
public class RefundResult {

    public String id;  //退款id
    public String orderId; //订单id
    public String tradeNo;  //订单交易号
    public String status;  //退款状态
    public int amount; //退款金额
}
