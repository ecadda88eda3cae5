/*
 * Activity view contract: argument-free updataSuccess, and updataFails with a String.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.view.IBaseActivityView;

public interface IModifyKuView extends IBaseActivityView {
    void updataSuccess();
    void updataFails(String msg);
}
