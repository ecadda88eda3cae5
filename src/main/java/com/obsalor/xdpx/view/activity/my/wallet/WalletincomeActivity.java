/*
 * Shows wallet income records page by page for two states chosen by radio buttons,
 * "WAIT_TO_ACCOUNT" on the left and "IN_TRADING" on the right. A pull-to-refresh or autoRefresh
 * resets page to 1 and asks the presenter for that page of the current type, and the adapter's
 * load-more callback asks for the next page. The presenter answers through onGetpageSucess or
 * onGetpageFailed, which change walletincomeBeans. The adapter shares that list, so every change
 * is followed by a notify call. Tapping a child view in a row opens the order detail for that
 * row's trade number.
 */
package com.obsalor.xdpx.view.activity.my.wallet;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.presenter.WalletincomePresenter;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.my.wallet.adapter.Wallerlistbean;
import com.obsalor.xdpx.view.activity.my.wallet.adapter.WalletincomeAdapter;
import com.obsalor.xdpx.view.activity.my.wallet.adapter.WalletincomeBean;
import com.obsalor.xdpx.view.activity.order.OrderDetailActivity;
import com.obsalor.xdpx.view.view_interface.IWalletincomeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class WalletincomeActivity extends BaseActivity implements IWalletincomeView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rb_left)
    RadioButton rbLeft;
    @BindView(R.id.rb_right)
    RadioButton rbRight;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.auto_srl)
    SmartRefreshLayout autoSrl;
    @BindView(R.id.rv_result)
    RecyclerView rvResult;
    /**
     * Number of records asked for per request.
     */
    private int pageSize = 10;
    /**
     * Static, so it is shared by every instance of this screen. Each refresh sets it back to 1
     * before loading.
     */
    private static int page = 1;
    //0待到账 1在途
    private int from = 0;
    private WalletincomePresenter presenter;
    private WalletincomeAdapter adapter;
    @BindView(R.id.gif)
    ImageView gif;
    /**
     * Shows which tab is loaded, 0 for left and 1 for right, so checking the same tab again does
     * not reload it.
     */
    private int mIndex = 0;
    /**
     * Stays empty until initView picks a tab, and while it is empty both getData and load-more do
     * nothing.
     */
    private String mtype = "";
    private List<WalletincomeBean> walletincomeBeans = new ArrayList<>();

    @Override
    public void finishRefresh() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.walletincomeactivity;
    }

    @Override
    public void onLoadMoreRequested() {
        if (!mtype.equals("")) {
            page++;
            getData();
        }


    }

    @Override
    public void initData() {

    }

    @Override
    public void initTitle() {

    }

    @Override
    public void onGetpageSucess(Wallerlistbean carsourcelistbean) {
        autoSrl.finishRefresh(true);
        // Example: with 3 pages in total, a reply for page 2 lets the next page load, while a
        // reply for page 3 ends load-more. A null reply ends it too.
        if (carsourcelistbean != null && carsourcelistbean.getPages() > page) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
        if (carsourcelistbean != null && carsourcelistbean.getRecords() != null) {
            // Page 1 replaces the list and later pages append to it.
            if (page == 1) {
                walletincomeBeans.clear();
            }
            walletincomeBeans.addAll(carsourcelistbean.getRecords());
            adapter.notifyDataSetChanged();
        } else {
            // A missing record list only shows a toast, and the rows already shown stay.
            toastShort("没有找到相关数据");
        }
    }

    @Override
    public void onGetpageFailed(String s) {

        autoSrl.finishRefresh(false);
        autoSrl.finishLoadMore(false);
        toastShort(s);
        // A failed later page is stepped back and keeps the shown records; a failed first page
        // empties the whole list.
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
            return;
        }
        walletincomeBeans.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        presenter = new WalletincomePresenter();
        presenter.attachView(this);

        from = getIntent().getIntExtra("from", 0);
        GlideUtils.load(getWContext().get(), gif, R.drawable.loadinggif);

        // The listener is attached before the tabs are checked below. mIndex is set before
        // setChecked, so the listener finds the tab unchanged and skips a second refresh.
        radioGroup.setOnCheckedChangeListener(new MyOnCheckedChangeListener());
        autoSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Each refresh starts over from the first page of the current type.
                page = 1;
                getData();
            }
        });


        rvResult.setLayoutManager(new LinearLayoutManager(getWContext().get()));
        // The adapter is given the same list object that the callbacks clear and fill.
        adapter = new WalletincomeAdapter(R.layout.walletincome_item, walletincomeBeans);
        rvResult.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, rvResult);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter position indexes straight into the shared list.
                WalletincomeBean walletincomeBean = walletincomeBeans.get(position);
                // Rows with an empty trade number do not open a detail screen.
                if (walletincomeBean != null && !walletincomeBean.getTradeNo().equals("")) {
                    OrderDetailActivity.start(getWContext().get(), walletincomeBean.getTradeNo());
                }
            }
        });

        if (from == 0) {
            mIndex = 0;
            mtype = "WAIT_TO_ACCOUNT";
            rbLeft.setChecked(true);
            rbRight.setChecked(false);
        } else {
            mIndex = 1;
            mtype = "IN_TRADING";
            rbLeft.setChecked(false);
            rbRight.setChecked(true);
        }
        // Starts the refresh animation and fires the refresh listener above, which loads page 1.
        autoSrl.autoRefresh();
    }

    class MyOnCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId == R.id.rb_left) {
                // "待到账" 选中
                if (mIndex != 0) {
                    mIndex = 0;
                    mtype = "WAIT_TO_ACCOUNT";
                    // A tab switch goes through refresh, so page resets to 1 and the old type's
                    // rows are replaced.
                    autoSrl.autoRefresh();
                }
            } else if (checkedId == R.id.rb_right) {
                //"在途"  选中
                if (mIndex != 1) {
                    mIndex = 1;
                    mtype = "IN_TRADING";
                    autoSrl.autoRefresh();
                }
            }
        }
    }

    public void getData() {
        if (!mtype.equals("")) {
            // Uses the shared page counter, so whoever calls this must set page first.
            presenter.getOrderPage(getWContext().get(), page, pageSize, mtype);
        }

    }

    @Override
    public void showMessage(String message) {

    }

    @OnClick(R.id.back_public)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_public:
                finish();
                break;
        }
    }
}
