/*
 * Declares the callbacks for the user's own enquiry detail: the loaded EnquiryMyDetailData, plus
 * message strings for failure, finishing and hiding.
 */
package com.obsalor.xdpx.view.activity.enquiry.view;

import com.obsalor.xdpx.view.IBaseActivityView;
import com.obsalor.xdpx.view.activity.enquiry.bean.EnquiryMyDetailData;

public interface IEnquiryMyDetailView extends IBaseActivityView{
    public void loadFailed(String msg);
    public void enquiryFinish(String msg);
    public void getMyEnquiryDetail(EnquiryMyDetailData body);
    public void hiddenSuccess(String msg);
}
