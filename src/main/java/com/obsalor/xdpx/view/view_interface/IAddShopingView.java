/*
 * Activity view contract delivering an AddShopingBean for the detail, plus update success and
 * update failure with a String message.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.view.IBaseActivityView;
import com.obsalor.xdpx.view.activity.shopping.bean.AddShopingBean;

public interface IAddShopingView extends IBaseActivityView {
    void getDetailSuccess(AddShopingBean result);
    void updataSuccess();
    void updataFails(String msg);
}
