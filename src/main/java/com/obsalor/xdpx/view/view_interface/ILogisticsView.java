/*
 * Activity view contract receiving a LogisticsBean through getSuccess or a String message through
 * getFails.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.view.IBaseActivityView;
import com.obsalor.xdpx.view.activity.order.bean.LogisticsBean;

public interface ILogisticsView extends IBaseActivityView {
    void getSuccess(LogisticsBean data);
    void getFails(String msg);
}
