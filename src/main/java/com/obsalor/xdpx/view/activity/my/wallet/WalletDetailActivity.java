/*
 * Lists the wallet's bill records page by page, with income and spend totals and a filter by
 * record type. The wallet bean passed in under data fills the totals once in initView.
 * WalletDetailPresenter loads records through initData using the shared pageNo, pageSize and type,
 * and each success appends to the adapter and advances pageNo. The adapter's load-more callback
 * re-enters initData for the next page, while choosing a filter clears the list, resets to page 1
 * and fetches again.
 */
package com.obsalor.xdpx.view.activity.my.wallet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.adapter.WalletRecordAdapter;
import com.obsalor.xdpx.presenter.WalletDetailPresenter;
import com.obsalor.xdpx.requst.requstEntity.WalletInfoBean;
import com.obsalor.xdpx.requst.requstEntity.WalletRecordBean;
import com.obsalor.xdpx.utils.PublicUtils;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.dialog.SelectWalletRecordTypePop;
import com.obsalor.xdpx.view.view_interface.IWalletDetailView;

public class WalletDetailActivity extends BaseActivity implements IWalletDetailView,BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_incomeNum)
    TextView tvIncomeNum;
    @BindView(R.id.tv_spend)
    TextView tvSpend;
    @BindView(R.id.tv_spendNum)
    TextView tvSpendNum;
    @BindView(R.id.tv_allRecord)
    TextView tvAllRecord;

    @BindView(R.id.ll_allRecord)
    LinearLayout llAllRecord;

    private WalletInfoBean walletInfoBean;
    private WalletDetailPresenter presenter;
    private WalletRecordAdapter adapter;
    /**
     * Next page to request, starting at 1. It advances only on success, so a failed page is
     * requested again on the next load-more.
     */
    private int pageNo = 1;
    /**
     * A page shorter than this ends paging.
     */
    private int pageSize = 15;
    /**
     * Record filter sent with each request: empty for all records, or PLUS or SUB as set from the
     * popup.
     */
    private String type = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_wallet_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bean and presenter are set before super.onCreate, so both already exist if the base
        // class's onCreate calls initView or initData.
        walletInfoBean = (WalletInfoBean) getIntent().getSerializableExtra("data");
        presenter = new WalletDetailPresenter(this);
        presenter.attachView(this);
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initTitle() {

    }

    @Override
    public void initData() {
        presenter.getWalletRecord(pageNo,pageSize,type);
    }

    @Override
    public void initView() {
        tvTitle.setText("账单明细");

        // If the bean or its bill info is missing, the four totals keep whatever text the layout
        // gives them.
        if (walletInfoBean != null && walletInfoBean.getBurseBillTradeInfo() != null){
            tvIncome.setText(PublicUtils.formatPrice(walletInfoBean.getBurseBillTradeInfo().getPlusAmount()));
            tvIncomeNum.setText("交易 "+walletInfoBean.getBurseBillTradeInfo().getPlusNum()+"笔");
            tvSpend.setText(PublicUtils.formatPrice(walletInfoBean.getBurseBillTradeInfo().getSubAmount()));
            tvSpendNum.setText("交易 "+walletInfoBean.getBurseBillTradeInfo().getSubNum()+"笔");
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WalletRecordAdapter();
        // Tying load-more to the recycler view makes reaching the end of the list call
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this,recyclerView);
        adapter.setEmptyView(R.layout.empty_data);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WalletRecordBean.RecordsBean recordsBean = (WalletRecordBean.RecordsBean) adapter.getData().get(position);
                // Records with this one title are not opened. All others open BilldetailsActivity
                // with the record's id.
                if (!recordsBean.getTitle().equals("账户余额充值")){
                    getOperation().addParameter("id",recordsBean.getId());
                    getOperation().forward(BilldetailsActivity.class);
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // The request uses the current pageNo, which is already one past the last loaded page.
        initData();
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void onGetRecordSuccess(WalletRecordBean walletRecordBean) {

        adapter.addData(walletRecordBean.getRecords());
        // With pageSize 15, a page of 15 rows marks loading complete and allows another request. A
        // page of 7 rows ends loading. If the total is an exact multiple of 15, the last request
        // returns fewer rows, possibly 0, and paging ends there.
        if (walletRecordBean.getRecords().size()<pageSize){
            adapter.loadMoreEnd();
        }
        else {
            adapter.loadMoreComplete();
        }

        // Incremented after the rows are added, so the next initData asks for the following page.
        pageNo++;
    }

    @Override
    public void onGetRecordFailed(String mesage) {
        showMessage(mesage);
        // Puts the adapter in its failed load-more state. pageNo stays the same, so a retry asks
        // for the same page.
        adapter.loadMoreFail();
    }
    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @OnClick({R.id.iv_left, R.id.ll_allRecord})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_allRecord:
                SelectWalletRecordTypePop selectWalletRecordTypePop = new SelectWalletRecordTypePop(this, new SelectWalletRecordTypePop.OnSelect() {
                    @Override
                    public void onSelect(String selectType) {
                        type = selectType;
                        // Only the three known values change the label. Any other value keeps the
                        // old label but is still sent as the filter.
                        switch (type) {
                            case "":
                                tvAllRecord.setText("全部记录");
                                break;
                            case "PLUS":
                                tvAllRecord.setText("收入记录");
                                break;
                            case "SUB":
                                tvAllRecord.setText("支出记录");
                                break;
                        }

                        // Clearing the rows and resetting pageNo must come before initData.
                        // Otherwise the new filter's first page would be appended to the old rows
                        // or requested at a later page number.
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                        pageNo = 1;
                        initData();
                    }
                });
                // Places the popup 50 pixels above the bottom edge of the filter row; for example,
                // a y of 300.0 and a height of 120 give 370. The current type is passed so the
                // popup knows the active filter.
                selectWalletRecordTypePop.showAtLocation(getWindow().getDecorView(), Gravity.TOP | Gravity.LEFT, 0, (int) llAllRecord.getY() + llAllRecord.getHeight() - 50, type);

                break;
        }
    }
}
