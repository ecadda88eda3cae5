/*
 * Lists the after-sale records for one trade number taken from the Intent extra "tradeNo".
 * initView must run before initData, because it creates and attaches the presenter that initData
 * calls. The presenter answers through getAftersaleSuccess or getAftersaleFails, and both end the
 * loading dialog and any pull-to-refresh. The record list is a single instance shared with the
 * item adapter, which is itself wrapped by the RecyclerBaseAdapter the RecyclerView uses. Tapping
 * an item opens its refund detail, and the message button opens a chat with the other party of the
 * first record.
 */
package com.obsalor.xdpx.view.activity.order;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.presenter.AftersalePresenter;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.message.MP2PMessageActivity;
import com.obsalor.xdpx.view.activity.message.adapter.RecyclerBaseAdapter;
import com.obsalor.xdpx.view.activity.order.adapter.AftersaleAdapter;
import com.obsalor.xdpx.view.activity.order.bean.AftersaleBean;
import com.obsalor.xdpx.view.view_interface.IAftersaleView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

//售后中订单
public class AftersaleActivity extends BaseActivity implements IAftersaleView {

    @BindView(R.id.auto_srl)
    SmartRefreshLayout autoSrl;
    @BindView(R.id.rv_search_result)
    RecyclerView listView;
    private String orderNum;
    /**
     * Created once in initView and refilled in place, because AftersaleAdapter holds this same
     * reference; assigning a new list would leave the adapter showing the old one.
     */
    private List<AftersaleBean> aftersaleBeanList;
    private AftersaleAdapter aftersaleAdapter;
    /**
     * Wraps aftersaleAdapter; notifications go to this wrapper because it is what the RecyclerView
     * displays.
     */
    private RecyclerBaseAdapter adapter;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    private AftersalePresenter presenter;
    @BindView(R.id.gif)
    ImageView gif;

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void initData() {
        showProgress("正在加载，请稍后");
        presenter.getOrderAftersale(this,orderNum);
    }

    /**
     * Becomes true when the first record's seller is the logged-in NIM account, and it decides
     * whom the message button contacts.
     */
    private boolean isseller=false;
    @Override
    public void initView() {
        presenter=new AftersalePresenter();
        presenter.attachView(this);
        GlideUtils.load(this,gif,R.drawable.loadinggif);
        orderNum=getIntent().getStringExtra("tradeNo");
        aftersaleBeanList=new ArrayList<>();

        listView.setLayoutManager(new LinearLayoutManager(this));
        aftersaleAdapter=new AftersaleAdapter(this,R.layout.aftersale_item,aftersaleBeanList);
        adapter=new RecyclerBaseAdapter(aftersaleAdapter);
        listView.setAdapter(adapter);

        autoSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh repeats the same request; the result callbacks call
                // finishRefresh on the layout to stop the spinner.
                presenter.getOrderAftersale(AftersaleActivity.this,orderNum);
            }
        });
        aftersaleAdapter.setOnItemClickListener(new AftersaleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, AftersaleAdapter.ViewName viewName, int i) {
                // Only the refund id of the first refund goods entry is used; an empty or null id
                // makes the tap do nothing.
                String orderRefundId = aftersaleBeanList.get(i).getRefundGoodsList().get(0).getOrderRefundId();
                String orderno =aftersaleBeanList.get(i).getTradeNo();
                if (orderRefundId==null||orderRefundId.equals("")){
                    return;
                }
                // The detail screen replaces this one, since this activity finishes right after
                // starting it.
                RefundOrderActivity.start((Context) getWContext().get(),orderRefundId,orderno);
                finish();
            }
        });
    }

    @Override
    public void initTitle() {

    }

    @OnClick({R.id.message_seller,R.id.rl_back})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.message_seller:
                // With no records loaded, the button does nothing; otherwise a seller chats with
                // the buyer and a buyer chats with the seller.
                if (aftersaleBeanList.size()>0){
                    if (isseller){
                        MP2PMessageActivity.start(this, aftersaleBeanList.get(0).getBuyerInfo().getAccid(),new DefaultP2PSessionCustomization(),null,false);
                    }else {
                        MP2PMessageActivity.start(this, aftersaleBeanList.get(0).getSellerInfo().getAccid(),new DefaultP2PSessionCustomization(),null,false);
                    }
                }
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the attachView call made in initView.
        presenter.detachView();
    }

    @Override
    public void getAftersaleSuccess(List<AftersaleBean> beanList) {
        hideProgress();
        autoSrl.finishRefresh();
        aftersaleBeanList.clear();
        // Replaces the whole list rather than appending to it, so a refresh shows only the latest
        // result.
        aftersaleBeanList.addAll(beanList);
        adapter.notifyDataSetChanged();
        if (aftersaleBeanList.size()>0){
            // Compares against NimUIKit.getAccount(), the account currently logged in to the NIM
            // UIKit.
            if (aftersaleBeanList.get(0).getSellerInfo().getAccid().equals(NimUIKit.getAccount())){
                isseller=true;
            }
        }

    }

    @Override
    public void getAftersaleFails(String err) {
        hideProgress();
        autoSrl.finishRefresh();
        toastShort(err);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.aftersaleactivity;
    }

    @Override
    public void finishRefresh() {

    }
}
