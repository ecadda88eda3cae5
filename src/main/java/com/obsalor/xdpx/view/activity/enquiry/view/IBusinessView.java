package com.obsalor.xdpx.view.activity.enquiry.view;

import com.obsalor.xdpx.requst.requstEntity.ManageScopeData;
import com.obsalor.xdpx.requst.requstEntity.ProvinceData;
import com.obsalor.xdpx.view.IBaseFragmentView;
import com.obsalor.xdpx.view.activity.enquiry.bean.BrandData;
import com.obsalor.xdpx.view.activity.enquiry.bean.BusinessData;
import com.obsalor.xdpx.view.activity.enquiry.bean.PartData;

import java.util.List;

/**
 * Callbacks for the purchase-request list fragment and its filter options.
 */
public interface IBusinessView extends IBaseFragmentView{
    //获取求购信息
    public void getEnquiryList(BusinessData businessData);
    /**
     * The name and type are passed back with the scope data so the caller can tell which request
     * the data answers.
     */
    public void getManageScope(ManageScopeData manageScopeData,String name,String type);
    public void getcitylistSuccess(List<ProvinceData> provinceDataList);
    public void getbrandlistSuccess(List<BrandData> brandDataList);
    public void getPartViewSuccess(List<PartData> partDataList);
    public void getBusinessListFailed(String msg);
    public void getselectlistFailed(String error);
}
