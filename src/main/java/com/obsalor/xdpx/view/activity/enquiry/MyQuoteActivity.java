/*
 * Shows a paged list of quote records for the user derived from an IM session id, with pull to
 * refresh and load more. The first page also switches between the list and a no-data view. Tapping
 * a record opens a fast or precise detail screen chosen by the enquiry type. Returning from either
 * screen with RESULT_OK, or receiving a new intent, calls autoRefresh, whose refresh listener
 * resets pageNo to 1 and reloads. The presenter is attached in initView and detached in onDestroy.
 */
package com.obsalor.xdpx.view.activity.enquiry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.ImAccidUtil;
import com.obsalor.xdpx.view.activity.BaseUIActivity;
import com.obsalor.xdpx.view.activity.enquiry.adapter.RecordAdapter;
import com.obsalor.xdpx.view.activity.enquiry.bean.QuoteData;
import com.obsalor.xdpx.view.activity.enquiry.presenter.MyQuotePresenter;
import com.obsalor.xdpx.view.activity.enquiry.view.IMyQuoteView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyQuoteActivity extends BaseUIActivity
        implements IMyQuoteView {

    @BindView(R.id.title_public)
    TextView title_public;
    @BindView(R.id.back_public)
    View back_public;
    @BindView(R.id.public_rv)
    RecyclerView public_rv;
    @BindView(R.id.gif)
    ImageView gif;
    @BindView(R.id.public_refresh)
    SmartRefreshLayout public_refresh;
    @BindView(R.id.no_data)
    View no_data;
    /**
     * Set only in initTitle, and used as the layout manager's context in initView.
     */
    private Activity that;
    private String title = "我的报价单";
    String sessionId;
    int pageNo = 1;
    int pageSize = 10;
    private List<QuoteData.RecordsBean> list = new ArrayList<>();
    private RecordAdapter adapter;

    MyQuotePresenter presenter;

    /**
     * Stays null when the intent has no sessionId, and is then sent as null in every request.
     */
    String enquiryUserId;
    /**
     * Presenter callback for a page of quotes. pageNo decides whether the records replace the list
     * or are appended to it.
     */
    @Override
    public void getQuoteData(QuoteData quoteData) {
        public_refresh.finishRefresh(true);
        if (quoteData != null) {
            if (pageNo == 1) {
                // The no-data view is updated only from page 1; later pages never hide the list.
                if (quoteData.getRecords().size() == 0) {
                    no_data.setVisibility(View.VISIBLE);
                    public_rv.setVisibility(View.GONE);
                } else {
                    no_data.setVisibility(View.GONE);
                    public_rv.setVisibility(View.VISIBLE);
                }
                list.clear();
            } else {
                public_refresh.finishLoadMore();
                // With pageSize 10, a later page of 7 records marks the end, so load more stops.
                if (quoteData.getRecords().size() < pageSize) {
                    public_refresh.setNoMoreData(true);
                }
            }
            list.addAll(quoteData.getRecords());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // autoRefresh runs the refresh listener, which resets pageNo to 1 and reloads from the
        // first page.
        public_refresh.autoRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // These codes match those used when opening the fast (101) and precise (102)
                // detail screens.
                case 101:
                case 102:
                    public_refresh.autoRefresh();
                    break;

            }
        }
    }

    @Override
    public void initView() {
        sessionId = getIntent().getStringExtra("sessionId");
        if (!TextUtils.isEmpty(sessionId)) {
            enquiryUserId = "" + ImAccidUtil.getUserId(sessionId);
        }
        presenter = new MyQuotePresenter();
        presenter.attachView(this);
        GlideUtils.load(this, gif, R.drawable.loadinggif);

        public_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageNo = 1;
                initData();
            }
        });
        public_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                pageNo = pageNo + 1;
                initData();
            }
        });
        adapter = new RecordAdapter(sessionId,list);

        // Depends on initTitle having run before initView, because that is assigned only there.
        public_rv.setLayoutManager(new LinearLayoutManager(that));
        public_rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A missing enquiry or type opens the precise detail.
                if (list.get(position).getEnquiry() != null && "FAST".equals(list.get(position).getEnquiry().getType())) {
                    // Fast enquiries open DetailFastQuoteActivity with code 101. Everything else,
                    // including a missing enquiry, opens DetailPreciseActivity with code 102.
                    myStartIntent((Context) getWContext().get(), DetailFastQuoteActivity.class, 101, list.get(position).getEnquiryId());
                } else {
                    myStartIntent((Context) getWContext().get(), DetailPreciseActivity.class, 102, list.get(position).getEnquiryId());
                }
            }
        });
    }

    @Override
    public void initTitle() {
        title_public.setText(title);
        that = this;
    }

    @OnClick(R.id.back_public)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_public:
                finish();
                break;
        }
    }

    @Override
    public void initData() {
        // Sends null as the second argument and the current pageNo, which the listeners set before
        // calling this.
        presenter.my_quote_list(enquiryUserId, null, pageNo, pageSize);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is null if initView never ran, so the check avoids a NullPointerException.
        if (presenter != null){
            presenter.detachView();
        }
    }

    @Override
    public void loadFailed(String msg) {
        toastShort(msg);
        // Ends the refresh as failed and marks no more data, so load more stays off until
        // something resets that flag.
        public_refresh.finishRefresh(false);
        public_refresh.setNoMoreData(true);
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_public;
    }
}
