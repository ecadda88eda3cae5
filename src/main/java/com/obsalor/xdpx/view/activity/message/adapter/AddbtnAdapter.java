/*
 * Shows one cell per string in the list, each either a delete or an add button, and passes taps to
 * a single registered listener together with the cell's position. The list is held by reference,
 * so the caller changes it and then notifies this adapter. The listener is read at click time, so
 * it can be set before or after binding.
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

import java.util.List;

/**
 * 列表尾部的按钮格子："add" 为添加，"remove" 为删除（群成员、帐号列表）。
 */
public class AddbtnAdapter extends RecyclerView.Adapter<AddbtnAdapter.ViewHolder> {

    private Context context;
    /**
     * Layout used for every cell. It must contain item_layout, iv_add and tv_name; otherwise the
     * holder fields stay null and binding throws.
     */
    private int resourceId;
    private List<String> addbtns;
    private OnItemClickListener mOnItemClickListener;

    public AddbtnAdapter(Context context, int resourceId, List<String> addbtns) {
        this.context = context;
        this.resourceId = resourceId;
        this.addbtns = addbtns;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(resourceId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Only the exact string "remove" gets the delete look. "add", null or any other value
        // falls through to the add look.
        if ("remove".equals(addbtns.get(position))) {
            holder.ivAdd.setImageResource(android.R.drawable.ic_menu_delete);
            holder.tvName.setText("删除");
        } else {
            holder.ivAdd.setImageResource(android.R.drawable.ic_input_add);
            holder.tvName.setText("添加");
        }
        // The position is the one at bind time. ViewName is always ITEM here, so the position
        // alone identifies which cell was tapped.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that arrive before a listener is set are ignored.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, ViewName.ITEM, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return addbtns.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View itemLayout;
        ImageView ivAdd;
        TextView tvName;

        public ViewHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.item_layout);
            ivAdd = view.findViewById(R.id.iv_add);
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
