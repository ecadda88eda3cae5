/*
 * Shows a paged list of the user's own purchase enquiries and opens one in
 * AccuratePurchaseActivity when tapped. setUpView registers with EventBus, creates the presenter,
 * adapter and refresh listeners. setUpData asks the presenter for page pageNo of pageSize records.
 * Replies come back through IMyEnquiryView. getMyEnquiryList clears list on page 1 and appends on
 * later pages, changing in place the same list the adapter was built with. Pull-to-refresh, an OK
 * result from the detail screen and a hidden-enquiry event all reload page 1. onDestroy emits
 * DESTROY to bound streams, detaches the presenter and unregisters from EventBus.
 */
package com.obsalor.xdpx.view.activity.enquiry.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.bean.HiddenEnquiryBean;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.view.activity.enquiry.AccuratePurchaseActivity;
import com.obsalor.xdpx.view.activity.enquiry.adapter.MyPurchaseAdapter;
import com.obsalor.xdpx.view.activity.enquiry.bean.BusinessData;
import com.obsalor.xdpx.view.activity.enquiry.presenter.MyEnquiryPresenter;
import com.obsalor.xdpx.view.activity.enquiry.view.IMyEnquiryView;
import com.obsalor.xdpx.view.activity.message.bean.ApplyQuoteResult;
import com.obsalor.xdpx.view.fragment.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.RxLifecycle;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * 我的询价（页签版）：分页列出自己的采购单，下拉刷新、上拉加载，点击进入采购详情。
 * The tab form of MyEnquiryActivity's list, in the way MyQuoteFragment lists my quotes.
 */
public class MyEnquiryFragment extends BaseFragment implements IMyEnquiryView {
    @BindView(R.id.public_refresh)
    SmartRefreshLayout public_refresh;
    @BindView(R.id.gif)
    ImageView gif;
    @BindView(R.id.no_data)
    View no_data;
    @BindView(R.id.public_rv)
    RecyclerView public_rv;

    private MyEnquiryPresenter presenter;
    private MyPurchaseAdapter adapter;
    private List<BusinessData.RecordsBean> list = new ArrayList<>();
    /**
     * Pages start at 1. A refresh sets pageNo to 1 and each load-more increments it before
     * fetching, so two load-mores request page 3 with 10 records per page.
     */
    int pageNo = 1;
    int pageSize = 10;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.quotefragment;
    }

    @Override
    protected void setUpView() {
        // Checked first because EventBus throws when one subscriber registers twice, which guards
        // against setUpView running again on this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        presenter = new MyEnquiryPresenter();
        presenter.attachView(this);
        GlideUtils.load(getActivity(), gif, R.drawable.loadinggif);
        public_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                setUpData();
            }
        });
        public_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNo advances before the request is made. If that request fails it stays
                // advanced, and loadFailed marks no more data.
                pageNo++;
                setUpData();
            }
        });
        // The adapter is handed list itself. Later code only clears and appends this object, then
        // calls notifyDataSetChanged, so rows and list stay aligned.
        adapter = new MyPurchaseAdapter(null, list);
        public_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        public_rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with request code 102 and the tapped record's enquiry
                // id. position indexes list directly, the same list the adapter shows.
                myStartIntent(getActivity(), AccuratePurchaseActivity.class, 102, list.get(position).getEnquiryId());
            }
        });
    }

    @Override
    protected void setUpData() {
        // presenter only exists after setUpView. A call made earlier does nothing.
        if (presenter != null) {
            presenter.my_equiry_list(null, pageNo, pageSize);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 102, the detail opened from a tap, reloads. autoRefresh
        // fires the refresh listener, which resets to page 1.
        if (resultCode == Activity.RESULT_OK && requestCode == 102) {
            public_refresh.autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getdata(HiddenEnquiryBean bean) {
        // Delivered on the main thread, so views can be touched. Only a bean with the hidden flag
        // set reloads page 1, and it does so directly, without the refresh animation.
        if (bean.isIshidden()) {
            pageNo = 1;
            setUpData();
        }
    }

    @Override
    public void getMyEnquiryList(BusinessData data) {
        // The refresh is finished on every reply, including load-more replies and a null result.
        public_refresh.finishRefresh(true);
        if (data != null) {
            // Page 1 chooses between the empty view and the list, then drops old rows. A later
            // page closes the load-more spinner. If it brings fewer than pageSize records, say 7
            // of 10, it marks the end so load-more stops.
            if (pageNo == 1) {
                no_data.setVisibility(data.getRecords().size() == 0 ? View.VISIBLE : View.GONE);
                public_rv.setVisibility(data.getRecords().size() == 0 ? View.GONE : View.VISIBLE);
                list.clear();
            } else {
                public_refresh.finishLoadMore();
                if (data.getRecords().size() < pageSize) {
                    public_refresh.setNoMoreData(true);
                }
            }
            list.addAll(data.getRecords());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void applyQuoteSuccess(ApplyQuoteResult applyQuoteResult, BusinessData.RecordsBean recordsBean) {

    }

    @Override
    public void loadFailed(String msg) {
        // A failure shows the message, ends the refresh as failed and marks no more data.
        toastShort(msg);
        public_refresh.finishRefresh(false);
        public_refresh.setNoMoreData(true);
    }

    /**
     * Backs bindEvent for the activity-style presenter, as in MyQuoteFragment.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    public <T> Observable.Transformer<T, T> bindEvent(@NonNull ActivityEvent event) {
        // Streams bound with bindEvent complete when lifecycleSubject emits that event. This
        // fragment emits only DESTROY, in onDestroy, so only bindings to DESTROY end early.
        return RxLifecycle.bindUntilActivityEvent(lifecycleSubject, event);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void onDestroy() {
        // Emitted before detaching, so streams bound to DESTROY stop before the presenter loses
        // its view.
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
