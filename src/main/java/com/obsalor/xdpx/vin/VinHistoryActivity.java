/*
 * Shows a paged list of VIN lookup history records and lets the user pick one or delete one.
 * initView attaches a VInHistoryPresenter and wires pull-to-refresh and load-more so each resets
 * or advances pageNo before initData asks the presenter for that page. getVinHistoryData then
 * merges the returned records into list, which is the adapter's only backing list. A delete goes
 * to the presenter with a token stored in pendingDeletes, and vin_delete uses that token to find
 * the record to drop. Tapping a row hands its record to myBackIntent and closes the screen.
 */
package com.obsalor.xdpx.vin;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.TimeUtil;
import com.obsalor.xdpx.view.activity.BaseUIActivity;
import com.obsalor.xdpx.view.activity.enquiry.presenter.VInHistoryPresenter;
import com.obsalor.xdpx.view.activity.enquiry.view.IVinHistoryView;
import com.obsalor.xdpx.widget.MyRecyclerViewItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VinHistoryActivity extends BaseUIActivity implements IVinHistoryView {


    @BindView(R.id.title_public)
    TextView title_public;
    @BindView(R.id.no_data)
    View no_data;
    @BindView(R.id.public_refresh)
    SmartRefreshLayout public_refresh;
    @BindView(R.id.public_rv)
    RecyclerView public_rv;
    VInHistoryPresenter presenter;
    @BindView(R.id.gif)
    ImageView gif;
    private CommonAdapter adapter;
    private String title="历史记录";
    /**
     * The first load and every refresh use page 1, and each load-more adds one, so after two
     * load-mores page 3 is requested.
     */
    private int pageNo=1;
    private int pageSize=10;
    private int userId=10;
    /**
     * This is the same object given to the adapter, so it is changed in place with clear, addAll
     * and remove and never reassigned; notifyDataSetChanged follows each change.
     */
    private List<VinHistoryData.RecordsBean> list=new ArrayList<>();
    /**
     * Maps each delete token to the record it was issued for; vin_delete removes the entry when
     * its answer comes back.
     */
    private final SparseArray<VinHistoryData.RecordsBean> pendingDeletes=new SparseArray<>();
    /**
     * Incremented before use, so the first token is 1 and no two tokens in one activity instance
     * are equal.
     */
    private int deleteToken;
    private Activity that;
    protected int mScreenWidth;
    protected int mScreenHeight;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_public;
    }

    @Override
    public void initTitle() {
        title_public.setText(title);
        that=this;
    }

    @OnClick(R.id.back_public)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_public:
                finish();
                break;
        }
    }

    @Override
    public void initView() {
        presenter = new VInHistoryPresenter();
        presenter.attachView(this);
        GlideUtils.load(this,gif,R.drawable.loadinggif);
        public_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo=1;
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
        adapter=new CommonAdapter<VinHistoryData.RecordsBean>(this,R.layout.item_vin_scroll,list) {
            @Override
            protected void convert(final ViewHolder holder, final VinHistoryData.RecordsBean recordsBean, final int position) {
                ((MyRecyclerViewItem) holder.getView(R.id.home_scroll)).reset();
                ViewGroup.LayoutParams layoutParams = holder.getView(R.id.item_vin_histrory).getLayoutParams();
                // Each row's main area is set to the full screen width that
                // getScreenWidthAndHeight stores in mScreenWidth.
                layoutParams.width = mScreenWidth;
                holder.getView(R.id.item_vin_histrory).setLayoutParams(layoutParams);
                holder.setText(R.id.vinhistory_title,recordsBean.getBrand());
                holder.setText(R.id.vinhistory_content,recordsBean.getVin());
                // The creation time is turned into text and then parsed back as a long count of
                // milliseconds to build the Date shown in the row.
                String createTime = recordsBean.getCreateTime() + "";
                if(createTime!=null && !createTime.isEmpty()){
                    holder.setText(R.id.vinhistory_time, TimeUtil.getTimeFormatText(new Date(Long.parseLong(createTime))));
                }
                holder.setOnClickListener(R.id.item_vin_histrory, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Picking a row returns that record to the caller through myBackIntent and
                        // closes the history screen.
                        myBackIntent(recordsBean);
                        finish();
                    }
                });
                holder.setOnClickListener(R.id.home_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A token for this record is passed through, and vin_delete later removes
                        // the matching record from list.
                        int token=++deleteToken;
                        pendingDeletes.put(token,recordsBean);
                        // If tokens 1 and 2 are both pending and the answer for 2 arrives first,
                        // the lookup by token still removes the second record, whatever row index
                        // it now has.
                        presenter.vin_delete(mContext,recordsBean.getId(),token);
                        ((MyRecyclerViewItem)holder.getView(R.id.home_scroll)).reset();
                    }
                });
            }
        };
        public_rv.setLayoutManager(new LinearLayoutManager(that));
        public_rv.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Each page request shows the loading dialog, and both getVinHistoryData and loadFailed
        // dismiss it.
        showLoadingDialog();
        presenter.vin_history((Context) getWContext().get(),pageNo,pageSize,userId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the presenter's link to this view, which attachView set up in initView.
        presenter.detachView();
    }

    @Override
    public void vin_delete(String msg, int position) {
        // Removes the record registered under this token in convert, then switches between the list
        // and the empty view.
        VinHistoryData.RecordsBean record=pendingDeletes.get(position);
        pendingDeletes.remove(position);
        // Removal is by object, so a token with no registered record makes get return null and
        // leaves list unchanged.
        list.remove(record);
        adapter.notifyDataSetChanged();
        // When a delete empties the list, for example removing the only record, the empty view is
        // shown and the list is hidden.
        no_data.setVisibility(list.size()>0?View.GONE:View.VISIBLE);
        public_rv.setVisibility(list.size()>0?View.VISIBLE:View.GONE);
    }

    @Override
    public void loadFailed(String msg) {
        toastShort(msg);
        dismissLoadingDialog();
        // A failure ends both refresh and load-more as unsuccessful and turns off further
        // load-more.
        public_refresh.finishRefresh(false);
        public_refresh.finishLoadMore(false);
        public_refresh.setNoMoreData(true);
    }

    @Override
    public void getVinHistoryData(VinHistoryData vinHistoryData) {
        dismissLoadingDialog();
        public_refresh.finishRefresh(true);
        if(vinHistoryData!=null){
            // On page 1 a non-empty result replaces list, which is cleared first, while an empty
            // result shows the empty view.
            if(pageNo==1){
                if(vinHistoryData.getRecords().size()==0){
                    public_rv.setVisibility(View.GONE);
                    no_data.setVisibility(View.VISIBLE);
                }else{
                    no_data.setVisibility(View.GONE);
                    public_rv.setVisibility(View.VISIBLE);
                    list.clear();
                }
            }else {
                public_refresh.finishLoadMore();
                // A short page marks the end: with pageSize 10, a page of 4 records stops further
                // pages, while exactly 10 still allows another load-more.
                if(vinHistoryData.getRecords().size()<pageSize){
                    public_refresh.setNoMoreData(true);
                }
            }
            // Records are appended after any clearing, so page 1 replaces the list and later pages
            // extend it.
            list.addAll(vinHistoryData.getRecords());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void showMessage(String msg) {

    }

    /**
     *获取屏幕的宽度和高宽
     */
    @Override
    public void getScreenWidthAndHeight() {
        // Reads the default display's size in pixels into mScreenWidth and mScreenHeight.
        final DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;
    }
}
