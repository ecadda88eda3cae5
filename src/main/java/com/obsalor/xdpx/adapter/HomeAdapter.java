/*
 * Puts a single header row holding the home banner in front of the business list. Position 0 is
 * the header; every later position is created and bound by the inner AutoListAdapter with its
 * index shifted down by one. List data and distance settings therefore go to the inner adapter
 * obtained from getAutoListAdapter. The header holder is kept once created, so banner data can be
 * pushed into it later.
 */
package com.obsalor.xdpx.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.requst.requstEntity.HomeBannerBean;
import com.obsalor.xdpx.view.fragment.BaseFragment;
import com.obsalor.xdpx.widget.HomeHeaderView;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_BODY = 1;

    private HomeHeaderView homeHeaderView;
    private AutoListAdapter autoListAdapter;
    private BaseFragment baseFragment;

    public HomeAdapter(BaseFragment baseFragment) {
        this.baseFragment = baseFragment;
        // The list rows' holders and bindings come from this inner adapter through the direct
        // calls below.
        autoListAdapter = new AutoListAdapter(R.layout.item_auto_list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_header, parent, false);
            // Kept so that setLoopData and getHomeHeaderView can reach the live header; it stays
            // null until the header row is first created.
            homeHeaderView = new HomeHeaderView(view, baseFragment);
            return homeHeaderView;
        } else {
            return autoListAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_HEADER) {
            return;
        }
        // the list items are shifted by one because of the header
        autoListAdapter.onBindViewHolder((BaseViewHolder) holder, position - 1);
    }

    @Override
    public int getItemCount() {
        // Plus one for the header, so the header shows even when the list is empty.
        return autoListAdapter.getItemCount() + 1;
    }

    public void setLoopData(List<String> bannerList, List<String> bannerBgList, List<HomeBannerBean.BannerListBean> bannerListBeans) {
        // Banner data that arrives before the header has been created is dropped.
        if (homeHeaderView != null)
            homeHeaderView.setLoopData(bannerList, bannerBgList, bannerListBeans);
    }

    /**
     * The header's banner and tickers animate, and a view that is animating is not recycled: without
     * this, refreshing the list would drop the header holding the banner and enquiries shown.
     */
    @Override
    public boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
        return holder instanceof HomeHeaderView || super.onFailedToRecycleView(holder);
    }

    public HomeHeaderView getHomeHeaderView() {
        return homeHeaderView;
    }

    public AutoListAdapter getAutoListAdapter() {
        return autoListAdapter;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return TYPE_HEADER;
        else
            return TYPE_BODY;
    }
}
