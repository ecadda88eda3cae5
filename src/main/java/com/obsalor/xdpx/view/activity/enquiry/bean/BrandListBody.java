/*
 * Holds one section of the grouped brand list: the initial shown as its header and the brands
 * filed under it, as filled in by BrandListUtil.
 */
package com.obsalor.xdpx.view.activity.enquiry.bean;

import java.util.List;

//品牌列表bean
public class BrandListBody {
    private String initial;//首字母
    private List<BrandData> list;//品牌列表

    public BrandListBody(String initial, List<BrandData> list) {
        this.initial = initial;
        this.list = list;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public List<BrandData> getList() {
        return list;
    }

    public void setList(List<BrandData> list) {
        this.list = list;
    }
}
