/*
 * Binds NIM Team objects into rows of name, bracketed member count and group icon, loaded through
 * GlideUtils.loadqun with nim_avatar_group as the extra drawable argument.
 */
package com.obsalor.xdpx.view.activity.message.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nimlib.sdk.team.model.Team;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;

import java.util.List;

/**
 * 群聊列表：群头像、群名称和人数
 */
public class TeamListAdapter extends BaseQuickAdapter<Team, BaseViewHolder> {

    public TeamListAdapter(int layoutResId, @Nullable List<Team> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Team item) {
        helper.setText(R.id.tv_name, item.getName());
        // For a team of 12 members the label reads "(12)".
        helper.setText(R.id.tv_count, "(" + item.getMemberCount() + ")");
        GlideUtils.loadqun(mContext, (ImageView) helper.getView(R.id.iv_head), item.getIcon(), R.drawable.nim_avatar_group);
    }
}
