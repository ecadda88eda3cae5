/*
 * Searches enquiries by keyword with paging and opens the chosen one in a detail screen. Each
 * non-empty edit of the keyword box resets to page 1 and asks the presenter for results.
 * Pull-to-refresh and load-more move pageNo and call the same initData. Results come back through
 * getEnquiryList, which drops stale keywords, replaces or appends to the shared list and refreshes
 * the adapter; onSearchFailed undoes a failed page step. The presenter is created and attached in
 * initView and detached in onDestroy.
 */
package com.obsalor.xdpx.view.activity.enquiry;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.BaseUIActivity;
import com.obsalor.xdpx.view.activity.enquiry.adapter.EnquiryAdapter;
import com.obsalor.xdpx.view.activity.enquiry.bean.BusinessData;
import com.obsalor.xdpx.view.activity.enquiry.presenter.SearchBrandPresenter;
import com.obsalor.xdpx.view.activity.enquiry.view.ISearchBrandView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SearchBrandActivity extends BaseUIActivity implements ISearchBrandView {
    /**
     * Page currently requested, starting at 1; load-more raises it before the request and a
     * failure lowers it again.
     */
    private int pageNo = 1;
    /**
     * Both the request size and the end-of-data threshold: a later page with fewer than 10 records
     * marks no more data.
     */
    private int pageSize = 10;
    private SearchBrandPresenter presenter;
    /**
     * Backing list shared with the adapter; it is changed in place, and each change is followed by
     * notifyDataSetChanged.
     */
    private List<BusinessData.RecordsBean> list = new ArrayList<>();
    private EnquiryAdapter adapter;
    @BindView(R.id.public_refresh)
    SmartRefreshLayout public_refresh;
    @BindView(R.id.public_rv)
    RecyclerView public_rv;
    @BindView(R.id.et_keyword)
    EditText etKeyword;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.gif)
    ImageView gif;

    @Override
    public void initData() {
       // A blank or whitespace-only keyword sends no request but still stops any running refresh
       // or load-more animation.
       if(etKeyword.getText().toString().trim().length()==0){
           public_refresh.finishRefresh();
           public_refresh.finishLoadMore();
           return;
       }
        presenter.getEnquiryListKeyword(this, pageNo, pageSize,etKeyword.getText().toString().trim());
    }

    @Override
    public void getEnquiryList(BusinessData data, String keyword) {
        // Answers come back in any order; one for a keyword since changed is dropped.
        if (!keyword.equals(etKeyword.getText().toString().trim())) return;
        dismissLoadingDialog();
        // This runs for every response to the current keyword, including load-more pages.
        public_refresh.finishRefresh(true);
        if (data != null) {
            // A non-empty first page clears the list before the add below, so refresh replaces
            // results. An empty first page hides the list and adds nothing.
            if (pageNo == 1) {
                if (data.getRecords().size() == 0) {
                    toastShort("没搜到相关信息");
                    public_rv.setVisibility(View.GONE);
                }else {
                    public_rv.setVisibility(View.VISIBLE);
                    list.clear();
                }

            } else {
                // Only later pages end the load-more animation here. For example, a page 3 with 4
                // of 10 records finishes loading and disables further load-more.
                public_refresh.finishLoadMore();
                if (data.getRecords().size() < pageSize) {
                    public_refresh.setNoMoreData(true);
                }
            }
            // A null response changes nothing in the list, though the refresh animation above has
            // already been stopped.
            list.addAll(data.getRecords());
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search_brand;
    }

    @Override
    public void onSearchFailed(String msg) {
        // Page 1 is never lowered. If page 3 fails, pageNo goes back to 2, so the next load-more
        // asks for page 3 again.
        if (pageNo > 1) {
            pageNo--;
        }
        public_refresh.finishRefresh(false);
        public_refresh.finishLoadMore(false);
    }

    @Override
    public void initTitle() {

    }


    @Override
    public void finishRefresh() {

    }

    @Override
    public void initView() {
        // The presenter must exist before the text watcher and refresh listeners can fire, since
        // they all reach initData.
        presenter = new SearchBrandPresenter(this);
        presenter.attachView(this);
        // -1 is the default when no user id is stored; item clicks are ignored in that case.
        userId = (Integer) SPUtils.get("userId", -1);
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text counts here, but initData trims, so spaces alone show the
                // delete icon without sending a search.
                if (!TextUtils.isEmpty(editable.toString())) {
                    // Every keystroke starts a new page-1 search, so several answers can be in
                    // flight; getEnquiryList discards those for old keywords.
                    pageNo = 1;
                    initData();
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        });
        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Returning false leaves the editor action to its default handling after the
                // keyboard is hidden.
                showKeyboard(false);
                return false;
            }
        });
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
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                pageNo++;
                initData();
            }
        });
        // The adapter wraps the same list instance, so later clear and addAll calls show up after
        // a notify.
        adapter = new EnquiryAdapter(list);
        public_rv.setLayoutManager(new LinearLayoutManager(this));
        public_rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (userId == -1) {
                    return;
                }
                // The enquiry's owner sees the "My" detail screens, while others see the public
                // ones. Type "FAST" picks the fast variants, and any other type picks the precise
                // ones.
                if (userId == list.get(position).getEnquiry().getUserId()) {
                    if (list.get(position).getEnquiry().getType().equals("FAST")) {
                        // The request codes 101 to 104 tell the four possible target screens
                        // apart.
                        myStartIntent(getWContext().get(), MyDetailFastActivity.class, 101, list.get(position).getEnquiryId());

                    } else {
                        myStartIntent(getWContext().get(), MyDetailPreciseActivity.class, 102, list.get(position).getEnquiryId());

                    }
                } else {
                    if (list.get(position).getEnquiry().getType().equals("FAST")) {
                        myStartIntent(getWContext().get(), DetailFastActivity1.class, 103, list.get(position).getEnquiryId());
                    } else {
                        myStartIntent(getWContext().get(), DetailPreciseActivity.class, 104, list.get(position).getEnquiryId());
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is null only if initView never ran, so the check avoids detaching one that
        // does not exist.
        if (presenter!=null){
            presenter.detachView();
        }
    }

    @Override
    public void showMessage(String message) {

    }


    @OnClick({R.id.iv_delete, R.id.iv_search, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // Setting empty text also fires the watcher's empty branch, which hides the delete
                // icon.
                etKeyword.setText("");
                list.clear();
                adapter.notifyDataSetChanged();
                break;
            case R.id.iv_search:
                break;
            case R.id.tv_cancel:
                // Hides the keyboard before finishing so it does not stay open over the screen
                // underneath.
                showKeyboard(false);
                finish();
                break;
        }
    }
}
