/*
 * Binds each quote to a row that shows the seller's avatar, stats, address, time, credential tags
 * and a short preview of quoted part prices. Each call to convert hides both nested RecyclerViews
 * first, then fills the tag row from the auth list and builds a vertical list of at most three
 * part items taken in order from all of the quote's parts. A positive auto seller id shows the
 * logo and stats line and hides the no-auth button, and any other value shows the uncertified head
 * instead. Three views in the row report taps through one listener, set with
 * setOnItemClickListener, always with ITEM_NAME and the row position.
 */
package com.obsalor.xdpx.view.activity.enquiry.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.TimeUtil;
import com.obsalor.xdpx.view.activity.enquiry.bean.QuoteListBean;
import com.obsalor.xdpx.view.customView.AutoTab;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the fast adapter, this one does not compare the quote with the logged-in user.
 */
public class EnquiryDetailPreciseAdapter extends CommonAdapter<QuoteListBean> {
    /**
     * Stored from the constructor but not read anywhere in this class.
     */
    private Activity mActivity;

    public EnquiryDetailPreciseAdapter(Activity context, List<QuoteListBean> data) {
        super(context, R.layout.item_enquiry_detail_quote_precise_my, data);
        this.mActivity = context;
    }

    @Override
    protected void convert(ViewHolder holder, QuoteListBean item, final int position) {

        // The avatar and the stats line both follow the seller id: a value of 0 or less hides the
        // stats line.
        if (item.getAutoSellerId() <= 0) {
            GlideUtils.load(mContext, (ImageView) holder.getView(R.id.item_iv1), R.drawable.uncertified_head);
            holder.setVisible(R.id.item_tv2, false);
        } else {
            holder.setVisible(R.id.item_tv2, true);
            GlideUtils.loadRound(mContext, (ImageView) holder.getView(R.id.item_iv1), item.getLogo(), 5);
        }

        holder.setText(R.id.item_tv1, item.getName());

        // Example: browse 5, call 0 and score 100 give "浏览5次  拨打0次 好评100%".
        holder.setText(R.id.item_tv2, "浏览" + item.getBrowse() + "次  拨打" + item.getCall() + "次 好评" + item.getScore() + "%");
        holder.setText(R.id.item_tv3, item.getProvince() + " " + item.getCity() + " " + item.getRegion() + item.getAddress());

        // The raw create time is formatted by TimeUtil.stampToDate.
        holder.setText(R.id.item_tv5, TimeUtil.stampToDate(item.getCreateTime()));

        // This view, item_tv4 and item_top all send the same ITEM_NAME event, so the receiver
        // cannot tell which of the three was tapped.
        holder.setOnClickListener(R.id.item_iv3, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, ViewName.ITEM_NAME, position);
                }
            }
        });

        // The no-auth button here has no click handler of its own and only changes visibility.
        if (item.getAutoSellerId() > 0) {
            holder.setVisible(R.id.no_auth_btn, false);
        } else {
            holder.setVisible(R.id.no_auth_btn, true);
        }

        holder.setOnClickListener(R.id.item_tv4, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, ViewName.ITEM_NAME, position);
                }
            }
        });

        holder.setOnClickListener(R.id.item_top, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, ViewName.ITEM_NAME, position);
                }
            }
        });

        RecyclerView rv1 = holder.getView(R.id.item_rv1);
        RecyclerView rv2 = holder.getView(R.id.item_rv2);

        // Both lists are reset to GONE so that a reused holder does not keep the previous quote's
        // lists.
        rv1.setVisibility(View.GONE);
        rv2.setVisibility(View.GONE);

        if (item.getAuthList() != null && item.getAuthList().size() > 0) {
            rv1.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            CommonAdapter mAdapter = new CommonAdapter<String>(mContext, R.layout.item_auth, item.getAuthList()) {
                @Override
                protected void convert(ViewHolder holder, String item, int position) {
                    LinearLayout lay0 = holder.getView(R.id.item_lay0);
                    // Clears tags left in the inner holder by an earlier string.
                    lay0.removeAllViews();
                    // The first matching keyword wins; a string that contains none of the four
                    // literals produces an empty cell.
                    if (item.contains("身份证")) {
                        AutoTab tab = new AutoTab(mContext).init("身", item);
                        lay0.addView(tab);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
                        // Applied after addView so that the params belong to the LinearLayout,
                        // giving a 6dp right margin.
                        params.rightMargin = DensityUtil.dp2px(6);
                    } else if (item.contains("实地")) {
                        AutoTab tab = new AutoTab(mContext).init("实", item);
                        lay0.addView(tab);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
                        params.rightMargin = DensityUtil.dp2px(6);
                    } else if (item.contains("营业")) {
                        AutoTab tab = new AutoTab(mContext).init("营", item);
                        lay0.addView(tab);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
                        params.rightMargin = DensityUtil.dp2px(6);
                    } else if (item.contains("元")) {
                        AutoTab tab = new AutoTab(mContext).init("保", item);
                        lay0.addView(tab);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
                        params.rightMargin = DensityUtil.dp2px(6);
                    }
                }
            };
            rv1.setLayoutManager(manager);
            rv1.setAdapter(mAdapter);

        }

        if (item.getQuotePartList() != null && item.getQuotePartList().size() > 0) {
            rv2.setVisibility(View.VISIBLE);
            // The preview list is rebuilt on every bind.
            List<QuoteListBean.QuotePartListBean.PartItemListBean> list = new ArrayList<>();

            // Collect at most three part items, each labelled with its part's sub name
            for (QuoteListBean.QuotePartListBean bean : item.getQuotePartList()) {
                // Parts with a null item list are skipped.
                if (bean.getPartItemList() != null) {
                    for (QuoteListBean.QuotePartListBean.PartItemListBean itemListBean : bean.getPartItemList()) {

                        if (list.size() < 3) {
                            // This overwrites the name on the shared part item bean, so the row
                            // prints the part's sub name instead of the item's own name.
                            itemListBean.setName(bean.getSubName());
                            list.add(itemListBean);
                        } else {
                            // Leaves only the inner loop; later parts are still visited, but the
                            // size check stops any further items from being added.
                            break;
                        }
                    }
                }
            }
            // For example, parts holding 2 and 4 items give a list of 3: both items from the first
            // part and the first item from the second.
            CommonAdapter mAdapter = new CommonAdapter<QuoteListBean.QuotePartListBean.PartItemListBean>(mContext, R.layout.item_enquiry_detail_quote_precise_my2, list) {
                @Override
                protected void convert(ViewHolder holder, QuoteListBean.QuotePartListBean.PartItemListBean item, int position) {
                    holder.setText(R.id.item_tv1, item.getName());
                    // Shows the classify name and type name joined by a full-width comma.
                    holder.setText(R.id.item_tv2, item.getClassifyName() + " ， " + item.getTypeName());
                    // The price is taken as hundredths of a yuan: 12345 becomes "¥123.45", using
                    // String.format with the default locale.
                    holder.setText(R.id.item_tv3, "¥" + String.format("%.2f", item.getPrice() * 0.01));
                }
            };
            // Vertical list, so the up to three items stack one under another.
            rv2.setLayoutManager(new LinearLayoutManager(mContext));
            rv2.setAdapter(mAdapter);
        }

    }

    /**
     * Only ITEM_NAME is ever passed by this adapter.
     */
    public enum ViewName {
        ITEM,
        ITEM_NAME
    }

    private EnquiryDetailPreciseAdapter.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(EnquiryDetailPreciseAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Called with the tapped view, ITEM_NAME and the adapter position of the quote.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, EnquiryDetailPreciseAdapter.ViewName viewName, int position);
    }
}
