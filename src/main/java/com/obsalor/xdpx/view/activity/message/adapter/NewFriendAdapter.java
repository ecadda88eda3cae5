/*
 * Binds each friend request to a row with a name, a message, an avatar, and either the two action
 * buttons or a status text. The row and both buttons report a click to one listener with the row
 * position, and the row's long press reports to the same listener. A row's look comes only from
 * its record, so it changes only after the record changes and the adapter is notified.
 */
package com.obsalor.xdpx.view.activity.message.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.view.activity.message.bean.InviteFriendBean;

import java.util.List;

/**
 * 新的朋友：每条好友申请一行，未处理的显示“接受”“忽略”，已处理的显示结果
 */
public class NewFriendAdapter extends RecyclerView.Adapter<NewFriendAdapter.ViewHolder> {
    private Context context;
    private int resourceId;
    private List<InviteFriendBean.Records> records;
    private OnItemClickListener mOnItemClickListener;

    public NewFriendAdapter(Context context, int resourceId, List<InviteFriendBean.Records> records) {
        this.context = context;
        this.resourceId = resourceId;
        this.records = records;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(resourceId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        InviteFriendBean.Records record = records.get(position);
        // A null or empty name falls back to the display name looked up by the sender's account.
        holder.tvName.setText(TextUtils.isEmpty(record.getName())
                ? UserInfoHelper.getUserDisplayName(record.getFromAccid()) : record.getName());
        holder.tvMessage.setText(record.getMessage());
        GlideUtils.loadhead(context, holder.ivHead, record.getIcon());
        // CONFIRM 已同意，ignore 已忽略，其余为待处理
        if ("CONFIRM".equals(record.getState())) {
            holder.tvAccept.setVisibility(View.GONE);
            holder.tvIgnore.setVisibility(View.GONE);
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvStatus.setText("已添加");
        } else if (record.isIgnore()) {
            holder.tvAccept.setVisibility(View.GONE);
            holder.tvIgnore.setVisibility(View.GONE);
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvStatus.setText("已忽略");
        } else {
            holder.tvAccept.setVisibility(View.VISIBLE);
            holder.tvIgnore.setVisibility(View.VISIBLE);
            holder.tvStatus.setVisibility(View.GONE);
        }
        // One listener serves three views and always passes ITEM, so the receiver must tell accept
        // from ignore by the view it gets.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, ViewName.ITEM, position);
                }
            }
        };
        holder.itemLayout.setOnClickListener(listener);
        holder.tvAccept.setOnClickListener(listener);
        holder.tvIgnore.setOnClickListener(listener);
        // Returning true consumes the long press, so the row's click does not also fire.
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
        return records.size();
    }

    /**
     * The layout must hold all seven ids, with item_newfriend as the row itself.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View itemLayout;
        ImageView ivHead;
        TextView tvName;
        TextView tvMessage;
        TextView tvAccept;
        TextView tvIgnore;
        TextView tvStatus;

        public ViewHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.item_newfriend);
            ivHead = view.findViewById(R.id.iv_head);
            tvName = view.findViewById(R.id.tv_name);
            tvMessage = view.findViewById(R.id.tv_message);
            tvAccept = view.findViewById(R.id.tv_accept);
            tvIgnore = view.findViewById(R.id.tv_ignore);
            tvStatus = view.findViewById(R.id.tv_status);
        }
    }

    public enum ViewName {
        ITEM,
        ITEM_NAME
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName, int postion);

        void onItemLongClick(View view, int postion);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
