/*
 * Shows a paged list of promotion records for one authentication status and loads the pages
 * through a presenter. newInstance stores the enum constant's name as the "type" argument, and
 * setUpView reads it back and starts an automatic refresh. onRefresh resets page to 1 and calls
 * getData, which asks the presenter for that page. The presenter answers through
 * onGetPromotionRecordsSuccess or onGetPromotionRecordsFailed, which append the records or roll
 * the page back, then end the load-more and refresh states. A separate item click listener reads
 * type and data from here and opens the authentication screen with request code 1000, and an OK
 * result reloads the list.
 */
package com.obsalor.xdpx.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.adapter.PromotionRecordsAdapter;
import com.obsalor.xdpx.event.ViewPagerIndexBean;
import com.obsalor.xdpx.presenter.PromotionRecordPresenter;
import com.obsalor.xdpx.requst.requstEntity.PromotionRecordBean;
import com.obsalor.xdpx.requst.requstEntity.bean.RefreshTabNumBean;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.view.view_interface.IPromotionRecordsView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PromotionRecordsFragment extends BaseFragment
        implements IPromotionRecordsView, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {

    /**
     * The constant name, for example "PROCESSING". It goes to the adapter, the presenter request
     * and the item click listener.
     */
    String type;

    /**
     * Handed to the adapter at construction. The click listener indexes it by adapter position, so
     * it must line up with the rows shown.
     */
    List<PromotionRecordBean.RecordsBean> data = new ArrayList<>();

    /**
     * 1-based. It is raised before each load-more request and lowered again if that request fails.
     */
    private int page = 1;
    /**
     * A response with fewer records than this is treated as the last page.
     */
    private int pageSize = 20;

    private PromotionRecordPresenter promotionRecordPresenter;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.auto_srl)
    SmartRefreshLayout autoSrl;
    @BindView(R.id.gif)
    ImageView gif;


    private PromotionRecordsAdapter adapter;


    /**
     * Only name() of these constants is passed on, as the "type" argument and request filter.
     */
    public enum AuthenticationEnum {
        BINDING("绑定"),
        PROCESSING("审核中"),
        FAILURE("认证失败"),
        OK("认证通过");

        AuthenticationEnum(String name) {
        }
    }

    public static PromotionRecordsFragment newInstance(AuthenticationEnum authenticationEnum) {
        Bundle args = new Bundle();
        args.putString("type", authenticationEnum.name());

        PromotionRecordsFragment fragment = new PromotionRecordsFragment();
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_promotion_records;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        GlideUtils.loadGifRes(getActivity(), gif, R.drawable.loadinggif);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is created here, while type is assigned in setUpView.
        adapter = new PromotionRecordsAdapter(R.layout.item_promotion_record, data, type);
        adapter.setOnItemChildClickListener(new PromotionRecordsItemClickListener(this));
        // When the list nears its end, the adapter calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setEmptyView(R.layout.empty_data);
        recyclerView.setAdapter(adapter);

        // Attached here and detached in onDestroy, so getData must not run before this point.
        promotionRecordPresenter = new PromotionRecordPresenter(getContext());
        promotionRecordPresenter.attachView(this);
        autoSrl.setOnRefreshListener(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before onActivityCreated created the
        // presenter.
        if (promotionRecordPresenter != null) promotionRecordPresenter.detachView();
    }

    @Override
    protected void setUpData() {
    }

    @Override
    protected void setUpView() {
        type = getArguments().getString("type");
        // autoRefresh triggers onRefresh, which loads page 1.
        autoSrl.autoRefresh();

    }

    private void getData() {
        // A first-page load empties the list first, so refreshed results replace the old rows
        // instead of being appended to them.
        if (page == 1) {
            data.clear();
            adapter.notifyDataSetChanged();
        }
        promotionRecordPresenter.getPromotionRecordsPage(page, pageSize, type);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /* returned from the authentication screen */
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            if (autoSrl != null) {
                page=1;
                // If autoRefresh does not start a refresh, the data is loaded directly so the list
                // still updates.
                if (!autoSrl.autoRefresh()) getData();
                // Other subscribers are told to refresh the tab counts and switch the view pager
                // to index 1.
                EventBus.getDefault().post(new RefreshTabNumBean(true));
                EventBus.getDefault().post(new ViewPagerIndexBean(1));
            }
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);

    }

    @Override
    public void onGetPromotionRecordsSuccess(PromotionRecordBean promotionRecordBean) {
        adapter.addData(promotionRecordBean.getRecords());
        // With pageSize 20, a reply of 13 records ends load-more. A reply of exactly 20 keeps it
        // open, and the next request decides.
        if (promotionRecordBean.getRecords().size() < pageSize) {
            adapter.loadMoreEnd(true);
        } else {
            adapter.loadMoreComplete();
        }
        // Called on every path, because this reply may answer either a refresh or a load-more.
        autoSrl.finishRefresh();
    }

    @Override
    public void onGetPromotionRecordsFailed(String message) {
        showMessage(message);
        // If page 3 fails, page drops back to 2, so the next load-more asks for page 3 again. Page
        // 1 never goes below 1.
        if (page > 1) {
            page--;
        }
        adapter.loadMoreFail();
        autoSrl.finishRefresh();
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Every pull-to-refresh also asks subscribers to refresh the tab counts.
        EventBus.getDefault().post(new RefreshTabNumBean(true));
        page = 1;
        getData();
    }

    @Override
    public void finishRefresh() {
    }


}
