package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.requst.requstEntity.bean.WodeZyCxBean;
import com.obsalor.xdpx.requst.requstEntity.bean.WodeZypjBean;
import com.obsalor.xdpx.view.IBaseActivityView;

import java.util.List;

/**
 * Main business: the part categories, the car brands, or an error message.
 */
public interface IWodeZyPjView extends IBaseActivityView {
    void getSuccess(List<WodeZypjBean> list);
    void getcxSuccess(List<WodeZyCxBean> list);
    void getFailed(String msg);
}
