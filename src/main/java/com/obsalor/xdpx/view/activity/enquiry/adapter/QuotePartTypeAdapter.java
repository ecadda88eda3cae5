/*
 * Renders a row of part-type chips for a quote, highlighting the one at position selectId. A
 * selectId of -1 lets the first unquoted item that gets bound claim the selection, and setSelectId
 * redraws every row.
 */
package com.obsalor.xdpx.view.activity.enquiry.adapter;

import android.content.Context;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.enquiry.bean.ClassifyBody;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class QuotePartTypeAdapter extends CommonAdapter<ClassifyBody.ClassifyData> {

    /**
     * Adapter position of the highlighted chip, or -1 while none has been chosen.
     */
    int selectId;

    public QuotePartTypeAdapter(Context context, List<ClassifyBody.ClassifyData> list,int select) {
        super(context, R.layout.item_quote_part_type,list);
        this.selectId = select;
    }

    public int getSelectId() {
        return selectId;
    }

    public void setSelectId(int selectId) {
        this.selectId = selectId;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder holder, ClassifyBody.ClassifyData item,  int pos) {
        // Only while nothing is selected, the first unquoted row to be bound becomes the
        // selection, so quoted rows are never picked automatically.
        if (selectId==-1&&!item.isQuote()){
            selectId = pos;
        }

        holder.setText(R.id.item_tv1,item.getName());
        holder.setTextColor(R.id.item_tv1,mContext.getResources().getColor(selectId==pos?R.color.white:R.color.text_3));
        holder.setBackgroundRes(R.id.layout_tv1,pos==selectId?R.drawable.bg_5_theme:item.isQuote()?R.drawable.bg_5_theme2:R.drawable.bg_5_gray);
        holder.setVisible(R.id.item_tv3,item.getName().equals("原厂件"));
        boolean isOri = selectId==pos&&item.getName().equals("原厂件");
        holder.setTextColor(R.id.item_tv3,mContext.getResources().getColor(isOri?R.color.white:R.color.theme2));
    }


}
