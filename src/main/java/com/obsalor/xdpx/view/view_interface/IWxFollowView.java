package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.view.IBaseActivityView;

/**
 * WeChat notice switch: turning it on or off succeeded or failed with a message.
 */
public interface IWxFollowView extends IBaseActivityView {
    void onoroffSuccess();
    void onoroffFaile(String msg);
}
