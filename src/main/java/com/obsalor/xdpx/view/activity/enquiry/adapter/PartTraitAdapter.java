/*
 * Shows each classify option as a text chip whose look follows its isSelect flag: selected chips
 * get an orange stroke and orange text, unselected ones a grey stroke and dark text. The adapter
 * keeps no selection state of its own, so changing a chip means changing the item's flag and
 * rebinding it.
 */
package com.obsalor.xdpx.view.activity.enquiry.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.enquiry.bean.ClassifyBody;

import java.util.List;

public class PartTraitAdapter extends BaseQuickAdapter<ClassifyBody.ClassifyData, BaseViewHolder> {

    public PartTraitAdapter(List<ClassifyBody.ClassifyData> data) {
        super(R.layout.adapter_part_trait,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyBody.ClassifyData item) {
        TextView tv = helper.getView(R.id.tv);
        tv.setText(item.getName());
        tv.setBackgroundResource(item.isSelect() ? R.drawable.radius_stroke_fd7d01_corners_4 : R.drawable.radius_stroke_999999_corners_4);
        tv.setTextColor(ContextCompat.getColor(mContext, item.isSelect() ? R.color.color_fd7d01:R.color.color_333333));
    }

}
