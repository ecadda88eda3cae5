/*
 * Activity view contract receiving a CallRecordBean on success or a String message through
 * getdataFiale.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.view.IBaseActivityView;
import com.obsalor.xdpx.view.activity.mine.bean.CallRecordBean;

public interface ICallRecordView extends IBaseActivityView {
    void getdataSuccess(CallRecordBean data);
    void getdataFiale(String msg);
}
