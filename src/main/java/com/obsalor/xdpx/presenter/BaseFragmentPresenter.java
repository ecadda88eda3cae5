package com.obsalor.xdpx.presenter;

import android.content.Context;

import com.obsalor.xdpx.requst.ApiRetrofit;
import com.obsalor.xdpx.requst.ApiServer;
import com.obsalor.xdpx.view.IBaseFragmentView;

/**
 * Base of the fragment presenters: holds the attached view, the context and the request API.
 */
public class BaseFragmentPresenter<V extends IBaseFragmentView> implements FPresenter<V> {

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
