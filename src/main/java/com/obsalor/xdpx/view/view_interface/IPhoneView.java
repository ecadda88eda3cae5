/*
 * Callbacks for a phone-contact screen: the contact-list request and an invitation request, each
 * with success and failure.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.view.IBaseActivityView;

public interface IPhoneView extends IBaseActivityView {
    /**
     * Success returns a raw code and message rather than a bean. Failure carries nothing.
     */
    void getphonelistSuccess(int code,String  message);
    void getphonelistFailed();
    void setinvitefraendSuccess(String message);
    void setinvitefraendFialed(String errMessage);

}
