/*
 * Records return shipping for a refund: the int refund id plus the logistics company, tracking
 * number and company phone. All are set together by the constructor and each can be edited through
 * its setter.
 */
package com.obsalor.xdpx.requst.requstparam;

public class OrderRefundPostParam {


    private String logistics; //物流公司
    private String logisticsNo;    //物流单号
    private String logisticsMobile;//物流公司电话号码
    private int orderRefundId;//退货id

    /**
     * The refund id comes first, then logistics, logisticsNo and logisticsMobile. The last two
     * appear in the reverse of OrderPostParam's order. Both are Strings, so a swap still compiles.
     */
    public OrderRefundPostParam(int orderRefundId,String logistics, String logisticsNo, String logisticsMobile) {
        this.orderRefundId = orderRefundId;
        this.logistics = logistics;
        this.logisticsNo = logisticsNo;
        this.logisticsMobile = logisticsMobile;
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

    public int getOrderRefundId() {
        return orderRefundId;
    }

    public void setOrderRefundId(int orderRefundId) {
        this.orderRefundId = orderRefundId;
    }
}
