/*
 * Callbacks for managing shop banners: loading the list and saving changes, each with success and
 * failure.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.requst.requstEntity.ShopBannerBean;
import com.obsalor.xdpx.view.IBaseActivityView;

import java.util.List;

public interface IShopBannerManagerView extends IBaseActivityView {
    void onGetBannerSuccess(List<ShopBannerBean> list);
    void onGetBannerFailed(String msg);

    void onModifySuccess();
    void onModifyFailed(String msg);
}
