/*
 * Activity view contract whose loginSuccess receives the NIM SDK LoginInfo; unBindMobile and the
 * code, login and image-code failures each receive a String, and refreshTokenFailed takes nothing.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.view.IBaseActivityView;
import com.netease.nimlib.sdk.auth.LoginInfo;

public interface ILoginView extends IBaseActivityView {
    void getLoginCodeSuccess();
    void getLoginCodeFailed(String error);
    void loginSuccess(LoginInfo info);
    void loginFailed(String error);
    void unBindMobile(String error);
    void getimgcodeSuccess(String result);
    void getimgcodeFaile(String error);

    void refreshTokenFailed();

}
