/*
 * Activity view contract: getAollowSuccess reports a boolean flag, onoroffSuccess takes none, and
 * both failures carry a String.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.view.IBaseActivityView;

public interface IAllowView extends IBaseActivityView {
    void getAollowSuccess(boolean istrue);
    void getAollowFaile(String msg);

    void onoroffSuccess();
    void onoroffFaile(String msg);
}
