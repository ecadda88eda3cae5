/*
 * Backs a ListView of selectable entries grouped by letter. Each row shows a name, a logo, a box
 * drawn checked or unchecked from the bean's flag, and a letter header only on the first row with
 * that initial. getView reuses rows through a ViewHolder kept in the view's tag. The header test
 * scans the list through getPositionForSection, so it expects entries sorted by initial.
 */
package com.obsalor.xdpx.view.activity.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.requst.requstEntity.bean.WodeZyCxBean;
import com.obsalor.xdpx.utils.GlideUtils;

import java.util.List;

public class WodeZyCxAdapter extends BaseAdapter {
    Context context;
    private List<WodeZyCxBean> vinlist;

    public WodeZyCxAdapter(Context context, List<WodeZyCxBean> selectinfo) {
        this.context = context;
        this.vinlist = selectinfo;
    }


    @Override
    public int getCount() {
        return vinlist.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed, rather than the bean at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A row is inflated and its views looked up only when no recycled view is offered; a
        // reused row gets them back from its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_wdzy, null);
            viewHolder = new ViewHolder();
            viewHolder.name = convertView.findViewById(R.id.item_xzcx_name);
            viewHolder.alpha = convertView.findViewById(R.id.alpha);
            viewHolder.itemfriedcx = convertView.findViewById(R.id.item_xzcx_iv);
            viewHolder.check_cx = convertView.findViewById(R.id.check_cx_sss);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.name.setText(vinlist.get(position).getName());
        if(vinlist.get(position).isFlag()){
            viewHolder.check_cx.setBackgroundResource(R.drawable.check_box_select);
        }else{
            viewHolder.check_cx.setBackgroundResource(R.drawable.uncheck);
        }

        GlideUtils.load(context,viewHolder.itemfriedcx,vinlist.get(position).getLogo());
        //根据position获取数据的首字母的Char ascill值
        //获取该首字母首次出现的位置
        //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if (position == getPositionForSection(getSectionForPosition(position))) {
            viewHolder.alpha.setVisibility(View.VISIBLE);
            viewHolder.alpha.setText(vinlist.get(position).getInitial() + "");
        } else {
            viewHolder.alpha.setVisibility(View.GONE);
        }

        return convertView;
    }

    public int getPositionForSection(int section) {
        // Returns the first index whose upper-cased initial starts with the given character code,
        // or -1 if none does. Each call scans from the start, so every bind takes time linear in
        // the list size.
        for (int i = 0; i < vinlist.size(); i++) {
            String sortStr = vinlist.get(i).getInitial();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (section == firstChar) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the initial's first char as its code, upper-cased as getPositionForSection compares.
     */
    private int getSectionForPosition(int position) {
        return vinlist.get(position).getInitial().toUpperCase().charAt(0);
    }

    class ViewHolder {
        TextView name, alpha;
        ImageView itemfriedcx;
        TextView check_cx;
    }
}
