/*
 * Describes one wallet income entry: its trade number, status, buyer name, place time, total and
 * refunded amounts, and nested buyer details. Every field has a getter only, so this class never
 * changes a value itself.
 */
package com.obsalor.xdpx.view.activity.my.wallet.adapter;

public class WalletincomeBean {
    private String tradeNo;
    private String status;
    private String buyerUserName;
    private long placeTime;
    private long totalAmount;
    private long refundTotalAmount;
    private OrderBuyerInfoBean orderBuyerInfo;

    public String getTradeNo() {
        return tradeNo;
    }

    public String getStatus() {
        return status;
    }

    public String getBuyerUserName() {
        return buyerUserName;
    }

    public long getPlaceTime() {
        return placeTime;
    }

    public long getTotalAmount() {
        return totalAmount;
    }

    public long getRefundTotalAmount() {
        return refundTotalAmount;
    }

    public OrderBuyerInfoBean getOrderBuyerInfo() {
        return orderBuyerInfo;
    }

    /**
     * Buyer logo and address for an entry; getOrderBuyerInfo returns null when no such object was
     * ever set.
     */
    public static class OrderBuyerInfoBean {
        private String logo;
        private String address;

        public String getLogo() {
            return logo;
        }

        public String getAddress() {
            return address;
        }
    }
}
