/*
 * Declares the callbacks for an enquiry detail screen. The detail and its list both arrive as
 * EnquiryDetailData through separate methods, the allow check returns a boolean or a message, and
 * delete and fast commit report their outcome.
 */
package com.obsalor.xdpx.view.activity.enquiry.view;

import com.obsalor.xdpx.view.IBaseActivityView;
import com.obsalor.xdpx.view.activity.enquiry.bean.EnquiryDetailData;

public interface IEnquiryDetailView extends IBaseActivityView{
    public void loadFailed(String msg);
    public void getAollowSuccess(boolean isAllow);
    public void getAollowFaile(String msg);
    public void getEnquiryDetail(EnquiryDetailData enquiryDetailData);
    public void getEnquiryDetailList(EnquiryDetailData enquiryDetailData);
    public void deleteSuccess();
    public void fastCommitSuccess(String msg);
    public void fastCommitFail(String msg);
}
