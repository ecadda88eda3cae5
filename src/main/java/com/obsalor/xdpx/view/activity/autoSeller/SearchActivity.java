/*
 * Runs a paged keyword search and shows the results in a RecyclerView list. The keyboard's search
 * key starts a search at page 1, and pulling up at the bottom asks for the next page with the same
 * keyword. Results arrive through the ISearchView callbacks onSearchSuccess and onSearchFailed.
 * The list field is the adapter's data, so results are written into it in place before the adapter
 * is notified. The page counter goes up before a load-more request and back down when that request
 * fails, and load-more stays enabled only while the server reports more pages than have been
 * loaded.
 */
package com.obsalor.xdpx.view.activity.autoSeller;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.adapter.AutoListAdapter;
import com.obsalor.xdpx.presenter.SearchPresenter;
import com.obsalor.xdpx.requst.requstEntity.AutoListBean;
import com.obsalor.xdpx.utils.ButtonClickUtil;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.LoginActivity;
import com.obsalor.xdpx.view.activity.message.MP2PMessageActivity;
import com.obsalor.xdpx.view.view_interface.ISearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索汽配商家：按关键字（店名或经营范围）分页查询，当前省份的商家排在前面。点一行打开店铺，
 * 点行内的联系按钮发起聊天。首页和汽配商家页的搜索入口打开它。
 */
public class SearchActivity extends BaseActivity implements ISearchView {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.et_keyword)
    EditText etKeyword;
    @BindView(R.id.auto_srl)
    SmartRefreshLayout autoSrl;
    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;

    private SearchPresenter presenter;
    private AutoListAdapter adapter;
    /**
     * Same instance handed to the adapter in initView, so it must be cleared and filled in place
     * and never reassigned, or the adapter would keep showing the old list; row clicks also index
     * into it by position.
     */
    private List<AutoListBean.DataBean.RecordsBean> list = new ArrayList<>();
    /**
     * Last keyword accepted by startSearch; editing the box afterwards does not change it, so
     * load-more keeps using it until the next search.
     */
    private String keyword;
    /**
     * 1-based page of the most recent request; startSearch resets it and onLoadMore raises it
     * before requesting.
     */
    private int page = 1;
    private int pageSize = 20;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initView() {
        // Created and attached before any search can start, because getData calls it directly.
        presenter = new SearchPresenter(this);
        presenter.attachView(this);
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The delete icon follows the text: shown while there is any character and gone
                // when the box is empty, including after the delete tap clears it.
                ivDelete.setVisibility(editable.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        //监听键盘搜索键
        etKeyword.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is handled; returning false leaves other actions to the
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                showKeyboard(false);
                // Trimmed so that a box holding only spaces counts as empty and is rejected in
                // startSearch.
                startSearch(etKeyword.getText().toString().trim());
                return true;
            }
            return false;
        });
        // Pull-to-refresh stays off, and load-more stays off until a first page reports further
        // pages.
        autoSrl.setEnableRefresh(false);
        autoSrl.setEnableLoadMore(false);
        autoSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request; onSearchFailed lowers it again if this page fails.
                page++;
                getData();
            }
        });
        rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AutoListAdapter(R.layout.item_auto_list, list);
        rvSearchResult.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap is dropped when ButtonClickUtil.isFastDoubleClick(1) returns true, so a
                // repeated tap does not open two screens.
                if (!ButtonClickUtil.isFastDoubleClick(1)) {
                    // IsLogin() == 1 counts as logged in; any other value opens the login screen
                    // instead of the shop.
                    if (IsLogin() == 1) {
                        getOperation().addParameter("shopId", list.get(position).getAutoSellerId());
                        getOperation().forward(ShopDetailsActivity.class);
                    } else {
                        getOperation().forward(LoginActivity.class);
                    }
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only child clicks on item_auto_hxx_rl open a chat; child clicks from any other
                // view are ignored.
                if (view.getId() == R.id.item_auto_hxx_rl && !ButtonClickUtil.isFastDoubleClick(1)) {
                    if (IsLogin() == 1) {
                        // The chat partner is the row's detail account id, and no extra session
                        // data is passed.
                        MP2PMessageActivity.start(SearchActivity.this, list.get(position).getDetail().getAccId(),
                                new DefaultP2PSessionCustomization(), null, false);
                    } else {
                        getOperation().forward(LoginActivity.class);
                    }
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_delete, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete: // 清空输入
                // Clearing the text hides the delete icon through the watcher but keeps the
                // results on screen and the saved keyword.
                etKeyword.getText().clear();
                break;
            case R.id.tv_cancel: // 取消
                finish();
                break;
        }
    }

    /**
     * 新的搜索从第一页开始；关键字保存下来，加载更多时沿用。
     */
    public void startSearch(String keyword) {
        // Rejects null and empty; trimming is left to the caller.
        if (TextUtils.isEmpty(keyword)) {
            showMessage("请输入店铺名称或经营范围");
            return;
        }
        this.keyword = keyword;
        // Every search, even with the same keyword, restarts at page 1 so onSearchSuccess replaces
        // the list instead of appending to it.
        page = 1;
        getData();
    }

    private void getData() {
        // Only the first page shows the blocking dialog; later pages load without it while the
        // refresh layout is in its load-more state.
        if (page == 1) showLoadingDialog();
        presenter.searchAutoPage(page, pageSize, keyword);
    }

    @Override
    public void onSearchSuccess(AutoListBean.DataBean data) {
        dismissLoadingDialog();
        // Ends the load-more state; this also runs for first-page results, when no load-more is in
        // progress.
        autoSrl.finishLoadMore();
        List<AutoListBean.DataBean.RecordsBean> records = data.getRecords();
        // A null record list is treated as empty, so a first page with null records shows the
        // empty view.
        if (records == null) records = new ArrayList<>();
        if (page == 1) {
            list.clear();
            // 第一页没有结果时显示空页面
            emptyView.setVisibility(records.size() == 0 ? View.VISIBLE : View.GONE);
            rvSearchResult.setVisibility(records.size() == 0 ? View.GONE : View.VISIBLE);
        }
        // Later pages only append, so an empty later page leaves the list and the empty view
        // unchanged.
        list.addAll(records);
        // Whole-list refresh after the in-place change; load-more is then set from the server page
        // count, e.g. with pages = 3 it stays on after page 2 and turns off after page 3, because
        // 3 > 3 is false.
        adapter.notifyDataSetChanged();
        // 服务器的页数大于当前页才还有下一页
        autoSrl.setEnableLoadMore(data.getPages() > page);
    }

    @Override
    public void onSearchFailed(String errMsg) {
        dismissLoadingDialog();
        // Passing false marks the load-more as failed rather than finished.
        autoSrl.finishLoadMore(false);
        // 加载更多失败时页码退回，下次上拉重新请求这一页
        if (page > 1) page--;
        // With the page stepped back, a failed page 3 leaves page at 2 and the next pull asks for
        // page 3 again; a failed first search keeps page at 1 and leaves the earlier results on
        // screen.
        showMessage(errMsg);
    }

    @Override
    public void showMessage(String msg) {
        toastShort(msg);
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is null if the activity is destroyed before initView ran; otherwise the view
        // is detached from it.
        if (presenter != null) presenter.detachView();
    }
}
