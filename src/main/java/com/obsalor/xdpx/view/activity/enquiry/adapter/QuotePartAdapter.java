/*
 * Lists the parts of a quote, each numbered, with a nested horizontal strip of its priced quote
 * items. Parts flagged as added get a delete button that removes the bean from the held list,
 * refreshes and reports the position through the MyOnclik callback. Parts without quote items are
 * given an empty item list and show a state label instead of the strip. Tapping a row, or its
 * nested strip through the forwarded touches, reports that row's position to the same callback.
 */
package com.obsalor.xdpx.view.activity.enquiry.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.BigDecimalUtils;
import com.obsalor.xdpx.utils.CollectionUtils;
import com.obsalor.xdpx.view.activity.enquiry.bean.PartChildData;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 报价配件信息显示适配器
 */
public class QuotePartAdapter extends CommonAdapter<PartChildData> {

    MyOnclik onclik;
    /**
     * The same list reference passed to the superclass, kept so the delete button can remove a
     * bean from it.
     */
    List<PartChildData> datas;

    public QuotePartAdapter(Context context, List<PartChildData> datas, MyOnclik onclik) {
        super(context, R.layout.item_quote_part, datas);
        this.onclik = onclik;
        this.datas = datas;
    }


    @Override
    protected void convert(ViewHolder holder, final PartChildData bean, final int position) {
        // Numbering starts at 1, e.g. position 0 with sub name "A" shows "1、A".
        holder.setText(R.id.tvPartName, position + 1 + "、" + bean.getSubName());
        if (bean.isAdd()) {
            holder.setVisible(R.id.tvState, false);
            // INVISIBLE hides the modify area but keeps its space, so added rows stay aligned with
            // the others.
            holder.getView(R.id.llModify).setVisibility(View.INVISIBLE);
            holder.setVisible(R.id.imgDelete, true);
            holder.setOnClickListener(R.id.imgDelete, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The bean is removed before the refresh, and the callback gets the bind-time
                    // position, which is the index the item had before removal; only this path
                    // checks the callback for null.
                    datas.remove(bean);
                    notifyDataSetChanged();
                    if (onclik != null) {
                        onclik.onClick(view, position);
                    }
                }
            });
        } else {
            holder.setVisible(R.id.imgDelete, false);
            holder.setVisible(R.id.llModify, true);
        }

        if (!CollectionUtils.isNullOrEmpty(bean.getQuotePartItemList())) {
            holder.setVisible(R.id.mRecycler, true);
            holder.setVisible(R.id.tvState, false);
            holder.setVisible(R.id.tvModify, true);
            holder.setImageResource(R.id.ivImg, R.drawable.quote_edit);
        } else {
            // Assigning an empty list here means the nested adapter below and any later reader of
            // this bean get a list rather than null.
            bean.setQuotePartItemList(new ArrayList<PartChildData.QuotePartItemListBean>());
            holder.setVisible(R.id.mRecycler, false);
            holder.setVisible(R.id.tvModify, false);
            holder.setImageResource(R.id.ivImg, R.drawable.right_arrow);
            holder.setVisible(R.id.tvState, true);
        }
        RecyclerView recyclerView = holder.getView(R.id.mRecycler);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // A new nested adapter is built on every bind, showing each item's classify name and its
        // price formatted by BigDecimalUtils.
        CommonAdapter adapter = new CommonAdapter<PartChildData.QuotePartItemListBean>(mContext, R.layout.item_quote_part3, bean.getQuotePartItemList()) {
            @Override
            protected void convert(ViewHolder holder, PartChildData.QuotePartItemListBean qbean, int i) {
                holder.setText(R.id.item_tv1, qbean.getClassifyName());
                holder.setText(R.id.item_tv3, BigDecimalUtils.formatPoints(qbean.getPrice(), true));
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        //拦截引用事件，防止和父控件冲突
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return holder.getView(R.id.item_lay0).onTouchEvent(event);
            }
        });

        //item点击事件
        holder.setOnClickListener(R.id.item_lay0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onclik.onClick(view, position);
            }
        });
    }

}
