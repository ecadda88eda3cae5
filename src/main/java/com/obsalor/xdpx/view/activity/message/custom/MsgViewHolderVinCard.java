/*
 * Renders a vehicle identification card. bindContentView loads the attachment's avatar, shows
 * manufacturer with brand, the VIN, and series with sales name, and keeps the VIN in vinId.
 * onItemClick uses that VIN outside selection mode to open VinTakephotoActivity with a
 * VinIntentData. setContent places the container in the bubble row like the other cards.
 */
package com.obsalor.xdpx.view.activity.message.custom;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.vin.VinIntentData;
import com.obsalor.xdpx.vin.VinTakephotoActivity;
import com.netease.nim.uikit.business.session.extension.VinCardAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderVinCard extends MsgViewHolderBase {

    private VinCardAttachment attachment;

    /**
     * Set on each bind; an empty or null VIN makes clicks do nothing.
     */
    private String vinId;
    private ImageView avatar;
    private TextView manufactureBrand;
    private TextView vin;
    private TextView seriesSalesName;


    public MsgViewHolderVinCard(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.layout_vin_card;
    }


    @Override
    protected void inflateContentView() {
        avatar = view.findViewById(R.id.iv_avatar);
        manufactureBrand = view.findViewById(R.id.tv_manufacture_brand);
        vin = view.findViewById(R.id.tv_vin);
        seriesSalesName = view.findViewById(R.id.tv_series_salesName);
    }

    @Override
    protected void onItemClick() {
        super.onItemClick();
        if (canSelect) return;
        if (!TextUtils.isEmpty(vinId)){
            // Only the VIN varies; the other constructor arguments are fixed as 2, two empty
            // strings and null, and the object is passed under the "result" extra.
            VinIntentData vinIntentData = new VinIntentData(vinId,2,"", "", null);
            Intent intent = new Intent(context, VinTakephotoActivity.class);
            intent.putExtra("result", vinIntentData);
            context.startActivity(intent);
        }
    }
    @Override
    protected void bindContentView() {
        this.attachment = (VinCardAttachment) this.message.getAttachment();
        // Loading is skipped for a null avatar URL. After each load the URL is stored under the
        // key R.id.iv_avatar, and the condition compares the new URL with that stored value.
        if (attachment.getAvatar()!=null && (avatar.getTag()==null || !avatar.getTag(R.id.iv_avatar).equals(attachment.getAvatar()))){
            GlideUtils.loadhead(context, avatar,attachment.getAvatar());
            avatar.setTag(R.id.iv_avatar,attachment.getAvatar());
        }
        // String concatenation prints a null manufacturer, brand, series or sales name as "null".
        manufactureBrand.setText(attachment.getManufacturers()+"("+attachment.getBrand()+")");
        vinId = attachment.getVin();
        vin.setText("车架号: " + attachment.getVin());
        seriesSalesName.setText(attachment.getSeries() + " " + attachment.getSalesName());
    }


    @Override
    protected void setContent() {
        if (!isShowBubble() && !isMiddleItem()) {
            return;
        }
        LinearLayout layout = view.findViewById(R.id.message_item_body);
        View view = layout.getChildAt(isReceivedMessage() ? 0 : 4);
        if (view != contentContainer) {
            // 非自定义消息布局，重新添加对应的布局
            layout.removeView(contentContainer);
            layout.addView(contentContainer, isReceivedMessage() ? 0 : 4);
        }

        if (isMiddleItem()) {
            setGravity(layout, Gravity.CENTER);
        } else if (isReceivedMessage()) {
            setGravity(layout, Gravity.LEFT);
            this.contentContainer.setBackgroundResource(R.drawable.message_left_state);
        } else {
            setGravity(layout, Gravity.RIGHT);
            this.contentContainer.setBackgroundResource(R.drawable.message_right_state);
        }
    }
}
