/*
 * Shows stock rows for product specifications, each with a spec label, the current stock count and
 * minus and plus buttons whose taps go to an IMyShopListClick callback. The label is built from
 * the item's attributes when its type is PLATFORM and from its name otherwise.
 */
package com.obsalor.xdpx.view.activity.shopping.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.shopping.bean.ShopSpecsBean;
import com.obsalor.xdpx.view.view_interface.IMyShopListClick;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.List;

public class ModifyKuAdapter extends BaseQuickAdapter<ShopSpecsBean, BaseViewHolder> {

    IMyShopListClick callback;

    public ModifyKuAdapter(RecyclerView recyclerView, int layoutResId, List<ShopSpecsBean> data, IMyShopListClick callback) {
        super(recyclerView, layoutResId, data);
        this.callback = callback;
    }

    @Override
    protected void convert(BaseViewHolder holder, final ShopSpecsBean item, int position, boolean isScrolling) {
        String guigename = "";
        if (item.getType().equals("PLATFORM")) {
            // 平台规格由各属性以 " - " 拼接
            for (ShopSpecsBean.ExtraBean extra : item.getExtraList()) {
                guigename += extra.getAttribute() + " - ";
            }
            // Cutting the last three characters drops the trailing separator: attributes Red and
            // XL give "Red - XL - " and then "Red - XL". An empty list gives "", and Math.max
            // keeps the end index at 0.
            holder.setText(R.id.guige_tv, "规格：" + guigename.substring(0, Math.max(0, guigename.length() - 3)));
        } else {
            holder.setText(R.id.guige_tv, "规格：" + item.getName());
        }

        holder.setText(R.id.num_tv, "库存：" + item.getSku());
        holder.setText(R.id.edit_num, item.getSku() + "");


        // Both buttons call the same method with the tapped view, so the receiver tells minus from
        // plus by the view's id.
        holder.setOnClickListener(R.id.reduce_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.clivkview(v, item);
            }
        });
        holder.setOnClickListener(R.id.add_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.clivkview(v, item);
            }
        });

    }
}
