/*
 * Shows part names in item_pj_only_tv, falling back to subName when the name is null or empty, and
 * registers item_pj_only_tv_tv as a child click. The isHot flag, fixed at construction, chooses
 * how the two icons behave.
 */
package com.obsalor.xdpx.view.activity.enquiry.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.enquiry.bean.PartChildData;

import java.util.List;

/**
 * 配件 列表 适配器
 */
public class HotPartListAdapter extends BaseQuickAdapter<PartChildData, BaseViewHolder> {

    boolean isHot = false;

    public HotPartListAdapter(@Nullable List<PartChildData> data, boolean bl) {
        super(R.layout.item_pj_only_tv, data);
        isHot = bl;
    }

    @Override
    protected void convert(BaseViewHolder holder, PartChildData p) {
        String sName = p.getName();
        if (TextUtils.isEmpty(sName)) sName = p.getSubName();
        holder.setText(R.id.item_pj, sName)
                .addOnClickListener(R.id.item_pj_only_tv_tv);
        // In hot mode, img follows the part's flag and img2 is left as the layout sets it.
        // Otherwise img2 is shown and img is hidden.
        if (isHot) {
            if (p.isFlag()) {
                holder.setVisible(R.id.img, true);
            } else {
                holder.setVisible(R.id.img, false);
            }
        } else {
            holder.setVisible(R.id.img2, true);
            holder.setVisible(R.id.img, false);
        }
    }

}
