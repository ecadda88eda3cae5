/*
 * Renders each SpecsBean as a row showing its name, and hands a tapped row's bean to the
 * IPopViewSelected callback given at construction. The adapter keeps no selection state of its
 * own.
 */
package com.obsalor.xdpx.view.activity.shopping.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.enquiry.popview.IPopViewSelected;
import com.obsalor.xdpx.view.activity.shopping.bean.SpecsBean;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.List;

public class SpecsNameAdapter extends BaseQuickAdapter<SpecsBean, BaseViewHolder> {

    /**
     * Must be non-null by the time a row is tapped, because onClick calls it without a check.
     */
    IPopViewSelected callback;

    public SpecsNameAdapter(RecyclerView HorizontalView, int itemRes, List<SpecsBean> data, IPopViewSelected callback) {
        super(HorizontalView,itemRes,data);
        this.callback=callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SpecsBean item, int position, boolean isSelect) {
        helper.setText(R.id.item_tv1,item.getName());
        // Each bind installs a new listener that captures this row's item, which is why item is
        // declared final.
        helper.setOnClickListener(R.id.item_lay0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.getData(item);
            }
        });
    }
}
