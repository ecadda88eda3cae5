/*
 * Wraps a single boolean, allowOtherAdd, set at construction and changeable later through its
 * setter; the class extends Basebean.
 */
package com.obsalor.xdpx.requst.requstparam;

import com.obsalor.xdpx.vin.Basebean;

public class AollowParam extends Basebean {

    private boolean allowOtherAdd;

    public AollowParam(boolean allowOtherAdd) {
        this.allowOtherAdd = allowOtherAdd;
    }

    public boolean isAllowOtherAdd() {
        return allowOtherAdd;
    }

    public void setAllowOtherAdd(boolean allowOtherAdd) {
        this.allowOtherAdd = allowOtherAdd;
    }
}
