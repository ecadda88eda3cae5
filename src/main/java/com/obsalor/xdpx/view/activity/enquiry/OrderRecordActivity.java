/*
 * Shows a paged list of quote records for the enquiry user behind the `sessionId` passed in the
 * Intent. `initView` reads the extras, attaches `MyQuotePresenter` and wires pull-to-refresh and
 * load-more. Both set `pageNo` and call `initData`, which asks the presenter for that page.
 * Results come back through `getQuoteData`, where page 1 replaces `mList` and later pages append;
 * failures come back through `loadFailed`, which rolls `pageNo` back. Tapping a record opens
 * `DetailPreciseActivity` with the enquiry id, buyer id and stored seller id, and BILL-type
 * enquiries also get the session id and a BILL flag.
 */
package com.obsalor.xdpx.view.activity.enquiry;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.CollectionUtils;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.ImAccidUtil;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.utils.ToastUtil;
import com.obsalor.xdpx.view.activity.BaseUIActivity;
import com.obsalor.xdpx.view.activity.enquiry.adapter.RecordAdapter;
import com.obsalor.xdpx.view.activity.enquiry.bean.QuoteData;
import com.obsalor.xdpx.view.activity.enquiry.presenter.MyQuotePresenter;
import com.obsalor.xdpx.view.activity.enquiry.view.IMyQuoteView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderRecordActivity extends BaseUIActivity implements IMyQuoteView {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.public_refresh)
    SmartRefreshLayout public_refresh;
    @BindView(R.id.gif)
    ImageView gif;
    @BindView(R.id.tv_name)
    TextView tv_name;

    /**
     * Stays null when no `sessionId` extra was passed, and is then sent as-is in every quote
     * query.
     */
    String enquiryUserId;
    String sessionId;
    String titleText;
    /**
     * Read from the "type" extra and forwarded unchanged to every page request; it is separate
     * from the enquiry type read inside the click handler, where a local variable of the same name
     * hides it.
     */
    String type;

    /**
     * Shared with `RecordAdapter` through its constructor, so clearing or appending here followed
     * by a notify updates the rows, and click positions index straight into it.
     */
    private List<QuoteData.RecordsBean> mList = new ArrayList<>();
    private RecordAdapter adapter;
    MyQuotePresenter presenter;
    /**
     * One-based page cursor: load-more raises it before the request and `loadFailed` lowers it
     * again, so a failed fetch of page 3 returns it to 2 and the next load-more retries page 3.
     */
    int pageNo = 1;
    /**
     * Both the request size and the end test: a later page with fewer than 10 records switches
     * load-more off.
     */
    int pageSize = 10;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_record;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initView() {
        // Any of these extras may be absent; title and session id are checked for emptiness, while
        // `type` is passed on even when null.
        sessionId = getIntent().getStringExtra("sessionId");
        titleText = getIntent().getStringExtra("titleText");
        type = getIntent().getStringExtra("type");

        // Without a title extra the layout's own text stays in place.
        if (!TextUtils.isEmpty(titleText)) {
            tv_name.setText(titleText);
        }

        if (!TextUtils.isEmpty(sessionId)) {
            //由sessionId取得询价用户Id
            enquiryUserId = String.valueOf(ImAccidUtil.getUserId(sessionId));
        }

        presenter = new MyQuotePresenter();
        // Attaching this activity as the view is what routes results back into `getQuoteData` and
        // `loadFailed`.
        presenter.attachView(this);
        GlideUtils.load(this, gif, R.drawable.loadinggif);

        public_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes `getQuoteData` replace `mList` instead of appending to
                // it.
                pageNo = 1;
                initData();
            }
        });
        public_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNo++;
                initData();
            }
        });

        // The adapter receives the session id together with the shared list; the inflated empty
        // view is what shows when `mList` holds no records.
        adapter = new RecordAdapter(sessionId, mList);
        View mEmptyView = View.inflate(this, R.layout.empty_dataview, null);
        adapter.setEmptyView(mEmptyView);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                QuoteData.RecordsBean mItem = mList.get(position);
                // A record with no enquiry, or with a blank enquiry type, does nothing when
                // tapped.
                if (mItem.getEnquiry() == null || TextUtils.isEmpty(mItem.getEnquiry().getType())) {
                    //查询订单
                } else {
                    // A non-exhibited enquiry shows a toast and does not open the detail screen.
                    if (!mItem.getEnquiry().isExhibit()) {
                        ToastUtil.showShort("买家已删除，无法查看");
                    } else {
                        String type = mItem.getEnquiry().getType();
                        Intent intent = new Intent(OrderRecordActivity.this, DetailPreciseActivity.class);
                        // Only the BILL branch adds `sessionId` and `BILL=true`; both branches
                        // send `result` (enquiry id), `buyerId` and `sellerId`.
                        if (TextUtils.equals("BILL", type)) {
                            //查询比价
                            Bundle b = new Bundle();
                            b.putSerializable("result", mItem.getEnquiryId());
                            b.putSerializable("buyerId", mItem.getEnquiry().getUserId());
                            // `sellerId` is the stored "userId" preference, or -1 when none is
                            // stored.
                            b.putSerializable("sellerId", (Serializable) SPUtils.get("userId", -1));
                            b.putString("sessionId", sessionId);
                            b.putBoolean("BILL", true);
                            intent.putExtras(b);
                        } else {
                            //查询原询价
                            Bundle b = new Bundle();
                            b.putSerializable("result", mItem.getEnquiryId());
                            b.putSerializable("buyerId", mItem.getEnquiry().getUserId());
                            b.putSerializable("sellerId", (Serializable) SPUtils.get("userId", -1));
                            intent.putExtras(b);
                        }
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public void loadFailed(String errorCode) {
        // Only pages after the first are rolled back, so a failed first load keeps `pageNo` at 1.
        if (pageNo > 1) {
            pageNo--;
        }
    }

    @Override
    public void initData() {
        // The presenter answers asynchronously through `getQuoteData` or `loadFailed`, so this
        // returns before any data arrives.
        presenter.my_quote_list(enquiryUserId, type, pageNo, pageSize);
    }


    @Override
    public void getQuoteData(QuoteData data) {
        // Both spinners are stopped first, whatever the response holds.
        public_refresh.finishRefresh(true);
        public_refresh.finishLoadMore(true);
        if (data != null && !CollectionUtils.isNullOrEmpty(data.getRecords())) {
            if (pageNo == 1) {
                mList.clear();
            } else {
                public_refresh.finishLoadMore();
                // Example: page 2 returning 4 records, fewer than 10, disables further load-more,
                // and the 4 records are still appended below.
                if (data.getRecords().size() < pageSize) {
                    public_refresh.setNoMoreData(true);
                }
            }
            mList.addAll(data.getRecords());
            adapter.notifyDataSetChanged();
        } else {
            // A null or empty first page clears mList, and a null or empty later page marks the
            // end. mList is then rebound, so the empty view appears when mList is empty.
            if (pageNo == 1) {
                mList.clear();
            } else {
                public_refresh.setNoMoreData(true);
            }
            adapter.setNewData(mList);
        }

    }

    @OnClick(R.id.rl_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
