/*
 * Activity view contract receiving a MyCompanyBean on success or a String error on failure.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.view.IBaseActivityView;
import com.obsalor.xdpx.view.activity.mine.bean.MyCompanyBean;

public interface IMyCompanyView extends IBaseActivityView {
    void onLoadDataSuccess(MyCompanyBean result);
    void onLoadDataFailed(String error);
}
