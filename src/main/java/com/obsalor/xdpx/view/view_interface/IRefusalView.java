/*
 * Callbacks that deliver an order's details, or an error message, to a refusal screen.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.requst.requstEntity.OrderDetailsBean;
import com.obsalor.xdpx.view.IBaseActivityView;

public interface IRefusalView extends IBaseActivityView {
    void onGetOrderDetailsSuccess(OrderDetailsBean data);
    void onGetOrderDetailsFailed(String errMsg);
}
