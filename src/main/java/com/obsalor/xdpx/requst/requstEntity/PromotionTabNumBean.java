/*
 * Holds four int counts, BINDING, PROCESSING, OK and FAILURE, each 0 until set, with accessors
 * that keep the fields' upper-case names, as in getBINDING.
 */
package com.obsalor.xdpx.requst.requstEntity;


public class PromotionTabNumBean{

    private int BINDING;
    private int PROCESSING;
    private int OK;
    private int FAILURE;

    public int getBINDING() {
        return BINDING;
    }

    public void setBINDING(int BINDING) {
        this.BINDING = BINDING;
    }

    public int getPROCESSING() {
        return PROCESSING;
    }

    public void setPROCESSING(int PROCESSING) {
        this.PROCESSING = PROCESSING;
    }

    public int getOK() {
        return OK;
    }

    public void setOK(int OK) {
        this.OK = OK;
    }

    /**
     * Like the other getters, returns the raw stored count with no range check.
     */
    public int getFAILURE() {
        return FAILURE;
    }

    public void setFAILURE(int FAILURE) {
        this.FAILURE = FAILURE;
    }
}
