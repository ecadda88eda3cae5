/*
 * Binds a seller's own product list. Each row shows name, OEM, category, price, seller name, first
 * image and a selection checkbox, plus a status line, an action button and a more icon chosen from
 * the product's status code. Taps on the row, the button or the more icon all go to one
 * IMyShopListClick callback with the tapped view and the item. The checkbox column is shared by
 * all rows: setIscheck flips it and rebinds the list, and convert reads it on every bind.
 */
package com.obsalor.xdpx.view.activity.shopping.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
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

public class MyShoplistAdapter extends BaseQuickAdapter<ShopDetailBean, BaseViewHolder> {

    private IMyShopListClick callback;
    /**
     * When true, every row shows its checkbox; the checked state itself lives on each item.
     */
    private boolean ischeck = false;

    public MyShoplistAdapter(RecyclerView recyclerView, int layoutResId, List<ShopDetailBean> data, IMyShopListClick callback) {
        super(recyclerView, layoutResId, data);
        this.callback = callback;
    }

    @Override
    protected void convert(BaseViewHolder holder, final ShopDetailBean item, final int position, boolean isScrolling) {
        holder.setText(R.id.item_name, item.getName());
        holder.setText(R.id.item_oem, "OEM：" + item.getOem());
        // getClassify must be non-null; unlike the seller, it is not checked.
        holder.setText(R.id.item_classfly, "分类：" + item.getClassify().getClassifyNameOne() + "-" + item.getClassify().getClassifyNameTow());
        // Price is stored in hundredths: 12345 becomes 123.45 and is shown as ￥123.45 with two
        // decimals.
        holder.setText(R.id.item_price, "￥" + String.format("%.2f", item.getPrice() * 0.01));
        if (item.getAutoSeller() != null) {
            holder.setText(R.id.item_shopname, item.getAutoSeller().getName());
        } else {
            // Without a seller the name is set to an empty string, so a reused row does not keep
            // another product's seller.
            holder.setText(R.id.item_shopname, "");
        }

        if (item.getImgList() != null && item.getImgList().size() > 0) {
            GlideUtils.loadRound(mContext, (ImageView) holder.getView(R.id.item_img), item.getImgList().get(0).getImgUrl());
        } else {
            // Clearing the image stops a reused row from showing an earlier product's picture when
            // this one has none.
            Glide.with(mContext).clear((ImageView) holder.getView(R.id.item_img));
        }
        CheckBox checkBox = holder.getView(R.id.item_checkbox);
        checkBox.setChecked(item.isselect());
        if (ischeck) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }

        //状态：草稿、待提交、审核中、审核通过、审核未通过、冻结、删除
        switch (item.getStatus()){
            case "DRAFT":
                holder.setText(R.id.item_states, "商品状态：草稿");
                holder.setVisible(R.id.item_btn, false);
                holder.setVisible(R.id.item_more, true);
                break;
            case "SUBMIT":
                holder.setText(R.id.item_states, "商品状态：待提交");
                holder.setVisible(R.id.item_btn, true);
                holder.setText(R.id.item_btn, "提交审核");
                holder.setVisible(R.id.item_more, true);
                break;
            case "AWAIT":
                holder.setText(R.id.item_states, "商品状态：审核中");
                holder.setVisible(R.id.item_btn, false);
                holder.setVisible(R.id.item_more, true);
                break;
            case "WITH_STAY":
                holder.setText(R.id.item_states, "商品状态：审核通过");
                holder.setVisible(R.id.item_btn, true);
                holder.setText(R.id.item_btn, "商品上架");
                holder.setVisible(R.id.item_more, true);
                break;
            case "FAILURE":
                holder.setText(R.id.item_states, "商品状态：审核未通过");
                holder.setVisible(R.id.item_btn, true);
                holder.setText(R.id.item_btn, "提交审核");
                holder.setVisible(R.id.item_more, true);
                break;
            case "FREEZE":
                holder.setText(R.id.item_states, "商品状态：冻结");
                holder.setVisible(R.id.item_btn, true);
                holder.setText(R.id.item_btn, "联系客服");
                holder.setVisible(R.id.item_more, false);
                break;
            case "DELETE":

                holder.setText(R.id.item_states, "商品状态：删除");
                holder.setVisible(R.id.item_btn, true);
                holder.setText(R.id.item_btn, "恢复商品");
                holder.setVisible(R.id.item_more, false);
                break;
        }

        // For an approved product, the text and button then depend on whether it is on sale: on
        // sale gives a take-down button, otherwise a put-on-sale button. This replaces what the
        // case above set.
        if(item.getStatus().equals("WITH_STAY")){
            if (item.isPutaway()) {
                holder.setText(R.id.item_states, "商品状态：已上架");
                holder.setVisible(R.id.item_btn, true);
                holder.setText(R.id.item_btn, "商品下架");
                holder.setVisible(R.id.item_more, true);
            } else {
                holder.setText(R.id.item_states, "商品状态：已下架");
                holder.setVisible(R.id.item_btn, true);
                holder.setText(R.id.item_btn, "商品上架");
                holder.setVisible(R.id.item_more, true);
            }
        }


        // The three listeners pass the same item, so the callback tells row, button and more icon
        // apart by the view's id.
        holder.setOnClickListener(R.id.item_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.clivkview(v, item);
            }
        });

        holder.setOnClickListener(R.id.item_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.clivkview(v, item);
            }
        });

        holder.setOnClickListener(R.id.item_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.clivkview(v, item);
            }
        });

    }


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

    /**
     * notifyDataSetChanged rebinds every visible row, so convert applies the new checkbox
     * visibility to all of them.
     */
    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
        notifyDataSetChanged();
    }
}
