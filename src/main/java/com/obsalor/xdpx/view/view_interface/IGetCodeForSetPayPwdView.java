/*
 * Activity view contract: argument-free onGetCodeSuccess, and onGetCodeFailed carrying an error
 * String.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.view.IBaseActivityView;

public interface IGetCodeForSetPayPwdView extends IBaseActivityView {
    void onGetCodeSuccess();
    void onGetCodeFailed(String error);
}
