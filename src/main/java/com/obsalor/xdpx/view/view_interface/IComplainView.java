/*
 * Activity view contract: argument-free onComplainSuccess, and onComplainFailed carrying an error
 * String.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.view.IBaseActivityView;

public interface IComplainView extends IBaseActivityView {
    void onComplainSuccess();
    void onComplainFailed(String error);
}
