/*
 * Shows a list of ShopPartBean.ChildrenBean entries in a RecyclerView, each row with a logo loaded
 * through GlideUtils and a name. Rows are inflated from the layout id given to the constructor,
 * and each holder's fields are filled by ButterKnife when it is created. A tap on a row goes to
 * the listener set with setOnItemClickListener, tagged ITEM_NAME, with the position the row was
 * bound at. Taps are ignored while no listener is set.
 */
package com.obsalor.xdpx.view.activity.shopping.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.view.activity.shopping.bean.ShopPartBean;

import java.util.List;

public class PartChildrenAdapter extends RecyclerView.Adapter<PartChildrenAdapter.ViewHolder> {
    private Context context;
    private int resourceId;
    /**
     * Held by reference, so getItemCount reads the caller's list size on every call.
     */
    private List<ShopPartBean.ChildrenBean> childrenList;
    private OnItemClickListener mOnItemClickListener;
    private int selectpos = 0;
    public PartChildrenAdapter(Context context, int resourceId, List<ShopPartBean.ChildrenBean> childrenList){
        this.context=context;
        this.resourceId=resourceId;
        this.childrenList=childrenList;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the parent's layout params apply while RecyclerView adds the
        // view itself.
        View st= LayoutInflater.from(context).inflate(resourceId,parent,false);
        final ViewHolder vh=new ViewHolder(st);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        final ShopPartBean.ChildrenBean childBean=childrenList.get(position);


        GlideUtils.load(context,holder.ivHead,childBean.getLogo());
        holder.tvname.setText(childBean.getName());
        // A new click listener is set on every bind so it captures this bind's position rather
        // than the one a recycled holder last showed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener!=null){
                    // Only ITEM_NAME is ever sent by this adapter.
                    mOnItemClickListener.onItemClick(v, ViewName.ITEM_NAME,position);
                }
            }
        });

    }

    /**
     * Tells a listener which part of a row was tapped.
     */
    public enum  ViewName{
        ITEM,
        ITEM_NAME
    }

    @Override
    public int getItemCount() {
        return childrenList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_view)
        LinearLayout itemView;
        @BindView(R.id.img_item)
        ImageView ivHead;
        @BindView(R.id.name_item)
        TextView tvname;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(View view, ViewName viewName , int position);
    }
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener){
        this.mOnItemClickListener=mOnItemClickListener;
    }
}
