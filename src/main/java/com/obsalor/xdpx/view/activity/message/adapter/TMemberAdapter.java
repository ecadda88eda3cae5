/*
 * Binds team member beans into rows of avatar and name in a plain RecyclerView adapter. Taps on
 * item_layout go to the registered listener with ViewName.ITEM and the bind-time position. The
 * list is stored by reference, and the adapter never changes it.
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

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.view.activity.message.bean.TeamMemberBean;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;

import java.util.List;

/**
 * 群资料页的成员格子：头像和群昵称（没有群昵称时显示用户名）。
 */
public class TMemberAdapter extends RecyclerView.Adapter<TMemberAdapter.ViewHolder> {

    private Context context;
    private int resourceId;
    private List<TeamMemberBean> teamMemberBeanList;
    /**
     * Null until setOnItemClickListener is called, and taps are ignored while it is null.
     */
    private OnItemClickListener mOnItemClickListener;

    public TMemberAdapter(Context context, int resourceId, List<TeamMemberBean> teamMemberBeanList) {
        this.context = context;
        this.resourceId = resourceId;
        this.teamMemberBeanList = teamMemberBeanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(resourceId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        TeamMemberBean bean = teamMemberBeanList.get(position);
        // The avatar comes straight from the bean's getAvator value.
        GlideUtils.loadhead(context, holder.ivHead, bean.getAvator());
        // TextUtils.isEmpty treats null and an empty nickname alike, so either case falls back to
        // UserInfoHelper.getUserDisplayName for the account.
        holder.tvName.setText(TextUtils.isEmpty(bean.getTeamnick()) ? UserInfoHelper.getUserDisplayName(bean.getAccount()) : bean.getTeamnick());
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The listener gets the clicked view, ViewName.ITEM and the position captured
                    // at bind time, and maps that position to its own list.
                    mOnItemClickListener.onItemClick(v, ViewName.ITEM, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list, so the caller notifies the adapter after changing it.
        return teamMemberBeanList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View itemLayout;
        ImageView ivHead;
        TextView tvName;

        public ViewHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.item_layout);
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

    public interface OnItemClickListener {
        void onItemClick(View v, ViewName viewName, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
