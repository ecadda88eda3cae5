/*
 * Callbacks for a new-address screen: the text returned after a save, a list of provinces, and a
 * failure message.
 */
package com.obsalor.xdpx.view.activity.address;

import com.obsalor.xdpx.requst.requstEntity.ProvinceData;
import com.obsalor.xdpx.view.IBaseActivityView;

import java.util.List;

/**
 * @Package com.obsalor.xdpx.view.activity.address
 */

public interface IAddNewAddressView extends IBaseActivityView {
    void saveSuccess(String data);
    void getProvinceList(List<ProvinceData> data);
    void loadFailed(String failed);
}
