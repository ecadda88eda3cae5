/*
 * setUpView builds the adapter over the shared items list and registers recentObserver, and
 * onDestroyView unregisters it, so the two must stay paired. loadRecentContacts is the single
 * refresh path: the observer, setUpData and loginNimSuccess all call it, and it rereads the list,
 * sorts it, updates the empty hint and the service time, then calls onRecentContactsLoaded for
 * subclasses. The presenter reports the default service through getcustomserviceSuccess or
 * getcustomserviceFail, which set serviceAccount and the service entry.
 */
package com.obsalor.xdpx.view.activity.message.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;
import com.netease.nim.uikit.impl.customization.DefaultTeamSessionCustomization;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.presenter.RecentPresenter;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.utils.TimeUtil;
import com.obsalor.xdpx.view.activity.autoSeller.ShopDetailsActivity;
import com.obsalor.xdpx.view.activity.message.ContactsActivity;
import com.obsalor.xdpx.view.activity.message.MP2PMessageActivity;
import com.obsalor.xdpx.view.activity.message.MTeamMessageActivity;
import com.obsalor.xdpx.view.activity.message.SearchBlendActivity;
import com.obsalor.xdpx.view.activity.message.adapter.RecentContactAdapter;
import com.obsalor.xdpx.view.activity.message.bean.MessageServiceBean;
import com.obsalor.xdpx.view.activity.mine.activity.SettLedinActivity;
import com.obsalor.xdpx.view.fragment.BaseFragment;
import com.obsalor.xdpx.view.view_interface.IRecentFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * 最近会话列表
 *
 * 顶部是搜索、我要入驻 / 我的店铺 和在线客服入口（可收起），下面是云信的最近会话，有新消息时自动刷新。
 * 默认客服取到后存入 supperservice / supperservicename，其他页面的“联系客服”都用它。
 */
