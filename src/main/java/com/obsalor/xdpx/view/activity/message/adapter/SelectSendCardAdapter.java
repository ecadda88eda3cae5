/*
 * Shows friends grouped by first letter in a plain RecyclerView adapter, with no check icon. Each
 * row gets an avatar, a name and, on the first row of its letter group, a letter header. A tap
 * passes only the bind-time position, so the caller reads the bean from its own list. The
 * constructor takes the list before the layout id, unlike the other select adapters.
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
 * 按首字母分组的好友，选一个接收名片。
 */
public class SelectSendCardAdapter extends RecyclerView.Adapter<SelectSendCardAdapter.ViewHolder> {

    private Context context;
    private List<ContactsBean> contactsBeanList;
    private int resourceId;
    /**
     * Null until set, and taps are dropped while it is null.
     */
    private OnItemClickListener mOnItemClickListener;

    public SelectSendCardAdapter(Context context, List<ContactsBean> contactsBeanList, int resourceId) {
        this.context = context;
        this.contactsBeanList = contactsBeanList;
        this.resourceId = resourceId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(resourceId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        ContactsBean contactsBean = contactsBeanList.get(position);
        GlideUtils.loadhead(context, holder.ivHead, contactsBean.getAvatar());
        holder.tvName.setText(contactsBean.getName());
        //每组的第一行显示首字母
        if (position == getPositionForSection(contactsBean.getSortLetters().charAt(0))) {
            // Reached only when this row is the first whose upper-cased first letter equals its
            // raw first char. Example: with letters A, B, B, position 2 looks up 'B' (66), which
            // is first found at 1, so its header stays hidden.
            holder.tvLetter.setVisibility(View.VISIBLE);
            holder.tvLetter.setText(contactsBean.getSortLetters());
        } else {
            holder.tvLetter.setVisibility(View.GONE);
        }
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The interface carries no view or ViewName, only the position captured at
                    // bind time.
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return contactsBeanList.size();
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置，没有时为-1
     */
    public int getPositionForSection(int section) {
        // Runs once per bind, so binding n rows costs on the order of n squared comparisons.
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
        View itemLayout;
        ImageView ivHead;
        TextView tvName;

        public ViewHolder(View view) {
            super(view);
            tvLetter = view.findViewById(R.id.tv_letter);
            itemLayout = view.findViewById(R.id.item_layout);
            ivHead = view.findViewById(R.id.iv_head);
            tvName = view.findViewById(R.id.tv_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
