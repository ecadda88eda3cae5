/*
 * Lists the attributes of one spec as rows, each showing the attribute name and a delete icon, and
 * forwards taps to a single listener. A tap on the row body reports isdelect false and a tap on
 * the icon reports true, both with the bound list position; with no listener set, taps do nothing.
 * The constructor keeps the caller's list reference, so later changes to that list appear only
 * after a notify call on this adapter.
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
import com.obsalor.xdpx.view.activity.shopping.bean.SpecsBean;

import java.util.List;

public class SelectItemAdapter extends RecyclerView.Adapter<SelectItemAdapter.ViewHolder> {
    private List<SpecsBean.AttributeBean> attributeList;
    private Context context;
    private int resourceId;
    private boolean isdelect = false;//是否可删除

    public SelectItemAdapter(Context context, int resourceId, List<SpecsBean.AttributeBean> attributeList) {
        this.context = context;
        this.resourceId = resourceId;
        this.attributeList = attributeList;
    }

    public enum ViewName {
        ITEM,
        ITEM_NAME;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        View v;
        // The switch has only a default branch, so every view type inflates the same resourceId
        // layout, unattached to parent; the int received here is the view type even though it is
        // named position.
        switch (position) {
            default:
                v = LayoutInflater.from(context).inflate(resourceId, parent, false);
                return new ViewHolder(v);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Listeners are set again on each bind, replacing those from the holder's previous item,
        // so a recycled row reports the position it was last bound to.
        final SpecsBean.AttributeBean attribute = attributeList.get(position);
        holder.tvname.setText(attribute.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view,false, position);
                }
            }
        });

        holder.delectitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view,true, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return attributeList.size();
    }

    /**
     * Its itemView field hides the inherited RecyclerView.ViewHolder.itemView and holds the view
     * with id item_view, which is what the row click listener is set on.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_view)
        LinearLayout itemView;
        @BindView(R.id.name_item)
        TextView tvname;
        @BindView(R.id.delect_item)
        ImageView delectitem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Stays null until setOnItemClickListener is called, and both click handlers check for null
     * before calling it.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v,boolean isdelect, int pos);
    }


}
