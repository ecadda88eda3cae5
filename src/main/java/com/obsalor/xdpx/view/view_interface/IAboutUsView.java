/*
 * Activity view contract for a version check: failure delivers a String, success a VersionBean.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.requst.requstEntity.VersionBean;
import com.obsalor.xdpx.view.IBaseActivityView;

public interface IAboutUsView extends IBaseActivityView {
    void onCheckVersionFailed(String error);
    void onCheckVersionSuccess(VersionBean result);
}
