/*
 * Callbacks for sending an enquiry list. They report location, the generated enquiry, the user's
 * own enquiry details and several failure cases.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.requst.requstEntity.LocationBean;
import com.obsalor.xdpx.view.IBaseActivityView;
import com.obsalor.xdpx.view.activity.enquiry.bean.EnquiryDetailData;
import com.obsalor.xdpx.view.activity.enquiry.bean.EnquiryMyDetailData;

public interface ISendInventoryView extends IBaseActivityView {
    void getLocation(LocationBean locationBean);

    void generateSuccess(EnquiryDetailData data);
    void generateFailed(String errMsg);

    /**
     * Ending an enquiry reports only a message string.
     */
    void enquiryFinish(String errMsg);

    /**
     * A general load failure, separate from generateFailed.
     */
    void loadFailed(String msg);

    void getMyEnquiryDetail(EnquiryMyDetailData data);

}
