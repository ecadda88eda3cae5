/*
 * Shows one stock row per ShopDetailBean, filling name, OEM, category, price, seller name, image
 * and a status label through BaseViewHolder setters. Each row's action button forwards the view
 * and the bean to an IMyShopListClick callback. Everything is rewritten on each bind, so a
 * recycled row never keeps the previous item's text or image.
 */
package com.obsalor.xdpx.view.activity.shopping.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.view.activity.shopping.bean.ShopDetailBean;
import com.obsalor.xdpx.view.view_interface.IMyShopListClick;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.List;

public class StockAdapter extends BaseQuickAdapter<ShopDetailBean, BaseViewHolder> {
    /**
     * Receives button taps through clivkview. It is not null-checked, so it must be supplied.
     */
    IMyShopListClick callback;
    public StockAdapter(RecyclerView recyclerView, int layoutId, List<ShopDetailBean> data, IMyShopListClick callback) {
        super(recyclerView, layoutId, data);
        this.callback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopDetailBean item, int position, boolean isSelect) {
        // getClassify() must be non-null, because both category names are read from it without a
        // check. The category is shown as the first name, a hyphen, then the second name.
        helper.setText(R.id.item_name, item.getName());
        helper.setText(R.id.item_oem, "OEM：" + item.getOem());
        helper.setText(R.id.item_classfly, "分类：" + item.getClassify().getClassifyNameOne() + "-" + item.getClassify().getClassifyNameTow());
        // Price is scaled by 0.01 and formatted to two decimals, so a value of 12345 displays as
        // ￥123.45 and 5 displays as ￥0.05.
        helper.setText(R.id.item_price, "￥" + String.format("%.2f", item.getPrice() * 0.01));
        // Seller name and image are only written when present. Otherwise those views are cleared
        // on this bind.
        if (item.getAutoSeller() != null) {
            helper.setText(R.id.item_shopname, item.getAutoSeller().getName());
        } else {
            helper.setText(R.id.item_shopname, "");
        }
        if (item.getImgList() != null && item.getImgList().size() > 0) {
            GlideUtils.loadRound(mContext, (ImageView) helper.getView(R.id.item_img), item.getImgList().get(0).getImgUrl());
        } else {
            // Clearing the view cancels any load still pending for the ImageView, so an image
            // requested for an earlier item cannot land in this row.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.item_img));
        }
        // The more icon is hidden for every item in this list.
        helper.setVisible(R.id.item_more, false);
        // Only the status label differs between the two branches. The button is shown with the
        // same text in both.
        if (item.isPutaway()) {
            helper.setText(R.id.item_states, "商品状态：已上架");
            helper.setVisible(R.id.item_btn, true);
            helper.setText(R.id.item_btn, "调整库存");
        } else {
            helper.setText(R.id.item_states, "商品状态：已下架");
            helper.setVisible(R.id.item_btn, true);
            helper.setText(R.id.item_btn, "调整库存");
        }
        helper.setOnClickListener(R.id.item_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the row itself does nothing.
            }
        });
        helper.setOnClickListener(R.id.item_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view and this row's bean both go to the callback, so the receiver
                // can tell which item's button was pressed.
                callback.clivkview(v, item);
            }
        });
    }


    /**
     * Field-annotated holder whose constructor binds the ten views. convert does not read these
     * fields; it goes through helper by id instead.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.item_layout)
        RelativeLayout item_layout;
        @BindView(R.id.item_img)
        ImageView item_img;
        @BindView(R.id.item_name)
        TextView item_name;
        @BindView(R.id.item_oem)
        TextView item_oem;
        @BindView(R.id.item_classfly)
        TextView item_classfly;
        @BindView(R.id.item_price)
        TextView item_price;
        @BindView(R.id.item_states)
        TextView item_states;
        @BindView(R.id.item_shopname)
        TextView item_shopname;
        @BindView(R.id.item_btn)
        TextView item_btn;
        @BindView(R.id.item_more)
        ImageView item_more;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
