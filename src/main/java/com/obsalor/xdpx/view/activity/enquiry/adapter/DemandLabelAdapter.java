/*
 * Shows label strings in item_xuqiu cells. Strings equal to an InvoiceType enum name are shown as
 * a fixed Chinese caption, and any other string is shown unchanged. isStatus is fixed at
 * construction and picks a grey or blue text colour for every cell.
 */
package com.obsalor.xdpx.view.activity.enquiry.adapter;

import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.enquiry.bean.InvoiceType;

import java.util.List;

public class DemandLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    boolean isStatus = false;

    public DemandLabelAdapter(@Nullable List<String> data, boolean isStatus) {
        super(R.layout.item_xuqiu, data);
        this.isStatus = isStatus;

    }

    @Override
    protected void convert(BaseViewHolder holder, String type) {
        Resources resources = mContext.getResources();
        // The colour depends only on isStatus, so all cells of one adapter share it.
        holder.setTextColor(R.id.item_tv1, isStatus?resources.getColor(R.color.color_999999):resources.getColor(R.color.color_4e63ff));
        // TextUtils.equals compares by value and accepts null, so a null type matches no enum name
        // and reaches the final branch.
        if (TextUtils.equals(InvoiceType.NO_INVOICE.name(), type)) {
            holder.setText(R.id.item_tv1, "不含发票");
        } else if (TextUtils.equals(InvoiceType.INVOICE.name(), type)) {
            holder.setText(R.id.item_tv1, "普通发票");
        } else if (TextUtils.equals(InvoiceType.SPECIAL_INVOICE.name(), type)) {
            holder.setText(R.id.item_tv1, "专用发票");
        }else if (TextUtils.equals(InvoiceType.E_INVOICE.name(), type)) {
            holder.setText(R.id.item_tv1, "电子发票");
        } else {
            holder.setText(R.id.item_tv1,type);
        }
    }
}
