/*
 * Callbacks for the address list screen: the loaded list, a failure message, and the result of a
 * delete together with the row position it applies to.
 */
package com.obsalor.xdpx.view.activity.address;

import com.obsalor.xdpx.requst.requstEntity.AddressData;
import com.obsalor.xdpx.view.IBaseActivityView;

import java.util.List;

/**
 * @Package com.obsalor.xdpx.view.activity.address
 */

public interface IAddressView extends IBaseActivityView {
    void getAddressList(List<AddressData> data);
    void loadFailed(String failed);
    void deleteAddressSuccess(String data,int position);
    void deleteAddressFail(String data);
}
