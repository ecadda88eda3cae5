/*
 * Holds a refund id, a reason and a list of image strings. Its setters return void, so calls
 * cannot be chained.
 */
package com.obsalor.xdpx.requst.requstparam;

import java.util.List;

public class RefusalParam {

    private String orderRefundId;
    private String reason;
    private List<String> imageList;

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public String getOrderRefundId() {
        return orderRefundId;
    }

    /**
     * The refund id is a String here, while RefundParam and SubmitRefundApplyParam hold it as an
     * int.
     */
    public void setOrderRefundId(String orderRefundId) {
        this.orderRefundId = orderRefundId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
