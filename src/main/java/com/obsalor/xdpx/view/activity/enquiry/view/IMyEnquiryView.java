/*
 * Declares the callbacks for the user's enquiry list: the page data, a failure message and a quote
 * application result.
 */
package com.obsalor.xdpx.view.activity.enquiry.view;

import com.obsalor.xdpx.view.IBaseActivityView;
import com.obsalor.xdpx.view.activity.enquiry.bean.BusinessData;
import com.obsalor.xdpx.view.activity.message.bean.ApplyQuoteResult;

public interface IMyEnquiryView extends IBaseActivityView{
    //获取求购信息
    public void getMyEnquiryList(BusinessData businessData);
    /**
     * Receives the ApplyQuoteResult together with the BusinessData record it was made for.
     */
    public void applyQuoteSuccess(ApplyQuoteResult applyQuoteResult, BusinessData.RecordsBean recordsBean);

    public void loadFailed(String msg);
}
