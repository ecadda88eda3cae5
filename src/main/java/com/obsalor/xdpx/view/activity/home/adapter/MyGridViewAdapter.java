/*
 * Adapts a list of ProvinceData to grid cells that show each province's name, reusing cells
 * through a ViewHolder stored in the view tag.
 */
package com.obsalor.xdpx.view.activity.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.requst.requstEntity.ProvinceData;

import java.util.List;

/**
 * 选择城市页里一个字母分组的省份格子，每格显示省份名。点击由 SeleteCityAdapter 设在 GridView 上。
 */
public class MyGridViewAdapter extends BaseAdapter {

    private Context context;
    private List<ProvinceData> list;

    public MyGridViewAdapter(Context context, List<ProvinceData> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid instead of throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot rather than the province when
        // the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell is inflated once and its TextView cached in the tag. A recycled cell takes
        // the holder back from the tag, so the lookup by id runs only on inflation.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_city_grid, parent, false);
            holder.name = convertView.findViewById(R.id.item_tv1);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(list.get(position).getName());
        return convertView;
    }

    public class ViewHolder {
        TextView name;
    }
}
