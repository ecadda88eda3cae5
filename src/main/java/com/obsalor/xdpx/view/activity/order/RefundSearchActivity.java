/*
 * Searches refund orders by keyword as the user types, loading pages into a RefundSearchAdapter
 * and opening detail or action screens from a tapped row. Each text change restarts at page 1
 * through loadData, which allows only one page request at a time. loadingKeyword and reloadPending
 * record the request in flight and whether another load was asked for. isStaleResponse runs first
 * in both the success and failure callbacks, drops a reply that no longer matches, and sends the
 * pending load. A RefreshOrderList event on the EventBus reloads from page 1.
 */
package com.obsalor.xdpx.view.activity.order;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.event.MessageEventBus;
import com.obsalor.xdpx.presenter.OrderSearchPresenter;
import com.obsalor.xdpx.requst.requstEntity.OrderBean;
import com.obsalor.xdpx.requst.requstEntity.OrderDetailsBean;
import com.obsalor.xdpx.requst.requstEntity.RefundBean;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.message.GenerateOrderActivity;
import com.obsalor.xdpx.view.activity.order.adapter.RefundSearchAdapter;
import com.obsalor.xdpx.view.view_interface.IOrderSearchView;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 退款的订单搜索类
 */
public class RefundSearchActivity extends BaseActivity implements IOrderSearchView, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
	@BindView(R.id.iv_delete)
	ImageView ivDelete;
	@BindView(R.id.et_keyword)
	EditText etKeyword;
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;
	private RefundSearchAdapter adapter;
	private OrderSearchPresenter presenter;
	/**
	 * Next page to fetch; it advances only after a successful reply that is kept.
	 */
	private int pageNo = 1;
	/**
	 * Also the full-page size: a reply shorter than this ends load-more.
	 */
	private int pageSize = 10;
	private int currentClickPosition;
	// Keyword of the page request in flight, null when none; and whether another load was asked
	// for meanwhile.
	private String loadingKeyword;
	private boolean reloadPending;
	//是否查询的是卖家
	private boolean isSeller;

	@Override
	protected int getContentViewId() {
		return R.layout.activity_order_search;
	}

	@Override
	public void initTitle() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// isSeller and the presenter are set before super.onCreate, so they already exist for any
		// setup the base class runs there.
		isSeller=getIntent().getBooleanExtra("isSeller",false);
		presenter = new OrderSearchPresenter(this);
		presenter.attachView(this);
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);//订阅事件
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initView() {
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		adapter = new RefundSearchAdapter(this,isSeller);
		adapter.setOnLoadMoreListener(this, recyclerView);
		adapter.setEmptyView(R.layout.empty_data);
		adapter.setOnItemClickListener(this);
		adapter.setOnItemChildClickListener(this);
		recyclerView.setAdapter(adapter);

		etKeyword.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Resetting to page 1 makes loadData clear the old rows. When the box is emptied,
				// a reply still in flight then counts as stale, and loadData returns on the empty
				// text, so that reply is dropped.
				if (!TextUtils.isEmpty(editable.toString())) {
					pageNo = 1;
					loadData();
					ivDelete.setVisibility(View.VISIBLE);
				} else {
					ivDelete.setVisibility(View.GONE);
					adapter.getData().clear();
					adapter.notifyDataSetChanged();
				}
			}
		});
	}

	@Override
	public void initData() {

	}

	//删除搜索内容或者取消输入
	@OnClick({R.id.iv_delete, R.id.tv_cancel})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_delete:
				etKeyword.setText("");
				break;
			case R.id.tv_cancel:
				finish();
				break;
		}
	}

	private void loadData() {
		// An empty keyword never sends a request.
		if (TextUtils.isEmpty(etKeyword.getText().toString())) return;
		if (pageNo == 1) {
			adapter.getData().clear();
			adapter.notifyDataSetChanged();
		}
		// Only one page request runs at a time; a later one is sent when the current one returns.
		if (loadingKeyword != null) {
			// For example, "A" is in flight and the user types "AB": the list is cleared, and this
			// flag defers the "AB" request until the "A" reply returns.
			reloadPending = true;
			return;
		}
		// The keyword is recorded when the request is sent, so isStaleResponse can compare it
		// against the box text when the reply arrives.
		loadingKeyword = etKeyword.getText().toString();
		/**
		 * pageNo:当前页页数
		 * pageSize:每页的条数
		 * 第三个参数:是否查询卖家（卖家1，否则0）
		 * key:订单号
		 */
		presenter.getRefundOrderPage(pageNo, pageSize, isSeller?1:0, 0,etKeyword.getText().toString());
	}

	@Override
	public void showMessage(String msg) {
		showToast(msg);
	}

	@Override
	public void onLoadMoreRequested() {
		loadData();
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// Opens the refund detail for the tapped row and then closes the search screen.
		RefundOrderActivity.start((Context) getWContext().get(),
				this.adapter.getData().get(position).getId()+"",
				this.adapter.getData().get(position).getTradeNo());
		finish();
	}

	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
		currentClickPosition = position;
		switch (view.getId()) {
			case R.id.tv_pay: //付款
			case R.id.tv_checkRefund: //查看协商记录
			case R.id.tv_postGoods: //填写快递
				RefundOrderActivity.start(this, this.adapter.getData().get(position).getId()+"",
						this.adapter.getData().get(position).getTradeNo());
				break;
			case R.id.tv_refund: //申请售后
				// Passes the whole row object to the after-sale application screen.
				getOperation().addParameter("data", (Serializable) this.adapter.getData().get(position));
				getOperation().forward(ApplyServiceActivity.class);
				break;
			case R.id.tv_modify: //修改订单
				getOperation().addParameter("orderid", this.adapter.getData().get(position).getTradeNo());
				getOperation().addParameter("from", 1);
				getOperation().addParameter("ismyorder",0);
				getOperation().forward(GenerateOrderActivity.class);
				break;
			case R.id.tv_checkLogistics: //查看物流
				showLoadingDialog();
				presenter.getOrderLogisticsInfo(this.adapter.getData().get(position).getTradeNo());
				break;
		}
	}

	@Override
	public void onGetOrderLogisticsInfoSuccess(OrderDetailsBean.ShipAddressBean bean) {

	}

	@Override
	public void onGetOrderPageSuccess(OrderBean bean) {

	}

	@Override
	public void onGetRefundPageSuccess(RefundBean bean) {
		// A stale reply adds no rows and does not advance pageNo.
		if (isStaleResponse()) return;
		adapter.addData(bean.getRecords());
		// With pageSize 10, a reply of 10 rows keeps load-more open and moves pageNo from 2 to 3;
		// a reply of 4 rows marks the end.
		if (bean.getRecords().size() < pageSize) {
			adapter.loadMoreEnd(true);
		} else {
			adapter.loadMoreComplete();
		}
		pageNo++;
	}

	@Override
	public void onGetOrderPageFailed(String msg) {

	}

	@Override
	public void onGetOrderLogisticsInfoFailed(String msg) {

	}

	@Override
	public void onGetRefundPageFailed(String msg) {
		// pageNo is left unchanged, so the next load-more asks for the same page again.
		if (isStaleResponse()) return;
		adapter.loadMoreFail();
		showMessage(msg);
	}

	/**
	 * Ends the request in flight. If the keyword changed or another load was asked for meanwhile,
	 * the response is dropped and the load is sent again.
	 */
	private boolean isStaleResponse() {
		// Clears the in-flight state before any reload. For example, if loadingKeyword is "A" and
		// the box now reads "AB", the reply is stale and loadData sends "AB" at the current
		// pageNo.
		boolean stale = reloadPending || !etKeyword.getText().toString().equals(loadingKeyword);
		loadingKeyword = null;
		reloadPending = false;
		if (stale) loadData();
		return stale;
	}

	@Override
	public void finishRefresh() {

	}

	/**
	 * 刷新订单列表
	 * @param messageEventBus
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void refreshList(MessageEventBus messageEventBus) {
		// Any other message is ignored; this one restarts the search from page 1 with the current
		// keyword.
		if (messageEventBus.getMessage().equals("RefreshOrderList")) {
			pageNo = 1;
			adapter.getData().clear();
			loadData();
		}
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		// Detached after EventBus unregistration, so neither refresh events nor presenter replies
		// reach this screen after it is destroyed.
		if (null != presenter) {
			presenter.detachView();
		}
	}
}
