/*
 * Declares the attach and detach contract presenters use to bind and release a view.
 */
package com.obsalor.xdpx.presenter;

import com.obsalor.xdpx.view.IBaseActivityView;

public interface Presenter<V extends IBaseActivityView> {

    /**
     * view的挂载
     *
     * @param view 要挂载的view
     */
    void attachView(V view);

    /**
     * 取消挂载
     */
    void detachView();

}
