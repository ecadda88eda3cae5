/*
 * Shows the user's quote records as a paged list with pull-to-refresh and load-more. Every request
 * goes through MyQuotePresenter.my_quote_list with the current pageNo and pageSize. A result comes
 * back in getQuoteData, which replaces the list for page 1 and appends for later pages; loadFailed
 * handles errors. A request starts when the fragment becomes visible, on a refresh or load-more
 * gesture, on a sticky MineInfoBean event while the list is empty, and when a detail screen
 * returns OK. setUpView must run before any request is sent, because setUpData does nothing while
 * presenter is null.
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

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.AndroidUtils;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.view.activity.enquiry.adapter.RecordAdapter;
import com.obsalor.xdpx.view.activity.enquiry.bean.QuoteData;
import com.obsalor.xdpx.view.activity.enquiry.presenter.MyQuotePresenter;
import com.obsalor.xdpx.view.activity.enquiry.view.IMyQuoteView;
import com.obsalor.xdpx.view.activity.mine.bean.MineInfoBean;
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

public class MyQuoteFragment extends BaseFragment implements IMyQuoteView {
    private RecordAdapter adapter;
    private MyQuotePresenter presenter;
    /**
     * A single shared instance is held statically, and newInstence returns it on every call after
     * the first until that instance is destroyed.
     */
    private static MyQuoteFragment myQuoteFragment = null;
    @BindView(R.id.public_refresh)
    SmartRefreshLayout public_refresh;
    @BindView(R.id.no_data)
    View no_data;
    @BindView(R.id.public_rv)
    RecyclerView public_rv;
    @BindView(R.id.gif)
    ImageView gif;

    /**
     * Pages start at 1. Refresh, visibility and the info event reset pageNo to 1, and each
     * load-more adds one. pageSize is also the cutoff for deciding that no more pages exist.
     */
    int pageNo = 1;
    int pageSize = 10;
    /**
     * The same instance is handed to RecordAdapter and read by position in the item click
     * listener. It must be changed in place and never replaced, or the adapter and the listener
     * would see stale data.
     */
    List<QuoteData.RecordsBean> list = new ArrayList<>();
    public boolean isopen = false;


    public static MyQuoteFragment newInstence() {
        if (myQuoteFragment == null) {
            myQuoteFragment = new MyQuoteFragment();
        }
        return myQuoteFragment;
    }

    /**
     * The event is sticky, so one posted before register in setUpView is still delivered on the
     * main thread. It reloads page 1 only when isIsinfo is true and nothing is listed yet, so
     * records already on screen are kept.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)//订阅粘性事件
    public void updatainfo(MineInfoBean infobean) {
        if (infobean.isIsinfo()) {
            if (list.size() == 0) {
                pageNo = 1;
                setUpData();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with 101 or 102, the codes the item click listener uses for the two
        // detail screens, triggers autoRefresh. That call runs the OnRefreshListener below, which
        // reloads page 1.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 101:
                case 102:
                    public_refresh.autoRefresh();
                    break;
            }
        }
    }

    @Override
    protected void setUpView() {
        AndroidUtils.setViewMarginForStatusBar(getContentView(), R.id.rl_toolbar);
        // The register call is guarded so that running setUpView again on the same instance does
        // not register twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        presenter = new MyQuotePresenter();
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
                // The page is advanced before the request. For example, after the first page
                // pageNo becomes 2, and the request asks for page 2 with size 10.
                pageNo++;
                setUpData();
            }
        });
        // The adapter shares list, so calling notifyDataSetChanged after changing list in place is
        // enough to redraw.
        adapter = new RecordAdapter(null, list);
        public_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        public_rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyQuoteFragmentItemClickListener(this));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible it reloads from page 1. Before setUpView has run,
        // the presenter null check skips the request.
        if (isVisibleToUser) {
            isopen = true;
            pageNo = 1;
            setUpData();
        }
    }

    @Override
    protected void setUpData() {
        isopen = false;
        if (presenter != null) {
            presenter.my_quote_list(null, null, pageNo, pageSize);
        }
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.quotefragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static cache only if it still points to this fragment, so a newer instance
        // held by newInstence is not dropped.
        presenter.detachView();
        EventBus.getDefault().unregister(this);
        if (myQuoteFragment == this) {
            myQuoteFragment = null;
        }
    }

    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    public <T> Observable.Transformer<T, T> bindEvent(@android.support.annotation.NonNull ActivityEvent event) {
        // The returned transformer ends a stream once lifecycleSubject emits the given
        // ActivityEvent.
        return RxLifecycle.bindUntilActivityEvent(lifecycleSubject, event);
    }

    @Override
    public void loadFailed(String data) {
        toastShort(data);
        public_refresh.finishRefresh(false);
        public_refresh.setNoMoreData(true);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void getQuoteData(QuoteData data) {
        // finishRefresh(true) runs for every result, including later pages, before the data is
        // checked.
        public_refresh.finishRefresh(true);
        if (data != null) {
            // On page 1, an empty result shows no_data and hides the list. Any other result
            // replaces the contents: three records leave list holding exactly those three.
            if (pageNo == 1) {
                if (data.getRecords().size() == 0) {
                    no_data.setVisibility(View.VISIBLE);
                    public_rv.setVisibility(View.GONE);
                } else {
                    no_data.setVisibility(View.GONE);
                    public_rv.setVisibility(View.VISIBLE);
                    list.clear();
                    list.addAll(data.getRecords());
                    adapter.notifyDataSetChanged();
                }
            } else {
                public_refresh.finishLoadMore();
                // A later page shorter than pageSize, for example 4 of 10, marks no more data so
                // load-more stops. A full page of 10 leaves load-more on.
                if (data.getRecords().size() < pageSize) {
                    public_refresh.setNoMoreData(true);
                }
                list.addAll(data.getRecords());
                adapter.notifyDataSetChanged();
            }
        }
    }


}
