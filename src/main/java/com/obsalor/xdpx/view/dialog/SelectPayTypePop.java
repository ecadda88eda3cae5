/*
 * Offers a choice between two payment types and returns the tapped one through OnSelect.
 * showAtLocation marks the current type before showing the window. Each row's click listener
 * closes the window and then reports its own fixed PayType.
 */
package com.obsalor.xdpx.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.order.bean.PayType;

public class SelectPayTypePop extends BasePopWindow {
    private ImageView ivSelectZhiFuBao;
    private ImageView ivSelectWeChat;
    private OnSelect onSelect;

    public SelectPayTypePop(Context context, OnSelect onSelect) {
        super(context, R.layout.layout_popup_select_pay_way, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.onSelect = onSelect;
    }

    @Override
    protected void initView() {
        contentView.findViewById(R.id.ll_zhiFuBao).setOnClickListener(new MyOnClickListener(PayType.ALIPAY));
        contentView.findViewById(R.id.ll_weChat).setOnClickListener(new MyOnClickListener(PayType.WECHAT));
        ivSelectZhiFuBao = contentView.findViewById(R.id.iv_selectZhiFuBao);
        ivSelectWeChat = contentView.findViewById(R.id.iv_selectWeChat);
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Shows the check mark only beside the current type; a value matched by neither case leaves
     * both marks as they were. The image views come from initView, so that must have run first.
     */
    public void showAtLocation(View parent, int gravity, int x, int y, PayType payType) {
        switch (payType) {
            case ALIPAY:
                ivSelectZhiFuBao.setVisibility(View.VISIBLE);
                ivSelectWeChat.setVisibility(View.INVISIBLE);
                break;
            case WECHAT:
                ivSelectZhiFuBao.setVisibility(View.INVISIBLE);
                ivSelectWeChat.setVisibility(View.VISIBLE);
                break;
        }
        showAtLocation(parent, gravity, x, y);
    }

    public SelectPayTypePop setOnSelect(OnSelect onSelect) {
        this.onSelect = onSelect;
        return this;
    }

    /**
     * Each instance carries the PayType of one row, so one class serves both rows.
     */
    class MyOnClickListener implements View.OnClickListener {
        private PayType payType;

        public MyOnClickListener(PayType payType) {
            this.payType = payType;
        }

        @Override
        public void onClick(View v) {
            // The window closes before the callback. onSelect is called without a null check, so
            // it must be set.
            popupWindow.dismiss();
            onSelect.onSelect(payType);
        }
    }

    public interface OnSelect {
        void onSelect(PayType payType);
    }
}
