/*
 * Shows a column of BrandData names in which the row at index selectpos, 0 at first, is
 * highlighted. The highlight is a white background and a visible left marker, while every other
 * row gets GreyWhite and no marker. setposnum only moves the index; rows redraw when the adapter
 * is notified. getSectionForPosition and getPositionForSection map between rows and the first
 * letter of each brand's initial, for jumping to a letter in an index.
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
import com.obsalor.xdpx.view.activity.enquiry.bean.BrandData;

import java.util.List;

public class SelectCarOneAdapter extends RecyclerView.Adapter<SelectCarOneAdapter.ViewHolder> {
    private Context context;
    private int resourceId;
    private List<BrandData> brandList;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Index of the highlighted row; compared with each row's position during bind.
     */
    private int selectpos = 0;
    public SelectCarOneAdapter(Context context, int resourceId, List<BrandData> brandList){
        this.context=context;
        this.resourceId=resourceId;
        this.brandList=brandList;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View st= LayoutInflater.from(context).inflate(resourceId,parent,false);
        final ViewHolder vh=new ViewHolder(st);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        final BrandData brandBean=brandList.get(position);

        holder.tvname.setText(brandBean.getName());
        // Both branches set the background and the marker, so a recycled row never keeps the
        // highlight of the row it last showed.
        if (selectpos==position){
            holder.tvname.setBackgroundResource(R.color.white);
            holder.leftview.setVisibility(View.VISIBLE);
        }else {
            holder.tvname.setBackgroundResource(R.color.GreyWhite);
            holder.leftview.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener!=null){
                    // This listener gets only the view and position; no ViewName is passed.
                    mOnItemClickListener.onItemClick(v,position);
                }
            }
        });

    }

    /**
     * No range check; a value outside 0 to getItemCount()-1 simply leaves every row unhighlighted.
     */
    public void setposnum(int num){
        selectpos=num;
    }

    public enum  ViewName{
        ITEM,
        ITEM_NAME
    }

    @Override
    public int getItemCount() {
        return brandList.size();
    }

    public int getSectionForPosition(int position) {
        // Returns the first char of the initial as an int, e.g. "B" gives 66. Unlike
        // getPositionForSection it does not uppercase, so "b" gives 98. An empty initial throws
        // StringIndexOutOfBoundsException.
        return brandList.get(position).getInitial().charAt(0);
    }

    public int getPositionForSection(int section) {
        // Linear scan returning the first row whose uppercased initial starts with section.
        // Example: initials A, B, B with section 66 return 1; no match returns -1.
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = brandList.get(i).getInitial();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_view)
        RelativeLayout itemView;
        @BindView(R.id.name_item)
        TextView tvname;
        /**
         * The left marker that shows beside the highlighted row.
         */
        @BindView(R.id.item_leftview)
        View leftview;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener){
        this.mOnItemClickListener=mOnItemClickListener;
    }
}
