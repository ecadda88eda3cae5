/*
 * Binds each quote in a list to a row that shows the quoting seller's avatar, name, stats,
 * address, expandable remark, creation time and an optional message icon. Each call to convert
 * resets the two nested RecyclerViews to GONE and then shows and fills the credential-tag row or
 * the image grid only when that quote has data for it. The row's avatar and the visibility of the
 * stats line depend on two checks: whether the quote belongs to the logged-in user and whether it
 * has a positive auto seller id. Taps on the message icon go to the listener set through
 * setOnItemClickListener, and taps on the no-auth button open SettLedinActivity directly.
 */
package com.obsalor.xdpx.view.activity.enquiry.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.custom.ExpandTextView;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.utils.TimeUtil;
import com.obsalor.xdpx.view.activity.enquiry.bean.QuoteListBean;
import com.obsalor.xdpx.view.activity.mine.activity.SettLedinActivity;
import com.obsalor.xdpx.view.customView.AutoTab;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * One row layout is used for every quote; the constructor flag decides only whether the message
 * icon is shown.
 */
public class EnquiryDetailFastAdapter extends CommonAdapter<QuoteListBean> {
    /**
     * The Activity is kept separately from mContext because EnquiryImageAdapter is built with an
     * Activity.
     */
    private Activity mActivity;
    /**
     * Read on every bind, so it applies to all rows.
     */
    private boolean showMsg = true;

    /**
     * Shows the message icon on every row.
     */
    public EnquiryDetailFastAdapter(Activity context, List<QuoteListBean> data) {
        super(context, R.layout.item_enquiry_detail_quote_fast_my, data);
        this.mActivity = context;
        showMsg = true;
    }

    public EnquiryDetailFastAdapter(Activity context, List<QuoteListBean> data, boolean showMsg) {
        super(context, R.layout.item_enquiry_detail_quote_fast_my, data);
        this.mActivity = context;
        this.showMsg = showMsg;
    }

    @Override
    protected void convert(ViewHolder holder, QuoteListBean item, final int position) {

        // The stored user id is read on every bind, with -1 passed as the fallback, so the
        // own-quote check follows whoever is logged in at bind time.
        int userId = (int) SPUtils.get("userId", -1);

        // A quote from the current user always shows its logo and its stats line here, but the
        // seller-id check further down still decides the stats line's final visibility.
        if (item.getUserId() == userId) {
            GlideUtils.loadRound(mContext, (ImageView) holder.getView(R.id.item_iv1), item.getLogo(), 5);
            holder.setVisible(R.id.item_tv2, true);
        } else {
            // Quotes whose parent identity name equals the literal "汽修店" get the fixed detail_com
            // image instead of a network logo.
            if (item.getIdentityParentName().equals("汽修店")) {
                holder.setImageResource(R.id.item_iv1, R.drawable.detail_com);
            } else {
                GlideUtils.loadRound(mContext, (ImageView) holder.getView(R.id.item_iv1), item.getLogo(), 5);
            }
            // This request comes after the earlier load into the same ImageView, so for a seller
            // id of 0 or less the uncertified head is the last image asked for.
            if (item.getAutoSellerId() <= 0) {
                GlideUtils.load(mContext, (ImageView) holder.getView(R.id.item_iv1), R.drawable.uncertified_head);
            }
        }


        holder.setText(R.id.item_tv1, item.getName());

        // Builds the stats line from the browse count, call count and score, shown with a percent
        // sign, e.g. 12, 3 and 98 give "浏览12次  拨打3次 好评98%".
        holder.setText(R.id.item_tv2, "浏览" + item.getBrowse() + "次  拨打" + item.getCall() + "次 好评" + item.getScore() + "%");
        holder.setText(R.id.item_tv3, item.getProvince() + " " + item.getCity() + " " + item.getRegion() + item.getAddress());

        ((ExpandTextView) holder.getView(R.id.item_tv4)).initWidth(800);
        ((ExpandTextView) holder.getView(R.id.item_tv4)).setMaxLines(3);
        ((ExpandTextView) holder.getView(R.id.item_tv4)).setCloseText(item.getRemark());

        // The remark block is hidden when the remark is the empty string.
        holder.setVisible(R.id.remark_layout, !item.getRemark().equals(""));

        holder.setText(R.id.item_tv5, TimeUtil.stampToDate(item.getCreateTime()));

        holder.setVisible(R.id.item_iv2, showMsg);
        // The listener is given the bound position and ITEM_NAME, so the receiver must look the
        // quote up by position.
        holder.setOnClickListener(R.id.item_iv2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, ViewName.ITEM_NAME, position);
                }
            }
        });

        // Runs after the own-quote branch and overrides the stats line: a positive seller id shows
        // the stats and hides the no-auth button, and any other value does the reverse.
        if (item.getAutoSellerId() > 0) {
            holder.setVisible(R.id.no_auth_btn, false);
            holder.setVisible(R.id.item_tv2, true);
        } else {
            holder.setVisible(R.id.no_auth_btn, true);
            holder.setVisible(R.id.item_tv2, false);
        }

        holder.setOnClickListener(R.id.no_auth_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,SettLedinActivity.class);
                mContext.startActivity(intent);
            }
        });

        RecyclerView rv1 = holder.getView(R.id.item_rv1);
        RecyclerView rv2 = holder.getView(R.id.item_rv2);

        // Both nested lists are hidden first because row holders are reused and could still be
        // showing an earlier quote's lists.
        rv1.setVisibility(View.GONE);
        rv2.setVisibility(View.GONE);

        if (item.getAuthList() != null && item.getAuthList().size() > 0) {
            rv1.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // A new inner adapter is built on each bind, one cell per credential string in the
            // quote.
            CommonAdapter mAdapter = new CommonAdapter<String>(mContext, R.layout.item_auth, item.getAuthList()) {
                @Override
                protected void convert(ViewHolder holder, String item, int position) {
                    LinearLayout lay0 = holder.getView(R.id.item_lay0);
                    // The tag container is cleared because the inner holders are also reused.
                    lay0.removeAllViews();
                    // Only the first matching keyword is used, checked in this order; a string
                    // that matches none of them leaves its cell empty.
                    if (item.contains("身份证")) {
                        AutoTab tab = new AutoTab(mContext).init("身", item);
                        lay0.addView(tab);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
                        // The params are read after addView, once the tab is a child of the
                        // LinearLayout, and give a 6dp gap to the next tag.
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

        if (item.getQuoteImageList() != null && item.getQuoteImageList().size() > 0) {
            rv2.setVisibility(View.VISIBLE);
            final EnquiryImageAdapter adapter = new EnquiryImageAdapter(mActivity, R.layout.item_grid_iv60,
                    item.getQuoteImageList(), false);
            // The grid has as many columns as there are images, up to three; for example, 2 images
            // give 2 columns and 5 images give 3.
            rv2.setLayoutManager(new GridLayoutManager(mContext, item.getQuoteImageList().size() < 3 ? item.getQuoteImageList().size() : 3));
            rv2.setAdapter(adapter);
        }
    }

    /**
     * Sent to OnItemClickListener to name the view that was tapped.
     */
    public enum ViewName {
        ITEM,
        ITEM_NAME
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Gets the tapped view, its ViewName and the adapter position of the quote.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName, int position);
    }
}
