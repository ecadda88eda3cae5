/*
 * Binds each quote to a list row. The row shows a seller header, a line of counts, the address, a
 * collapsible remark, the creation time and an optional message icon. Taps on the icon go to the
 * listener set through setOnItemClickListener, with ITEM_NAME and the row position. Each bind also
 * builds two fresh nested adapters: a horizontal strip of tag views built from the auth list, and
 * a grid of quote images with up to three columns. The showMsg flag is fixed at construction and
 * decides whether the icon is shown.
 */
package com.obsalor.xdpx.view.activity.enquiry.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.custom.ExpandTextView;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.TimeUtil;
import com.obsalor.xdpx.view.activity.enquiry.bean.QuoteListBean;
import com.obsalor.xdpx.view.customView.AutoTab;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MyEnquiryFastAdapter extends CommonAdapter<QuoteListBean> {
    /**
     * Stays null until setOnItemClickListener is called; icon taps are ignored while it is null.
     */
    private MyEnquiryFastAdapter.OnItemClickListener mOnItemClickListener;
    private Activity mActivity;
    /**
     * Defaults to true, so the two-argument constructor shows the message icon on every row.
     */
    private boolean showMsg=true;

    public MyEnquiryFastAdapter(Activity mContext, List<QuoteListBean> mDatas) {
        super(mContext, R.layout.item_enquiry_detail_quote_fast_my, mDatas);
        this.mActivity = mContext;
        showMsg=true;
    }
    public MyEnquiryFastAdapter(Activity mContext, List<QuoteListBean> mDatas,boolean showMsg) {
        super(mContext, R.layout.item_enquiry_detail_quote_fast_my, mDatas);
        this.mActivity = mContext;
        this.showMsg=showMsg;
    }


    @Override
    protected void convert(ViewHolder holder, final QuoteListBean bean, final int position) {
        // A seller id of zero or less gets the placeholder head image and a hidden counts line.
        // The no_auth_btn block below uses the same test, inverted.
        if (bean.getAutoSellerId() <= 0) {
            GlideUtils.load(mContext, (ImageView) holder.getView(R.id.item_iv1), R.drawable.uncertified_head);
            holder.setVisible(R.id.item_tv2, false);
        } else {
            holder.setVisible(R.id.item_tv2, true);
            // Certified sellers get their logo loaded with rounding, passing 5 as the radius
            // argument to GlideUtils.loadRound.
            GlideUtils.loadRound(mContext, (ImageView) holder.getView(R.id.item_iv1), bean.getLogo(), 5);
        }
        holder.setText(R.id.item_tv1, bean.getName());
        // Joins getBrowse, getCall and getScore into one line, with a percent sign after the
        // score.
        holder.setText(R.id.item_tv2, "浏览" + bean.getBrowse() + "次  拨打" + bean.getCall() + "次 好评" + bean.getScore() + "%");
        // Province, city and region are separated by spaces, but the address is appended straight
        // after the region with no separator.
        holder.setText(R.id.item_tv3, bean.getProvince() + " " + bean.getCity() + " " + bean.getRegion() + bean.getAddress());
        ExpandTextView expandTextView= holder.getView(R.id.item_tv4);
        // The width is set before the line limit and the text, so the collapsed three-line text is
        // laid out against a width of 800.
        expandTextView.initWidth(800);
        expandTextView.setMaxLines(3);
        expandTextView.setCloseText(bean.getRemark());
        // The whole remark block is hidden when the remark equals the empty string.
        holder.setVisible(R.id.remark_layout,!bean.getRemark().equals(""));
        holder.setText(R.id.item_tv5, TimeUtil.stampToDate(bean.getCreateTime()));
        holder.setVisible(R.id.item_iv2,showMsg);
        // The listener is replaced on every bind, so it captures the position this row was bound
        // at.
        holder.setOnClickListener(R.id.item_iv2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Always reports ITEM_NAME; this adapter never sends ITEM.
                    mOnItemClickListener.onItemClick(v, ViewName.ITEM_NAME, position);
                }
            }
        });

        if (bean.getAutoSellerId() > 0) {
            holder.setVisible(R.id.no_auth_btn, false);
        } else {
            holder.setVisible(R.id.no_auth_btn, true);
        }
        RecyclerView rv1 = holder.getView(R.id.item_rv1);
        RecyclerView rv2 = holder.getView(R.id.item_rv2);
        // Both lists are hidden first because holders are recycled. Without this, a row whose
        // quote has no auths or images would keep the lists of the row that last used the holder.
        rv1.setVisibility(View.GONE);
        rv2.setVisibility(View.GONE);
        //认证列表
        if (bean.getAuthList() != null && bean.getAuthList().size() > 0) {
            rv1.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // A new adapter is created on each bind of the outer row, over the quote's own auth
            // list.
            CommonAdapter adapter1 = new CommonAdapter<String>(mContext, R.layout.item_auth, bean.getAuthList()) {
                @Override
                protected void convert(ViewHolder holder, String o, int position) {
                    LinearLayout linearLayout = holder.getView(R.id.item_lay0);
                    // Walks the children backwards so removing one does not shift the indices
                    // still to be checked. This clears AutoTabs left in a recycled holder before a
                    // new one is added.
                    for (int i = linearLayout.getChildCount() - 1; i >= 0; i--) {
                        if (linearLayout.getChildAt(i) instanceof AutoTab) {
                            linearLayout.removeViewAt(i);
                        }
                    }
                    // The checks run in order and the first key found wins. A string holding both
                    // the second and the fourth key gets the second label, and a string matching
                    // no key adds no tab.
                    if (o.contains("身份证")) {
                        AutoTab autoTab = new AutoTab(mContext).init("身", o);
                        // The right margin is set after addView, through the layout params the tab
                        // carries once it is inside the LinearLayout.
                        linearLayout.addView(autoTab);
                        ((LinearLayout.LayoutParams) autoTab.getLayoutParams()).rightMargin = DensityUtil.dp2px(6);
                    } else if (o.contains("实地")) {
                        AutoTab autoTab = new AutoTab(mContext).init("实", o);
                        linearLayout.addView(autoTab);
                        ((LinearLayout.LayoutParams) autoTab.getLayoutParams()).rightMargin = DensityUtil.dp2px(6);
                    } else if (o.contains("营业")) {
                        AutoTab autoTab = new AutoTab(mContext).init("营", o);
                        linearLayout.addView(autoTab);
                        ((LinearLayout.LayoutParams) autoTab.getLayoutParams()).rightMargin = DensityUtil.dp2px(6);
                    } else if (o.contains("元")) {
                        AutoTab autoTab = new AutoTab(mContext).init("保", o);
                        linearLayout.addView(autoTab);
                        ((LinearLayout.LayoutParams) autoTab.getLayoutParams()).rightMargin = DensityUtil.dp2px(6);
                    }
                }
            };
            rv1.setLayoutManager(linearLayoutManager);
            rv1.setAdapter(adapter1);
        }
        if (bean.getQuoteImageList() != null && bean.getQuoteImageList().size() > 0) {
            rv2.setVisibility(View.VISIBLE);
            EnquiryImageAdapter enquiryImageAdapter = new EnquiryImageAdapter(mActivity, R.layout.item_grid_iv60, bean.getQuoteImageList(), false);
            // Span count is the image count capped at 3. For example, 2 images give 2 columns, and
            // 5 images give 3 columns over two rows.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, bean.getQuoteImageList().size() < 3 ? bean.getQuoteImageList().size() : 3);
            rv2.setLayoutManager(gridLayoutManager);
            rv2.setAdapter(enquiryImageAdapter);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns icon clicks off.
     */
    public void setOnItemClickListener(MyEnquiryFastAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Receives the tapped view, which part of the row it was, and the adapter position captured at
     * bind time.
     */
    public interface OnItemClickListener {

        void onItemClick(View view, MyEnquiryFastAdapter.ViewName viewName, int position);
    }

    /**
     * Tells the listener which part of a row was tapped; only ITEM_NAME is sent from this adapter.
     */
    public enum ViewName {

        ITEM,
        ITEM_NAME
    }
}
