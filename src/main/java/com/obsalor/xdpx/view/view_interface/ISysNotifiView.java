package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.requst.requstEntity.NotificationBean;
import com.obsalor.xdpx.view.IBaseActivityView;

/**
 * System notices of the notification screen: a page of notices or an error message.
 */
public interface ISysNotifiView extends IBaseActivityView {
    void getlistSuccess(NotificationBean bean);
    void getlistFailed(String msg);
}
