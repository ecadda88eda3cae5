/*
 * Shows a paged order list split into status tabs, with a filter popup on the first tab and action
 * buttons on each row. Configuration comes from the newInstance arguments and from extras on the
 * host activity's intent. setUpView builds the tabs, the adapter and two presenters, and every
 * load goes through loadData using the shared pageNo, status and filter fields. OrderListPresenter
 * answers list and logistics requests, and OrderDetailPresenter answers the row actions. Their
 * callbacks reset pageNo to 1 and reload, or edit single rows, while EventBus messages trigger
 * reloads and update the badge counts on three tabs.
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
import com.obsalor.xdpx.utils.aspect.SingleClick;
import com.obsalor.xdpx.view.activity.message.GenerateOrderActivity;
import com.obsalor.xdpx.view.activity.message.bean.MessageServiceBean;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;
import com.obsalor.xdpx.view.activity.order.OrderDetailActivity;
import com.obsalor.xdpx.view.activity.order.bean.RemindShipBean;
import com.obsalor.xdpx.view.fragment.BaseFragment;
import com.obsalor.xdpx.view.view_interface.IOrderListView;
import com.obsalor.xdpx.view.view_interface.IOrderView;
import com.obsalor.xdpx.widget.dialog.LogisticsDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view for both presenters and as the adapter's load-more, row-click and child-click
 * listener, so every result and tap ends up in methods of this class.
 */
