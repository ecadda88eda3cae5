/*
 * Activity callback that reports whether the account has created a team, or an error message.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.view.IBaseActivityView;

public interface ISeesionActivityView extends IBaseActivityView {
    void getiscreatTeamSuccess(boolean isCreate);
    void getiscreatTeamFailed(String errMessage);

}
