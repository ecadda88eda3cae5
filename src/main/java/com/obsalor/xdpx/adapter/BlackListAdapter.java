/*
 * Binds each blocked chat user into a row with a name, an account line and a round avatar. Taps on
 * the cancel button go to the adapter's child click listener, so the caller decides what a tap
 * does.
 */
package com.obsalor.xdpx.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public class BlackListAdapter extends BaseQuickAdapter<NimUserInfo, BaseViewHolder> {
    public BlackListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NimUserInfo item) {
        helper.setText(R.id.name, item.getName())
                .setText(R.id.account, "账号：" + item.getAccount())
                .addOnClickListener(R.id.cancel);
        GlideUtils.loadRound(mContext, (ImageView) helper.getView(R.id.avatar), item.getAvatar());
    }
}
