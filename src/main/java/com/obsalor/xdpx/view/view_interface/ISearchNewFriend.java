/*
 * Callbacks for finding a user and sending them a friend invitation.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.view.IBaseActivityView;
import com.obsalor.xdpx.view.activity.message.bean.SearchNewFriendBean;

public interface ISearchNewFriend extends IBaseActivityView {
    /**
     * Success receives a String; the parameter name does not imply an error.
     */
    void setinvitefraendSuccess(String errMessage);
    void setinvitefraendFialed(String errMessage);
    void qureuserSuccess(SearchNewFriendBean data);
    void qureuserFailed(String errMessage);
}
