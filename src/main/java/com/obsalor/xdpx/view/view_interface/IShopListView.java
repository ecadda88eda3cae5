/*
 * Callbacks that deliver one ShopListBean page, or an error message. The method names say order
 * page but carry shop data.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.view.IBaseActivityView;
import com.obsalor.xdpx.view.activity.shopping.bean.ShopListBean;

public interface IShopListView extends IBaseActivityView {

    void onGetOrderPageSuccess(ShopListBean data);
    void onGetOrderPageFailed(String errMsg);

}
