/*
 * Activity view contract with argument-free getCardSuccess and getCardFail callbacks.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.view.IBaseActivityView;

public interface IBaseView extends IBaseActivityView {
    void getCardSuccess();
    void getCardFail();
}
