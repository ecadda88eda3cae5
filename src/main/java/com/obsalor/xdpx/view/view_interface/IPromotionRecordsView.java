/*
 * Fragment callbacks that deliver one PromotionRecordBean of records, or an error message.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.requst.requstEntity.PromotionRecordBean;
import com.obsalor.xdpx.view.IBaseFragmentView;

public interface IPromotionRecordsView extends IBaseFragmentView {
    void onGetPromotionRecordsSuccess(PromotionRecordBean data);
    void onGetPromotionRecordsFailed(String errMsg);
}
