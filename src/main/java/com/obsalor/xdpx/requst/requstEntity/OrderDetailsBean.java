package com.obsalor.xdpx.requst.requstEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情（order/order/custom/detail），金额单位为分。
 */
public class OrderDetailsBean implements Serializable {
    private int id;
    private String tradeNo;
    private String type;
    private String status;
    private String freightType;
    private String logo;
    private String brandName;
    private String vin;
    private String payType;
    private String invoiceType;
    private long totalAmount;
    private long createTime;
    private long payTime;
    private long shipTime;
    private long finishTime;
    private long predictCancelTime;
    private long predictTakeTime;
    private long buyerUserId;
    private String buyerUserName;
    private long sellerUserId;
    private String sellerUserName;
    private boolean afterSale;
    private boolean delayTake;
    private boolean refund;
    private boolean settle;
    private boolean haveRejectInfo;
    private OrderUserInfo orderBuyerInfo;
    private OrderUserInfo orderSellerInfo;
    private ShipAddressBean shipAddress;
    private OrderRefundBean orderRefund;
    private List<OrderRefundListBean> orderRefundList;
    private List<GoodsListBean> goodsList;

    public int getId() {
        return id;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFreightType() {
        return freightType;
    }

    public String getLogo() {
        return logo;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getVin() {
        return vin;
    }

    public String getPayType() {
        return payType;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public long getTotalAmount() {
        return totalAmount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getPayTime() {
        return payTime;
    }

    public long getShipTime() {
        return shipTime;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public long getPredictCancelTime() {
        return predictCancelTime;
    }

    public long getPredictTakeTime() {
        return predictTakeTime;
    }

    public long getBuyerUserId() {
        return buyerUserId;
    }

    public String getBuyerUserName() {
        return buyerUserName;
    }

    public long getSellerUserId() {
        return sellerUserId;
    }

    public String getSellerUserName() {
        return sellerUserName;
    }

    public boolean isAfterSale() {
        return afterSale;
    }

    public void setAfterSale(boolean afterSale) {
        this.afterSale = afterSale;
    }

    public boolean isDelayTake() {
        return delayTake;
    }

    public boolean isRefund() {
        return refund;
    }

    public boolean isSettle() {
        return settle;
    }

    public boolean isHaveRejectInfo() {
        return haveRejectInfo;
    }

    public OrderUserInfo getOrderBuyerInfo() {
        return orderBuyerInfo;
    }

    public OrderUserInfo getOrderSellerInfo() {
        return orderSellerInfo;
    }

    public ShipAddressBean getShipAddress() {
        return shipAddress;
    }

    public OrderRefundBean getOrderRefund() {
        return orderRefund;
    }

    public List<OrderRefundListBean> getOrderRefundList() {
        return orderRefundList;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public static class OrderUserInfo implements Serializable {
        private int userId;
        private String name;
        private String logo;
        private String accid;
        private String mobile;
        private String remark;

        public int getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getAccid() {
            return accid;
        }

        public String getMobile() {
            return mobile;
        }

        public String getRemark() {
            return remark;
        }
    }

    public static class GoodsListBean implements Serializable {
        private int id;
        private String name;
        private long price;
        private int num;
        private int refundNum;
        private int waitRefundNum;
        private String classify;
        private String brandName;
        private String type;
        private String reserveHourName;
        private String warrantyHourName;
        private String remark;
        private int days;
        private int applyCount;
        private boolean select;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public long getPrice() {
            return price;
        }

        public int getNum() {
            return num;
        }

        public int getRefundNum() {
            return refundNum;
        }

        public int getWaitRefundNum() {
            return waitRefundNum;
        }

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

        public int getDays() {
            return days;
        }

        public int getApplyCount() {
            return applyCount;
        }

        public void setApplyCount(int applyCount) {
            this.applyCount = applyCount;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    public static class OrderRefundBean implements Serializable {
        private int id;
        private String tradeNo;
        private String status;
        private String goodsStatus;
        private String reason;
        private String explain;
        private long amount;
        private long createTime;
        private List<String> imageList;
        private RefusalRefundBean refundRejectInfo;
        private RefundShipAddress refundShipAddress;
        private List<RefundGoodsListBean> refundGoodsList;

        public int getId() {
            return id;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public String getStatus() {
            return status;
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

        public List<String> getImageList() {
            return imageList;
        }

        public RefusalRefundBean getRefundRejectInfo() {
            return refundRejectInfo;
        }

        public RefundShipAddress getRefundShipAddress() {
            return refundShipAddress;
        }

        public List<RefundGoodsListBean> getRefundGoodsList() {
            return refundGoodsList;
        }

        public static class RefundGoodsListBean implements Serializable {
            private int orderGoodsId;
            private String name;
            private int price;
            private int refundNum;
            private int waitrefundNum;
            private String classify;
            private String type;
            private String remark;
            private String reserveHourName;
            private Goods goods;

            public int getOrderGoodsId() {
                return orderGoodsId;
            }

            public String getName() {
                return name;
            }

            public int getPrice() {
                return price;
            }

            public int getRefundNum() {
                return refundNum;
            }

            public int getWaitrefundNum() {
                return waitrefundNum;
            }

            public String getClassify() {
                return classify;
            }

            public String getType() {
                return type;
            }

            public String getRemark() {
                return remark;
            }

            public String getReserveHourName() {
                return reserveHourName;
            }

            public Goods getGoods() {
                return goods;
            }

            public static class Goods implements Serializable {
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

        public static class RefundShipAddress implements Serializable {
            private String name;
            private String mobile;
            private String province;
            private String city;
            private String region;
            private String address;
            private String logistics;
            private String logisticsNo;
            private String logisticsMobile;
            private String sellerLogistics;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getRegion() {
                return region;
            }

            public void setRegion(String region) {
                this.region = region;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getLogistics() {
                return logistics;
            }

            public void setLogistics(String logistics) {
                this.logistics = logistics;
            }

            public String getLogisticsNo() {
                return logisticsNo;
            }

            public String getLogisticsMobile() {
                return logisticsMobile;
            }

            public String getSellerLogistics() {
                return sellerLogistics;
            }
        }

        public static class RefusalRefundBean implements Serializable {
            private String reason;
            private List<String> imageList;

            public String getReason() {
                return reason;
            }

            public List<String> getImageList() {
                return imageList;
            }
        }
    }

    public static class OrderRefundListBean implements Serializable {
        private int id;

        public int getId() {
            return id;
        }
    }

    public static class ShipAddressBean implements Serializable {
        private String logistics;
        private String logisticsNo;
        private String logisticsMobile;
        private String buyerLogisticsName;
        private String sellerLogisticsName;
        private String name;
        private String mobile;
        private String province;
        private String city;
        private String region;
        private String address;

        public String getLogistics() {
            return logistics;
        }

        public void setLogistics(String logistics) {
            this.logistics = logistics;
        }

        public String getLogisticsNo() {
            return logisticsNo;
        }

        public String getLogisticsMobile() {
            return logisticsMobile;
        }

        public String getBuyerLogisticsName() {
            return buyerLogisticsName;
        }

        public String getSellerLogisticsName() {
            return sellerLogisticsName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
