package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.requst.requstEntity.NotificationBean;
import com.obsalor.xdpx.view.IBaseFragmentView;

/**
 * System notices of the notification tab: a page of notices or an error message.
 */
public interface ISystemView extends IBaseFragmentView {
    void getlistSuccess(NotificationBean bean);
    void getlistFailed(String msg);
}
