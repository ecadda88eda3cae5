/*
 * Holds wallet data as plain fields with getters and setters, placing two groups of figures in the
 * nested BalanceTradeInfoBean and BurseBillTradeInfoBean. The outer class and both nested classes
 * implement Serializable, which Java serialization needs because it writes each non-null object
 * field, and a non-serializable one would raise NotSerializableException. Each of the three
 * classes keeps its own userId field, and nothing here keeps them equal.
 */
package com.obsalor.xdpx.requst.requstEntity;

import java.io.Serializable;

public class WalletInfoBean implements Serializable{


    private String alipayBindTime;
    /**
     * Null until set; a null value serializes fine, but a non-null one relies on
     * BalanceTradeInfoBean staying Serializable.
     */
    private BalanceTradeInfoBean balanceTradeInfo;
    /**
     * Defaults to false until set; its getter is named isBindPayPassword, the boolean accessor
     * style.
     */
    private boolean bindPayPassword;
    private BurseBillTradeInfoBean burseBillTradeInfo;
    private String drawAlipay;
    private String drawAlipayType;
    /**
     * Separate from the userId fields of both nested classes; setting one does not touch the
     * others.
     */
    private int userId;
    private String drawAlipayRealName;
    private long predictWithdrawInterval;

    public String getDrawAlipayRealName() {
        return drawAlipayRealName;
    }

    public void setDrawAlipayRealName(String drawAlipayRealName) {
        this.drawAlipayRealName = drawAlipayRealName;
    }

    public String getAlipayBindTime() {
        return alipayBindTime;
    }

    public void setAlipayBindTime(String alipayBindTime) {
        this.alipayBindTime = alipayBindTime;
    }

    /**
     * Returns the nested object itself, so changes made through it alter this bean's state.
     */
    public BalanceTradeInfoBean getBalanceTradeInfo() {
        return balanceTradeInfo;
    }

    public void setBalanceTradeInfo(BalanceTradeInfoBean balanceTradeInfo) {
        this.balanceTradeInfo = balanceTradeInfo;
    }

    public boolean isBindPayPassword() {
        return bindPayPassword;
    }

    public void setBindPayPassword(boolean bindPayPassword) {
        this.bindPayPassword = bindPayPassword;
    }

    public BurseBillTradeInfoBean getBurseBillTradeInfo() {
        return burseBillTradeInfo;
    }

    public void setBurseBillTradeInfo(BurseBillTradeInfoBean burseBillTradeInfo) {
        this.burseBillTradeInfo = burseBillTradeInfo;
    }

    public String getDrawAlipay() {
        return drawAlipay;
    }

    public void setDrawAlipay(String drawAlipay) {
        this.drawAlipay = drawAlipay;
    }

    public String getDrawAlipayType() {
        return drawAlipayType;
    }

    public void setDrawAlipayType(String drawAlipayType) {
        this.drawAlipayType = drawAlipayType;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public long getPredictWithdrawInterval() {
        return predictWithdrawInterval;
    }

    public void setPredictWithdrawInterval(long predictWithdrawInterval) {
        this.predictWithdrawInterval = predictWithdrawInterval;
    }

    /**
     * Static and Serializable, so it can be created alone and serialized as part of the outer
     * bean.
     */
    public static class BalanceTradeInfoBean implements Serializable{

        /**
         * Amounts here are double, unlike the int amounts of BurseBillTradeInfoBean; casting a
         * value such as 12.5 to int gives 12.
         */
        private double balanceAmount;
        private double drawAmount;
        private int userId;
        private double waitBillAmount;
        private double tradingAmount;

        public double getBalanceAmount() {
            return balanceAmount;
        }

        public void setBalanceAmount(double balanceAmount) {
            this.balanceAmount = balanceAmount;
        }

        public double getDrawAmount() {
            return drawAmount;
        }

        public void setDrawAmount(double drawAmount) {
            this.drawAmount = drawAmount;
        }

        public double getWaitBillAmount() {
            return waitBillAmount;
        }

        public void setWaitBillAmount(double waitBillAmount) {
            this.waitBillAmount = waitBillAmount;
        }

        public double getTradingAmount() {
            return tradingAmount;
        }

        public void setTradingAmount(double tradingAmount) {
            this.tradingAmount = tradingAmount;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }

    /**
     * Also Serializable, since the outer bean holds it as a field and writes it when non-null.
     */
    public static class BurseBillTradeInfoBean implements Serializable {

        /**
         * All five fields are int and default to 0, so an unset count reads the same as a real
         * zero.
         */
        private int plusAmount;
        private int plusNum;
        private int subAmount;
        private int subNum;
        private int userId;

        public int getPlusAmount() {
            return plusAmount;
        }

        public void setPlusAmount(int plusAmount) {
            this.plusAmount = plusAmount;
        }

        public int getPlusNum() {
            return plusNum;
        }

        public void setPlusNum(int plusNum) {
            this.plusNum = plusNum;
        }

        public int getSubAmount() {
            return subAmount;
        }

        public void setSubAmount(int subAmount) {
            this.subAmount = subAmount;
        }

        public int getSubNum() {
            return subNum;
        }

        public void setSubNum(int subNum) {
            this.subNum = subNum;
        }

        public int getUserId() {
            return userId;
        }

        /**
         * Stores only this nested userId; the outer WalletInfoBean userId keeps its own value.
         */
        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
