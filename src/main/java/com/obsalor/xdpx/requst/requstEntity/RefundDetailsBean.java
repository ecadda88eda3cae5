/*
 * Carries one refund request together with its order, both parties, the rejection details, the
 * return-shipping address and the returned goods, reusing the nested types of OrderDetailsBean.
 * Status is the only field with a setter, so it is the only value callers can change after the
 * object is built. Implements Serializable, so the nested OrderDetailsBean types reached through
 * its fields must be serializable too, or serializing a filled instance fails.
 */
package com.obsalor.xdpx.requst.requstEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 售后单详情（order/order/custom/refund/detail），金额单位为分。
 */
public class RefundDetailsBean implements Serializable {
    private int id;
    private int orderId;
    private String tradeNo;
    private String status;
    private String goodsStatus;
    private String reason;
    private String explain;
    /**
     * In fen, so 1999 stands for 19.99 yuan; a long holds totals past int's limit of 2,147,483,647
     * fen, about 21.47 million yuan.
     */
    private long amount;
    private long createTime;
    private long refundPredictAgreeInterval;
    private long refundPredictTakeInterval;
    /**
     * Lists default to null, not empty, when no value is filled in, so check before iterating.
     */
    private List<String> imageList;
    private OrderDetailsBean orderMain;
    private OrderDetailsBean.OrderUserInfo buyerInfo;
    private OrderDetailsBean.OrderUserInfo sellerInfo;
    /**
     * Typed from OrderDetailsBean.OrderRefundBean, so any change to those nested classes changes
     * the shape of this bean as well.
     */
    private OrderDetailsBean.OrderRefundBean.RefusalRefundBean refundRejectInfo;
    private OrderDetailsBean.OrderRefundBean.RefundShipAddress refundShipAddress;
    private List<OrderDetailsBean.OrderRefundBean.RefundGoodsListBean> refundGoodsList;

    public int getId() {
        return id;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The only mutator in the class; any local change to the shown status has to go through here.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getGoodsStatus() {
        return goodsStatus;
    }

    public String getReason() {
        return reason;
    }

    public String getExplain() {
        return explain;
    }

    public long getAmount() {
        return amount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getRefundPredictAgreeInterval() {
        return refundPredictAgreeInterval;
    }

    public long getRefundPredictTakeInterval() {
        return refundPredictTakeInterval;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public OrderDetailsBean getOrderMain() {
        return orderMain;
    }

    public OrderDetailsBean.OrderUserInfo getBuyerInfo() {
        return buyerInfo;
    }

    public OrderDetailsBean.OrderUserInfo getSellerInfo() {
        return sellerInfo;
    }

    public OrderDetailsBean.OrderRefundBean.RefusalRefundBean getRefundRejectInfo() {
        return refundRejectInfo;
    }

    public OrderDetailsBean.OrderRefundBean.RefundShipAddress getRefundShipAddress() {
        return refundShipAddress;
    }

    public List<OrderDetailsBean.OrderRefundBean.RefundGoodsListBean> getRefundGoodsList() {
        return refundGoodsList;
    }
}
