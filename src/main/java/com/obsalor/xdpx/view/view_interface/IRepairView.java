/*
 * Fragment callbacks for a repair-shop form. They cover loading user info, uploading an image,
 * region lookup, city selection and submitting the form.
 */
package com.obsalor.xdpx.view.view_interface;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.obsalor.xdpx.requst.requstEntity.bean.MyInfo;
import com.obsalor.xdpx.utils.QiNiu.LocalNetBean;
import com.obsalor.xdpx.view.IBaseFragmentView;

public interface IRepairView extends IBaseFragmentView {

    void getuserinfoSuccess(MyInfo myInfo);
    void getuserinfoFailed(String errMessage);

    /**
     * The uploaded image comes back with the position of the slot it was uploaded for.
     */
    void upimageSuccess(LocalNetBean image, int position);
    void upimageFailed();

    /**
     * Region lookup returns the picker library's Province, City and County. City selection has its
     * own failure method.
     */
    void onGetRoleSuccess(Province province, City city, County county);
    void onGetRoleFailed();
    void selectcityFailed(String errmessage);

    void onCommitPromotionAuthSuccess();
    void onCommitPromotionFailed(String errMsg);
}
