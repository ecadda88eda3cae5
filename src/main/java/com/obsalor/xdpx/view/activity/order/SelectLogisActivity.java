/*
 * Loads the logistics list through LogisticPresenter, shows it in a RecyclerView, keeps one
 * selected row and returns that row when confirmed. initView attaches the presenter and adapter,
 * initData starts the load, and getSuccess or getFails closes the loading dialog. The selected
 * flag in each DetailBean is the only selection state, shared by the row click listener and the
 * confirm loop.
 */
package com.obsalor.xdpx.view.activity.order;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.presenter.LogisticPresenter;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.order.adapter.LogisticsAdapter;
import com.obsalor.xdpx.view.activity.order.bean.LogisticsBean;
import com.obsalor.xdpx.view.view_interface.ILogisticsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择物流：列出平台推荐的物流公司（order/common/logistics/advise/list），点一行选中，确定后把选中的
 * LogisticsBean.DetailBean 放在 "result" 里返回（RESULT_OK）。打开它的页面各自用请求码区分用途。
 */
public class SelectLogisActivity extends BaseActivity implements ILogisticsView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private LogisticPresenter presenter;
    private LogisticsAdapter adapter;
    /**
     * Updated only in place with clear and addAll, and this same instance is passed to the
     * adapter.
     */
    private List<LogisticsBean.DetailBean> logisticsList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_select_logis;
    }

    @Override
    public void initTitle() {
        tvTitle.setText("选择物流");
    }

    @Override
    public void initView() {
        presenter = new LogisticPresenter();
        presenter.attachView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LogisticsAdapter(this, R.layout.item_logistics, logisticsList);
        adapter.setOnItemClickListener(new LogisticsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, LogisticsAdapter.ViewName viewName, int position) {
                // 单选：点中的一行选中，其余取消
                for (int i = 0; i < logisticsList.size(); i++) {
                    // With three rows and a tap on position 1, the flags become false, true,
                    // false.
                    logisticsList.get(i).setSelected(i == position);
                }
                // Redraws every row, since both the old and the new selected rows change.
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        showLoadingDialog();
        presenter.getlogisticlist(this);
    }

    @OnClick({R.id.iv_left, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_confirm:
                // Returns the first selected row it finds and stops; "result" carries the
                // DetailBean as a Serializable extra.
                for (LogisticsBean.DetailBean detailBean : logisticsList) {
                    if (detailBean.isSelected()) {
                        Intent intent = new Intent();
                        intent.putExtra("result", detailBean);
                        setResult(RESULT_OK, intent);
                        finish();
                        return;
                    }
                }
                // Reached when the list is empty or no row is selected, and the page stays open.
                toastShort("请先选择物流");
                break;
        }
    }

    @Override
    public void getSuccess(LogisticsBean data) {
        dismissLoadingDialog();
        // Clearing first keeps a repeated load from duplicating rows; a null response or detail
        // list leaves the list empty.
        logisticsList.clear();
        if (data != null && data.getDetail() != null) {
            logisticsList.addAll(data.getDetail());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getFails(String msg) {
        dismissLoadingDialog();
        toastShort(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
