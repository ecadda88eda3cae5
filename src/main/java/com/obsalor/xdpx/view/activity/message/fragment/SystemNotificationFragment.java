package com.obsalor.xdpx.view.activity.message.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obsalor.xdpx.App;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.adapter.SystemAdapter;
import com.obsalor.xdpx.presenter.SystemNotificationPresenter;
import com.obsalor.xdpx.requst.requstEntity.NotificationBean;
import com.obsalor.xdpx.utils.JsonUtils;
import com.obsalor.xdpx.utils.NotificationType;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.WebViewActivity;
import com.obsalor.xdpx.view.activity.enquiry.AccuratePurchaseActivity;
import com.obsalor.xdpx.view.activity.enquiry.DetailFastQuoteActivity;
import com.obsalor.xdpx.view.activity.enquiry.DetailPreciseActivity;
import com.obsalor.xdpx.view.activity.message.bean.SystemMsgBean;
import com.obsalor.xdpx.view.activity.mine.activity.CallRecodActivity;
import com.obsalor.xdpx.view.activity.mine.activity.MyRepairActivity;
import com.obsalor.xdpx.view.activity.mine.activity.MyShopActivity;
import com.obsalor.xdpx.view.activity.order.OrderDetailActivity;
import com.obsalor.xdpx.view.activity.order.RefundOrderActivity;
import com.obsalor.xdpx.view.fragment.BaseFragment;
import com.obsalor.xdpx.view.view_interface.ISystemView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息页的“通知”页：系统通知列表（交易、报价 / 询价、认证、热点、来电），每类一种样式。
 * 点开一条时通知服务器已读、本地标为已读、未读数减一，并打开对应的订单 / 询价 / 店铺等页面。
 */
public class SystemNotificationFragment extends BaseFragment implements ISystemView, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * 这些订单消息打开订单详情，其余订单消息打开售后详情
     */
    private static final List<String> ORDER_MSG_TYPES = Arrays.asList("BUYER_SIPPING", "BUYER_TAKE", "SELLER_PAY",
            "SELLER_TAKE", "SETTLE", "SELLER_SERVICE_INVO", "SELLER_CANCEL_ORDER", "BUYER_CANCEL_ORDER",
            "BUYER_REFUND_ALL", "SELLER_REFUND_ALL", "SELLER_SIPPING", "BUYER_PAY");

    private SmartRefreshLayout autoSrl;
    private RecyclerView rvSystem;
    private View emptyView;
    private SystemNotificationPresenter presenter;
    private SystemAdapter adapter;
    private List<NotificationBean.Record> records = new ArrayList<>();
    private int page = 1;
    private int pageSize = 10;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_system_notification;
    }

    @Override
    protected void setUpView() {
        presenter = new SystemNotificationPresenter();
        presenter.attachView(this);
        autoSrl = getContentView().findViewById(R.id.auto_srl);
        rvSystem = getContentView().findViewById(R.id.rv_system);
        emptyView = getContentView().findViewById(R.id.empty_view);
        autoSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getData();
            }
        });
        rvSystem.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SystemAdapter(records);
        rvSystem.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, rvSystem);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                openRecord(view, position);
            }
        });
    }

    @Override
    protected void setUpData() {
        getData();
    }

    /**
     * 从第一页重新加载（新通知、已读变化后由 SessionFragment 调用）
     */
    public void getData() {
        if (presenter == null || IsLogin() != 1) {
            return;
        }
        page = 1;
        presenter.getSystem(getActivity(), "" + page, "" + pageSize, "");
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        presenter.getSystem(getActivity(), "" + page, "" + pageSize, "");
    }

    @Override
    public void getlistSuccess(NotificationBean bean) {
        autoSrl.finishRefresh(true);
        if (bean.getPages() > page) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
        if (page == 1) {
            records.clear();
        }
        for (NotificationBean.Record record : bean.getRecords()) {
            record.setMybody(JsonUtils.json2Bean(record.getMsgBody(), NotificationBean.MsgBody.class));
            records.add(record);
        }
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(records.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getlistFailed(String msg) {
        if (page > 1) {
            page--;
        }
        autoSrl.finishRefresh(false);
        adapter.loadMoreFail();
        toastShort(msg);
    }

    /**
     * 标为已读并打开通知对应的页面
     */
    private void openRecord(View view, int position) {
        App.IsLookMessage = true;
        NotificationBean.Record record = records.get(position);
        NotificationBean.MsgBody body = record.getMybody();
        presenter.setread(getActivity(), record.getId());
        if (!record.isRead()) {
            record.setRead(true);
            int unread = (int) SPUtils.get("system_message", 0) - 1;
            SPUtils.put("system_message", unread);
            EventBus.getDefault().postSticky(new SystemMsgBean(true, unread));
        }
        adapter.notifyItemChanged(position);
        switch (view.getId()) {
            case R.id.quotedprice_layout:
                if (NotificationType.ENQUIRY.equals(record.getClassify())) {
                    Class<?> detail = "FAST".equals(body.getType()) ? DetailFastQuoteActivity.class : DetailPreciseActivity.class;
                    startWithResult(detail, Integer.parseInt(body.getEnquiryId()));
                } else if (NotificationType.QUOTE.equals(record.getClassify())) {
                    startWithResult(AccuratePurchaseActivity.class, Integer.parseInt(body.getEnquiryId()));
                }
                break;
            case R.id.audit_layout:
                if (NotificationType.SELLER_AUTH_FAILURE.equals(record.getClassify())
                        || NotificationType.SELLER_AUTH_SUCCESS.equals(record.getClassify())) {
                    getOperation().forward(MyShopActivity.class);
                } else {
                    getOperation().forward(MyRepairActivity.class);
                }
                break;
            case R.id.call_layout:
                getOperation().forward(CallRecodActivity.class);
                break;
            case R.id.notification_layout:
                Intent news = new Intent(getActivity(), WebViewActivity.class);
                news.putExtra("type", "NEWS");
                Bundle bundle = new Bundle();
                bundle.putString("newsid", body.getNewsId());
                news.putExtra("news", bundle);
                startActivity(news);
                break;
            case R.id.order_layout:
                if (ORDER_MSG_TYPES.contains(body.getMsgType())) {
                    OrderDetailActivity.start(getActivity(), body.getTradeNo());
                } else {
                    RefundOrderActivity.start(getActivity(), body.getRefundId(), body.getTradeNo());
                }
                break;
        }
    }

    /**
     * 询价 / 报价详情：id 放在 "result" 里
     */
    private void startWithResult(Class<?> cls, int enquiryId) {
        Intent intent = new Intent(getActivity(), cls);
        Bundle bundle = new Bundle();
        bundle.putSerializable("result", enquiryId);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
