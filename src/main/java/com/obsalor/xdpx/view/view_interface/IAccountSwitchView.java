/*
 * Activity view contract: refreshTokenSuccess and refreshTokenFailed, both taking no arguments.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.view.IBaseActivityView;

public interface IAccountSwitchView extends IBaseActivityView {
    void refreshTokenSuccess();
    void refreshTokenFailed();
}
