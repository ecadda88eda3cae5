package com.obsalor.xdpx.view;

import com.trello.rxlifecycle.FragmentEvent;

import rx.Observable;

/**
 * What every fragment view offers its presenter.
 */
public interface IBaseFragmentView {

    void showMessage(String message);

    void finishRefresh();

    /**
     * Ends a request stream when the fragment reaches the given lifecycle event.
     */
    <T> Observable.Transformer<T, T> bindEvent(FragmentEvent event);
}
