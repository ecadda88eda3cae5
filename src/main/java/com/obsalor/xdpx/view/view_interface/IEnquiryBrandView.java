/*
 * Activity view contract receiving either a whole BrandBody or a List of BrandData, with
 * loadFailed as its only failure callback, carrying a String message.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.view.IBaseActivityView;
import com.obsalor.xdpx.view.activity.enquiry.bean.BrandBody;
import com.obsalor.xdpx.view.activity.enquiry.bean.BrandData;

import java.util.List;

public interface IEnquiryBrandView extends IBaseActivityView {
    void getAllBrandList(BrandBody result);
    void getBrandList(List<BrandData> brandData);
    void loadFailed(String msg);
}
