/*
 * Callbacks for a brand-selection view: it receives the full brand list on success or a message on
 * failure.
 */
package com.obsalor.xdpx.view.activity.enquiry.adapter;

import com.obsalor.xdpx.view.IBaseActivityView;
import com.obsalor.xdpx.view.activity.enquiry.bean.BrandData;

import java.util.List;

public interface IBrandSelectView extends IBaseActivityView {

    void getBrandList(List<BrandData> allBrandList);

    void loadFailed(String msg);

}
