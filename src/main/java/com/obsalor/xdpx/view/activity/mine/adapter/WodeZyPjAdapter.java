/*
 * Shows selectable entries, each with a name and a box drawn checked or unchecked from the bean's
 * flag, and registers item_wdzy as a child click target. The logo is loaded, and then the logo
 * view and the alpha header are hidden on every row.
 */
package com.obsalor.xdpx.view.activity.mine.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.requst.requstEntity.bean.WodeZypjBean;
import com.obsalor.xdpx.utils.GlideUtils;

import java.util.List;

public class WodeZyPjAdapter extends BaseQuickAdapter<WodeZypjBean, BaseViewHolder> {
    public WodeZyPjAdapter(int layoutResId, @Nullable List<WodeZypjBean> data) {
        super(layoutResId, data);
    }

    protected void convert(BaseViewHolder helper, WodeZypjBean item) {
        helper.setText(R.id.item_xzcx_name,item.getName()).addOnClickListener(R.id.item_wdzy);
        if(item.isFlag()){
            helper.getView(R.id.check_cx_sss).setBackgroundResource(R.drawable.check_box_select);
        }else{
            helper.getView(R.id.check_cx_sss).setBackgroundResource(R.drawable.uncheck);
        }
        GlideUtils.load(mContext,(ImageView)helper.getView(R.id.item_xzcx_iv),item.getImage());
        // Hidden on every bind, so a recycled row never shows a header or a logo.
        helper.getView(R.id.alpha).setVisibility(View.GONE);
        helper.getView(R.id.item_xzcx_iv).setVisibility(View.GONE);
    }
}
