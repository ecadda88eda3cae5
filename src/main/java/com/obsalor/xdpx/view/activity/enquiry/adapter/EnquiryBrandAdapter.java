/*
 * Shows brand groups by initial letter. Each outer row shows the initial and a 4-column grid of
 * that group's brands, built with the NIM uikit BaseQuickAdapter. A tap on a brand cell reports
 * the group position and the cell position to the listener set with setOnItemClickListener, tagged
 * ITEM_NAME. The outer row layout comes in as resourceId and must contain item_tv1 and item_rv1
 * for the ButterKnife binding.
 */
package com.obsalor.xdpx.view.activity.enquiry.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.view.activity.enquiry.bean.BrandData;
import com.obsalor.xdpx.view.activity.enquiry.bean.BrandListBody;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.List;

public class EnquiryBrandAdapter extends RecyclerView.Adapter<EnquiryBrandAdapter.ViewHolder> {

    /**
     * Held as given by the caller, without a copy. It must not be null, because getItemCount reads
     * its size, and the caller must notify the adapter after changing it.
     */
    private List<BrandListBody> brandGroups;
    private Context context;
    private int resourceId;
    private OnItemClickListener mOnItemClickListener;


    public EnquiryBrandAdapter(Context context, int textViewResourceId, List<BrandListBody> objects) {
        this.context = context;
        resourceId = textViewResourceId;
        brandGroups = objects;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(resourceId, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int parentPosition) {
        BrandListBody brandGroup = brandGroups.get(parentPosition);
        // getList() must not be null. An empty group hides its initial, and its grid is
        // cleared.
        if (brandGroup.getList().size() == 0) {
            holder.textView.setVisibility(View.GONE);
            holder.item_rv1.setAdapter(null);
        } else {
            holder.textView.setVisibility(View.VISIBLE);
            holder.textView.setText(brandGroup.getInitial());
            // Each bind creates a new grid adapter and layout manager. The uikit adapter takes the
            // RecyclerView in its constructor. Any exception during setup is caught and ignored,
            // so the grid keeps whatever adapter it had before.
            try {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);

                BaseQuickAdapter<BrandData, BaseViewHolder> adapter = new BaseQuickAdapter<BrandData, BaseViewHolder>(holder.item_rv1, R.layout.item_grid_iv3, brandGroup.getList()) {
                    @Override
                    protected void convert(BaseViewHolder helper, BrandData item, int position, boolean isScrolling) {
                        helper.setText(R.id.item_tv1, item.getName());
                        GlideUtils.load(mContext, (ImageView) helper.getView(R.id.item_iv1), item.getLogo());
                        helper.setOnClickListener(R.id.item_lay0, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mOnItemClickListener != null) {
                                    // parentPosition is the group position from this bind.
                                    // position is the cell index that the uikit adapter passes to
                                    // convert.
                                    mOnItemClickListener.onItemClick(v, ViewName.ITEM_NAME, parentPosition, position);
                                }
                            }
                        });
                    }

                };
                holder.item_rv1.setLayoutManager(gridLayoutManager);
                holder.item_rv1.setAdapter(adapter);
            } catch (Exception e) {
            }

        }
    }


    @Override
    public int getItemCount() {
        return brandGroups.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Implementers receive the tapped view, a ViewName tag, the group index and the index inside
     * that group.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName, int parentPosition, int childPosition);

        void onItemLongClick(View view, int position);
    }

    public enum ViewName {
        ITEM,
        ITEM_NAME
    }

    /**
     * The outer row's initial label and inner grid, bound by ButterKnife from the inflated layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv1)
        TextView textView;
        @BindView(R.id.item_rv1)
        RecyclerView item_rv1;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
