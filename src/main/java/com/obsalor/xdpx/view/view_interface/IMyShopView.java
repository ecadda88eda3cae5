/*
 * Callbacks through which a screen receives a MyShopBean on a successful load, or an error message
 * on failure.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.view.IBaseActivityView;
import com.obsalor.xdpx.view.activity.mine.bean.MyShopBean;

public interface IMyShopView extends IBaseActivityView {
    void getdataSuccess(MyShopBean data);
    void getdataFailed(String errMessage);
}
