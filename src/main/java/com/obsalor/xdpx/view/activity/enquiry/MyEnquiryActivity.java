/*
 * Shows the user's purchase enquiries in a paged list with pull-to-refresh and load-more. Each
 * load goes through initData to the presenter with the current pageNo and the seller id taken from
 * the "sessionId" extra. The presenter answers through getMyEnquiryList or loadFailed, which
 * update the shared list, the empty view and the refresh layout state. Tapping a row opens
 * AccuratePurchaseActivity for a result, and an OK result triggers a reload from page 1. EventBus
 * events can also force a reload or close the screen.
 */
package com.obsalor.xdpx.view.activity.enquiry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.bean.HiddenEnquiryBean;
import com.obsalor.xdpx.bean.ReleaseBean;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.ImAccidUtil;
import com.obsalor.xdpx.view.activity.BaseUIActivity;
import com.obsalor.xdpx.view.activity.enquiry.adapter.MyPurchaseAdapter;
import com.obsalor.xdpx.view.activity.enquiry.bean.BusinessData;
import com.obsalor.xdpx.view.activity.enquiry.presenter.MyEnquiryPresenter;
import com.obsalor.xdpx.view.activity.enquiry.view.IMyEnquiryView;
import com.obsalor.xdpx.view.activity.message.bean.ApplyQuoteResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyEnquiryActivity extends BaseUIActivity implements IMyEnquiryView {
	@BindView(R.id.back_public)
	View back_public;
	@BindView(R.id.title_public)
	TextView title_public;
	@BindView(R.id.gif)
	ImageView gif;
	@BindView(R.id.public_rv)
	RecyclerView public_rv;
	@BindView(R.id.public_refresh)
	SmartRefreshLayout public_refresh;


	@BindView(R.id.no_data)
    View no_data;
	/**
	 * Set in initTitle and used as the Context for the list's layout manager in initView.
	 */
	private Activity that;
	private String title = "我的采购单";
	MyEnquiryPresenter presenter;
	String sellerUserId;
	/**
	 * One-based page index. Refresh and the hidden-enquiry event reset it to 1, and load-more
	 * increments it before requesting.
	 */
	int pageNo = 1;
	int pageSize = 10;
	String sessionId;
	/**
	 * Passed to the adapter in initView and then changed in place, followed by
	 * notifyDataSetChanged.
	 */
	private List<BusinessData.RecordsBean> list = new ArrayList<>();
	private MyPurchaseAdapter adapter;

	@Override
	public void getMyEnquiryList(BusinessData data) {
		dismissLoadingDialog();
		public_refresh.finishRefresh(true);
		if (data != null) {
			if (pageNo == 1) {
                if (data.getRecords().size()==0){
                    no_data.setVisibility(View.VISIBLE);
                    public_rv.setVisibility(View.GONE);
                }else {
                    no_data.setVisibility(View.GONE);
                    public_rv.setVisibility(View.VISIBLE);
                }
				list.clear();
			} else {
				public_refresh.finishLoadMore();
				if(data.getRecords().size()<pageSize){
					public_refresh.setNoMoreData(true);
				}
			}
			list.addAll(data.getRecords());
			adapter.notifyDataSetChanged();
		}
	}





	@Override
	public void showMessage(String message) {

	}

	@Override
	public void finishRefresh() {

	}
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void getdata(HiddenEnquiryBean bean){
		// Only a bean flagged hidden reloads, and it starts again from page 1.
		if (bean.isIshidden()){
            pageNo=1;
			initData();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// An OK result from request code 101 or 102 calls autoRefresh, which runs the refresh
		// listener below and so reloads page 1.
		if (resultCode==Activity.RESULT_OK){
		   switch (requestCode){
			   case 101:
			   case 102:
				   public_refresh.autoRefresh();
				   break;
		   }
		}
	}

	@Override
	public void applyQuoteSuccess(ApplyQuoteResult data, BusinessData.RecordsBean bean) {

	}

	@Override
	protected int getContentViewId() {
		return R.layout.activity_public;
	}

	@Override
	public void initView() {
		sessionId = getIntent().getStringExtra("sessionId");
		// sellerUserId stays null when the extra is missing or empty, and that null is then passed
		// to the presenter.
		if (!TextUtils.isEmpty(sessionId)) {
			sellerUserId = String.valueOf(ImAccidUtil.getUserId(sessionId));
		}

		// The isRegistered check avoids registering twice, which EventBus rejects with an
		// exception.
		if (!EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().register(this);

		presenter = new MyEnquiryPresenter();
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
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				pageNo++;
				initData();
			}
		});
		adapter = new MyPurchaseAdapter(sessionId, list);
		public_rv.setLayoutManager(new LinearLayoutManager(that));
		((SimpleItemAnimator) public_rv.getItemAnimator()).setSupportsChangeAnimations(false);
		public_rv.setAdapter(adapter);
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

				// Both branches open AccuratePurchaseActivity with request code 102 and the row's
				// enquiryId, so the result comes back to onActivityResult.
				if (list.get(position).getEnquiry() != null && "FAST".equals(list.get(position).getEnquiry().getType())) {
					myStartIntent((Context) getWContext().get(), AccuratePurchaseActivity.class, 102, list.get(position).getEnquiryId());
				} else {
					myStartIntent((Context) getWContext().get(), AccuratePurchaseActivity.class, 102, list.get(position).getEnquiryId());
				}
			}
		});
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void Event(ReleaseBean bean) {
		// A release event flagged true closes this screen.
		if (bean.isIsrelease()) {
			finish();
		}
	}

	@Override
	public void initTitle() {
		title_public.setText(title);
		that = this;
	}

	@OnClick(R.id.back_public)
	public void onViewClicked(View view) {
		if (view.getId() == R.id.back_public) {
			this.finish();
		}
	}

	@Override
	public void initData() {
		// Every load, from the first one through refresh, load-more, events and activity results,
		// goes through here using the current pageNo.
		presenter.my_equiry_list(sellerUserId, pageNo, pageSize);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering stops EventBus from calling into the destroyed activity, and detaching the
		// presenter keeps it from calling back into it.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		if (presenter != null) {
			presenter.detachView();
		}
	}

	@Override
	public void loadFailed(String message) {
		dismissLoadingDialog();
		toastShort(message);
		public_refresh.finishRefresh(false);
		// After a failure, load-more is marked as having no more data, so the user can't page
		// further from this state.
		public_refresh.setNoMoreData(true);
	}
}
