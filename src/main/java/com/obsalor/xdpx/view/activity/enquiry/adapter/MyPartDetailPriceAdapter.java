/*
 * Lists part groups, each with a name header and a four-column grid of its items. The first group
 * also shows the shop name and a divider, and the last group shows an edit field filled from
 * remart. Tapping an item with a classification opens a PartDialog. A positive result is turned
 * into a count, written into the item and the grouped data, and followed by a refresh of both
 * adapters and a myOnclik call with code 1.
 */
package com.obsalor.xdpx.view.activity.enquiry.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.enquiry.bean.QuoteListBean;
import com.obsalor.xdpx.view.activity.enquiry.popview.PartDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MyPartDetailPriceAdapter extends CommonAdapter<QuoteListBean.QuotePartListBean> {
    private Activity mActivity;
    private String shopName;
    private MyOnclik myOnclik;
    /**
     * Points at this outer adapter so the nested anonymous adapter can reach it, since "this"
     * inside the nested adapter means the nested adapter.
     */
    private MyPartDetailPriceAdapter that;
    /**
     * Text for the edit field in the last group; it stays null until setRemart is called.
     */
    String remart;


    public MyPartDetailPriceAdapter(Activity mContext, List<QuoteListBean.QuotePartListBean> mDatas, String shopName, MyOnclik myOnclik) {
        super(mContext, R.layout.item_my_part_detail_price, mDatas);
        this.mActivity = mContext;
        this.shopName = shopName;
        this.myOnclik = myOnclik;
        that = this;
    }

    @Override
    protected void convert(ViewHolder holder, final QuoteListBean.QuotePartListBean bean, final int position) {
        holder.setText(R.id.item_tv1, shopName);
        // Shop name and divider appear only above the first group.
        holder.setVisible(R.id.item_tv1, position == 0);
        holder.setVisible(R.id.item_view1, position == 0);
        // The edit field is shown only on the last group, and its text is reset from remart on
        // every bind of that row.
        holder.setVisible(R.id.item_et, position == getItemCount() - 1);
        holder.setText(R.id.item_et,remart);
        holder.setText(R.id.item_tv2, bean.getSubName());
        final RecyclerView recyclerView = holder.getView(R.id.item_rv1);
        // pad the part list to a multiple of 4 so the grid rows are full
        if (bean.getPartItemList().size() > 0 && bean.getPartItemList().size() % 4 != 0) {
            // Adds k filler items so the count becomes a multiple of 4; for example, 5 items give
            // k = 3, for 8 cells in total. The fillers go into the bean's own list, so later binds
            // find a multiple of 4 and add nothing more.
            int k = 4 - bean.getPartItemList().size() % 4;
            for (int i = 0; i < k; i++) {
                bean.getPartItemList().add(new QuoteListBean.QuotePartListBean.PartItemListBean());
            }
        }

         final CommonAdapter adapter = new CommonAdapter<QuoteListBean.QuotePartListBean.PartItemListBean>(mContext, R.layout.item_my_part_detail_price_a, bean.getPartItemList()) {
            @Override
            protected void convert(ViewHolder holder, final QuoteListBean.QuotePartListBean.PartItemListBean o, final int position1) {
                // Hides item_view2 in the fourth cell of each grid row (position1 3, 7, 11 and so
                // on).
                if (position1 % 4 == 3) {
                    holder.setVisible(R.id.item_view2, false);
                } else {
                    holder.setVisible(R.id.item_view2, true);
                }
                // Cells with a null classifyName get no text and no click handler.
                if (o.getClassifyName() != null) {
                    holder.setText(R.id.item_tv1, o.getClassifyName());
                    holder.setText(R.id.item_tv2, o.getTypeName());
                    holder.setText(R.id.item_tv3,  "¥"+String.format("%.2f",o.getPrice()*0.01));
                    holder.setText(R.id.item_tv4, "" + o.getNum());
                    // The count badge is hidden while the count is zero.
                    holder.setVisible(R.id.item_tv4, o.getNum()>0);
                    holder.setOnClickListener(R.id.item_lay0, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(o.getClassifyName()!=null) {
                                showNormalDialog(o, new MyOnclik() {
                                    @Override
                                    public void onClick(View view, final int num) {
                                        // the dialog reports the chosen count offset by 100000
                                        if(num>0) {
                                            // For example, a reported 100003 sets the count to 3;
                                            // values of zero or less leave the count unchanged.
                                            o.setNum(num - 100000);
                                            // Writes the count into the outer group at position
                                            // and into the cell at position1, so the outer data
                                            // and the nested list agree.
                                            that.getDatas().get(position).getPartItemList().get(position1).setNum(num - 100000);
                                            mDatas.get(position1).setNum(num - 100000);
                                            notifyDataSetChanged();
                                            // Refreshes the nested grid and the outer adapter,
                                            // then reports code 1, unlike the code 2 sent by the
                                            // two other part adapters.
                                            that.notifyDataSetChanged();
                                            myOnclik.onClick(view,1);
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
            }
        };
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setAdapter(adapter);

    }

    /**
     * The listener is attached after show(), so it is in place before the user can choose
     * anything.
     */
    private void showNormalDialog(QuoteListBean.QuotePartListBean.PartItemListBean bean, MyOnclik myOnclik) {
        PartDialog dialog = new PartDialog(mContext);
        dialog.setData(bean);
        dialog.show();
        dialog.setOnClickListener(myOnclik);
    }

    /**
     * Returns the value last passed to setRemart; nothing in this class writes it from the edit
     * field.
     */
    public String getRemart() {
        return remart;
    }

    /**
     * The new text appears only when the last group is next bound; this method does not trigger a
     * refresh.
     */
    public void setRemart(String remart) {
        this.remart = remart;
    }
}
