/*
 * Searches the user's orders by keyword as the user types and shows the matches page by page in a
 * RecyclerView. Each non-empty text change resets pageNo to 1 and calls loadData, which asks the
 * presenter for a page; the answer comes back through onGetOrderPageSuccess or
 * onGetOrderPageFailed. Scrolling to the end asks for the next page the same way. loadingKeyword
 * and reloadPending let only one page request run at a time, and isStaleResponse, checked first in
 * both callbacks, drops an outdated answer and sends the load again for the current text. Row taps
 * open order screens, and EventBus messages reload the list or flag one row as after-sale.
 */
package com.obsalor.xdpx.view.activity.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.event.MessageEventBus;
import com.obsalor.xdpx.presenter.OrderSearchPresenter;
import com.obsalor.xdpx.requst.requstEntity.OrderBean;
import com.obsalor.xdpx.requst.requstEntity.OrderDetailsBean;
import com.obsalor.xdpx.requst.requstEntity.RefundBean;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.message.GenerateOrderActivity;
import com.obsalor.xdpx.view.activity.order.adapter.OrderSearchAdapter;
import com.obsalor.xdpx.view.view_interface.IOrderSearchView;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderSearchActivity
    extends BaseActivity
    implements IOrderSearchView, BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener,BaseQuickAdapter.OnItemChildClickListener {
 
  @BindView(R.id.iv_delete)
  ImageView ivDelete;//删除图标
  @BindView(R.id.et_keyword)
  EditText etKeyword;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;

  private OrderSearchPresenter presenter;
  private OrderSearchAdapter adapter;
  /**
   * Next page to ask for. It starts at 1, goes back to 1 on new text or a refresh message, and
   * moves on only after a fresh successful page.
   */
  private int pageNo = 1;
  private int pageSize = 10;// 要请求的每页订单数量
  /**
   * Passed to the adapter and sent to the presenter as 1 or 0.
   */
  private boolean isSeller;//true-卖家 false-买家
  /**
   * Set on each row button tap and read later by onSubmitRefundSuccess to update that row.
   */
  private int currentClickPosition;

  /**
   * Overwritten in onCreate with the intent extra, which is null when absent, so loadData checks
   * for both null and empty.
   */
  private String oppositeUserid = "";//对方userid
  private String loadingKeyword;// keyword of the page request in flight, null when none
  private boolean reloadPending;// another load was asked for while a request was in flight

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    isSeller = getIntent().getBooleanExtra("isSeller", false);
    oppositeUserid = getIntent().getStringExtra("userid");//对方id 仅仅搜索与某用户的聊天订单时使用，可为空
    // The presenter delivers its results to this activity through the IOrderSearchView callbacks
    // until onDestroy detaches it.
    presenter = new OrderSearchPresenter(this);
    presenter.attachView(this);
    // EventBus rejects registering the same subscriber twice, hence the check.
    if (!EventBus.getDefault().isRegistered(this)){
      EventBus.getDefault().register(this);
    }
    super.onCreate(savedInstanceState);
  }

  @Override
  protected int getContentViewId() {
    return R.layout.activity_order_search;
  }

  @Override
  public void initTitle() {

  }

  @Override
  public void initData() {

  }

  @Override
  public void initView() {

    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    adapter = new OrderSearchAdapter(this,isSeller);
    // The adapter calls onLoadMoreRequested when the list scrolls to its end.
    adapter.setOnLoadMoreListener(this, recyclerView);
    adapter.setEmptyView(R.layout.empty_data);
    adapter.setOnItemClickListener(this);
    adapter.setOnItemChildClickListener(this);
    recyclerView.setAdapter(adapter);


    //输入框变化监听
    etKeyword.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Example: typing "a" sends a page-1 request for "a". Typing "ab" before it returns only
        // sets reloadPending, and when the "a" answer arrives it is dropped and page 1 for "ab" is
        // sent.
        if (!TextUtils.isEmpty(s.toString())){
          pageNo = 1;
          loadData();
          ivDelete.setVisibility(View.VISIBLE);
        } else {
          // Clearing the text empties the list without a request; an answer still in flight then
          // no longer matches the text and is dropped.
          ivDelete.setVisibility(View.GONE);
          adapter.getData().clear();
          adapter.notifyDataSetChanged();
        }
      }
    });

  }

  @Override
  public void finishRefresh() {

  }

  @OnClick({R.id.iv_delete, R.id.tv_cancel})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_delete://删除输入框内容
        // Triggers the empty-text branch of the watcher, which clears the list and hides this
        // icon.
        etKeyword.setText("");
        break;
      case R.id.tv_cancel://取消，退出界面
        finish();
        break;
    }
  }

  private void loadData(){
    // No request is made for empty text; this also ends the retry from isStaleResponse when the
    // box was cleared.
    if (TextUtils.isEmpty(etKeyword.getText().toString())){
      return;
    }
    // A first page replaces the old results, so they are cleared before the request, even one that
    // is then deferred.
    if (pageNo ==1){
      adapter.getData().clear();
      adapter.notifyDataSetChanged();
    }
    // Only one page request runs at a time; a later one is sent when the current one returns.
    if (loadingKeyword != null){
      reloadPending = true;
      return;
    }
    // Records the text sent so the answer can be matched against the box when it returns.
    loadingKeyword = etKeyword.getText().toString();
    // A non-empty user id limits the search to orders with that user; otherwise all orders are
    // searched.
    if (oppositeUserid!=null&&!oppositeUserid.equals("")){
      presenter.getOnlyOrderPage(pageNo,pageSize,isSeller?1:0,"",etKeyword.getText().toString(),oppositeUserid);
    }else {
      presenter.searchOrderPage(pageNo, pageSize, isSeller ? 1 : 0, etKeyword.getText().toString());
    }

  }

  @Override
  public void showMessage(String message) {
    showToast(message);
  }

  /**
   * 搜索订单回调
   * @param orderBean
   */
  @Override
  public void onGetOrderPageSuccess(OrderBean orderBean) {
    // Called first because it also ends the in-flight state; a stale answer must not reach the
    // adapter or move pageNo.
    if (isStaleResponse()){
      return;
    }
    adapter.addData(orderBean.getRecords());
    // Fewer records than pageSize, say 7 of 10, marks the last page and stops paging. Exactly 10
    // keeps paging until a later page comes back short.
    if(orderBean.getRecords().size()<pageSize){
      adapter.loadMoreEnd(true);
    }else {
      adapter.loadMoreComplete();
    }
    // Advanced only here, so a failed page is asked for again with the same number.
    pageNo++;
  }

  @Override
  public void onGetOrderPageFailed(String message) {
    if (isStaleResponse()){
      return;
    }
    // Marks the load-more footer failed instead of ending paging.
    adapter.loadMoreFail();
    showMessage(message);
  }

  @Override
  public void onLoadMoreRequested() {
    loadData();
  }

  /**
   * Ends the request in flight. If the keyword changed or another load was asked for meanwhile,
   * the response is dropped and the load is sent again.
   */
  private boolean isStaleResponse(){
    // Stale when another load was asked for meanwhile, or when the box no longer holds the text
    // that was sent.
    boolean stale = reloadPending || !etKeyword.getText().toString().equals(loadingKeyword);
    // Both are reset before the retry; otherwise loadData would see a request still running and
    // defer itself again.
    loadingKeyword = null;
    reloadPending = false;
    if (stale){
      loadData();
    }
    return stale;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // The parameter shadows the field, so this.adapter is used for the data; the search screen
    // closes after opening the details.
    OrderDetailActivity.start(this,this.adapter.getData().get(position).getTradeNo());
    finish();
  }

  /**
   * 列表项组件点击事件
   * @param adapter
   * @param view
   * @param position
   */
  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    // Kept for onSubmitRefundSuccess, which runs after the after-sale screen submits.
    currentClickPosition = position;
    switch (view.getId()){
      case R.id.tv_refund://申请售后
        // The row object travels as the "data" extra, so the item type must be Serializable for
        // this cast to work.
        getOperation().addParameter("data",(Serializable) this.adapter.getData().get(position));
        getOperation().forward(ApplyServiceActivity.class);
        break;
      case R.id.tv_postGoods://去发货
        OrderDetailActivity.start(this,this.adapter.getData().get(position).getTradeNo());
        break;
      case R.id.tv_pay://去付款
        OrderDetailActivity.start(this,this.adapter.getData().get(position).getTradeNo());
        break;
      case R.id.tv_modify://修改
        getOperation().addParameter("orderid",this.adapter.getData().get(position).getTradeNo());
        getOperation().addParameter("from", 1);
        getOperation().addParameter("ismyorder",0);
        getOperation().forward(GenerateOrderActivity.class);
        break;
      case R.id.tv_checkLogistics://查看物流
        showLoadingDialog();
        // The result comes back through onGetOrderLogisticsInfoSuccess or
        // onGetOrderLogisticsInfoFailed.
        presenter.getOrderLogisticsInfo(this.adapter.getData().get(position).getTradeNo());
        break;
      case R.id.tv_checkRefund://查看退款，暂时先到详情
        OrderDetailActivity.start(this,this.adapter.getData().get(position).getTradeNo());
        break;
    }
  }

  @Override
  public void onGetRefundPageSuccess(RefundBean refundBean) {

  }

  @Override
  public void onGetRefundPageFailed(String message) {

  }

  @Override
  public void onGetOrderLogisticsInfoSuccess(OrderDetailsBean.ShipAddressBean shipAddressBean) {

  }

  @Override
  public void onGetOrderLogisticsInfoFailed(String message) {

  }

  /**
   * 订单数据发生变化时需要刷新数据
   * @param messageEventBus
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void refreshList(MessageEventBus messageEventBus){
    // Only "RefreshOrderList" reloads; the list restarts at page 1 and is reloaded for the current
    // text.
    if (messageEventBus.getMessage().equals("RefreshOrderList")){
      pageNo = 1;
      adapter.getData().clear();
      loadData();
    }
  }

  /**
   * 提交退款成功状态修改
   * @param messageEventBus
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSubmitRefundSuccess(MessageEventBus messageEventBus){
    if (messageEventBus.getMessage().equals("SubmitRefund")){
      // Uses the position of the last row button tap to flag that row and redraw only it.
      adapter.getData().get(currentClickPosition).setAfterSale(true);
      adapter.notifyItemChanged(currentClickPosition);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Undoes the registration and the presenter attach made in onCreate, so events and late
    // results no longer reach this activity.
    if (EventBus.getDefault().isRegistered(this)){
      EventBus.getDefault().unregister(this);
    }
    if (presenter!=null){
      presenter.detachView();
    }
  }
}
