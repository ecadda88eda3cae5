/*
 * Binds each avatar address string straight into the row's iv_head through GlideUtils.loadhead;
 * each row holds one string and has no other content.
 */
package com.obsalor.xdpx.view.activity.message.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;

import java.util.List;

/**
 * 已选中成员的头像横条，一项一个头像地址
 */
public class SelectHeadAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SelectHeadAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        GlideUtils.loadhead(mContext, (ImageView) helper.getView(R.id.iv_head), item);
    }
}
