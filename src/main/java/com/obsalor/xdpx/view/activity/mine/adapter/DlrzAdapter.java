/*
 * Shows up to six image slots. Each slot loads its URL or, when the URL is empty, a default
 * picture chosen by flag. When onoff is "true" every slot shows a delete control, except the last
 * shown slot while it has no image; otherwise all delete controls are hidden. The image and both
 * delete views are registered as child click targets.
 */
package com.obsalor.xdpx.view.activity.mine.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.mine.bean.DlrzBean;

import java.util.List;

public class DlrzAdapter extends BaseQuickAdapter<DlrzBean, BaseViewHolder> {
    public String onoff;
    public int flag = 0;

    public DlrzAdapter(int layoutResId, @Nullable List<DlrzBean> data, String onoff1, int code) {
        super(layoutResId, data);
        onoff = onoff1;
        flag = code;
    }

    @Override
    public int getItemCount() {
        // Caps the shown count at six even if mData holds more; with 8 items only the first 6 are
        // displayed.
        if (mData.size() > 6) {
            return 6;
        }
        return mData.size();
    }

    protected void convert(BaseViewHolder helper, DlrzBean item) {
        helper.addOnClickListener(R.id.item_dlrz_iv)
                .addOnClickListener(R.id.delete)
                .addOnClickListener(R.id.iv_delete);
        int position = helper.getLayoutPosition();
        // An empty URL marks a placeholder slot. A flag of 0 picks one default drawable; any other
        // value picks the other.
        if (!"".equals(item.getImgurl())) {
            Glide.with(mContext).load(item.getImgurl()).into((ImageView) helper.getView(R.id.item_dlrz_iv));
        }else{
            if(flag==0){
                Glide.with(mContext).load(R.drawable.brand_authenti_ation_default_picture2x).into((ImageView) helper.getView(R.id.item_dlrz_iv));
            }else{
                Glide.with(mContext).load(R.drawable.brand_authenti_ation_default_pictur).into((ImageView) helper.getView(R.id.item_dlrz_iv));
            }
        }
        if ("true".equals(onoff)) {
            // Compares the position with the capped count, so with 6 or more items the last shown
            // slot is position 5.
            if (position == getItemCount() - 1) {
                if ("".equals(item.getImgurl())) {
                    helper.setVisible(R.id.delete,false);
                }else{
                    helper.setVisible(R.id.delete,true);
                }
            }else{
                helper.setVisible(R.id.delete,true);
            }
        }else{
            helper.setVisible(R.id.delete,false);
        }
    }
}
