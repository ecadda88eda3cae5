/*
 * Shows a paged list of repair-service audit records, with pull-to-refresh and load-more. initView
 * creates the presenter, the list adapter and the refresh listeners. Each listener adjusts the
 * shared page counter and then calls getData. The presenter answers through getdataSuccess or
 * getdataFailed, which merge results into mlist and close both refresh indicators. Tapping an
 * item's child view opens ResonActivity with that record's message list.
 */
package com.obsalor.xdpx.view.activity.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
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

/**
 * 汽修服务审核记录
 */
public class RepairRecordActivity extends BaseActivity implements IAuditView{
    @BindView(R.id.empty_view)
    View emtyview;
    @BindView(R.id.audit_rlv)
    RecyclerView auditRlv;
    @BindView(R.id.audit_srl)
    SmartRefreshLayout auditSrl;

    /**
     * Built directly on mlist, so mlist must be changed in place and followed by
     * notifyDataSetChanged, never replaced with another list.
     */
    private AuditAdapter adapter;
    private AuditRecordPresenter presenter;
    /**
     * One-based page sent by getData: refresh resets it to 1, load-more increments it and a failed
     * request rolls it back.
     */
    private int page = 1;
    List<AuditBean.RecordsBean> mlist = new ArrayList<>();

    public void initView() {
        presenter = new AuditRecordPresenter();
        presenter.attachView(this);

        creatLinearLayoutManager(auditRlv,LinearLayoutManager.VERTICAL);
        adapter = new AuditAdapter(R.layout.item_audit, mlist);
        auditRlv.setAdapter(adapter);

        //item点击监听
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //条目点击事件
                List<String> messageList = mlist.get(position).getMessageList();
                Intent intent  = new Intent(RepairRecordActivity.this,ResonActivity.class);
                // "reson" is the key ResonActivity reads; the cast requires the record's list to
                // be an ArrayList at runtime.
                intent.putStringArrayListExtra("reson", (ArrayList<String>) messageList);
                startActivity(intent);
            }
        });

        // 刷新的控件操作
        auditSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                page++;
                getData();
            }
        });

        auditSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                getData();
            }
        });
    }

    public void initData() {
        getData();
    }

    private void getData(){
        // Every request asks for pages of 10 records, with the size passed as a string.
        presenter.getrepairlist(this,page,"10");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields and attaches the back-button handler through
        // RepairRecordActivity_ViewBinding.
        ButterKnife.bind(this);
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
    protected void onDestroy() {
        super.onDestroy();
        page = 1;
    }


    @Override
    public void initTitle() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void getdataSuccess(AuditBean as) {
        if(as != null){
            // Page 1 means a fresh load: an empty result swaps in the empty view, and old rows are
            // dropped before adding. Later pages only append. For example, a refresh returning 0
            // records hides the list, while load-more of page 3 returning 4 records adds them
            // after the rows already shown.
            if (page == 1){
                if (as.getRecords().size() == 0){
                    emtyview.setVisibility(View.VISIBLE);
                    auditSrl.setVisibility(View.GONE);
                }else{
                    emtyview.setVisibility(View.GONE);
                    auditSrl.setVisibility(View.VISIBLE);
                }
                mlist.clear();
            }

            mlist.addAll(as.getRecords());
            adapter.notifyDataSetChanged();

        }

        // Both indicators are closed whichever action started the request, including when as is
        // null and nothing was added.
        auditSrl.finishRefresh(true);
        auditSrl.finishLoadMore();
    }

    @Override
    public void getdataFailed(String errormsg) {
        toastShort(errormsg);
        // Undoes the increment from onLoadMore so that the next load-more requests the same page
        // again: page 3 fails and drops to 2, and the next pull asks for 3 again. A failed page 1
        // stays at 1.
        if (page > 1) {
            page--;
        }
        auditSrl.finishRefresh(false);
        auditSrl.finishLoadMore(false);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_audit_record;
    }
}
