/*
 * Callbacks that deliver the list of brands or dealers, or an error message.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.requst.requstEntity.DealerBean;
import com.obsalor.xdpx.view.IBaseActivityView;

import java.util.List;

public interface ISelectBrandView extends IBaseActivityView {
    void onGetBrandsSuccess(List<DealerBean.DataBean> list);
    void onGetBrandFailed(String errMsg);
}
