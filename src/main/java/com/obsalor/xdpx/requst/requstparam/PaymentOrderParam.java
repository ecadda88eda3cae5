/*
 * Describes a direct payment to a seller: a buyer remark, a long price, the seller's user id and a
 * logo, each behind a plain getter and setter.
 */
package com.obsalor.xdpx.requst.requstparam;

import com.obsalor.xdpx.vin.Basebean;

public class PaymentOrderParam extends Basebean {
    /**
     * 买家备注
     */
    private String buyerRemark;
    /**
     * 支付价格
     */
    private long price;
    /**
     *  卖家ID
     */
    private int sellerUserId;
    /**
     * logo
     */
    private String logo;

    public String getBuyerRemark() {
        return buyerRemark;
    }

    public void setBuyerRemark(String buyerRemark) {
        this.buyerRemark = buyerRemark;
    }

    public long getPrice() {
        return price;
    }

    /**
     * price is stored exactly as given. Its type does not fix a unit and no bound is checked, so
     * zero or negative values pass through unchanged.
     */
    public void setPrice(long price) {
        this.price = price;
    }

    public int getSellerUserId() {
        return sellerUserId;
    }

    public void setSellerUserId(int sellerUserId) {
        this.sellerUserId = sellerUserId;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }


}
