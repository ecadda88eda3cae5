/*
 * Declares the callbacks for an enquiry business list. They deliver BusinessData, the managed
 * scope with its joined brand and part strings, and lists of provinces, brands and parts. Failures
 * come through two separate callbacks, one for the business list and one for the select lists.
 */
package com.obsalor.xdpx.view.activity.enquiry.view;

import com.obsalor.xdpx.requst.requstEntity.ManageScopeData;
import com.obsalor.xdpx.requst.requstEntity.ProvinceData;
import com.obsalor.xdpx.view.IBaseFragmentView;
import com.obsalor.xdpx.view.activity.enquiry.bean.BrandData;
import com.obsalor.xdpx.view.activity.enquiry.bean.BusinessData;
import com.obsalor.xdpx.view.activity.enquiry.bean.PartData;

import java.util.List;

public interface IBusinessView extends IBaseFragmentView{
    //获取求购信息
    public void getEnquiryList(BusinessData businessData);
    /**
     * brands and parts are the scope query's brand and part lists, each joined with commas.
     */
    public void getManageScope(ManageScopeData manageScopeData,String brands,String parts);
    public void getcitylistSuccess(List<ProvinceData> provinceDataList);
    public void getbrandlistSuccess(List<BrandData> brandDataList);
    public void getPartViewSuccess(List<PartData> partDataList);
    public void getBusinessListFailed(String msg);
    public void getselectlistFailed(String error);
}
