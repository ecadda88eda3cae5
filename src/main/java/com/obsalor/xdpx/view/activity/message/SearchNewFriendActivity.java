/*
 * Searches for users by keyword through SearchNewFriendPresenter and lets the user send a friend
 * request to one of the results. A keyboard search, a pull-to-refresh or a load-more each call
 * getData with the current page. The presenter answers through qureuserSuccess or qureuserFailed,
 * which fill the paged list or roll the page back. Tapping a row's add button remembers that row's
 * account and opens RequestAddDialog; on confirm the invitation goes to the presenter first, and
 * only setinvitefraendSuccess sends the request to the NIM FriendService. The fields keyword,
 * page, requestAccount and addPosition carry state between these callbacks.
 */
package com.obsalor.xdpx.view.activity.message;

import android.content.Intent;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.presenter.SearchNewFriendPresenter;
import com.obsalor.xdpx.requst.requstparam.InvitefriendParam;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.message.adapter.SearchNewFriendAdapter;
import com.obsalor.xdpx.view.activity.message.bean.SearchNewFriendBean;
import com.obsalor.xdpx.view.activity.message.dialog.RequestAddDialog;
import com.obsalor.xdpx.view.view_interface.ISearchNewFriend;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchNewFriendActivity extends BaseActivity implements ISearchNewFriend {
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
    @BindView(R.id.gif)
    ImageView gif;
    private String keyword;
    private SearchNewFriendAdapter adapter;
    /**
     * Static, so every instance of this activity shares the page number and it keeps its value
     * after one closes; each new search and each refresh set it back to 1.
     */
    private static int page = 1; // 数据的初始页
    /**
     * Page size sent with each query; qureuserSuccess compares result counts with the literal 20,
     * so the two must change together.
     */
    private int pageSize = 20; // 每一页的大小
    /**
     * Rows the adapter shows; a first page replaces them, later pages append to them, and
     * notifyDataSetChanged follows each change.
     */
    private List<SearchNewFriendBean.RecordsBean> list = new ArrayList<>();
    private String requestAccount; // 要请求添加好友的帐号
    private RequestAddDialog dialog; // 填写请求内容的对话框
    /**
     * Row whose add button was tapped last; it receives the requested payload when the dialog is
     * confirmed.
     */
    private int addPosition;
    private SearchNewFriendPresenter presenter;

    @Override
    public void initTitle() {

    }

    @Override
    public void initView() {
        presenter = new SearchNewFriendPresenter();
        presenter.attachView(this);
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length()>0)
                    ivDelete.setVisibility(View.VISIBLE);
                else
                    ivDelete.setVisibility(View.GONE);
            }
        });
        //监听键盘回车
        etKeyword.setOnEditorActionListener((v, actionId, event) -> {
            // Resetting to the first page makes qureuserSuccess replace the rows instead of
            // appending; returning true consumes the action.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                showKeyboard(false);
                page = 1;
                startSearch(etKeyword.getText().toString().trim());
                return true;
            }
            return false;
        });
        GlideUtils.load(this, gif, R.drawable.loadinggif);
        autoSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Advanced before fetching; qureuserFailed steps it back if this page fails, so
                // the next load-more asks for the same page again.
                page++;
                getData();
            }
        });
        autoSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                getData();
            }
        });
        rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchNewFriendAdapter(R.layout.item_search_new_friend, list);
        rvSearchResult.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_layout:
                        startActivity(new Intent(SearchNewFriendActivity.this, IMUserInfoActivity.class).putExtra("account", list.get(position).getAccid()));
                        break;
                    case R.id.tv_add: // 添加按钮
                        // The target is remembered before the dialog opens because the confirm
                        // callback reads requestAccount and addPosition, not the click position.
                        addPosition = position;
                        requestAccount = list.get(position).getAccid();
                        // The message is prefilled as the prefix 我是 followed by the stored imName;
                        // request strips that prefix again before sending.
                        dialog.setEditContent("我是" + SPUtils.get("imName",""));
                        dialog.show();
                        break;
                }
            }
        });

        // 发起添加好友对话框
        dialog = new RequestAddDialog(this);
        // dialog is created after the adapter listener is set, which works because that listener
        // only reads dialog on a click, after initView has returned.
        dialog.setOnClickLisenter(new RequestAddDialog.OnClickLisenter() {
            @Override
            public void onConfirmClik(String content) {
                showKeyboard(false);
                InvitefriendParam param = new InvitefriendParam();
                param.setToAccid(requestAccount);
                param.setMessage(content);
                showLoadingDialog();
                // No NIM request is sent here; the presenter's success callback
                // setinvitefraendSuccess passes content on to request.
                presenter.setInvitefriend(SearchNewFriendActivity.this, param, content);
                // The row is marked as requested at once, without waiting for either presenter
                // callback.
                adapter.notifyItemChanged(addPosition, SearchNewFriendAdapter.PAYLOAD_REQUESTED);
            }

            @Override
            public void onCancelClik(String content) {
                showKeyboard(false);
            }
        });
    }

    @OnClick({R.id.iv_delete, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete: // 删除输入内容
                // Clearing the text fires afterTextChanged, which hides this button.
                etKeyword.getText().clear();
                break;
            case R.id.tv_cancel: // 取消
                finish();
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search_new_friend;
    }

    /**
     * 搜索
     *
     * @param keyword
     */
    public void startSearch(String keyword) {
        // The caller trims the input, so blank or whitespace-only input stops here without a
        // query.
        if (TextUtils.isEmpty(keyword)) return;
        // A keyword equal to the stored mobile or imName is refused, so the user cannot look up
        // their own account.
        if (keyword.equals(SPUtils.get("mobile", "")) || keyword.equals(SPUtils.get("imName", ""))) {
            Toast.makeText(this, "不能搜索自己！", Toast.LENGTH_SHORT).show();
            return;
        }
        // Kept in the field so refresh and load-more repeat the same search.
        this.keyword = keyword;
        getData();
    }

    public void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", "" + page);
        map.put("pageSize", "" + pageSize);
        map.put("keyword", keyword);
        // Only a first-page query shows the loading dialog.
        if (page == 1)
        showLoadingDialog();
        presenter.getuserfriend(SearchNewFriendActivity.this, "" + page, "" + pageSize, keyword);
    }

    @Override
    public void showMessage(String msg) {

    }

    /**
     * 向云信发送好友请求
     */
    public void request(String requestcontent) {
        VerifyType type = VerifyType.VERIFY_REQUEST;
        // A leading 我是 is dropped so only the rest is sent; for example, 我是abc becomes abc, and
        // text without the prefix goes unchanged.
        String msg = requestcontent.startsWith("我是") ? requestcontent.substring("我是".length()) : requestcontent;
        // Sends a request that needs the other user's verification to requestAccount, the account
        // from the add button tapped last; each outcome only shows a toast.
        NIMClient.getService(FriendService.class).addFriend(new AddFriendData(requestAccount, type, msg))
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        toastShort("已发送请求，等待对方验证");
                    }

                    @Override
                    public void onFailed(int code) {
                        toastShort("请求验证失败，请稍后重试");

                    }

                    @Override
                    public void onException(Throwable exception) {
                        toastShort("请求验证失败，请稍后重试");
                    }
                });
    }

    @Override
    public void qureuserSuccess(SearchNewFriendBean bean) {
        // finishRefresh is called for every successful query, whether it came from a search, a
        // refresh or a load-more.
        autoSrl.finishRefresh(true);
        dismissLoadingDialog();
        List<SearchNewFriendBean.RecordsBean> records = bean.getRecords();
        // A null record list leaves the rows and the visibility of the views untouched.
        if (records != null) {
            if (page == 1) {
                // An empty first page shows the empty view and hides the list; the old rows are
                // not cleared but stay hidden.
                if (records.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    rvSearchResult.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    rvSearchResult.setVisibility(View.VISIBLE);
                    // A full first page of 20 may have more behind it, so load-more is turned on;
                    // a shorter page leaves the setting as it was.
                    if (records.size()==20){
                        autoSrl.setEnableLoadMore(true);
                    }
                    list.clear();
                }
            }else {
                autoSrl.finishLoadMore();
                // A short page is taken as the last one: for example, 7 rows turns load-more off,
                // while 20 keeps it on.
                if (records.size()<20)
                    autoSrl.setEnableLoadMore(false);
                else
                    autoSrl.setEnableLoadMore(true);
            }
            list.addAll(records);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void qureuserFailed(String msg) {
        autoSrl.finishRefresh(false);
        // Only a failed load-more rolls the page back, so if page 2 fails the value returns to 1
        // and the next load-more asks for 2 again.
        if (page > 1) {
            autoSrl.finishLoadMore(false);
            page--;
        }
        dismissLoadingDialog();
        toastShort(msg);
    }

    @Override
    public void setinvitefraendSuccess(String content) {
        // The NIM friend request is sent with the same content only after the presenter reports
        // that the invitation succeeded.
        dismissLoadingDialog();
        request(content);
    }

    @Override
    public void setinvitefraendFialed(String msg) {
        dismissLoadingDialog();
    }

    @Override
    public void finishRefresh() {

    }
}
