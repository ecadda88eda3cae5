/*
 * Callbacks that deliver the list of shop parts, or an error message.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.view.IBaseActivityView;
import com.obsalor.xdpx.view.activity.shopping.bean.ShopPartBean;

import java.util.List;

public interface IShopPartView extends IBaseActivityView {
    void getSuccess(List<ShopPartBean> list);
    void getFailed(String errMessage);
}
