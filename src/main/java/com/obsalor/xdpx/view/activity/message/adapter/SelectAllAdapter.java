/*
 * Shows contacts grouped under letter headers in a plain RecyclerView adapter. Each bind loads the
 * avatar and name, and shows tv_letter only on the first row whose sort letter matches. It also
 * shows a check icon only for beans flagged isinteam. Row taps go to the listener from
 * setOnItemClickListener with ViewName.ITEM and the bound position. The list is held by reference,
 * so the caller keeps it sorted by sortLetters and notifies the adapter after changing it;
 * otherwise a group's header lands only on its first occurrence.
 */
package com.obsalor.xdpx.view.activity.message.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.view.activity.message.bean.ContactsBean;

import java.util.List;

/**
 * 按首字母分组的联系人（好友和群），发名片或转发时选择。多选模式（isinteam）下显示勾选框。
 */
public class SelectAllAdapter extends RecyclerView.Adapter<SelectAllAdapter.ViewHolder> {

    private Context context;
    private int resourceId;
    /**
     * Null until setOnItemClickListener is called, and taps are dropped while it is null.
     */
    private OnItemClickListener mOnItemClickListener;
    private List<ContactsBean> contactsBeanList;

    public SelectAllAdapter(Context context, int resourceId, List<ContactsBean> contactsBeanList) {
        this.context = context;
        this.resourceId = resourceId;
        this.contactsBeanList = contactsBeanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(resourceId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        ContactsBean contactsBean = contactsBeanList.get(position);
        GlideUtils.loadhead(context, holder.ivHead, contactsBean.getAvatar());
        holder.tvName.setText(contactsBean.getName());
        //每组的第一行显示首字母
        int section = getSectionForPosition(position);
        // Example: sort letters A, A, B give sections 65, 65, 66. Position 1 has section 65, whose
        // first position is 0, so its header is hidden; position 2 is the first 66 and shows B.
        if (position == getPositionForSection(section)) {
            holder.tvLetter.setVisibility(View.VISIBLE);
            holder.tvLetter.setText(contactsBean.getSortLetters());
        } else {
            holder.tvLetter.setVisibility(View.GONE);
        }
        // When isinteam is false the icon is hidden, so the selected state is visible only on
        // team-flagged beans.
        if (contactsBean.isIsinteam()) {
            holder.ivSelect.setVisibility(View.VISIBLE);
            holder.ivSelect.setImageResource(contactsBean.isSelected() ? R.drawable.checkture : R.drawable.checkflase);
        } else {
            holder.ivSelect.setVisibility(View.GONE);
        }
        // A new listener is set on every bind and carries the position as it was at bind time.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, ViewName.ITEM, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return contactsBeanList.size();
    }

    /**
     * 根据列表的当前位置获取分类的首字母的char ascii值
     */
    public int getSectionForPosition(int position) {
        // sortLetters must be non-empty, because charAt(0) throws on an empty string. The char
        // code is returned without any case change.
        return contactsBeanList.get(position).getSortLetters().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置，没有时为-1
     */
    public int getPositionForSection(int section) {
        // Scans from the top on every call, so each bind costs time proportional to the list size.
        // The stored letter is upper-cased before the compare.
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = contactsBeanList.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvLetter;
        View itemLayout;
        ImageView ivSelect;
        ImageView ivHead;
        TextView tvName;

        public ViewHolder(View view) {
            super(view);
            tvLetter = view.findViewById(R.id.tv_letter);
            itemLayout = view.findViewById(R.id.item_layout);
            ivSelect = view.findViewById(R.id.iv_select);
            ivHead = view.findViewById(R.id.iv_head);
            tvName = view.findViewById(R.id.tv_name);
        }
    }

    /**
     * 点击事件名称
     */
    public enum ViewName {
        ITEM
    }

    /**
     * 监听回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(View v, ViewName viewName, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
