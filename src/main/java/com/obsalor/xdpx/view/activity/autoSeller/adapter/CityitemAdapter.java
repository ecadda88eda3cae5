/*
 * Lists CityData names in a RecyclerView, one row each, and marks one row as selected.
 * onBindViewHolder gives the row at selectCityIndex the bt_theme color and every other row
 * c_808080. A row click stores that row's position as the selection, rebinds all rows so the
 * highlight moves, and then tells the optional OnItemClickListener. setselectindex swaps in a new
 * list and moves the selection back to the first row.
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

public class CityitemAdapter extends RecyclerView.Adapter<CityitemAdapter.ViewHolder> {


    private OnItemClickListener mOnItemClickListener;

    private int resourceId;
    private Context context;
    private List<CityData> cityList;
    /**
     * Row drawn in the highlight color. It starts from the constructor argument and is never
     * checked against the list size, so an index past the end highlights no row.
     */
    private int selectCityIndex = 0;

    /**
     * The click handler here only ever sends ITEM_NAME.
     */
    public enum ViewName {ITEM, ITEM_NAME}

    public CityitemAdapter(Context context, int resourceId, List<CityData> cityList, int selectCityIndex) {
        this.context = context;
        this.resourceId = resourceId;
        this.cityList = cityList;
        this.selectCityIndex = selectCityIndex;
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

        viewHolder.item_tv1.setText(bean1.getName());
        // Every bind sets the color in both cases, so a recycled row never keeps the highlight
        // from the row it showed before.
        viewHolder.item_tv1.setTextColor(position == selectCityIndex ? context.getResources().getColor(R.color.bt_theme) : context.getResources().getColor(R.color.c_808080));

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when the row was bound. For example, clicking row
                // 3 while row 0 is selected sets the index to 3, and the full refresh recolors
                // both rows.
                selectCityIndex=position;
                notifyDataSetChanged();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, ViewName.ITEM_NAME, position);
                }
            }
        });

    }

    /**
     * Replaces the list and resets the highlight to row 0, whatever was selected before. A null
     * list leaves the adapter showing zero rows.
     */
    public void setselectindex(List<CityData> cityList) {
        selectCityIndex = 0;
        this.cityList = cityList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never called and never reads from
        // it.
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

        /**
         * ButterKnife.bind fills item_tv1 and item from the inflated row before the holder is
         * used.
         */
        public ViewHolder(View view) {
            super(view);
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
