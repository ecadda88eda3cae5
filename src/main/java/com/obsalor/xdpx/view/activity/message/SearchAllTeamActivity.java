/*
 * Lets the user filter, by name, every team the NIM TeamService returns, and open the one chosen.
 * initData requests the team list; on success it stores it in allTeam and filters with the current
 * keyword, and every later edit of the search box filters again. searchTeam is the very list
 * handed to the adapter, so getTeamKeyword clears and refills it in place and then calls
 * notifyDataSetChanged. Tapping a row opens that team's message screen and closes this one.
 */
package com.obsalor.xdpx.view.activity.message;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.BaseUIActivity;
import com.obsalor.xdpx.view.activity.message.adapter.TeamListAdapter;
import com.netease.nim.uikit.impl.customization.DefaultTeamSessionCustomization;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.ArrayList;
import java.util.List;

public class SearchAllTeamActivity extends BaseUIActivity {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.et_keyword)
    EditText etKeyword;
    @BindView(R.id.team_list_view)
    RecyclerView rvRecent;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;

    /**
     * Replaced by the SDK's list on success; until then it is empty, so a search made earlier only
     * shows the empty view.
     */
    private List<Team> allTeam = new ArrayList<>();
    /**
     * Shared with the adapter, so it is changed in place and never reassigned; a new list would
     * not be seen by the adapter.
     */
    private List<Team> searchTeam = new ArrayList<>();
    private TeamListAdapter adapter;
    private String keyword;

    @Override
    protected int getContentViewId() {
        return R.layout.searchallteamactivity;
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initView() {
        keyword = getIntent().getStringExtra("keyword");
        // Set before the watcher is attached, so it does not filter here; the first filter runs
        // once the team list arrives.
        etKeyword.setText(keyword);
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied box clears the results instead of listing every team, and the stored
                // keyword keeps its last value.
                if (s.length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                    keyword = s.toString().trim();
                    getTeamKeyword(keyword);
                } else {
                    ivDelete.setVisibility(View.GONE);
                    searchTeam.clear();
                    adapter.notifyDataSetChanged();
                }

            }
        });
        rvRecent.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created here, after the watcher is attached, and the watcher's empty
        // branch relies on it being set.
        adapter = new TeamListAdapter(R.layout.team_list_item, searchTeam);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes searchTeam, the adapter's own list.
                Team team = searchTeam.get(position);
                MTeamMessageActivity.start(SearchAllTeamActivity.this, team.getId(), new DefaultTeamSessionCustomization(), null, null);
                finish();
            }
        });
        rvRecent.setAdapter(adapter);
    }

    /**
     * Case-sensitive substring match on team names, for example "ab" matches "Lab" but not "AB".
     * An empty keyword matches every team, since String.contains is true for an empty string. A
     * toast reports no matches. With no teams at all, only the empty view is shown and the list
     * stays as it was.
     */
    public void getTeamKeyword(String s) {
        if (allTeam != null && allTeam.size() > 0) {
            searchTeam.clear();
            for (Team t : allTeam) {
                if (t.getName().contains(s)) {
                    searchTeam.add(t);
                }
            }
            if (searchTeam.size() == 0) {
                toastShort("没有搜到相关内容");
            }
            adapter.notifyDataSetChanged();
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void initData() {
        NIMClient.getService(TeamService.class).queryTeamList()
                .setCallback(new RequestCallback<List<Team>>() {
                    @Override
                    public void onSuccess(List<Team> teams) {
                        allTeam = teams;
                        // A null keyword is turned into an empty one, so every team is listed.
                        getTeamKeyword(keyword == null ? "" : keyword);

                    }

                    @Override
                    public void onFailed(int i) {
                        // Failure and exception are handled alike: a toast plus the empty view.
                        toastShort("加载失败");
                        emptyView.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onException(Throwable throwable) {
                        toastShort("加载失败");
                        emptyView.setVisibility(View.VISIBLE);

                    }
                });
    }

    @Override
    public void finishRefresh() {

    }

    @OnClick({R.id.iv_delete, R.id.tv_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                // Clearing the text also fires the watcher's empty branch, which clears the
                // results too.
                etKeyword.getText().clear();
                searchTeam.clear();
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }
}
