/*
 * Declares the callbacks that VInPresenter drives: the VIN result or a failure message, the share
 * URL result or its failure message, and two dialogs for specific 501 messages.
 */
package com.obsalor.xdpx.view.activity.enquiry.view;

import com.obsalor.xdpx.requst.requstEntity.UrlBean;
import com.obsalor.xdpx.view.IBaseActivityView;
import com.obsalor.xdpx.vin.VinData;

public interface IVinView extends IBaseActivityView{
    public void loadFailed(String msg);
    public void getVinData(VinData vinData);
    public void getShareSuccess(UrlBean urlBean);
    public void getShareFail(String msg);
    public void showShareDialog();
    public void showVinErrorDialog();
}
