/*
 * Holds three integer counters on top of whatever Basebean supplies; each counter stays zero until
 * its setter is called, and no setter rejects a negative value.
 */
package com.obsalor.xdpx.view.activity.mine.bean;

import com.obsalor.xdpx.vin.Basebean;

public class MineCountBean extends Basebean {

    private int call;
    private int goods;
    private int collect;

    public int getCall() {
        return call;
    }

    public void setCall(int call) {
        this.call = call;
    }

    public int getGoods() {
        return goods;
    }

    public void setGoods(int goods) {
        this.goods = goods;
    }

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }
}
