/*
 * Shows a buyer's order list as a paged RecyclerView under a row of status tabs, with
 * pull-to-refresh, load-more and per-order action buttons. Each tab's tag holds a status string.
 * Selecting a tab, choosing from the first tab's filter pop-up, pulling to refresh and some
 * EventBus messages all set pageNo back to 1 and call loadData. loadData sends status, filter,
 * keyword and page to one of two OrderListPresenter queries, whose results come back through the
 * IOrderListView callbacks that fill or extend the adapter. OrderDetailPresenter handles cancel
 * and confirm-receipt, answering through IOrderView callbacks that update the row saved in
 * currentClickPosition. setUpView must run first, because it creates the presenters and the
 * adapter that every later path uses.
 */
package com.obsalor.xdpx.view.activity.order.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.adapter.OrderListAdapter;
import com.obsalor.xdpx.bean.OrderStatenum;
import com.obsalor.xdpx.bean.OrderUpdateNumBean;
import com.obsalor.xdpx.constant.EnumOrderStatus;
import com.obsalor.xdpx.event.MessageEventBus;
import com.obsalor.xdpx.presenter.OrderDetailPresenter;
import com.obsalor.xdpx.presenter.OrderListPresenter;
import com.obsalor.xdpx.requst.requstEntity.AddressData;
import com.obsalor.xdpx.requst.requstEntity.OrderBean;
import com.obsalor.xdpx.requst.requstEntity.OrderDetailsBean;
import com.obsalor.xdpx.requst.requstEntity.PayInfoBean;
import com.obsalor.xdpx.requst.requstEntity.RefundBean;
import com.obsalor.xdpx.requst.requstEntity.RefundDetailsBean;
import com.obsalor.xdpx.requst.requstparam.ConfirmReceipt;
import com.obsalor.xdpx.requst.requstparam.OrderTradeNoParam;
import com.obsalor.xdpx.utils.CollectionUtils;
import com.obsalor.xdpx.utils.DialogUtils;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.utils.aspect.SingleClick;
import com.obsalor.xdpx.view.activity.message.GenerateOrderActivity;
import com.obsalor.xdpx.view.activity.message.MP2PMessageActivity;
import com.obsalor.xdpx.view.activity.message.bean.MessageServiceBean;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;
import com.obsalor.xdpx.view.activity.my.wallet.WalletPassSetActivity;
import com.obsalor.xdpx.view.activity.order.ApplyServiceActivity;
import com.obsalor.xdpx.view.activity.order.OrderDetailActivity;
import com.obsalor.xdpx.view.activity.order.bean.RemindShipBean;
import com.obsalor.xdpx.view.fragment.BaseFragment;
import com.obsalor.xdpx.view.view_interface.IOrderListView;
import com.obsalor.xdpx.view.view_interface.IOrderView;
import com.obsalor.xdpx.widget.dialog.LogisticsDialog;
import com.obsalor.xdpx.widget.dialog.NormDialog;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Is the view for both presenters and also the adapter's load-more, row-click and row-button
 * listener, so network results and list events all end up in this class.
 */
