/*
 * Filters the user's recent conversations by a typed keyword and opens a one-to-one chat with a
 * chosen match. initData loads the recent contacts from the NIM MsgService, turns their ids into
 * NimUserInfo records through UserService and keeps them in allRecent. Every edit of the search
 * box reruns getAccountContainKeyword, which puts the records whose name contains the keyword into
 * result, the list the adapter shows. A keyword passed in the intent is put into the box and
 * searched once the records are loaded.
 */
package com.obsalor.xdpx.view.activity.message;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.view.activity.BaseUIActivity;
import com.obsalor.xdpx.view.activity.message.adapter.RecentContactFriendAdapter;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

public class SearchRecentContactActivity extends BaseUIActivity {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.et_keyword)
    EditText etKeyword;
    @BindView(R.id.rv_recent)
    RecyclerView rvRecent;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    private String keyword; // 关键字
    private RecentContactFriendAdapter adapter;
    /**
     * Filled once in initData and only read afterwards; it stays empty if there are no recent
     * contacts.
     */
    private List<NimUserInfo> allRecent = new ArrayList<>(); // 所有最近会话
    /**
     * Backs the adapter; each successful search clears and refills it.
     */
    private List<NimUserInfo> result=new ArrayList<>(); // 搜索到的结果

    @Override
    public void initTitle() {

    }

    @Override
    public void initView() {
        // The intent keyword is applied in initData, where allRecent is filled.
        keyword = getIntent().getStringExtra("keyword");
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit filters again, so the list follows the text as it is typed.
                if (editable.length()>0){
                    ivDelete.setVisibility(View.VISIBLE);
                    keyword=editable.toString().trim();
                    getAccountContainKeyword(keyword);
                }
                else{
                    ivDelete.setVisibility(View.GONE);
                    // Empty text clears the rows but leaves the empty view as it was.
                    result.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // 监听键盘回车
        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reruns the search with the keyword the watcher stored last; returning false lets
                // the keyboard continue with its default handling.
                if (actionId== EditorInfo.IME_ACTION_SEARCH){ // 键盘按了回车
                    getAccountContainKeyword(keyword);
                    showKeyboard(false);
                }
                return false;
            }
        });
        rvRecent.setLayoutManager(new LinearLayoutManager(this));
        adapter=new RecentContactFriendAdapter(R.layout.item_recent_contact, result);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's data, which is result, so the position matches the
                // filtered rows.
                NimUserInfo info = (NimUserInfo) adapter.getData().get(position);
                MP2PMessageActivity.start(SearchRecentContactActivity.this, info.getAccount(),
                        new DefaultP2PSessionCustomization(), null, false);
            }
        });
        rvRecent.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // 1. 获取所有最近会话
        List<RecentContact> recentContactsBlock = NIMClient.getService(MsgService.class).queryRecentContactsBlock();
        List<String> accounts=new ArrayList<>();
        // With no recent contacts, allRecent stays empty and the intent keyword is not applied.
        if (recentContactsBlock!=null&&recentContactsBlock.size()>0){
            for (RecentContact recent : recentContactsBlock) {
                accounts.add(recent.getContactId());
            }
            List<NimUserInfo> friendsInfo = getFriendsInfo(accounts);
            if (friendsInfo!=null){
                allRecent.clear();
                allRecent.addAll(friendsInfo);
            }
            if (!TextUtils.isEmpty(keyword)){
                // Setting the text may itself start a search through the watcher; the call below
                // makes sure one runs.
                etKeyword.setText(keyword);
                getAccountContainKeyword(keyword);
            }
        }

    }
    /**
     * 从所有最近会话中搜索获取用户资料中含有关键字的最近会话帐号
     * @param keyword
     */
    public void getAccountContainKeyword(String keyword){
        if (TextUtils.isEmpty(keyword))
            return;
        List<String> tempaccount=new ArrayList<>();
        for (NimUserInfo info : allRecent) {
            // A case-sensitive substring match on the name: for example, the keyword an matches
            // banner but not BANNER.
            if (info.getName().contains(keyword))
                tempaccount.add(info.getAccount());
        }
        // With no match, the empty view and a toast appear, but the previous result list is kept
        // and only hidden.
        if (tempaccount.size()==0) {
            emptyView.setVisibility(View.VISIBLE);
            rvRecent.setVisibility(View.GONE);
            toastShort("没有搜到相关内容");
        }
        else{
            emptyView.setVisibility(View.GONE);
            rvRecent.setVisibility(View.VISIBLE);
            result.clear();
            // Fetches the profiles again for the matched accounts instead of reusing the matching
            // objects from allRecent.
            List<NimUserInfo> friendsInfo = getFriendsInfo(tempaccount);
            result.addAll(friendsInfo);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取好友信息
     */
    public List<NimUserInfo> getFriendsInfo(List<String> accounts){
        List<NimUserInfo> friendsInfo = NIMClient.getService(UserService.class).getUserInfoList(accounts);
        return friendsInfo;
    }
    @OnClick({R.id.iv_delete, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete: // 删除输入内容
                // Clearing the text also fires the watcher, which empties result as well.
                etKeyword.getText().clear();
                result.clear();
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_cancel: // 取消
                finish();
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search_recent_contact;
    }

}
