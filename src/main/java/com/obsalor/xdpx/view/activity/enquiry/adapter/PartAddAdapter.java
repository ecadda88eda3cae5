/*
 * Shows added parts as numbered rows and forwards taps on each row's item_iv1 to the MyOnclik
 * given at construction, which must not be null.
 */
package com.obsalor.xdpx.view.activity.enquiry.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.enquiry.bean.PartChildData;

import java.util.List;

public class PartAddAdapter extends BaseQuickAdapter<PartChildData, BaseViewHolder> {
    MyOnclik myOnclik;

    public PartAddAdapter(@Nullable List<PartChildData> data,MyOnclik myOnclik) {
        super(R.layout.item_part_add, data);
        this.myOnclik=myOnclik;
    }

    @Override
    protected void convert(final BaseViewHolder helper, PartChildData item) {
        // Position 0 with name N shows "1.N".
        helper.setText(R.id.item_tv1, helper.getAdapterPosition() + 1 + "."+item.getName());
        // item_iv2 shows on every row except the last.
        helper.setVisible(R.id.item_iv2,helper.getAdapterPosition()!=mData.size()-1);
        helper.setOnClickListener(R.id.item_iv1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it stays correct after rows move.
                myOnclik.onClick(v,helper.getAdapterPosition());
            }
        });
    }
}
