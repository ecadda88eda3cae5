/*
 * Fragment view contract with seven success callbacks: banner, system notification, inquiry and
 * news beans, a suggestion list, hot cities and the city list. All but getHotlistSuccess have a
 * matching failure callback, and each failure takes a String message.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.requst.requstEntity.AutoListBean;
import com.obsalor.xdpx.requst.requstEntity.CityData;
import com.obsalor.xdpx.requst.requstEntity.HomeBannerBean;
import com.obsalor.xdpx.requst.requstEntity.HomeInquiryBean;
import com.obsalor.xdpx.requst.requstEntity.HomeNewsBean;
import com.obsalor.xdpx.requst.requstEntity.NotificationBean;
import com.obsalor.xdpx.requst.requstEntity.ProvinceData;
import com.obsalor.xdpx.view.IBaseFragmentView;

import java.util.List;

public interface IHomeView extends IBaseFragmentView {
    void onGetBannerSuccess(HomeBannerBean result);
    void onGetBannerFailed(String error);

    void onGetSystemNotificationSuccess(NotificationBean result);
    void onGetSystemNotificationFailed(String error);

    void onGetInquirySuccess(HomeInquiryBean result);
    void onGetInquiryFailed(String error);
    void onGetNewsSuccess(HomeNewsBean result);
    void onGetNewsFailed(String error);


    /**
     * The suggestion list holds the innermost nested DetailBean type of AutoListBean, not the
     * DataBean that IAutoListView and IMyCollectionView receive.
     */
    void getSuggestListSuccess(List<AutoListBean.DataBean.RecordsBean.DetailBean> result);
    void getSuggestListFailed(String msg);

    void getHotlistSuccess(List<CityData> data);

    void getCityListSuccess(List<ProvinceData> result);
    void getCityListFailed(String msg);
}
