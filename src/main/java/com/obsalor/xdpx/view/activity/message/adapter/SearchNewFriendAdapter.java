/*
 * Binds user search results and keeps each row's add button in step with friend status. A full
 * bind goes through convert, which asks the NIM FriendService whether the account is already a
 * friend. A partial bind with PAYLOAD_REQUESTED only switches the button to a disabled waiting
 * label and leaves the rest of the row untouched. Taps on the whole row and on the button both go
 * to the child-click listener.
 */
package com.obsalor.xdpx.view.activity.message.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.view.activity.message.bean.SearchNewFriendBean;

import java.util.List;

/**
 * 搜索用户结果：头像、昵称、手机号，非好友显示“添加”，已是好友显示“已添加”
 */
public class SearchNewFriendAdapter extends BaseQuickAdapter<SearchNewFriendBean.RecordsBean, BaseViewHolder> {
    /**
     * 发出好友请求后局部刷新该行用的 payload
     */
    public static final int PAYLOAD_REQUESTED = 1024;

    public SearchNewFriendAdapter(int layoutResId, @Nullable List<SearchNewFriendBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchNewFriendBean.RecordsBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_account, item.getMobile());
        GlideUtils.loadhead(mContext, (ImageView) helper.getView(R.id.iv_head), item.getIcon());
        // isMyFriend is asked again on every full bind, so a full rebind after the friend list
        // changes updates the label.
        boolean isFriend = NIMClient.getService(FriendService.class).isMyFriend(item.getAccid());
        helper.setText(R.id.tv_add, isFriend ? "已添加" : "添加");
        helper.getView(R.id.tv_add).setEnabled(!isFriend);
        helper.addOnClickListener(R.id.item_layout);
        helper.addOnClickListener(R.id.tv_add);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payload, the base adapter's full bind runs and ends in convert. Only the first
        // payload is checked, and any other payload leaves the row as it was.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else if (payloads.get(0) instanceof Integer && (Integer) payloads.get(0) == PAYLOAD_REQUESTED) {
            holder.setText(R.id.tv_add, "等待验证");
            holder.getView(R.id.tv_add).setEnabled(false);
        }
    }
}
