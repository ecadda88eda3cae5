/*
 * Callbacks for the promotion authentication form. They report the region lookup, image upload
 * progress and failures, form submission, location, and loading an in-progress application.
 */
package com.obsalor.xdpx.view.view_interface;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.obsalor.xdpx.requst.requstEntity.LocationBean;
import com.obsalor.xdpx.requst.requstparam.CommitPromotionAuth;
import com.obsalor.xdpx.view.IBaseActivityView;

public interface IPromotionAuthenticView extends IBaseActivityView {

    /**
     * The region arrives as the picker library's Province, City and County entities, ready to
     * preselect in the picker.
     */
    void onGetRoleSuccess(Province province, City city, County county);

    void onGetRoleFailed();

    void onUploadFailed();

    void onTinyFailed();

    /**
     * Called repeatedly during an upload with the current count and the total.
     */
    void onUploadProgress(int progress, int total);

    void onCommitPromotionAuthSuccess();

    void onCommitPromotionFailed(String errMsg);

    void onLocationSuccess(LocationBean locationBean);

    void onGetProcessingDetailFailed(String errMsg);
    /**
     * An in-progress application comes back as a CommitPromotionAuth from the request-parameter
     * package, not as a response entity.
     */
    void onGetProcessingDetailSuccess(CommitPromotionAuth commitPromotionAuth);
}
