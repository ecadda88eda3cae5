/*
 * Shows a paged list of audit records inside a pull-to-refresh layout. initView creates the
 * presenter and wires the item, refresh and load-more listeners, and initData asks for the first
 * page. Every refresh or load-more goes through getData, which requests whatever page currently
 * holds. Results come back through getdataSuccess or getdataFailed, which update that page
 * counter, the backing list mlist and the refresh indicators.
 */
package com.obsalor.xdpx.view.activity.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.presenter.AuditRecordPresenter;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.mine.adapter.AuditAdapter;
import com.obsalor.xdpx.view.activity.mine.bean.AuditBean;
import com.obsalor.xdpx.view.view_interface.IAuditView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AuditRecordActivity extends BaseActivity implements IAuditView {
    @BindView(R.id.audit_rlv)
    RecyclerView auditRlv;
    @BindView(R.id.audit_srl)
    SmartRefreshLayout auditSrl;
    @BindView(R.id.empty_view)
    View emtyview;
    private AuditRecordPresenter presenter;
    private int page = 1;
    private AuditAdapter adapter;
    /**
     * Backing list handed to the adapter; item clicks read records from it by position, and each
     * result is added to it in place before the adapter is notified.
     */
    List<AuditBean.RecordsBean> mlist =new ArrayList<>();

    @Override
    public void initTitle() {

    }

    @Override
    public void initData() {
        getData();
    }

    private void getData() {
        // Requests the page held in page, ten records per page, passed as the string "10".
        presenter.getauditlist(this, page, "10");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields marked BindView stay null until this call binds them to the layout.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        presenter = new AuditRecordPresenter();
        presenter.attachView(this);
        creatLinearLayoutManager(auditRlv, RecyclerView.VERTICAL);
        adapter = new AuditAdapter(R.layout.item_audit, mlist);
        auditRlv.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked record's message list goes to ResonActivity under the "reson" extra.
                List<String> rees = mlist.get(position).getMessageList();
                Intent intent = new Intent(AuditRecordActivity.this, ResonActivity.class);
                intent.putStringArrayListExtra("reson", (ArrayList<String>) rees);
                startActivity(intent);
            }
        });
        auditSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The counter advances before the fetch; if the request fails, getdataFailed steps
                // it back so the same page is asked for again next time.
                page++;
                getData();
            }
        });
        auditSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh restarts from page 1, which makes getdataSuccess clear the old rows.
                page = 1;
                getData();
            }
        });


    }

    @OnClick(R.id.rl_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_audit_record;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        page=1;
    }

    @Override
    public void getdataSuccess(AuditBean data) {
        if (data != null) {
            // Only the first page decides between the empty view and the list, and it clears old
            // rows so a refresh replaces them instead of appending; later pages only append.
            if (page == 1) {
                if (data.getRecords().size() == 0) {
                    emtyview.setVisibility(View.VISIBLE);
                    auditSrl.setVisibility(View.GONE);
                } else {
                    emtyview.setVisibility(View.GONE);
                    auditSrl.setVisibility(View.VISIBLE);

                }
                mlist.clear();
            }

            mlist.addAll(data.getRecords());
            adapter.notifyDataSetChanged();

        }
        // Both indicators are closed, whichever gesture started the request.
        auditSrl.finishRefresh(true);
        auditSrl.finishLoadMore();
    }

    @Override
    public void getdataFailed(String msg) {
        toastShort(msg);
        // Example: a failed load of page 3 sets page back to 2, so the next load-more asks for 3
        // again; page never drops below 1.
        if (page > 1) {
            page--;
        }
        auditSrl.finishRefresh(false);
        // Passing false reports the attempt to the refresh layout as unsuccessful.
        auditSrl.finishLoadMore(false);
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void showMessage(String message) {

    }
}
