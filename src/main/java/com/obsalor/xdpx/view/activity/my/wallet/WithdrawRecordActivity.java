/*
 * Shows the user's withdrawal records as a paged list. Each load asks the presenter for page
 * pageNo of pageSize records; onSuccess appends them, advances the page and ends load-more once a
 * page comes back short. Scrolling to the end calls initData again for the next page, and tapping
 * a row opens the detail screen with that record as "data".
 */
package com.obsalor.xdpx.view.activity.my.wallet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.adapter.WithdrawRecordAdapter;
import com.obsalor.xdpx.presenter.WithdrawRecordPresenter;
import com.obsalor.xdpx.requst.requstEntity.WithdrawRecordBean;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.view_interface.IWithdrawRecordView;

import java.io.Serializable;

public class WithdrawRecordActivity extends BaseActivity implements
        IWithdrawRecordView, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private WithdrawRecordAdapter adapter;
    private WithdrawRecordPresenter presenter;
    /**
     * pageNo is the next page to fetch, starting at 1; e.g. a reply with 15 records keeps
     * load-more open and moves to page 2, while one with 7 ends it.
     */
    private int pageNo = 1, pageSize = 15;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_withdraw_record;
    }

    @Override
    public void initTitle() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is set up before super.onCreate, and initData and onLoadMoreRequested both
        // depend on it being set.
        presenter = new WithdrawRecordPresenter(this);
        presenter.attachView(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        presenter.getWithdrawRecordPage(pageNo, pageSize);
    }

    @Override
    public void initView() {
        tvTitle.setText("提现记录");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WithdrawRecordAdapter();
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setEmptyView(R.layout.empty_data);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void onSuccess(WithdrawRecordBean data) {
        adapter.addData(data.getRecords());
        // pageNo only moves on success, so after a failure the next load asks for the same page
        // again.
        if (data.getRecords().size() < pageSize) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        pageNo++;
    }

    @Override
    public void onFailed(String msg) {
        showMessage(msg);
        adapter.loadMoreFail();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(presenter!=null)
        presenter.detachView();
    }


    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadMoreRequested() {
        initData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's record is put into the intent as "data" for the detail screen.
        getOperation().addParameter("data", (Serializable) this.adapter.getData().get(position));
        getOperation().forward(WithdrawRecordDetailActivity.class);

    }
}
