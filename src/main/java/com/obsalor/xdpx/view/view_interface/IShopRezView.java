/*
 * Fragment callbacks for image upload and application submission.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.utils.QiNiu.LocalNetBean;
import com.obsalor.xdpx.view.IBaseFragmentView;

public interface IShopRezView extends IBaseFragmentView {
    /**
     * The uploaded image comes back with the position it was uploaded for. Upload failure carries
     * no message.
     */
    void upimageSuccess(LocalNetBean bean, int position);
    void upimageFailed();

    void applySuccess();
    void applyFailed(String msg);
}
