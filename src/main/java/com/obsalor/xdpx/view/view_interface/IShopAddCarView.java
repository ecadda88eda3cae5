/*
 * Callbacks for the add-to-car screen: a brand list, a series list and one failure method shared
 * by both.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.view.IBaseActivityView;
import com.obsalor.xdpx.view.activity.enquiry.bean.BrandData;
import com.obsalor.xdpx.view.activity.shopping.bean.ShopCarBean;

import java.util.List;

public interface IShopAddCarView extends IBaseActivityView {
    void getBrandList(List<BrandData> brandList);
    void getSeriesList(List<ShopCarBean> seriesBeanList);
    void loadFailed(String msg);
}
