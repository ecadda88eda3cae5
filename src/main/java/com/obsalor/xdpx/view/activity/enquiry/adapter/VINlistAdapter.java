/*
 * Fills a sectioned brand list where hot brands from hostlist come first and lettered brands from
 * vinlist follow, so a position below hostlist.size() indexes hostlist and a later one indexes
 * vinlist after subtracting that size. Each row shows a name, a Glide-loaded logo, an optional
 * section header and a nested ListView of the brand's children, which a tap on the row text
 * expands or collapses. Picking a child passes that child bean to the IPopViewSelected callback.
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

public class VINlistAdapter extends BaseAdapter {
    List<BrandBody.HostListBean> vinlist, hostlist;
    Context context;
    IPopViewSelected callback;
    /**
     * Shared by the whole adapter, so it reflects the most recent tap on any row: true after
     * expanding, false after collapsing.
     */
    boolean mswitch;

    public VINlistAdapter(Context context, final List<BrandBody.HostListBean> vinlist, final List<BrandBody.HostListBean> hostlist, IPopViewSelected callback) {
        this.vinlist = vinlist;
        this.context = context;
        this.hostlist = hostlist;
        this.callback = callback;

    }

    @Override
    public int getCount() {
        // Example: 3 hot and 10 lettered brands give 13 rows, positions 0 to 12.
        return vinlist.size() + hostlist.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        final ViewHolder holder;

        // A newly inflated row looks its views up once and keeps the holder as its tag, while a
        // recycled row gets the holder back from that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_user_friend, null);
            holder = new ViewHolder();

            holder.name = convertView.findViewById(R.id.tv_xm);

            holder.alpha = convertView.findViewById(R.id.alpha);
            holder.child_cx = convertView.findViewById(R.id.child_cx);
            holder.itemfriedcx = convertView.findViewById(R.id.item_fried_cx);
            holder.ll_item_text = convertView.findViewById(R.id.ll_item_text);
            holder.icon = convertView.findViewById(R.id.icon);

            holder.child_cx.setTag(getItem(i));
            convertView.setTag(holder);
        } else {
            //有直接获得ViewHolder
            holder = (ViewHolder) convertView.getTag();
            holder.child_cx.setTag(getItem(i));
            // A recycled row may still be expanded from its earlier position, so it is collapsed
            // and its xiangyou arrow restored before rebinding.
            holder.child_cx.setVisibility(View.GONE);
            holder.icon.setBackgroundResource(R.drawable.xiangyou);
        }

        // Hot rows: only position 0 shows a header, labelled 热门, so the whole section sits under
        // one header.
        if (i < hostlist.size()) {

            holder.name.setText(hostlist.get(i).getName());

            Glide.with(context).load(hostlist.get(i).getLogo()).into(holder.itemfriedcx);
            if (i == 0) {
                holder.alpha.setVisibility(View.VISIBLE);
                holder.alpha.setText("热门");
            } else {
                holder.alpha.setVisibility(View.GONE);

            }

            final List<BrandBody.HostListBean.ChildrenBean> childList = hostlist.get(i).getChildren();
            // A new child adapter and listener are set on every bind, so a recycled row never
            // keeps another brand's children.
            VINChildhostAdapter adapter = new VINChildhostAdapter(context, childList);
            holder.child_cx.setAdapter(adapter);
            holder.child_cx.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    callback.getData(childList.get(i));
                }
            });

        } else if (i >= hostlist.size() && i < hostlist.size() + vinlist.size()) {
            holder.name.setText(vinlist.get(i - hostlist.size()).getName());
            Glide.with(context).load(vinlist.get(i - hostlist.size()).getLogo()).into(holder.itemfriedcx);
            // The header shows only on the first lettered row whose initial starts with this
            // letter. Example: with 2 hot rows and initials A, A, B at rows 2 to 4, row 3 finds
            // 'A' first at row 2, so its header hides.
            int section = getSectionForPosition(i - hostlist.size());
            if (i == getPositionForSection(section)) {
                holder.alpha.setVisibility(View.VISIBLE);
                holder.alpha.setText(vinlist.get(i - hostlist.size()).getInitial());
            } else {
                holder.alpha.setVisibility(View.GONE);
            }
            final List<BrandBody.HostListBean.ChildrenBean> childList = vinlist.get(i - hostlist.size()).getChildren();
            VINChildListAdapter adapter = new VINChildListAdapter(context, childList);
            holder.child_cx.setAdapter(adapter);
            holder.child_cx.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    callback.getData(childList.get(i));
                }
            });

        }

        // Expansion state is read from this row's child list visibility. Each tap flips
        // it and shows or hides this row's child list and arrow.
        holder.ll_item_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.child_cx.getVisibility() == View.VISIBLE) {
                    holder.child_cx.setVisibility(View.GONE);
                    holder.icon.setBackgroundResource(R.drawable.xiangyou);
                    mswitch = false;
                } else {
                    holder.child_cx.setVisibility(View.VISIBLE);
                    holder.icon.setBackgroundResource(R.drawable.xiangxia1);
                    mswitch = true;
                }

            }
        });


        return convertView;
    }

    /**
     * Scans the lettered rows in order and returns the adapter position, not the vinlist index, of
     * the first whose uppercased initial starts with the char code section, or -1 if none does.
     */
    public int getPositionForSection(int section) {
        for (int i = hostlist.size(); i < getCount(); i++) {
            String sortStr = vinlist.get(i - hostlist.size()).getInitial().toUpperCase();
            char firstChar = sortStr.charAt(0);
            if (section == firstChar) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的char ascii值
     * <p>
     * 获取首字母在字典表的位置，即首字母ASCAL值
     */

    private int getSectionForPosition(int position) {

        // Takes a vinlist index, so callers subtract hostlist.size() first, and returns the char
        // code of the initial's uppercased first character.
        return vinlist.get(position).getInitial().toUpperCase().charAt(0);
    }

    /**
     * Holds one row's subviews so recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView alpha, icon;
        TextView name;
        LinearLayout ll_item_text;
        ImageView itemfriedcx;
        ListView child_cx;


    }
}
