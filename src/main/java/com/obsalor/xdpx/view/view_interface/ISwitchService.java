/*
 * Callbacks for switching customer service and loading the list of available services.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.view.IBaseActivityView;
import com.obsalor.xdpx.view.activity.message.bean.ServiceListBean;

public interface ISwitchService extends IBaseActivityView {

    /**
     * Success and failure both report a message string.
     */
    void switchserviceSuccess(String msg);
    void switchserviceFailed(String message);
    void getcustomserviceFail(String errMessage);
    void getcustomserviceSuccess(ServiceListBean data);
}
