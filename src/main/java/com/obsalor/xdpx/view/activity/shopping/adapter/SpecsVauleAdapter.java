/*
 * Renders each SpecsBean.AttributeBean as a row showing its name. A tap on item_lay0 passes that
 * attribute to the callback's getData, which the SpecsBean adapter also calls. The adapter holds
 * no selection state.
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

public class SpecsVauleAdapter extends BaseQuickAdapter<SpecsBean.AttributeBean, BaseViewHolder> {

    /**
     * Taken from the constructor and used on every tap with no null check, so it must be set
     * before rows can be clicked.
     */
    IPopViewSelected callback;
    public SpecsVauleAdapter(RecyclerView HorizontalView, int item, List<SpecsBean.AttributeBean> data, IPopViewSelected callback) {
        super(HorizontalView, item, data);
        this.callback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SpecsBean.AttributeBean item, int position, boolean isSelect) {
        helper.setText(R.id.item_tv1, item.getName());

        // The anonymous listener captures the final item, so each bind reports the attribute shown
        // in that row at bind time.
        helper.setOnClickListener(R.id.item_lay0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.getData(item);
            }
        });
    }
}
