/*
 * Shows ShopPartBean names in a RecyclerView and highlights one selected row. That row gets a
 * white background and a visible left marker, and the others get a grey background. The caller
 * sets the selection with setposnum and receives taps with their row position through
 * OnItemClickListener. The adapter never changes selectpos itself, so the caller must update it
 * and refresh the list. Two helpers map between a row and the first character of its sort letters
 * for an alphabet index.
 */
package com.obsalor.xdpx.view.activity.shopping;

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
import com.obsalor.xdpx.view.activity.shopping.bean.ShopPartBean;

import java.util.List;

public class ShopPartAdapter extends RecyclerView.Adapter<ShopPartAdapter.ViewHolder> {
    private Context context;
    private int resourceId;//item布局文件的id
    private List<ShopPartBean> partList;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Defaults to 0, so the first row is highlighted until setposnum is called.
     */
    private int selectpos = 0;
    public enum ViewName {
        ITEM,
        ITEM_NAME
    }

    public ShopPartAdapter(Context context, int resourceId, List<ShopPartBean> partList) {
        this.context = context;
        this.resourceId = resourceId;
        this.partList = partList;
    }

    @NonNull
    @Override
    public ShopPartAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(resourceId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShopPartAdapter.ViewHolder holder, int position) {
        final ShopPartBean part = partList.get(position);
        holder.tvname.setText(part.getName());
        // Both branches set the background and the marker, because a recycled holder keeps
        // whatever state its previous row left.
        if(selectpos==position){
            holder.tvname.setBackgroundResource(R.color.white);
            holder.leftview.setVisibility(View.VISIBLE);
        }else{
            holder.tvname.setBackgroundResource(R.color.GreyWhite);
            holder.leftview.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is reported as ITEM_NAME with the bound position. With no listener set,
                // taps are ignored.
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(v, ViewName.ITEM_NAME, position);
            }
        });
    }
    /**
     * Only stores the value. The highlight changes after the caller refreshes the list, for
     * example with notifyDataSetChanged.
     */
    public void setposnum(int selectpos) {
        this.selectpos = selectpos;
    }

    @Override
    public int getItemCount() {
        return partList.size();
    }

    /**
     * 获取当前position 对应的char 
     */
    public int getSectionForPosition(int position) {
        // Returns the first character's code without changing its case, so sort letters starting
        // with "b" give 98.
        return partList.get(position).getSortLetters().charAt(0);
    }

    /**
     * 获取当前char 对应第一个position
     */
    public int getPositionForSection(int sectionIndex) {
        // A linear scan returns the first row whose upper-cased first character equals
        // sectionIndex, or -1 if none match. For example, 66 ('B') matches a row sorted under "b".
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = partList.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }

        return -1;
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_view)
        RelativeLayout itemView;
        @BindView(R.id.name_item)
        TextView tvname;

        @BindView(R.id.item_leftview)
        View leftview;
        public ViewHolder(View viewItem) {
            super(viewItem);
            // Fills the three annotated fields from this item's view.
            ButterKnife.bind(this, viewItem);
        }
    }


}
