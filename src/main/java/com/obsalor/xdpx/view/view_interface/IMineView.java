/*
 * Fragment view contract fed by five results: SessionInfo user info, MineCountBean counts,
 * OrderNumBean order numbers, a share URL String and a WalletInfoBean. Only user info, order
 * numbers and share have failure callbacks, and getOrdernumFaile takes no argument.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.requst.requstEntity.SessionInfo;
import com.obsalor.xdpx.requst.requstEntity.WalletInfoBean;
import com.obsalor.xdpx.view.IBaseFragmentView;
import com.obsalor.xdpx.view.activity.mine.bean.MineCountBean;
import com.obsalor.xdpx.view.activity.order.bean.OrderNumBean;

public interface IMineView extends IBaseFragmentView {
    void getuserinfoSuccess(SessionInfo data);
    void getuserinfoFailed(String msg);

    void getcallnumSuccess(MineCountBean data);

    void getOrdernumSuccess(OrderNumBean data);
    void getOrdernumFaile();

    void getShareSuccess(String shareUrl);
    void getShareFailed(String error);

    void onGetWalletInfoSuccess(WalletInfoBean result);
}
