/*
 * Callbacks for refusing a refund: show the confirmation dialog, then report the request's success
 * or error.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.view.IBaseActivityView;

public interface IRefusalrefund extends IBaseActivityView {
    void showRefusalDialog();
    void onRefusalSuccess();
    void onRefusalFailed(String errMessage);
}
