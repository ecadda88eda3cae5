/*
 * Runs a paged search for auto listings, scoped by the province saved in shared preferences, and
 * hands the page data or an error message to the ISearchView.
 */
package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiException;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstEntity.AutoListBean;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.view_interface.ISearchView;
import com.trello.rxlifecycle.ActivityEvent;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchPresenter extends BaseActivityPresenter<ISearchView> {

    /**
     * Stores the context in the field inherited from BaseActivityPresenter. A view must be
     * attached before searchAutoPage runs, because the chain calls getView() while it is being
     * built.
     */
    public SearchPresenter(Context context) {
        this.context = context;
    }

    /**
     * 搜索
     * @param page
     * @param pageSize
     * @param searchValue
     */
    public void searchAutoPage(int page, int pageSize, String searchValue){
        // The saved province is read again on every call, so a changed preference applies to the
        // next search. If nothing is saved, the default empty string is sent.
        String autoprovince = (String) SPUtils.get("autoprovince","");
        apiServer.getSearchAutoPage(page, pageSize, searchValue,autoprovince)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ResponseStringNewFunc<AutoListBean.DataBean>())
                .onErrorResumeNext(new HttpResponseFunc<AutoListBean.DataBean>())
                .compose(getView().<AutoListBean.DataBean>bindEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<AutoListBean.DataBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException){
                            getView().onSearchFailed(((ApiException)e).msg);
                        }else {
                            getView().onSearchFailed("数据解析失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(AutoListBean.DataBean autoListBean) {
                        getView().onSearchSuccess(autoListBean);
                    }
                });
    }
}
