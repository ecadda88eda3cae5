/*
 * Shows enquiry records as cards with vehicle brand, time, parts, invoice type, area, VIN,
 * authentication badges and a strip of photos, and greys the card when its enquiry status flag is
 * set. A non-empty sessionId puts the adapter in chat mode: each card gets a send button that
 * posts an enquiry card into that peer-to-peer session, and the quote count is hidden. Each
 * ViewHolder owns one ImageAdapter that is refilled on every bind. createEnquiryCardMessage and
 * appendPartName build the card payload from the same record used for display.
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
import com.obsalor.xdpx.utils.ImAccidUtil;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.utils.TimeUtil;
import com.obsalor.xdpx.utils.ToastUtil;
import com.obsalor.xdpx.view.activity.enquiry.bean.ImageListBean;
import com.obsalor.xdpx.view.activity.enquiry.bean.InvoiceType;
import com.obsalor.xdpx.view.activity.enquiry.bean.PartChildData;
import com.obsalor.xdpx.view.activity.enquiry.bean.QuoteData;
import com.obsalor.xdpx.view.activity.message.MP2PMessageActivity;
import com.obsalor.xdpx.widget.ShowGridImageUtil;
import com.netease.nim.uikit.business.session.extension.EnquiryAttachment;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;

import java.util.ArrayList;
import java.util.List;

public class RecordAdapter extends BaseQuickAdapter<QuoteData.RecordsBean,RecordAdapter.ViewHolder >  {

    /**
     * Peer session id; null or empty means list mode without a send button.
     */
    String sessionId;
    public RecordAdapter(String id,List<QuoteData.RecordsBean> list) {
        super(R.layout.item_recrod, list);
        sessionId = id;
    }

    @Override
    protected void convert(final ViewHolder holder , final QuoteData.RecordsBean item) {
        // setGone with true shows the view, so the send button appears only in chat mode. This
        // runs before the null-enquiry return, so it applies to every row.
        holder.setGone(R.id.btnSend,!TextUtils.isEmpty(sessionId));
        final QuoteData.RecordsBean.EnquiryBean mEnquiry = item.getEnquiry();
        if (mEnquiry==null){
            return;
        }

        ImageView iv_logo = holder.getView(R.id.ivLogo);
        ImageView iv_finish = holder.getView(R.id.ivFinish);
        ImageView iv_photo = holder.getView(R.id.ivPhoto);
        ImageView iv_shiming = holder.getView(R.id.is_shiming_img);
        TextView tv_name = holder.getView(R.id.tvBrand);
        TextView tv_time = holder.getView(R.id.tvTime);
        TextView tv_part = holder.getView(R.id.tvPart);
        TextView tv_invoice = holder.getView(R.id.tvInvoice);
        TextView tv_area = holder.getView(R.id.tvArea);
        TextView tv_num = holder.getView(R.id.tvNum);
        TextView tv_vin = holder.getView(R.id.tvVin);

        if (!TextUtils.isEmpty(mEnquiry.getVin())){
            tv_vin.setText("VIN："+mEnquiry.getVin());
            tv_vin.setVisibility(View.VISIBLE);
        }else {
            tv_vin.setVisibility(View.GONE);
        }


        // Both badges are reset first so that a recycled holder does not keep badges from an
        // earlier record. Each badge is turned on only when the auth list holds its exact literal.
        holder.setGone(R.id.is_shiming_img1,false);
        holder.setGone(R.id.is_shiming_img, false);
        if (!CollectionUtils.isNullOrEmpty(mEnquiry.getAuthList())){
            for (String authString:mEnquiry.getAuthList()){
                if (TextUtils.equals("身份证认证",authString)){
                    holder.setGone(R.id.is_shiming_img, true);
                }
                if (TextUtils.equals("实地认证经销商",authString)){
                    holder.setGone(R.id.is_shiming_img1,true);
                }
            }
        }
        // getImages returns an empty list for null or empty input, so the strip is emptied rather
        // than left with old photos.
        final List imagelist = getImages(item.getImageList());
        holder.imageAdapter.setNewData(imagelist,mEnquiry.isStatus());
        holder.imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // mContext is cast to Activity, so image preview needs an Activity context.
                // position indexes the same URL list shown in the strip.
                ShowGridImageUtil showGridImageUtil = new ShowGridImageUtil((Activity) mContext,imagelist,position);
                showGridImageUtil.show(view);
            }
        });
        // With the status flag set, images load through loadGray, text switches to colour 999999
        // and ivFinish is shown. Otherwise images use plain load, text uses 333333 and ivFinish is
        // hidden.
        if (item.getEnquiry().isStatus()) {
            GlideUtils.loadGray(mContext, iv_logo, mEnquiry.getLogo());
            GlideUtils.loadGray(mContext, iv_photo, "");
            tv_part.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            tv_name.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            tv_time.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            tv_area.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            tv_vin.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            iv_finish.setVisibility(View.VISIBLE);
        }else {
            GlideUtils.load(mContext, iv_logo, mEnquiry.getLogo());
            GlideUtils.load(mContext, iv_photo, "");
            tv_part.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            tv_name.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            tv_time.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            tv_area.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            tv_vin.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            iv_finish.setVisibility(View.GONE);
        }
        StringBuilder sb_brand = new StringBuilder();
        // The series is appended only after a non-empty brand. For example, brand A and series B
        // give A（B）, while an empty brand leaves the label empty even when a series exists.
        if (!TextUtils.isEmpty(mEnquiry.getVehicleBrand())){
            sb_brand.append(mEnquiry.getVehicleBrand());
            if (!TextUtils.isEmpty(mEnquiry.getVehicleSerie())){
                sb_brand.append("（"+mEnquiry.getVehicleSerie()+"）");
            }
        }
        tv_name.setText(sb_brand.toString());
        tv_time.setText(TimeUtil.stampToDate(mEnquiry.getCreateTime()));

        // The quote count layout appears only in list mode and only when at least one quote
        // exists; the number is set either way.
        if (TextUtils.isEmpty(sessionId)&&mEnquiry.getQuoteCount() > 0){
            holder.setGone(R.id.num_layout,true);
        }else {
            holder.setGone(R.id.num_layout,false);
        }
        tv_num.setText(""+mEnquiry.getQuoteCount());
        String subname = appendPartName(item.getPartList());
        // Falls back to the enquiry remark when the record yields no part names.
        tv_part.setText(TextUtils.isEmpty(subname)?mEnquiry.getRemark():subname);
        tv_invoice.setText("发票："+InvoiceType.formate(mEnquiry.getInvoiceType()));
        StringBuilder sb_area = new StringBuilder();
        if (item.getEnquiry()!=null){
            QuoteData.RecordsBean.EnquiryBean enquiryBean = item.getEnquiry();
            // Province, city and region are joined with no separator, and empty parts are skipped.
            if (!TextUtils.isEmpty(enquiryBean.getProvince())) sb_area.append(enquiryBean.getProvince());
            if (!TextUtils.isEmpty(enquiryBean.getCity())) sb_area.append(enquiryBean.getCity());
            if (!TextUtils.isEmpty(enquiryBean.getRegion())) sb_area.append(enquiryBean.getRegion());
        }
        tv_area.setText(sb_area.toString());

        holder.setOnClickListener(R.id.btnSend, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the status flag is set, sending is refused with a toast.
                if (mEnquiry.isStatus()){
                    ToastUtil.showShort("买家已采购完成，不可发送");
                    return;
                }
                //发送卡片
                MP2PMessageActivity.sendCustomMessage(mContext,sessionId,createEnquiryCardMessage(item),new DefaultP2PSessionCustomization());

            }
        });

    }

    private List<String> getImages(List<ImageListBean> imageList) {
        List<String> images = new ArrayList<>();
        if (CollectionUtils.isNullOrEmpty(imageList)) return images;
        for (ImageListBean imageListBean : imageList) {
            images.add(imageListBean.getImage());
        }

        return images;
    }




    private EnquiryAttachment createEnquiryCardMessage(QuoteData.RecordsBean item) {
        // A null enquiry yields an attachment with no fields set.
        EnquiryAttachment message = new EnquiryAttachment();
        if (item.getEnquiry()!=null){
            // BILL and PRECISE cards carry the joined part names, and FAST cards carry the remark;
            // all three use QUOTE_SHARE. Any other type leaves part name and type unset.
            if (TextUtils.equals("BILL",item.getEnquiry().getType())){
                message.setPartName(appendPartName(item.getPartList()));
                message.setType("QUOTE_SHARE");

            }else if (TextUtils.equals("FAST",item.getEnquiry().getType())){
                message.setPartName(item.getEnquiry().getRemark());
                message.setType("QUOTE_SHARE");

            } else if (TextUtils.equals("PRECISE",item.getEnquiry().getType())){
                message.setPartName(appendPartName(item.getPartList()));
                message.setType("QUOTE_SHARE");
            }
            // The buyer id is derived from sessionId by ImAccidUtil, and the seller id is the
            // stored user id, or -1 when none is saved.
            message.setBuyerId(String.valueOf(ImAccidUtil.getUserId(sessionId)));
            message.setSellerId(String.valueOf(SPUtils.get("userId",-1)));
            message.setBrandLogo(item.getEnquiry().getLogo());
            // Unlike the row label, this adds the series brackets even when the brand is empty.
            String cardBrand = item.getEnquiry().getVehicleBrand();
            String cardSerie = item.getEnquiry().getVehicleSerie();
            message.setBrandName((TextUtils.isEmpty(cardBrand)?"":cardBrand)+(TextUtils.isEmpty(cardSerie)?"":"（"+cardSerie+"）"));
            message.setPurchaseId(item.getEnquiryId());
            // Every card built here starts with status WAIT_PAY.
            message.setStatus("WAIT_PAY");
        }
        return message;
    }

    private String appendPartName(List<PartChildData> list) {
        StringBuilder builder = new StringBuilder();
        // Null or empty input gives an empty string.
        if (!CollectionUtils.isNullOrEmpty(list)){
            for (PartChildData partChildData:list){
                // Each name is followed by the separator, and the last separator is deleted after
                // the loop, so x and y give x、y. StringBuilder appends a null sub-name as the text
                // null.
                builder.append(partChildData.getSubName()).append("、");
            }
            builder.deleteCharAt(builder.length()-1);
        }

        return builder.toString();
    }

    protected class ViewHolder extends BaseViewHolder {
        /**
         * Created once per holder and refilled through setNewData on every convert call.
         */
        ImageAdapter imageAdapter;
        RecyclerView imgRecycler;
        public ViewHolder(View itemView) {
            super(itemView);
            imgRecycler = getView(R.id.mImgRecycler);
            ((SimpleItemAnimator)imgRecycler.getItemAnimator()).setSupportsChangeAnimations(false);//关闭notifyDataSetChange刷新动画，避免图image一个个动

            // Starts with no data; convert supplies the URL list and status flag on each bind.
            imageAdapter = new ImageAdapter(null);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            imgRecycler.setLayoutManager(manager);
            imgRecycler.setAdapter(imageAdapter);
        }
    }

}
