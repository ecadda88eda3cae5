/*
 * Activity view contract receiving a BilldetailsBean on success or a String message on failure.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.view.IBaseActivityView;
import com.obsalor.xdpx.view.activity.my.bean.BilldetailsBean;

public interface IBilldetailsView extends IBaseActivityView {
    void getdetailSuccess(BilldetailsBean data);
    void getdetailFails(String msg);
}
