/*
 * Fragment view contract with three success callbacks, for HotCityData, a List of CityData and a
 * List of ProvinceData, and loadFailed as its only failure callback, carrying a String message.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.requst.requstEntity.CityData;
import com.obsalor.xdpx.requst.requstEntity.HotCityData;
import com.obsalor.xdpx.requst.requstEntity.ProvinceData;
import com.obsalor.xdpx.view.IBaseFragmentView;

import java.util.List;

public interface ICityView extends IBaseFragmentView {
    void getHotCity(HotCityData result);
    void getCityList(List<CityData> result);
    void getCityTree(List<ProvinceData> result);
    void loadFailed(String msg);
}
