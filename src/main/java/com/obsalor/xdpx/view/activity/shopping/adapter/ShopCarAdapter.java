/*
 * Renders ShopCarBean rows with a name, a round logo and a checkbox, using the netease uikit
 * BaseQuickAdapter, and passes taps to an IPopViewSelected callback. A tap on item_lay0 passes the
 * whole item to getData, and a tap on the image passes only the logo value. The checkbox writes
 * its state straight into the item's isslect flag.
 */
package com.obsalor.xdpx.view.activity.shopping.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.view.activity.enquiry.popview.IPopViewSelected;
import com.obsalor.xdpx.view.activity.shopping.bean.ShopCarBean;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.List;

public class ShopCarAdapter extends BaseQuickAdapter<ShopCarBean, BaseViewHolder> {

    IPopViewSelected callback;

    /**
     * The click handlers call callback without a null check, so it must be non-null by the time a
     * row is tapped.
     */
    public ShopCarAdapter(RecyclerView recyclerView, int layoutResId, List<ShopCarBean> data, IPopViewSelected callback) {
        super(recyclerView, layoutResId, data);
        this.callback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopCarBean item, int pos, boolean isSelected) {

        helper.setText(R.id.item_tv1, item.getName());
        GlideUtils.loadRound(mContext, (ImageView) helper.getView(R.id.item_iv), item.getLogo());

        ImageView iv = helper.getView(R.id.item_iv);
        CheckBox checkBox = helper.getView(R.id.is_select);

        helper.setOnClickListener(R.id.item_lay0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.getData(item);
            }
        });

        // This listener is attached before setChecked at the end, so restoring the item's own
        // state also runs it and only writes the same value back. It replaces the listener left by
        // the holder's previous item, which keeps that restore from changing another item's flag.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setIsslect(isChecked);
            }
        });

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.getData(item.getLogo());
            }
        });

        checkBox.setChecked(item.isIsslect());
    }
}
