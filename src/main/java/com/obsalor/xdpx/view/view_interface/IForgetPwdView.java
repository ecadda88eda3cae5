/*
 * Activity view contract with three success and failure pairs, for a code, a password change and
 * an image code; only image-code success carries data, a String.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.view.IBaseActivityView;

public interface IForgetPwdView extends IBaseActivityView {
    void getCodeSuccess();
    void getCodeFailed(String error);
    void modifyPwdSuccess();
    void modifyPwdFailed(String error);
    void getimgcodeSuccess(String result);
    void getimgcodeFaile(String error);
}
