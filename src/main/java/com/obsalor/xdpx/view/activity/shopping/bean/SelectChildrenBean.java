package com.obsalor.xdpx.view.activity.shopping.bean;

import com.obsalor.xdpx.vin.Basebean;

import java.util.List;

/**
 * Couples a selected flag with a list of Carchildren. The only constructor takes both values, and
 * the list reference is stored as passed, without a copy.
 */
public class SelectChildrenBean extends Basebean {
    private boolean select;
    private List<Carchildren> carchildrenList;

    public SelectChildrenBean(boolean select, List<Carchildren> carchildrenList){
        this.select =select;
        this.carchildrenList =carchildrenList;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<Carchildren> getCarchildrenList() {
        return carchildrenList;
    }

    public void setCarchildrenList(List<Carchildren> carchildrenList) {
        this.carchildrenList = carchildrenList;
    }
}
