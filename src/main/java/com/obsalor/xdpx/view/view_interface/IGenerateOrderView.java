/*
 * Activity view contract fed with classification data, a list of AllTimeBean with an int position,
 * EnquiryDetailData from both generate and user-details results, and an ApplyQuoteResult. Only
 * generate and user details have failure callbacks, each taking a String.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.view.IBaseActivityView;
import com.obsalor.xdpx.view.activity.enquiry.bean.AllTimeBean;
import com.obsalor.xdpx.view.activity.enquiry.bean.ClassifyBody;
import com.obsalor.xdpx.view.activity.enquiry.bean.EnquiryDetailData;
import com.obsalor.xdpx.view.activity.message.bean.ApplyQuoteResult;

import java.util.List;

public interface IGenerateOrderView extends IBaseActivityView {
    void showClassifyList(List<ClassifyBody.ClassifyData> list);
    void generateSuccess(EnquiryDetailData data);
    void generateFailed(String error);
    void showTime(List<AllTimeBean> times,int position);

    void applyQuoteSuccess(ApplyQuoteResult result);

    void getuserdetailsSuccess(EnquiryDetailData data);
    void getuserdetailsFailed(String error);
}
