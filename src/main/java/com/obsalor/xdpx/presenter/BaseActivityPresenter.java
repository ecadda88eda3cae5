package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiRetrofit;
import com.obsalor.xdpx.requst.ApiServer;
import com.obsalor.xdpx.view.IBaseActivityView;

/**
 * Base of the activity presenters: holds the attached view, the context and the request API.
 */
public class BaseActivityPresenter<V extends IBaseActivityView> implements Presenter<V> {

    protected Context context;
    protected ApiServer apiServer = ApiRetrofit.getInstance().getApiService();
    protected V mView;

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    public V getView() {
        return mView;
    }
}
