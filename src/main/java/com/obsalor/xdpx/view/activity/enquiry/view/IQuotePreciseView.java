/*
 * Declares the callbacks for a precise quote screen: an untyped getData result, the enquiry detail
 * and its list as EnquiryDetailData through separate methods, and a failure message.
 */
package com.obsalor.xdpx.view.activity.enquiry.view;

import com.obsalor.xdpx.view.IBaseActivityView;
import com.obsalor.xdpx.view.activity.enquiry.bean.EnquiryDetailData;

public interface IQuotePreciseView extends IBaseActivityView{
    public void getData(Object obj);
    public void getEnquiryDetail(EnquiryDetailData enquiryDetailData);
    public void getEnquiryDetailList(EnquiryDetailData enquiryDetailData);

    public void loadFailed(String msg);
}
