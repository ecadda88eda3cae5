/*
 * Fragment view contract receiving an AutoListBean.DataBean, a List of CityData and a List of
 * ProvinceData. getHotlistSuccess has no paired failure callback, while getAutoFailed and
 * getCityListFailed each carry a String message.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.requst.requstEntity.AutoListBean;
import com.obsalor.xdpx.requst.requstEntity.CityData;
import com.obsalor.xdpx.requst.requstEntity.ProvinceData;
import com.obsalor.xdpx.view.IBaseFragmentView;

import java.util.List;

public interface IAutoListView extends IBaseFragmentView {
    void getAutoSuccess(AutoListBean.DataBean result);
    void getAutoFailed(String msg);

    void getHotlistSuccess(List<CityData> data);

    void getCityListSuccess(List<ProvinceData> result);
    void getCityListFailed(String msg);
}
