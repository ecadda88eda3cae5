package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.requst.requstEntity.UrlBean;
import com.obsalor.xdpx.view.IBaseActivityView;

/**
 * Web page: the url to load or an error message.
 */
public interface IWebView extends IBaseActivityView {
    void loadSuccess(UrlBean bean);
    void loadFailed(String message);
}
