/*
 * Callbacks for a screen that loads enquiry details and then creates an order, with a success and
 * failure method for each.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.requst.requstEntity.OrderDetailsBean;
import com.obsalor.xdpx.view.IBaseActivityView;
import com.obsalor.xdpx.view.activity.enquiry.bean.EnquiryDetailData;

public interface IReadyOrderView extends IBaseActivityView {
    void getuserdetailsSuccess(EnquiryDetailData detailData);
    void getuserdetailsFailed(String errMessage);

    void onCreatOrderSuccess(OrderDetailsBean orderDetailsBean);
    void onCreatOrderFailed(String msg);
}
