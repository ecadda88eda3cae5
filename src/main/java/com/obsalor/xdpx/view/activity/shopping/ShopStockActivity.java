/*
 * Shows a paged, searchable list of shop stock items under three tabs that filter by listed state,
 * and opens a stock-adjust screen for a chosen item. Every load goes through loadData, which
 * passes the shared paging and filter fields (pageNo, pageSize, putaway, status, keyword) to
 * MyShopListPresenter. Results come back through onGetOrderPageSuccess or onGetOrderPageFailed.
 * Pull-to-refresh, tab changes, the search button and onResume all restart at page 1, while the
 * refresh layout's load-more moves pageNo forward. initView must create the adapter before
 * settabnum attaches the tab listener, because that listener clears the adapter's data.
 */
package com.obsalor.xdpx.view.activity.shopping;

import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.constant.EnumShopListStatus;
import com.obsalor.xdpx.presenter.MyShopListPresenter;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.shopping.adapter.StockAdapter;
import com.obsalor.xdpx.view.activity.shopping.bean.ShopDetailBean;
import com.obsalor.xdpx.view.activity.shopping.bean.ShopListBean;
import com.obsalor.xdpx.view.view_interface.IMyShopListClick;
import com.obsalor.xdpx.view.view_interface.IWarehouseView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ShopStockActivity extends BaseActivity implements IWarehouseView, BaseQuickAdapter.RequestLoadMoreListener {
    private MyShopListPresenter presenter;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;         //搜索Tab
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.iv_refresh_header)
    ImageView ivGif;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ed_sscx)
    EditText ed_sscx;         //搜索框

    private StockAdapter adapter;

    /**
     * Page that the next loadData call asks for. Refresh, tab changes and search reset it to 1,
     * and load-more increments it.
     */
    private int pageNo = 1;     //当前页
    /**
     * Also the cut-off for load-more: a later page that returns fewer than this many records marks
     * the list as having no more data.
     */
    private int pageSize = 10; //页面大小
    /**
     * Sent with every request and never changed in this class; the tabs filter through putaway
     * instead.
     */
    private String status = "WITH_STAY";   //列表状态
    /**
     * Updated on every edit of the search box, but only applied at the next load.
     */
    private String keyword = "";  //关键字搜索
    /**
     * Listed-state filter sent to the presenter: empty for all items, "true" for the listed tab
     * and "false" for the delisted tab.
     */
    private String putaway = "";
    private int currentClickPosition;

    /**
     * Item whose button was tapped most recently; it is passed to ModifyKuActivity.
     */
    private ShopDetailBean selectbean;
    /**
     * Backing list handed to the adapter when it is built.
     */
    private List<ShopDetailBean> shopDetailBeanList = new ArrayList<>();
    /**
     * Holds only the id of the most recently tapped item, because it is cleared before each add.
     */
    private List<Integer> idList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.shopstockactivity;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initView() {
        // The presenter must be attached before any refresh fires, since every load calls
        // presenter.getshopPage.
        presenter = new MyShopListPresenter();
        presenter.attachView(this);

        GlideUtils.loadGifRes(this, ivGif, R.drawable.loadinggif);  //加载GIF

        smartRefreshLayout.autoRefresh();   //刚开始进入的时候刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts from the first page; onGetOrderPageSuccess clears the
                // old rows when pageNo is 1.
                pageNo = 1;
                loadData();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before loading, so the first load-more after a page-1 load asks for
                // page 2.
                pageNo++;
                loadData();
            }
        });

        ed_sscx.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Either branch leaves keyword equal to the box text; nothing reloads until
                // search, refresh or a tab change.
                if (s.toString().equals("")) {
                    keyword = "";
                } else {
                    keyword = s.toString();
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StockAdapter(recyclerView, R.layout.item_warehouse, shopDetailBeanList, new IMyShopListClick() {
            @Override
            public void clivkview(View view, Object object) {
                // Only item beans are handled, and the tapped bean is stored in selectbean
                // whichever view was tapped.
                if (object instanceof ShopDetailBean) {
                    ShopDetailBean bean = (ShopDetailBean) object;
                    selectbean = bean;
                    switch (view.getId()) {
                        case R.id.item_btn:
                            idList.clear();
                            idList.add(bean.getId());
                            TextView textView = (TextView) view;
                            // The button id alone does not decide the action: only when its label
                            // reads exactly 调整库存 is the bean passed under the key "shopbean" and
                            // ModifyKuActivity opened.
                            if (textView.getText().toString().equals("调整库存")) {
                                getOperation().addParameterSerializable("shopbean", selectbean);
                                getOperation().forward(ModifyKuActivity.class);
                            }
                            break;
                    }
                }
            }
        });
        adapter.setOnLoadMoreListener(this);
        recyclerView.setAdapter(adapter);

        // Runs after the adapter exists, because the tab listener attached here clears the
        // adapter's data.
        settabnum();
    }

    @Override
    public void initData() {

    }

    //加载数据
    public void loadData() {
        // Sends the current page and filters; the presenter reports back through
        // onGetOrderPageSuccess or onGetOrderPageFailed on this view.
        presenter.getshopPage(this, pageNo, pageSize, putaway, status, keyword);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Together with the refresh in initView, this reloads page 1 each time the screen comes to
        // the front, including on return from ModifyKuActivity.
        smartRefreshLayout.autoRefresh();
    }

    //初始化Tab
    public void settabnum() {
        // Clearing first makes the three tabs below the only ones, at indexes 0 to 2 as the loop
        // expects.
        tabLayout.removeAllTabs();
        // Each tag is an EnumShopListStatus name, which the tab listener compares to choose
        // putaway.
        tabLayout.addTab(tabLayout.newTab().setText("全部商品").setTag(EnumShopListStatus.WITH_STAY.name()));
        tabLayout.addTab(tabLayout.newTab().setText("已上架").setTag(EnumShopListStatus.UPPUTAWAY.name()));
        tabLayout.addTab(tabLayout.newTab().setText("已下架").setTag(EnumShopListStatus.DOWNPUTAWAY.name()));

        for (int i = 0; i < 3; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                // A custom label view lets the listener switch text color. The selected tab starts
                // orange, and the others keep the layout's default color.
                View view = LayoutInflater.from(this).inflate(R.layout.stock_tab_layout, null);
                TextView textView = view.findViewById(R.id.title_txt);
                textView.setText(tab.getText());
                if (tab.isSelected()) {
                    textView.setTextColor(getResources().getColor(R.color.orange_code));
                }
                tab.setCustomView(view);
            }
        }
        // Attached after the custom views exist. The first tab was auto-selected when added, so it
        // is highlighted in the loop above, and putaway keeps "".
        tabLayout.addOnTabSelectedListener(new MyOnTabSelectedListener());
    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onFailes(String msg) {

    }

    @Override
    public void onGetOrderPageSuccess(ShopListBean shopDetailBeanList) {
        // Here shopDetailBeanList is the ShopListBean parameter, not the field list of the same
        // name.
        dismissLoadingDialog();

        smartRefreshLayout.finishRefresh(true);
        // Page 1 replaces the rows and later pages append. Example: with pageSize 10, a page 3
        // that returns 4 records ends SmartRefreshLayout's load-more.
        if (pageNo == 1) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        } else {
            smartRefreshLayout.finishLoadMore();
            if (shopDetailBeanList.getRecords().size() < pageSize) {
                smartRefreshLayout.setNoMoreData(true);
            }
        }
        adapter.addData(shopDetailBeanList.getRecords());
        // The adapter's own load-more state follows the server page count: with getPages() at 3,
        // pages 1 and 2 complete it and page 3 ends it.
        if (pageNo < shopDetailBeanList.getPages()) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onGetOrderPageFailed(String msg) {
        dismissLoadingDialog();

        // Stops the refresh indicator as failed and marks no more data, so the refresh layout
        // stops offering load-more.
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.setNoMoreData(true);
        showMessage(msg);
    }

    @Override
    public void updateSuccess() {

    }

    @Override
    public void finishRefresh() {

    }

    @OnClick({R.id.rl_back, R.id.search_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.search_btn:
                // Loads page 1 with the current keyword directly, without the refresh animation;
                // the old rows are cleared when the result arrives.
                pageNo = 1;
                loadData();
                break;
        }
    }

    //TAB监听
    class MyOnTabSelectedListener implements TabLayout.OnTabSelectedListener {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (tab != null) {
                try {
                    // If the tab has no custom view, the lookup throws; the catch only prints the
                    // stack trace.
                    View view = tab.getCustomView();
                    TextView textView = view.findViewById(R.id.title_txt);
                    textView.setTextColor(getResources().getColor(R.color.orange_code));
                    // Resets paging and maps the tab tag to putaway, then clears the shown rows
                    // and starts a refresh whose listener loads page 1 with the new filter.
                    pageNo = 1;
                    if (tab.getTag().equals(EnumShopListStatus.UPPUTAWAY.name())) {
                        putaway = "true";
                    } else if (tab.getTag().equals(EnumShopListStatus.DOWNPUTAWAY.name())) {
                        putaway = "false";
                    } else {
                        putaway = "";
                    }
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    smartRefreshLayout.autoRefresh();
                    tab.setCustomView(view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            if (tab != null) {
                try {
                    View view = tab.getCustomView();
                    TextView textView = view.findViewById(R.id.title_txt);
                    // Returns the deselected tab's label to the default text color.
                    textView.setTextColor(getResources().getColor(R.color.text33));
                    tab.setCustomView(view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            if (tab.getTag().toString().equals("")) {

            }
        }
    }
}
