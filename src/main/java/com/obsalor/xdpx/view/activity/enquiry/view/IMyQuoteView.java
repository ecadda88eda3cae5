/*
 * Declares the callbacks that deliver the user's QuoteData list, or a failure message, to the
 * screen.
 */
package com.obsalor.xdpx.view.activity.enquiry.view;

import com.obsalor.xdpx.view.IBaseActivityView;
import com.obsalor.xdpx.view.activity.enquiry.bean.QuoteData;

public interface IMyQuoteView extends IBaseActivityView{
    //获取我的报价列表
    public void getQuoteData(QuoteData quoteData);
    public void loadFailed(String msg);
}
