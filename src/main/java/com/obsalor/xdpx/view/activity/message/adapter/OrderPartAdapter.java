/*
 * Shows a list of quoted parts in a RecyclerView, one inflated row per QuotePartListBean. Each
 * bind reads only the first entry of the part's item list to fill count, price and a styled
 * description line, or switches the row to a no-price state when that entry is missing or has no
 * type. Clicks on the row, the delete icon and the plus and minus buttons all go to one optional
 * listener, which tells them apart by the clicked view.
 */
package com.obsalor.xdpx.view.activity.message.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.CollectionUtils;
import com.obsalor.xdpx.view.activity.enquiry.bean.QuoteListBean;

import java.util.List;

public class OrderPartAdapter extends RecyclerView.Adapter<OrderPartAdapter.ViewHolder> {


    /**
     * Used only to get the LayoutInflater for new rows.
     */
    private Context context;
    /**
     * Layout inflated for every row; it must contain every id the ViewHolder binds.
     */
    private int resourceId;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Kept by reference, so changes the caller makes to this list show up only after a notify
     * call.
     */
    private List<QuoteListBean.QuotePartListBean> partList;


    public OrderPartAdapter(Context context, int resourceId, List<QuoteListBean.QuotePartListBean> partList) {
        this.context = context;
        this.resourceId = resourceId;
        this.partList = partList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the parent's layout params apply while leaving it to
        // RecyclerView to add the row.
        View view = LayoutInflater.from(context).inflate(resourceId, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final QuoteListBean.QuotePartListBean quotelistbean = partList.get(position);
        holder.partname.setText(quotelistbean.getSubName());
        // The no-price state applies when there are no items or the first item's type is empty;
        // every view the other branch shows is hidden again, because recycled rows keep their last
        // visibility.
        if (CollectionUtils.isNullOrEmpty(quotelistbean.getPartItemList()) || TextUtils.isEmpty(quotelistbean.getPartItemList().get(0).getType())) {
            holder.partclass.setVisibility(View.GONE);
            holder.pricelayout.setVisibility(View.GONE);
            holder.noprice.setVisibility(View.VISIBLE);
            holder.remark_txt.setVisibility(View.GONE);
        } else {
            QuoteListBean.QuotePartListBean.PartItemListBean partpricelistBean = quotelistbean.getPartItemList().get(0);
            holder.pricelayout.setVisibility(View.VISIBLE);
            holder.partclass.setVisibility(View.VISIBLE);
            holder.noprice.setVisibility(View.GONE);
            // Appending an empty string turns the numeric count into text.
            holder.partnum.setText(partpricelistBean.getNum() + "");
            // The stored price is multiplied by 0.01 and shown with two decimals, so 1250 becomes
            // ￥12.50; the formatting follows the device's default locale.
            holder.partprice.setText("￥" + String.format("%.2f", 0.01 * partpricelistBean.getPrice()));

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(partpricelistBean.getClassifyName());
            if (TextUtils.equals(partpricelistBean.getClassifyName(), "原厂件")) {
                spannableStringBuilder.append("(含标 编码 包装)");
                // The span starts at index 3, right after the three-character class name, so only
                // the appended suffix is orange; because the span is exclusive at both ends, text
                // appended later at the end stays uncolored.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FB7D23")), 3, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (TextUtils.equals(partpricelistBean.getClassifyName(), "品牌件") && !TextUtils.isEmpty(partpricelistBean.getBrandName())) {
                spannableStringBuilder.append("(" + partpricelistBean.getBrandName() + ")");
            }
            if (TextUtils.equals("RESERVE", partpricelistBean.getType())) {
                // Integer division rounds hours down to whole days, so 50 hours shows as 2 days
                // and 23 hours as 0.
                spannableStringBuilder.append("  预定" + partpricelistBean.getReserveHour() / 24 + "天");
            } else {
                spannableStringBuilder.append("  现货");
            }
            // The warranty text is added only when present, after the stock or reserve text.
            if (!TextUtils.isEmpty(partpricelistBean.getWarrantyHourName())) {

                spannableStringBuilder.append("  质保期" + partpricelistBean.getWarrantyHourName());
            }
            holder.partclass.setText(spannableStringBuilder);

            // The remark line is hidden when empty so a recycled row does not show a previous
            // part's remark.
            if (!TextUtils.isEmpty(partpricelistBean.getRemark())) {
                holder.remark_txt.setText("备注：" + partpricelistBean.getRemark());
                holder.remark_txt.setVisibility(View.VISIBLE);
            } else {
                holder.remark_txt.setVisibility(View.GONE);
            }
        }

        // Position is captured when the row is bound, so the callback reports that index even if
        // the list changes before the click without a rebind.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so it can be set after rows are already
                // bound.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, ViewName.ITEM_NAME, position);
                }
            }
        });
        holder.itemlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, ViewName.ITEM_NAME, position);
                }
            }
        });
        holder.addbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, ViewName.ITEM_NAME, position);
                }
            }
        });
        holder.reducebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, ViewName.ITEM_NAME, position);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return partList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_layout)
        RelativeLayout itemlayout;
        @BindView(R.id.item_tv1)
        TextView partname;
        @BindView(R.id.item_delete)
        ImageView delete;
        @BindView(R.id.class_txt)
        TextView partclass;
        @BindView(R.id.remark_txt)
        TextView remark_txt;
        @BindView(R.id.item_num)
        TextView partnum;
        @BindView(R.id.item_price)
        TextView partprice;
        @BindView(R.id.partprice_layout)
        LinearLayout pricelayout;
        @BindView(R.id.noprice)
        TextView noprice;
        @BindView(R.id.reduce_btn)
        ImageView reducebtn;
        @BindView(R.id.add_btn)
        ImageView addbtn;

        public ViewHolder(View view) {
            super(view);
            // Must run in the constructor so the fields are set before onBindViewHolder reads
            // them.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 点击事件名称
     */
    public enum ViewName {
        ITEM,
        ITEM_NAME
    }

    /**
     * 监听回调接口
     */

    public interface OnItemClickListener {
        void onItemClick(View v, ViewName viewName, int position);

        void onItemLongClick(View v, int position);
    }

    /**
     * A null value makes all click callbacks do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
