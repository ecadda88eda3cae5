package com.obsalor.xdpx.view.activity.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.adapter.SystemAdapter;
import com.obsalor.xdpx.presenter.SysNotifiPresenter;
import com.obsalor.xdpx.requst.requstEntity.NotificationBean;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.mine.bean.MineInfoBean;
import com.obsalor.xdpx.view.view_interface.ISysNotifiView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class SysNotificationActivity extends BaseActivity implements ISysNotifiView, BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R.id.tv_title)
    TextView mtitle;
    @BindView(R.id.auto_srl)
    SmartRefreshLayout autoSrl;
    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.gif)
    ImageView gif;
    /**
     * Page number of this screen instance; only a
     * pull-to-refresh or initView resets it to 1.
     */
    private int page =1;
    private int pageSize = 10;
    SysNotifiPresenter presenter;
    private SystemAdapter adapter;
    List<NotificationBean.Record> records = new ArrayList<>();
    int chleckitem=-1;
    NotificationBean.Record cleckrecord;
    private int from =0; // 0:交易信息 1:报价通知 2:系统消息
    @Override
    protected int getContentViewId() {
        return R.layout.sysnotificationactivity;
    }

    @Override
    public void initData() {
        autoSrl.autoRefresh();

        getData();



    }

    @Override
    public void initView() {
        presenter = new SysNotifiPresenter();
        presenter.attachView(this);


        autoSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The list reloads from the first page only when IsLogin() returns 1.
                if (IsLogin() == 1) {

                        page = 1;
                        getData();

                } else {
                    autoSrl.finishRefresh();
                }



            }
        });



        GlideUtils.load(getWContext().get(), gif, R.drawable.loadinggif);

        rvSearchResult.setLayoutManager(new LinearLayoutManager(getWContext().get()));
        adapter = new SystemAdapter(records);
        rvSearchResult.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, rvSearchResult);
        adapter.setOnItemChildClickListener(new SysNotificationActivity$2(this));
        page = 1;
        getData();

    }

    @Override
    public void initTitle() {
        // A missing extra falls back to 0 (trade info). Any other value leaves the title unset,
        // and getData then sends no request.
        from = getIntent().getIntExtra("from", 0);
        if (from == 0) {
            mtitle.setText("交易信息");
        } else if (from == 1) {
            mtitle.setText("报价通知");
        } else if (from == 2) {
            mtitle.setText("系统消息");
        }
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }

    //确保presenter已绑定view
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void updatainfo(final MineInfoBean update) {
        if (presenter.getView() == null) {
            presenter.attachView(this);
        }

    }

    //获取列表
    public void getData() {

        // Does nothing before initView creates the presenter. Only from values 0, 1 and 2 map to a
        // message type.
        if (presenter != null) {
            if (from == 0)
                presenter.getSystem(getWContext().get(), "" + page, "" + pageSize, "TRADE_INFO");
            else if (from == 1)
                presenter.getSystem(getWContext().get(), "" + page, "" + pageSize, "QUOTE_MSG");
            else if (from == 2)
                presenter.getSystem(getWContext().get(), "" + page, "" + pageSize, "SYS_MSG");
        }
    }

    @Override
    public void getlistSuccess(NotificationBean bean) {
        autoSrl.finishRefresh(true);
        // More pages remain while the server's page count exceeds the page just loaded. For
        // example, pages 3 after page 2 keeps load-more on, and after page 3 the end is shown.
        if (bean.getPages() > page) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
        List<NotificationBean.Record> temp = new ArrayList<>();

        // Each record's msgBody string is parsed into a MsgBody. Missing keys become ""
        // (optString), 0 (optInt) or false (optBoolean).
        for (NotificationBean.Record record : bean.getRecords()) {
            try {
                JSONObject object = new JSONObject(record.getMsgBody());
                NotificationBean.MsgBody msgBody = new NotificationBean.MsgBody();
                msgBody.setAutoSellerId(object.optString("autoSellerId"));
                msgBody.setBanner(object.optString("banner"));
                msgBody.setClassify(object.optString("classify"));
                msgBody.setContent(object.optString("content"));
                msgBody.setEnquiryId(object.optString("enquiryId"));
                msgBody.setLogo(object.optString("logo"));
                msgBody.setNewsId(object.optString("newsId"));
                msgBody.setTitle(object.optString("title"));
                msgBody.setUserId(object.optString("userId"));
                msgBody.setType(object.optString("type"));
                msgBody.setAddOrUpdate(object.optBoolean("addOrUpdate"));
                msgBody.setAmount(object.optInt("amount"));
                msgBody.setAddress(object.optString("address"));
                msgBody.setMsgType(object.optString("msgType"));
                msgBody.setName(object.optString("name"));
                msgBody.setTradeNo(object.optString("tradeNo"));
                msgBody.setBrand(object.optString("brand"));
                msgBody.setGoodsInfo(object.optString("goodsInfo"));
                msgBody.setRefundId(object.optString("refundId"));
                record.setMybody(msgBody);
            } catch (Exception e) {
                e.printStackTrace();
            }
            temp.add(record);
        }

        // The first page replaces the list; later pages append and close the load-more footer.
        if (page == 1) {
            records.clear();

        } else {

            autoSrl.finishLoadMore(true);

        }
        records.addAll(temp);
        // records is the list the adapter was built on, so refreshing the whole adapter shows the
        // change.
        adapter.notifyDataSetChanged();


    }


    @Override
    public void getlistFailed(String msg) {
        autoSrl.finishRefresh(false);
        autoSrl.finishLoadMore(false);
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        }

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onLoadMoreRequested() {
        // Advance first so getData asks for the next page.
        page++;
        getData();
    }

    /**
     * Passes sbgz under the "result" key. resultc is the request code the result comes back with.
     */
    public void myStartIntent(Activity activity, Class<?> clz, int resultc, Serializable sbgz) {
        Intent intent = new Intent(activity, clz);
        Bundle bundle = new Bundle();
        bundle.putSerializable("result", sbgz);
        intent.putExtras(bundle);
        startActivityForResult(intent, resultc);
    }


}
