/*
 * Drives the order-generation and quote screen. Each public method sends one request through
 * apiServer, runs it on the io scheduler, delivers on the Android main thread and reports back
 * through IGenerateOrderView. Every request is composed with the view's
 * bindEvent(ActivityEvent.DESTROY) transformer, which ties its subscription to the activity's
 * destroy event. Methods that open a loading dialog close it in their own callbacks. Enquiry
 * detail, quote application and classification all report failures to the same
 * getuserdetailsFailed callback.
 */
package com.obsalor.xdpx.presenter;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstparam.OrderGenerateParam;
import com.obsalor.xdpx.utils.CollectionUtils;
import com.obsalor.xdpx.view.activity.enquiry.ImInquiryParams;
import com.obsalor.xdpx.view.activity.enquiry.bean.AllTimeBean;
import com.obsalor.xdpx.view.activity.enquiry.bean.BasicTimeIntervalType;
import com.obsalor.xdpx.view.activity.enquiry.bean.ClassifyBody;
import com.obsalor.xdpx.view.activity.enquiry.bean.EnquiryDetailData;
import com.obsalor.xdpx.view.activity.enquiry.bean.PartChildData;
import com.obsalor.xdpx.view.activity.enquiry.bean.QuoteListBean;
import com.obsalor.xdpx.view.activity.message.bean.ApplyQuoteResult;
import com.obsalor.xdpx.view.view_interface.IGenerateOrderView;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GenerateOrderPresenter extends BaseActivityPresenter<IGenerateOrderView> {

    /**
     * 生成订单
     *
     * @param requestParam 订单参数
     */
    public void generateOrder(OrderGenerateParam requestParam) {
        // The map step comes after observeOn, so ResponseStringNewFunc runs on the main thread.
        // onErrorResumeNext hands any failure to HttpResponseFunc, and onError below treats an
        // ApiException as carrying a server message in msg.
        apiServer.GenerateOrder(requestParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<EnquiryDetailData>())
                .onErrorResumeNext(new HttpResponseFunc<EnquiryDetailData>())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<EnquiryDetailData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An ApiException's msg is shown as it is; any other throwable gets the
                        // fixed retry message instead of its own text.
                        if (e instanceof ApiException) {
                            getView().generateFailed(((ApiException) e).msg);
                        } else {
                            getView().generateFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(EnquiryDetailData data) {
                        // The order data is handed to generateSuccess without a null check, unlike
                        // the payload in getEnquiryDetail.
                        getView().generateSuccess(data);
                    }
                });
    }

    /**
     * 获取询价单详情
     *
     * @param enquiryId 询价单id
     */
    public void getEnquiryDetail(String enquiryId) {
        // The dialog opened here is closed in onNext, onError and onCompleted, so a successful run
        // calls dismissLoadingDialog twice.
        mView.showLoadingDialog();
        // enquiryId must be a decimal integer string: Integer.valueOf throws
        // NumberFormatException, for example on "12a", before any request is built.
        apiServer.enquiry_detail(Integer.valueOf(enquiryId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<EnquiryDetailData>())
                .onErrorResumeNext(new HttpResponseFunc<EnquiryDetailData>())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<EnquiryDetailData>() {
                    @Override
                    public void onCompleted() {
                        mView.dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoadingDialog();
                        if (e instanceof ApiException) {
                            // Failures reuse the view's getuserdetailsFailed callback, the same
                            // one that applyQuote and getClassify use.
                            getView().getuserdetailsFailed(((ApiException) e).msg);
                        } else {
                            getView().getuserdetailsFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(EnquiryDetailData data) {
                        mView.dismissLoadingDialog();
                        // A null payload reaches neither callback, so in that case the view gets
                        // no success call.
                        if (data != null) {
                            // When the current user has not quoted yet, a blank quote is built
                            // from the enquiry's parts, so the view receives a quote it can fill
                            // in.
                            if (data.getCurrentUserQuote() == null) {
                                data.setCurrentUserQuote(new EnquiryDetailData.UserQutoRemark());
                                if (!CollectionUtils.isNullOrEmpty(data.getPartList())) {
                                    // Each part yields one QuotePartListBean with its sub and
                                    // parent names, which holds a single PartItemListBean named
                                    // after the sub name. For two parts, the blank quote has two
                                    // entries with one item each.
                                    for (PartChildData bean : data.getPartList()) {
                                        QuoteListBean.QuotePartListBean quotePartListBean = new QuoteListBean.QuotePartListBean();
                                        quotePartListBean.setSubName(bean.getSubName());
                                        quotePartListBean.setParentName(bean.getParentName());
                                        data.getCurrentUserQuote().getQuotePartList().add(quotePartListBean);
                                        QuoteListBean.QuotePartListBean.PartItemListBean partItemListBean = new QuoteListBean.QuotePartListBean.PartItemListBean();
                                        partItemListBean.setName(bean.getSubName());
                                        quotePartListBean.getPartItemList().add(partItemListBean);
                                    }
                                }
                            }
                            // The data goes to getuserdetailsSuccess whether or not it was
                            // prefilled above.
                            getView().getuserdetailsSuccess(data);
                        }
                    }
                });
    }

    /**
     * 获取质保时间选择列表
     */
    public void getIntervalTime() {
        // Asks for the QUOTE_QUALITY_TIME intervals, passing the enum constant's name as the
        // request value.
        apiServer.getIntervalTime(BasicTimeIntervalType.QUOTE_QUALITY_TIME.name())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<List<AllTimeBean>>())
                .onErrorResumeNext(new HttpResponseFunc<List<AllTimeBean>>())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<List<AllTimeBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Failures are swallowed, and the view gets no callback.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<AllTimeBean> list) {
                        // Null or empty lists are dropped. The second argument 1 marks the list as
                        // warranty time, whereas getReserveTime passes 0.
                        if (!CollectionUtils.isNullOrEmpty(list)) {
                            getView().showTime(list, 1);
                        }
                    }
                });
    }

    /**
     * 获取保留时间选择列表
     */
    public void getReserveTime() {
        // Uses the same request and pipeline as getIntervalTime, but for QUOTE_RESERVE_TIME, and
        // its result is shown with the flag 0.
        apiServer.getIntervalTime(BasicTimeIntervalType.QUOTE_RESERVE_TIME.name())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<List<AllTimeBean>>())
                .onErrorResumeNext(new HttpResponseFunc<List<AllTimeBean>>())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<List<AllTimeBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<AllTimeBean> list) {
                        if (!CollectionUtils.isNullOrEmpty(list)) {
                            getView().showTime(list, 0);
                        }
                    }
                });
    }

    /**
     * 申请报价
     */
    public void applyQuote(ImInquiryParams requestParam) {
        // The dialog is closed only in onError or onNext; onCompleted does nothing.
        mView.showLoadingDialog();
        apiServer.applyQuote(requestParam).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<ApplyQuoteResult>())
                .onErrorResumeNext(new HttpResponseFunc<ApplyQuoteResult>())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<ApplyQuoteResult>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoadingDialog();
                        if (e instanceof ApiException) {
                            // Failures go through getuserdetailsFailed, the same callback that
                            // reports enquiry detail errors.
                            getView().getuserdetailsFailed(((ApiException) e).msg);
                        } else {
                            getView().getuserdetailsFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(ApplyQuoteResult applyQuoteResult) {
                        // mView is checked for null before the dialog is dismissed and the result
                        // is passed to applyQuoteSuccess.
                        if (mView != null) {
                            mView.dismissLoadingDialog();
                            mView.applyQuoteSuccess(applyQuoteResult);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * 获取分类信息
     */
    public void getClassify() {
        // Requests the categories of the ENQUIRY type.
        apiServer.getClassify("ENQUIRY")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<List<ClassifyBody.ClassifyData>>())
                .onErrorResumeNext(new HttpResponseFunc<List<ClassifyBody.ClassifyData>>())
                .compose(getView().bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<List<ClassifyBody.ClassifyData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            getView().getuserdetailsFailed(((ApiException) e).msg);
                        } else {
                            // Unlike the other methods here, a non-ApiException passes its own
                            // getMessage() to the view, and that message may be null.
                            getView().getuserdetailsFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(List<ClassifyBody.ClassifyData> data) {
                        // Only a non-empty list reaches showClassifyList; an empty or null result
                        // leaves the view unchanged.
                        if (!CollectionUtils.isNullOrEmpty(data)) {
                            mView.showClassifyList(data);
                        }

                    }
                });

    }
}
