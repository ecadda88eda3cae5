/*
 * Lists requested parts for a quote. Each QuotePartListBean row shows a numbered name and, once
 * quoted, a nested list of its PartItemListBean offers with type, warranty, classify label, price
 * and remark. The row's delete icon and quote button use the library's child-click mechanism
 * registered with addOnClickListener. Deleting a single offer goes to the ISelectSeriesView
 * callback with the row position and offer index. The isFinish flag, set through setFinishStatus,
 * hides the delete controls. hasQuoteData and getRealDataList read the adapter data to find quoted
 * rows.
 */
package com.obsalor.xdpx.view.activity.enquiry.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obsalor.xdpx.App;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.bean.ClassifyEnum;
import com.obsalor.xdpx.utils.CollectionUtils;
import com.obsalor.xdpx.view.activity.enquiry.bean.QuoteListBean;
import com.obsalor.xdpx.view.view_interface.ISelectSeriesView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DetailFastQuoteAdapter extends BaseQuickAdapter<QuoteListBean.QuotePartListBean, BaseViewHolder> {

    /**
     * Read only during binding, so after setFinishStatus the visible rows change only once they
     * are bound again.
     */
    private boolean isFinish = false;//是否完结

    /**
     * May be null; the offer-delete handler checks it before each call.
     */
    ISelectSeriesView callback;
    public DetailFastQuoteAdapter(ISelectSeriesView callback) {
        // Starts with no rows; data is supplied later through the base adapter's data methods.
        super(R.layout.item_detail_fast_quote);
        this.callback = callback;
    }


    public void setFinishStatus(boolean finish) {
        isFinish = finish;
    }

    @Override
    protected void convert(BaseViewHolder helper, final QuoteListBean.QuotePartListBean item)  {
        // Numbering is the layout position plus one; for example, the third row reads "3、"
        // followed by the sub name.
        helper.setText(R.id.tv_name, (helper.getLayoutPosition() + 1) + "、" + item.getSubName())
                .addOnClickListener(R.id.iv_delete)
                .addOnClickListener(R.id.tv_quote);

        RecyclerView recyclerView = helper.getView(R.id.item_rv1);
        // Exceptions while building the nested list are caught and ignored, and the visibility
        // rules below still run afterwards.
        try {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            // A new nested adapter is built on every bind, so the offers always match the row's
            // current part item list.
            CommonAdapter partAdapter= new CommonAdapter<QuoteListBean.QuotePartListBean.PartItemListBean>(mContext, R.layout.item_my_quote_info1, item.getPartItemList()) {
                @Override
                protected void convert(ViewHolder holder, QuoteListBean.QuotePartListBean.PartItemListBean bean, int position) {
                    TextView textView = holder.getView(R.id.tvLabel);
                    ImageView ivDelete = holder.getView(R.id.iv_delete);
                    // INVISIBLE hides the icon but keeps its space in the layout. GONE, used at
                    // row level, removes the space.
                    if (isFinish) {
                        ivDelete.setVisibility(View.INVISIBLE);
                    } else {
                        ivDelete.setVisibility(View.VISIBLE);
                    }
                    // The caption is the classify name followed by either the reserve time or
                    // "现货", then the warranty, with each part separated by two spaces.
                    StringBuilder stringBuilder = new StringBuilder(bean.getClassifyName());
                    if (TextUtils.equals("RESERVE", bean.getType())) {
                        stringBuilder.append("  预定" + bean.getReserveHourName());

                    } else {
                        stringBuilder.append("  现货");
                    }
                    stringBuilder.append("  质保期" + bean.getWarrantyHourName());
                    holder.setText(R.id.tvClassType, stringBuilder.toString());

                    // Only CLASSIFY_1 and CLASSIFY_3 show a label. Any other value hides it, so a
                    // recycled cell does not keep a stale label.
                    if (TextUtils.equals(ClassifyEnum.CLASSIFY_1.name(), bean.getClassify())){
                        textView.setVisibility(View.VISIBLE);
                        textView.setTextColor(App.getApp().getResources().getColor(R.color.color_ff8400));
                        textView.setText("(含标、编码、包装)");
                    } else if (TextUtils.equals(ClassifyEnum.CLASSIFY_3.name(), bean.getClassify())){
                        textView.setVisibility(View.VISIBLE);
                        textView.setTextColor(App.getApp().getResources().getColor(R.color.color_666666));
                        textView.setText("品牌:"+bean.getBrandName());
                    }else {
                        textView.setVisibility(View.GONE);
                    }


                    // The price is stored in hundredths: 12345 becomes "123.45" after multiplying
                    // by 0.01 and formatting to two decimals in the default locale.
                    String money1 = String.format("%.2f", bean.getPrice() * 0.01);
                    holder.setText(R.id.tvPrice, "¥" + money1);
                    if (!TextUtils.isEmpty(bean.getRemark())) {
                        holder.setText(R.id.tvRemark, "备注:" + bean.getRemark());
                        holder.setVisible(R.id.tvRemark, true);
                    } else {
                        holder.setVisible(R.id.tvRemark, false);
                    }
                    holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // item and position are captured at bind time.
                            // helper.getLayoutPosition() is read at click time, so it reflects the
                            // row's current place.
                            if (!CollectionUtils.isNullOrEmpty(item.getPartItemList())) {
                                // the last remaining item is reported with index -1
                                if (item.getPartItemList().size() == 1) {
                                    if (callback != null) {
                                        callback.getData(item, helper.getLayoutPosition(), -1);
                                    }
                                } else {
                                    if (callback != null) {
                                        callback.getData(item, helper.getLayoutPosition(), position);
                                    }
                                }
                            }
                        }
                    });
                }
            };


            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(partAdapter);

        }catch (Exception e){

        }




        // An unquoted row shows only the quote button. A quoted row shows its offers and, unless
        // the quote is finished, the row delete icon.
        if (!item.isQuote()) {
            helper.getView(R.id.item_rv1).setVisibility(View.GONE);
            helper.getView(R.id.iv_delete).setVisibility(View.GONE);
            helper.getView(R.id.tv_quote).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.item_rv1).setVisibility(View.VISIBLE);
            if (isFinish) {
                helper.getView(R.id.iv_delete).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
            }
            helper.getView(R.id.tv_quote).setVisibility(View.GONE);
        }
    }


    /**
     * Returns true as soon as any row is quoted; an empty list gives false.
     */
    public boolean hasQuoteData() {
        for (QuoteListBean.QuotePartListBean bean : getData()) {
            if (bean.isQuote()) {
                return true;
            }
        }
        return false;
    }


    /**
     * Builds a new list of the quoted rows in adapter order, leaving the adapter's own data
     * unchanged.
     */
    public List<QuoteListBean.QuotePartListBean> getRealDataList() {
        List<QuoteListBean.QuotePartListBean> data = new ArrayList<>();
        for (QuoteListBean.QuotePartListBean bean : getData()) {
            if (bean.isQuote()) {
                data.add(bean);
            }
        }
        return data;
    }
}
