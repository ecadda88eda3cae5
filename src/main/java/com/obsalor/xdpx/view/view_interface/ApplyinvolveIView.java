/*
 * Activity view contract with two argument-free callbacks, submitSuccess and submitFiale.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.view.IBaseActivityView;

public interface ApplyinvolveIView extends IBaseActivityView {
    void submitSuccess();
    void submitFiale();
}
