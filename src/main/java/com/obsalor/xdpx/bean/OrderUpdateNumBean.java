/*
 * Holds eight order counts: four for the buyer side and four for the seller side, each covering
 * pay, ship, take and refund. The constructor sets all eight together. Each count can then be read
 * or changed on its own through its getter and setter.
 */
package com.obsalor.xdpx.bean;

public class OrderUpdateNumBean {
    /**
     * The zero initialisers on these fields are always overwritten, because the single constructor
     * assigns every one of them.
     */
    private int buyerpaynum = 0;
    private int buyershipnum = 0;
    private int buyertakenum = 0;
    private int buyerrefundnum = 0;

    private int sellerpaynum = 0;
    private int sellershipnum = 0;
    private int sellertakenum = 0;
    private int sellerrefundnum = 0;

    /**
     * All eight arguments are positional ints, so swapping two still compiles. The order is the
     * four buyer counts, then the four seller counts, each in the order pay, ship, take, refund.
     * No range check is made, so a negative value is stored as given.
     */
    public OrderUpdateNumBean(int buyerpaynum, int buyershipnum, int buyertakenum,
                              int buyerrefundnum, int sellerpaynum, int sellershipnum,
                              int sellertakenum, int sellerrefundnum) {
        this.buyerpaynum = buyerpaynum;
        this.buyershipnum = buyershipnum;
        this.buyertakenum = buyertakenum;
        this.buyerrefundnum = buyerrefundnum;
        this.sellerpaynum = sellerpaynum;
        this.sellershipnum = sellershipnum;
        this.sellertakenum = sellertakenum;
        this.sellerrefundnum = sellerrefundnum;
    }

    public int getBuyerpaynum() {
        return buyerpaynum;
    }

    public void setBuyerpaynum(int buyerpaynum) {
        this.buyerpaynum = buyerpaynum;
    }

    public int getBuyershipnum() {
        return buyershipnum;
    }

    public void setBuyershipnum(int buyershipnum) {
        this.buyershipnum = buyershipnum;
    }

    public int getBuyertakenum() {
        return buyertakenum;
    }

    public void setBuyertakenum(int buyertakenum) {
        this.buyertakenum = buyertakenum;
    }

    public int getBuyerrefundnum() {
        return buyerrefundnum;
    }

    public void setBuyerrefundnum(int buyerrefundnum) {
        this.buyerrefundnum = buyerrefundnum;
    }

    public int getSellerpaynum() {
        return sellerpaynum;
    }

    public void setSellerpaynum(int sellerpaynum) {
        this.sellerpaynum = sellerpaynum;
    }

    public int getSellershipnum() {
        return sellershipnum;
    }

    public void setSellershipnum(int sellershipnum) {
        this.sellershipnum = sellershipnum;
    }

    public int getSellertakenum() {
        return sellertakenum;
    }

    public void setSellertakenum(int sellertakenum) {
        this.sellertakenum = sellertakenum;
    }

    public int getSellerrefundnum() {
        return sellerrefundnum;
    }

    public void setSellerrefundnum(int sellerrefundnum) {
        this.sellerrefundnum = sellerrefundnum;
    }
}
