package com.obsalor.xdpx.view;

import com.trello.rxlifecycle.ActivityEvent;

import rx.Observable;

/**
 * What every activity view offers its presenter.
 */
public interface IBaseActivityView {

    void showMessage(String message);

    void finishRefresh();

    void showLoadingDialog();

    void dismissLoadingDialog();

    /**
     * Ends a request stream when the activity reaches the given lifecycle event.
     */
    <T> Observable.Transformer<T, T> bindEvent(ActivityEvent event);
}
