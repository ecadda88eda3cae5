package com.obsalor.xdpx.view.activity.enquiry.view;

import com.obsalor.xdpx.view.IBaseActivityView;
import com.obsalor.xdpx.view.activity.enquiry.bean.BusinessData;

/**
 * Callbacks for searching purchase requests by brand.
 */
public interface ISearchBrandView extends IBaseActivityView{
    /** keyword is the one the request was sent with. */
    public void getEnquiryList(BusinessData businessData, String keyword);
    public void onSearchFailed(String msg);
}
