/*
 * Shows a single fixed row with three entries and a badge for pending requests, and sends a tap on
 * any entry to one listener. The count is fixed at construction and there is no setter, so showing
 * a new count takes a new adapter.
 */
package com.obsalor.xdpx.view.activity.message.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obsalor.xdpx.R;

/**
 * 通讯录头布局：新的朋友（带未处理请求数）、手机联系人、群聊，固定一行
 */
public class HeaderAdapter extends RecyclerView.Adapter<HeaderAdapter.ViewHolder> {
    private Context context;
    private int resourceId;
    /**
     * 未处理的好友请求数，0 时不显示
     */
    private int request;
    private OnItemClickListener mOnItemClickListener;

    public HeaderAdapter(Context context, int resourceId, int request) {
        this.context = context;
        this.resourceId = resourceId;
        this.request = request;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(resourceId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Visibility is set in both branches because holders are reused. A count of 3 shows "3",
        // while 0 or a negative count hides the badge.
        if (request > 0) {
            holder.tvRequestNum.setVisibility(View.VISIBLE);
            holder.tvRequestNum.setText(request + "");
        } else {
            holder.tvRequestNum.setVisibility(View.GONE);
        }
        // The three entries share one listener and the position is always 0. The receiver can tell
        // them apart only by the view passed in, such as its id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, ViewName.ITEM, position);
                }
            }
        };
        holder.llNewFriend.setOnClickListener(listener);
        holder.llContactsFriend.setOnClickListener(listener);
        holder.llPhoneTeam.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        // Always one row, whatever the data.
        return 1;
    }

    /**
     * The layout must hold all four ids; a missing one leaves a null field and binding throws.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View llNewFriend;
        View llContactsFriend;
        View llPhoneTeam;
        TextView tvRequestNum;

        public ViewHolder(View view) {
            super(view);
            llNewFriend = view.findViewById(R.id.ll_new_friend);
            llContactsFriend = view.findViewById(R.id.ll_contacts_friend);
            llPhoneTeam = view.findViewById(R.id.ll_phone_team);
            tvRequestNum = view.findViewById(R.id.tv_new_friend_num);
        }
    }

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
