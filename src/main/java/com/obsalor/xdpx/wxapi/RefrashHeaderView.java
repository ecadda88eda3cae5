/*
 * Implements the pull-to-refresh header callbacks from the ptr library with empty bodies, so
 * attaching it to a PtrFrameLayout draws nothing and reacts to no state change.
 */
package com.obsalor.xdpx.wxapi;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class RefrashHeaderView implements PtrUIHandler {

    /**
     * Called as the header moves; the touch flag, status byte and indicator all go unused.
     */
    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {

    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {

    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {

    }
}
