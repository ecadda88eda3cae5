/*
 * Activity view contract: onModifyFailed with an error String, and argument-free onModifySuccess.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.view.IBaseActivityView;

public interface IModifyShopBaseInfoView extends IBaseActivityView {
    void onModifyFailed(String error);
    void onModifySuccess();
}
