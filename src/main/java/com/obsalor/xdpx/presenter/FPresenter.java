/*
 * Contract for fragment presenters: they take an IBaseFragmentView and can later release it.
 */
package com.obsalor.xdpx.presenter;

import com.obsalor.xdpx.view.IBaseFragmentView;

public interface FPresenter<V extends IBaseFragmentView> {

     void attachView(V view);

     void detachView();
}
