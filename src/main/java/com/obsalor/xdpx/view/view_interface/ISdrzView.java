/*
 * Fragment callbacks for an application form that uploads images and then submits the application.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.utils.QiNiu.LocalNetBean;
import com.obsalor.xdpx.view.IBaseFragmentView;

import java.util.List;

public interface ISdrzView extends IBaseFragmentView {
    /**
     * Upload success returns the whole list of uploaded images together with a position.
     */
    void upSuccess(List<LocalNetBean> list, int position);
    void upFailed(String message);

    void applySuccess();
    void applyFailed(String errMessage);
}
