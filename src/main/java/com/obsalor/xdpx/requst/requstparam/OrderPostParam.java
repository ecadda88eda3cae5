/*
 * Records shipping details for an order: the logistics company and its mobile number, the tracking
 * number and the order's trade number. All four are set by the constructor and can be edited
 * afterwards through plain setters.
 */
package com.obsalor.xdpx.requst.requstparam;

public class OrderPostParam {

    private String logistics;//物流公司
    private String logisticsMobile;//物流手机号
    private String logisticsNo;//物流单号
    private String tradeNo;// 订单交易流水号

    /**
     * Arguments run logistics, logisticsMobile, logisticsNo, tradeNo. All four are Strings, so a
     * misordered call still compiles. OrderRefundPostParam takes the phone and tracking number in
     * the opposite order.
     */
    public OrderPostParam(String logistics, String logisticsMobile, String logisticsNo, String tradeNo) {
        this.logistics = logistics;
        this.logisticsMobile = logisticsMobile;
        this.logisticsNo = logisticsNo;
        this.tradeNo = tradeNo;
    }

    public String getLogistics() {
        return logistics;
    }

    public void setLogistics(String logistics) {
        this.logistics = logistics;
    }

    public String getLogisticsMobile() {
        return logisticsMobile;
    }

    public void setLogisticsMobile(String logisticsMobile) {
        this.logisticsMobile = logisticsMobile;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public void setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }
}
