/*
 * Shows contacts grouped by first letter, each with a three-state check icon, in a plain
 * RecyclerView adapter. A letter header appears on the first row of each letter group, found by
 * the same first-position search as SelectAllAdapter. The icon is checkflase when isinteam is set;
 * otherwise it is check_box_select or check_box_default, depending on the selected flag. Row taps
 * reach the registered listener with ViewName.ITEM and the bind-time position. The adapter itself
 * never changes selected, so toggling the flag and notifying the adapter is up to the listener.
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
 * 选择联系人列表（原始布局）：按首字母分组，每行前有选中框；已在群里的人显示为不可选
 */
public class SelectInnerAdapter extends RecyclerView.Adapter<SelectInnerAdapter.ViewHolder> {
    private Context context;
    private int resourceId;
    private List<ContactsBean> contactsBeanList;
    /**
     * Optional, and taps are ignored until it is set.
     */
    private OnItemClickListener mOnItemClickListener;

    public SelectInnerAdapter(Context context, int resourceId, List<ContactsBean> contactsBeanList) {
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
        ContactsBean bean = contactsBeanList.get(position);
        // Example: with letters B, C, C, position 2 has section 67, which is first found at 1, so
        // its header is hidden.
        if (position == getPositionForSection(getSectionForPosition(position))) {
            holder.tvLetter.setVisibility(View.VISIBLE);
            holder.tvLetter.setText(bean.getSortLetters());
        } else {
            holder.tvLetter.setVisibility(View.GONE);
        }
        holder.tvName.setText(bean.getName());
        // The avatar here comes from the attached NimUserInfo rather than the bean's avatar field;
        // when there is none, null is passed to loadhead.
        GlideUtils.loadhead(context, holder.ivHead, bean.getNimUserInfo() == null ? null : bean.getNimUserInfo().getAvatar());
        // isinteam takes priority over selected, so a bean flagged in team keeps checkflase even
        // when selected is true.
        if (bean.isIsinteam()) {
            holder.ivSelect.setImageResource(R.drawable.checkflase);
        } else if (bean.isSelected()) {
            holder.ivSelect.setImageResource(R.drawable.check_box_select);
        } else {
            holder.ivSelect.setImageResource(R.drawable.check_box_default);
        }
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

    public int getSectionForPosition(int position) {
        // Same precondition as the search below: sortLetters must be non-empty, and this side does
        // no case change.
        return contactsBeanList.get(position).getSortLetters().charAt(0);
    }

    /**
     * 首字母第一次出现的位置，没有时返回-1
     */
    public int getPositionForSection(int section) {
        // Scans from the start on every call, so each bind is linear in the list size.
        for (int i = 0; i < getItemCount(); i++) {
            char firstChar = contactsBeanList.get(i).getSortLetters().toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvLetter;
        ImageView ivSelect;
        ImageView ivHead;
        TextView tvName;
        View itemLayout;

        public ViewHolder(View view) {
            super(view);
            tvLetter = view.findViewById(R.id.tv_letter);
            ivSelect = view.findViewById(R.id.iv_select);
            ivHead = view.findViewById(R.id.iv_head);
            tvName = view.findViewById(R.id.tv_name);
            itemLayout = view.findViewById(R.id.item_layout);
        }
    }

    public enum ViewName {
        ITEM,
        ITEM_NAME
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
