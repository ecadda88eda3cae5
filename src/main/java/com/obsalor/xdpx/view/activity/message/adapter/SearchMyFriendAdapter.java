/*
 * Binds NIM user infos into a friend search list, showing each row's name from UserInfoHelper and
 * its avatar through GlideUtils. It registers item_layout as a child click view, so taps reach the
 * BaseQuickAdapter child-click listener set by the screen, along with the row position.
 */
package com.obsalor.xdpx.view.activity.message.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

/**
 * 搜索到的好友（发名片用），点整行（item_layout）交给子控件点击监听。
 */
public class SearchMyFriendAdapter extends BaseQuickAdapter<NimUserInfo, BaseViewHolder> {
    public SearchMyFriendAdapter(int layoutResId, @Nullable List<NimUserInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NimUserInfo item) {
        //有备注时显示备注
        helper.setText(R.id.tv_name, UserInfoHelper.getUserDisplayName(item.getAccount()))
                .addOnClickListener(R.id.item_layout);
        // The cast assumes iv_head in the row layout is an ImageView.
        GlideUtils.loadhead(mContext, (ImageView) helper.getView(R.id.iv_head), item.getAvatar());
    }
}
