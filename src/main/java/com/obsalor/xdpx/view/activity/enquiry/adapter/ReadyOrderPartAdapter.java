/*
 * Lists the parts of a quote that are ready to order. Each row shows its checkbox state, name,
 * stock or reservation label, unit price, quantity and an optional remark. Rows are inflated from
 * the layout id given to the constructor, and the row, minus and plus controls all report taps to
 * one optional OnItemClickListener. Callers change a row by passing a new bean to
 * updateChangedItemBean, which redraws only that position.
 */
package com.obsalor.xdpx.view.activity.enquiry.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.bean.ClassifyEnum;
import com.obsalor.xdpx.view.activity.enquiry.bean.QuoteListBean;

import java.util.List;

public class ReadyOrderPartAdapter extends RecyclerView.Adapter<ReadyOrderPartAdapter.ViewHolder>{

    /**
     * Backing list that is read directly and modified in place by updateChangedItemBean; it must
     * be non-null because getItemCount calls size on it.
     */
    private List<QuoteListBean.QuotePartListBean.PartItemListBean> partItemListBeans;
    private Context context;
    private int resourceId;

    public ReadyOrderPartAdapter(Context context,  int layoutResourceId,List<QuoteListBean.QuotePartListBean.PartItemListBean> partItemListBeans) {
        this.context = context;
        this.resourceId=layoutResourceId;
        this.partItemListBeans = partItemListBeans;
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, so they are ready before any bind
     * call.
     */
    class ViewHolder extends  RecyclerView.ViewHolder{
        @BindView(R.id.tv_goodsName) TextView partname;
        @BindView(R.id.tv_goodsType) TextView classly;
        @BindView(R.id.tv_singlePrice) TextView price;
        @BindView(R.id.reduce_btn) ImageView reducebtn;
        @BindView(R.id.add_btn) ImageView addbtn;
        @BindView(R.id.tv_goodsCount) TextView num;
        @BindView(R.id.rl_content) RelativeLayout item;
        @BindView(R.id.item_checkbox) CheckBox checkBox;
        @BindView(R.id.tv_remark) TextView remark;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(resourceId, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        QuoteListBean.QuotePartListBean.PartItemListBean partItemListBean=partItemListBeans.get(position);
        // A null entry returns before any view is touched.
        if (partItemListBean == null) return;

        viewHolder.checkBox.setChecked(partItemListBean.isChecked());
       
        viewHolder.partname.setText(partItemListBean.getName());
        // getType must be non-null here. A CASH item gets the in-stock label, and any other type
        // shows the reservation label with its day count.
        if (partItemListBean.getType().equals("CASH")) {
            viewHolder.classly.setText(ClassifyEnum.formate(partItemListBean.getClassify()) + "   现货");
        } else {
            viewHolder.classly.setText(ClassifyEnum.formate(partItemListBean.getClassify()) + "   预定 " + partItemListBean.getReserveDays() + " 天");
        }
        // Price is held in the smallest currency unit and scaled by 0.01, so 1999 becomes 19.99.
        // %.2f uses the device's default locale for the decimal mark.
        viewHolder.price.setText("¥"+ String.format("%.2f", partItemListBean.getPrice() * 0.01));
        viewHolder.num.setText(partItemListBean.getNum()+"");

        // The remark view is hidden for null or empty text so that a recycled row does not keep an
        // earlier remark visible.
        if (partItemListBean.getRemark()!=null&&!partItemListBean.getRemark().equals("")){
            viewHolder.remark.setVisibility(View.VISIBLE);
            viewHolder.remark.setText(partItemListBean.getRemark());
        }else {
            viewHolder.remark.setVisibility(View.GONE);
        }
        viewHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, ViewName.ITEM_NAME, position);
                }
            }
        });

        // Row, minus and plus taps all pass ITEM_NAME and the bound position, so the listener must
        // tell them apart by the clicked view.
        viewHolder.reducebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, ViewName.ITEM_NAME, position);
                }
            }
        });
        viewHolder.addbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, ViewName.ITEM_NAME, position);
                }
            }
        });

    }
    public void updateChangedItemBean(int position, QuoteListBean.QuotePartListBean.PartItemListBean partItemListBean) {
        // position must lie inside the list, and the bean at that index is replaced whole, not
        // merged.
        partItemListBeans.set(position,partItemListBean);
        // 局部刷新
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return partItemListBeans.size();
    }


    /**
     * item点击回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName, int pos);
    }
    public enum ViewName {
        ITEM,
        ITEM_NAME
    }

    private ReadyOrderPartAdapter.OnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(ReadyOrderPartAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
