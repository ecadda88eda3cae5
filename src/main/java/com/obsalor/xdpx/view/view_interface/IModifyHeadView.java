/*
 * Activity view contract: argument-free upHeadSuccess, and upHeadFailed with a String.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.view.IBaseActivityView;

public interface IModifyHeadView extends IBaseActivityView {
    void upHeadSuccess();
    void upHeadFailed(String msg);
}
