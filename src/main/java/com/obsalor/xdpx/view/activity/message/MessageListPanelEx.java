/*
 * Shows one session's messages in a RecyclerView. The constructor binds the adapter, registers a
 * message status observer and loads the newest page; reaching the top asks for the page older than
 * the first shown message. The owner pushes new messages in through onIncomingMessage and
 * onMsgSend. Both keep only messages of this session and skip duplicates found with isTheSame.
 * Every change to items is followed by a notify call on the adapter, which was built from that
 * list. A long press offers copy, delete or forward; forward switches the adapter to multi-select
 * and posts a TranspondBean event. onDestroy must be called to remove the status observer.
 */
package com.obsalor.xdpx.view.activity.message;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.message.bean.TranspondBean;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderFactory;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 聊天消息列表：读出本会话的历史消息（滑到顶部时再读更早的），显示收到和发出的消息，
 * 长按消息可复制、删除、转发（多选后交给 MessageFragment 的转发按钮）。
 */
public class MessageListPanelEx {
    /**
     * Page size for each query. On a fetch-more, a page shorter than this tells the adapter that
     * no older messages remain.
     */
    private static final int LOAD_MESSAGE_COUNT = 20;

    private Container container;
    private View rootView;
    private RecyclerView messageListView;
    /**
     * Messages in display order, with new ones appended at the end. The adapter is built and reset
     * from this list, and the index-based notify calls assume its positions match the adapter's.
     */
    private List<IMMessage> items = new ArrayList<>();
    private MsgAdapter adapter;
    /**
     * Message to scroll to after the first load; null means scroll to the bottom.
     */
    private IMMessage anchor;
    // 仅查看聊天记录（不能收发）
    private boolean recordOnly;
    // 从服务器拉取的记录
    private boolean remote;
    private boolean service;

    /**
     * init runs at once, so rootView must already contain R.id.messageListView and container must
     * already hold its activity.
     */
    public MessageListPanelEx(Container container, View rootView, IMMessage anchor, boolean recordOnly, boolean remote, boolean service) {
        this.container = container;
        this.rootView = rootView;
        this.anchor = anchor;
        this.recordOnly = recordOnly;
        this.remote = remote;
        this.service = service;
        init();
    }

