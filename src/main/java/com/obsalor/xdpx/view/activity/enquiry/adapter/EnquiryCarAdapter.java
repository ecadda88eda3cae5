/*
 * Lists vehicle entries as rows with a name and a logo loaded through GlideUtils, inflated from
 * the layout id given to the constructor. A tap on a row's item_lay0 goes to the listener set with
 * setOnItemClickListener, together with ITEM_NAME and the row position. The list is kept by
 * reference, so the caller must notify the adapter after changing it.
 */
package com.obsalor.xdpx.view.activity.enquiry.adapter;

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
import com.obsalor.xdpx.view.activity.enquiry.bean.BrandBody;

import java.util.List;

public class EnquiryCarAdapter extends RecyclerView.Adapter<EnquiryCarAdapter.ViewHolder> {

    /**
     * Must not be null, because getItemCount returns its size.
     */
    private List<BrandBody.HostListBean.ChildrenBean> carList;
    private Context context;
    private int resourceId;
    private OnItemClickListener mOnItemClickListener;

    public EnquiryCarAdapter(Context context,int textViewResourceId, List<BrandBody.HostListBean.ChildrenBean> objects){
        this.context = context;
        resourceId = textViewResourceId;
        carList = objects;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(resourceId, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        BrandBody.HostListBean.ChildrenBean car = carList.get(position);
        holder.textView.setText(car.getName());
        GlideUtils.load(context,holder.item_rv1,car.getLogo());
        // A new listener is set on each bind and captures the position from that bind. When no
        // listener is set, taps are ignored.
        holder.itemlayoutl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(v, ViewName.ITEM_NAME,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return carList.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName, int position);
        void onItemLongClick(View view,int position);
    }


    public enum ViewName{
        ITEM,
        ITEM_NAME
    }
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_tv1)
        TextView textView;
        /**
         * Despite its name, item_rv1 is the ImageView with id item_iv1 that shows the logo.
         */
        @BindView(R.id.item_iv1)
        ImageView item_rv1;
        @BindView(R.id.item_lay0)
        LinearLayout itemlayoutl;

        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
