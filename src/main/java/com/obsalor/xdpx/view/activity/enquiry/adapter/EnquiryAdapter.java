/*
 * Binds enquiry records into item_business rows: title, creation time, remark, region, logo, a
 * parts grid for PRECISE enquiries, a horizontal image strip and a quote-count badge. An enquiry's
 * isStatus flag greys the logo and part icons and switches the text colours. When setSessionId has
 * given a non-empty session, each row shows a send button. The button posts a purchase card built
 * by createPurchaseCardMessage, and then a fixed prompt text, to that peer through the NIM
 * MsgService, and opens the P2P chat. The custom ViewHolder keeps one ImageAdapter per row view
 * and refills it on every bind.
 */
package com.obsalor.xdpx.view.activity.enquiry.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.CollectionUtils;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.ImAccidUtil;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.utils.TimeUtil;
import com.obsalor.xdpx.view.activity.enquiry.bean.BusinessData;
import com.obsalor.xdpx.view.activity.enquiry.bean.PartChildData;
import com.obsalor.xdpx.view.activity.message.MP2PMessageActivity;
import com.obsalor.xdpx.widget.ShowGridImageUtil;
import com.netease.nim.uikit.business.session.extension.EnquiryAttachment;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

public class EnquiryAdapter extends BaseQuickAdapter<BusinessData.RecordsBean, EnquiryAdapter.ViewHolder> {

    public EnquiryAdapter(List<BusinessData.RecordsBean> data) {
        super(R.layout.item_business, data);
    }


    /**
     * Peer account for the P2P chat. It controls the send bar's visibility, it addresses both sent
     * messages, and it yields the card's seller id through ImAccidUtil.
     */
    String sessionId;

