/*
 * Fragment callbacks that deliver a list of specs, or an error message.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.view.IBaseFragmentView;
import com.obsalor.xdpx.view.activity.shopping.bean.SpecsBean;

import java.util.List;

public interface ISpecsOneView extends IBaseFragmentView {
    void getspecSuccess(List<SpecsBean> list);
    void getspecFails(String errMessage);
}
