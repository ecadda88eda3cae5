/*
 * Shows part sub-categories with their parent name and marks each one as chosen or not by swapping
 * the background drawable. The choice comes from the flag of the entry at the holder's layout
 * position. Taps on the row are registered as a child click, so the host's child-click listener
 * receives them.
 */
package com.obsalor.xdpx.view.activity.enquiry.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.enquiry.bean.PartChildData;

import java.util.List;

public class SelectPartsChildListAdapter extends BaseQuickAdapter<PartChildData, BaseViewHolder> {

    public SelectPartsChildListAdapter(@Nullable List<PartChildData> data) {
        super(R.layout.item_pj_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PartChildData item) {
        helper.setText(R.id.item_pj_child_content, item.getSubName())
                .addOnClickListener(R.id.item_pj_child);
        helper.setText(R.id.item_pj_child_title,item.getParentName());
        int layoutPosition = helper.getLayoutPosition();
        boolean flag = mData.get(layoutPosition).isFlag();
        if (flag) {
            helper.setBackgroundRes(R.id.ietm_pj_child_tv, R.drawable.part_child_selected);
        }else {
            helper.setBackgroundRes(R.id.ietm_pj_child_tv, R.drawable.uncheck);
        }
    }
}
