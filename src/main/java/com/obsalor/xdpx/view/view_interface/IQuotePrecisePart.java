/*
 * Callbacks for a precise-part quote screen that loads a list of times.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.view.IBaseActivityView;
import com.obsalor.xdpx.view.activity.enquiry.bean.AllTimeBean;

import java.util.List;

public interface IQuotePrecisePart extends IBaseActivityView {
    /**
     * Success returns the id the times belong to along with the list.
     */
    void gettimelistSuccess(String myinquiryid,List<AllTimeBean> list);
    void getFails(String errMessage);

}