public class OrderbuyerListFragment extends BaseFragment implements IOrderListView, IOrderView, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.iv_refresh_header)
    ImageView ivGif;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private OrderDetailPresenter orderDetailPresenter;
    private OrderListAdapter adapter;
    /**
     * One-based page to request next. Every refresh path sets it back to 1, onLoadMoreRequested
     * raises it, and a failed later page lowers it again.
     */
    private int pageNo = 1;
    private int pageSize = 15;
    private OrderListPresenter presenter;
    /**
     * Status sent with each query. It is copied from the selected tab's tag, so it is empty for
     * the first tab, meaning no status limit, and otherwise an EnumOrderStatus name.
     */
    private String status = "";
    private String keyword = "";
    private int type;
    /**
     * Counterpart user id, passed to the query only when from is 1.
     */
    private String oppositeUserid = "";
    private boolean hide;
    private int from;
    /**
     * Row index saved by onItemChildClick, so that onCancelOrderSuccess can change or remove that
     * row once the server answers.
     */
    private int currentClickPosition;
    private PopupWindow popupWindow;
    private LinearLayout pop_alllayout, pop_orderlayout, pop_paymentlayout;
    /**
     * Badge counts for the pay, ship and take tabs. They are read from the host activity's intent
     * in setUpView and replaced whenever an OrderUpdateNumBean event arrives.
     */
    private int buyerpaynum = 0;
    private int buyershipnum = 0;
    private int buyertakenum = 0;
    /**
     * Order-kind filter sent with each query, where null means none. The pop-up sets it to
     * GENERAL_ORDER or DIRECT_PAY_ORDER, and a non-null value from the intent also changes the
     * first tab's label.
     */
    private String filter = null;
    private boolean isNotFirst;

    /**
     * Stores each setting both in a field and in the arguments bundle. setUpView reads the bundle
     * back with the fields as defaults, so a fragment rebuilt from its arguments alone gets the
     * same settings.
     */
    public static OrderbuyerListFragment newInstance(boolean hide, int from, String userid, int type, String status) {
        OrderbuyerListFragment fragment = new OrderbuyerListFragment()
                .setHide(hide)
                .setFrom(from)
                .setUserid(userid)
                .setType(type)
                .setStatus(status);
        Bundle args = new Bundle();
        args.putBoolean("hide", hide);
        args.putInt("from", from);
        args.putString("userid", userid);
        args.putInt("type", type);
        args.putString("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Private setters return this so that newInstance can chain them.
     */
    private OrderbuyerListFragment setType(int type) {
        this.type = type;
        return this;
    }

    private OrderbuyerListFragment setHide(boolean hide) {
        this.hide = hide;
        return this;
    }

    private OrderbuyerListFragment setUserid(String userid) {
        this.oppositeUserid = userid;
        return this;
    }

    private OrderbuyerListFragment setFrom(int from) {
        this.from = from;
        return this;
    }

    private OrderbuyerListFragment setStatus(String status) {
        this.status = status;
        return this;
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_seller_order;
    }

    @Override
    protected void setUpView() {
        if (getArguments() != null) {
            hide = getArguments().getBoolean("hide", hide);
            from = getArguments().getInt("from", from);
            oppositeUserid = getArguments().getString("userid", oppositeUserid);
            type = getArguments().getInt("type", type);
            status = getArguments().getString("status", status);
        }
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The isRegistered check stops a second register call for the same subscriber, which
        // EventBus rejects. The matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Counts are read before settabnum runs, so the badges are right when the tabs are first
        // built.
        buyerpaynum = getActivity().getIntent().getIntExtra("buyerpaynum", 0);
        buyershipnum = getActivity().getIntent().getIntExtra("buyershipnum", 0);
        buyertakenum = getActivity().getIntent().getIntExtra("buyertakenum", 0);
        if (getActivity().getIntent().getStringExtra("filter") != null) {
            filter = getActivity().getIntent().getStringExtra("filter");
        }
        // Presenters are attached before settabnum, because selecting a tab there goes through the
        // tab listener to loadData, and loadData uses presenter.
        presenter = new OrderListPresenter(getContext());
        presenter.attachView(this);
        orderDetailPresenter = new OrderDetailPresenter(getContext());
        orderDetailPresenter.attachView(this);
        GlideUtils.loadGifRes(getContext(), ivGif, R.drawable.loadinggif);
        settabnum();
        smartRefreshLayout.autoRefresh(); // 触发自动刷新
        // The posted event also reaches this fragment's own refreshList, which resets the list and
        // calls loadData, as well as any other subscribers.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                EventBus.getDefault().post(new MessageEventBus("RefreshOrderList"));
                pageNo = 1;
                loadData();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter's last flag is false only when type is 0 and true for every other type.
        adapter = new OrderListAdapter(getActivity(), hide, type == 0 ? false : true);
        // Binding load-more to recyclerView makes scrolling to the end of the list call
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setEmptyView(R.layout.empty_data);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Rebuilds the tab row from scratch. The first tab's tag is always empty and its label depends
     * on filter. The next five tabs are tagged with EnumOrderStatus names. Custom title views with
     * badges are then set, and finally the tab that matches status is selected.
     */
    public void settabnum() {
        tabLayout.removeAllTabs();
        tabLayout.addOnTabSelectedListener(new MyOnTabSelectedListener());
        if (filter != null) {
            tabLayout.addTab(tabLayout.newTab().setText("立即付款").setTag(""));
        } else {
            tabLayout.addTab(tabLayout.newTab().setText("全部").setTag(""));
        }
        tabLayout.addTab(tabLayout.newTab().setText("待付款").setTag(EnumOrderStatus.WAIT_PAY.name()));
        tabLayout.addTab(tabLayout.newTab().setText("待发货").setTag(EnumOrderStatus.WAIT_SHIP.name()));
        tabLayout.addTab(tabLayout.newTab().setText("待收货").setTag(EnumOrderStatus.WAIT_TAKE.name()));
        tabLayout.addTab(tabLayout.newTab().setText("已完成").setTag(EnumOrderStatus.FINISH.name()));
        tabLayout.addTab(tabLayout.newTab().setText("已取消").setTag(EnumOrderStatus.OVERDUE.name()));

        // The six tabs added above occupy indexes 0 to 5, and this loop visits each of them.
        for (int i = 0; i < 6; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);

            if (tab != null) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.order_tab_title_layout, null);
                // Only tabs 1 to 3 carry a badge, and it is shown only when hide is false and the
                // count is above zero. For example, buyerpaynum 3 shows "3" on tab 1, while 0
                // hides the badge.
                if (i == 1) {
                    if (!hide && buyerpaynum > 0) {
                        view.findViewById(R.id.tv_num).setVisibility(View.VISIBLE);
                        ((TextView) view.findViewById(R.id.tv_num)).setText(buyerpaynum + "");
                    } else {
                        view.findViewById(R.id.tv_num).setVisibility(View.GONE);
                    }
                } else if (i == 2) {
                    if (!hide && buyershipnum > 0) {
                        view.findViewById(R.id.tv_num).setVisibility(View.VISIBLE);
                        ((TextView) view.findViewById(R.id.tv_num)).setText(buyershipnum + "");
                    } else {
                        view.findViewById(R.id.tv_num).setVisibility(View.GONE);
                    }
                } else if (i == 3) {
                    if (!hide && buyertakenum > 0) {
                        view.findViewById(R.id.tv_num).setVisibility(View.VISIBLE);
                        ((TextView) view.findViewById(R.id.tv_num)).setText(buyertakenum + "");
                    } else {
                        view.findViewById(R.id.tv_num).setVisibility(View.GONE);
                    }
                }
                // The sanjiao view is shown only on tab 0, the tab that opens the filter pop-up.
                if (i == 0) {
                    view.findViewById(R.id.sanjiao).setVisibility(View.VISIBLE);
                } else {
                    view.findViewById(R.id.sanjiao).setVisibility(View.GONE);
                }
                ((TextView) view.findViewById(R.id.title_txt)).setText(tab.getText());
                // The first tab was selected by addTab before it had this view, so the listener
                // could not colour it; it is coloured here.
                if (tab.isSelected()) {
                    ((TextView) view.findViewById(R.id.title_txt)).setTextColor(getResources().getColor(R.color.orange_code));
                }
                tab.setCustomView(view);
            }

        }
        // Selecting a tab here fires MyOnTabSelectedListener, which stores the tab's tag as status
        // and starts that tab's first load.
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "WAIT_PAY":
                    tabLayout.getTabAt(1).select();
                    break;

                case "WAIT_SHIP":
                    tabLayout.getTabAt(2).select();

                    break;
                case "WAIT_TAKE":
                    tabLayout.getTabAt(3).select();

                    break;
                case "POST_SALES":
                    // getTabAt returns null when no tab exists at the index, and the check skips
                    // select in that case.
                    TabLayout.Tab postSalesTab = tabLayout.getTabAt(6);
                    if (postSalesTab != null) {
                        postSalesTab.select();
                    }
                    // The scroll is posted so that it runs on a later pass of the main thread,
                    // after the tabs just added have been laid out.
                    tabLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            tabLayout.smoothScrollTo(1000, 0);
                        }
                    });
                    break;
            }
        }

    }

    /**
     * Toggles the first tab's filter menu below the given tab view. Each option sets filter, goes
     * back to page 1, renames the tab's title, closes the menu and loads again.
     */
    public void initpopwindow(View tab) {
        View view = getLayoutInflater().inflate(R.layout.order_select_popwindow, null);
        pop_alllayout = view.findViewById(R.id.all_layout);
        pop_orderlayout = view.findViewById(R.id.order_layout);
        pop_paymentlayout = view.findViewById(R.id.payment_layout);
        pop_alllayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null filter removes the order-kind limit from the next query.
                filter = null;
                pageNo = 1;
                ((TextView) tab.findViewById(R.id.title_txt)).setText("全部");
                popupWindow.dismiss();
                smartRefreshLayout.autoRefresh(); // 触发自动刷新
                loadData();
            }
        });
        pop_orderlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filter = "GENERAL_ORDER";
                pageNo = 1;
                ((TextView) tab.findViewById(R.id.title_txt)).setText("订单交易");
                popupWindow.dismiss();
                smartRefreshLayout.autoRefresh(); // 触发自动刷新
                loadData();

            }
        });
        pop_paymentlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filter = "DIRECT_PAY_ORDER";
                pageNo = 1;
                ((TextView) tab.findViewById(R.id.title_txt)).setText("立即付款");
                popupWindow.dismiss();
                smartRefreshLayout.autoRefresh(); // 触发自动刷新
                loadData();

            }
        });

        // The window is built only on the first call and reused after that, so tapping tab 0 again
        // while the menu is open closes it. The focusable flag together with the transparent
        // background lets a tap outside the window dismiss it.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //设置弹出窗体外部可点击
            popupWindow.setOutsideTouchable(true);
        }
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAsDropDown(tab);
        }
    }

    /**
     * Updates only the badges, using the same rules as settabnum. It works on the custom views
     * that settabnum already set, so settabnum must have run first.
     */
    public void updatenum() {
        for (int i = 0; i < 6; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                View view = tab.getCustomView();
                if (i == 1) {
                    if (!hide && buyerpaynum > 0) {
                        view.findViewById(R.id.tv_num).setVisibility(View.VISIBLE);
                        ((TextView) view.findViewById(R.id.tv_num)).setText(buyerpaynum + "");
                    } else {
                        view.findViewById(R.id.tv_num).setVisibility(View.GONE);
                    }
                } else if (i == 2) {
                    if (!hide && buyershipnum > 0) {
                        view.findViewById(R.id.tv_num).setVisibility(View.VISIBLE);
                        ((TextView) view.findViewById(R.id.tv_num)).setText(buyershipnum + "");
                    } else {
                        view.findViewById(R.id.tv_num).setVisibility(View.GONE);
                    }
                } else if (i == 3) {
                    if (!hide && buyertakenum > 0) {
                        view.findViewById(R.id.tv_num).setVisibility(View.VISIBLE);
                        ((TextView) view.findViewById(R.id.tv_num)).setText(buyertakenum + "");
                    } else {
                        view.findViewById(R.id.tv_num).setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    protected void setUpData() {
        if (!TextUtils.isEmpty(status)) { //传入状态不等于空就不需要请求，因为点击状态的tab后已经自动请求了
            return;
        }
        loadData();
    }

    /**
     * Keeps the title colours and the status field in step with whichever tab is selected.
     */
    class MyOnTabSelectedListener implements TabLayout.OnTabSelectedListener {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (tab != null) {
                try {
                    View v = tab.getCustomView();
                    ((TextView) v.findViewById(R.id.title_txt)).setTextColor(getResources().getColor(R.color.orange_code));
                    // The tag becomes the query status. Tags are set in settabnum and are empty
                    // for tab 0.
                    status = tab.getTag().toString();
                    pageNo = 1;

                    // The list is cleared at once so that rows from the previous status do not
                    // stay on screen while the new page loads.
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    // Tab 0 opens the filter menu, and the other tabs start the pull-refresh
                    // animation. Both branches then load page 1.
                    if (status.equals("")) {
                        initpopwindow(v);
                    } else {
                        smartRefreshLayout.autoRefresh(); // 触发自动刷新
                    }
                    loadData();
                    tab.setCustomView(v);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            if (tab != null) {
                try {
                    View v = tab.getCustomView();
                    ((TextView) v.findViewById(R.id.title_txt)).setTextColor(getResources().getColor(R.color.text33));
                    tab.setCustomView(v);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Tapping tab 0 again toggles its filter menu. Tapping any other tab again does nothing.
         */
        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            if (tab.getTag().toString().equals("")) {
                View v = tab.getCustomView();
                initpopwindow(v);
            }
        }
    }

    /**
     * When from is 1 the query is limited to oppositeUserid; any other value runs the general
     * query. Both send page, size, type, status, keyword and filter, and keyword is never changed
     * from empty in this class.
     */
    private void loadData() {
        if (from == 1) {
            presenter.getOnlyOrderPage(pageNo, pageSize, type, status, keyword, oppositeUserid, filter);
        } else {
            presenter.getOrderPage(pageNo, pageSize, type, status, keyword, filter);
        }
    }

    /**
     * Page 1 replaces the rows and later pages are appended. For example, pageNo 2 with 3 pages
     * calls loadMoreComplete so another load can follow, while pageNo 3 with 3 pages calls
     * loadMoreEnd, which stops further loads.
     */
    @Override
    public void onGetOrderPageSuccess(OrderBean bean) {
        smartRefreshLayout.finishRefresh();
        if (pageNo == 1) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        adapter.addData(bean.getRecords());
        if (pageNo < bean.getPages()) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    /**
     * When a later page fails, pageNo is stepped back so the next try asks for the same page. For
     * example, if page 3 fails, pageNo returns to 2 and the next onLoadMoreRequested asks for 3
     * again. A failure on page 1 closes the loading dialog instead.
     */
    @Override
    public void onGetOrderPageFailed(String error) {
        smartRefreshLayout.finishRefresh();
        showMessage(error);
        adapter.loadMoreFail();
        if (pageNo == 1) {
            dismissLoadingDialog();
        } else {
            pageNo--;
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * The page is raised before the request is sent. onGetOrderPageFailed undoes this when the
     * request fails.
     */
    @Override
    public void onLoadMoreRequested() {
        pageNo++;
        loadData();
    }

    /**
     * Opens the order detail by trade number, but only when position falls inside the adapter's
     * data.
     */
    @SingleClick
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!CollectionUtils.isNullOrEmpty(adapter.getData()) && adapter.getData().size() > position) {
            OrderDetailActivity.start(getContext(), this.adapter.getData().get(position).getTradeNo());
        }
    }

    /**
     * Picks an action by the id of the tapped button. The position is saved first for
     * onCancelOrderSuccess, and orderNo is final so the dialog callbacks below can capture it.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        currentClickPosition = position;
        OrderDetailsBean data = this.adapter.getData().get(position);
        final String orderNo = this.adapter.getData().get(position).getTradeNo();
        switch (view.getId()) {
            case R.id.tv_checkRefund://查看售后
                OrderDetailActivity.start(getContext(), this.adapter.getData().get(position).getTradeNo());
                break;
            case R.id.tv_modify://修改订单
                getOperation().addParameter("orderid", this.adapter.getData().get(position).getTradeNo());
                getOperation().addParameter("from", 1);
                getOperation().addParameter("ismyorder", 0);
                getOperation().forward(GenerateOrderActivity.class);
                break;
            case R.id.tv_cancel://取消订单
                // Cancelling asks for confirmation first. Only the confirm button sends
                // cancelOrder with the trade number, and success is handled in
                // onCancelOrderSuccess.
                creatdialog(getActivity());
                reminderDialog.setleft("再想想", getResources().getColor(R.color.text33));
                reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                reminderDialog.setright("确定", getResources().getColor(R.color.white));
                reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                reminderDialog.setcontent("订单取消将无法恢复，还要取消吗？");
                showdialog();
                reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                    @Override
                    public void onCloseClick() {

                    }

                    @Override
                    public void onCancelClick() {
                    }

                    @Override
                    public void onConfirmClick() {
                        orderDetailPresenter.cancelOrder(new OrderTradeNoParam(orderNo));
                    }
                });
                break;
            case R.id.tv_pay://付款
                OrderDetailActivity.start(getContext(), this.adapter.getData().get(position).getTradeNo());
                break;
            case R.id.tv_checkLogistics://查看物流
                // The loading dialog opened here is closed by both logistics callbacks, on success
                // and on failure.
                showLoadingDialog();
                presenter.getOrderLogisticsInfo(this.adapter.getData().get(position).getTradeNo());
                break;
            case R.id.tv_confirmReceived://确认收货
                // While an after-sale case is open, receipt is not confirmed. The left button,
                // which reports through onCancelClick, opens a chat with the account stored under
                // "supperservice", or shows a toast if none is stored. The right button opens a
                // chat with the seller.
                if (data.isAfterSale()) {
                    creatdialog(getActivity());
                    reminderDialog.setleft("联系客服", getResources().getColor(R.color.text33));
                    reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                    reminderDialog.setright("去提醒", getResources().getColor(R.color.white));
                    reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                    reminderDialog.setcontent("当前订单的售后暂未完成，是否去提醒卖家解决售后！");
                    showdialog();
                    reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                        @Override
                        public void onCloseClick() {
                        }

                        @Override
                        public void onCancelClick() {
                            String accid = (String) SPUtils.get("supperservice", "");
                            if (!TextUtils.isEmpty(accid)) {
                                MP2PMessageActivity.start(getContext(), accid, new DefaultP2PSessionCustomization(), null, true);
                            } else {
                                toastShort("当前没有在线客服，您可以拨打客服电话咨询！");
                            }
                        }

                        @Override
                        public void onConfirmClick() {
                            MP2PMessageActivity.start(getContext(), data.getOrderSellerInfo().getAccid(), new DefaultP2PSessionCustomization(), null, false);
                        }
                    });
                } else {
                    // Without an open after-sale case, confirming takes two steps, a confirm
                    // dialog and then a payment-password dialog. confirmReceived sends the trade
                    // number and the password, and showPwdError can later retry with the same
                    // order number.
                    DialogUtils.showRedSureSimpleAlertDialog(getContext(), "确认收货后，此订单将完成交易，是否确认？", new DialogUtils.OnSimpleAlertSure() {
                        @Override
                        public void onSure() {
                            DialogUtils.showPayPwdDialog(getActivity(), "", 0, new DialogUtils.OnPayPwdFinish() {
                                @Override
                                public void onPayPwdFinish(String pwd) {
                                    showLoadingDialog();
                                    orderDetailPresenter.confirmReceived(new ConfirmReceipt(orderNo, pwd));
                                }
                            });
                        }
                    });
                }
                break;
            case R.id.tv_postGoods://提醒发货
                OrderDetailActivity.start(getContext(), this.adapter.getData().get(position).getTradeNo());
                break;
            case R.id.tv_refund://申请售后
                // A settled order gets a one-button notice and no after-sale request.
                if (data.isSettle()) {
                    //结算不能售后
                    creatdialog(getActivity());
                    reminderDialog.goneleft();
                    reminderDialog.setright("知道了", getResources().getColor(R.color.text33));
                    reminderDialog.setcontent("此订单已经结算不能发起售后，如有疑问可联系平台客服咨询！");
                    showdialog();
                    reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                        @Override
                        public void onCloseClick() {

                        }

                        @Override
                        public void onCancelClick() {
                        }

                        @Override
                        public void onConfirmClick() {

                        }
                    });

                } else {
                    // Counts the units still open to after-sale: for each item, num minus refunded
                    // minus waiting. For example, num 5, refunded 2 and waiting 1 leave 2. A total
                    // of 0 shows a notice, and any other total sends the whole order to
                    // ApplyServiceActivity.
                    int number = 0;
                    for (OrderDetailsBean.GoodsListBean bean : data.getGoodsList()) {
                        number += bean.getNum() - bean.getRefundNum() - bean.getWaitRefundNum();
                    }
                    if (number == 0) {
                        //没有商品可申请售后
                        creatdialog(getActivity());
                        reminderDialog.goneleft();
                        reminderDialog.setright("知道了", getResources().getColor(R.color.text33));
                        reminderDialog.setcontent("您暂时没有可申请售后的商品！");
                        showdialog();
                        reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                            @Override
                            public void onCloseClick() {

                            }

                            @Override
                            public void onCancelClick() {
                            }

                            @Override
                            public void onConfirmClick() {

                            }
                        });

                    } else {
                        getOperation().addParameter("data", data);
                        getOperation().forward(ApplyServiceActivity.class);
                    }
                }
                break;
        }
    }

    /**
     * Shows the loading dialog when a presenter reports that a request is starting. onFailed
     * closes it and shows the error.
     */
    @Override
    public void preRequest() {
        showLoadingDialog();
    }

    @Override
    public void onFailed(String error) {
        showMessage(error);
        dismissLoadingDialog();
    }

    /**
     * Works on the row saved by onItemChildClick. On tab 0, whose tag is empty, the row stays and
     * its status becomes OVERDUE. On a status tab the row is removed, because it no longer matches
     * that status. Afterwards OrderStatenum(true) is posted for other subscribers.
     */
    @Override
    public void onCancelOrderSuccess() {
        TabLayout tabLayout = this.tabLayout;
        TabLayout.Tab tab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
        if (TextUtils.isEmpty(tab.getTag().toString())) {
            adapter.getData().get(currentClickPosition).setStatus(EnumOrderStatus.OVERDUE.name());
            adapter.notifyItemChanged(currentClickPosition);
        } else {
            adapter.remove(currentClickPosition);
        }

        // The dismissal is posted to the RecyclerView's message queue, so it runs after this
        // callback returns.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                dismissLoadingDialog();
            }
        });
        EventBus.getDefault().post(new OrderStatenum(true));
    }

    /**
     * Like the other empty callbacks in this class, this result causes no change on this list
     * screen.
     */
    @Override
    public void onCancelOrderFailed(String error) {
    }

    /**
     * Closes the dialog and posts OrderStatenum(true). The list itself is not reloaded here.
     */
    @Override
    public void onConfirmReceivedSuccess() {
        dismissLoadingDialog();
        EventBus.getDefault().post(new OrderStatenum(true));
    }

    @Override
    public void onCheckpassSuccess(String  password) {

    }

    @Override
    public void onConfirmReceivedFailed(String error) {
    }

    /**
     * Offers two paths. The left button opens the wallet password setup, and the right button asks
     * for the password again and retries confirmReceived with the same order number.
     */
    @Override
    public void showPwdError(final String orderNo) {
        dismissLoadingDialog();
        new NormDialog(getActivity(), new NormDialog.CallBack() {
            @Override
            public void onLeftClick() {
                myStartIntent(getActivity(), WalletPassSetActivity.class);
            }

            @Override
            public void onRightClick() {
                DialogUtils.showPayPwdDialog(getActivity(), "", 0, new DialogUtils.OnPayPwdFinish() {
                    @Override
                    public void onPayPwdFinish(String pwd) {
                        showLoadingDialog();
                        orderDetailPresenter.confirmReceived(new ConfirmReceipt(orderNo, pwd));
                    }
                });
            }
        }).show();
    }

    @Override
    public void onGetRefundPageSuccess(RefundBean bean) {

    }

    @Override
    public void onGetRefundPageFailed(String error) {
    }

    @Override
    public void onGetDefaultAddressSuccess(AddressData bean) {
    }

    @Override
    public void onGetDefaultAddressFailed(String error) {
    }

    @Override
    public void onCancelRefundApplySuccess() {
    }

    @Override
    public void onCancelRefundApplyFailed(String error) {
    }

    @Override
    public void onGetOrderDetailsSuccess(OrderDetailsBean bean) {
    }

    @Override
    public void onGetOrderDetailsFailed(String error) {
    }

    @Override
    public void onPostGoodsSuccess() {
    }

    @Override
    public void onPostGoodsFailed(String error) {
    }

    @Override
    public void onGetRefundDetailsSuccess(RefundDetailsBean bean) {
    }

    @Override
    public void onRemindshipSuccess(RemindShipBean dqtime) {

    }

    @Override
    public void onRemindtakeSuccess(RemindShipBean dqtime) {

    }

    @Override
    public void ondelaySuccess() {

    }

    @Override
    public void ondelayFailed(String error) {

    }

    @Override
    public void onCheckpass(String orderNo) {

    }

    /**
     * Closes the loading dialog opened by the logistics button and shows the returned shipping
     * data in a LogisticsDialog.
     */
    @Override
    public void onGetOrderLogisticsInfoSuccess(OrderDetailsBean.ShipAddressBean data) {
        dismissLoadingDialog();
        new LogisticsDialog(getActivity(), data).show();
    }

    @Override
    public void onGetOrderLogisticsInfoFailed(String error) {
        dismissLoadingDialog();
        showMessage(error);
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void onPostOrderRefundAndGoodsSuccess() {

    }

    @Override
    public void onPostOrderRefundAndGoodsFailed(String error) {

    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onUpdateLogisSuccess() {

    }

    @Override
    public void onGetPayInfoSuccess(PayInfoBean data) {

    }

    @Override
    public void onGetPayInfoFailed(String error) {

    }

    @Override
    public void onRefundSuccess() {

    }

    @Override
    public void onRefundFailed(String error) {

    }

    @Override
    public void onDeleteSuccess() {

    }

    @Override
    public void onDeleteFailed(String error) {

    }

    @Override
    public void onAgreeRefundAndGoodsSuccess() {

    }

    @Override
    public void onAgreeRefundAndGoodsFailed(String error) {

    }

    @Override
    public void onConfirmCompletedOrderReceivedAndRefundSuccess() {

    }

    @Override
    public void onConfirmCompletedOrderReceivedAndRefundFailed(String error) {

    }

    @Override
    public void onAgreeCompletedOrderRefundSuccess() {

    }

    @Override
    public void onAgreeCompletedOrderRefundFailed(String error) {

    }

    @Override
    public void onAgreeUnCompletedOrderRefundSuccess() {

    }

    @Override
    public void onAgreeUnCompletedOrderRefundFailed(String error) {

    }

    @Override
    public void onConfirmUnCompletedOrderReceivedAndRefundSuccess() {

    }

    @Override
    public void onConfirmUnCompletedOrderReceivedAndRefundFailed(String error) {

    }

    /**
     * Starts again from page 1. The cleared list is redrawn at once, and again when the first
     * page arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(MessageEventBus messageEventBus) {
        if (messageEventBus.getMessage().equals("RefreshOrderList")) {
            pageNo = 1;
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            loadData();
        }
    }

    /**
     * Performs the same reset as refreshList, but for the "SubmitRefund" message. Both methods
     * receive every MessageEventBus post, and each acts only on its own message string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubmitRefundSuccess(MessageEventBus messageEventBus) {
        if (messageEventBus.getMessage().equals("SubmitRefund")) {
            pageNo = 1;
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            loadData();
        }
    }

    /**
     * Replaces all three counts from the event and redraws the badges in place without rebuilding
     * the tabs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrdernumUpdate(OrderUpdateNumBean orderUpdateNumBean) {
        buyerpaynum = orderUpdateNumBean.getBuyerpaynum();
        buyershipnum = orderUpdateNumBean.getBuyershipnum();
        buyertakenum = orderUpdateNumBean.getBuyertakenum();
        updatenum();
    }

    @Override
    public void getcustomserviceSuccess(MessageServiceBean serverAccid) {

    }

    /**
     * Unregisters so that no more EventBus messages reach this destroyed fragment, then detaches
     * both presenters attached in setUpView. The null checks cover a fragment destroyed before
     * setUpView ran.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.detachView();
        }
        if (orderDetailPresenter != null) {
            orderDetailPresenter.detachView();
        }
    }
}
