package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.view.IBaseActivityView;

/**
 * Pay password setting: the image code, the SMS code and the password itself.
 */
public interface IWalletPassSetView extends IBaseActivityView {
    void getimgcodeSuccess(String img);
    void getimgcodeFaile(String msg);
    void onGetCodeSuccess();
    void onGetCodeFailed(String msg);
    void onSetPayPwdSuccess();
    void onSetPayPwdFailed(String msg);
}
