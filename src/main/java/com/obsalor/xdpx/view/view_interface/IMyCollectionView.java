/*
 * Activity view contract receiving an AutoListBean.DataBean for the collection, plus an
 * argument-free uncollect success; both failures carry a String.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.requst.requstEntity.AutoListBean;
import com.obsalor.xdpx.view.IBaseActivityView;

public interface IMyCollectionView extends IBaseActivityView {
    void onGetMyCollectionSuccess(AutoListBean.DataBean result);
    void onGetMyCollectionFailed(String error);
    void onUnCollectSuccess();
    void onUnCollectFailed(String error);
}
