/*
 * Shows each priced option of a single part, whose name is given once and repeated on every row. A
 * row shows the classify name, the type (with the reserve time for 预定), the warranty, the price
 * and a remark with a fallback text. Rows classified 原厂件 or 品牌件 get an extra note line, and
 * tapping item_iv1 reports the row position through the MyOnclik callback.
 */
package com.obsalor.xdpx.view.activity.enquiry.adapter;

import android.content.Context;
import android.view.View;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.enquiry.bean.PartChildData;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 报价配件信息类型适配器
 */
public class QuotePartType2Adapter extends CommonAdapter<PartChildData.QuotePartItemListBean> {

    MyOnclik onclik;
    String name;
    Context context;

    public QuotePartType2Adapter(Context context, List<PartChildData.QuotePartItemListBean> list, String name, MyOnclik onclik) {
        super(context, R.layout.item_quote_part2, list);
        this.onclik = onclik;
        this.name = name;
        this.context = context;
    }


    @Override
    protected void convert(ViewHolder holder, final PartChildData.QuotePartItemListBean bean, final int position) {
        holder.setText(R.id.item_tv1, name);
        holder.setText(R.id.item_tv2, bean.getClassifyName());
        // Only the 预定 type appends the reserve time after a space, e.g. "预定 X"; other types show
        // the type name alone.
        if (bean.getTypeName().equals("预定")) {
            holder.setText(R.id.item_tv3, bean.getTypeName() + " " + bean.getReserveHourName());
        } else {
            holder.setText(R.id.item_tv3, bean.getTypeName());
        }
        holder.setText(R.id.item_tv7, "质保期 " + bean.getWarrantyHourName());
        // The price is scaled by 0.01 and shown with two decimals, e.g. 12345 gives "¥123.45".
        holder.setText(R.id.item_tv4, "¥" + String.format("%.2f", (bean.getPrice() * 0.01)));
        holder.setOnClickListener(R.id.item_iv1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclik.onClick(v, position);
            }
        });
        //原厂件、品牌件特殊显示
        if (bean.getClassifyName().equals("原厂件")) {
            holder.setVisible(R.id.item_tv5, true);
            holder.setTextColor(R.id.item_tv5, context.getResources().getColor(R.color.theme2));
            holder.setText(R.id.item_tv5, "(含标、编码、包装)");
        } else if (bean.getClassifyName().equals("品牌件")) {
            holder.setVisible(R.id.item_tv5, true);
            holder.setTextColor(R.id.item_tv5, context.getResources().getColor(R.color.text_9));
            if (bean.getBrandName() != null && !bean.getBrandName().equals("")) {
                holder.setText(R.id.item_tv5, "品牌：" + bean.getBrandName());
            } else {
                holder.setText(R.id.item_tv5, "");
            }
        } else {
            holder.setVisible(R.id.item_tv5, false);
        }
        // A null or empty remark shows the fixed no-remark text, so the line is never blank.
        if (bean.getRemark() != null && !bean.getRemark().equals("")) {
            holder.setText(R.id.item_tv6, "备注：" + bean.getRemark());
        } else {
            holder.setText(R.id.item_tv6, "备注：暂无备注");
        }
    }
}
