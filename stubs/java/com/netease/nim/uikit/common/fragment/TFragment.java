// Stand-in for the NetEase IM UI kit (com.netease.nim.uikit), written from the app's calls.
package com.netease.nim.uikit.common.fragment;

import com.trello.rxlifecycle.components.support.RxFragment;

/**
 * The kit's base fragment: it knows the container (view id) it goes in.
 */
public abstract class TFragment extends RxFragment {
    private int containerId;

    public int getContainerId() {
        return containerId;
    }

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }
}
