/*
 * Pairs a quantity, num, with a partItemId; both are public and set by the constructor.
 */
package com.obsalor.xdpx.requst.requstparam;

import com.obsalor.xdpx.vin.Basebean;

public class MultiGoods extends Basebean {

    public int num;
    public int partItemId;

    public MultiGoods(int num, int partItemId) {
        this.num = num;
        this.partItemId = partItemId;
    }
}
