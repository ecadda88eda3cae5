/*
 * Activity view contract receiving a List of AftersaleBean on success, or a String message on
 * failure.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.view.IBaseActivityView;
import com.obsalor.xdpx.view.activity.order.bean.AftersaleBean;

import java.util.List;

public interface IAftersaleView extends IBaseActivityView {
    void getAftersaleSuccess(List<AftersaleBean> list);
    void getAftersaleFails(String msg);
}
