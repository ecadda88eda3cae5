/*
 * Serializable pair of a DealerBean.ChildrenBean and an int position, so both can travel together
 * as a single object.
 */
package com.obsalor.xdpx.view.activity.home.bean;

import com.obsalor.xdpx.requst.requstEntity.DealerBean;

import java.io.Serializable;

public class SearchVINToSellersBean implements Serializable {
    DealerBean.ChildrenBean auto;
    /**
     * Stays 0 until setPosition is called.
     */
    int position;

    public int getPosition() {
        return position;
    }

    public void setAuto(DealerBean.ChildrenBean auoto) {
        this.auto = auoto;
    }

    public DealerBean.ChildrenBean getAuto() {
        return auto;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
