/*
 * Describes one after-sale order: trade number, status, creation time, buyer and seller ids, and
 * the goods being refunded, each with a price, a count and product details. All members are
 * getters, and nothing in these classes changes a value.
 */
package com.obsalor.xdpx.view.activity.order.bean;

import java.util.List;

public class AftersaleBean {
    private String tradeNo;
    private String status;
    private long createTime;
    private BuyerInfo buyerInfo;
    private SellerInfo sellerInfo;
    /**
     * Returned as stored, so callers get null rather than an empty list when none was set.
     */
    private List<RefundGoods> refundGoodsList;

    public String getTradeNo() {
        return tradeNo;
    }

    public String getStatus() {
        return status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public BuyerInfo getBuyerInfo() {
        return buyerInfo;
    }

    public SellerInfo getSellerInfo() {
        return sellerInfo;
    }

    public List<RefundGoods> getRefundGoodsList() {
        return refundGoodsList;
    }

    /**
     * Buyer and seller infos each hold only an accid, in separate but identical classes.
     */
    public static class BuyerInfo {
        private String accid;

        public String getAccid() {
            return accid;
        }
    }

    public static class SellerInfo {
        private String accid;

        public String getAccid() {
            return accid;
        }
    }

    public static class RefundGoods {
        /**
         * Each row carries its own refund id, name, price and refund count; price and refundNum
         * are not combined anywhere here.
         */
        private String orderRefundId;
        private String name;
        private long price;
        private int refundNum;
        private Goods goods;

        public String getOrderRefundId() {
            return orderRefundId;
        }

        public String getName() {
            return name;
        }

        public long getPrice() {
            return price;
        }

        public int getRefundNum() {
            return refundNum;
        }

        public Goods getGoods() {
            return goods;
        }

        /**
         * Product details for one refunded line, held as plain strings that are not parsed here.
         */
        public static class Goods {
            private String classify;
            private String brandName;
            private String type;
            private String reserveHourName;
            private String warrantyHourName;
            private String remark;

            public String getClassify() {
                return classify;
            }

            public String getBrandName() {
                return brandName;
            }

            public String getType() {
                return type;
            }

            public String getReserveHourName() {
                return reserveHourName;
            }

            public String getWarrantyHourName() {
                return warrantyHourName;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
