/*
 * Shows a shared contact card with avatar, name and account, and opens IMUserInfoActivity for that
 * account when tapped. The account comes from the card's attachment, not from the message sender,
 * and bindContentView refreshes it on every bind.
 */
package com.obsalor.xdpx.view.activity.message.custom;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.view.activity.message.IMUserInfoActivity;
import com.netease.nim.uikit.business.session.extension.PersonCardAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderPersonCard extends MsgViewHolderBase {
    private ImageView avatar;

    private TextView name, tvAccount;


    /**
     * Account carried by the card itself. It stays empty when the attachment has none, and then a
     * tap does nothing.
     */
    private String account = "";
    private PersonCardAttachment attachment;


    public MsgViewHolderPersonCard(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {
        avatar = view.findViewById(R.id.iv_avatar);
        name = view.findViewById(R.id.tv_name);
        tvAccount = view.findViewById(R.id.tv_account);
    }

    @Override
    protected void onItemClick() {
        super.onItemClick();
        if (canSelect) {
            return;
        }
        // A card without an account cannot be opened. An empty string here blocks navigation.
        if (!TextUtils.isEmpty(account)) {
            Intent intent = new Intent(context, IMUserInfoActivity.class);
            intent.putExtra("account", account);
            context.startActivity(intent);
        }
    }

    @Override
    protected void bindContentView() {
        attachment = (PersonCardAttachment) message.getAttachment();
        if (attachment.getAvatar() != null) {
            // The avatar URL last loaded is stored as a tag under the iv_avatar key, so rebinding
            // with the same URL skips a new image load.
            if (avatar.getTag() == null || !avatar.getTag(R.id.iv_avatar).equals(attachment.getAvatar())) {
                GlideUtils.loadhead(context, avatar, attachment.getAvatar());
                avatar.setTag(R.id.iv_avatar, attachment.getAvatar());
            }
        }
        // A null name or account leaves that view showing whatever it showed before.
        if (attachment.getName() != null) {
            name.setText(attachment.getName());
        }
        // Reset before the check so a reused holder never opens an earlier card's account.
        account = "";
        if (attachment.getAccount() != null) {
            tvAccount.setText("账号：" + attachment.getAccount());
            account = attachment.getAccount();
        }
    }

    @Override
    protected void setContent() {
        if (!(isShowBubble() || isMiddleItem())) {
            return;
        }
        LinearLayout layout = view.findViewById(R.id.message_item_body);
        // A received card goes to index 0 and a sent card to index 4 of the row body. It moves
        // only when it is not already there.
        int contentPosition = isReceivedMessage() ? 0 : 4;
        if (layout.getChildAt(contentPosition) != contentContainer) {
            layout.removeView(contentContainer);
            layout.addView(contentContainer, contentPosition);
        }

        if (isMiddleItem()) {
            setGravity(layout, Gravity.CENTER);
        } else if (isReceivedMessage()) {
            setGravity(layout, Gravity.LEFT);
            contentContainer.setBackgroundResource(R.drawable.message_left_state);
        } else {
            setGravity(layout, Gravity.RIGHT);
            contentContainer.setBackgroundResource(R.drawable.message_right_state);
        }

    }

    @Override
    protected int getContentResId() {
        return R.layout.layout_person_card;
    }

}
