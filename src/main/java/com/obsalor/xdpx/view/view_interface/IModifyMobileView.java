/*
 * Activity view contract with three success and failure pairs, for a code, a mobile change and an
 * image code; failures carry Strings, as does image-code success.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.view.IBaseActivityView;

public interface IModifyMobileView extends IBaseActivityView {
    void onGetCodeSuccess();
    void onGetCodeFailed(String error);
    void onModifyMobileSuccess();
    void onModifyMobileFailed(String error);

    void getimgcodeSuccess(String result);
    void getimgcodeFaile(String error);
}
