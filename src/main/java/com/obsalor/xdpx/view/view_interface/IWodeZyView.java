package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.view.IBaseActivityView;

/**
 * Main business: saving it succeeded or failed with a message.
 */
public interface IWodeZyView extends IBaseActivityView {
    void setSuccess();
    void setFailed(String msg);
}
