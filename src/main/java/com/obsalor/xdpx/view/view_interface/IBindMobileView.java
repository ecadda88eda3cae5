/*
 * Activity view contract where onNewMobile and onRegister take no data; binding success delivers a
 * UserInfo, image-code success a String, and every failure a String message.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.requst.requstEntity.UserInfo;
import com.obsalor.xdpx.view.IBaseActivityView;

public interface IBindMobileView extends IBaseActivityView {
    void onNewMobile();
    void onRegister();
    void onGetCodeSuccess();
    void onGetCodeFailed(String error);
    void onBindMobileSuccess(UserInfo result);
    void onBindMobileFailed(String error);

    void getimgcodeSuccess(String result);
    void getimgcodeFaile(String error);
}
