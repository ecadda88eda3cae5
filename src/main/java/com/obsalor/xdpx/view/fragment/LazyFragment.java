/*
 * Runs a subclass's lazyLoad once per view, after the view exists and the fragment is marked
 * visible to the user. Either event can arrive first, so both call tryLazyLoad and the check
 * inside it decides. onDestroyView clears both flags, so a rebuilt view loads again.
 */
package com.obsalor.xdpx.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.trello.rxlifecycle.components.support.RxFragment;

/**
 * 懒加载 fragment：视图建好且对用户可见时才调用一次 lazyLoad()
 */
public abstract class LazyFragment extends RxFragment {

    private boolean isViewCreated;
    private boolean isLoaded;

    protected abstract void lazyLoad();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        isLoaded = false;
    }

    private void tryLazyLoad() {
        if (isViewCreated && getUserVisibleHint() && !isLoaded) {
            // Set before calling, so a visibility change during lazyLoad cannot trigger a second
            // load.
            isLoaded = true;
            lazyLoad();
        }
    }
}
