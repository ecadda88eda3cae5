/*
 * Callback for popup choices: getData receives the chosen value; dismiss runs on close.
 */
package com.obsalor.xdpx.view.activity.enquiry.popview;

public interface IPopViewSelected {

    void getData(Object object);

    void dismiss();

}
