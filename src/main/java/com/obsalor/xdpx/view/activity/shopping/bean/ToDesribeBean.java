/*
 * Pairs a boolean flag with a list of DescribeBean entries, both set together by the constructor
 * and replaceable later through setters.
 */
package com.obsalor.xdpx.view.activity.shopping.bean;

import com.obsalor.xdpx.vin.Basebean;

import java.util.List;

public class ToDesribeBean extends Basebean{
    private boolean todata;
    private List<DescribeBean> describeBeans;

    /**
     * Stores the given list reference as is, with no copy and no null check.
     */
    public ToDesribeBean(boolean todata, List<DescribeBean> describeBeans) {
        this.todata = todata;
        this.describeBeans = describeBeans;
    }

    public boolean isTodata() {
        return todata;
    }

    public void setTodata(boolean todata) {
        this.todata = todata;
    }

    public List<DescribeBean> getDescribeBeans() {
        return describeBeans;
    }

    public void setDescribeBeans(List<DescribeBean> describeBeans) {
        this.describeBeans = describeBeans;
    }
}
