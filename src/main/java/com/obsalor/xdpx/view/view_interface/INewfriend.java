/*
 * Callbacks for a screen that lists incoming friend invitations and acts on them. Each request has
 * a success and a failure method.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.view.IBaseActivityView;
import com.obsalor.xdpx.view.activity.message.bean.InviteFriendBean;

public interface INewfriend extends IBaseActivityView {
    void getnewfriendlistSuccess(InviteFriendBean data);
    void getnewfriendlistFailed(String errMessage);


    /**
     * Success of accept, ignore and delete hands back only an int position, so the implementer
     * matches it to the entry it acted on. Failures carry only a message.
     */
    void adoptfriendSuccess(int postion);
    void adoptfriendFailed(String errMessage);

    void IgnoreSuccess(int postion);
    void IgnoreFailed(String errMessage);

    void deletefriendSuccess(int postion);
    void deletefriendFailed(String errMessage);

}
