/*
 * Lists the groups the signed-in user belongs to and opens a group chat when one is tapped.
 * initView creates the adapter over the shared teamList, and initData asks the NIM TeamService for
 * the groups asynchronously. On success the callback refills that same list and switches between
 * the list and the empty view. A tap starts the group chat screen, posts a sticky SelectTeamBean
 * event and closes this screen.
 */
package com.obsalor.xdpx.view.activity.message;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.BaseUIActivity;
import com.obsalor.xdpx.view.activity.message.adapter.TeamListAdapter;
import com.obsalor.xdpx.view.activity.message.bean.SelectTeamBean;
import com.netease.nim.uikit.impl.customization.DefaultTeamSessionCustomization;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TeamListActivity extends BaseUIActivity {

    /**
     * The adapter is built over this same list object, so the list is refilled in place and then
     * notifyDataSetChanged is called instead of a new list being assigned.
     */
    private List<Team> teamList = new ArrayList<>();
    @BindView(R.id.team_list_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    View empty;
    private TeamListAdapter adapter;

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void initData() {
        // The callback dereferences adapter, recyclerView and empty, so initView must have run
        // before any result arrives.
        NIMClient.getService(TeamService.class).queryTeamList().setCallback(new RequestCallback<List<Team>>() {
            @Override
            public void onSuccess(List<Team> param) {
                // Clearing and refilling in place keeps the adapter's reference valid; reassigning
                // teamList would leave the adapter showing the old list.
                teamList.clear();
                teamList.addAll(param);
                adapter.notifyDataSetChanged();
                // A zero-length result hides the RecyclerView and shows the placeholder view in
                // its place.
                if (param.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    empty.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    empty.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(int code) {
                // A failure code and a thrown exception are handled the same way, and teamList
                // keeps whatever an earlier load put in it.
                showLoadFailed();
            }

            @Override
            public void onException(Throwable exception) {
                showLoadFailed();
            }
        });
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TeamListAdapter(R.layout.team_list_item, teamList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes teamList directly, which is valid because the adapter shows
                // exactly this list.
                Team team = teamList.get(position);
                MTeamMessageActivity.start(TeamListActivity.this, team.getId(), new DefaultTeamSessionCustomization(), null, null);
                // Posted as sticky so a subscriber that registers after this screen closes still
                // receives the event.
                EventBus.getDefault().postSticky(new SelectTeamBean(true));
                finish();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void showLoadFailed() {
        // Visibility follows what is already loaded: if the first load fails the list is empty, so
        // the placeholder shows along with the toast; otherwise the earlier groups stay visible.
        boolean none = teamList.isEmpty();
        recyclerView.setVisibility(none ? View.GONE : View.VISIBLE);
        empty.setVisibility(none ? View.VISIBLE : View.GONE);
        toastShort("群聊加载失败，请稍后重试");
    }

    @Override
    public void initTitle() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.teamlistactivity;
    }
}
