/*
 * Activity view contract receiving an AuditBean on success or a String message on failure.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.view.IBaseActivityView;
import com.obsalor.xdpx.view.activity.mine.bean.AuditBean;

public interface IAuditView extends IBaseActivityView {
    void getdataSuccess(AuditBean data);
    void getdataFailed(String msg);
}
