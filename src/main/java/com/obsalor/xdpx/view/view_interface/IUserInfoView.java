package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.view.IBaseActivityView;

/**
 * IM user card: the friend invitation and whether chatting is allowed.
 */
public interface IUserInfoView extends IBaseActivityView {
    void setinvitefraendSuccess(String bean);
    void setinvitefraendFialed(String result);
    void getAollowSuccess(boolean aollowSuccess);
    void getAollowFaile(String failemessage);
}
