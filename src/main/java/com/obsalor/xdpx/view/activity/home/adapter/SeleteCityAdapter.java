/*
 * A RecyclerView adapter that shows one row per map in cityList: a header text taken from the
 * map's "pinyin" entry and a GridView of its "data" list of ProvinceData, shown through
 * MyGridViewAdapter. A tap on a grid cell goes to the OnItemClickListener set through
 * setOnItemClickListener. The listener gets ViewName.ITEM_NAME and that ProvinceData's name and
 * id. Rows are inflated from the layout id given to the constructor, which must contain title_txt
 * and item_gridview for the ViewHolder binding.
 */
package com.obsalor.xdpx.view.activity.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.requst.requstEntity.ProvinceData;

import java.util.List;
import java.util.Map;

public class SeleteCityAdapter extends RecyclerView.Adapter<SeleteCityAdapter.ViewHolder> {

    private Context context;
    /**
     * Each map must hold a String under "pinyin" and a List<ProvinceData> under "data". Other
     * types fail with ClassCastException in onBindViewHolder.
     */
    private List<Map<String, Object>> cityList;
    private int resourceId;
    private OnItemClickListener mOnItemClickListener;
    private String selectprov;

    public enum ViewName {
        ITEM,
        ITEM_NAME,
    }

    public SeleteCityAdapter(Context context, int resourceId, List<Map<String, Object>> cityList) {
        this.context = context;
        this.resourceId = resourceId;
        this.cityList = cityList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself. The
        // parent is still passed so the layout params are resolved.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(resourceId, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Map<String, Object> contacts = cityList.get(position);
        String title = (String) contacts.get("pinyin");
        holder.item_title.setText(title);
        List<ProvinceData> provinceData = (List<ProvinceData>) contacts.get("data");
        // A fresh grid adapter and click listener are set on every bind. A recycled holder
        // therefore never keeps the previous row's data.
        holder.gridview_list.setAdapter(new MyGridViewAdapter(context, provinceData));
        holder.gridview_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Here position is the tapped cell's index in the grid, not the row position.
                // provinceData is the list captured when this row was bound.
                final ProvinceData data = provinceData.get(position);
                // Taps are dropped while no listener has been set.
                if (mOnItemClickListener != null) {
                    // The id is turned into a String by concatenation, so an id of 12 is passed as
                    // "12".
                    mOnItemClickListener.onItemClick(view, ViewName.ITEM_NAME,data.getName(),data.getId()+"");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The adapter reads the caller's list directly, so changes to it only show after a notify
        // call on this adapter.
        return cityList.size();
    }


    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    //外部点击事件回调接口
    public interface OnItemClickListener {
        void onItemClick(View v, ViewName viewName, String name,String id);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_txt)
        TextView item_title;
        @BindView(R.id.item_gridview)
        GridView gridview_list;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills item_title and gridview_list through the generated
            // SeleteCityAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

}
