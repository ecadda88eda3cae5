/*
 * Binds each purchase enquiry record to a list row showing vehicle brand and series, VIN, creation
 * time, part names or remark, region, quote count and a horizontal strip of its images. Each
 * ViewHolder builds its own image adapter and horizontal RecyclerView once, and convert refills
 * that adapter with the record's image URLs on every bind. A non-empty sessionId given at
 * construction shows the send button and hides the quote-count area, and send taps are reported
 * through the base adapter's child-click listener. Records whose enquiry status is true are drawn
 * greyed out with the finished marker visible.
 */
package com.obsalor.xdpx.view.activity.enquiry.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.CollectionUtils;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.TimeUtil;
import com.obsalor.xdpx.view.activity.enquiry.bean.BusinessData;
import com.obsalor.xdpx.view.activity.enquiry.bean.ImageListBean;
import com.obsalor.xdpx.view.activity.enquiry.bean.PartChildData;
import com.obsalor.xdpx.widget.ShowGridImageUtil;

import java.util.ArrayList;
import java.util.List;

public class MyPurchaseAdapter extends BaseQuickAdapter<BusinessData.RecordsBean, MyPurchaseAdapter.ViewHolder> {
    /**
     * When non-empty, rows show the send button and never show the quote count.
     */
    String sessionId;

    public MyPurchaseAdapter(String sessionId, List<BusinessData.RecordsBean> data) {
        super(R.layout.item_my_purchase_recrod, data);
        this.sessionId = sessionId;
    }

    @Override
    protected void convert(ViewHolder helper, BusinessData.RecordsBean item) {
        // Set before the early return so the send button's visibility follows sessionId even for
        // rows that have no enquiry.
        helper.setGone(R.id.btnSend, !TextUtils.isEmpty(sessionId));
        if (item.getEnquiry() == null) return;
        BusinessData.RecordsBean.EnquiryBean bean = item.getEnquiry();
        ImageView ivLogo = helper.getView(R.id.ivLogo);
        ImageView ivFinish = helper.getView(R.id.ivFinish);
        ImageView ivPhoto = helper.getView(R.id.ivPhoto);
        ImageView isShimingImg = helper.getView(R.id.is_shiming_img);
        TextView tvBrand = helper.getView(R.id.tvBrand);
        TextView tvTime = helper.getView(R.id.tvTime);
        TextView tvPart = helper.getView(R.id.tvPart);
        TextView tvInvoice = helper.getView(R.id.tvInvoice);
        TextView tvVin = helper.getView(R.id.tvVin);
        TextView tvNum = helper.getView(R.id.tvNum);
        TextView tvArea = helper.getView(R.id.tvArea);
        // Never null: an empty list when the record has no images.
        List<String> imageList=getImages(item.getImageList());
        helper.imageAdapter.setNewData(imageList,bean.isStatus());
        // Replaced on every bind so a tap opens this row's images at the tapped index; mContext
        // must be an Activity for the cast to succeed.
        helper.imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                new ShowGridImageUtil((Activity) mContext,imageList,position).show(view);
            }
        });
        // Status true marks a finished enquiry with grey images and text plus the finished marker;
        // false restores the normal colours and hides the marker, so a recycled row does not keep
        // the other state.
        if (item.getEnquiry().isStatus()) {
            GlideUtils.loadGray(mContext, ivLogo, bean.getLogo());
            GlideUtils.loadGray(mContext, ivPhoto, "");
            tvPart.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            tvBrand.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            tvTime.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            tvArea.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            tvVin.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            ivFinish.setVisibility(View.VISIBLE);
        } else {
            GlideUtils.load(mContext, ivLogo, bean.getLogo());
            GlideUtils.load(mContext, ivPhoto, "");
            tvPart.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            tvBrand.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            tvTime.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            tvArea.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            tvVin.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            ivFinish.setVisibility(View.GONE);
        }
        // The series is shown only after a brand, in full-width brackets: brand B and series S
        // give "B（S）", while an empty brand leaves the text empty even if a series exists.
        StringBuilder string = new StringBuilder();
        if (!TextUtils.isEmpty(bean.getVehicleBrand())) {
            string.append(bean.getVehicleBrand());
            if(!TextUtils.isEmpty(bean.getVehicleSerie())) {
                string.append("（");
                string.append(bean.getVehicleSerie());
                string.append("）");
            }
        }
        tvBrand.setText(string.toString());

        if (!TextUtils.isEmpty(bean.getVin())) {
            tvVin.setText("VIN：" + bean.getVin());
            tvVin.setVisibility(View.VISIBLE);
        } else {
            tvVin.setVisibility(View.GONE);
        }

        tvTime.setText(TimeUtil.stampToDate(bean.getCreateTime()));

        // The quote-count area is shown only when there is no sessionId and at least one quote; a
        // count of 0 hides it.
        if(TextUtils.isEmpty(sessionId)&&bean.getQuoteCount()>0){
            helper.setGone(R.id.num_layout, true);
        }else {
            helper.setGone(R.id.num_layout, false);
        }

        tvNum.setText(bean.getQuoteCount() + "");
        // Joined part sub-names take priority; the enquiry remark is shown only when there are no
        // parts.
        String name = appendName(item.getPartList());
        tvPart.setText(TextUtils.isEmpty(name) ? bean.getRemark() : name);
        // Province, city and region are joined without separators, and empty ones are skipped.
        StringBuilder builder = new StringBuilder();
        if(item.getEnquiry()!=null) {
            BusinessData.RecordsBean.EnquiryBean bean1 = item.getEnquiry();
            if (!TextUtils.isEmpty(bean1.getProvince())) {
                builder.append(bean1.getProvince());
            }
            if (!TextUtils.isEmpty(bean1.getCity())) {
                builder.append(bean1.getCity());
            }
            if (!TextUtils.isEmpty(bean1.getRegion())) {
                builder.append(bean1.getRegion());
            }
        }
        tvArea.setText(builder.toString());
        // Lets taps on the send button reach the adapter's child-click listener.
        helper.addOnClickListener(R.id.btnSend);
    }

    /**
     * Collects each entry's image string in order; null or empty input gives an empty list.
     */
    private List<String> getImages(List<ImageListBean> imageList){
        List<String>data=new ArrayList<>();
        if(!CollectionUtils.isNullOrEmpty(imageList)) {
            for (ImageListBean bean:imageList) {
                data.add(bean.getImage());
            }
        }
        return data;
    }

    /**
     * Joins sub-names with "、" and then drops the trailing separator: sub-names A and B give
     * "A、B"; null or empty input gives an empty string.
     */
    private String appendName(List<PartChildData> list) {
        StringBuilder builder = new StringBuilder();
        if (!CollectionUtils.isNullOrEmpty(list)) {
            for (PartChildData name : list) {
                builder.append(name.getSubName()).append("、");
            }
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }


    protected class ViewHolder extends BaseViewHolder {
        ImageAdapter imageAdapter;
        /**
         * Field initializers run after super(view) returns, so getView already sees the row view
         * here.
         */
        RecyclerView imgRecycler = getView(R.id.mImgRecycler);
        public ViewHolder(View view) {
            super(view);
            ((SimpleItemAnimator)imgRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
            // Starts empty; convert supplies each record's images.
            imageAdapter=new ImageAdapter(null);
            LinearLayoutManager manager=new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            imgRecycler.setLayoutManager(manager);
            imgRecycler.setAdapter(imageAdapter);
        }
    }
}