    @Override
    protected void convert(ViewHolder helper, final BusinessData.RecordsBean bean) {

        // The send bar is visible only when a session id is set. A null or empty id hides it.
        helper.setGone(R.id.llSend, !TextUtils.isEmpty(sessionId));
        SuperButton btnSend = helper.getView(R.id.btnSend);
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发采购的卡片
                NIMClient.getService(MsgService.class).sendMessage(createPurchaseCardMessage(bean), false);
                //发采购文字信息
                IMMessage message = MessageBuilder.createTextMessage(sessionId, SessionTypeEnum.P2P, "该采购急需报价，请查看！");
                NIMClient.getService(MsgService.class).sendMessage(message, false);

                MP2PMessageActivity.start(mContext, sessionId, new DefaultP2PSessionCustomization(), null, false);

            }
        });

        boolean isStatus = bean.getEnquiry().isStatus();

        helper.setText(R.id.item_tv2, TimeUtil.getTimeFromLong(Long.valueOf(bean.getEnquiry().getCreateTime())));
        helper.setText(R.id.item_tv1, bean.getEnquiry().getTitle());

        // getType() is compared with equals, so it must not be null. Only PRECISE shows the parts
        // grid, and each bind builds a new EnPartAdapter and a 2-column GridLayoutManager for it.
        if (bean.getEnquiry().getType().equals("PRECISE")) {
            RecyclerView recyclerView = helper.getView(R.id.item_rv1);
            EnPartAdapter enPartAdapter = new EnPartAdapter(mContext, bean.getPartList(), isStatus);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            recyclerView.setAdapter(enPartAdapter);
            helper.setGone(R.id.item_rv1, true);
            // Hands touches on the inner grid to the row's item_lay0 view and returns that view's
            // result, so presses over the parts reach the row itself.
            recyclerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return helper.getView(R.id.item_lay0).onTouchEvent(event);
                }
            });
        } else {
            helper.setGone(R.id.item_rv1, false);
        }
        helper.setText(R.id.item_tv3, bean.getEnquiry().getRemark());
        // The remark is shown only when it is not the empty string. getRemark() must not be null
        // here.
        helper.setGone(R.id.item_tv3, !bean.getEnquiry().getRemark().equals(""));

        if (isStatus) {
            GlideUtils.loadGray(mContext, (ImageView) helper.getView(R.id.item_iv1), bean.getEnquiry().getLogo());
        } else {
            GlideUtils.load(mContext, (ImageView) helper.getView(R.id.item_iv1), bean.getEnquiry().getLogo());
        }
        helper.setText(R.id.item_tv4, bean.getEnquiry().getProvince() + " " + bean.getEnquiry().getCity() + " " + bean.getEnquiry().getRegion());

        // a maps the image count to a thumbnail count. 0, 1 and 2 stay as they are, 4 becomes 2,
        // and 3 or 5 and more become 3, so 4 images give 2. Only whether a is above zero is read
        // afterwards.
        int a = 0;
        if (!CollectionUtils.isNullOrEmpty(bean.getImageList()))
            a = bean.getImageList().size();
        switch (a) {
            case 0:
                a = 0;
                break;
            case 1:
                a = 1;
                break;
            case 2:
                a = 2;
                break;
            case 4:
                a = 2;
                break;
            default:
                a = 3;
                break;
        }
        helper.setGone(R.id.imagelist_layout, a > 0);
        if (a > 0) {
            List<String> imagelist = new ArrayList<>();
            for (int i = 0; i < bean.getImageList().size(); i++) {
                imagelist.add(bean.getImageList().get(i).getImage());
            }
            // Every image URL is passed, not only a of them, together with the status flag. The
            // row's existing ImageAdapter is refilled instead of being replaced.
            helper.imageAdapter.setNewData(imagelist, isStatus);

            // The listener is replaced on each bind so that it captures this row's imagelist. The
            // cast needs mContext to be an Activity.
            helper.imageAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ShowGridImageUtil showImageUtil = new ShowGridImageUtil((Activity) mContext, imagelist, position);
                    showImageUtil.show(view);
                }
            });
        }

        helper.setGone(R.id.item_iv3, bean.getEnquiry().isStatus());
        if (bean.getEnquiry().getQuoteCount() > 0)
            helper.setText(R.id.item_tv5, "" + bean.getEnquiry().getQuoteCount());

        // The badge shows only for a positive quote count. Otherwise the whole num_layout is
        // hidden.
        if (bean.getEnquiry().getQuoteCount() > 0) {
            helper.setText(R.id.item_tv5, "" + bean.getEnquiry().getQuoteCount());
            helper.setGone(R.id.num_layout, true);
        } else {
            helper.setGone(R.id.num_layout, false);
        }

        if (!bean.getEnquiry().isStatus()) {
            helper.setTextColor(R.id.item_tv5, mContext.getResources().getColor(R.color.gradual_start));
        } else {
            helper.setTextColor(R.id.item_tv5, mContext.getResources().getColor(R.color.text_6));
        }
        helper.setTextColor(R.id.item_tv1, mContext.getResources().getColor(!bean.getEnquiry().isStatus() ? R.color.text_3 : R.color.text_9));
        helper.setTextColor(R.id.item_tv3, mContext.getResources().getColor(bean.getEnquiry().isStatus() ? R.color.text_9 : R.color.text_3));


    }

    /**
     * Does not refresh rows. Rows already bound keep their send-bar visibility until they are
     * bound again.
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;

    }

    /**
     * Created once per row view. It sets up a horizontal strip with its own ImageAdapter and turns
     * off change animations, so refilling the strip on rebind does not crossfade it. The cast
     * needs the RecyclerView's default SimpleItemAnimator.
     */
    protected class ViewHolder extends BaseViewHolder {
        ImageAdapter imageAdapter;
        RecyclerView imgRecycler;

        public ViewHolder(View view) {
            super(view);
            imgRecycler = getView(R.id.mImgRecycler);
            ((SimpleItemAnimator) imgRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
            imageAdapter = new ImageAdapter(null);

            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            imgRecycler.setLayoutManager(manager);
            imgRecycler.setAdapter(imageAdapter);
        }
    }


    /**
     * For BILL the card type is BUYER_BILL with the joined part names. FAST takes the remark as
     * the part name, and PRECISE takes the joined part names. Other types set neither field. A
     * null enquiry gives a card with no fields set, addressed to sessionId.
     */
    private IMMessage createPurchaseCardMessage(BusinessData.RecordsBean item) {
        EnquiryAttachment attachment = new EnquiryAttachment();
        if (item.getEnquiry() != null) {

            if (TextUtils.equals("BILL", item.getEnquiry().getType())) {
                attachment.setType("BUYER_BILL");
                attachment.setPartName(appendName(item.getPartList()));
            } else if (TextUtils.equals("FAST", item.getEnquiry().getType())) {
                attachment.setPartName(item.getEnquiry().getRemark());
                attachment.setType(item.getEnquiry().getType());
            } else if (TextUtils.equals("PRECISE", item.getEnquiry().getType())) {
                attachment.setPartName(appendName(item.getPartList()));
                attachment.setType(item.getEnquiry().getType());
            }

            attachment.setSellerId(String.valueOf(ImAccidUtil.getUserId(sessionId)));
            // The buyer id comes from the stored userId, with -1 when none is saved.
            attachment.setBuyerId(String.valueOf(SPUtils.get("userId", -1)));
            attachment.setBrandLogo(item.getEnquiry().getLogo());
            // Full-width parentheses, e.g. brand "A" and series "B" give "A（B）"; an empty part is left out.
            String cardBrand = item.getEnquiry().getVehicleBrand();
            String cardSerie = item.getEnquiry().getVehicleSerie();
            attachment.setBrandName((TextUtils.isEmpty(cardBrand) ? "" : cardBrand) + (TextUtils.isEmpty(cardSerie) ? "" : "（" + cardSerie + "）"));
            attachment.setPurchaseId(item.getEnquiryId());
            // An enquiry that is already quoted gives WAIT_PAY. Otherwise the status is
            // WAIT_QUOTE.
            attachment.setStatus(item.getEnquiry().isQuote() ? "WAIT_PAY" : "WAIT_QUOTE");
        }
        // 创建采购卡片消息
        IMMessage message = MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.P2P, "[采购消息]", attachment);
        return message;
    }

    /**
     * Joins sub-names with the enumeration comma, so A, B and C give "A、B、C". A null or empty list
     * gives an empty string.
     */
    private String appendName(List<PartChildData> partChildDataList) {
        StringBuilder partName = new StringBuilder();
        if (!CollectionUtils.isNullOrEmpty(partChildDataList)) {
            for (int i = 0; i < partChildDataList.size(); i++) {
                partName.append(partChildDataList.get(i).getSubName());
                if (i != partChildDataList.size() - 1) {
                    partName.append("、");
                }
            }
        }
        return partName.toString();
    }

}
