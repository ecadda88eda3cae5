/*
 * Activity view contract with four success and failure pairs: user info delivered as MyInfo, two
 * argument-free modify operations, and city selection as a List of ProvinceData. Every failure
 * carries a String message.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.requst.requstEntity.ProvinceData;
import com.obsalor.xdpx.requst.requstEntity.bean.MyInfo;
import com.obsalor.xdpx.view.IBaseActivityView;

import java.util.List;

public interface IGarageView extends IBaseActivityView {
    void getuserinfoSuccess(MyInfo data);
    void getuserinfoFailed(String msg);

    void modifySuccess();
    void modifyFailed(String msg);

    void modifyInfoSuccess();
    void modifyInfoFailed(String msg);

    void selectcitySuccess(List<ProvinceData> data);
    void selectcityFailed(String msg);
}
