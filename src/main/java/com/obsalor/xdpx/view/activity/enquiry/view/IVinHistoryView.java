/*
 * Declares the callbacks for VIN query history: the loaded VinHistoryData, a failure message, and
 * a delete result with a message and a number.
 */
package com.obsalor.xdpx.view.activity.enquiry.view;

import com.obsalor.xdpx.view.IBaseActivityView;
import com.obsalor.xdpx.vin.VinHistoryData;

public interface IVinHistoryView extends IBaseActivityView{
    public void loadFailed(String msg);
    public void getVinHistoryData(VinHistoryData data);
    public void vin_delete(String msg,int num);
}
