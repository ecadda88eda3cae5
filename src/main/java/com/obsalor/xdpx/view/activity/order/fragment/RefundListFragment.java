/*
 * Shows a paged list of after-sales orders, filtered by three tabs (all, in progress, completed),
 * and lets the user act on each row. setUpView reads type and status from the arguments, registers
 * with EventBus, attaches both presenters, builds the tabs and then the adapter. Tab selection,
 * pull-to-refresh, load-more and the "RefreshOrderList" event each reset or advance pageNo and
 * call loadData. The result comes back through onGetRefundPageSuccess or onGetRefundPageFailed.
 * Row buttons record currentClickPosition so that the cancel and confirm-receipt success callbacks
 * can change that row. The badge count on the in-progress tab starts from the host activity's
 * intent and is updated by OrderUpdateNumBean events.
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

/**
 * Acts as the view for both presenters. Of the many interface callbacks, only those for the refund
 * page, logistics, order cancelling, confirming receipt, messages and the loading dialog do any
 * work; the rest are empty.
 */
public class RefundListFragment extends BaseFragment implements IOrderListView, IOrderView, BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_refresh_header)
    ImageView ivGif;
    private RefundListAdapter adapter;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Passed unchanged to the refund page request. A non-zero value also reaches RefundListAdapter
     * as true.
     */
    private int type;
    /**
     * One-based. Load-more increments it, while refresh, tab selection and the refresh event reset
     * it to 1. A failed later page rolls it back.
     */
    private int pageNo = 1;
    private int pageSize = 15;
    /**
     * Besides 0, 1 and 2, the value -1 is handled: setUpData skips its load and settabnum makes no
     * explicit tab selection.
     */
    private int status = 0;//售后状态 0全部售后 1售后中 2售后完成
    private String keyword = "";
    /**
     * Badge count shown only on the second tab. It comes from the host intent and is replaced by
     * OrderUpdateNumBean events.
     */
    private int sellerrefundnum = 0;
    private boolean isNotFirst;
    /**
     * Adapter position of the last row whose child button was clicked. The cancel and
     * confirm-receipt success callbacks read it to update or remove that row.
     */
    private int currentClickPosition;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_seller_order;
    }

    /**
     * type and status go both into the fields and into the arguments Bundle. The Bundle is what
     * remains if the framework re-creates the fragment through its no-argument constructor, and
     * setUpView reads it back.
     */
    public static RefundListFragment newInstance(int type, int status) {

        RefundListFragment fragment = new RefundListFragment().setType(type).setStatus(status);
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    private RefundListFragment setType(int type) {
        this.type = type;
        return this;
    }

    private RefundListFragment setStatus(int status) {
        this.status = status;
        return this;
    }

    @Override
    protected void setUpView() {
        // Argument values take precedence. The current field value serves only as the default when
        // a key is absent.
        if (getArguments() != null) {
            type = getArguments().getInt("type", type);
            status = getArguments().getInt("status", status);
        }
        // greenrobot EventBus throws if the same subscriber is registered twice, so registration
        // is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Missing extra gives 0, which hides the badge.
        sellerrefundnum = getActivity().getIntent().getIntExtra("sellerrefundnum", 0);

        // Both presenters must be attached before settabnum, because selecting a tab there may
        // call loadData through the listener.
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
                // Every subscriber to this message receives it, including this fragment's own
                // refreshList, which also resets the page and clears the list.
                EventBus.getDefault().post(new MessageEventBus("RefreshOrderList"));
                pageNo = 1;

                loadData();
            }
        });

                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Built after settabnum has run, so at the time the tabs were selected this field could
        // still be unset.
        adapter = new RefundListAdapter(getActivity(), type != 0);
        // Reaching the list end calls onLoadMoreRequested, which fetches the next page.
        adapter.setOnLoadMoreListener(this, recyclerView);
        // Shown whenever the adapter holds no rows, for example after the first page clears the
        // list and adds no records.
        adapter.setEmptyView(R.layout.empty_data);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Removes the tabs but not previously added listeners, so each extra call would attach one
     * more MyOnTabSelectedListener.
     */
    public void settabnum() {
        tabLayout.removeAllTabs();
        tabLayout.addOnTabSelectedListener(new MyOnTabSelectedListener());
        // The listener is attached before the tabs exist, so adding the first tab already selects
        // it and fires onTabSelected. At that point its custom view is not yet set and the adapter
        // may not exist; the listener's catch absorbs the resulting exception, and the loop below
        // colours that tab's title.
        tabLayout.addTab(tabLayout.newTab().setText("全部售后").setTag(0));
        // Tags 0, 1 and 2 equal the status values, because onTabSelected copies the tag straight
        // into status.
        tabLayout.addTab(tabLayout.newTab().setText("售后中").setTag(1));
        tabLayout.addTab(tabLayout.newTab().setText("售后完成").setTag(2));
        // Gives each of the three tabs a custom view, so MyOnTabSelectedListener can change title
        // colours through title_txt.
        for (int i = 0; i < 3; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab == null) {
                continue;
            }
            // With a null parent, the root's layout_* attributes of the inflated view are not
            // applied.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.refund_tab_title_layout, null);
            // Only the in-progress tab at index 1 controls tv_num. The other tabs leave it as the
            // layout inflates it.
            if(i==1)
            {
                // For example, sellerrefundnum 3 shows "3", while 0 or a negative count hides the
                // badge.
                if(sellerrefundnum>0)
                {
                    view.findViewById(R.id.tv_num).setVisibility(View.VISIBLE);
                    //显示提醒
                    ((TextView) view.findViewById(R.id.tv_num)).setText(""+sellerrefundnum);
                }
                else
                {
                    view.findViewById(R.id.tv_num).setVisibility(View.GONE);
                }
            }
            ((TextView) view.findViewById(R.id.title_txt)).setText(tab.getText());
            // The first tab was selected before it had this view, so its colour is set here.
            if (tab.isSelected()) {
                ((TextView) view.findViewById(R.id.title_txt)).setTextColor(getResources().getColor(R.color.orange_code));
            }
            // Replacing the default tab view means later selection colours are set by
            // MyOnTabSelectedListener.
            tab.setCustomView(view);
        }
        // With -1 no tab is selected explicitly, but the first tab added stays selected.
        if(status!=-1)
        {
            switch (status)
            {
                case 0:
                    // Tab 0 is already selected from being added first, so select() only reaches
                    // the empty onTabReselected. The explicit autoRefresh is what shows the
                    // refresh header for this case.
                    tabLayout.getTabAt(0).select();
                    smartRefreshLayout.autoRefresh();
                    break;
                case 1:
                    // Switching away from tab 0 fires onTabUnselected for it and onTabSelected for
                    // this tab, which copies tag 1 into status.
                    tabLayout.getTabAt(1).select();
                    break;
                case 2:
                    tabLayout.getTabAt(2).select();
                    break;
            }

        }


    }

    /**
     * Only refreshes the badge on the existing custom view of tab 1. It relies on settabnum having
     * set that view first, since getCustomView would otherwise be null.
     */
    public void updatenum() {
        for (int i = 0; i < 3; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab == null) {
                continue;
            }
            View view = tab.getCustomView();
            if(i==1)
            {
                if(sellerrefundnum>0)
                {
                    view.findViewById(R.id.tv_num).setVisibility(View.VISIBLE);
                    //显示提醒
                    ((TextView) view.findViewById(R.id.tv_num)).setText(""+sellerrefundnum);
                }
                else
                {
                    view.findViewById(R.id.tv_num).setVisibility(View.GONE);
                }
            }
        }

    }
    @Override
    protected void setUpData() {
        // The initial load is skipped for -1.
        if (status == -1) return;
        loadData();
    }

    private void loadData() {
        // Requests one page of 15 rows for the current type and status, with an empty keyword
        // string.
        presenter.getRefundOrderPage(pageNo, pageSize, type, status, "");
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void onGetOrderPageSuccess(OrderBean bean) {

    }

    @Override
    public void onGetOrderPageFailed(String msg) {

    }

    @Override
    public void onGetRefundPageSuccess(RefundBean bean) {
        // The first page replaces the whole list, while later pages are appended.
        smartRefreshLayout.finishRefresh();
        if (pageNo == 1) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }

        adapter.addData(bean.getRecords());
        // With pages = 3, pages 1 and 2 call loadMoreComplete so the adapter can request more, and
        // page 3 calls loadMoreEnd to stop. A result of 0 pages also ends paging.
        if (pageNo < bean.getPages()) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onGetOrderDetailsSuccess(OrderDetailsBean bean) {

    }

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
    public void getcustomserviceSuccess(MessageServiceBean bean) {

    }

    @Override
    public void onGetRefundPageFailed(String msg) {

        smartRefreshLayout.finishRefresh();
        showMessage(msg);
        // Lets the adapter show a retry state. On later pages pageNo is stepped back, so a failed
        // page 3 becomes 2 and the next load-more asks for 3 again.
        adapter.loadMoreFail();
        if (pageNo == 1) dismissLoadingDialog();
        else --pageNo;
    }

    @Override
    public void onGetOrderDetailsFailed(String msg) {

    }

    @Override
    public void onGetOrderLogisticsInfoSuccess(OrderDetailsBean.ShipAddressBean bean) {

        // Closes the loading dialog opened by the tv_checkLogistics click before showing the
        // logistics details.
        dismissLoadingDialog();
        LogisticsDialog logisticsDialog = new LogisticsDialog(getActivity(), bean);
        logisticsDialog.show();
    }

    @Override
    public void onGetOrderLogisticsInfoFailed(String msg) {

        // The loading dialog from the logistics click is closed on failure as well, then the
        // message is shown.
        dismissLoadingDialog();
        showMessage(msg);
    }

    @Override
    public void showPwdError(String message) {

    }

    @Override
    public void showMessage(String msg) {

        // Every message to the user, including failures from both presenters, appears as a toast.
        showToast(msg);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pre-increments, so the request uses the next page number. onGetRefundPageFailed undoes
        // this if the request fails.
        ++pageNo;
        loadData();
    }

    @SingleClick
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The parameter adapter and the field are the same object, because only the field
        // registers this listener. Positions at or past the data size are ignored.
        if (!CollectionUtils.isNullOrEmpty(adapter.getData())) {
            if(adapter.getData().size()>position) {
                RefundOrderActivity.start(getContext(), "" + this.adapter.getData().get(position).getId(), this.adapter.getData().get(position).getTradeNo());
            }
        }
    }

    @SingleClick
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        // Saved before any dialog or request so the later success callback knows which row to
        // change.
        currentClickPosition = position;
        // Captured as final for the dialog callbacks. Unlike onItemClick, there is no bounds check
        // on position here.
        final String tradeNo = this.adapter.getData().get(position).getTradeNo();
        switch (view.getId()) {
            //取消订单，提示是否取消
            case R.id.tv_cancel:
                // Only the confirm button sends cancelOrder. Cancel and close do nothing and leave
                // the order unchanged.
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
            //查看物流
            case R.id.tv_checkLogistics:
                // Paired with dismissLoadingDialog in both logistics callbacks.
                showLoadingDialog();
                presenter.getOrderLogisticsInfo(this.adapter.getData().get(position).getTradeNo());
                break;
            //查看退款详情
            case R.id.tv_checkRefund:
                OrderDetailActivity.start(getContext(), this.adapter.getData().get(position).getTradeNo());
                break;
            //确认收货，需输入支付密码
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
                        // Two steps: after the user confirms receipt, a payment-password dialog
                        // opens, and only a finished password sends confirmReceived with the trade
                        // number and password.
                        DialogUtils.showPayPwdDialog(getActivity(), "", 0L, new DialogUtils.OnPayPwdFinish() {
                            @Override
                            public void onPayPwdFinish(String pwd) {
                                showLoadingDialog();
                                orderDetailPresenter.confirmReceived(new ConfirmReceipt(tradeNo, pwd));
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
            case R.id.tv_modify:
                // Forwards the trade number as orderid with from = 1 and ismyorder = 0 to
                // GenerateOrderActivity.
                getOperation().addParameter("orderid", this.adapter.getData().get(position).getTradeNo());
                getOperation().addParameter("from", 1);
                getOperation().addParameter("ismyorder", 0);
                getOperation().forward(GenerateOrderActivity.class);
                break;
            //跳转到订单详情
            case R.id.tv_pay:
                OrderDetailActivity.start(getContext(), this.adapter.getData().get(position).getTradeNo());
                break;
            //跳转到订单详情
            case R.id.tv_postGoods:
                OrderDetailActivity.start(getContext(), this.adapter.getData().get(position).getTradeNo());
                break;
            case R.id.tv_refund:
                // The whole row object is passed as "data". The cast throws ClassCastException at
                // runtime if the row type is not Serializable.
                getOperation().addParameter("data", (Serializable) this.adapter.getData().get(position));
                getOperation().forward(ApplyServiceActivity.class);
                break;
        }
    }

    @Override
    public void preRequest() {

        // Shows the loading dialog for presenter requests. onFailed and the success callbacks
        // close it.
        showLoadingDialog();
    }

    @Override
    public void onFailed(String msg) {
        // Generic failure path: a toast, then the loading dialog closes.
        showMessage(msg);
        dismissLoadingDialog();
    }

    @Override
    public void onCancelOrderSuccess() {
        // Every tab tag is an Integer from 0 to 2 whose text is never empty, so the else branch
        // runs and the cancelled row is removed from the list.
        if (TextUtils.isEmpty(tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getTag().toString())) {
            adapter.getData().get(currentClickPosition).setStatus(EnumOrderStatus.OVERDUE.name());
            adapter.notifyItemChanged(currentClickPosition);
        } else {
            adapter.remove(currentClickPosition);
        }
        // Closes the dialog on a later main-loop pass, after the removal has been handed to the
        // RecyclerView.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                dismissLoadingDialog();
            }
        });

        // Posts OrderStatenum(true) to the other EventBus subscribers.
        EventBus.getDefault().post(new OrderStatenum(true));
    }

    @Override
    public void onCancelOrderFailed(String msg) {

    }

    @Override
    public void onGetDefaultAddressSuccess(AddressData data) {

    }

    @Override
    public void onGetDefaultAddressFailed(String msg) {

    }

    @Override
    public void onGetPayInfoSuccess(PayInfoBean bean) {

    }

    @Override
    public void onGetPayInfoFailed(String msg) {

    }

    @Override
    public void onConfirmReceivedSuccess() {
        // The same tag check as in onCancelOrderSuccess applies, so the confirmed row is removed
        // rather than marked FINISH.
        if (TextUtils.isEmpty(tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getTag().toString())) {
            adapter.getData().get(currentClickPosition).setStatus(EnumOrderStatus.FINISH.name());
            adapter.notifyItemChanged(currentClickPosition);
        } else {
            adapter.remove(currentClickPosition);
        }

        dismissLoadingDialog();
        // Posted after the row change, as in onCancelOrderSuccess.
        EventBus.getDefault().post(new OrderStatenum(true));
    }

    @Override
    public void onConfirmReceivedFailed(String msg) {

    }

    @Override
    public void onRefundSuccess() {

    }

    @Override
    public void onRefundFailed(String msg) {

    }

    @Override
    public void onRemindtakeSuccess(RemindShipBean bean) {

    }

    @Override
    public void onPostGoodsSuccess() {

    }

    @Override
    public void onPostGoodsFailed(String msg) {

    }

    @Override
    public void onCheckpass(String msg) {

    }

    @Override
    public void onCheckpassSuccess(String msg) {

    }

    @Override
    public void onAgreeUnCompletedOrderRefundSuccess() {

    }

    @Override
    public void onAgreeUnCompletedOrderRefundFailed(String msg) {

    }

    @Override
    public void onConfirmUnCompletedOrderReceivedAndRefundSuccess() {

    }

    @Override
    public void onConfirmUnCompletedOrderReceivedAndRefundFailed(String msg) {

    }

    @Override
    public void onAgreeCompletedOrderRefundSuccess() {

    }

    @Override
    public void onAgreeCompletedOrderRefundFailed(String msg) {

    }

    @Override
    public void onConfirmCompletedOrderReceivedAndRefundSuccess() {

    }

    @Override
    public void onConfirmCompletedOrderReceivedAndRefundFailed(String msg) {

    }

    @Override
    public void onDeleteSuccess() {

    }

    @Override
    public void onDeleteFailed(String msg) {

    }

    @Override
    public void onUpdateLogisSuccess() {

    }

    @Override
    public void onAgreeRefundAndGoodsSuccess() {

    }

    @Override
    public void onAgreeRefundAndGoodsFailed(String msg) {

    }

    @Override
    public void onGetRefundDetailsSuccess(RefundDetailsBean bean) {

    }

    @Override
    public void onPostOrderRefundAndGoodsSuccess() {

    }

    @Override
    public void onPostOrderRefundAndGoodsFailed(String msg) {

    }

    @Override
    public void onRemindshipSuccess(RemindShipBean bean) {

    }

    @Override
    public void onCancelRefundApplySuccess() {

    }

    @Override
    public void onCancelRefundApplyFailed(String msg) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(MessageEventBus bean) {
        // Other messages are ignored. This one also arrives from this fragment's own
        // pull-to-refresh listener.
        if (bean.getMessage().equals("RefreshOrderList")) {
            // Clears the list straight away instead of waiting for page 1 to replace it.
            pageNo = 1;
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrdernumUpdate(OrderUpdateNumBean bean) {
        // Replaces the count and redraws only the badge, without reloading the list.
        sellerrefundnum=bean.getSellerrefundnum();
        updatenum();
    }
    /**
     * Both fields are assigned in setUpView and detached in onDestroy.
     */
    private OrderListPresenter presenter;
    OrderDetailPresenter orderDetailPresenter;

    @Override
    public void onDestroy() {

        // Unregistering stops EventBus from keeping and calling this destroyed fragment. Detaching
        // ends the presenters' link to this view.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (null != presenter) {
            presenter.detachView();
        }

        if (null != orderDetailPresenter) {
            orderDetailPresenter.detachView();
        }
    }

    /**
     * Colours the selected title orange and the unselected title grey. Selection also reloads page
     * 1 for that tab's status. Any exception, such as a tab without a custom view, is caught and
     * printed, and the remaining steps of that call are skipped.
     */
    class MyOnTabSelectedListener implements TabLayout.OnTabSelectedListener {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (tab != null) {
                try {
                    View view = tab.getCustomView();
                    ((TextView) view.findViewById(R.id.title_txt)).setTextColor(getResources().getColor(R.color.orange_code));
                    // For example, the 售后中 tab has tag 1, so status becomes 1 and the next request
                    // asks for after-sales orders in progress.
                    status = (Integer) tab.getTag();
                    pageNo = 1;
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    // autoRefresh shows the refresh header, while loadData sends the request
                    // directly.
                    smartRefreshLayout.autoRefresh();
                    loadData();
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
                    ((TextView) view.findViewById(R.id.title_txt)).setTextColor(getResources().getColor(R.color.text33));
                    tab.setCustomView(view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        /**
         * Left empty, so tapping the current tab does not reload the list.
         */
        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }
}
