/*
 * Renders a one-row header whose RecyclerView shows the hot brands in a four-column grid.
 * getItemCount is fixed at 1, so onBindViewHolder runs for that single row and builds a NIM uikit
 * BaseQuickAdapter over the whole hotBrandList each time. Taps on a brand's item_lay0 go to the
 * listener given to setOnItemClickListener, with ITEM_NAME and the brand's position.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.view.activity.enquiry.bean.BrandData;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.List;

public class HotheadAdapter extends RecyclerView.Adapter<HotheadAdapter.ViewHolder> {
    private Context context;
    private List<BrandData> hotBrandList;
    /**
     * Layout inflated for the header row. It must contain hotbrand_list, because ViewHolder binds
     * that view as required.
     */
    private int resourceId;
    private OnItemClickListener mOnItemClickListener;


    public HotheadAdapter(Context context, int resourceId, List<BrandData> hotBrandList) {

        this.context = context;
        this.resourceId = resourceId;
        this.hotBrandList = hotBrandList;
    }

    @NonNull
    @Override
    public HotheadAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(resourceId, parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final HotheadAdapter.ViewHolder viewHolder, final int i) {
        // A new grid layout and brand adapter are built on every bind. Any exception while
        // building them is caught and dropped, leaving hotlist as it was.
        try {
            GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
            BaseQuickAdapter brandAdapter = new BaseQuickAdapter<BrandData, BaseViewHolder>(viewHolder.hotlist, R.layout.item_grid_iv3, hotBrandList) {
                @Override
                protected void convert(BaseViewHolder helper, BrandData data, final int position, boolean isScrolling) {
                    helper.setText(R.id.item_tv1, data.getName());
                    String imgurl = data.getLogo();
                    GlideUtils.load(mContext, (ImageView) helper.getView(R.id.item_iv1), imgurl);

                    helper.setOnClickListener(R.id.item_lay0, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The field is read at click time, so a listener set after binding
                            // still gets clicks; with none set, taps do nothing.
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onItemClick(v, ViewName.ITEM_NAME, position);
                            }
                        }
                    });
                }
            };
            viewHolder.hotlist.setLayoutManager(layoutManager);
            viewHolder.hotlist.setAdapter(brandAdapter);
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        // Always one row, whatever the brand count; an empty hotBrandList still gives the header
        // row with an empty grid.
        return 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.hotbrand_list)
        RecyclerView hotlist;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName, int i);

        void onItemLongClick(View view, int i);
    }

    public enum ViewName {
        ITEM,
        ITEM_NAME
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
