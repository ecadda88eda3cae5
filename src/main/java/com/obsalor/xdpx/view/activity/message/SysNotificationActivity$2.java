package com.obsalor.xdpx.view.activity.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obsalor.xdpx.App;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.bean.ReadSystemMsgBean;
import com.obsalor.xdpx.utils.NotificationType;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.utils.aspect.SingleClick;
import com.obsalor.xdpx.utils.aspect.SingleClickAspect;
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

import java.util.Calendar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

/**
 * Child-click handler for the notification list. Every click must pass a 600 ms per-view debounce
 * before the body runs.
 */
class SysNotificationActivity$2 implements BaseQuickAdapter.OnItemChildClickListener {
    final SysNotificationActivity activity;
    
    SysNotificationActivity$2(SysNotificationActivity activity) {this.activity = activity;}
    
	static {
		// The join point is built once, when the class loads, and reused for every click.
		initJoinPoints();
	}
    private static final void onItemChildClickBody(SysNotificationActivity$2 sc, BaseQuickAdapter adapter, View view, int position, JoinPoint thisJoinPoint) {
App.IsLookMessage = true;
                // position indexes records directly because the adapter was created on that same
                // list.
                sc.activity.chleckitem = position;
                int i = view.getId() ;
                sc.activity.cleckrecord = sc.activity.records.get(position);
                // For every clicked child view, the server is told the record is read and the
                // local copy is flagged read before any navigation.
                sc.activity.presenter.setread(sc.activity.getWContext().get(), sc.activity.cleckrecord.getId());
                boolean wasRead = sc.activity.records.get(position).isRead();
                sc.activity.records.get(position).setRead(true);

                // Child view ids not listed here still mark the record read and redraw the row.
                switch (i) {
                    //询单或报价
                    case R.id.quotedprice_layout:{
                        if (sc.activity.cleckrecord.getClassify().equals(NotificationType.ENQUIRY))
                        {
                            // A null, empty or any type other than "FAST" opens the
                            // precise-enquiry detail.
                            if(sc.activity.cleckrecord.getMybody().getType()!=null&&sc.activity.cleckrecord.getMybody().getType().equals("FAST"))
                            {
                                // enquiryId must be a plain integer string, or Integer.parseInt
                                // throws NumberFormatException, for example on "" when the key was
                                // absent. Request codes 103, 104 and 102 tell the three detail
                                // screens apart.
                                sc.activity.myStartIntent((Activity) sc.activity.getWContext().get(), DetailFastQuoteActivity.class, 103, Integer.parseInt(sc.activity.cleckrecord.getMybody().getEnquiryId()));

                            }else {
                                sc.activity.myStartIntent((Activity) sc.activity.getWContext().get(), DetailPreciseActivity.class, 104, Integer.parseInt(sc.activity.cleckrecord.getMybody().getEnquiryId()));


                            }
                        }else  if (sc.activity.cleckrecord.getClassify().equals(NotificationType.QUOTE)){
                            sc.activity.myStartIntent((Activity) sc.activity.getWContext().get(), AccuratePurchaseActivity.class, 102, Integer.parseInt(sc.activity.cleckrecord.getMybody().getEnquiryId()));
                        }
                    }

                    break;

                    //认证通知
                    case R.id.audit_layout:
                    {
                        // Both seller auth outcomes open the shop page; any other classify opens
                        // the repair page.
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
                        Intent useInfosmall = new Intent(sc.activity.getWContext().get(), WebViewActivity.class);
                        // WebViewActivity reads the news id from the "news" bundle under "newsid".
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
                        // These twelve msgType values open the order detail by tradeNo. Any other
                        // value opens the refund page, which also needs refundId.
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
                if (!wasRead)
                {
                    EventBus.getDefault().postSticky(new ReadSystemMsgBean(true));
                    int read = (int) SPUtils.get("system_message", 0);
                    SPUtils.put("system_message", read - 1);
                    EventBus.getDefault().postSticky(new SystemMsgBean(true, read - 1));

                }

                // Only this row is redrawn, which is enough to show its new read state.
                adapter.notifyItemChanged(position);
}
private static JoinPoint.StaticPart onItemChildClickPoint;
    
    private static void initJoinPoints() {
    Factory f = new Factory("SysNotificationActivity.java", SysNotificationActivity$2.class);
onItemChildClickPoint = f.makeSJP("method-execution", f.makeMethodSig("1", "onItemChildClick", "com.obsalor.xdpx.view.activity.message.SysNotificationActivity$2", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 116);

    }
    
    @SingleClick
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position){
    JoinPoint point = Factory.makeJP(onItemChildClickPoint, this, this, new Object[] {adapter, view, Conversions.intObject(position)});
    // The click body is only reached through the debounce advice below.
    onItemChildClickAdvice (this, adapter, view, position, point, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) point);
    }
    
    // Ignores clicks on the same view within 600 ms of the previous one
    private static final void onItemChildClickAdvice (SysNotificationActivity$2 adviceClass, BaseQuickAdapter adapter, View view, int position, JoinPoint thisJoinPoint, SingleClickAspect aspectOf, ProceedingJoinPoint linkClosureAndJoinPoint) {
    Object[] args = linkClosureAndJoinPoint.getArgs();
    View view1 = null;
    // The last View among the arguments is used; a click with no View argument is dropped.
    for (Object arg : args) {
    if (arg instanceof View) {
    view1 = (View) arg;
    }
    }
    if (view1 != null) {
    Object tag = view1.getTag(SingleClickAspect.ajc$inlineAccessFieldGet$com_obsalor_xdpx_utils_aspect_SingleClickAspect$com_obsalor_xdpx_utils_aspect_SingleClickAspect$TIME_TAG());
    long lastClickTime = 0;
    // A view with no stored time counts as last clicked at 0, so its first click always passes.
    if (tag != null) lastClickTime = (long) tag;
    long thisClickTime = Calendar.getInstance().getTimeInMillis();
    // Worked example: after a click accepted at 1000 ms, one at 1500 ms is dropped (500) and one
    // at 1700 ms passes (700). Only accepted clicks store a time, so the window runs from the last
    // accepted click.
    if(thisClickTime - lastClickTime > 600L) {
    view1.setTag(SingleClickAspect.ajc$inlineAccessFieldGet$com_obsalor_xdpx_utils_aspect_SingleClickAspect$com_obsalor_xdpx_utils_aspect_SingleClickAspect$TIME_TAG(), thisClickTime);
    onItemChildClickBody(adviceClass, adapter,view,position, linkClosureAndJoinPoint);
    }
    }
    }
    
}
