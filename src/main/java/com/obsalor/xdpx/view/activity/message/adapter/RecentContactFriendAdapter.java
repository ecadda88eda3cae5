/*
 * Binds each user to a row showing the UI kit's display name and the user's avatar.
 */
package com.obsalor.xdpx.view.activity.message.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;

import java.util.List;

/**
 * 搜索到的联系人（好友和最近会话）：头像 + 备注名或昵称
 */
public class RecentContactFriendAdapter extends BaseQuickAdapter<NimUserInfo, BaseViewHolder> {

    public RecentContactFriendAdapter(int layoutResId, @Nullable List<NimUserInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NimUserInfo item) {
        // The name comes from a lookup by account rather than from the item itself.
        helper.setText(R.id.tv_name, UserInfoHelper.getUserDisplayName(item.getAccount()));
        GlideUtils.loadhead(mContext, (ImageView) helper.getView(R.id.iv_head), item.getAvatar());
    }
}
