/*
 * Activity view contract receiving an AuthenticationProcessingBean on success or a String message
 * on failure.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.requst.requstEntity.AuthenticationProcessingBean;
import com.obsalor.xdpx.view.IBaseActivityView;

public interface IMyRepairView extends IBaseActivityView {
    void getdataSuccess(AuthenticationProcessingBean data);
    void getdataFailed(String msg);
}
