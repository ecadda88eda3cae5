/*
 * Drives the enquiry detail screen: each public method sends one request through apiServer and
 * routes the outcome to a callback on the attached IEnquiryDetailView. Every chain has the same
 * shape. The request runs on the io scheduler, results switch to the Android main thread, and a
 * map step turns the raw response into the typed value. onErrorResumeNext hands errors to
 * HttpResponseFunc, and the view's bindEvent ties the stream to the activity's DESTROY event. No
 * fields are kept, so calls are independent and may overlap, and several methods share view
 * callbacks, so the view cannot tell from the callback alone which request produced a result.
 */
package com.obsalor.xdpx.view.activity.enquiry.presenter;

import android.content.Context;

import com.obsalor.xdpx.presenter.BaseActivityPresenter;
import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseNewAction;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstparam.IdParam;
import com.obsalor.xdpx.view.activity.enquiry.bean.EnquiryDetailData;
import com.obsalor.xdpx.view.activity.enquiry.param.QuoteFastParam;
import com.obsalor.xdpx.view.activity.enquiry.view.IEnquiryDetailView;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EnquiryDetailPresenter extends BaseActivityPresenter<IEnquiryDetailView> {


    /**
     * Loads one enquiry by id and sends the EnquiryDetailData to getEnquiryDetail, or a failure to
     * loadFailed. Because observeOn comes before map, the ResponseStringNewFunc conversion runs on
     * the main thread. Any exception that conversion throws flows into onErrorResumeNext and then
     * into onError.
     */
    public void enquiry_detail(Context context, int id) {
        apiServer.enquiry_detail(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new ResponseStringNewFunc<EnquiryDetailData>()).onErrorResumeNext(new HttpResponseFunc()).compose(getView().bindEvent(ActivityEvent.DESTROY)).subscribe(new Subscriber<EnquiryDetailData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // An ApiException carries its own text in msg, which is shown as is; any other
                // throwable is replaced by a fixed fallback message, so raw exception text never
                // reaches the view from this method.
                if (e instanceof ApiException) {
                    getView().loadFailed(((ApiException) e).msg);
                } else {
                    getView().loadFailed("数据解析失败，请稍后重试");
                }
            }

            @Override
            public void onNext(EnquiryDetailData s) {
                getView().getEnquiryDetail(s);
            }
        });

    }

    /**
     * Submits a quick quote built from param. ResponseNewAction maps the response to a String,
     * which is passed unchanged to fastCommitSuccess. Failures go to fastCommitFail under the same
     * ApiException-or-fallback rule as the detail load.
     */
    public void quote_fast(Context context, QuoteFastParam param) {
        apiServer.quote_fast(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new ResponseNewAction()).onErrorResumeNext(new HttpResponseFunc()).compose(getView().bindEvent(ActivityEvent.DESTROY)).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ApiException) {
                    getView().fastCommitFail(((ApiException) e).msg);
                } else {
                    getView().fastCommitFail("数据解析失败，请稍后重试");
                }
            }

            @Override
            public void onNext(String s) {
                getView().fastCommitSuccess(s);
            }
        });

    }

    /**
     * Same pipeline and success callback as enquiry_detail but against the checklist endpoint, so
     * the view receives an EnquiryDetailData through getEnquiryDetail either way and must track
     * which of the two it asked for.
     */
    public void enquiry_detail_checklist(Context context, int id) {
        apiServer.enquiry_detail_checklist(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new ResponseStringNewFunc<EnquiryDetailData>()).onErrorResumeNext(new HttpResponseFunc()).compose(this.getView().bindEvent(ActivityEvent.DESTROY)).subscribe(new Subscriber<EnquiryDetailData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ApiException) {
                    EnquiryDetailPresenter.this.getView().loadFailed(((ApiException) e).msg);
                }

            }

            @Override
            public void onNext(EnquiryDetailData s) {
                EnquiryDetailPresenter.this.getView().getEnquiryDetail(s);
            }
        });
    }

    /**
     * Fetches a Boolean for the given id through ResponseStringNewFunc<Boolean> and passes it to
     * getAollowSuccess; errors go to getAollowFaile with the usual ApiException msg or the fixed
     * fallback text.
     */
    public void getAollow(Context context, int id) {
        apiServer.getAollow(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new ResponseStringNewFunc<Boolean>()).onErrorResumeNext(new HttpResponseFunc()).compose(this.getView().bindEvent(ActivityEvent.DESTROY)).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ApiException) {
                    EnquiryDetailPresenter.this.getView().getAollowFaile(((ApiException) e).msg);
                } else {
                    EnquiryDetailPresenter.this.getView().getAollowFaile("数据解析失败，请稍后重试");
                }
            }

            @Override
            public void onNext(Boolean s) {
                EnquiryDetailPresenter.this.getView().getAollowSuccess(s);
            }
        });
    }

    /**
     * Deletes a quote part through delete_quote_part, the same endpoint deleteQuotePart uses. The
     * mapped String is ignored, so success only triggers deleteSuccess. Failures are reported
     * through fastCommitFail, the callback quote_fast also uses.
     */
    public void deletepart(IdParam id) {
        apiServer.delete_quote_part(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new ResponseNewAction()).onErrorResumeNext(new HttpResponseFunc()).compose(this.getView().bindEvent(ActivityEvent.DESTROY)).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ApiException) {
                    EnquiryDetailPresenter.this.getView().fastCommitFail(((ApiException) e).msg);
                } else {
                    EnquiryDetailPresenter.this.getView().fastCommitFail("数据解析失败，请稍后重试");
                }
            }

            @Override
            public void onNext(String s) {
                EnquiryDetailPresenter.this.getView().deleteSuccess();
            }
        });
    }


    /**
     * Deletes a child entry of a quote part through delete_quote_part_child; its outcomes reach
     * the view through the same deleteSuccess and fastCommitFail callbacks as the part deletes, so
     * the view must know which delete it started in order to refresh the right data.
     */
    public void deletepartchild(Context context, IdParam param) {
        apiServer.delete_quote_part_child(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                map(new ResponseNewAction()).
                onErrorResumeNext(new HttpResponseFunc()).
                compose(this.getView().bindEvent(ActivityEvent.DESTROY)).
                subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            EnquiryDetailPresenter.this.getView().fastCommitFail(((ApiException) e).msg);
                        } else {
                            EnquiryDetailPresenter.this.getView().fastCommitFail("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        EnquiryDetailPresenter.this.getView().deleteSuccess();
                    }
                });

    }

    /**
     * Runs the same delete_quote_part chain with the same callbacks as deletepart, so the outcome
     * the view sees is identical whichever of the two is called.
     */
    public void deleteQuotePart(Context context, IdParam param) {
        apiServer.delete_quote_part(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new ResponseNewAction()).onErrorResumeNext(new HttpResponseFunc()).compose(this.getView().bindEvent(ActivityEvent.DESTROY)).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ApiException) {
                    EnquiryDetailPresenter.this.getView().fastCommitFail(((ApiException) e).msg);
                } else {
                    EnquiryDetailPresenter.this.getView().fastCommitFail("数据解析失败，请稍后重试");
                }
            }

            @Override
            public void onNext(String s) {
                EnquiryDetailPresenter.this.getView().deleteSuccess();
            }
        });
    }
}
