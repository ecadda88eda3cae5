/*
 * Fragment view contract with four success and failure pairs: a MyShopBean, an argument-free code
 * callback, a List of ProvinceData for city selection, and an AutoPaper. Every failure carries a
 * String message.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.requst.requstEntity.AutoPaper;
import com.obsalor.xdpx.requst.requstEntity.ProvinceData;
import com.obsalor.xdpx.view.IBaseFragmentView;
import com.obsalor.xdpx.view.activity.mine.bean.MyShopBean;

import java.util.List;

public interface IAutoFromView extends IBaseFragmentView {
    void getdataSuccess(MyShopBean data);
    void getdataFailed(String msg);

    void getcodeSuccess();
    void getcodeFailed(String msg);

    void selectcitySuccess(List<ProvinceData> data);
    void selectcityFailed(String msg);

    void getpaperSuccess(AutoPaper result);
    void getpaperFailed(String msg);
}
