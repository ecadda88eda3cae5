/*
 * Lists place-search results in a fixed row layout. The title adds the city and area in
 * parentheses, and the address joins province, city, area and snippet with no separators.
 */
package com.obsalor.xdpx.view.activity.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.bean.PoiBean;

public class PioAdapter extends BaseQuickAdapter<PoiBean, BaseViewHolder> {
    public PioAdapter() {
        super(R.layout.piosearch_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiBean item) {
        helper.setText(R.id.pio_title, item.getTitleName()+"("+item.getCityName()+item.getAd()+")");
        helper.setText(R.id.pio_addres, item.getProvinceName()+item.getCityName()+item.getAd()+item.getSnippet());
    }
}