    private void init() {
        messageListView = rootView.findViewById(R.id.messageListView);
        messageListView.setLayoutManager(new LinearLayoutManager(container.activity));
        adapter = new MsgAdapter(messageListView, items);
        adapter.setOnFetchMoreListener(new BaseMultiItemFetchLoadAdapter.RequestFetchMoreListener() {
            @Override
            public void onFetchMoreRequested() {
                // Asks for the page before the first item's time; on an empty list it passes 0,
                // which loads the latest page.
                loadMessages(items.isEmpty() ? 0 : items.get(0).getTime(), false);
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter a, View view, int position) {
                // Long press is ignored while the proxy disables it or while the adapter is
                // selecting. Returning false lets the event go on.
                if (!container.proxy.isLongClickEnabled() || adapter.isCanSelect()) {
                    return false;
                }
                showLongClickMenu(items.get(position));
                return true;
            }
        });
        messageListView.setAdapter(adapter);
        messageListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, android.view.MotionEvent event) {
                // Any touch on the list asks the proxy to collapse the input panel. Returning
                // false lets scrolling and clicks carry on.
                container.proxy.shouldCollapseInputPanel();
                return false;
            }
        });
        // Paired with registerObservers(false) in onDestroy.
        registerObservers(true);
        loadMessages(0, true);
    }

    /**
     * Swaps in the new container and anchor, empties the list and loads the newest page as on
     * first open; the observers stay registered.
     */
    public void reload(Container container, IMMessage anchor) {
        this.container = container;
        this.anchor = anchor;
        items.clear();
        adapter.setNewData(items);
        loadMessages(0, true);
    }

    /**
     * 读 toTime 之前的消息（0：最新的），first 为真时读完滚到底部（有锚点消息时滚到它）
     */
    private void loadMessages(long toTime, final boolean first) {
        // Asks the SDK for at most 20 messages before toTime in this session. The callback treats
        // a null result as empty, whatever the code. On a fetch-more, a page of 7 goes to
        // fetchMoreEnd, while a full page of 20 goes to fetchMoreComplete so more can be asked for
        // later.
        NIMClient.getService(MsgService.class).queryMessageList(container.account, container.sessionType, toTime, LOAD_MESSAGE_COUNT)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        List<IMMessage> older = result == null ? new ArrayList<IMMessage>() : result;
                        // A first load replaces the whole list rather than adding to it, so
                        // neither init nor reload keeps old messages.
                        if (first) {
                            items.clear();
                            items.addAll(older);
                            adapter.setNewData(items);
                            scrollToAnchorOrBottom();
                        } else if (older.size() < LOAD_MESSAGE_COUNT) {
                            adapter.fetchMoreEnd(older);
                        } else {
                            adapter.fetchMoreComplete(older);
                        }
                    }
                });
    }

    /**
     * Looks for the anchor among the loaded page with isTheSame; if it is not there, it falls back
     * to the bottom.
     */
    private void scrollToAnchorOrBottom() {
        if (anchor != null) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isTheSame(anchor)) {
                    messageListView.scrollToPosition(i);
                    return;
                }
            }
        }
        scrollToBottom();
    }

    private boolean isMyMessage(IMMessage message) {
        // Both the session type and the id must match the container. For example, a team message
        // whose id equals this P2P account is still rejected.
        return message.getSessionType() == container.sessionType
                && TextUtils.equals(message.getSessionId(), container.account);
    }

    private int indexOf(IMMessage message) {
        // Linear search by isTheSame that returns -1 when absent; it is used to skip duplicates
        // and to find rows to refresh.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isTheSame(message)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 收到新消息：只显示本会话的
     */
    public void onIncomingMessage(List<IMMessage> messages) {
        // The list is refreshed and scrolled at most once per batch, and only if at least one
        // message was added.
        boolean added = false;
        for (IMMessage message : messages) {
            if (isMyMessage(message) && indexOf(message) < 0) {
                items.add(message);
                added = true;
            }
        }
        if (added) {
            adapter.notifyDataSetChanged();
            scrollToBottom();
        }
    }

    /**
     * 发出（或状态变了）的消息：已在列表中的刷新，新的加到最后
     */
    public void onMsgSend(IMMessage message) {
        // Null messages and messages of other sessions are ignored.
        if (message == null || !isMyMessage(message)) {
            return;
        }
        int index = indexOf(message);
        // A message already listed is replaced in place, for example after a status change. A new
        // one is appended and notified as a single insert at the last index.
        if (index >= 0) {
            items.set(index, message);
            adapter.notifyItemChanged(index);
        } else {
            items.add(message);
            adapter.notifyItemInserted(items.size() - 1);
        }
        scrollToBottom();
    }

    public void refreshMessageList() {
        adapter.notifyDataSetChanged();
    }

    public void scrollToBottom() {
        if (!items.isEmpty()) {
            messageListView.scrollToPosition(items.size() - 1);
        }
    }

    public MsgAdapter getAdapter() {
        return adapter;
    }

    /**
     * 多选（转发）时选中的消息
     */
    public List<IMMessage> getMessageList() {
        // Comes from the adapter's selection, not from items, so it is only filled while
        // multi-select is on.
        return adapter.getSelectedItems();
    }

    public boolean isSessionMode() {
        // True only when the panel is neither record-only nor showing server-fetched history; the
        // forward option depends on it.
        return !recordOnly && !remote;
    }

    public void setChattingBackground(String uriString, int color) {
        // The image at the uri is tried first; if it opens and decodes, it becomes the background
        // and the method returns before the color.
        if (uriString != null) {
            InputStream in = null;
            try {
                in = container.activity.getContentResolver().openInputStream(Uri.parse(uriString));
                Drawable drawable = Drawable.createFromStream(in, null);
                if (drawable != null) {
                    messageListView.setBackground(drawable);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The stream is closed on every path, including the early return after the
                // drawable is set.
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
        // Reached when there is no uri, or it fails or decodes to null; color 0 leaves the
        // background unchanged.
        if (color != 0) {
            messageListView.setBackgroundColor(color);
        }
    }

    /**
     * 单聊时对最后一条收到的消息发已读回执
     */
    public void sendReceipt() {
        // Receipts are sent only in P2P sessions and only when the UI kit options enable receipt
        // handling.
        if (container.sessionType != SessionTypeEnum.P2P || !NimUIKitImpl.getOptions().shouldHandleReceipt) {
            return;
        }
        // Walks back from the newest item and sends one receipt for the first incoming message
        // found. For example, with [in, out, in, out] it sends for index 2.
        for (int i = items.size() - 1; i >= 0; i--) {
            IMMessage message = items.get(i);
            if (message.getDirect() == MsgDirectionEnum.In) {
                NIMClient.getService(MsgService.class).sendMessageReceipt(container.account, message);
                return;
            }
        }
    }

    public void receiveReceipt() {
        // Redraws every row so the new receipt state is shown.
        refreshMessageList();
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        registerObservers(false);
    }

    /**
     * Always returns false, so the caller goes on with its own back handling.
     */
    public boolean onBackPressed() {
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void registerObservers(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(messageStatusObserver, register);
    }

    /**
     * 发出的消息状态变化（发送成功、失败）
     */
    private Observer<IMMessage> messageStatusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {
            // Only messages already in the list are updated; status events for any other message
            // are dropped.
            int index = indexOf(message);
            if (index >= 0) {
                items.set(index, message);
                adapter.notifyItemChanged(index);
            }
        }
    };

    private void showLongClickMenu(final IMMessage message) {
        final List<String> labels = new ArrayList<>();
        // Copy is offered only for text messages and forward only in session mode; delete is
        // always offered.
        if (message.getMsgType() == MsgTypeEnum.text) {
            labels.add("复制");
        }
        labels.add("删除");
        if (isSessionMode()) {
            labels.add("转发");
        }
        new AlertDialog.Builder(container.activity)
                .setItems(labels.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The action is picked by label text, not index, because the list of
                        // labels changes with message type and mode.
                        switch (labels.get(which)) {
                            case "复制":
                                ClipboardManager cm = (ClipboardManager) container.activity.getSystemService(Context.CLIPBOARD_SERVICE);
                                // Copies getContent() to the clipboard as plain text.
                                cm.setPrimaryClip(ClipData.newPlainText(null, message.getContent()));
                                Toast.makeText(container.activity, "已复制", Toast.LENGTH_SHORT).show();
                                break;
                            case "删除":
                                // Deletes the message from local history first, then removes its
                                // row if it is still listed.
                                NIMClient.getService(MsgService.class).deleteChattingHistory(message);
                                int index = indexOf(message);
                                if (index >= 0) {
                                    items.remove(index);
                                    adapter.notifyDataSetChanged();
                                }
                                break;
                            case "转发":
                                //进入多选，选好后由转发按钮发给联系人
                                adapter.canSelect(true);
                                adapter.setSelected(message, true);
                                EventBus.getDefault().post(new TranspondBean(false));
                                break;
                            default:
                                break;
                        }
                    }
                }).show();
    }

    /**
     * 消息列表的适配器：每种消息用 MsgViewHolderFactory 给出的 holder 显示
     */
    public static class MsgAdapter extends BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder> {
        /**
         * Holder classes from MsgViewHolderFactory; the index of a class in this list is its view
         * type.
         */
        private final List<Class<? extends MsgViewHolderBase>> holders;

        public MsgAdapter(RecyclerView recyclerView, List<IMMessage> data) {
            super(recyclerView, data);
            holders = MsgViewHolderFactory.getAllViewHolders();
            // Each holder class gets a view type equal to its index, and all of them share the
            // nim_message_item layout.
            for (int i = 0; i < holders.size(); i++) {
                addItemType(i, R.layout.nim_message_item, holders.get(i));
            }
        }

        @Override
        protected int getViewType(IMMessage message) {
            // Looks up the holder class for the message and returns its index, matching the types
            // added in the constructor; a class not in the list gives -1.
            return holders.indexOf(MsgViewHolderFactory.getViewHolderByType(message));
        }

        @Override
        protected String getItemKey(IMMessage message) {
            // The message uuid is the key that identifies each item.
            return message.getUuid();
        }
    }
}
