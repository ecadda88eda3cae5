/*
 * Pairs a delete flag with the DescribeBean it applies to. Since only the two-argument constructor
 * is declared, Java provides no no-arg constructor, so both values must be given when one is
 * created.
 */
package com.obsalor.xdpx.view.activity.shopping.bean;

import com.obsalor.xdpx.vin.Basebean;

public class IsDeleteDesribe extends Basebean {
    private boolean isdelete;
    private DescribeBean describeBean;

    public IsDeleteDesribe(boolean isdelete ,DescribeBean describeBean){
        this.isdelete =isdelete;
        this.describeBean =describeBean;
    }

    public boolean isIsdelete() {
        return isdelete;
    }

    public void setIsdelete(boolean isdelete) {
        this.isdelete = isdelete;
    }

    public DescribeBean getDescribeBean() {
        return describeBean;
    }

    public void setDescribeBean(DescribeBean describeBean) {
        this.describeBean = describeBean;
    }
}
