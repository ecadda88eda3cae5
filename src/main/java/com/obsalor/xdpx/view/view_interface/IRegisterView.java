/*
 * Callbacks for registration. They cover the image code, the SMS code, the registration request, a
 * card request and the follow-up login, each with success and failure.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.view.IBaseActivityView;
import com.netease.nimlib.sdk.auth.LoginInfo;

public interface IRegisterView extends IBaseActivityView {
    /**
     * Success passes the image code's path for display.
     */
    void getimgcodeSuccess(String path);
    void getimgcodeFaile(String errMessage);

    void getRegisterCodeSuccess();
    void getRegisterCodeFailed(String errMessage);

    void registerSuccess();
    void registerFailed(String errMessage);

    void getCardSuccess();
    void getCardFail(String errMessage);

    /**
     * Login success returns the IM SDK's LoginInfo.
     */
    void loginSuccess(LoginInfo info);

    void loginFailed(String errMessage);
}
