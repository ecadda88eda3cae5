/*
 * Binds one quoting shop per row. The signed-in user's own quote gets a profile with its logo and
 * full address, and other shops get a summary built from their identity names. Every row then
 * shows or hides the unverified button, fills a nested horizontal list of authentication tags, and
 * shows insurance and quote time. Taps on the unverified button go to the single optional
 * OnItemClickListener.
 */
package com.obsalor.xdpx.view.activity.enquiry.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.LogUtils;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.utils.TimeUtil;
import com.obsalor.xdpx.view.activity.enquiry.bean.QuoteListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class QuoteShopInfoAdapter extends CommonAdapter<QuoteListBean> {

    public QuoteShopInfoAdapter(Activity context, List<QuoteListBean> list) {
      super(context, R.layout.item_quote_shop_info,list);
    }


    @Override
    protected void convert(ViewHolder holder , QuoteListBean item, final int pos) {
        // The stored user id falls back to -1 when none is saved, and a row gets the own-shop
        // layout only when its userId equals this value.
        int userId = (int) SPUtils.get("userId",-1);
        if (item.getUserId()==userId){
            GlideUtils.loadRound(mContext, (ImageView) holder.getView(R.id.item_iv1), item.getLogo(),5);
            holder.setVisible(R.id.item_tv2,false);
            holder.setText(R.id.item_tv1, item.getName());
            // Own quotes append the street address after the region, while the summary branch
            // below stops at the region.
            holder.setText(R.id.item_tv3, item.getProvince() + " " + item.getCity() + " " + item.getRegion() + item.getAddress());
        }else {
            holder.setImageResource(R.id.item_iv1, R.drawable.uncertified_head);
            holder.setText(R.id.item_tv1, item.getIdentityParentName() + ":" + item.getIdentitySubName());
            holder.setText(R.id.item_tv3, item.getProvince() + " " + item.getCity() + " " + item.getRegion());
            // Image order matters here. The default head is set first, and this literal parent
            // name swaps in another drawable. A seller id of zero or less then reloads the default
            // head through Glide, so that row ends with the default head.
            if (item.getIdentityParentName().equals("汽修店")){
                holder.setImageResource(R.id.item_iv1,R.drawable.detail_com);
            }
            if (item.getAutoSellerId()<=0){
                GlideUtils.load(mContext, (ImageView) holder.getView(R.id.item_iv1), R.drawable.uncertified_head);
            }
        }
        // A positive seller id hides the unverified button, and any other value shows it; item_tv2
        // ends hidden in both cases.
        if (item.getAutoSellerId()>0){
            holder.setVisible(R.id.no_auth_btn,false);
            holder.setVisible(R.id.item_tv2,false);
        }else {
            holder.setVisible(R.id.no_auth_btn,true);
            holder.setVisible(R.id.item_tv2,false);
        }
        holder.setOnClickListener(R.id.no_auth_btn, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, ViewName.ITEM_NAME, pos);
                }
            }
        });




        // A new horizontal manager and AuthAdapter are attached on every bind. When authList is
        // null, the list is cleared.
        RecyclerView rv = holder.getView(R.id.item_rv1);
        try {
            if (item.getAuthList()!=null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                AuthAdapter adapter = new AuthAdapter(mContext,item.getAuthList());
                rv.setLayoutManager(layoutManager);
                rv.setAdapter(adapter);
            } else {
                rv.setAdapter(null);
            }
        }catch (Exception e){
            // An exception while attaching the nested list is only logged, so insurance and time
            // below are still bound.
            LogUtils.logi("basefrag",e.getMessage());
        }
        holder.setVisible(R.id.tv_insurance, item.isInsurance());
        holder.setText(R.id.quto_time,"报价时间："+ TimeUtil.stampToDate(item.getCreateTime()));
    }


    /**
     * item点击回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName, int pos);
    }

    public enum ViewName {
        ITEM,
        ITEM_NAME
    }

    /**
     * Single listener for unverified-button taps; while it is null, taps do nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

}
