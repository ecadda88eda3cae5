/*
 * Declares the callbacks for a quote screen, which receives either an EnquiryDetailData list or a
 * failure message.
 */
package com.obsalor.xdpx.view.activity.enquiry.view;

import com.obsalor.xdpx.view.IBaseActivityView;
import com.obsalor.xdpx.view.activity.enquiry.bean.EnquiryDetailData;

public interface IEnquiryQuoteView extends IBaseActivityView{
    public void loadFailed(String msg);
    public void getEnquiryDetailList(EnquiryDetailData enquiryDetailData);
}
