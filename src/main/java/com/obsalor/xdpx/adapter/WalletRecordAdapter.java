/*
 * Fills each wallet income or expense row from one record. The sign picks the icon and the plus or
 * minus prefix on the amount. Certain titles replace that icon with the payer's round logo. All
 * rows share one layout. The ViewHolder binds its views by annotation when it is built, and
 * convert then writes into those fields.
 */
package com.obsalor.xdpx.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.requst.requstEntity.WalletRecordBean;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.PublicUtils;
import com.obsalor.xdpx.utils.TimeUtil;

/**
 * 钱包收支明细的适配器
 */
public class WalletRecordAdapter extends BaseQuickAdapter<WalletRecordBean.RecordsBean, WalletRecordAdapter.ViewHolder> {

    @Override
    protected void convert(WalletRecordAdapter.ViewHolder holder, WalletRecordBean.RecordsBean bean) {
        // Any sign other than "PLUS" is shown as spending. A null sign throws here.
        if (bean.getSign().equals("PLUS")){
            //收到
            GlideUtils.load(mContext, holder.imageView, R.drawable.img_wallet_record_income);
            holder.tvPrice.setText("+"+ PublicUtils.formatPrice(bean.getAmount()));
            // Only for income titles containing 交易收款, the payer logo is loaded into the same
            // ImageView after the income icon, so the logo is what shows. A null or empty logo
            // falls back to the default round avatar.
            if (bean.getTitle().contains("交易收款")){
                if (bean.getPayerLogo() == null || bean.getPayerLogo().equals("")){
                    GlideUtils.loadCircle(mContext,holder.imageView,R.drawable.default_avatar_circle);
                }else {
                    GlideUtils.loadCircle(mContext,holder.imageView,bean.getPayerLogo());
                }
            }
        }else {
            //花掉
            GlideUtils.load(mContext, holder.imageView, R.drawable.img_wallet_record_spend);
            holder.tvPrice.setText("-"+PublicUtils.formatPrice(bean.getAmount()));
            // For spending, the same logo swap applies to titles containing 订单支付. It still uses
            // getPayerLogo.
            if (bean.getTitle().contains("订单支付")){
                if (bean.getPayerLogo() == null || bean.getPayerLogo().equals("")){
                    GlideUtils.loadCircle(mContext,holder.imageView,R.drawable.default_avatar_circle);
                }else {
                    GlideUtils.loadCircle(mContext,holder.imageView,bean.getPayerLogo());
                }
            }
        }
        holder.tvTitle.setText(bean.getTitle());
        holder.tvTime.setText(TimeUtil.stampToDate(bean.getCreateTime()));
        holder.tvType.setText(bean.getLabel());
    }

    public WalletRecordAdapter() {
        // Every row inflates this one layout, so each id bound in ViewHolder must exist in it.
        super(R.layout.item_wallet_record);
    }

    /**
     * The binding class assigns these package-visible fields directly, so their names and types
     * must stay in step with it.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_img)
        ImageView imageView;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_type)
        TextView tvType;

        public ViewHolder(View view) {
            super(view);
            // Binds the annotated fields as soon as the holder is built, before convert reads
            // them.
            ButterKnife.bind(this, view);
        }
    }

}
