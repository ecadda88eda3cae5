/*
 * ListView adapter for host brands ordered by initial. Each row shows a name and logo, a letter
 * header on the first row of each initial, and an expandable inner ListView of the host's
 * children. Tapping the row's text area toggles the inner list and swaps the arrow icon. Tapping a
 * child passes that child object to the IPopViewSelected callback. A header appears only where a
 * row's index equals the first index with the same initial, so rows sharing an initial must be
 * adjacent.
 */
package com.obsalor.xdpx.view.activity.enquiry.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.enquiry.bean.BrandBody;
import com.obsalor.xdpx.view.activity.enquiry.popview.IPopViewSelected;

import java.util.List;

public class BrandSearchListAdapter extends BaseAdapter {

    Context context;
    /**
     * Backing list. getCount and every lookup read it directly.
     */
    List<BrandBody.HostListBean> vinlist;
    IPopViewSelected callback;
    /**
     * Set by the expand toggle to whether the most recently toggled row ended up expanded.
     */
    boolean mswitch;

    public BrandSearchListAdapter(Context context, List<BrandBody.HostListBean> Vinlist, IPopViewSelected callback) {
        vinlist = Vinlist;
        this.context = context;
        this.callback =callback;
    }

    @Override
    public int getCount() {
        return vinlist.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the HostListBean; the result is used as the tag
        // of the inner list.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A new row inflates the layout and caches its views in a ViewHolder stored as the view's
        // tag.
        if (view == null) {
            // 实例化
            view = LayoutInflater.from(context).inflate(R.layout.item_user_friend, null);
            holder = new ViewHolder();
            // 初始化控件
            holder.name = view.findViewById(R.id.tv_xm);
            holder.alpha = view.findViewById(R.id.alpha);
            holder.child_cx = view.findViewById(R.id.child_cx);
            holder.itemfriedcx = view.findViewById(R.id.item_fried_cx);
            holder.ll_item_text = view.findViewById(R.id.ll_item_text);
            holder.icon = view.findViewById(R.id.icon);

            holder.child_cx.setTag(getItem(position));
            // 设置tag进行复用
            view.setTag(holder);
        } else {
            // A recycled row may have been expanded for another host, so it is reset to collapsed
            // with the right-pointing icon before binding.
            holder = (ViewHolder) view.getTag();
            holder.child_cx.setTag(getItem(position));
            holder.child_cx.setVisibility(View.GONE);
            holder.icon.setBackgroundResource(R.drawable.xiangyou);
        }
        holder.name.setText(vinlist.get(position).getName());
        Glide.with(context).load(vinlist.get(position).getLogo()).into(holder.itemfriedcx);
        // The section is the char code of the uppercased first letter of the initial. Example:
        // with initials "a", "A", "b" at positions 0 to 2, position 1 has section 'A', whose first
        // position is 0. So only rows 0 and 2 show a header.
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            holder.alpha.setVisibility(View.VISIBLE);
            // 设置字母
            holder.alpha.setText(vinlist.get(position).getInitial());
        } else {
            holder.alpha.setVisibility(View.GONE);
        }
        // This effectively final copy lets the click listener reach this row's views.
        ViewHolder finalHolder = holder;
        List childlist = vinlist.get(position).getChildren();
        // A new child adapter is created on every bind from this host's children list.
        VINChildListAdapter vinChildListAdapter = new VINChildListAdapter(context, childlist);
        holder.child_cx.setAdapter(vinChildListAdapter);

        holder.child_cx.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Here, position is the child's index in the inner list, which shadows the outer
                // row position.
                callback.getData(childlist.get(position));
            }
        });

        holder.ll_item_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle reads the current visibility instead of stored state, so it stays
                // correct for a recycled row that was reset to GONE.
                if (finalHolder.child_cx.getVisibility() == View.VISIBLE){
                    finalHolder.child_cx.setVisibility(View.GONE);
                    finalHolder.icon.setBackgroundResource(R.drawable.xiangyou);
                    mswitch = false;
                }else {
                    finalHolder.child_cx.setVisibility(View.VISIBLE);
                    finalHolder.icon.setBackgroundResource(R.drawable.xiangxia1);
                    mswitch = true;
                }
            }
        });
        return view;
    }

    /**
     * Scans linearly for the first row whose uppercased initial starts with the given char code,
     * returning -1 if none matches. Every initial must be non-empty, because charAt(0) throws on
     * an empty string. getView calls this scan once per bind.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            int sortStr = vinlist.get(i).getInitial().toUpperCase().charAt(0);
            if (section == sortStr) {
                return i;
            }
        }
        return -1;
    }

    private int getSectionForPosition(int position) {
        return vinlist.get(position).getInitial().toUpperCase().charAt(0);
    }

    class ViewHolder {
        ImageView itemfriedcx;
        TextView name;
        TextView alpha;
        ListView child_cx;
        LinearLayout ll_item_text;
        TextView icon;
    }

}
