/*
 * One page of refund records and the total page count; neither field has a setter, so callers only
 * read them.
 */
package com.obsalor.xdpx.requst.requstEntity;

import java.util.List;

/**
 * 售后单分页。
 */
public class RefundBean {
    private List<RefundDetailsBean> records;
    private int pages;

    public List<RefundDetailsBean> getRecords() {
        return records;
    }

    public int getPages() {
        return pages;
    }
}
