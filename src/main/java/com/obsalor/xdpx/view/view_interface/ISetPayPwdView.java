/*
 * Callbacks reporting whether setting the payment password succeeded, or why it failed.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.view.IBaseActivityView;

public interface ISetPayPwdView extends IBaseActivityView {
    void onSetPayPwdSuccess();
    void onSetPayPwdFailed(String msg);
}
