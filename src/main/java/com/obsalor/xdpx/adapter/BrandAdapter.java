/*
 * Backs a list of brands grouped by the first character of their sort letters, and shows a letter
 * header on the first row of each group. getView asks getSectionForPosition for the row's
 * character code, then getPositionForSection for the first row with that code. The header is shown
 * only when the two positions are the same. The list must be grouped by letter for each header to
 * appear once, and every sort string must be non-empty.
 */
package com.obsalor.xdpx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.requst.requstEntity.SortBrandBean;

import java.util.List;

public class BrandAdapter extends BaseAdapter implements SectionIndexer {

    private Context context;
    private int resourceId;
    private List<SortBrandBean> dataList;

    public BrandAdapter(Context context, int textViewResourceId, List<SortBrandBean> objects) {
        this.context = context;
        this.resourceId = textViewResourceId;
        this.dataList = objects;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public SortBrandBean getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A holder is created once per inflated row and kept in its tag, so recycled rows skip the
        // view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(resourceId, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Example: with sort letters A, A, B, row 2 has section 66 and the first B is at index 2,
        // so the B header shows; row 1 maps back to row 0 and its header is hidden.
        SortBrandBean bean = dataList.get(position);

        // 根据position获取分类的首字母的char ascii值
        int section = getSectionForPosition(position);

        // 如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if (position == getPositionForSection(section)) {
            holder.tvLetter.setVisibility(View.VISIBLE);
            holder.tvLetter.setText(bean.getSortLetters());
        } else {
            holder.tvLetter.setVisibility(View.GONE);
        }

        holder.tvNickName.setText(bean.getName());
        return convertView;
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    @Override
    public int getSectionForPosition(int position) {
        // Returns the raw character code of the first sort letter, not an index into getSections.
        return dataList.get(position).getSortLetters().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        // A linear scan over all rows, so each row bind costs time that grows with list size;
        // returns -1 when no row starts with that character.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = dataList.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    class ViewHolder {
        @BindView(R.id.tv_letter)
        TextView tvLetter;
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_nickname)
        TextView tvNickName;
        @BindView(R.id.gridView)
        GridView gridView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
