/*
 * Fragment callback for the same team-created check as ISeesionActivityView.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.view.IBaseFragmentView;

public interface ISeesionView extends IBaseFragmentView {

    //获取该账户有没有建群

    void getiscreatTeamSuccess(boolean isCreate);


    void getiscreatTeamFailed(String message);
}
