/*
 * Lists the parts of a quote, numbered from 1. An unquoted part shows only a quote button; a
 * quoted part shows its priced items and a delete button. Taps on iv_delete and tv_quote are
 * registered as child clicks for the owner to handle. hasQuoteData and getRealDataList read the
 * current data and filter it on isQuote.
 */
package com.obsalor.xdpx.view.activity.enquiry.adapter;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.BigDecimalUtils;
import com.obsalor.xdpx.utils.CollectionUtils;
import com.obsalor.xdpx.view.activity.enquiry.bean.QuoteListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 快速报价 适配器
 */

public class FastQuoteAdapter extends BaseQuickAdapter<QuoteListBean.QuotePartListBean, BaseViewHolder> {
    public FastQuoteAdapter() {
        super(R.layout.item_fast_quote);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuoteListBean.QuotePartListBean item) {
        // Numbering uses the layout position; position 0, for example, gives "1、" followed by
        // subName.
        helper.setText(R.id.tv_name, (helper.getLayoutPosition() + 1) + "、" + item.getSubName())
                .addOnClickListener(R.id.iv_delete)
                .addOnClickListener(R.id.tv_quote);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        if (item.getPartItemList() != null && item.getPartItemList().size() > 0) {
            for (int i = 0; i < item.getPartItemList().size(); i++) {
                // Each price is divided by 100 through BigDecimalUtils.div with a scale argument
                // of 2. It is then wrapped in a red font tag, which Html.fromHtml turns into a
                // span, and entries are separated by four spaces. A null or empty item list leaves
                // the text empty.
                String price = "<font color='#ff0000'>￥" + BigDecimalUtils.div(item.getPartItemList().get(i).getPrice(), 100.0, 2) + "</font>";
                stringBuilder.append(item.getPartItemList().get(i).getClassifyName()).append(Html.fromHtml(price)).append("    ");
            }
        }
        helper.setText(R.id.tv_quoteContent, stringBuilder);
        // An unquoted part shows only tv_quote; a quoted one shows its content and the delete icon
        // instead.
        if (!item.isQuote()) {
            helper.getView(R.id.tv_quoteContent).setVisibility(View.GONE);
            helper.getView(R.id.iv_delete).setVisibility(View.GONE);
            helper.getView(R.id.tv_quote).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_quoteContent).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_quote).setVisibility(View.GONE);
        }
    }

    /**
     * 判断是否有报价数据
     *
     * @return
     */
    public boolean hasQuoteData() {
        // Null or empty data counts as true. Otherwise the result is true as soon as one part is
        // quoted and false when none is.
        if (!CollectionUtils.isNullOrEmpty(getData())) {
            for (QuoteListBean.QuotePartListBean item : getData()) {
                if (item.isQuote()) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * 获取真实数据列表
     *
     * @return
     */
    public List<QuoteListBean.QuotePartListBean> getRealDataList() {
        // Returns a new list holding only the quoted parts, in adapter order, or an empty list
        // when none is quoted.
        List<QuoteListBean.QuotePartListBean> list = new ArrayList<>();
        for (QuoteListBean.QuotePartListBean item : getData()) {
            if (item.isQuote()) {
                list.add(item);
            }
        }
        return list;
    }
}
