/*
 * Shows the buyer's after-sale orders as a paged list with three tabs. Each tab's integer tag
 * becomes the status filter passed to OrderListPresenter.getRefundOrderPage. Results arrive in
 * onGetRefundPageSuccess or onGetRefundPageFailed, which fill the RefundListAdapter and drive
 * load-more. Row buttons open dialogs or screens, and cancel and confirm-receipt requests go
 * through OrderDetailPresenter. Their success callbacks edit the row saved in currentClickPosition
 * and post an OrderStatenum event. setUpView must run before setUpData, because it creates both
 * presenters and the adapter that loading needs. The middle tab's badge starts from the host
 * activity's intent and is later updated by OrderUpdateNumBean events.
 */
package com.obsalor.xdpx.view.activity.order.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obsalor.xdpx.R;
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
import com.obsalor.xdpx.view.activity.order.ApplyServiceActivity;
import com.obsalor.xdpx.view.activity.order.OrderDetailActivity;
import com.obsalor.xdpx.view.activity.order.RefundOrderActivity;
import com.obsalor.xdpx.view.activity.order.adapter.RefundListAdapter;
import com.obsalor.xdpx.view.activity.order.bean.RemindShipBean;
import com.obsalor.xdpx.view.fragment.BaseFragment;
import com.obsalor.xdpx.view.view_interface.IOrderListView;
import com.obsalor.xdpx.view.view_interface.IOrderView;
import com.obsalor.xdpx.widget.dialog.LogisticsDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RefundBuyerListFragment extends BaseFragment implements IOrderListView, IOrderView, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_refresh_header)
    ImageView ivGif;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * One-based page index. It is reset to 1 on refresh or tab change and raised by load-more.
     */
    private int pageNo = 1;
    /**
     * Number of records asked for on each page request.
     */
    private int pageSize = 15;
    private RefundListAdapter adapter;
    private OrderListPresenter presenter;
    OrderDetailPresenter orderDetailPresenter;
    /**
     * Passed to each refund page request. The adapter gets it as a flag that is true for any
     * non-zero value.
     */
    private int type;
    /**
     * Tab filter: 0, 1 or 2 matches the tab tags. -1 makes setUpData skip the first load and
     * leaves settabnum selecting no tab itself.
     */
    private int status = 0;
    private boolean isNotFirst;
    private String keyword = "";
    /**
     * Count shown on the middle tab's badge. A value of 0 or less hides the badge.
     */
    private int buyerrefundnum=0;


    /**
     * The values are set on the instance and also stored in the arguments Bundle. Arguments
     * survive re-creation of the fragment by the system, and setUpView reads them back.
     */
    public static RefundBuyerListFragment newInstance(int type,int status) {
        RefundBuyerListFragment fragment = new RefundBuyerListFragment().setType(type).setStatus(status);
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    private RefundBuyerListFragment setType(int type) {
        this.type = type;
        return this;
    }
    private RefundBuyerListFragment setStatus(int status) {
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
            // The current field value is used as the default, so a Bundle without a key keeps what
            // the setter stored.
            type = getArguments().getInt("type", type);
            status = getArguments().getInt("status", status);
        }
        // The check stops a second register call for the same subscriber if setUpView runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The badge count comes from the host activity's intent. A missing extra gives 0, which
        // hides the badge.
        buyerrefundnum = getActivity().getIntent().getIntExtra("buyerrefundnum",0);
        // Both presenters are attached to this fragment, so their results come back through the
        // IOrderListView and IOrderView callbacks below.
        presenter = new OrderListPresenter(getContext());
        presenter.attachView(this);
        orderDetailPresenter = new OrderDetailPresenter(getContext());
        orderDetailPresenter.attachView(this);
        GlideUtils.loadGifRes(getContext(), ivGif, R.drawable.loadinggif);
        settabnum();
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                EventBus.getDefault().post(new MessageEventBus("RefreshOrderList"));
                pageNo = 1;
                loadData();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is created after settabnum has already selected a tab. Loading for that tab
        // is left to setUpData.
        adapter = new RefundListAdapter(getActivity(), type != 0);
        // Load-more is tied to the RecyclerView. onLoadMoreRequested fires when the user scrolls
        // to the end of the list.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setEmptyView(R.layout.empty_data);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Builds the three tabs with custom title views, shows the badge on the middle tab, and
     * selects the tab that matches status.
     */
    public void settabnum() {
        tabLayout.removeAllTabs();
        // The listener is registered before any tab exists, so it also receives the automatic
        // selection of the first tab added.
        tabLayout.addOnTabSelectedListener(new MyOnTabSelectedListener());
        tabLayout.addTab(tabLayout.newTab().setText("全部售后").setTag(0));
        tabLayout.addTab(tabLayout.newTab().setText("售后中").setTag(1));
        tabLayout.addTab(tabLayout.newTab().setText("售后完成").setTag(2));
        // The loop runs over exactly the three tabs just added, indexes 0 to 2.
        for (int i = 0; i < 3; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                // Each tab gets its own inflated view, so later title colour changes touch only
                // that tab.
                View tabView = LayoutInflater.from(getActivity()).inflate(R.layout.refund_tab_title_layout, null);
                // Only tab 1, the in-progress tab, carries a count badge.
                if (i == 1) {
                    if (buyerrefundnum > 0) {
                        tabView.findViewById(R.id.tv_num).setVisibility(View.VISIBLE);
                        ((TextView) tabView.findViewById(R.id.tv_num)).setText(buyerrefundnum + "");
                    } else {
                        tabView.findViewById(R.id.tv_num).setVisibility(View.GONE);
                    }
                }
                ((TextView) tabView.findViewById(R.id.title_txt)).setText(tab.getText());
                // The first addTab selected its tab before it had this view, so the listener could
                // not colour it; it is coloured here.
                if (tab.isSelected()) {
                    ((TextView) tabView.findViewById(R.id.title_txt)).setTextColor(getResources().getColor(R.color.orange_code));
                }
                tab.setCustomView(tabView);
            }
        }
        // For -1 no tab is chosen here; tab 0 keeps the selection it got from the first addTab.
        if (status != -1) {
            switch (status) {
                case 0:
                    // Tab 0 is already selected, so select() only reaches onTabReselected, which
                    // does nothing. The explicit autoRefresh is what starts the refresh animation
                    // for this case.
                    tabLayout.getTabAt(0).select();
                    smartRefreshLayout.autoRefresh();
                    break;
                case 1:
                    // Selecting tab 1 or 2 runs onTabSelected, which colours the tab and copies
                    // its tag into status. setUpData then loads with that status.
                    tabLayout.getTabAt(1).select();
                    break;
                case 2:
                    tabLayout.getTabAt(2).select();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Refreshes only the badge on the existing custom views. It relies on settabnum having set a
     * custom view on every tab.
     */
    public void updatenum() {
        for (int i = 0; i < 3; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                View tabView = tab.getCustomView();
                if (i == 1) {
                    if (buyerrefundnum > 0) {
                        tabView.findViewById(R.id.tv_num).setVisibility(View.VISIBLE);
                        ((TextView) tabView.findViewById(R.id.tv_num)).setText(buyerrefundnum + "");
                    } else {
                        tabView.findViewById(R.id.tv_num).setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    protected void setUpData() {
        // -1 means no initial request is made.
        if (status == -1) {
            return;
        }
        loadData();
    }

    /**
     * Every list request goes through here with the current page, size, type, status filter and
     * keyword.
     */
    private void loadData() {
        presenter.getRefundOrderPage(pageNo, pageSize, type, status, keyword);
    }

    /**
     * Example: with getPages() = 3, pages 1 and 2 call loadMoreComplete and page 3 calls
     * loadMoreEnd. A result with 0 pages ends load-more at once.
     */
    @Override
    public void onGetRefundPageSuccess(RefundBean refundBean) {
        smartRefreshLayout.finishRefresh();
        // A first page replaces the list, while later pages are appended to it.
        if (pageNo == 1) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        adapter.addData(refundBean.getRecords());
        if (pageNo < refundBean.getPages()) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onGetRefundPageFailed(String message) {
        smartRefreshLayout.finishRefresh();
        showMessage(message);
        adapter.loadMoreFail();
        // Only a first-page request closes the loading dialog here.
        if (pageNo == 1) {
            dismissLoadingDialog();
        } else {
            // A failed later page is asked for again by the next load-more.
            pageNo--;
        }
    }

    @Override
    public void onGetOrderLogisticsInfoSuccess(OrderDetailsBean.ShipAddressBean logisticsInfo) {
        dismissLoadingDialog();
        new LogisticsDialog(getActivity(), logisticsInfo).show();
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
        pageNo++;
        loadData();
    }

    @SingleClick
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The bounds check uses the adapter passed in, the one registered in setUpView. The row id
        // is turned into a String before it is passed on.
        if (!CollectionUtils.isNullOrEmpty(adapter.getData()) && adapter.getData().size() > position) {
            RefundOrderActivity.start(getContext(),
                    this.adapter.getData().get(position).getId() + "",
                    this.adapter.getData().get(position).getTradeNo());
        }
    }

    private int currentClickPosition;

    @SingleClick
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Saved so that onCancelOrderSuccess and onConfirmReceivedSuccess can find the row after
        // the request returns.
        currentClickPosition = position;
        // The trade number is read now, so the dialog callbacks below use this row's order even if
        // the list changes meanwhile.
        String tradeNo = this.adapter.getData().get(position).getTradeNo();
        switch (view.getId()) {
            case R.id.tv_confirmReceived:
                creatdialog(getActivity());
                reminderDialog.setleft("取消", getResources().getColor(R.color.text33));
                reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                reminderDialog.setright("已收货", getResources().getColor(R.color.white));
                reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                reminderDialog.setcontent("请确认已收到货物");
                showdialog();
                reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                    @Override
                    public void onConfirmClick() {
                        // Confirming receipt takes two steps: first the confirm dialog, then a
                        // payment password. The password entered is sent with the trade number.
                        DialogUtils.showPayPwdDialog(getActivity(), "", 0L, new DialogUtils.OnPayPwdFinish() {
                            @Override
                            public void onPayPwdFinish(String s) {
                                showLoadingDialog();
                                orderDetailPresenter.confirmReceived(new ConfirmReceipt(tradeNo, s));
                            }
                        });

                    }

                    @Override
                    public void onCancelClick() {

                    }

                    @Override
                    public void onCloseClick() {

                    }
                });
                break;
            case R.id.tv_pay:
                OrderDetailActivity.start(getContext(), this.adapter.getData().get(position).getTradeNo());
                break;
            case R.id.tv_cancel:

                creatdialog(getActivity());
                reminderDialog.setleft("再想想", getResources().getColor(R.color.text33));
                reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                reminderDialog.setright("确定", getResources().getColor(R.color.white));
                reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                reminderDialog.setcontent("订单取消将无法恢复，还要取消吗？");
                showdialog();
                reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                    @Override
                    public void onConfirmClick() {
                        // No loading dialog is opened here. The request goes straight to the
                        // presenter.
                        orderDetailPresenter.cancelOrder(new OrderTradeNoParam(tradeNo));
                    }

                    @Override
                    public void onCancelClick() {

                    }

                    @Override
                    public void onCloseClick() {

                    }
                });
                break;
            case R.id.tv_refund:
                // The whole row object is passed to ApplyServiceActivity as a Serializable under
                // the key "data".
                getOperation().addParameter("data", (Serializable) this.adapter.getData().get(position));
                getOperation().forward(ApplyServiceActivity.class);
                break;
            case R.id.tv_checkRefund:
                OrderDetailActivity.start(getContext(), this.adapter.getData().get(position).getTradeNo());
                break;
            case R.id.tv_modify:
                // GenerateOrderActivity gets the trade number as "orderid", with from set to 1 and
                // ismyorder set to 0.
                getOperation().addParameter("orderid", this.adapter.getData().get(position).getTradeNo());
                getOperation().addParameter("from", 1);
                getOperation().addParameter("ismyorder", 0);
                getOperation().forward(GenerateOrderActivity.class);
                break;
            case R.id.tv_postGoods:
                OrderDetailActivity.start(getContext(), this.adapter.getData().get(position).getTradeNo());
                break;
            case R.id.tv_checkLogistics:
                // The dialog is closed by either logistics callback, success or failure.
                showLoadingDialog();
                presenter.getOrderLogisticsInfo(this.adapter.getData().get(position).getTradeNo());
                break;
        }
    }

    @Override
    public void preRequest() {
        showLoadingDialog();
    }

    @Override
    public void onFailed(String message) {
        showMessage(message);
        dismissLoadingDialog();
    }

    @Override
    public void onCancelOrderSuccess() {
        // Looks up the currently selected tab so its tag can decide how the row is updated.
        TabLayout.Tab tab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
        if (TextUtils.isEmpty(tab.getTag().toString())) {
            adapter.getData().get(currentClickPosition).setStatus(EnumOrderStatus.OVERDUE.name());
            adapter.notifyItemChanged(currentClickPosition);
        } else {
            adapter.remove(currentClickPosition);
        }
        // Posting to the view queue closes the loading dialog on a later main-thread pass, after
        // the list change has been made.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                dismissLoadingDialog();
            }
        });
        // Tells other subscribers that an order's state changed.
        EventBus.getDefault().post(new OrderStatenum(true));
    }

    @Override
    public void onConfirmReceivedSuccess() {
        // Same steps as onCancelOrderSuccess, but the dialog is closed at once and not posted to
        // the view queue.
        TabLayout.Tab tab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
        if (TextUtils.isEmpty(tab.getTag().toString())) {
            adapter.getData().get(currentClickPosition).setStatus(EnumOrderStatus.FINISH.name());
            adapter.notifyItemChanged(currentClickPosition);
        } else {
            adapter.remove(currentClickPosition);
        }
        dismissLoadingDialog();
        EventBus.getDefault().post(new OrderStatenum(true));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(MessageEventBus messageEventBus) {
        // Other message texts are ignored.
        if (messageEventBus.getMessage().equals("RefreshOrderList")) {
            pageNo = 1;
            // The adapter is notified of the clear at once; the page-1 success callback clears
            // again and notifies the adapter.
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            loadData();
        }
    }

    /**
     * Runs on the main thread. It replaces the badge count and updates the existing tab views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrdernumUpdate(OrderUpdateNumBean orderUpdateNumBean) {
        buyerrefundnum = orderUpdateNumBean.getBuyerrefundnum();
        updatenum();
    }


    @Override
    public void onDestroy() {
        // Unregistering stops event delivery to this fragment, and the two presenters attached in
        // setUpView are detached.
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

    /**
     * This callback and the remaining interface callbacks below have empty bodies, so those
     * results cause no change on this screen.
     */
    @Override
    public void onSuccess() {
    }


    @Override
    public void finishRefresh() {

    }

    @Override
    public void onGetPayInfoSuccess(@NonNull PayInfoBean bean) {
    }

    @Override
    public void onGetOrderPageSuccess(@NonNull OrderBean orderBean) {

    }

    @Override
    public void onGetOrderPageFailed(String message) {
    }

    @Override
    public void onGetPayInfoFailed(String message) {

    }

    @Override
    public void onGetOrderDetailsSuccess(@NonNull OrderDetailsBean orderDetailsBean) {

    }

    @Override
    public void onGetOrderDetailsFailed(String message) {

    }

    @Override
    public void onGetRefundDetailsSuccess(@NonNull RefundDetailsBean refundDetailsBean) {

    }

    @Override
    public void onCheckpass(String message) {

    }

    @Override
    public void onCheckpassSuccess(String message) {

    }

    /**
     * A failed cancel has no handling here. The row and the loading dialog are left unchanged by
     * this method.
     */
    @Override
    public void onCancelOrderFailed(String message) {

    }

    @Override
    public void onDeleteSuccess() {

    }

    @Override
    public void onDeleteFailed(String message) {

    }

    @Override
    public void onCancelRefundApplySuccess() {

    }

    @Override
    public void onCancelRefundApplyFailed(String message) {

    }

    /**
     * A failed receipt confirmation has no handling here either.
     */
    @Override
    public void onConfirmReceivedFailed(String message) {

    }

    @Override
    public void onConfirmCompletedOrderReceivedAndRefundSuccess() {

    }

    @Override
    public void onConfirmCompletedOrderReceivedAndRefundFailed(String message) {

    }

    @Override
    public void onConfirmUnCompletedOrderReceivedAndRefundSuccess() {

    }

    @Override
    public void onConfirmUnCompletedOrderReceivedAndRefundFailed(String message) {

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
    public void onPostGoodsSuccess() {

    }

    @Override
    public void onPostGoodsFailed(String message) {

    }

    @Override
    public void onPostOrderRefundAndGoodsSuccess() {

    }

    @Override
    public void onPostOrderRefundAndGoodsFailed(String message) {

    }

    @Override
    public void getcustomserviceSuccess(MessageServiceBean info) {

    }

    @Override
    public void onGetDefaultAddressSuccess(@NonNull AddressData addressData) {
    }

    @Override
    public void onGetDefaultAddressFailed(String message) {

    }

    @Override
    public void onRemindshipSuccess(RemindShipBean remindShipBean) {

    }

    @Override
    public void onRemindtakeSuccess(RemindShipBean remindShipBean) {

    }

    @Override
    public void onUpdateLogisSuccess() {

    }

    @Override
    public void onAgreeRefundAndGoodsSuccess() {
    }

    @Override
    public void onAgreeRefundAndGoodsFailed(String message) {
    }

    @Override
    public void onRefundSuccess() {
    }

    @Override
    public void onRefundFailed(String message) {

    }

    @Override
    public void ondelaySuccess() {
    }

    @Override
    public void ondelayFailed(String message) {
    }

    /**
     * Empty: a wrong payment password gets no message from this method.
     */
    @Override
    public void showPwdError(String message) {

    }

    /**
     * Turns tab selection into a status filter and a reload, and switches title colours between
     * orange for the selected tab and text33 for the rest.
     */
    class MyOnTabSelectedListener implements TabLayout.OnTabSelectedListener {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (null != tab) {
                // The try block also covers a tab that has no custom view yet, which is the case
                // for the first addTab in settabnum.
                try {
                    View tabView = tab.getCustomView();
                    ((TextView) tabView.findViewById(R.id.title_txt)).setTextColor(getResources().getColor(R.color.orange_code));

                    // The tag is the Integer 0, 1 or 2 set in settabnum, and it is unboxed into
                    // status.
                    status = (int) tab.getTag();
                    // A new filter starts from the first page with an empty list, so rows from the
                    // previous tab are not kept.
                    pageNo = 1;
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    // autoRefresh shows the refresh animation, and loadData sends the request for
                    // the new status.
                    smartRefreshLayout.autoRefresh();
                    loadData();
                    tab.setCustomView(tabView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            if (null != tab) {
                try {
                    View tabView = tab.getCustomView();
                    TextView mTabName = tabView.findViewById(R.id.title_txt);
                    mTabName.setTextColor(getResources().getColor(R.color.text33));
                    tab.setCustomView(tabView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }
}