public class OrderListFragment extends BaseFragment implements IOrderListView, IOrderView, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.iv_refresh_header)
    ImageView ivGif;
    /**
     * Page to request next: 1 means the list is rebuilt, and higher values append. Load-more
     * raises it before the request, and a failed page after the first lowers it again.
     */
    private int pageNo = 1;
    /**
     * Rows asked for per page; passed unchanged to both list requests.
     */
    private int pageSize = 15;
    private OrderListPresenter presenter;
    /**
     * Handles the row actions (cancel, confirm receipt, refund) and reports back through the
     * IOrderView callbacks below.
     */
    OrderDetailPresenter orderDetailPresenter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private OrderListAdapter adapter;
    /**
     * Row of the last child-view tap. onCancelOrderSuccess and the logistics request read it after
     * the tap handler has returned.
     */
    private int currentClickPosition;

    /**
     * Sent with every list request. When it is 0 the adapter is built with false as its last flag;
     * any other value gives true.
     */
    private int type;
    /**
     * Empty means the first tab, which sends no status; otherwise it holds the selected tab's tag.
     */
    private String status = "";//待付款WAIT_PAY,待发货WAIT_SHIP,已发货WAIT_TAKE,已完成FINISH,已取消OVERDUE
    /**
     * Never changed in this class; sent as the search keyword.
     */
    private String keyword = "";
    /**
     * Sent only by the from == 1 request.
     */
    private String oppositeUserid = "";
    /**
     * Chooses the request in loadData: 1 calls getOnlyOrderPage with oppositeUserid, and anything
     * else calls getOrderPage.
     */
    private int from = 0;
    /**
     * When true the tab badges stay hidden, and the adapter is told so through its constructor.
     */
    private boolean hide;//我的订单页面
    /**
     * Badge counts for the second, third and fourth tabs. They start from the host activity's
     * intent and are replaced by OrderUpdateNumBean events.
     */
    private int sellerpaynum = 0;
    private int sellershipnum = 0;
    private int sellertakenum = 0;
    /**
     * Order-type filter sent with each list request: null, or one of the two values set by the
     * popup options. When it is not null at tab build time, it also changes the first tab's title.
     */
    private String filter = null;


    @SingleClick
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Saved before the switch because some branches finish later, in callbacks that need the
        // row.
        currentClickPosition = position;
        // Read once and captured by the dialog callbacks, so the request uses the row that was
        // tapped even if the list changes before the user confirms.
        final String tradeNo = this.adapter.getData().get(position).getTradeNo();

        switch (view.getId()) {
            case R.id.tv_cancel:
                // Cancel asks for confirmation first. Only the right-hand button sends
                // cancelOrder, and onCancelOrderSuccess then updates the row.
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
                        orderDetailPresenter.cancelOrder(new OrderTradeNoParam(tradeNo));
                    }
                });
                break;
            case R.id.tv_modify:
                // Opens the order for editing with from set to 1 and ismyorder set to 0.
                getOperation().addParameter("orderid", this.adapter.getData().get(position).getTradeNo());
                getOperation().addParameter("from", 1);
                getOperation().addParameter("ismyorder", 0);
                getOperation().forward(GenerateOrderActivity.class);
                break;
            // Paying, checking a refund and posting goods all open the order detail screen for
            // this trade number.
            case R.id.tv_pay: {
                OrderDetailActivity.start(getContext(), this.adapter.getData().get(position).getTradeNo());
            }
            break;
            case R.id.tv_confirmReceived: {
                // Confirming receipt takes two steps: this alert, then the payment password
                // dialog, whose password is sent with the trade number.
                DialogUtils.showRedSureSimpleAlertDialog(getContext(), "确认收货后，此订单将完成交易，是否确认？", new DialogUtils.OnSimpleAlertSure() {
                    @Override
                    public void onSure() {
                        DialogUtils.showPayPwdDialog(getActivity(), "", 0, new DialogUtils.OnPayPwdFinish() {
                            @Override
                            public void onPayPwdFinish(String pwd) {
                                showLoadingDialog();
                                // onConfirmReceivedSuccess dismisses the loading dialog and
                                // reloads the list from page 1.
                                orderDetailPresenter.confirmReceived(new ConfirmReceipt(tradeNo, pwd));
                            }
                        });
                    }
                });
            }
            break;

            case R.id.tv_checkLogistics: {
                // Both logistics callbacks close this loading dialog; on success the result is
                // shown in a LogisticsDialog. currentClickPosition equals position here.
                showLoadingDialog();
                presenter.getOrderLogisticsInfo(this.adapter.getData().get(currentClickPosition).getTradeNo());
            }
            //订单的话看物流
            break;
            case R.id.tv_checkRefund: {
                OrderDetailActivity.start(getContext(), this.adapter.getData().get(position).getTradeNo());
            }
            break;
            case R.id.tv_refund: {
                // Refund also needs confirmation, and onRefundSuccess then reloads from page 1.
                creatdialog(getActivity());
                reminderDialog.setleft("取消", getResources().getColor(R.color.text33));
                reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                reminderDialog.setright("退款", getResources().getColor(R.color.white));
                reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                reminderDialog.setcontent("您确定要将此订单原路退回给买家吗！");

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
                        orderDetailPresenter.refund(new OrderTradeNoParam(tradeNo));
                    }
                });
            }
            break;
            case R.id.tv_postGoods:
                OrderDetailActivity.start(getContext(), this.adapter.getData().get(position).getTradeNo());
                break;
        }
    }

    @SingleClick
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores a position past the end of the data, such as a tap arriving after a reload has
        // emptied the list.
        if (CollectionUtils.isNullOrEmpty(adapter.getData()) ||
                adapter.getData().size() <= position) {
            return;
        }
        OrderDetailActivity.start(getContext(), this.adapter.getData().get(position).getTradeNo());
    }

    /**
     * Stores each value both in the fields and in the argument Bundle. setUpView reads the Bundle
     * back, so the configuration survives the system recreating the fragment with fresh fields.
     */
    public static OrderListFragment newInstance(boolean hide, int from, String userid, int type, String status) {
        OrderListFragment fragment = new OrderListFragment().setHide(hide).setFrom(from).setUserid(userid).setType(type).setStatus(status);
        Bundle args = new Bundle();
        args.putBoolean("hide", hide);
        args.putInt("from", from);
        args.putString("userid", userid);
        args.putInt("type", type);
        args.putString("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    private OrderListFragment setType(int type) {
        this.type = type;
        return this;
    }

    private OrderListFragment setHide(boolean hide) {
        this.hide = hide;
        return this;
    }

    private OrderListFragment setUserid(String userid) {
        this.oppositeUserid = userid;
        return this;
    }

    private OrderListFragment setFrom(int from) {
        this.from = from;
        return this;
    }

    private OrderListFragment setStatus(String userid) {
        this.status = userid;
        return this;
    }

    @Override
    protected void setUpView() {
        // Arguments take priority, and the current field values serve only as defaults for missing
        // keys.
        if (getArguments() != null) {
            hide = getArguments().getBoolean("hide", hide);
            from = getArguments().getInt("from", from);
            oppositeUserid = getArguments().getString("userid", oppositeUserid);
            type = getArguments().getInt("type", type);
            status = getArguments().getString("status", status);
        }
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // Registers only once, even if setUpView runs again; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // The counts come from the host activity's intent, not from the arguments, so every
        // fragment in the same activity reads the same values.
        sellerpaynum = getActivity().getIntent().getIntExtra("sellerpaynum", 0);
        sellershipnum = getActivity().getIntent().getIntExtra("sellershipnum", 0);
        sellertakenum = getActivity().getIntent().getIntExtra("sellertakenum", 0);
        // filter is overwritten only when the extra exists and otherwise stays null; settabnum
        // reads it next to title the first tab.
        if (getActivity().getIntent().getStringExtra("filter") != null) {
            filter = getActivity().getIntent().getStringExtra("filter");
        }
        // The presenters are attached to this fragment so their results reach the callbacks below;
        // onDestroy detaches them.
        presenter = new OrderListPresenter(getContext());
        presenter.attachView(this);
        orderDetailPresenter = new OrderDetailPresenter(getContext());
        orderDetailPresenter.attachView(this);
        GlideUtils.loadGifRes(getContext(), ivGif, R.drawable.loadinggif);

        // Builds the tabs and badges from status, filter and the counts read above.
        settabnum();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OrderListAdapter(getActivity(), hide, type == 0 ? false : true);
        adapter.setOnLoadMoreListener(this, recyclerView);
        // Shown by the adapter when a load leaves it without rows.
        adapter.setEmptyView(R.layout.empty_data);
        //子项点击代理
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);

        // Starts the refresh indicator; onGetOrderPageSuccess and onGetOrderPageFailed close it
        // through finishRefresh.
        smartRefreshLayout.autoRefresh();


        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh first tells other subscribers to refresh their order lists, then
                // reloads this one from page 1.
                EventBus.getDefault().post(new MessageEventBus("RefreshOrderList"));
                pageNo = 1;
                loadData();
            }
        });
    }


    private LinearLayout pop_alllayout;
    private LinearLayout pop_orderlayout;
    private LinearLayout pop_paymentlayout;


    private PopupWindow popupWindow;

    /**
     * Toggles the filter popup under the first tab. The PopupWindow is created on the first call
     * only; later calls show it or dismiss it.
     */
    public void initpopwindow(View tab) {
        View popView = getLayoutInflater().inflate(R.layout.order_select_popwindow, null);


        pop_alllayout = popView.findViewById(R.id.all_layout);
        pop_orderlayout = popView.findViewById(R.id.order_layout);
        pop_paymentlayout = popView.findViewById(R.id.payment_layout);

        pop_alllayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each option sets filter, restarts at page 1, retitles the tab, closes the popup
                // and reloads. The three options differ only in filter value and title, and here
                // null sends no filter.
                filter = null;
                pageNo = 1;
                ((TextView) tab.findViewById(R.id.title_txt)).setText("全部");
                popupWindow.dismiss();
                smartRefreshLayout.autoRefresh();
                loadData();
            }
        });

        pop_orderlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filter = "GENERAL_ORDER";
                pageNo = 1;
                ((TextView) tab.findViewById(R.id.title_txt)).setText("订单交易");
                popupWindow.dismiss();
                smartRefreshLayout.autoRefresh();
                loadData();
            }
        });

        pop_paymentlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filter = "DIRECT_PAY_ORDER";
                pageNo = 1;
                ((TextView) tab.findViewById(R.id.title_txt)).setText("立即付款");
                popupWindow.dismiss();
                smartRefreshLayout.autoRefresh();
                loadData();

            }
        });


        if (popupWindow == null) {
            // Focusable and touchable outside, with a transparent background, so a tap outside the
            // popup closes it.
            popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
        }


        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAsDropDown(tab);
        }
    }


    /**
     * Rebuilds the six tabs, giving each a custom view with a title, a badge and sanjiao, then
     * selects the tab that matches status.
     */
    public void settabnum() {

        tabLayout.removeAllTabs();
        tabLayout.addOnTabSelectedListener(new MyOnTabSelectedListener());


        // With a filter from the intent, the first tab starts titled 立即付款; otherwise it is titled
        // 全部. Its empty tag marks it as the tab with no status.
        if (filter != null) {
            tabLayout.addTab(tabLayout.newTab().setText("立即付款").setTag(""));
        } else {
            tabLayout.addTab(tabLayout.newTab().setText("全部").setTag(""));
        }

        // Tags carry the status names sent with the list request; the tab listener copies the
        // selected tag into status.
        tabLayout.addTab(tabLayout.newTab().setText("待付款").setTag("" + EnumOrderStatus.WAIT_PAY.name()));
        tabLayout.addTab(tabLayout.newTab().setText("待发货").setTag("" + EnumOrderStatus.WAIT_SHIP.name()));
        tabLayout.addTab(tabLayout.newTab().setText("已发货").setTag("" + EnumOrderStatus.WAIT_TAKE.name()));
        tabLayout.addTab(tabLayout.newTab().setText("已完成").setTag("" + EnumOrderStatus.FINISH.name()));
        tabLayout.addTab(tabLayout.newTab().setText("已取消").setTag("" + EnumOrderStatus.OVERDUE.name()));

        // The bound of 6 matches the six tabs added above. Adding a tab means changing it here and
        // in updatenum.
        for (int i = 0; i < 6; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                View tabView = LayoutInflater.from(getActivity()).inflate(R.layout.order_tab_title_layout, null);

                // Badges appear only on tabs 1 to 3, and only when hide is false and the count is
                // above zero. For example, sellerpaynum 3 shows "3" on 待付款, while 0 hides the
                // badge.
                if (i == 1) {
                    if (!hide && sellerpaynum > 0) {
                        tabView.findViewById(R.id.tv_num).setVisibility(View.VISIBLE);
                        ((TextView) tabView.findViewById(R.id.tv_num)).setText("" + sellerpaynum);
                    } else {
                        tabView.findViewById(R.id.tv_num).setVisibility(View.GONE);
                    }
                } else if (i == 2) {
                    if (!hide && sellershipnum > 0) {
                        tabView.findViewById(R.id.tv_num).setVisibility(View.VISIBLE);
                        ((TextView) tabView.findViewById(R.id.tv_num)).setText("" + sellershipnum);
                    } else {
                        tabView.findViewById(R.id.tv_num).setVisibility(View.GONE);
                    }
                } else if (i == 3) {
                    if (!hide && sellertakenum > 0) {
                        tabView.findViewById(R.id.tv_num).setVisibility(View.VISIBLE);
                        ((TextView) tabView.findViewById(R.id.tv_num)).setText("" + sellertakenum);
                    } else {
                        tabView.findViewById(R.id.tv_num).setVisibility(View.GONE);
                    }
                }

                // Only the first tab, the one that opens the filter popup, shows sanjiao.
                if (i == 0) {
                    tabView.findViewById(R.id.sanjiao).setVisibility(View.VISIBLE);
                } else {
                    tabView.findViewById(R.id.sanjiao).setVisibility(View.GONE);
                }


                ((TextView) tabView.findViewById(R.id.title_txt)).setText(tab.getText());
                // The first tab was selected by addTab before it had this view, so the listener
                // could not colour it; it is coloured here.
                if (tab.isSelected()) {
                    ((TextView) tabView.findViewById(R.id.title_txt)).setTextColor(getResources().getColor(R.color.orange_code));
                }
                tab.setCustomView(tabView);
            }
        }


        // Selecting the matching tab fires MyOnTabSelectedListener, which copies the tab's tag
        // into status. FINISH and OVERDUE have no case here, so the first tab stays selected.
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "WAIT_PAY": {
                    tabLayout.getTabAt(1).select();
                }
                break;
                case "WAIT_SHIP": {
                    tabLayout.getTabAt(2).select();
                }
                break;
                case "WAIT_TAKE": {
                    tabLayout.getTabAt(3).select();
                }
                break;
                case "POST_SALES"://售后
                {
                    // Index 6 is checked for null before selecting, since getTabAt returns null
                    // for an index past the last tab.
                    TabLayout.Tab postSalesTab = tabLayout.getTabAt(6);
                    if (postSalesTab != null) {
                        postSalesTab.select();
                    }
                    // Posted so the scroll runs after the tab strip has been laid out; it scrolls
                    // the strip to x = 1000 pixels, toward its end.
                    tabLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            tabLayout.smoothScrollTo(1000, 0);
                        }
                    });


                }


            }
        }
    }


    /**
     * Redraws only the badges on the existing custom views and leaves titles and selection alone.
     * It relies on settabnum having given each tab a custom view first.
     */
    public void updatenum() {
        for (int i = 0; i < 6; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                View tabView = tab.getCustomView();

                if (i == 1) {
                    if (!hide && sellerpaynum > 0) {
                        tabView.findViewById(R.id.tv_num).setVisibility(View.VISIBLE);
                        ((TextView) tabView.findViewById(R.id.tv_num)).setText("" + sellerpaynum);
                    } else {
                        tabView.findViewById(R.id.tv_num).setVisibility(View.GONE);
                    }
                } else if (i == 2) {
                    if (!hide && sellershipnum > 0) {
                        tabView.findViewById(R.id.tv_num).setVisibility(View.VISIBLE);
                        ((TextView) tabView.findViewById(R.id.tv_num)).setText("" + sellershipnum);
                    } else {
                        tabView.findViewById(R.id.tv_num).setVisibility(View.GONE);
                    }
                } else if (i == 3) {
                    if (!hide && sellertakenum > 0) {
                        tabView.findViewById(R.id.tv_num).setVisibility(View.VISIBLE);
                        ((TextView) tabView.findViewById(R.id.tv_num)).setText("" + sellertakenum);
                    } else {
                        tabView.findViewById(R.id.tv_num).setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * A preset status skips this load; with an empty status, page 1 is requested here.
     */
    @Override
    protected void setUpData() {
        if (!TextUtils.isEmpty(status)) {
            return;
        }
        loadData();
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_seller_order;
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Every load sends the current pageNo, status and filter, so callers set these before
        // calling.
        if (from == 1) {
            presenter.getOnlyOrderPage(pageNo, pageSize, type, status, keyword, oppositeUserid, filter);
        } else {
            presenter.getOrderPage(pageNo, pageSize, type, status, keyword, filter);
        }
    }

    @Override
    public void onGetOrderPageSuccess(OrderBean bean) {
        // Closes the refresh indicator whichever page arrived.
        smartRefreshLayout.finishRefresh(true);
        // Page 1 replaces the rows, and later pages append to them.
        if (pageNo == 1) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        adapter.addData((bean.getRecords()));
        // Ends load-more once the last page has arrived. With 4 pages, pageNo 4 calls loadMoreEnd,
        // while pageNo 2 calls loadMoreComplete so that scrolling can ask for page 3.
        if (pageNo >= bean.getPages()) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }

    }

    @Override
    public void onGetOrderPageFailed(String message) {
        smartRefreshLayout.finishRefresh(false);
        showMessage(message);
        adapter.loadMoreFail();
        // A failed later page is rolled back so the next load-more retries it. For example, page 3
        // fails and pageNo becomes 2, then the next request raises it to 3 again.
        if (pageNo == 1) {
            dismissLoadingDialog();
        } else {
            pageNo -= 1;
        }
    }

    @Override
    public void onGetOrderLogisticsInfoSuccess(OrderDetailsBean.ShipAddressBean bean) {
        // Closes the dialog opened by the logistics tap before showing the result.
        dismissLoadingDialog();
        new LogisticsDialog(getActivity(), bean).show();
    }

    @Override
    public void onGetOrderLogisticsInfoFailed(String message) {
        dismissLoadingDialog();
        showMessage(message);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }


    @Override
    public void onLoadMoreRequested() {
        // Raises the page before loading; onGetOrderPageFailed lowers it again if this page fails.
        pageNo += 1;
        loadData();
    }

    @Override
    public void preRequest() {
        // Shows the loading dialog when a presenter signals that a request is starting.
        showLoadingDialog();
    }

    @Override
    public void onFailed(String message) {
        showMessage(message);
        dismissLoadingDialog();
    }

    /**
     * Empty: this list acts only on the cancel, confirm-receipt and refund results below, and
     * ignores these.
     */
    @Override
    public void ondelaySuccess() {

    }

    @Override
    public void ondelayFailed(String message) {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onGetOrderDetailsSuccess(OrderDetailsBean bean) {

    }

    @Override
    public void onGetOrderDetailsFailed(String message) {

    }

    @Override
    public void onGetDefaultAddressSuccess(AddressData bean) {

    }

    @Override
    public void onGetDefaultAddressFailed(String message) {

    }

    @Override
    public void onGetPayInfoSuccess(PayInfoBean bean) {

    }

    @Override
    public void onGetPayInfoFailed(String message) {

    }

    @Override
    public void onCancelOrderSuccess() {
        // On the first tab (empty tag), the cancelled row stays and is marked OVERDUE in place. On
        // a status tab the row no longer matches, so it is removed.
        if (TextUtils.isEmpty(tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getTag().toString())) {
            this.adapter.getData().get(currentClickPosition).setStatus(EnumOrderStatus.OVERDUE.name());
            adapter.notifyItemChanged(currentClickPosition);
        } else {
            adapter.remove(currentClickPosition);
        }
        // Posted so the dialog closes after this callback has returned and the row change has been
        // queued.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                dismissLoadingDialog();
            }
        });

        // Tells other subscribers that an order's state changed.
        EventBus.getDefault().post(new OrderStatenum(true));
    }


    public void finishRefresh() {
    }

    @Override
    public void onCancelOrderFailed(String message) {

    }

    @Override
    public void onConfirmReceivedSuccess() {
        dismissLoadingDialog();
        // Notifies other subscribers before reloading, as onCancelOrderSuccess does.
        EventBus.getDefault().post(new OrderStatenum(true));
        pageNo = 1;
        loadData();
    }

    @Override
    public void onConfirmReceivedFailed(String message) {

    }

    @Override
    public void onDeleteSuccess() {

    }

    @Override
    public void onDeleteFailed(String message) {

    }

    @Override
    public void onRefundSuccess() {
        // Reloads the whole list from page 1 instead of editing the row in place, as cancel does.
        pageNo = 1;
        loadData();
    }

    @Override
    public void onRefundFailed(String message) {

    }

    @Override
    public void showPwdError(String message) {

    }

    @Override
    public void onGetRefundPageSuccess(RefundBean bean) {

    }

    @Override
    public void onGetRefundPageFailed(String message) {

    }

    @Override
    public void onCancelRefundApplySuccess() {

    }

    @Override
    public void onCancelRefundApplyFailed(String message) {

    }

    @Override
    public void onGetRefundDetailsSuccess(RefundDetailsBean bean) {

    }

    @Override
    public void onPostOrderRefundAndGoodsSuccess() {

    }

    @Override
    public void onPostOrderRefundAndGoodsFailed(String message) {

    }

    @Override
    public void onAgreeCompletedOrderRefundSuccess() {

    }

    @Override
    public void onAgreeCompletedOrderRefundFailed(String message) {

    }

    @Override
    public void onAgreeUnCompletedOrderRefundSuccess() {

    }

    @Override
    public void onAgreeUnCompletedOrderRefundFailed(String message) {

    }

    @Override
    public void onConfirmUnCompletedOrderReceivedAndRefundSuccess() {

    }

    @Override
    public void onConfirmUnCompletedOrderReceivedAndRefundFailed(String message) {

    }

    @Override
    public void onConfirmCompletedOrderReceivedAndRefundSuccess() {

    }

    @Override
    public void onConfirmCompletedOrderReceivedAndRefundFailed(String message) {

    }

    @Override
    public void onAgreeRefundAndGoodsSuccess() {

    }

    @Override
    public void onAgreeRefundAndGoodsFailed(String message) {

    }

    @Override
    public void onCheckpassSuccess(String msg) {
    }

    @Override
    public void onCheckpass(String msg) {
    }

    @Override
    public void onPostGoodsSuccess() {
    }

    @Override
    public void onPostGoodsFailed(String message) {

    }

    @Override
    public void onUpdateLogisSuccess() {

    }

    /**
     * EventBus delivers every MessageEventBus to both subscribers, and each reacts only to its own
     * message text. This one also receives the message posted by this fragment's own
     * pull-to-refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(MessageEventBus messageEventBus) {
        if (messageEventBus.getMessage().equals("RefreshOrderList")) {
            pageNo = 1;
            // Clearing first removes the old rows before page 1 arrives.
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            loadData();

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubmitRefundSuccess(MessageEventBus messageEventBus) {
        // Same reload from page 1, triggered by the SubmitRefund message.
        if (messageEventBus.getMessage().equals("SubmitRefund")) {
            pageNo = 1;
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            loadData();

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrdernumUpdate(OrderUpdateNumBean orderUpdateNumBean) {
        // Replaces all three counts and redraws the badges without rebuilding the tabs.
        sellerpaynum = orderUpdateNumBean.getSellerpaynum();
        sellershipnum = orderUpdateNumBean.getSellershipnum();
        sellertakenum = orderUpdateNumBean.getSellertakenum();
        updatenum();
    }

    /**
     * Keeps title colours in step with the selection, and turns a tab change into a reload from
     * page 1 using the tab's status.
     */
    class MyOnTabSelectedListener implements TabLayout.OnTabSelectedListener {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (tab != null) {
                // Any exception, such as a tab without a custom view yet, is printed and the rest
                // of the handler is skipped.
                try {
                    View tabView = tab.getCustomView();
                    ((TextView) tabView.findViewById(R.id.title_txt)).setTextColor(getResources().getColor(R.color.orange_code));
                    status = tab.getTag().toString();
                    pageNo = 1;
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    // The first tab (empty tag) opens the filter popup, while other tabs start the
                    // refresh indicator; both cases then load.
                    if (status.equals("")) {
                        initpopwindow(tabView);

                    } else {
                        smartRefreshLayout.autoRefresh();
                    }

                    loadData();
                    tab.setCustomView(tabView);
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
                    ((TextView) view.findViewById(R.id.title_txt)).setTextColor(getResources().getColor(R.color.text33));
                    tab.setCustomView(view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

            // Tapping the first tab again opens or closes the filter popup; other tabs do nothing
            // on reselect.
            if (tab.getTag().toString().equals("")) {

                initpopwindow(tab.getCustomView());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus keeps no reference to the destroyed fragment, then detaches both
        // presenters attached in setUpView.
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

    /**
     * The remaining callbacks have empty bodies, so these results change nothing on this screen.
     */
    @Override
    public void getcustomserviceSuccess(MessageServiceBean messageServiceBean) {

    }

    @Override
    public void onRemindshipSuccess(RemindShipBean bean) {

    }

    @Override
    public void onRemindtakeSuccess(RemindShipBean bean) {

    }
}
