/*
 * Binds promotion records, one per merchant, showing the avatar, name, account and last update
 * time. The authentication label and the arrow are the same on every row, because they come from
 * the type string given at construction. That string is compared with the names of the BINDING,
 * PROCESSING and OK values of the fragment's authentication enum.
 */
package com.obsalor.xdpx.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.requst.requstEntity.PromotionRecordBean;
import com.obsalor.xdpx.utils.DateUtils;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.view.fragment.PromotionRecordsFragment;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class PromotionRecordsAdapter extends BaseQuickAdapter<PromotionRecordBean.RecordsBean, BaseViewHolder> {
    private String type;

    public PromotionRecordsAdapter(int layoutResId, @Nullable List<PromotionRecordBean.RecordsBean> data, String type) {
        super(layoutResId, data);
        this.type = type;

    }

    @Override
    protected void convert(BaseViewHolder helper, PromotionRecordBean.RecordsBean item) {

        if (item != null) {

            // A record without a merchant gets an empty URL. A merchant with a null logo skips
            // loading altogether.
            String url = item.getMerchant() != null ? item.getMerchant().getLogo() : "";

            // The view's tag, keyed by its own id, holds the last URL loaded into it. A recycled
            // view reloads only when the URL differs, e.g. tag "a.png" and url "a.png" skips the
            // load.
            String tag = (String) helper.getView(R.id.iv_head).getTag(R.id.iv_head);
            if (url != null && (TextUtils.isEmpty(tag) || !TextUtils.equals(tag, url))) {
                GlideUtils.loadhead(mContext, (ImageView) helper.getView(R.id.iv_head), url);
                helper.getView(R.id.iv_head).setTag(R.id.iv_head, url);
            }


            // If type matches none of the three names, tv_type keeps whatever text the layout or a
            // recycled row left.
            if (type.equals(PromotionRecordsFragment.AuthenticationEnum.BINDING.name())) {
                helper.setText(R.id.tv_type, "未认证");
            }
            if (type.equals(PromotionRecordsFragment.AuthenticationEnum.PROCESSING.name())) {
                helper.setText(R.id.tv_type, "审核中");
            }
            if (type.equals(PromotionRecordsFragment.AuthenticationEnum.OK.name())) {
                // Only the OK case changes the text colour. Since type is fixed per adapter,
                // recycled rows never mix colours.
                helper.setText(R.id.tv_type, "已认证").
                        setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.gray_text));
            }

            if (type.equals(PromotionRecordsFragment.AuthenticationEnum.OK.name())) {
                helper.getView(R.id.iv_right_arrow).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.iv_right_arrow).setVisibility(View.VISIBLE);
            }
            // DateUtils.dateFormat declares ParseException. If it throws, the name and account are
            // already set, but the time text and the rl_root click listener are skipped for that
            // row.
            try {
                helper.
                        setText(R.id.tv_name, item.getMerchant() != null && !TextUtils.isEmpty(item.getMerchant().getName()) ? item.getMerchant().getName() : "该用户未命名").
                        setText(R.id.tv_account, "账号：" + (item.getMerchant() != null ? item.getMerchant().getMobile() : "")).
                        setText(R.id.tv_time, DateUtils.dateFormat(new Date(item.getUpdateTime()), "yyyy-MM-dd HH:mm")).
                        addOnClickListener(R.id.rl_root);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }
}
