/*
 * Feeds a ListView-style list of brand children, each row showing the child's name with its
 * manufacturer in brackets and its logo loaded by Glide. Rows reuse recycled views through a
 * holder kept in the view's tag, and a null list counts as zero rows.
 */
package com.obsalor.xdpx.view.activity.enquiry.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.enquiry.bean.BrandBody;

import java.util.List;

public class VINChildListAdapter extends BaseAdapter {

    public Context context;
    public List<BrandBody.HostListBean.ChildrenBean> list;

    public VINChildListAdapter(Context context, List<BrandBody.HostListBean.ChildrenBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem hands back the boxed position, not the child entry, so item and id are the same
        // index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a fresh view is inflated and searched; a recycled one already carries its holder in
        // its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pinyin_tv, null);
            holder.namess = convertView.findViewById(R.id.tvssssss);
            holder.iv_child_one = convertView.findViewById(R.id.iv_child_one);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
            // A child named A with manufacturer B shows as "A(B)".
            holder.namess.setText(list.get(position).getName()+"("+list.get(position).getManufacturer()+")");
            Glide.with(context).load(list.get(position).getLogo())
                    .into(holder.iv_child_one);
        return convertView;
    }

    public class ViewHolder{
        TextView namess;
        ImageView iv_child_one;
    }
}
