/*
 * Lists logistics DetailBean entries in a RecyclerView, with each row showing a name and a
 * checkbox image that mirrors the entry's selected flag. Taps on a row go to the listener set with
 * setOnItemClickListener, together with the bound position. The adapter itself never changes the
 * selected flag, so the caller must update the bean and notify the adapter to move the check mark.
 */
package com.obsalor.xdpx.view.activity.order.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.order.bean.LogisticsBean;

import java.util.List;

/**
 * 物流适配器
 */
public class LogisticsAdapter extends RecyclerView.Adapter<LogisticsAdapter.ViewHolder> {
    private Context context;

    private int resourceId ;

    private List<LogisticsBean.DetailBean> logisticsList;

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener{
        /**
         * This adapter only ever passes ITEM_NAME.
         */
        void onItemClick(View view , LogisticsAdapter.ViewName viewName  , int position);
    }
    public enum ViewName {
        ITEM ,
        ITEM_NAME
    }

    public LogisticsAdapter(Context context, int resourceId, List<LogisticsBean.DetailBean> logisticsList) {
        this.context = context;
        this.resourceId =  resourceId;
        this.logisticsList = logisticsList;
    }

    @NonNull
    @Override
    public LogisticsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(resourceId, parent, false);
        return new LogisticsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LogisticsAdapter.ViewHolder holder, final int position) {
        LogisticsBean.DetailBean detailBean = logisticsList.get(position);
        holder.tvNickName.setText(detailBean.getName());
        // Both branches set the image because a recycled holder may still show the previous
        // entry's state.
        if(detailBean.isSelected()){
            holder.check.setImageResource(R.drawable.check_box_select);
        }else{
            holder.check.setImageResource(R.drawable.check_box_bg);
        }
        // The whole row view receives the click, not the bound item field. The listener reports
        // ITEM_NAME and the position captured during this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing.
                if (mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(v ,  LogisticsAdapter.ViewName.ITEM_NAME , position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list, which must not be null.
        return logisticsList.size();
    }

    //点击事件
    public void setOnItemClickListener(LogisticsAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_nickname)
        TextView tvNickName;
        @BindView(R.id.rl_content)
        RelativeLayout item;
        @BindView(R.id.tv_check)
        ImageView check;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
