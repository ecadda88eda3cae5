package com.obsalor.xdpx.view.activity.my.address;

import com.obsalor.xdpx.view.activity.address.AddressActivity;

/**
 * 售后中卖家选择退货地址：地址列表的 4 号模式（确认退货地址，点选即带回，result 为 AddressData）。
 * 打开方带 orderRefundId。
 */
public class AddressListActivity extends AddressActivity {

    public static final int SELECT_ADD_PRS = 1000;

    @Override
    public void initTitle() {
        getIntent().putExtra("result", 4);
        super.initTitle();
    }
}
