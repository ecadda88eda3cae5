/*
 * Shows the blocked-user list and lets each entry be removed. initView builds the presenter and
 * adapter, and initData then asks that presenter for the list, so the presenter must exist by
 * then. Results come back through the IBlackListView callbacks. A remove tap sends the row's
 * account to the presenter, and the row is dropped only when onRemoveListSuccess reports that
 * account back. The empty label is recomputed after every change to the adapter's data.
 */
package com.obsalor.xdpx.view.activity.my.setting;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.adapter.BlackListAdapter;
import com.obsalor.xdpx.presenter.BlackListPresenter;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.view_interface.IBlackListView;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 黑名单：列出拉黑的用户，可逐个移出。
 */
public class BlackListActivity extends BaseActivity implements IBlackListView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_blackList)
    RecyclerView rvBlackList;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private BlackListPresenter presenter;
    private BlackListAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_black_list;
    }

    @Override
    public void initTitle() {
        tvTitle.setText("黑名单");
    }

    @Override
    public void initView() {
        presenter = new BlackListPresenter(this);
        presenter.attachView(this);
        adapter = new BlackListAdapter(R.layout.item_black_list);
        rvBlackList.setLayoutManager(new LinearLayoutManager(this));
        rvBlackList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                if (view.getId() == R.id.cancel) {
                    // The account is read from the tapped row at tap time; the row itself stays on
                    // screen until the success callback removes it.
                    presenter.removeList(adapter.getItem(position).getAccount());
                }
            }
        });
    }

    @Override
    public void initData() {
        presenter.getBlackList();
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onGetBlackListSuccess(List<NimUserInfo> result) {
        // A null result becomes an empty list. A non-null one is copied into a new ArrayList, so
        // later adapter.remove calls change this copy and not the caller's list.
        adapter.setNewData(result == null ? new ArrayList<NimUserInfo>() : new ArrayList<>(result));
        tvEmpty.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onGetBlackListFailed() {
        // On failure the list is cleared and the empty label shown, the same view as an empty
        // result.
        adapter.setNewData(new ArrayList<NimUserInfo>());
        tvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRemoveListSuccess(String account) {
        // Linear search by account that stops at the first match, so each success call removes at
        // most one row. If no row matches, nothing is removed but the toast still shows.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (account.equals(adapter.getData().get(i).getAccount())) {
                adapter.remove(i);
                break;
            }
        }
        // Checked again after removal: removing the last row turns the empty label on.
        tvEmpty.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
        toastShort("已移出黑名单");
    }

    @Override
    public void onRemoveListFailed(String error) {
        toastShort(error);
    }

    @Override
    public void showMessage(String message) {
        toastShort(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers onDestroy running before initView has created the presenter.
        if (presenter != null) presenter.detachView();
    }
}
