package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.requst.requstEntity.PayInfoBean;
import com.obsalor.xdpx.view.IBaseActivityView;

/**
 * Top-up: the pay parameters for the chosen channel, and the amount check.
 */
public interface ITopUpView extends IBaseActivityView {
    void onGetTopUpInfoSuccess(PayInfoBean infoBean);
    void onGetTopUpFailed(String msg);
    void onTestSuccess();
    void onTestFailed(String msg);
}
