/*
 * Callbacks that give a promotion-records activity its tab counts, or an error message.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.requst.requstEntity.PromotionTabNumBean;
import com.obsalor.xdpx.view.IBaseActivityView;

public interface IPromotionRecordsActView extends IBaseActivityView {

    void onGetPromotionTabNumSuccess(PromotionTabNumBean data);
    void onGetPromotionTabNumFailed(String errMsg);
}
