/*
 * Binds each recent session to a row with its title, last content, formatted time and an unread
 * badge. For the avatar it loads a team icon or a user avatar from the UI kit's providers, chosen
 * by session type.
 */
package com.obsalor.xdpx.view.activity.message.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.TimeUtil;

import java.util.Date;
import java.util.List;

/**
 * 最近会话列表：头像、会话名称、最后一条消息、时间和未读数
 */
public class RecentContactAdapter extends BaseQuickAdapter<RecentContact, BaseViewHolder> {

    public RecentContactAdapter(int layoutResId, @Nullable List<RecentContact> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecentContact item) {
        ImageView head = helper.getView(R.id.iv_head);
        if (item.getSessionType() == SessionTypeEnum.Team) {
            // A team or user the provider does not return gives a null icon. For a team, the group
            // placeholder drawable is also passed.
            Team team = NimUIKit.getTeamProvider().getTeamById(item.getContactId());
            GlideUtils.loadqun(mContext, head, team == null ? null : team.getIcon(), R.drawable.nim_avatar_group);
        } else {
            UserInfo user = NimUIKit.getUserInfoProvider().getUserInfo(item.getContactId());
            GlideUtils.loadhead(mContext, head, user == null ? null : user.getAvatar());
        }
        helper.setText(R.id.tv_name, UserInfoHelper.getUserTitleName(item.getContactId(), item.getSessionType()));
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_time, TimeUtil.getTimeFormatText(new Date(item.getTime())));
        int unread = item.getUnreadCount();
        // Example: 0 hides the badge, 5 shows "5", and 150 shows "99+". The text is set even while
        // the badge is hidden.
        helper.setGone(R.id.tv_unread, unread > 0);
        helper.setText(R.id.tv_unread, unread > 99 ? "99+" : String.valueOf(unread));
    }
}
