/*
 * Lists part groups, each as a vertical nested list of its items. A group whose items all have a
 * count of zero hides both its header and its list. Inside a shown group, items with a count of
 * zero stay in the list but their row is hidden. The minus and plus buttons change the count on
 * the item beans, refresh this outer adapter so the group's visibility is worked out again, and
 * call myOnclik with code 2.
 */
package com.obsalor.xdpx.view.activity.enquiry.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.enquiry.bean.QuoteListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MyPartDetailPrice3Adapter extends CommonAdapter<QuoteListBean.QuotePartListBean> {
    private Activity mActivity;
    private MyOnclik myOnclik;

    public MyPartDetailPrice3Adapter(Activity mContext, List<QuoteListBean.QuotePartListBean> mDatas, MyOnclik myOnclik) {
        super(mContext, R.layout.item_my_part_detail_price2, mDatas);
        this.mActivity = mContext;
        this.myOnclik = myOnclik;

    }

    @Override
    protected void convert(ViewHolder holder, final QuoteListBean.QuotePartListBean bean1, final int position) {
        // Counts the items with a positive count; the group is shown only if at least one exists.
        int count=0;
        for (final QuoteListBean.QuotePartListBean.PartItemListBean bean : bean1.getPartItemList()
                ) {
            if (bean.getNum() > 0) {
                count++;
            }
        }
        if(count==0){
            holder.setVisible(R.id.item_lay0, false);
            holder.setVisible(R.id.item_rv1, false);
            // Returns before the nested adapter is built, so a hidden group keeps whatever adapter
            // its recycled holder had.
            return;
        }else {
            holder.setVisible(R.id.item_lay0, true);
            holder.setVisible(R.id.item_rv1, true);
        }
        RecyclerView recyclerView = holder.getView(R.id.item_rv1);
        // A new nested adapter is created on every bind of the group, over the group's own part
        // item list.
        CommonAdapter adapter = new CommonAdapter<QuoteListBean.QuotePartListBean.PartItemListBean>(mContext, R.layout.item_my_part_detail_price2a, bean1.getPartItemList()) {
            @Override
            protected void convert(ViewHolder holder, final QuoteListBean.QuotePartListBean.PartItemListBean bean, final int position1) {
                // Zero-count items keep their place in the list, so position1 still matches the
                // index in the group's part list.
                if (bean.getNum() == 0) {
                    holder.setVisible(R.id.item_lay0, false);
                } else {
                    holder.setVisible(R.id.item_lay0,true);
                    holder.setText(R.id.item_tv1, bean.getName());
                    // Shows the price times the count, scaled by 0.01 to two decimals, e.g.
                    // price 1250 and count 2 show "¥25.00".
                    holder.setText(R.id.item_tv2,"¥"+String.format("%.2f",bean.getPrice()*bean.getNum()*0.01));
                    holder.setText(R.id.item_tv3, bean.getClassifyName() + " " + bean.getTypeName());
                    holder.setText(R.id.item_tv4,""+bean.getNum());
                    holder.setOnClickListener(R.id.item_iv1, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Stops the count from going below zero.
                            if (bean.getNum() == 0) {
                                return;
                            }
                            bean.setNum(bean.getNum()-1);
                            // Refreshing the outer adapter rebinds the group and recounts its
                            // items. The group hides once its last item reaches zero.
                            MyPartDetailPrice3Adapter.this.notifyDataSetChanged();
                            myOnclik.onClick(view,2);
                        }
                    });
                    holder.setOnClickListener(R.id.item_iv2, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            bean.setNum(bean.getNum()+1);
                            // Writes the new count into the nested adapter's list at position1.
                            // Below, the same count is written into the outer group's item at that
                            // index.
                            mDatas.get(position1).setNum(bean.getNum());
                            notifyDataSetChanged();
                            MyPartDetailPrice3Adapter.this.getDatas().get(position).getPartItemList().get(position1).setNum(bean.getNum());
                            MyPartDetailPrice3Adapter.this.notifyDataSetChanged();
                            // Code 2, as in the flat list adapter.
                            myOnclik.onClick(view,2);
                        }
                    });

                }

            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }
}
