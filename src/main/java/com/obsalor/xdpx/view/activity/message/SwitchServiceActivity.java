/*
 * Shows a paged list of customer service accounts loaded through SwitchServicePresenter and lets
 * the user switch to one of them. Pull-to-refresh sets page to 1, load-more advances it, and both
 * call getData; the presenter answers through getcustomserviceSuccess or getcustomserviceFail,
 * which update data, the list shared with the adapter, and decide whether load-more stays enabled.
 * Tapping a row whose name differs from the "original" extra opens a confirm dialog; confirming
 * sends the chosen accid through presenter.switchService, and success opens a P2P chat with that
 * account and posts a NotifyServiceUpdateBean.
 */
package com.obsalor.xdpx.view.activity.message;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.presenter.SwitchServicePresenter;
import com.obsalor.xdpx.requst.requstEntity.SwitchService;
import com.obsalor.xdpx.requst.requstEntity.bean.RefreshTabNumBean;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.view.activity.BaseUIActivity;
import com.obsalor.xdpx.view.activity.message.adapter.SwitchServiceAdatper;
import com.obsalor.xdpx.view.activity.message.bean.NotifyServiceUpdateBean;
import com.obsalor.xdpx.view.activity.message.bean.ServiceListBean;
import com.obsalor.xdpx.view.activity.message.dialog.SwitchServiceDialog;
import com.obsalor.xdpx.view.view_interface.ISwitchService;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SwitchServiceActivity extends BaseUIActivity implements OnRefreshListener, OnLoadMoreListener, ISwitchService {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.gif)
    ImageView gif;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    private SwitchServicePresenter presenter;
    /**
     * One-based page number shared by onRefresh, onLoadMore, the success handler and the fail
     * rollback; getData always requests the current value.
     */
    private int page = 1;
    /**
     * A first page of exactly 20 records enables load-more, and a later page with fewer than 20
     * disables it again.
     */
    private int pageSize = 20;
    /**
     * The adapter holds this same list instance, so it is only changed in place with clear and
     * addAll, never reassigned.
     */
    private List<ServiceListBean.RecordsBean> data = new ArrayList<>();
    private SwitchServiceAdatper adapter;
    private SwitchServiceDialog dialog;
    private String originalServiceName = "";
    //新的accId
    private String selectedAccId = "";
    /**
     * selectedAccId and selectedServiceName are set together on a row tap and read again on switch
     * success to open the chat.
     */
    private String selectedServiceName = "";
    @BindView(R.id.auto_srl)
    SmartRefreshLayout autoSrl;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_switch_service;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initView() {
        presenter = new SwitchServicePresenter();
        presenter.attachView(this);
        // getStringExtra gives null when the extra is absent; a null name blocks switching in the
        // row click handler.
        originalServiceName = getIntent().getStringExtra("original");
        GlideUtils.load(SwitchServiceActivity.this,gif,R.drawable.loadinggif);
        // autoRefresh triggers onRefresh, which loads page 1; load-more stays off until a full
        // first page arrives.
        autoSrl.autoRefresh();
        autoSrl.setEnableLoadMore(false);
        autoSrl.setOnRefreshListener(this);
        autoSrl.setOnLoadMoreListener(this);

        dialog = new SwitchServiceDialog(this);
        dialog.setOnViewClickListener(new SwitchServiceDialog.OnViewClickListener() {
            @Override
            public void onConfirmClick() {
                updateService();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SwitchServiceAdatper(R.layout.item_switch_service, data);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_root:
                        // With no original name, every row tap only shows a toast; picking the
                        // service already in use just closes the screen.
                        if (originalServiceName == null) {
                            toastShort("您暂时不能切换客服");
                        } else {
                            if (originalServiceName.equals(data.get(position).getName())) {
                                finish();
                            } else {
                                // The selection is stored before the dialog opens, because
                                // confirming calls updateService, which reads selectedAccId.
                                selectedAccId = data.get(position).getAccid();
                                selectedServiceName = data.get(position).getName();
                                dialog.setDisplayInfo(originalServiceName, data.get(position).getName());
                                dialog.show();
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        getData();
    }

    @OnClick(R.id.rl_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    public void getData(){
        presenter.getDefaultServicelist(this,page,pageSize);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getData();
        // Every refresh also posts a RefreshTabNumBean, not only the first load.
        EventBus.getDefault().post(new RefreshTabNumBean(true));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is advanced before the request; getcustomserviceFail steps it back if the request
        // fails.
        page++;
        getData();
    }

    @Override
    public void finishRefresh() {

    }

    public void updateService(){
        showProgress("正在为您切换客服...");
        SwitchService service = new SwitchService();
        // Only the new account id is set on the request; the original service name is not sent.
        service.setNewSupportAccId(selectedAccId);
        presenter.switchService(this, service);
    }

    @Override
    public void getcustomserviceSuccess(ServiceListBean serviceListBean) {
        // Both indicators are stopped first, so they also stop when getRecords returns null and
        // nothing else is updated.
        autoSrl.finishRefresh();
        autoSrl.finishLoadMore();
        if (serviceListBean.getRecords() != null){
            if (page == 1){
                autoSrl.finishRefresh();
                autoSrl.setEnableLoadMore(false);
                // An empty first page swaps in the empty view and skips data.clear, so the
                // previous rows stay in data while the list is hidden.
                if (serviceListBean.getRecords().size() == 0){
                    emptyView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }else {
                    emptyView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    // For example 20 records on page 1 enable load-more, while 12 leave it
                    // disabled because no further page can exist.
                    if (serviceListBean.getRecords().size() == pageSize){
                        autoSrl.setEnableLoadMore(true);
                    }
                    data.clear();
                }
            }else {
                autoSrl.finishLoadMore();
                // For example page 3 returning 7 records turns load-more off, while 20 keeps it on
                // for page 4.
                if (serviceListBean.getRecords().size() < pageSize) {
                    autoSrl.setEnableLoadMore(false);
                } else {
                    autoSrl.setEnableLoadMore(true);
                }
            }
            // On a non-empty first page this refills the just-cleared list; on later pages it
            // appends after the existing rows.
            data.addAll(serviceListBean.getRecords());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getcustomserviceFail(String message) {
        // Undoes the increment from onLoadMore, so a failed load from page 2 to 3 returns to 2 and
        // a retry asks for 3 again; page 1 never drops below 1.
        if (page > 1) {
            page--;
        }
        autoSrl.finishRefresh();
        autoSrl.finishLoadMore();
        showMessage(message);
    }

    @Override
    public void switchserviceSuccess(String str) {
        hideProgress();
        MP2PMessageActivity.start(this, selectedAccId, new DefaultP2PSessionCustomization(),
                null, true, selectedServiceName);
        // Posted only after a successful switch and after the chat screen has been started.
        EventBus.getDefault().post(new NotifyServiceUpdateBean(true));
    }

    @Override
    public void switchserviceFailed(String message) {
        hideProgress();
        showMessage(message);
    }

    @Override
    public void showMessage(String msg) {

    }
}
