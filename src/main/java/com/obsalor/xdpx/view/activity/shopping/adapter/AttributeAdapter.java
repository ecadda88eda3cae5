/*
 * Shows a list of attribute names in a RecyclerView, inflating a caller-given row layout for each
 * and reporting taps through an optional listener. ButterKnife wires the holder's two fields by id
 * when the holder is built. The listener is read at tap time, not at bind time, so
 * setOnItemClickListener may be called before or after rows are bound.
 */
package com.obsalor.xdpx.view.activity.shopping.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.shopping.bean.SpecsBean;

import java.util.List;

//属性adapter

public class AttributeAdapter extends RecyclerView.Adapter<AttributeAdapter.ViewHolder> {


    private Context context;

    private int resourceId;

    //属性集合
    private List<SpecsBean.AttributeBean> attributeList;


    private int selectpos = 0;


    public enum ViewName {
        ITEM,
        ITEM_NAME
    }


    public AttributeAdapter(Context context, int textViewResourceId, List<SpecsBean.AttributeBean> objects) {
        this.context = context;
        // Layout inflated for every row; it must contain item_view and name_item, or holder
        // creation fails.
        resourceId = textViewResourceId;
        // The caller's list is kept as is, so changes to it show only after a notify call on the
        // adapter.
        attributeList = objects;
    }


    @NonNull
    @Override
    public AttributeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(resourceId, parent, false));

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull AttributeAdapter.ViewHolder holder, final int position) {

        SpecsBean.AttributeBean item = attributeList.get(position);
        holder.tvname.setText(item.getName());

        // holder.itemView here is the bound RelativeLayout field, which hides the base class field
        // of the same name. The position passed on is the one at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return attributeList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_view)
        RelativeLayout itemView;
        @BindView(R.id.name_item)
        TextView tvname;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }


    /**
     * 和GridView的item点击事件类似
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Stays null until set; taps are then ignored by the null check in onBindViewHolder.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

}
