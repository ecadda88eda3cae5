package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.view.IBaseActivityView;
import com.obsalor.xdpx.view.activity.shopping.bean.ShopListBean;

/**
 * Shop stock: a page of goods, and the result of changing one.
 */
public interface IWarehouseView extends IBaseActivityView {
    void onGetOrderPageSuccess(ShopListBean result);
    void onGetOrderPageFailed(String message);
    void updateSuccess();
    void onFailes(String message);
}
