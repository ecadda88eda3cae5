/*
 * Declares the callbacks that hand a screen either the loaded list of PartData or a failure
 * message.
 */
package com.obsalor.xdpx.view.activity.enquiry.view;

import com.obsalor.xdpx.view.IBaseActivityView;
import com.obsalor.xdpx.view.activity.enquiry.bean.PartData;

import java.util.List;

public interface IPartView extends IBaseActivityView{
    public void loadFailed(String msg);
    public void getPartList(List<PartData> partDataList);
}
