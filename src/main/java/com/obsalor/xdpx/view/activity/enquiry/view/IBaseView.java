/*
 * Declares the callbacks a fragment view receives: a generic Object result, a failure message, a
 * LocationBean, classify entries and a list of AllTimeBean.
 */
package com.obsalor.xdpx.view.activity.enquiry.view;

import com.obsalor.xdpx.requst.requstEntity.LocationBean;
import com.obsalor.xdpx.view.IBaseFragmentView;
import com.obsalor.xdpx.view.activity.enquiry.bean.AllTimeBean;
import com.obsalor.xdpx.view.activity.enquiry.bean.ClassifyBody;

import java.util.List;

public interface IBaseView extends IBaseFragmentView {
    public void getData(Object obj);
    public void loadFailed(String msg);
    public void getLocation(LocationBean location);
    public void showClassifyList(List<ClassifyBody.ClassifyData> classifyDataList);
    public void showTime(List<AllTimeBean> allTimeBeanList);
}
