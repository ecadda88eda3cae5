/*
 * Binds a header filter bar. Each BusinessTopData cell shows its name and an arrow icon chosen by
 * isSelect, and forwards clicks with the cell position to a MyOnclik listener. The name's colour
 * depends on whether the name still equals the default title at the same index among selectTitle's
 * four entries.
 */
package com.obsalor.xdpx.view.activity.enquiry.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.enquiry.bean.BusinessTopData;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BusinessTopAdapter extends BaseQuickAdapter<BusinessTopData, BaseViewHolder> {


    MyOnclik listener;
    /**
     * This constructor leaves listener null, so clicks on the bar are ignored.
     */
    public BusinessTopAdapter(RecyclerView recyclerView,List<BusinessTopData> data) {
        super(recyclerView, R.layout.item_head_business, data);
    }

    /**
     * Default titles by position. convert reads it with the cell position, so cells must sit at
     * positions 0 to 3; get with a larger index throws IndexOutOfBoundsException.
     */
    private List<String> selectTitle = new ArrayList<String>(){
        {
            add("地区");
            add("品牌");
            add("排序");
            add("配件");
        }
    };

    public BusinessTopAdapter(RecyclerView recyclerView, List<BusinessTopData> data, MyOnclik listener) {
        super(recyclerView, R.layout.item_head_business, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder itemViewHolder, BusinessTopData t, final int position, boolean isInEditMode) {
        Log.e("000000000000","dsfjksdjkfsdf=============>>>>>>>>>>>>>>>>>>>>>>");
        itemViewHolder.setText(R.id.item_tv1,t.getName());
        // Example: cell 1 named "品牌" matches its default and gets text_3; once its name changes,
        // it gets bt_theme.
        itemViewHolder.setTextColor(R.id.item_tv1,mContext.getResources().getColor(t.getName().equals(selectTitle.get(position))?R.color.text_3:R.color.bt_theme));
        itemViewHolder.setImageResource(R.id.item_iv1,t.isSelect() ?R.drawable.sanjiao_theme: R.drawable.business_sanjiao);
        itemViewHolder.setOnClickListener(R.id.item_lay0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This check is needed because the two-argument constructor never sets listener.
                if (listener != null) {
                    listener.onClick(v,position);
                }
            }
        });
    }
}
