/*
 * Pairs an int sku with an int specId; both are given to the constructor and can be replaced
 * through setters.
 */
package com.obsalor.xdpx.requst.requstparam;

import com.obsalor.xdpx.vin.Basebean;

public class ModifyKuParam extends Basebean {

    private  int sku;
    private  int specId;

    /**
     * sku comes first and specId second. Both are ints, so swapped arguments are not caught by the
     * compiler.
     */
    public ModifyKuParam(int sku, int specId) {
        this.sku = sku;
        this.specId = specId;
    }

    public int getSku() {
        return sku;
    }

    public void setSku(int sku) {
        this.sku = sku;
    }

    public int getSpecId() {
        return specId;
    }

    public void setSpecId(int specId) {
        this.specId = specId;
    }
}
