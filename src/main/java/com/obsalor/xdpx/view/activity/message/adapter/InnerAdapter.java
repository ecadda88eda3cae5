/*
 * Binds contacts in list order and shows a letter header on the first row that carries each sort
 * letter. Each letter's header appears only at its first row in the list, so the list must be
 * sorted by letter for headers to sit on top of their groups. Clicks and long clicks go to one
 * listener with the row position.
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
 * 通讯录好友列表（原始布局），按首字母分组，每组第一行显示字母
 */
public class InnerAdapter extends RecyclerView.Adapter<InnerAdapter.ViewHolder> {
    private Context context;
    private int resourceId;
    private List<ContactsBean> contactsBeanList;
    private OnItemClickListener mOnItemClickListener;

    public InnerAdapter(Context context, int resourceId, List<ContactsBean> contactsBeanList) {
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
        // 该分组第一次出现的位置显示字母
        if (position == getPositionForSection(getSectionForPosition(position))) {
            holder.tvLetter.setVisibility(View.VISIBLE);
            holder.tvLetter.setText(bean.getSortLetters());
        } else {
            holder.tvLetter.setVisibility(View.GONE);
        }
        holder.tvName.setText(bean.getName());
        // A contact without NIM user info passes a null avatar.
        GlideUtils.loadhead(context, holder.ivHead, bean.getNimUserInfo() == null ? null : bean.getNimUserInfo().getAvatar());
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, ViewName.ITEM, position);
                }
            }
        });
        // Returning true consumes the long press, so no click follows it, even when no listener is
        // set.
        holder.itemLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemLongClick(view, position);
                }
                return true;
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
        // Needs a non-empty sort letter string; otherwise charAt throws.
        return contactsBeanList.get(position).getSortLetters().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置，没有时返回-1
     */
    public int getPositionForSection(int section) {
        // Linear scan from the top. The first match wins, and -1 means no row starts with that
        // char.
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
        ImageView ivHead;
        TextView tvName;
        View itemLayout;

        public ViewHolder(View view) {
            super(view);
            tvLetter = view.findViewById(R.id.tv_letter);
            ivHead = view.findViewById(R.id.iv_head);
            tvName = view.findViewById(R.id.tv_name);
            itemLayout = view.findViewById(R.id.item_layout);
        }
    }

    /**
     * 点击事件名称
     */
    public enum ViewName {
        ITEM,
        ITEM_NAME
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName, int position);

        void onItemLongClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
