/*
 * Write-only holder: callers set a boxed target user id, a remark and a list of MsgTabBean labels,
 * and the class exposes no getters.
 */
package com.obsalor.xdpx.view.activity.message.bean;

import java.util.List;

public class AddMsgTabBean {
    private Long toUserId;
    private String remark;
    private List<MsgTabBean> labelRequestList;

    public void setToUserId(Long toUserId) {
        this.toUserId = toUserId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setLabelRequestList(List<MsgTabBean> labelRequestList) {
        this.labelRequestList = labelRequestList;
    }
}
