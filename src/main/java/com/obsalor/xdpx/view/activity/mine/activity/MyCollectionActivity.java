/*
 * Shows the user's collected shops as a paged list with pull-to-refresh and load-more, both
 * feeding initData, which requests page pageNo and then advances it. Presenter callbacks append
 * records, replace the list when page one returns, and settle the load-more state from the page
 * count. Tapping an item opens shop details or login, tapping its chat area opens a one-to-one
 * chat, and a confirmed long press asks the presenter to remove the collection, deleting the row
 * only on success.
 */
package com.obsalor.xdpx.view.activity.mine.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.adapter.AutoListAdapter;
import com.obsalor.xdpx.presenter.MyCollectionPresenter;
import com.obsalor.xdpx.requst.requstEntity.AutoListBean;
import com.obsalor.xdpx.requst.requstparam.IdParam;
import com.obsalor.xdpx.utils.ButtonClickUtil;
import com.obsalor.xdpx.utils.DialogUtils;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.LoginActivity;
import com.obsalor.xdpx.view.activity.autoSeller.ShopDetailsActivity;
import com.obsalor.xdpx.view.activity.message.MP2PMessageActivity;
import com.obsalor.xdpx.view.view_interface.IMyCollectionView;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MyCollectionActivity extends BaseActivity implements IMyCollectionView, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener, OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_refresh_header)
    ImageView gif;
    /**
     * Next page to request; initData post-increments it, so after a request it is one past the
     * page in flight.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    private MyCollectionPresenter myCollectionPresenter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private AutoListAdapter adapter;
    /**
     * Row index saved when a long-press removal is confirmed and used by onUnCollectSuccess.
     */
    private int removedPosition;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_collection;
    }

    @Override
    public void initTitle() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Creating and attaching the presenter before super.onCreate keeps it non-null for any
        // initData call made during the base class setup.
        myCollectionPresenter = new MyCollectionPresenter(this);
        myCollectionPresenter.attachView(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        myCollectionPresenter.getMyCollectionPage(pageNo++, pageSize);
    }

    @Override
    public void initView() {
        tvTitle.setText("我的收藏");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AutoListAdapter(R.layout.item_auto_list);
        adapter.setShowDistance(false);
        // Scrolling to the end calls onLoadMoreRequested, which reuses initData with the current
        // pageNo.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemLongClickListener(this);
        adapter.setEmptyView(R.layout.empty_data);

        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshListener(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myCollectionPresenter != null) {
            myCollectionPresenter.detachView();
        }
    }

    @Override
    public void onGetMyCollectionSuccess(AutoListBean.DataBean pageBean) {
        // pageNo is 2 here only when page one has just returned, such as after a refresh resets it
        // to 1, so the old rows are dropped first.
        if (pageNo == 2) {
            adapter.getData().clear();
        }
        smartRefreshLayout.finishRefresh();
        adapter.addData(pageBean.getRecords());
        // Load-more finishes only when the total page count is less than pageNo.
        if (pageBean.getPages() >= pageNo) {
            // Example: with 3 pages, pageNo is 3 after page 2 arrives, so loading more stays on;
            // after page 3 it is 4, and loadMoreEnd(true) stops it.
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd(true);
        }
    }

    @Override
    public void onGetMyCollectionFailed(String msg) {
        showMessage(msg);
        // pageNo was post-incremented for the failed request, so the next one asks for it again.
        pageNo--;
        // Both the refresh header and the load-more footer are settled, whichever one started the
        // request.
        smartRefreshLayout.finishRefresh();
        adapter.loadMoreFail();
    }

    @Override
    public void onUnCollectSuccess() {
        // The row is removed by the index saved at confirmation, not by looking up the seller id
        // again.
        adapter.remove(removedPosition);
    }

    @Override
    public void onUnCollectFailed(String msg) {
        showMessage(msg);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @OnClick({R.id.iv_left})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadMoreRequested() {
        initData();
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
        // A tap that comes within the ButtonClickUtil interval after the previous one is ignored.
        if (!ButtonClickUtil.isFastDoubleClick(1L)) {
            int loginStatus = IsLogin();
            // Only a login status of 1 opens shop details, keyed by the record's autoSellerId; any
            // other value goes to login.
            if (loginStatus == 1) {
                getOperation().addParameter("shopId", this.adapter.getData().get(position).getAutoSellerId());
                getOperation().forward(ShopDetailsActivity.class);
            } else {
                getOperation().forward(LoginActivity.class);
            }
        }
    }


    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
        // Nothing is sent until the dialog is confirmed; returning true consumes the long press.
        DialogUtils.showSimpleAlertDialog(this, "不在收藏此店铺了吗？", new DialogUtils.OnSimpleAlertSure() {
            @Override
            public void onSure() {
                removedPosition = position;
                myCollectionPresenter.unCollect(new IdParam("" + MyCollectionActivity.this.adapter.getData().get(position).getAutoSellerId()));

            }
        });
        return true;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts from page one and reuses initData.
        pageNo = 1;
        initData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.item_auto_hxx_rl:
                // Only the item_auto_hxx_rl child is handled: it opens a one-to-one chat with the
                // accId from the record's detail.
                String chatId = this.adapter.getData().get(position).getDetail()
                        .getAccId();
                MP2PMessageActivity.start(this, chatId, new DefaultP2PSessionCustomization(), null, false);
                break;
        }
    }
}
