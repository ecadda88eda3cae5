/*
 * Shows SearchPartBean results as one-line text rows, using the row layout id passed to the
 * constructor. Each row's label is the parent name alone, or the parent and the part name joined
 * by " >> ". A tap is passed to an optional listener with ITEM_NAME and the position the row was
 * bound at.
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
import com.obsalor.xdpx.view.activity.shopping.bean.SearchPartBean;

import java.util.List;

public class SearchPartAdapter extends RecyclerView.Adapter<SearchPartAdapter.ViewHolder> {
    private Context context;
    private int resourceId;
    private List<SearchPartBean> partList;
    private OnItemClickListener mOnItemClickListener;
    private int selectpos = 0;
    public SearchPartAdapter(Context context, int resourceId, List<SearchPartBean> partList){
        this.context=context;
        this.resourceId=resourceId;
        this.partList=partList;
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

        final SearchPartBean part=partList.get(position);


        // Example: parentname "Engine" with name "" shows "Engine"; with name "Filter" it shows
        // "Engine >> Filter". getName must not return null, because equals is called on it.
        if (part.getName().equals("")){
            holder.tvname.setText(part.getParentname());
        }else {
            holder.tvname.setText(part.getParentname()+" >> "+part.getName());
        }
        // Set anew on each bind so the captured position matches the row being shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(v, ViewName.ITEM_NAME,position);
                }
            }
        });


    }

    /**
     * Only ITEM_NAME is ever passed to the listener here.
     */
    public enum  ViewName{
        ITEM,
        ITEM_NAME
    }

    @Override
    public int getItemCount() {
        return partList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_view)
        RelativeLayout itemView;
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
