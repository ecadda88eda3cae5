/*
 * Activity view contract receiving a MyPromotionCodeBean on success, or a String error through
 * onGetMyPromotionCodeFailed.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.requst.requstEntity.MyPromotionCodeBean;
import com.obsalor.xdpx.view.IBaseActivityView;

public interface IMyPromotionCodeView extends IBaseActivityView {
    void onGetMyPromotionCodeSuccess(MyPromotionCodeBean result);

    void onGetMyPromotionCodeFailed(String error);
}
