/*
 * Shows a caller-owned list of part items, filling in the name, price, class text, brand, remark
 * and count controls of each row. Add and reduce taps are only passed to the listener with the row
 * position; this adapter never changes counts itself. The listener changes the bean and calls
 * updateChangedItemBean, which writes it back into the same list and rebinds that row, so counts
 * and the visibility of the reduce control stay in step.
 */
package com.obsalor.xdpx.view.activity.enquiry.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.bean.ClassifyEnum;
import com.obsalor.xdpx.utils.BigDecimalUtils;
import com.obsalor.xdpx.view.activity.enquiry.bean.QuoteListBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 配件 adapter
 */

public class PurchasePartAdapter extends RecyclerView.Adapter<PurchasePartAdapter.ViewHolder> {

    private List<QuoteListBean.QuotePartListBean.PartItemListBean> partItemListBeans;
    private OnItemClickListener mOnItemClickListener;
    private Context context;
    private int resourceId;
    /**
     * When true, a name gets a 1-based index prefix; for example, position 0 shows "1、" before the
     * name.
     */
    boolean showNum;

    public PurchasePartAdapter(Context context, boolean showNum, List<QuoteListBean.QuotePartListBean.PartItemListBean> list) {
        this.context = context;
        this.showNum = showNum;
        this.resourceId = R.layout.purchase_part_item;
        this.partItemListBeans = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {


        return new ViewHolder(LayoutInflater.from(context).inflate(resourceId, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int i) {

        final QuoteListBean.QuotePartListBean.PartItemListBean partItemListBean = partItemListBeans.get(i);
        if (partItemListBean != null) {
            if (showNum)
                viewHolder.partname.setText((i + 1) + "、" + partItemListBean.getName());
            else
                viewHolder.partname.setText(partItemListBean.getName());
            // The raw price goes through div with divisor 100 and scale 2 before formatting.
            double div = BigDecimalUtils.div(partItemListBean.getPrice(), 100, 2);
            viewHolder.price.setText("¥" + BigDecimalUtils.formatToNumber(new BigDecimal(div)));
            SpannableStringBuilder builder = new SpannableStringBuilder(partItemListBean.getClassifyName());
            if (TextUtils.equals(ClassifyEnum.CLASSIFY_1.name(), partItemListBean.getClassify())) {
                builder.append("(含标 编码 包装)");
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FB7D23"));
                // Colour runs from offset 3 to the current end. Because the span is exclusive at
                // both ends, text appended later stays uncoloured.
                builder.setSpan(foregroundColorSpan, 3, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Only type "RESERVE" adds the reserve-time text; any other type, null included, gets
            // the in-stock label.
            if (TextUtils.equals("RESERVE", partItemListBean.getType()))
                builder.append("  预定" + partItemListBean.getReserveHourName());
            else
                builder.append("  现货");
            builder.append("  质保期");
            builder.append(partItemListBean.getWarrantyHourName());
            viewHolder.classly.setText(builder);
            // Only CLASSIFY_3 items show a brand line; other items hide it so a reused row shows
            // no old brand.
            if (TextUtils.equals(ClassifyEnum.CLASSIFY_3.name(), partItemListBean.getClassify())) {
                viewHolder.brandname.setVisibility(View.VISIBLE);
                viewHolder.brandname.setText("品牌：" + partItemListBean.getBrandName());
            } else
                viewHolder.brandname.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(partItemListBean.getRemark())) {
                viewHolder.itemremake.setVisibility(View.VISIBLE);
                viewHolder.itemremake.setText("备注：" + partItemListBean.getRemark());
            } else
                viewHolder.itemremake.setVisibility(View.GONE);

            // A positive count shows the reduce button and the number. Otherwise they are hidden
            // unless the item is selected and its count is non-zero.
            if (partItemListBean.getNum() > 0){
                viewHolder.reducebtn.setVisibility(View.VISIBLE);
                viewHolder.num.setVisibility(View.VISIBLE);
            }else {
                viewHolder.reducebtn.setVisibility(partItemListBean.isSelect() && partItemListBean.getNum() != 0 ? View.VISIBLE : View.GONE);
                viewHolder.num.setVisibility(partItemListBean.isSelect() && partItemListBean.getNum() != 0 ? View.VISIBLE : View.GONE);
            }
            viewHolder.num.setText("" + partItemListBean.getNum());
            // Both buttons send ITEM_NAME with the position captured at bind, so the receiver
            // tells them apart by view id.
            viewHolder.reducebtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, ViewName.ITEM_NAME, i);
                    }
                }
            });
            viewHolder.addbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, ViewName.ITEM_NAME, i);
                    }
                }
            });
        }
    }

    /**
     * Writes into the list the caller passed in, then rebinds only that position.
     */
    public void updateChangedItemBean(int position, QuoteListBean.QuotePartListBean.PartItemListBean partItemListBean) {
        partItemListBeans.set(position, partItemListBean);
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        // The list must not be null; its size is the row count.
        return partItemListBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_part_name)
        TextView partname;
        @BindView(R.id.item_part_classly)
        TextView classly;
        @BindView(R.id.item_brand_name)
        TextView brandname;
        @BindView(R.id.item_part_remake)
        TextView itemremake;
        @BindView(R.id.item_part_price)
        TextView price;
        @BindView(R.id.reduce_btn)
        ImageView reducebtn;
        @BindView(R.id.add_btn)
        ImageView addbtn;
        @BindView(R.id.part_item_num)
        TextView num;


        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the annotated fields through the generated binding class.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName, int position);
    }

    public enum ViewName {
        ITEM,
        ITEM_NAME
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mOnItemClickListener = l;
    }

}
