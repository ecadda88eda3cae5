/*
 * Lists the chosen part items as a flat list, each row showing name, unit price, classification
 * and count, with minus and plus buttons. Each button changes the item's count and copies the new
 * count into the grouped list, indexed by the item's fatherId and childId. It then refreshes the
 * list and calls myOnclik with code 2. An item whose count reaches zero is removed from this list.
 */
package com.obsalor.xdpx.view.activity.enquiry.adapter;

import android.app.Activity;
import android.view.View;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.enquiry.bean.QuoteListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MyPartDetailPrice2Adapter extends CommonAdapter<QuoteListBean.QuotePartListBean.PartItemListBean> {
    private Activity mActivity;
    private MyOnclik myOnclik;
    /**
     * The grouped source list: fatherId picks the group and childId picks the item inside that
     * group's part list.
     */
    private List<QuoteListBean.QuotePartListBean> datas2;

    public MyPartDetailPrice2Adapter(Activity mContext, List<QuoteListBean.QuotePartListBean.PartItemListBean> mDatas,List<QuoteListBean.QuotePartListBean> mDatas2,MyOnclik myOnclik) {
        super(mContext, R.layout.item_my_part_detail_price2a, mDatas);
        this.mActivity = mContext;
        this.myOnclik = myOnclik;
        this.datas2 = mDatas2;
    }

    @Override
    protected void convert(ViewHolder holder, final QuoteListBean.QuotePartListBean.PartItemListBean bean, final int position) {
         holder.setText(R.id.item_tv1, bean.getName());
        // The price is scaled by 0.01 to two decimals; for example, 1250 shows as "¥12.50".
        holder.setText(R.id.item_tv2,"¥"+String.format("%.2f",bean.getPrice()*0.01));
        holder.setText(R.id.item_tv3, bean.getClassifyName() + " " + bean.getTypeName());
        holder.setText(R.id.item_tv4,""+bean.getNum());
        holder.setOnClickListener(R.id.item_iv1, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bean.setNum(bean.getNum()-1);
                // Keeps the grouped copy in step with this flat row, so both lists hold the same
                // count.
                datas2.get(bean.getFatherId()).getPartItemList().get(bean.getChildId()).setNum(bean.getNum());
                if(bean.getNum()==0){
                    // Removes by the position captured at bind time. The full refresh that follows
                    // rebinds every row, so later clicks capture the shifted positions.
                    getDatas().remove(position);
                }
                notifyDataSetChanged();
                // Fires after the data and the refresh, so the listener sees the new count.
                myOnclik.onClick(view,2);
            }
        });
        holder.setOnClickListener(R.id.item_iv2, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bean.setNum(bean.getNum()+1);
                datas2.get(bean.getFatherId()).getPartItemList().get(bean.getChildId()).setNum(bean.getNum());
                notifyDataSetChanged();
                myOnclik.onClick(view,2);
            }
        });

    }
}
