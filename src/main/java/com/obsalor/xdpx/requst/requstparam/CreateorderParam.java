/*
 * Describes a new order placed with one seller: brand name and logo, buyer and seller remarks, the
 * seller's user id, a delivery address and the goods list. Every field has a plain getter and
 * setter with no checks. The object can therefore be filled piecemeal and passed on with fields
 * still null or 0; sellerUserId, for example, stays 0 until set.
 */
package com.obsalor.xdpx.requst.requstparam;

import com.obsalor.xdpx.vin.Basebean;

import java.util.List;

//新建订单
public class CreateorderParam extends Basebean {
    /**
     * 品牌名称
     */
  private String brandName;
    /**
     * 买家备注
     */
  private String buyerRemark;
    /**
     * 品牌logo
     */
  private String logo;
    /**
     * 卖家备注
     */
  private String sellerRemark;
    /**
     * 卖家ID
     */
  private int sellerUserId;
    /**
     * 收货地址
     */
  private   OrderAddersParam address;
    /**
     * 商品信息
     */
  private  List<OrderPartParam> goodsList;

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBuyerRemark() {
        return buyerRemark;
    }

    public void setBuyerRemark(String buyerRemark) {
        this.buyerRemark = buyerRemark;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getSellerRemark() {
        return sellerRemark;
    }

    public void setSellerRemark(String sellerRemark) {
        this.sellerRemark = sellerRemark;
    }

    public int getSellerUserId() {
        return sellerUserId;
    }

    public void setSellerUserId(int sellerUserId) {
        this.sellerUserId = sellerUserId;
    }

    public OrderAddersParam getAddress() {
        return address;
    }

    /**
     * The address object is stored by reference, so edits the caller makes to it after this call
     * are seen here.
     */
    public void setAddress(OrderAddersParam address) {
        this.address = address;
    }

    public List<OrderPartParam> getGoodsList() {
        return goodsList;
    }

    /**
     * goodsList is not copied. Passing null leaves the order with no list at all rather than an
     * empty one, and later edits to the caller's list show up here.
     */
    public void setGoodsList(List<OrderPartParam> goodsList) {
        this.goodsList = goodsList;
    }
}
