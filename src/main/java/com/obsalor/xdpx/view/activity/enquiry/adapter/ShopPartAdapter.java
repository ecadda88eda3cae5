/*
 * Shows one shop's quoted parts as rows with name, category and type, price, and a count with plus
 * and minus buttons. Rows whose count is below one are collapsed to zero size. The minus button
 * and count appear only for selected parts with a non-zero count. Plus and minus taps go to a
 * single OnItemClickListener with the bound position; the listener tells the buttons apart by view
 * id, then calls updateChangedItemBean to store the changed bean and rebind the row.
 */
package com.obsalor.xdpx.view.activity.enquiry.adapter;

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
import com.obsalor.xdpx.view.activity.enquiry.bean.QuoteListBean;

import java.util.List;

public class ShopPartAdapter extends RecyclerView.Adapter<ShopPartAdapter.ViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    private Context context;
    private int resourceId;
    /**
     * The caller's list itself is kept, not copied, so updateChangedItemBean changes it for the
     * caller too.
     */
    private List<QuoteListBean.QuotePartListBean.PartItemListBean> partItemListBeans;

    public ShopPartAdapter(Context context, int ResourceId, List<QuoteListBean.QuotePartListBean.PartItemListBean> partItemListBeans) {
        this.context = context;
        this.resourceId = ResourceId;
        this.partItemListBeans = partItemListBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(resourceId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        QuoteListBean.QuotePartListBean.PartItemListBean partItemListBean = partItemListBeans.get(position);
        if (partItemListBean != null) {
            // A part with count 0 is collapsed even though it is still bound, so only parts with a
            // count of one or more take up space.
            if (partItemListBean.getNum() < 1) {
                viewHolder.setVisibility(false);
            } else {
                viewHolder.setVisibility(true);
            }
            viewHolder.partname.setText(partItemListBean.getName());//名称
            // When the type name equals the literal tested here, the reserve day count and a unit
            // suffix follow it. Any other type shows category and type only, three spaces apart.
            // getTypeName must not return null, because equals is called on it.
            if (partItemListBean.getTypeName().equals("预定")) {
                viewHolder.classly.setText(partItemListBean.getClassifyName() + "   " + partItemListBean.getTypeName() + " " + partItemListBean.getReserveDays() + " 天");//类别
            } else {
                viewHolder.classly.setText(partItemListBean.getClassifyName() + "   " + partItemListBean.getTypeName());//类别
            }
            // The displayed price is the stored value divided by 100, with two decimals: 12345
            // becomes ¥123.45.
            viewHolder.price.setText("¥" + String.format("%.2f", partItemListBean.getPrice() * 0.01));//价格
            // Appending an empty string selects the CharSequence overload; an int would be taken
            // as a string resource id.
            viewHolder.num.setText(partItemListBean.getNum() + "");
            //显示数量和减号按钮
            viewHolder.reducebtn.setVisibility((partItemListBean.isSelect() && partItemListBean.getNum() != 0) ? View.VISIBLE : View.GONE);
            viewHolder.num.setVisibility((partItemListBean.isSelect() && partItemListBean.getNum() != 0) ? View.VISIBLE : View.GONE);
            // Both buttons report the position captured at bind time and the same ITEM_NAME value,
            // so the listener tells them apart only by the clicked view's id.
            viewHolder.reducebtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, ShopPartAdapter.ViewName.ITEM_NAME, position);
                    }
                }
            });
            viewHolder.addbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, ShopPartAdapter.ViewName.ITEM_NAME, position);
                    }
                }
            });
        }
    }


    public enum ViewName {
        ITEM,
        ITEM_NAME
    }

    /**
     * Replaces the bean at pos and asks for only that row to be rebound.
     */
    public void updateChangedItemBean(int pos, QuoteListBean.QuotePartListBean.PartItemListBean item) {
        partItemListBeans.set(pos, item);
        notifyItemChanged(pos);
    }

    @Override
    public int getItemCount() {
        return partItemListBeans.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_part_name)
        TextView partname;
        @BindView(R.id.item_part_classly)
        TextView classly;
        @BindView(R.id.item_part_price)
        TextView price;
        @BindView(R.id.reduce_btn)
        ImageView reducebtn;
        @BindView(R.id.add_btn)
        ImageView addbtn;
        @BindView(R.id.part_item_num)
        TextView num;
        @BindView(R.id.part_item)
        RelativeLayout item;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Collapsing sets GONE and a 0-by-0 size together so a hidden part leaves no gap; showing
         * restores wrap-content height and full width.
         */
        public void setVisibility(boolean isVisible) {
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (isVisible) {
                param.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                param.width = RecyclerView.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
                param.height = 0;
                param.width = 0;
            }
            itemView.setLayoutParams(param);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ShopPartAdapter.ViewName name, int position);
    }

    public void setOnItemClickListener(ShopPartAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
