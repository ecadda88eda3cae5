/*
 * Turns a list of AftersaleBean records into after-sale rows for a RecyclerView. Each row shows a
 * Chinese status message chosen from the record's status code, the formatted creation time, and
 * one nested sub-view per refunded goods entry. onCreateViewHolder inflates the row layout whose
 * id the caller passes in, and onBindViewHolder fills that row and attaches a click listener.
 * Clicks go to the listener set through setOnItemClickListener, if there is one, together with the
 * bound position.
 */
package com.obsalor.xdpx.view.activity.order.adapter;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.BigDecimalUtils;
import com.obsalor.xdpx.utils.TimeUtil;
import com.obsalor.xdpx.view.activity.order.bean.AftersaleBean;

import java.util.List;

/**
 *  售后列表适配器
 */
public class AftersaleAdapter extends RecyclerView.Adapter<AftersaleAdapter.ViewHolder> {
    private Context context;
    private int resourceId ;
    private List<AftersaleBean> aftersaleBeanList;
    /**
     * Null until setOnItemClickListener is called, and clicks made before then are ignored.
     */
    private OnItemClickListener mOnItemClickListener;
    public interface OnItemClickListener{
        /**
         * viewName tells which part was clicked, and this adapter only ever sends ITEM_NAME.
         */
        void onItemClick(View view , ViewName viewName  , int position);
    }
    public enum ViewName {
        ITEM ,
        ITEM_NAME
    }

    public AftersaleAdapter(Context context, int resourceId, List<AftersaleBean> aftersaleBeanList) {
        this.context = context;
        this.resourceId =  resourceId;
        this.aftersaleBeanList = aftersaleBeanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(resourceId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // position must lie within the list. The adapter reads the caller's list directly, so the
        // caller must notify the adapter after changing it.
        AftersaleBean aftersaleBean = aftersaleBeanList.get(position);
        // Status matching is exact and case-sensitive, and any other value clears the text.
        // getStatus() must not be null, since equals is called on it.
        if (aftersaleBean.getStatus().equals("PENDING")) {
            holder.state.setText("卖家正在受理中，请耐心等待");
        } else if (aftersaleBean.getStatus().equals("WAIT_AGREES")) {
            holder.state.setText("卖家同意退货退款，待发货");
        } else if (aftersaleBean.getStatus().equals("WAIT_TAKE")) {
            holder.state.setText("买家已退货，等待卖家收货");
        } else if (aftersaleBean.getStatus().equals("REJECT")) {
            holder.state.setText("卖家拒绝退款，退款失败");
        } else if (aftersaleBean.getStatus().equals("OK")) {
            holder.state.setText("卖家同意退款，退款成功");
        } else if (aftersaleBean.getStatus().equals("CANCEL")) {
            holder.state.setText("买家已撤销售后申请");
        } else {
            holder.state.setText("");
        }
        holder.time.setText(TimeUtil.stampToDate(aftersaleBean.getCreateTime()));
        // Holders are reused for other positions, so sub-views added during an earlier bind must
        // be dropped first or goods rows would pile up.
        holder.partlistlayout.removeAllViews();
        if (aftersaleBean.getRefundGoodsList() != null && aftersaleBean.getRefundGoodsList().size()>0){
            for (int i = 0; i < aftersaleBean.getRefundGoodsList().size(); i++) {
                // A fresh sub-view is inflated for each goods entry, so no text from a previous
                // bind can leak into it. When goods is null, classname and tvRemark keep their
                // layout defaults.
                View view = LayoutInflater.from(context).inflate(R.layout.aftersale_item_partitem, null);
                ImageView image = view.findViewById(R.id.image);
                TextView partname = view.findViewById(R.id.partname);
                TextView classname = view.findViewById(R.id.classname);
                TextView tvRemark = view.findViewById(R.id.tvRemark);
                TextView price = view.findViewById(R.id.price);
                TextView num = view.findViewById(R.id.num);
                AftersaleBean.RefundGoods refundGoods = aftersaleBean.getRefundGoodsList().get(i);
                partname.setText(refundGoods.getName());
                price.setText(BigDecimalUtils.formatPoints(refundGoods.getPrice(),true));
                num.setText("×" + refundGoods.getRefundNum());

                AftersaleBean.RefundGoods.Goods goods = refundGoods.getGoods();
                if (goods != null){
                    //分类
                    SpannableStringBuilder detailSSB = new SpannableStringBuilder(goods.getClassify());
                    // For a classify of 原厂件 the colour span starts at index 3, the length of that
                    // three-character word, so only the appended suffix is orange. For example,
                    // the 10-character suffix gives a span from 3 to 13.
                    if (TextUtils.equals("原厂件" , goods.getClassify())){
                        String append = "(含标 编码 包装)";
                        detailSSB.append(append);
                        detailSSB.setSpan(new ForegroundColorSpan(Color.parseColor("#FB7D23")), 3, detailSSB.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }else if (TextUtils.equals("品牌件" , goods.getClassify())){
                        String append = "(" + goods.getBrandName() + ")";
                        detailSSB.append(append);
                    }
                    //类型 现货或是预定
                    if (!TextUtils.isEmpty(goods.getType())){
                        // Type values other than RESERVE and CASH add nothing. Each appended part
                        // starts with two spaces as a separator.
                        if (TextUtils.equals("RESERVE" , goods.getType())){
                            detailSSB.append("  预定");
                            // The reserve-hour name follows 预定 directly, with no space between
                            // them.
                            if (!TextUtils.isEmpty(goods.getReserveHourName())){
                                detailSSB.append(goods.getReserveHourName());
                            }
                        }else if (TextUtils.equals("CASH" , goods.getType())){
                            detailSSB.append("  现货");
                        }
                    }
                    //质保期 取值这里是 warrantyHourName
                    if (!TextUtils.isEmpty(goods.getWarrantyHourName())){
                        detailSSB.append("  质保期" + goods.getWarrantyHourName());
                    }
                    classname.setText(detailSSB);
                    // Visibility is set in both branches so the remark line shows only when there
                    // is a remark.
                    if (!TextUtils.isEmpty(goods.getRemark())){
                        tvRemark.setVisibility(View.VISIBLE);
                        tvRemark.setText("备注：" + goods.getRemark());
                    }else {
                        tvRemark.setVisibility(View.GONE);
                    }
                }
                holder.partlistlayout.addView(view);
            }
        }
        // A new listener replaces the old one on every bind. It reports the position value
        // captured at bind time and the ITEM_NAME tag.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v , ViewName.ITEM_NAME , position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null.
        return aftersaleBeanList.size();
    }

    //点击事件
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.state_txt)
        TextView state;
        @BindView(R.id.item_layout)
        LinearLayout item;
        @BindView(R.id.partlist_layout)
        LinearLayout partlistlayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding fills the four annotated fields from itemView, and these are the views
            // onBindViewHolder writes to.
            ButterKnife.bind(this, itemView);
        }
    }

}
