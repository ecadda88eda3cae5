/*
 * Callbacks that deliver a list of ShopCarBean entries, or an error message.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.view.IBaseActivityView;
import com.obsalor.xdpx.view.activity.shopping.bean.ShopCarBean;

import java.util.List;

public interface ISeriesView extends IBaseActivityView {

    void getBrandList(List<ShopCarBean> shopCarBeanList);
    void loadFailed(String msg);


}
