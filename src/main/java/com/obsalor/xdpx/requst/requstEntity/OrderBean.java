package com.obsalor.xdpx.requst.requstEntity;

import java.util.List;

/**
 * 订单分页。
 */
public class OrderBean {
    private List<OrderDetailsBean> records;
    private int pages;

    public List<OrderDetailsBean> getRecords() {
        return records;
    }

    public int getPages() {
        return pages;
    }
}
