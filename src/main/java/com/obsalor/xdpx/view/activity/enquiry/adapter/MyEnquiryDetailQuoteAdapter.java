/*
 * Binds each quote of an enquiry detail list: rounded logo, name, a browse/call/rating line,
 * location, remark and two nested lists. The auth list is shown horizontally through AuthAdapter,
 * and the quote's parts are listed vertically with only their parent names. Both nested adapters
 * are created again on every bind, and an exception while building them is logged instead of
 * thrown.
 */
package com.obsalor.xdpx.view.activity.enquiry.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.LogUtils;
import com.obsalor.xdpx.view.activity.enquiry.bean.QuoteListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MyEnquiryDetailQuoteAdapter extends CommonAdapter<QuoteListBean> {
    private Activity mActivity;

    public MyEnquiryDetailQuoteAdapter(Activity mActivity, List<QuoteListBean> mDatas) {
        super(mActivity, R.layout.item_enquiry_detail_quote_fast_my, mDatas);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(final ViewHolder holder, QuoteListBean my, int position) {
        // 5 is the corner value passed to GlideUtils.loadRound.
        GlideUtils.loadRound(mContext, (ImageView) holder.getView(R.id.item_iv1), my.getLogo(), 5);
        holder.setText(R.id.item_tv1, my.getName());
        // For example, browse 12, call 3 and score 98 give "浏览12次  拨打3次 好评98%".
        holder.setText(R.id.item_tv2, "浏览" + my.getBrowse() + "次  拨打" + my.getCall() + "次 好评" + my.getScore() + "%");
        holder.setText(R.id.item_tv3, my.getProvince() + " " + my.getCity() + " " + my.getRegion());
        holder.setText(R.id.item_tv4, my.getRemark());
        RecyclerView rvPhysical = holder.getView(R.id.item_rv1);
        RecyclerView phlist = holder.getView(R.id.item_rv2);
        try {
            // When a nested list is null, that RecyclerView is cleared.
            if (my.getAuthList() != null) {
                LinearLayoutManager myLayoutManager = new LinearLayoutManager(mContext);
                myLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                final AuthAdapter adapter = new AuthAdapter(mContext, my.getAuthList());
                rvPhysical.setLayoutManager(myLayoutManager);
                rvPhysical.setAdapter(adapter);
            } else {
                // Without this, a recycled holder would keep showing the previous quote's auth
                // list.
                rvPhysical.setAdapter(null);
            }
            if (my.getQuotePartList() != null) {
                // Parts reuse the item_auth layout and fill only item_tv1, with parentName.
                CommonAdapter<QuoteListBean.QuotePartListBean> commonAdapter = new CommonAdapter<QuoteListBean.QuotePartListBean>(mContext, R.layout.item_auth, my.getQuotePartList()) {
                    @Override
                    protected void convert(ViewHolder holder, QuoteListBean.QuotePartListBean quotePartListBean, int position) {
                        holder.setText(R.id.item_tv1, quotePartListBean.getParentName());
                    }
                };
                phlist.setLayoutManager(new LinearLayoutManager(mContext));
                phlist.setAdapter(commonAdapter);
            } else {
                phlist.setAdapter(null);
            }
        } catch (Exception e) {
            // Only the exception message is logged, under the tag "basefrag"; the row keeps
            // whatever was bound before the failure.
            LogUtils.logi("basefrag", e.getMessage());
        }
    }
}
