package com.obsalor.xdpx.view.activity.mine.activity;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.bean.LoginStateBean;
import com.obsalor.xdpx.bean.OutAccountBean;
import com.obsalor.xdpx.bean.SwitchAccountBean;
import com.obsalor.xdpx.presenter.AccountSwitchPresenter;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.BaseMainActivity;
import com.obsalor.xdpx.view.activity.LoginActivity;
import com.obsalor.xdpx.view.activity.message.adapter.AddbtnAdapter;
import com.obsalor.xdpx.view.activity.message.adapter.RecyclerBaseAdapter;
import com.obsalor.xdpx.view.activity.mine.adapter.AccountAdapter;
import com.obsalor.xdpx.view.activity.mine.bean.AccountBean;
import com.obsalor.xdpx.view.view_interface.IAccountSwitchView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the saved accounts in a three-column grid with an "add" footer. Tapping a nickname opens
 * the rename panel; tapping an avatar switches to that account.
 */
public class AccountSwitchActivity extends BaseActivity implements IAccountSwitchView {
    private AccountAdapter accountAdapter;
    private List<AccountBean> accountBeans = new ArrayList<>();
    private List<AccountBean> searchBeans = new ArrayList<>();
    private AccountSwitchPresenter presenter;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.ed_nickname)
    EditText rename;
    @BindView(R.id.et_keyword)
    EditText etsearch;
    @BindView(R.id.rename_layout)
    RelativeLayout relativeLayout;
    @BindView(R.id.searchlist_layout)
    RelativeLayout searchlayout;
    @BindView(R.id.contact_list_view)
    RecyclerView listView;
    @BindView(R.id.search_list_view)
    RecyclerView searchlistview;
    @BindView(R.id.rl_back)
    ImageView ivBack;
    private int selectindex = 0;
    private AddbtnAdapter addbtnAdapter;
    private List<String> addbtns = new ArrayList<>();
    private AccountAdapter searchAdapter;
    private RecyclerBaseAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.accountswitchactivity;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initData() {
        // accountAdapter must already exist when this runs, so it has to run after initView.
        accountBeans.clear();
        List<AccountBean> accountBeanList = SPUtils.getaccout();
        accountBeans.addAll(accountBeanList);
        accountAdapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        // The guard keeps EventBus from registering this activity twice, which it rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        presenter = new AccountSwitchPresenter();
        presenter.attachView(this);
        // This gives the footer exactly one item, which the footer click handler treats as
        // position 0.
        addbtns.add("add");
        listView.setLayoutManager(new GridLayoutManager(this, 3));
        accountAdapter = new AccountAdapter(this, R.layout.accountswitch_item, accountBeans);
        //添加尾部
        adapter = new RecyclerBaseAdapter(accountAdapter);
        addbtnAdapter = new AddbtnAdapter(this, R.layout.member_add_item, addbtns);
        adapter.setFooterAdapter(addbtnAdapter);
        listView.setAdapter(adapter);
        accountAdapter.setOnItemClickListener(new AccountAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, AccountAdapter.ViewName viewName, int position) {
                if (view.getId() == R.id.account_nickname) {
                    // finsh_btn later reads selectindex to find which account gets the new
                    // nickname.
                    selectindex = position;
                    relativeLayout.setVisibility(View.VISIBLE);
                    rename.setText(accountBeans.get(position).getNickname());
                } else if (view.getId() == R.id.account_head) {
                    // The stored mobile and token are replaced before refreshtoken starts. If it
                    // fails, refreshTokenFailed clears them again.
                    savetoken(accountBeans.get(position));
                    showProgress("正在切换，请稍后...");
                    presenter.refreshtoken(getWContext().get());
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        addbtnAdapter.setOnItemClickListener(new AddbtnAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, AddbtnAdapter.ViewName viewName, int position) {
                // The footer holds only the single "add" item, so position 0 is the add button.
                if (position == 0) {//添加按钮
                    SPUtils.clearlogin();
                    AccountSwitchActivity.this.finish();
                    getOperation().forward(LoginActivity.class);
                    // Both events are posted sticky, so subscribers that register after this
                    // screen closes still receive them. OutAccountBean(true) marks a deliberate
                    // logout, unlike the false sent on refresh failure.
                    EventBus.getDefault().postSticky(new OutAccountBean(true));
                    EventBus.getDefault().postSticky(new LoginStateBean(false));
                }
            }
        });
        etsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The length check uses the untrimmed text. Input of only spaces trims to empty,
                // so the search returns early and any earlier results stay visible.
                if (editable.length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                    getAccountContainKeyword(editable.toString().trim());
                } else {
                    searchlayout.setVisibility(View.GONE);
                    ivDelete.setVisibility(View.GONE);
                }
            }
        });
        searchlistview.setLayoutManager(new GridLayoutManager(this, 3));
        searchAdapter = new AccountAdapter(this, R.layout.accountswitch_item, searchBeans);
        searchlistview.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new AccountAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, AccountAdapter.ViewName viewName, int position) {
                savetoken(searchBeans.get(position));
                showProgress("正在切换，请稍后...");
                presenter.refreshtoken(getWContext().get());
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * Matches accounts whose phone or nickname contains the keyword, case-sensitively. For
     * example, "138" matches phone "13812345678". A null phone or nickname throws here.
     */
    public void getAccountContainKeyword(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        List<AccountBean> accountList = new ArrayList<>();
        for (AccountBean bean : accountBeans) {
            if (bean.getPhone().contains(content) || bean.getNickname().contains(content)) {
                accountList.add(bean);
            }
        }
        // When nothing matches, searchBeans is emptied and the panel is hidden.
        if (accountList.size() > 0) {
            searchBeans.clear();
            searchBeans.addAll(accountList);
            searchlayout.setVisibility(View.VISIBLE);
            searchAdapter.notifyDataSetChanged();
        } else {
            searchBeans.clear();
            searchAdapter.notifyDataSetChanged();
            searchlayout.setVisibility(View.GONE);
        }
    }

    private void savetoken(AccountBean accountBean) {
        SPUtils.put("mobile", accountBean.getPhone());
        SPUtils.put("token", accountBean.getToken());
    }

    @OnClick({R.id.cancel_btn, R.id.finsh_btn, R.id.rl_back, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_delete:
                etsearch.getText().clear();
                break;
            case R.id.cancel_btn:
                relativeLayout.setVisibility(View.GONE);
                break;
            case R.id.finsh_btn:
                if (rename.getText().toString().trim().equals("")) {
                    toastShort("备注不能为空");
                    return;
                }
                accountBeans.get(selectindex).setNickname(rename.getText().toString());
                relativeLayout.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
                // The whole list is written back under "accountswitch" after each rename.
                SPUtils.put("accountswitch", accountBeans);
                break;
        }
    }

    @Override
    public void showMessage(String message) {
        toastShort(message);
    }

    /**
     * Runs on the main thread and reacts to the SwitchAccountBean posted by refreshTokenSuccess.
     * It opens the main screen only when isLogin is true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accountswitch(SwitchAccountBean bean) {
        if (bean.isLogin()) {
            getOperation().forward(BaseMainActivity.class);
        }
    }

    @Override
    public void refreshTokenFailed() {
        hideProgress();
        toastShort("切换账号失败，请稍后重试");
        SPUtils.clearlogin();
        getOperation().forward(LoginActivity.class);
        EventBus.getDefault().postSticky(new LoginStateBean(false));
        EventBus.getDefault().postSticky(new OutAccountBean(false));
    }

    @Override
    public void refreshTokenSuccess() {
        hideProgress();
        EventBus.getDefault().postSticky(new SwitchAccountBean(true));
    }

    @Override
    public void finishRefresh() {

    }
    @Override
    protected void onStop() {
        super.onStop();
        // Hiding the progress dialog here keeps it from outliving the screen when a switch
        // navigates away mid-refresh.
        hideProgress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This undoes the registration made in initView. Without it, EventBus would keep a
        // reference to the destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
