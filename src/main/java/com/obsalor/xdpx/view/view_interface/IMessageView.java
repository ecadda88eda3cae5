/*
 * Fragment view contract receiving a List of MsgTabBean or a failure String, plus getRemarkSuccess
 * with a String and no failure counterpart.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.view.IBaseFragmentView;
import com.obsalor.xdpx.view.activity.message.bean.MsgTabBean;

import java.util.List;

public interface IMessageView extends IBaseFragmentView {
    void getTabsuccess(List<MsgTabBean> list);
    void getTabFails(String msg);

    void getRemarkSuccess(String result);
}
