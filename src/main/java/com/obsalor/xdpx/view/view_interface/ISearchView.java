/*
 * Callbacks that deliver a search result's data, or an error message.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.requst.requstEntity.AutoListBean;
import com.obsalor.xdpx.view.IBaseActivityView;

public interface ISearchView extends IBaseActivityView {
    void onSearchSuccess(AutoListBean.DataBean data);
    void onSearchFailed(String errMsg);
}
