// Stand-in for the NetEase IM UI kit (com.netease.nim.uikit), written from the app's calls.
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/**
 * One message in the chat list (layout nim_message_item): the time tip, the sender's avatar and
 * (in teams) name, the status (sending, failed) and the bubble. A subclass gives the bubble's
 * content: its layout (getContentResId, inflated into contentContainer), its views
 * (inflateContentView), its data (bindContentView, from message) and its taps (onItemClick,
 * onItemLongClick). In the adapter's select mode (canSelect) a tap picks the message instead.
 */
public abstract class MsgViewHolderBase extends RecyclerViewHolder<BaseMultiItemFetchLoadAdapter, BaseViewHolder, IMMessage> {
    /** Messages more than five minutes apart get a time tip. */
    private static final long TIP_INTERVAL = 5 * 60 * 1000;

    protected Context context;
    protected View view;
    protected IMMessage message;
    protected int position;
    protected FrameLayout contentContainer;
    protected boolean canSelect;
    private TextView timeTextView;
    private ImageView avatarLeft;
    private ImageView avatarRight;
    private TextView nameTextView;
    private View alertButton;
    private View progressBar;
    private CheckBox selectBox;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    @Override
    public void convert(BaseViewHolder holder, IMMessage data, int position, boolean isScrolling) {
        this.message = data;
        this.position = position;
        if (view != holder.getConvertView()) {
            view = holder.getConvertView();
            context = view.getContext();
            inflate();
        }
        canSelect = getAdapter().isCanSelect();
        refresh();
    }

    private void inflate() {
        timeTextView = view.findViewById(R.id.message_item_time);
        avatarLeft = view.findViewById(R.id.message_item_portrait_left);
        avatarRight = view.findViewById(R.id.message_item_portrait_right);
        nameTextView = view.findViewById(R.id.message_item_nickname);
        alertButton = view.findViewById(R.id.message_item_alert);
        progressBar = view.findViewById(R.id.message_item_progress);
        selectBox = view.findViewById(R.id.message_item_select);
        contentContainer = view.findViewById(R.id.message_item_content);
        contentContainer.removeAllViews();
        LayoutInflater.from(context).inflate(getContentResId(), contentContainer, true);
        inflateContentView();
        contentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick();
            }
        });
        contentContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return canSelect || onItemLongClick() || view.performLongClick();
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canSelect) {
                    onItemClick();
                }
            }
        });
    }

    private void refresh() {
        setTimeTip();
        setAvatarAndName();
        setStatus();
        selectBox.setVisibility(canSelect ? View.VISIBLE : View.GONE);
        selectBox.setChecked(canSelect && getAdapter().isSelected(message));
        setContent();
        bindContentView();
    }

    private void setTimeTip() {
        // The gap to the previous adapter item decides the tip here; the kit's base holder instead
        // asks its message adapter whether this message needs a time.
        Object previous = position > 0 ? getAdapter().getItem(position - 1) : null;
        boolean show = !(previous instanceof IMMessage)
                || message.getTime() - ((IMMessage) previous).getTime() > TIP_INTERVAL;
        timeTextView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            timeTextView.setText(DateFormat.format("yyyy-MM-dd HH:mm", message.getTime()));
        }
    }

    private void setAvatarAndName() {
        boolean middle = isMiddleItem();
        ImageView shown = isReceivedMessage() ? avatarLeft : avatarRight;
        ImageView hidden = isReceivedMessage() ? avatarRight : avatarLeft;
        hidden.setVisibility(View.GONE);
        shown.setVisibility(middle ? View.GONE : View.VISIBLE);
        UserInfo user = NIMClient.getService(UserService.class).getUserInfo(message.getFromAccount());
        if (user != null && !TextUtils.isEmpty(user.getAvatar())) {
            Glide.with(context).load(user.getAvatar()).into(shown);
        } else {
            shown.setImageResource(R.drawable.nim_avatar_default);
        }
        boolean showName = !middle && isReceivedMessage() && message.getSessionType() == SessionTypeEnum.Team;
        nameTextView.setVisibility(showName ? View.VISIBLE : View.GONE);
        if (showName) {
            nameTextView.setText(UserInfoHelper.getUserDisplayName(message.getFromAccount()));
        }
    }

    private void setStatus() {
        MsgStatusEnum status = message.getStatus();
        boolean mine = !isReceivedMessage();
        alertButton.setVisibility(mine && status == MsgStatusEnum.fail ? View.VISIBLE : View.GONE);
        progressBar.setVisibility(mine && status == MsgStatusEnum.sending ? View.VISIBLE : View.GONE);
    }

    /**
     * Places the bubble: first in message_item_body for a received message, last (index 4) for a
     * sent one, with the kit's bubble background; middle items (tips) are centred, bare.
     */
    protected void setContent() {
        LinearLayout body = view.findViewById(R.id.message_item_body);
        int index = isReceivedMessage() ? 0 : 4;
        if (body.getChildAt(index) != contentContainer) {
            body.removeView(contentContainer);
            body.addView(contentContainer, index);
        }
        if (isMiddleItem()) {
            setGravity(body, Gravity.CENTER);
            contentContainer.setBackgroundResource(0);
        } else if (isReceivedMessage()) {
            setGravity(body, Gravity.LEFT);
            contentContainer.setBackgroundResource(isShowBubble() ? R.drawable.nim_message_bubble_left : 0);
        } else {
            setGravity(body, Gravity.RIGHT);
            contentContainer.setBackgroundResource(isShowBubble() ? R.drawable.nim_message_bubble_right : 0);
        }
    }

    /** A tap on the bubble; in select mode it picks or unpicks the message. */
    protected void onItemClick() {
        if (canSelect) {
            boolean select = !getAdapter().isSelected(message);
            getAdapter().setSelected(message, select);
            selectBox.setChecked(select);
        }
    }

    /** A long press on the bubble; false lets the list handle it. */
    protected boolean onItemLongClick() {
        return false;
    }

    protected boolean isReceivedMessage() {
        return message.getDirect() == MsgDirectionEnum.In;
    }

    /** Tips and notices sit in the middle, without avatar or bubble. */
    protected boolean isMiddleItem() {
        // Decided here from the message type, unlike the kit's base holder, which returns false
        // and leaves the tip and notification holders to override it.
        return message.getMsgType() == MsgTypeEnum.tip || message.getMsgType() == MsgTypeEnum.notification;
    }

    protected boolean isShowBubble() {
        return true;
    }

    /** Places view at gravity inside its parent. */
    protected final void setGravity(View view, int gravity) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).gravity = gravity;
        } else if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = gravity;
        }
        view.setLayoutParams(params);
    }
}
