/*
 * Callbacks for shop details, collecting a shop and fetching a share URL, each as success and
 * failure pairs.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.requst.requstEntity.ShopDetailsBean;
import com.obsalor.xdpx.view.IBaseActivityView;

public interface IShopDetailsView extends IBaseActivityView {

    void getShopDetailsSuccess(ShopDetailsBean.DataBean data);

    void getShopDetailsFailed(String errMsg);

    void onCollectShopSuccess();
    void onCollectShopFailed(String errMsg);

    void onGetShareUrlSuccess(String url);
    void onGetShareUrlFailed(String errMsg);
}
