/*
 * Holds two sets of per-status order counts, one under sellerCount and one under buyerCount, each
 * a NumBean of five int tallies; the class only stores them and hands them back through plain
 * getters and setters.
 */
package com.obsalor.xdpx.view.activity.order.bean;

import com.obsalor.xdpx.vin.Basebean;

public class OrderNumBean extends Basebean {

    /**
     * Stays null until setSellerCount is called, so callers must check it before reading any
     * count; buyerCount behaves the same way.
     */
    private NumBean sellerCount;

    public NumBean getSellerCount() {
        return sellerCount;
    }

    public void setSellerCount(NumBean sellerCount) {
        this.sellerCount = sellerCount;
    }


    private NumBean buyerCount;

    public NumBean getBuyerCount() {
        return buyerCount;
    }

    public void setBuyerCount(NumBean buyerCount) {
        this.buyerCount = buyerCount;
    }

    /**
     * Non-static inner class, so every NumBean belongs to an enclosing OrderNumBean and code
     * outside this class must create one as outer.new NumBean().
     */
    public class NumBean {

        /**
         * Each count is an int that stays 0 if never set; the getter and setter names copy these
         * upper-case field names exactly.
         */
        private int REFUND;
        private int WAIT_PAY;
        private int WAIT_SHIP;
        private int EVALUTE;
        private int WAIT_TAKE;

        public int getREFUND() {
            return REFUND;
        }

        public void setREFUND(int REFUND) {
            this.REFUND = REFUND;
        }

        public int getWAIT_PAY() {
            return WAIT_PAY;
        }

        public void setWAIT_PAY(int WAIT_PAY) {
            this.WAIT_PAY = WAIT_PAY;
        }

        public int getWAIT_SHIP() {
            return WAIT_SHIP;
        }

        public void setWAIT_SHIP(int WAIT_SHIP) {
            this.WAIT_SHIP = WAIT_SHIP;
        }

        public int getEVALUTE() {
            return EVALUTE;
        }

        public void setEVALUTE(int EVALUTE) {
            this.EVALUTE = EVALUTE;
        }

        public int getWAIT_TAKE() {
            return WAIT_TAKE;
        }

        public void setWAIT_TAKE(int WAIT_TAKE) {
            this.WAIT_TAKE = WAIT_TAKE;
        }
    }
}
