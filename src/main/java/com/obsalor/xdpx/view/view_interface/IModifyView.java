/*
 * Activity view contract with three success and failure pairs: argument-free code and info-modify
 * successes, an AutoPaper result, and String failures throughout.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.requst.requstEntity.AutoPaper;
import com.obsalor.xdpx.view.IBaseActivityView;

public interface IModifyView extends IBaseActivityView {
    void getcodeSuccess();
    void getcodeFailed(String error);

    void modifyInfoSuccess();
    void modifyInfoFailed(String error);

    void getpaperSuccess(AutoPaper result);
    void getpaperFailed(String msg);
}
