/*
 * Activity view contract for a code request and a bind, each with argument-free success and String
 * failure.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.view.IBaseActivityView;

public interface IBindZhiFuBaoView extends IBaseActivityView {
    void getCodeSuccess();
    void getCodeFailed(String error);
    void onBindSuccess();
    void onBindFailed(String error);
}
