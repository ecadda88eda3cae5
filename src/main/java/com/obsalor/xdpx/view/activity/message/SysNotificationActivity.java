/*
 * Shows one category of notifications in a paged, pull-to-refresh list and opens the matching
 * screen when part of a row is tapped. The intent extra "from" (0, 1 or 2) sets both the title and
 * the category key that getData sends to SysNotifiPresenter, which answers through getlistSuccess
 * or getlistFailed. The page field is shared by refresh, load-more and those callbacks: refresh
 * sets it to 1, load-more raises it before fetching, and a failed later page steps it back. The
 * nested listener ignores repeated taps, marks the record read on the server and in the list, and
 * lowers a stored unread counter once per record.
 */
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
import com.obsalor.xdpx.App;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.adapter.SystemAdapter;
import com.obsalor.xdpx.bean.ReadSystemMsgBean;
import com.obsalor.xdpx.presenter.SysNotifiPresenter;
import com.obsalor.xdpx.requst.requstEntity.NotificationBean;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.NotificationType;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.utils.aspect.SingleClick;
import com.obsalor.xdpx.utils.aspect.SingleClickAspect;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.WebViewActivity;
import com.obsalor.xdpx.view.activity.enquiry.AccuratePurchaseActivity;
import com.obsalor.xdpx.view.activity.enquiry.DetailFastQuoteActivity;
import com.obsalor.xdpx.view.activity.enquiry.DetailPreciseActivity;
import com.obsalor.xdpx.view.activity.message.bean.SystemMsgBean;
import com.obsalor.xdpx.view.activity.mine.activity.CallRecodActivity;
import com.obsalor.xdpx.view.activity.mine.activity.MyRepairActivity;
import com.obsalor.xdpx.view.activity.mine.activity.MyShopActivity;
import com.obsalor.xdpx.view.activity.mine.bean.MineInfoBean;
import com.obsalor.xdpx.view.activity.order.OrderDetailActivity;
import com.obsalor.xdpx.view.activity.order.RefundOrderActivity;
import com.obsalor.xdpx.view.view_interface.ISysNotifiView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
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
    /**
     * Rows shown by SystemAdapter; the tap listener indexes this list by adapter position, so it
     * is cleared or appended in place rather than replaced.
     */
    List<NotificationBean.Record> records = new ArrayList<>();
    /**
     * Stays -1 until a row is tapped, then holds that row's position; cleckrecord holds the tapped
     * record.
     */
    int chleckitem=-1;
    NotificationBean.Record cleckrecord;
    private int from =0; // 0:交易信息 1:报价通知 2:系统消息
    @Override
    protected int getContentViewId() {
        return R.layout.sysnotificationactivity;
    }

    @Override
    public void initData() {
        // autoRefresh shows the refresh header and fires the refresh listener from initView, which
        // resets page to 1 and fetches as well.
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
                // Only a logged-in user (IsLogin() == 1) refetches; otherwise the header is closed
                // at once so the spinner does not stay open.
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
        // Scrolling to the end calls onLoadMoreRequested on this activity.
        adapter.setOnLoadMoreListener(this, rvSearchResult);
        adapter.setOnItemChildClickListener(new NotificationChildClickListener(this));
        page = 1;
        getData();

    }

    @Override
    public void initTitle() {
        // A missing extra gives 0; a value outside 0 to 2 keeps the layout's title and makes
        // getData send no request.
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
        // The bean is not read; the event's arrival only triggers a check that the presenter still
        // holds this view.
        if (presenter.getView() == null) {
            presenter.attachView(this);
        }

    }

    //获取列表
    public void getData() {

        if (presenter != null) {
            // page and pageSize go out as strings, each category with its own key; with no
            // presenter nothing is sent and no callback follows.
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
        // More pages remain only while the server's page count exceeds the current page: pages = 3
        // with page = 2 keeps load-more open, while page = 3 ends it.
        if (bean.getPages() > page) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
        List<NotificationBean.Record> temp = new ArrayList<>();

        // Each record's msgBody string is parsed as JSON into a MsgBody; optString and optInt give
        // empty strings, zero or false for missing keys instead of throwing.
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
            // A record whose msgBody fails to parse is still added, without a MsgBody set from
            // this response.
            temp.add(record);
        }

        // Page 1 replaces the list, as after a refresh; a later page is appended and closes the
        // load-more footer.
        if (page == 1) {
            records.clear();

        } else {

            autoSrl.finishLoadMore(true);

        }
        records.addAll(temp);
        adapter.notifyDataSetChanged();


    }


    @Override
    public void getlistFailed(String msg) {
        autoSrl.finishRefresh(false);
        autoSrl.finishLoadMore(false);
        // Stepping back means the next load-more asks for the same page again: page 3 fails,
        // becomes 2, and the next onLoadMoreRequested raises it to 3 again.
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
        // Raised before the request so getlistSuccess and getlistFailed compare against the page
        // in flight.
        page++;
        getData();
    }

    /**
     * Puts the value under the key "result" and starts the screen for a result with the given
     * request code; the int enquiry ids passed here are boxed into Integer.
     */
    public void myStartIntent(Activity activity, Class<?> clz, int resultc, Serializable sbgz) {
        Intent intent = new Intent(activity, clz);
        Bundle bundle = new Bundle();
        bundle.putSerializable("result", sbgz);
        intent.putExtras(bundle);
        startActivityForResult(intent, resultc);
    }


    /**
     * Handles taps on child views of a row; holding the activity gives it access to the records,
     * presenter and navigation helpers.
     */
    static class NotificationChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
        final SysNotificationActivity activity;
    
        NotificationChildClickListener(SysNotificationActivity activity) {this.activity = activity;}
    
    	static {
    		initJoinPoints();
    	}
        /**
         * Runs only for taps that pass the 600 ms check; the adapter parameter is the one notified
         * at the end.
         */
        private static final void onItemChildClickBody(NotificationChildClickListener sc, BaseQuickAdapter adapter, View view, int position, JoinPoint thisJoinPoint) {
    App.IsLookMessage = true;
                    sc.activity.chleckitem = position;
                    int i = view.getId() ;
                    sc.activity.cleckrecord = sc.activity.records.get(position);
                    sc.activity.presenter.setread(sc.activity.getWContext().get(), sc.activity.cleckrecord.getId());
                    // Read before setRead(true) so the unread counter below drops only the first
                    // time a record is opened.
                    boolean wasRead = sc.activity.records.get(position).isRead();
                    sc.activity.records.get(position).setRead(true);

                    switch (i) {
                        //询单或报价
                        case R.id.quotedprice_layout:{
                            if (sc.activity.cleckrecord.getClassify().equals(NotificationType.ENQUIRY))
                            {
                                // A FAST enquiry opens DetailFastQuoteActivity (code 103), any
                                // other type DetailPreciseActivity (code 104); QUOTE records open
                                // AccuratePurchaseActivity (code 102).
                                if(sc.activity.cleckrecord.getMybody().getType()!=null&&sc.activity.cleckrecord.getMybody().getType().equals("FAST"))
                                {
                                    sc.activity.myStartIntent(sc.activity.getWContext().get(), DetailFastQuoteActivity.class, 103, Integer.parseInt(sc.activity.cleckrecord.getMybody().getEnquiryId()));

                                }else {
                                    sc.activity.myStartIntent(sc.activity.getWContext().get(), DetailPreciseActivity.class, 104, Integer.parseInt(sc.activity.cleckrecord.getMybody().getEnquiryId()));


                                }
                            }else  if (sc.activity.cleckrecord.getClassify().equals(NotificationType.QUOTE)){
                                sc.activity.myStartIntent(sc.activity.getWContext().get(), AccuratePurchaseActivity.class, 102, Integer.parseInt(sc.activity.cleckrecord.getMybody().getEnquiryId()));
                            }
                        }

                        break;

                        //认证通知
                        case R.id.audit_layout:
                        {
                            // Seller authentication results open MyShopActivity; every other
                            // classify on this view opens MyRepairActivity.
                            if (sc.activity.cleckrecord.getClassify().equals(NotificationType.SELLER_AUTH_FAILURE)||sc.activity.cleckrecord.getClassify().equals(NotificationType.SELLER_AUTH_SUCCESS))
                            {
                                sc.activity.getOperation().forward(MyShopActivity.class);

                            }else {
                                sc.activity.getOperation().forward(MyRepairActivity.class);

                            }
                        }


                        break;


                        //通话记录
                        case R.id.call_layout:
                        {
                            sc.activity.getOperation().forward(CallRecodActivity.class);

                        }

                        break;
                        //热点通知
                        case R.id.notification_layout:
                        {
                            // The news id travels inside a nested bundle under "news", with type
                            // "NEWS" as a separate extra.
                            Intent useInfosmall = new Intent(sc.activity.getWContext().get(), WebViewActivity.class);
                            useInfosmall.putExtra("type","NEWS");
                            Bundle bundle = new Bundle();
                            bundle.putString("newsid", sc.activity.cleckrecord.getMybody().getNewsId());
                            useInfosmall.putExtra("news", bundle);
                            sc.activity.startActivity(useInfosmall);

                        }
                        break;

                        //订单通知或者退货通知
                        case R.id.order_layout:
                        {
                            // These twelve msgType values open the order detail by trade number;
                            // any other value opens the refund screen with refund id and trade
                            // number.
                            if (sc.activity.cleckrecord.getMybody().getMsgType().equals("BUYER_SIPPING")||
                                    sc.activity.cleckrecord.getMybody().getMsgType().equals("BUYER_TAKE")||
                                    sc.activity.cleckrecord.getMybody().getMsgType().equals("SELLER_PAY")||
                                    sc.activity.cleckrecord.getMybody().getMsgType().equals("SELLER_TAKE")||
                                    sc.activity.cleckrecord.getMybody().getMsgType().equals("SETTLE")||
                                    sc.activity.cleckrecord.getMybody().getMsgType().equals("SELLER_SERVICE_INVO")||
                                    sc.activity.cleckrecord.getMybody().getMsgType().equals("SELLER_CANCEL_ORDER")||
                                    sc.activity.cleckrecord.getMybody().getMsgType().equals("BUYER_CANCEL_ORDER")||
                                    sc.activity.cleckrecord.getMybody().getMsgType().equals("BUYER_REFUND_ALL")||
                                    sc.activity.cleckrecord.getMybody().getMsgType().equals("SELLER_REFUND_ALL")||
                                    sc.activity.cleckrecord.getMybody().getMsgType().equals("SELLER_SIPPING")||
                                    sc.activity.cleckrecord.getMybody().getMsgType().equals("BUYER_PAY"))
                            {
                                OrderDetailActivity.start(sc.activity.getWContext().get(), sc.activity.cleckrecord.getMybody().getTradeNo());

                            }else {
                                RefundOrderActivity.start(sc.activity.getWContext().get(), sc.activity.cleckrecord.getMybody().getRefundId(),sc.activity.cleckrecord.getMybody().getTradeNo());

                            }


                        }
                        break;



                    }
                    // A stored count of 5 becomes 4; both sticky events carry the lowered value to
                    // any subscriber that registers later.
                    if (!wasRead)
                    {
                        EventBus.getDefault().postSticky(new ReadSystemMsgBean(true));
                        int read = (int) SPUtils.get("system_message", 0);
                        SPUtils.put("system_message", read - 1);
                        EventBus.getDefault().postSticky(new SystemMsgBean(true, read - 1));

                    }

                    // Redraws only the tapped row so it shows as read.
                    adapter.notifyItemChanged(position);
    }
    /**
     * Static description of onItemChildClick, shared by every tap.
     */
    private static JoinPoint.StaticPart onItemChildClickPoint;
    
        private static void initJoinPoints() {
        Factory f = new Factory("SysNotificationActivity.java", NotificationChildClickListener.class);
    // The signature strings must match onItemChildClick's declaration, since SingleClickAspect
    // reads arguments through this join point.
    onItemChildClickPoint = f.makeSJP("method-execution", f.makeMethodSig("1", "onItemChildClick", "com.obsalor.xdpx.view.activity.message.SysNotificationActivity$NotificationChildClickListener", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 116);

        }
    
        @SingleClick
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position){
        // Wraps the adapter, view and boxed position into a join point and hands it to the
        // click-filtering advice instead of running the body directly.
        JoinPoint point = Factory.makeJP(onItemChildClickPoint, this, this, new Object[] {adapter, view, Conversions.intObject(position)});
        onItemChildClickAdvice (this, adapter, view, position, point, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) point);
        }
    
        // Ignores clicks on the same view within 600 ms of the previous one
        private static final void onItemChildClickAdvice (NotificationChildClickListener adviceClass, BaseQuickAdapter adapter, View view, int position, JoinPoint thisJoinPoint, SingleClickAspect aspectOf, ProceedingJoinPoint linkClosureAndJoinPoint) {
        Object[] args = linkClosureAndJoinPoint.getArgs();
        View view1 = null;
        // Takes the last View among the arguments; with none, the tap is dropped.
        for (Object arg : args) {
        if (arg instanceof View) {
        view1 = (View) arg;
        }
        }
        if (view1 != null) {
        Object tag = view1.getTag(SingleClickAspect.ajc$inlineAccessFieldGet$com_obsalor_xdpx_utils_aspect_SingleClickAspect$com_obsalor_xdpx_utils_aspect_SingleClickAspect$TIME_TAG());
        long lastClickTime = 0;
        // A view never tapped has no tag, so its last time counts as 0 and the first tap always
        // passes.
        if (tag != null) lastClickTime = (long) tag;
        long thisClickTime = Calendar.getInstance().getTimeInMillis();
        // The time is stored only when a tap passes, so ignored taps do not extend the window:
        // taps at 0, 400 and 700 ms run at 0 and 700.
        if(thisClickTime - lastClickTime > 600L) {
        view1.setTag(SingleClickAspect.ajc$inlineAccessFieldGet$com_obsalor_xdpx_utils_aspect_SingleClickAspect$com_obsalor_xdpx_utils_aspect_SingleClickAspect$TIME_TAG(), thisClickTime);
        onItemChildClickBody(adviceClass, adapter,view,position, linkClosureAndJoinPoint);
        }
        }
        }
    
    }
}
