/*
 * Lists CityData names in a RecyclerView, one row each, with no coloring per row. A row click
 * records that row's position in selectCityIndex, rebinds all rows and then forwards the click to
 * the optional OnItemClickListener. setselectindex replaces the list and resets the index to 0.
 * The constructor takes no starting selection, so the index always begins at 0.
 */
package com.obsalor.xdpx.view.activity.autoSeller.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.requst.requstEntity.CityData;

import java.util.List;

public class HotCityAdapter extends RecyclerView.Adapter<HotCityAdapter.ViewHolder> {


    private OnItemClickListener mOnItemClickListener;

    private int resourceId;
    private Context context;
    private List<CityData> cityList;
    /**
     * Written by clicks and by setselectindex; onBindViewHolder does not read it.
     */
    private int selectCityIndex=0;

    public enum ViewName {ITEM, ITEM_NAME}

    public HotCityAdapter(Context context, int resourceId, List<CityData> cityList) {
        this.context = context;
        this.resourceId = resourceId;
        this.cityList = cityList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(resourceId, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        final CityData bean1 = cityList.get(position);

        // Only the text is set, so each row keeps whatever color its layout defines.
        viewHolder.item_tv1.setText(bean1.getName());

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when the row was bound, and notifyDataSetChanged
                // then rebinds every row.
                selectCityIndex=position;
                notifyDataSetChanged();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, ViewName.ITEM_NAME, position);
                }
            }
        });

    }

    /**
     * Replaces the list and resets the index to 0. A null list leaves the adapter showing zero
     * rows.
     */
    public void setselectindex(List<CityData> cityList) {
        selectCityIndex = 0;
        this.cityList=cityList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder never reads from it.
        if (cityList != null) {
            return cityList.size();
        } else {
            return 0;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv1)
        TextView item_tv1;
        @BindView(R.id.item_lay0)
        RelativeLayout item;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills item_tv1 and item from the inflated row before the holder is
            // used.
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName, int position);
    }

}