public class RecentContactsFragment extends BaseFragment implements IRecentFragment {
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.message_wyrz)
    TextView message_wyrz;
    @BindView(R.id.ll_check_in)
    LinearLayout llCheckIn;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.iv_message_head)
    ImageView ivMessageHead;
    @BindView(R.id.tv_message_service_name)
    TextView tvMessageServiceName;
    @BindView(R.id.tv_online_status)
    TextView tvOnlineStatus;
    @BindView(R.id.tv_date_time)
    TextView tvDateTime;
    @BindView(R.id.rl_shouqi)
    RelativeLayout rlShouQi;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.emptyBg)
    View emptyBg;
    @BindView(R.id.message_list_empty_hint)
    TextView emptyHint;

    /**
     * The same list object is passed to the adapter and indexed by the click handler;
     * loadRecentContacts clears and refills it rather than replacing it.
     */
    protected List<RecentContact> items = new ArrayList<>();
    protected RecentContactAdapter adapter;
    private RecentPresenter recentPresenter;
    /**
     * 默认客服的云信账号，未取到时为 null
     */
    protected String serviceAccount;

    /**
     * 云信会话有变化（收发消息、未读数变化）时重新读取列表
     */
    private final Observer<List<RecentContact>> recentObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> recentContacts) {
            // Ignores the changed contacts it is given and rereads the whole list, so ordering and
            // the empty state are recomputed each time.
            loadRecentContacts();
        }
    };

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_recent_contacts;
    }

    @Override
    protected void setUpView() {
        recentPresenter = new RecentPresenter();
        // Attached here so setUpData can use it for the default-service request.
        recentPresenter.attachView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RecentContactAdapter(R.layout.item_recent_session, items);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // position indexes items directly, which matches because the adapter was built on
                // the same list.
                openSession(items.get(position));
            }
        });
        recyclerView.setAdapter(adapter);
        // Paired with the unregister in onDestroyView; while registered, every change runs
        // loadRecentContacts.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, true);
        // 配件商：有店铺显示“我的店铺”，否则“我要入驻”
        if ((Integer) SPUtils.get("autoSellerId", 0) != 0) {
            message_wyrz.setText("我的店铺");
        } else {
            message_wyrz.setText("我要入驻");
        }
    }

    @Override
    protected void setUpData() {
        loadRecentContacts();
        // The default-service request is only made when IsLogin() returns 1; otherwise
        // serviceAccount stays null and the service time stays blank.
        if (IsLogin() == 1) {
            recentPresenter.getDefaultService(getActivity());
        }
    }

    /**
     * 读取最近会话，没有会话时显示空白提示
     */
    public void loadRecentContacts() {
        // Returns early while recyclerView is null, for example when called before the views are
        // bound.
        if (recyclerView == null) {
            return;
        }
        // Blocking query on the calling thread; a null result is treated as an empty list.
        List<RecentContact> recents = NIMClient.getService(MsgService.class).queryRecentContactsBlock();
        items.clear();
        if (recents != null) {
            items.addAll(recents);
        }
        // 置顶的会话（tag 1）排在最前，其余保持最近在前
        Collections.sort(items, new Comparator<RecentContact>() {
            @Override
            public int compare(RecentContact a, RecentContact b) {
                // Sorts by tag, highest first; Collections.sort is stable, so contacts with equal
                // tags keep the order the query returned. Tags 0, 1, 0 become 1, 0, 0.
                return Long.compare(b.getTag(), a.getTag());
            }
        });
        // Notified after sorting so the adapter draws the final order.
        adapter.notifyDataSetChanged();
        if (items.size() == 0) {
            emptyBg.setVisibility(View.VISIBLE);
            emptyHint.setVisibility(View.VISIBLE);
        } else {
            emptyBg.setVisibility(View.GONE);
            emptyHint.setVisibility(View.GONE);
        }
        // Recomputed on every load because the service's latest message time may have changed.
        showServiceTime();
        onRecentContactsLoaded();
    }

    /**
     * 列表刷新后，子类在这里更新未读数
     */
    protected void onRecentContactsLoaded() {
    }

    /**
     * 客服入口显示和客服最后一条消息的时间
     */
    private void showServiceTime() {
        // Cleared first so the time disappears when the service conversation is no longer in the
        // list.
        tvDateTime.setText("");
        if (serviceAccount == null) {
            return;
        }
        // The loop does not break; if several P2P entries matched, the last one's time is shown.
        for (RecentContact recent : items) {
            if (recent.getSessionType() == SessionTypeEnum.P2P && serviceAccount.equals(recent.getContactId())) {
                tvDateTime.setText(TimeUtil.getTimeFormatText(new Date(recent.getTime())));
            }
        }
    }

    private void openSession(RecentContact recent) {
        // Team sessions open the team screen; every other session type, not only P2P, opens the
        // one-to-one screen.
        if (recent.getSessionType() == SessionTypeEnum.Team) {
            MTeamMessageActivity.start(getActivity(), recent.getContactId(), new DefaultTeamSessionCustomization(), null, null);
        } else {
            // The last argument marks the chat as the service chat when the contact equals
            // serviceAccount; equals gives false while serviceAccount is null.
            MP2PMessageActivity.start(getActivity(), recent.getContactId(), new DefaultP2PSessionCustomization(), null,
                    recent.getContactId().equals(serviceAccount));
        }
    }

    @OnClick({R.id.rl_search, R.id.ll_check_in, R.id.ll_service, R.id.rl_shouqi, R.id.emptyBg1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_search:
                getOperation().forward(SearchBlendActivity.class);
                break;
            case R.id.ll_check_in:
                // Stored shop id, where 0 means none, the same test setUpView uses for the label.
                int shopId = (int) SPUtils.get("autoSellerId", 0);
                if (shopId != 0) {
                    getOperation().addParameter("shopId", shopId);
                    getOperation().forward(ShopDetailsActivity.class);
                } else {
                    getOperation().forward(SettLedinActivity.class);
                }
                break;
            case R.id.ll_service:
                // Reads the value saved by getcustomserviceSuccess instead of serviceAccount; an
                // empty string means none has been saved.
                String supperservice = (String) SPUtils.get("supperservice", "");
                if (TextUtils.isEmpty(supperservice)) {
                    toastShort("没有获取到对应客服，请稍后重试");
                } else {
                    MP2PMessageActivity.start(getActivity(), supperservice, new DefaultP2PSessionCustomization(), null, true,
                            (String) SPUtils.get("supperservicename", ""));
                }
                break;
            case R.id.rl_shouqi:
                // 收起 / 展开 顶部的入驻和客服入口
                boolean show = llService.getVisibility() != View.VISIBLE;
                llService.setVisibility(show ? View.VISIBLE : View.GONE);
                llCheckIn.setVisibility(show ? View.VISIBLE : View.GONE);
                ((TextView) rlShouQi.getChildAt(0)).setText(show ? "收起" : "展开");
                break;
            case R.id.emptyBg1:
                // The empty-state entry opens the contacts screen.
                startActivity(new android.content.Intent(getActivity(), ContactsActivity.class));
                break;
        }
    }

    @Override
    public void getcustomserviceSuccess(MessageServiceBean data) {
        // Set before showServiceTime below so the service's last message time appears at once.
        serviceAccount = data.getAccid();
        SPUtils.put("supperservice", data.getAccid());
        SPUtils.put("supperservicename", data.getName());
        llService.setVisibility(View.VISIBLE);
        tvMessageServiceName.setText(data.getName());
        // The status is set to fixed text here, not read from the SDK.
        tvOnlineStatus.setText("在线");
        GlideUtils.loadhead(getActivity(), ivMessageHead, data.getIcon());
        showServiceTime();
    }

    @Override
    public void getcustomserviceFail(String errMessage) {
        // On failure only the status text changes; serviceAccount keeps any earlier value and the
        // service entry stays as it was.
        tvOnlineStatus.setText("离线");
    }

    @Override
    public void loginNimSuccess(LoginInfo info) {
        // Reloads once the IM login succeeds, so the list reflects the logged-in account.
        loadRecentContacts();
    }

    @Override
    public void loginNimFailed(String errMessage) {
    }

    @Override
    public void onDestroyView() {
        // Unregistered before super so no further change events reach this fragment's views.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, false);
        super.onDestroyView();
    }
}
