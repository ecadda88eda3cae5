/*
 * Activity view contract receiving a DisplayQrBean on success or a String message on failure.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.view.IBaseActivityView;
import com.obsalor.xdpx.view.activity.mine.bean.DisplayQrBean;

public interface IMineQRcodeView extends IBaseActivityView {
    void getQRcodeSuccess(DisplayQrBean data);
    void getQRcodeFailed(String msg);
}
