/*
 * Shows the user's incoming friend requests and lets them accept, ignore or delete each one. The
 * presenter loads the request list from the app's server into `records`, which the adapter
 * displays, and reports the outcome of each action back through the INewfriend callbacks.
 * Separately, initData reads add-friend system messages from the NIM SDK, keeps one per sender,
 * fetches each sender's user info and stores the pairs in `verify`. Accepting takes two steps:
 * presenter.adoptFriend on the app server, then adoptfriendSuccess calls acceptFriend to
 * acknowledge the request in the SDK, mark the matching system messages passed, update the row,
 * post EventBus events and send a greeting.
 */
package com.obsalor.xdpx.view.activity.message;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.bean.IgnoreFriend;
import com.obsalor.xdpx.presenter.NewFriendPresenter;
import com.obsalor.xdpx.requst.requstparam.AdoptFriend;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.message.adapter.NewFriendAdapter;
import com.obsalor.xdpx.view.activity.message.adapter.RecyclerBaseAdapter;
import com.obsalor.xdpx.view.activity.message.bean.ClearAllFriendRequestBean;
import com.obsalor.xdpx.view.activity.message.bean.InviteFriendBean;
import com.obsalor.xdpx.view.activity.message.bean.MessageAddBean;
import com.obsalor.xdpx.view.activity.message.bean.MessageEvent;
import com.obsalor.xdpx.view.activity.message.bean.VerifyFriendBean;
import com.obsalor.xdpx.view.activity.message.dialog.DeleteFriendDialog;
import com.obsalor.xdpx.view.view_interface.INewfriend;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.model.AddFriendNotify;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewFriendActivity extends BaseActivity implements INewfriend {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rv_new_friend)
    RecyclerView rvNewFriend;
    private NewFriendPresenter presenter;
    private NewFriendAdapter newFriendAdapter;
    /**
     * Backing list shared with NewFriendAdapter. It is refilled in place, so the adapter keeps the
     * same reference, and every position handed to the presenter indexes into it.
     */
    private List<InviteFriendBean.Records> records = new ArrayList<>();
    /**
     * Wrapper around newFriendAdapter and the adapter actually set on the RecyclerView, so change
     * notifications go here.
     */
    private RecyclerBaseAdapter adapter;
    /**
     * Row position saved by the long press and read when the delete dialog's confirm is clicked.
     */
    private int longClickDelete;
    private DeleteFriendDialog dialog;
    /**
     * Pairs of sender user info and add-friend system message, appended by getUserInfoFromSever
     * and searched by account in acceptFriend.
     */
    private List<VerifyFriendBean> verify = new ArrayList<>();
    /**
     * Code carried by the MessageEvent posted after a request is accepted.
     */
    public static final int UPDATE_FLAG = 100;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_new_friend;
    }

    @Override
    public void initView() {
        presenter = new NewFriendPresenter();
        // Attaching first is required because every presenter result arrives through this
        // activity's INewfriend methods.
        presenter.attachView(this);
        dialog = new DeleteFriendDialog(this);
        dialog.setcontent(getResources().getString(R.string.delete_addfriend));
        dialog.setOnClickListener(new DeleteFriendDialog.OnClickListener() {
            @Override
            public void onConfirmClick() {
                AdoptFriend adoptFriend = new AdoptFriend();
                // Uses the position saved at long-press time, not a position passed to this
                // handler.
                adoptFriend.setFromAccid(records.get(longClickDelete).getFromAccid());
                showLoadingDialog();
                presenter.deletefriendApply(NewFriendActivity.this, adoptFriend, longClickDelete);
            }
        });
        rvNewFriend.setLayoutManager(new LinearLayoutManager(this));
        newFriendAdapter = new NewFriendAdapter(this, R.layout.item_new_friend, records);
        adapter = new RecyclerBaseAdapter(newFriendAdapter);
        newFriendAdapter.setOnItemClickListener(new NewFriendAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, NewFriendAdapter.ViewName viewName, int postion) {
                // One listener serves three parts of a row, told apart by the clicked view's id.
                if (view.getId() == R.id.tv_accept) {
                    AdoptFriend adoptFriend = new AdoptFriend();
                    adoptFriend.setFromAccid(records.get(postion).getFromAccid());
                    showLoadingDialog();
                    presenter.adoptFriend(NewFriendActivity.this, adoptFriend, postion);
                } else if (view.getId() == R.id.item_newfriend) {
                    Intent intent = new Intent(NewFriendActivity.this, IMUserInfoActivity.class);
                    intent.putExtra("account", records.get(postion).getFromAccid());
                    startActivity(intent);
                } else if (view.getId() == R.id.tv_ignore) {
                    // Ignoring is keyed by the record id, while accept and delete send the
                    // sender's account.
                    IgnoreFriend ignoreFriend = new IgnoreFriend(records.get(postion).getId());
                    showLoadingDialog();
                    presenter.ignorefriend((Context) getWContext().get(), ignoreFriend, postion);
                }
            }

            @Override
            public void onItemLongClick(View view, int postion) {
                longClickDelete = postion;
                dialog.show();
            }

        });
        rvNewFriend.setAdapter(adapter);
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initData() {
        // The server list and the SDK system messages load independently, with no order between
        // their callbacks.
        presenter.getuserfriend(this);
        queryAddFriendMessage();
        setAllRequestMessageRead();
    }

    /**
     * 清除好友请求消息
     */
    private void setAllRequestMessageRead() {
        List<SystemMessageType> systemMessageTypes = new ArrayList<>();
        systemMessageTypes.add(SystemMessageType.AddFriend);
        // Resets the unread count for AddFriend system messages only. The sticky post lets
        // subscribers that register later still receive the cleared state.
        NIMClient.getService(SystemMessageService.class).resetSystemMessageUnreadCountByType(systemMessageTypes);
        EventBus.getDefault().postSticky(new ClearAllFriendRequestBean(true));
    }

    @Override
    public void showMessage(String message) {
        toastShort(message);
    }

    @Override
    public void finishRefresh() {

    }

    @OnClick({R.id.iv_back, R.id.rl_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_search:
                getOperation().forward(SearchNewFriendActivity.class);
                break;
        }
    }

    /**
     * 获取好友验证信息
     */
    public void queryAddFriendMessage() {
        List<SystemMessageType> systemMessageTypes = new ArrayList<>();
        systemMessageTypes.add(SystemMessageType.AddFriend);
        // Reads at most 100 AddFriend system messages, starting at offset 0.
        NIMClient.getService(SystemMessageService.class).querySystemMessageByType(systemMessageTypes, 0, 100).setCallback(new RequestCallback<List<SystemMessage>>() {

            @Override
            public void onSuccess(List<SystemMessage> systemMessages) {
                List<String> account = new ArrayList<>();
                List<SystemMessage> model = new ArrayList<>();

                //去重
                if (systemMessages != null && systemMessages.size() > 0) {

                    // Shows the list only if the server records have already arrived; otherwise
                    // getnewfriendlistSuccess handles the visibility.
                    if (records.size() > 0) {
                        rvNewFriend.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                    }

                    // Only the first message from each sender is examined. With messages from A,
                    // A, B, only the first A and B are checked, so a sender whose first message is
                    // not a verify request gets no entry.
                    List<String> seenAccounts = new ArrayList<>();
                    for (SystemMessage message : systemMessages) {

                        if (!seenAccounts.contains(message.getFromAccount())) {
                            seenAccounts.add(message.getFromAccount());

                            // Only received verification requests are kept, so other add-friend
                            // events are dropped.
                            AddFriendNotify attachment = (AddFriendNotify) message.getAttachObject();
                            if (attachment.getEvent() == AddFriendNotify.Event.RECV_ADD_FRIEND_VERIFY_REQUEST) {
                                account.add(message.getFromAccount());
                                model.add(message);

                            }
                        }
                    }
                }
                // Runs even when nothing matched, in which case it fetches info for an empty
                // account list.
                getUserInfoFromSever(account, model);
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    /**
     * 获取用户头像和昵称
     *
     * @param accounts
     */
    public void getUserInfoFromSever(List<String> accounts, List<SystemMessage> systemMessage) {
        NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(new RequestCallback<List<NimUserInfo>>() {
            @Override
            public void onSuccess(List<NimUserInfo> param) {
                //一一对应

                // Pairs by account, so user info may come back in any order and a missing account
                // only skips its own message.
                for (int i = 0; i < param.size(); i++) {
                    // Matches by account, so a message is paired with each returned user info that
                    // has the same account.
                    for (SystemMessage message : systemMessage) {
                        if (param.get(i).getAccount().equals(message.getFromAccount())) {
                            VerifyFriendBean verifyFriendBean = new VerifyFriendBean(param.get(i), message);
                            verify.add(verifyFriendBean);
                        }
                    }
                }

            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }

    /**
     * 同意好友申请
     */
    public void acceptFriend(int postion) {
        // The account is read before the async call, but the callback still uses `postion` to
        // update `records`.
        String acceptAccount = records.get(postion).getFromAccid();
        NIMClient.getService(FriendService.class).ackAddFriendRequest(acceptAccount, true).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                // Marks every stored system message from this account as passed, so the SDK's
                // record shows the request was approved.
                for (int i = 0; i < verify.size(); i++) {
                    if (acceptAccount.equals(verify.get(i).getSystemMessage().getFromAccount())) {
                        NIMClient.getService(SystemMessageService.class).setSystemMessageStatus(verify.get(i).getSystemMessage().getMessageId(), SystemMessageStatus.passed);
                    }
                }
                records.get(postion).setState("CONFIRM");
                // The payload object lets the adapter rebind just this row instead of doing a full
                // bind.
                adapter.notifyItemChanged(postion, 1024);
                EventBus.getDefault().post(new MessageEvent(UPDATE_FLAG));
                // Two separate events go out: an update signal carrying UPDATE_FLAG and a
                // MessageAddBean carrying the new friend's account.
                EventBus.getDefault().post(new MessageAddBean(acceptAccount));
                sendToAnother(acceptAccount);
            }

            @Override
            public void onFailed(int code) {
                // Shows the failure text with the SDK error code appended.
                showMessage("同意好友申请失败：" + code);
            }

            @Override
            public void onException(Throwable exception) {
                showMessage("同意好友申请失败");
            }
        });
    }

    public void sendToAnother(String account) {
        // One-to-one text message telling the new friend that the request was approved and they
        // can start chatting.
        IMMessage textMessage = MessageBuilder.createTextMessage(account, SessionTypeEnum.P2P, "我通过了你的朋友验证请求，现在我们可以开始聊天了");
        NIMClient.getService(MsgService.class).sendMessage(textMessage, false);
    }

    @Override
    public void getnewfriendlistSuccess(InviteFriendBean bean) {
        // An empty result leaves the current visibility unchanged.
        if (bean.getRecords().size() > 0) {
            emptyView.setVisibility(View.GONE);
            rvNewFriend.setVisibility(View.VISIBLE);
        }
        // Clearing and refilling keeps the list instance the adapter was built with.
        records.clear();
        records.addAll(bean.getRecords());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getnewfriendlistFailed(String message) {
        showMessage(message);
    }

    @Override
    public void adoptfriendSuccess(int postion) {
        // The loading dialog closes before the SDK acknowledgement, which runs without one.
        dismissLoadingDialog();
        acceptFriend(postion);
    }

    @Override
    public void adoptfriendFailed(String message) {
        dismissLoadingDialog();
        showMessage(message);
    }

    @Override
    public void deletefriendSuccess(int posion) {
        dismissLoadingDialog();
        records.remove(posion);
        // A full refresh is needed because every row after the removed one shifts up by one
        // position. Removing the last row swaps in the empty view.
        adapter.notifyDataSetChanged();
        if (records.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            rvNewFriend.setVisibility(View.GONE);
        }
    }

    @Override
    public void deletefriendFailed(String message) {
        dismissLoadingDialog();
        showMessage(message);
    }

    @Override
    public void IgnoreSuccess(int postion) {
        dismissLoadingDialog();
        // An ignored request stays in the list and is only flagged, unlike delete, which removes
        // it.
        records.get(postion).setIgnore(true);
        adapter.notifyItemChanged(postion, 1024);

    }

    @Override
    public void IgnoreFailed(String message) {
        dismissLoadingDialog();
        showMessage(message);
    }
}
