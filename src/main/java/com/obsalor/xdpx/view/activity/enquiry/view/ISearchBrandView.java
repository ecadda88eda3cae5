package com.obsalor.xdpx.view.activity.enquiry.view;

import com.obsalor.xdpx.view.IBaseActivityView;
import com.obsalor.xdpx.view.activity.enquiry.bean.BusinessData;

/**
 * Callbacks for searching purchase requests by brand.
 */
public interface ISearchBrandView extends IBaseActivityView{
    public void getEnquiryList(BusinessData businessData);
    public void onSearchFailed(String msg);
}
