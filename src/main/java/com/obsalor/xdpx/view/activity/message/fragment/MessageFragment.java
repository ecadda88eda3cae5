/*
 * Drives one chat screen. onCreateView inflates the layout, and onActivityCreated then binds the
 * views, reads the fragment arguments in parseIntent to build the message list panel and input
 * panel around one shared Container, registers with EventBus, and shows an optional order, refund
 * or purchase card that can be sent into the chat. Outgoing messages pass through sendMessage,
 * which adds a push payload, team member push options, robot conversion and push config before
 * handing them to the IM SDK's MsgService and echoing them in the list. Incoming messages and read
 * receipts arrive through two SDK observers that are registered in parseIntent and removed in
 * onDestroyView, while EventBus subscribers update dialogs, the tab label and the forward button.
 * Picked images are re-saved as JPEG files on a worker thread and then sent as image messages.
 */
package com.obsalor.xdpx.view.activity.message.fragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;

import com.allen.library.SuperButton;
import com.obsalor.xdpx.App;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.bean.SendMsgFinsh;
import com.obsalor.xdpx.bean.TabMsgStringBean;
import com.obsalor.xdpx.bean.UpdateMsgBean;
import com.obsalor.xdpx.requst.ApiRetrofit;
import com.obsalor.xdpx.requst.HttpResponseFunc;
import com.obsalor.xdpx.requst.ResponseNewAction;
import com.obsalor.xdpx.requst.ResponseStringNewFunc;
import com.obsalor.xdpx.requst.requstparam.SendWeChatBean;
import com.obsalor.xdpx.utils.BigDecimalUtils;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.ImAccidUtil;
import com.obsalor.xdpx.utils.ImageUtils;
import com.obsalor.xdpx.utils.OrderUtils;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.utils.aspect.SingleClick;
import com.obsalor.xdpx.view.activity.WebViewActivity;
import com.obsalor.xdpx.view.activity.enquiry.MyPurchaseActivity;
import com.obsalor.xdpx.view.activity.enquiry.OrderRecordActivity;
import com.obsalor.xdpx.view.activity.message.AitManager;
import com.obsalor.xdpx.view.activity.message.ApplyQuoteActivity;
import com.obsalor.xdpx.view.activity.message.GenerateOrderActivity;
import com.obsalor.xdpx.view.activity.message.MP2PMessageActivity;
import com.obsalor.xdpx.view.activity.message.MessageListPanelEx;
import com.obsalor.xdpx.view.activity.message.bean.ClearAllMessageBean;
import com.obsalor.xdpx.view.activity.message.bean.IsAllowChatBean;
import com.obsalor.xdpx.view.activity.message.bean.MessageAiTeBean;
import com.obsalor.xdpx.view.activity.message.bean.SendNoiceBean;
import com.obsalor.xdpx.view.activity.message.bean.ToSelectContacts;
import com.obsalor.xdpx.view.activity.message.bean.TranspondBean;
import com.obsalor.xdpx.view.activity.message.custom.ImageAction;
import com.obsalor.xdpx.view.activity.message.custom.MyOrderAction;
import com.obsalor.xdpx.view.activity.message.custom.PaymentAction;
import com.obsalor.xdpx.view.activity.message.custom.PersonCardAction;
import com.obsalor.xdpx.view.activity.message.custom.VinAction;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;
import com.obsalor.xdpx.view.activity.order.OrderListActivity;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.IsSendMsgBean;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.actions.LocationAction;
import com.netease.nim.uikit.business.session.actions.VideoAction;
import com.netease.nim.uikit.business.session.extension.EnquiryAttachment;
import com.netease.nim.uikit.business.session.extension.RealOrderAttachment;
import com.netease.nim.uikit.business.session.extension.RefundAttachment;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nim.uikit.business.session.module.input.InputPanel;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MemberPushOption;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.robot.model.NimRobotInfo;
import com.netease.nimlib.sdk.robot.model.RobotAttachment;
import com.trello.rxlifecycle.FragmentEvent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the ModuleProxy that parseIntent hands to both panels through Container, so panel
 * callbacks such as sendMessage, onInputPanelExpand and shouldCollapseInputPanel come back here.
 * It is also the click listener for the send and close controls of the float cards.
 */
public class MessageFragment extends TFragment implements ModuleProxy, View.OnClickListener {
    // message list view
    protected MessageListPanelEx messageListPanel;
    // p2p对方Account或者群id
    protected String sessionId;
    // 聊天类型:点对点或群组
    protected SessionTypeEnum sessionType;
    // 聊天对象昵称
    protected String nickname;
    // 输入面板
    protected InputPanel inputPanel;
    private View rootView;
    /**
     * Starts true and is changed only by the getallowchat response; a false value there opens the
     * reminder dialog.
     */
    private boolean isallowchat = true;
    /**
     * Static, so it is shared by every instance of this fragment. creatdialog replaces it each
     * time a reminder is needed, and showdialog shows whichever dialog was built last.
     */
    public static ReminderDialog reminderDialog;
    protected AitManager aitManager;
    private SessionCustomization customization;
    /**
     * Read from the "service" argument in parseIntent and passed to both panels when they are
     * constructed.
     */
    private boolean service;
    protected static final String TAG = "MessageActivity";
    /**
     * Card message built by showFloatWindow and sent by the btnSend/btnSend2 branch of onClick. It
     * stays null when no attachment argument was given, so those clicks then do nothing.
     */
    IMMessage message;
    private TextView my_order, for_order, purchase_order, addmsg_tab;
    private LinearLayout msgtab_layout;
    private RelativeLayout mQuoteFloat, mOrderFloat, changshi;
    private TextView tvOrderTitle, tvQuotePart, tvPart, tvRefundNum, tvNum, tvQuoteTitle, tvPrice;
    private ImageView ivOrder, ivBrandLogo, changshidism;
    private SuperButton btnSend, btnSend2;
    ImageView chaimg, chaimg2;
    /**
     * Set once in onActivityCreated. It switches the labels and targets of the purchase tab and
     * the for-order tab between the dealer flow and the buyer flow.
     */
    boolean isDealers = false;
    /**
     * Builds a fresh dialog for the given context. Callers set its buttons and text on the static
     * field after this call and before showdialog.
     */
    public void creatdialog(Context context) {
        reminderDialog = new ReminderDialog(context);
    }
    /**
     * Returns without showing anything when the host activity is finishing. Otherwise it shows the
     * dialog last built by creatdialog, so creatdialog must run first or the static field may
     * still be null.
     */
    public void showdialog() {
        if (getActivity().isFinishing()) {
            return;
        }
        reminderDialog.show();
    }
    /**
     * Runs after onCreateView, so rootView is already inflated here. parseIntent must run before
     * the click listeners and the P2P check, because it sets the sessionId, nickname and
     * sessionType fields that they read.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        changshi = rootView.findViewById(R.id.changshi_layout);
        changshidism = rootView.findViewById(R.id.changshi_chacha);
        mOrderFloat = rootView.findViewById(R.id.mOrderFloat);
        mQuoteFloat = rootView.findViewById(R.id.mQuoteFloat);
        tvOrderTitle = rootView.findViewById(R.id.tvOrderTitle);
        tvQuoteTitle = rootView.findViewById(R.id.tvQuoteTitle);
        tvQuotePart = rootView.findViewById(R.id.tvQuotePart);
        tvPart = rootView.findViewById(R.id.tvPart);
        ivOrder = rootView.findViewById(R.id.ivOrder);
        ivBrandLogo = rootView.findViewById(R.id.ivBrandLogo);
        tvRefundNum = rootView.findViewById(R.id.tvRefundNum);
        tvNum = rootView.findViewById(R.id.tvNum);
        btnSend = rootView.findViewById(R.id.btnSend);
        btnSend2 = rootView.findViewById(R.id.btnSend2);
        tvPrice = rootView.findViewById(R.id.tvPrice);
        purchase_order = rootView.findViewById(R.id.my_purchase_order);
        addmsg_tab = rootView.findViewById(R.id.msg_add_tab);
        my_order = rootView.findViewById(R.id.my_order);
        for_order = rootView.findViewById(R.id.for_order);
        msgtab_layout = rootView.findViewById(R.id.msgtab_layout);
        chaimg = rootView.findViewById(R.id.chaimg);
        chaimg2 = rootView.findViewById(R.id.chaimg2);
        // Computed once for the fragment's lifetime. The two tab labels below and each tab's click
        // branch read this value rather than asking OrderUtils again.
        isDealers = OrderUtils.isDealers() ? true : false;
        purchase_order.setText(isDealers?"发送报价":"采购支付");
        for_order.setText(isDealers?"开具清单":"要求开单");
        parseIntent();
        // Registration happens here and is undone in onDestroyView. Sticky subscribers such as
        // clearMessage and aiteMessage receive any pending sticky event as soon as this call
        // registers them.
        EventBus.getDefault().register(this);
        // An order, refund or enquiry attachment passed under this key shows the matching float
        // card. showFloatWindow ignores any other type.
        Serializable customAttachment = getArguments().getSerializable("CustomAttachmentMsg");
        if (customAttachment != null) {
            showFloatWindow(customAttachment);
        }
        // The close icon only hides the tips banner in this view; nothing is stored, so the
        // banner's layout state is back on the next view creation.
        changshidism.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changshi.setVisibility(View.GONE);
            }
        });
        // Tapping the banner opens the web view screen with type TRADETIPS.
        changshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("type", "TRADETIPS");

                getActivity().startActivity(intent);
            }
        });
        // Dealers go to the quote record list for this session. Buyers go to their purchase list
        // for the same session.
        purchase_order.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {

                if(isDealers) {
                    Intent intent = new Intent(getActivity(), OrderRecordActivity.class);
                    intent.putExtra("sessionId", sessionId);
                    intent.putExtra("titleText", "报价记录");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), MyPurchaseActivity.class);
                    intent.putExtra("sessionId", sessionId);
                    startActivity(intent);
                }
            }
        });
        // Both branches open OrderListActivity with a hidden title and from=1 and differ only in
        // SELECT_INDEX. The user id comes from the session account through ImAccidUtil, and the ""
        // prefix turns it into a String extra.
        my_order.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), OrderListActivity.class);
                if(isDealers) {
                    intent.putExtra(OrderListActivity.SELECT_INDEX, OrderListActivity.SELECT_0);
                    intent.putExtra(OrderListActivity.HIDE_TITLE,true);
                    intent.putExtra("from",1);
                    intent.putExtra("userid", ""+ImAccidUtil.getUserId(sessionId));
                    startActivity(intent);

                } else {
                    intent.putExtra(OrderListActivity.SELECT_INDEX, OrderListActivity.SELECT_1);
                    intent.putExtra(OrderListActivity.HIDE_TITLE,true);
                    intent.putExtra("from",1);
                    intent.putExtra("userid", ""+ImAccidUtil.getUserId(sessionId));
                    startActivity(intent);
                }
            }
        });
        // Started through the host activity with request code 124. The result is therefore
        // delivered to the activity's onActivityResult, and this fragment only sees it if the
        // activity forwards it.
        for_order.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                if(isDealers) {
                    Intent intent = new Intent(getActivity(), GenerateOrderActivity.class);
                    intent.putExtra("sessionId", sessionId);
                    intent.putExtra("buyername", nickname);
                    intent.putExtra("from",0);
                    getActivity().startActivityForResult(intent, 124);
                } else {
                    Intent intent = new Intent(getActivity(), ApplyQuoteActivity.class);
                    intent.putExtra("sessionId", sessionId);
                    getActivity().startActivityForResult(intent, 124);
                }
            }
        });
        // Posts a sticky TabMsgStringBean, so subscribers that register later still receive it.
        // setmsgtab in this fragment only changes the label for events whose isTabbutton() is
        // false.
        addmsg_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                EventBus.getDefault().postSticky(new TabMsgStringBean(true, ""));

            }
        });
        // The tab strip is made visible only for one-to-one sessions. For other session types this
        // code leaves its visibility as the layout set it.
        if (sessionType == SessionTypeEnum.P2P) {
            msgtab_layout.setVisibility(View.VISIBLE);
        }
    }
    /**询单消息类型改变 **/
    private void showFloatWindow(Serializable customAttachment) {
        if (customAttachment instanceof RealOrderAttachment) { //已下单
            RealOrderAttachment attachment = (RealOrderAttachment) customAttachment;
            tvPart.setText(attachment.getPartName());
            ivOrder.setImageResource(R.drawable.message_order_ship);
            tvNum.setText(attachment.getGoodsCount());
            tvRefundNum.setText("订单编号：" + attachment.getOrderNum());

            tvPrice.setText(BigDecimalUtils.formatPoints(attachment.getOrderPrice(), true));
            mOrderFloat.setVisibility(View.VISIBLE);
            mQuoteFloat.setVisibility(View.GONE);
            btnSend.setText("发送该订单");
            // Built now but sent only when btnSend is clicked. The string is the message's text
            // content, and the attachment travels alongside it.
            message = MessageBuilder.createCustomMessage(sessionId, sessionType, "[订单消息]", attachment);
            // The status is mapped in two steps: first the status string to a code, then the code
            // to a title. A null status is treated as empty, falls to default -1, and leaves the
            // title unchanged. For example, "WAIT_TAKE" gives 2 and the shipped, awaiting-receipt
            // title, and "OVERDUE" gives 4 and the expired title.
            try {
                String status = attachment.getOrderStatus();
                int intStatus = 0;
                switch (status == null ? "" : status) {
                    case "WAIT_PAY":
                        intStatus = 0;
                        break;
                    case "WAIT_SHIP":
                        intStatus = 1;
                        break;
                    case "WAIT_TAKE":
                        intStatus = 2;
                        break;
                    case "FINISH":
                        intStatus = 3;
                        break;
                    case "WAIT_EVALUATE":
                        intStatus = 5;
                        break;
                    case "OVERDUE":
                        intStatus = 4;
                        break;
                    default:
                        intStatus = -1;
                        break;
                }
                switch (intStatus) {
                    case 5:
                        tvOrderTitle.setText("订单待评价");
                        break;
                    case 0:
                        tvOrderTitle.setText("待付款（等待买家付款）");
                        break;
                    case 1:
                        tvOrderTitle.setText("待发货（买家已付款）");
                        break;
                    case 2:
                        tvOrderTitle.setText("已发货（等待买家收货）");
                        break;
                    case 3:
                        tvOrderTitle.setText("已发货（已确认收货）");
                        break;
                    case 4:
                        tvOrderTitle.setText("订单已过期");
                        break;
                    default:
                        break;
                }
                // These listeners are attached inside the try, after both switches. The mapping
                // cannot throw on a null status, because null is replaced with "" first.
                btnSend.setOnClickListener(this::onClick);
                chaimg.setOnClickListener(this::onClick);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (customAttachment instanceof EnquiryAttachment) {//采购
            EnquiryAttachment attachment = (EnquiryAttachment) customAttachment;
            mOrderFloat.setVisibility(View.GONE);
            mQuoteFloat.setVisibility(View.VISIBLE);
            // The brand name is wrapped in quotes in the title, and the part name and circular
            // brand logo fill the rest of the purchase card.
            tvQuoteTitle.setText("采购 “" + attachment.getBrandName() + "”" + " 车型配件");
            tvQuotePart.setText(attachment.getPartName());
            GlideUtils.loadCircle(getActivity(), ivBrandLogo, attachment.getBrandLogo());
            // Enquiry cards carry their own summary text. As with orders, the message is only
            // created here and is sent when btnSend2 is clicked.
            message = MessageBuilder.createCustomMessage(sessionId, sessionType, "[采购消息]", attachment);
            btnSend2.setOnClickListener(this::onClick);
            chaimg2.setOnClickListener(this::onClick);
        } else if (customAttachment instanceof RefundAttachment) {//售后
            // Refund cards reuse the order card layout with a refund icon, refund count, refund
            // number and refund price.
            RefundAttachment attachment = (RefundAttachment) customAttachment;
            tvPart.setText(attachment.getPartName());
            ivOrder.setImageResource(R.drawable.message_refund);
            tvNum.setText(attachment.getRefundCount());
            tvRefundNum.setText("售后编号：" + attachment.getOrderNum());
            tvPrice.setText(BigDecimalUtils.formatPoints(attachment.getRefundPrice(), true));
            mOrderFloat.setVisibility(View.VISIBLE);
            mQuoteFloat.setVisibility(View.GONE);
            btnSend.setText("发送该订单");
            message = MessageBuilder.createCustomMessage(sessionId, sessionType, "[订单消息]", attachment);
            btnSend.setOnClickListener(this::onClick);
            chaimg.setOnClickListener(this::onClick);
            // The title is left untouched when the refund status is null or empty. Unrecognised
            // values map to -1 and also leave it unchanged. For example, "REJECT" gives 3 and the
            // seller-rejected title.
            if (!TextUtils.isEmpty(attachment.getRefundStatus())) {
                int intStatus = 0;
                switch (attachment.getRefundStatus()) {
                    case "PENDING":
                        intStatus = 0;
                        break;
                    case "WAIT_AGREES"://待同意
                        intStatus = 1;
                        break;
                    case "WAIT_TAKE"://待收货
                        intStatus = 2;
                        break;
                    case "REJECT"://拒绝售后
                        intStatus = 3;
                        break;
                    case "OK"://售后完成
                        intStatus = 4;
                        break;
                    case "CANCEL"://取消售后
                        intStatus = 5;
                        break;
                    default:
                        intStatus = -1;
                        break;
                }
                switch (intStatus) {
                    case 0:
                        tvOrderTitle.setText("售后中（待卖家审核）");
                        break;
                    case 1:
                        tvOrderTitle.setText("售后中（待买家发货）");
                        break;
                    case 2:
                        tvOrderTitle.setText("售后中（待卖家收货）");
                        break;
                    case 3:
                        tvOrderTitle.setText("售后已取消（卖家拒绝售后）");
                        break;
                    case 4:
                        tvOrderTitle.setText("售后已完成（退款成功）");
                        break;
                    case 5:
                        tvOrderTitle.setText("售后已取消（买家撤销售后）");
                        break;
                    default:
                        break;
                }
            }
        }

    }
    /**
     * Handles only the four float-card controls. Either close icon hides both cards, whichever one
     * is showing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chaimg:
            case R.id.chaimg2:
                mOrderFloat.setVisibility(View.GONE);
                mQuoteFloat.setVisibility(View.GONE);
                break;
            case R.id.btnSend:
            case R.id.btnSend2:
                // The callback updates the status of this same message object and re-renders it
                // through onMsgSend. The cards are hidden as soon as the send starts, not after it
                // succeeds.
                if (message != null) {
                    NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            message.setStatus(MsgStatusEnum.success);
                            messageListPanel.onMsgSend(message);
                        }

                        @Override
                        public void onFailed(int i) {
                            message.setStatus(MsgStatusEnum.fail);
                            messageListPanel.onMsgSend(message);
                            // On the blacklist response code this also stores the fail status in
                            // the SDK and refreshes the list; other codes only get the status
                            // update above.
                            sendFailWithBlackList(i, message);
                        }

                        @Override
                        public void onException(Throwable throwable) {
                            message.setStatus(MsgStatusEnum.fail);
                            messageListPanel.onMsgSend(message);
                        }
                    });
                    mOrderFloat.setVisibility(View.GONE);
                    mQuoteFloat.setVisibility(View.GONE);
                }
                break;
        }
    }

    //刷新消息状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatemsg(UpdateMsgBean bean) {
        IMMessage msg = bean.getMessage();
        msg.setStatus(MsgStatusEnum.success);
        messageListPanel.onMsgSend(msg);
    }

    /**
     * Only inflates the layout and wires the forward button. The rest of the setup waits for
     * onActivityCreated, which depends on rootView being set here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.message_fragment, container, false);
        // 转发按钮
        btnTranspond = rootView.findViewById(R.id.btn_transpond);
        btnTranspond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the whole current message list to whichever subscriber handles
                // ToSelectContacts. The selection state itself lives in the list adapter.
                EventBus.getDefault().post(new ToSelectContacts(messageListPanel.getMessageList()));
            }
        });
        return rootView;
    }
    /**
     * Asks the server whether the given account may chat. The response is mapped on the main
     * thread, and the subscription is dropped when the fragment is destroyed. onError is empty, so
     * a failed request leaves isallowchat at its previous value.
     */
    public void getallowchat(long accountid) {
        ApiRetrofit.getInstance().getApiService().getallowchat(accountid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new ResponseStringNewFunc<IsAllowChatBean>()).onErrorResumeNext(new HttpResponseFunc()).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new Subscriber<IsAllowChatBean>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
            }
            @Override
            public void onNext(IsAllowChatBean deliveraddressBean) {
                isallowchat = deliveraddressBean.isAllowChat();
                // When chat is not allowed, the left button offers customer service and the right
                // button offers a phone call.
                if (!isallowchat) {
                    creatdialog(getActivity());
                    reminderDialog.setleft("联系客服", getResources().getColor(R.color.text33));
                    reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                    reminderDialog.setright("拨打电话", getResources().getColor(R.color.white));
                    reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                    reminderDialog.setcontent("当前用户未开通语音聊天功能，请谨慎采购");
                    showdialog();
                    reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                        @Override
                        public void onConfirmClick() {//拨打电话
                            // ACTION_DIAL only opens the dialer with the number filled in. It
                            // places no call, so the user still has to confirm.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "10000000000"));
                            startActivity(intent);
                        }
                        @Override
                        public void onCancelClick() {//联系客服
                            // A customer-service account stored under "supperservice" opens a
                            // one-to-one chat with that account. An empty stored value shows a
                            // toast and falls back to the dialer.
                            String supperservice = (String) SPUtils.get("supperservice", "");
                            if (!supperservice.equals("")) {
                                MP2PMessageActivity.start(getContext(), supperservice, new DefaultP2PSessionCustomization(), null, true);
                            } else {
                                Toast.makeText(getActivity(), "当前没有在线客服，已为您转为拨打电话！", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "10000000000"));
                                startActivity(intent);
                            }
                        }
                        @Override
                        public void onCloseClick() {
                        }
                    });
                }
            }
        });
    }
    /**
     * Clears the current chatting account in the IM SDK, so the SDK no longer treats this session
     * as open while the screen is paused. onResume sets it back to sessionId and sessionType.
     */
    @Override
    public void onPause() {
        super.onPause();
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
        inputPanel.onPause();
        messageListPanel.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        messageListPanel.onResume();
        NIMClient.getService(MsgService.class).setChattingAccount(sessionId, sessionType); // 设置当前会话
        getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC); // 音量键调节媒体音量
    }
    /**
     * Tears down in roughly the reverse of setup: list panel, SDK observers (the false call pairs
     * with the true call in parseIntent), input panel, mention manager and EventBus. The
     * isRegistered check means unregister is only called for a registered subscriber.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        messageListPanel.onDestroy();
        registerObservers(false);
        if (inputPanel != null) {
            inputPanel.onDestroy();
        }
        if (aitManager != null) {
            aitManager.reset();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Non-buyers get a permission dialog whose right button opens the customer-service chat when
     * an account is stored, and otherwise only shows a toast. Buyers see nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void issendmsg(IsSendMsgBean isSendMsgBean) {
        if (!isSendMsgBean.isIsbuyer()) {
            creatdialog(getActivity());
            reminderDialog.setleft("取消", getResources().getColor(R.color.text33));
            reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
            reminderDialog.setright("联系客服", getResources().getColor(R.color.white));
            reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
            reminderDialog.setcontent("您目前暂无此权限，请联系示例客服为您开通");
            showdialog();
            reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                @Override
                public void onConfirmClick() {
                    //联系客服
                    String supperservice = (String) SPUtils.get("supperservice", "");
                    if (!supperservice.equals("")) {
                        MP2PMessageActivity.start(getContext(), supperservice, new DefaultP2PSessionCustomization(), null, true);
                    } else {
                        Toast.makeText(getActivity(), "当前没有在线客服，您可以拨打客服电话咨询！", Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onCancelClick() {
                }
                @Override
                public void onCloseClick() {
                }
            });
        }
    }

    /**
     * Only events whose isTabbutton() is false change the label. The tab-button events posted by
     * addmsg_tab are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setmsgtab(TabMsgStringBean bean) {
        if (!bean.isTabbutton()) {
            addmsg_tab.setText(bean.getTabtxt());
        }
    }

    /**
     * After a send finishes while multi-select is on, this leaves selection mode and hides the
     * forward button, the same as the first branch of onBackPressed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendmsg(SendMsgFinsh isSendMsgBean) {
        if (isSendMsgBean.isIssend() && messageListPanel.getAdapter().isCanSelect()) {
            messageListPanel.getAdapter().canSelect(false);
            btnTranspond.setVisibility(View.GONE);
        }
    }
    /**
     * Entering forward mode: a TranspondBean with showInputPanel false collapses the input panel
     * and shows the forward button. A true value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isShowInputPanel(TranspondBean transpondBean) {
        if (!transpondBean.isShowInputPanel()) {
            inputPanel.collapse(true);
            btnTranspond.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sticky, so a clear event posted before this fragment registered still finishes the host
     * activity as soon as registration delivers it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void clearMessage(ClearAllMessageBean clearAllMessageBean) {
        if (clearAllMessageBean.isClear()) getActivity().finish();

    }

    /**
     * Inserts a robot mention at position 0 of the input. It acts only when aitManager exists,
     * which initAitManager allows only in team sessions with mentions enabled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void aiteMessage(MessageAiTeBean aiTeBean) {
        if (aiTeBean.isClear() && aitManager != null) {
            aitManager.insertAitRobot(aiTeBean.getAccid(), aiTeBean.getName(), 0);
        }
    }

    /**
     * Re-renders the message carried by the event and then reloads the whole list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendNoice(SendNoiceBean sendNoiceBean) {
        if (sendNoiceBean.isSend()) {
            messageListPanel.onMsgSend(sendNoiceBean.getMessage());
            refreshMessageList();
        }
    }

    /**
     * Consumes back presses in priority order: leave multi-select, then collapse the input panel,
     * then let the message list handle it. It returns false only when none of these acted, so the
     * host can close.
     */
    public boolean onBackPressed() {
        if (messageListPanel.getAdapter().isCanSelect()) {
            messageListPanel.getAdapter().canSelect(false);
            btnTranspond.setVisibility(View.GONE);
            return true;
        } else if (inputPanel.collapse(true)) {
            return true;
        } else if (messageListPanel.onBackPressed()) {
            return true;
        }
        return false;
    }
    public void refreshMessageList() {
        messageListPanel.refreshMessageList();
    }

    /**
     * 消息收发接口
     */
    Observer<List<IMMessage>> incomingMessageObserver = new Observer<List<IMMessage>>() {
        // Empty or null batches are dropped. Otherwise the new messages go to the list panel and a
        // read receipt is sent, because the session is open on screen.
        @Override
        public void onEvent(List<IMMessage> messages) {
            if (messages == null || messages.isEmpty()) {
                return;
            }
            messageListPanel.onIncomingMessage(messages);
            sendMsgReceipt(); // 发送已读回执
        }
    };
    /**
     * 已读回执观察者
     */
    private Observer<List<MessageReceipt>> messageReceiptObserver = new Observer<List<MessageReceipt>>() {
        // The receipt list itself is not read; the list panel works out the read state on its own.
        @Override
        public void onEvent(List<MessageReceipt> receipts) {
            receiveReceipt();
        }
    };
    /**
     * Reads the session parameters from the fragment arguments and builds or reloads both panels
     * around one Container that carries this fragment as the ModuleProxy. A second call reuses
     * existing panels through reload. initAitManager must run after inputPanel exists, because it
     * attaches a text watcher to it.
     */
    private void parseIntent() {
        service = getArguments().getBoolean("service", false);
        sessionId = getArguments().getString("account"); // 获取聊天帐号
        nickname = getArguments().getString("nickname", "");
        // An empty nickname argument, including a missing one through the "" default, is replaced
        // by the account's display title. The title is always looked up as a P2P account.
        if (nickname.equals("")) {
            nickname = UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P);
        }
        sessionType = (SessionTypeEnum) getArguments().getSerializable("type"); // 获取会话类型
        IMMessage anchor = (IMMessage) getArguments().getSerializable("anchor"); // 获取锚点消息
        customization = (SessionCustomization) getArguments().getSerializable("customization");
        // The same Container is shared by both panels, so their callbacks route back into this
        // fragment.
        Container container = new Container(getActivity(), sessionId, nickname, sessionType, this);
        if (messageListPanel == null) {
            messageListPanel = new MessageListPanelEx(container, rootView, anchor, false, false, service);
        } else {
            messageListPanel.reload(container, anchor);
        }
        if (inputPanel == null) {
            inputPanel = new InputPanel(container, rootView, getActionList(), service);
            inputPanel.setCustomization(customization);
        } else {
            inputPanel.reload(container, customization);
        }
        initAitManager();
        // Robot mode is turned on when the session account belongs to a robot, using the same
        // lookup as isChatWithRobot.
        inputPanel.switchRobotMode(NimUIKitImpl.getRobotInfoProvider().getRobotByAccount(sessionId) != null);
        // Restores draft input text kept in SessionFragment.msgMap under this session id.
        inputPanel.setMessageEditTextContent(SessionFragment.msgMap.get(sessionId));
        registerObservers(true);
        if (customization != null) {
            // Background image and colour come only from a customization argument; without one the
            // panel keeps its default.
            messageListPanel.setChattingBackground(customization.backgroundUri, customization.backgroundColor);
        }
    }
    /**
     * A mention manager is created only for team sessions with mentions enabled in the UIKit
     * options. In every other case aitManager stays null, which skips team member push, robot
     * conversion and robot footer clicks, since each of them checks for it.
     */
    private void initAitManager() {
        UIKitOptions options = NimUIKitImpl.getOptions();
        if (options.aitEnable && sessionType == SessionTypeEnum.Team) {
            // The team id is passed only when team-member mentions are enabled. Otherwise null is
            // passed and only robot mentions, if enabled, apply.
            aitManager = new AitManager(getContext(), options.aitTeamMember && sessionType == SessionTypeEnum.Team ? sessionId : null, options.aitIMRobot);
            inputPanel.addAitTextWatcher(aitManager);
            aitManager.setTextChangeListener(inputPanel);
        }
    }

    protected boolean isAllowSendMessage(final IMMessage message) {
        // Delegates to the customization from the arguments, so it needs a non-null customization.
        return this.customization.isAllowSendMessage(message);
    }

    /**
     * One method both adds and removes the observers, chosen by the flag. The receipt observer is
     * only touched when the UIKit options enable receipt handling.
     */
    private void registerObservers(boolean register) {
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeReceiveMessage(incomingMessageObserver, register);
        if (NimUIKitImpl.getOptions().shouldHandleReceipt) {
            service.observeMessageReceipt(messageReceiptObserver, register);
        }
    }

    /**
     * 消息发送
     *
     * @param message 消息
     */
    @Override
    public boolean sendMessage(IMMessage message) {
        // Every outgoing message first gets a payload naming a sound file. appendPushConfig may
        // later replace the whole payload if a custom push provider returns one.
        Map<String, Object> myPayload = new HashMap<>();
        myPayload.put("sound", "message_sound.mp3");
        message.setPushPayload(myPayload);
        // The sound payload and the team push options are set on the incoming object.
        // appendPushConfig and the SDK send act on msg, which is a new robot message when
        // changeToRobotMsg converts it.
        appendTeamMemberPush(message);
        IMMessage msg = changeToRobotMsg(message);
        appendPushConfig(msg);
        // Only the failure path does anything: a blacklist rejection is marked as failed and
        // stored.
        NIMClient.getService(MsgService.class).sendMessage(msg, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
            }
            @Override
            public void onFailed(int code) {
                sendFailWithBlackList(code, msg);
            }
            @Override
            public void onException(Throwable exception) {
            }
        });
        // The message is added to the list right away, not from the SDK callback, so it appears
        // before the send result is known.
        messageListPanel.onMsgSend(msg);
        // 发送微信消息
        if(msg.getMsgType() == MsgTypeEnum.text) {
            sendweChat(new SendWeChatBean(msg.getContent(), ImAccidUtil.getUserId(msg.getFromAccount()),  ImAccidUtil.getUserId(sessionId)));
        }
        // Clears the recorded mentions so they do not carry over into the next message.
        if (aitManager != null) {
            aitManager.reset();
        }
        // Always returns true; the send result arrives later through the callback above.
        return true;
    }
    //发送微信通知
    public void sendweChat(SendWeChatBean sendWeChatBean) {
        ApiRetrofit.getInstance().getApiService().sendWeChatMsg(sendWeChatBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new ResponseNewAction()).onErrorResumeNext(new HttpResponseFunc()).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
            }
            @Override
            public void onNext(String o) {
            }
        });
    }

    /**
     * Acts only on the blacklist response code. It stores the fail status through
     * updateIMMessageStatus so the status persists in the SDK's record, then refreshes the list.
     * Other codes are ignored.
     */
    private void sendFailWithBlackList(int code, IMMessage msg) {
        if (code == ResponseCode.RES_IN_BLACK_LIST) {
            // 被对方拉入黑名单，标记为发送失败
            msg.setStatus(MsgStatusEnum.fail);
            NIMClient.getService(MsgService.class).updateIMMessageStatus(msg);
            messageListPanel.refreshMessageList();
            return;
        }
    }
    /**
     * For team sessions with mentioned members, this forces a push of the message text to exactly
     * those accounts. It is skipped when there is no manager or the mention list is empty.
     */
    private void appendTeamMemberPush(IMMessage message) {
        if (aitManager == null) {
            return;
        }
        if (sessionType == SessionTypeEnum.Team) {
            List<String> pushList = aitManager.getAitTeamMember();
            if (pushList == null || pushList.isEmpty()) {
                return;
            }
            MemberPushOption memberPushOption = new MemberPushOption();
            memberPushOption.setForcePush(true);
            memberPushOption.setForcePushContent(message.getContent());
            memberPushOption.setForcePushList(pushList);
            message.setMemberPushOption(memberPushOption);
        }
    }
    /**
     * Two cases turn a message into a robot message: the session partner itself is a robot and the
     * message is non-null text, or a robot is mentioned in the input. Messages already of robot
     * type, and every message when aitManager is null, pass through unchanged.
     */
    private IMMessage changeToRobotMsg(IMMessage message) {
        if (aitManager == null) {
            return message;
        }
        if (message.getMsgType() == MsgTypeEnum.robot) {
            return message;
        }
        if (isChatWithRobot()) {
            if (message.getMsgType() == MsgTypeEnum.text && message.getContent() != null) {
                String content = message.getContent();
                // Empty text is replaced by a single space before the robot message is built, so
                // it never carries empty text.
                if (content.equals("")) {
                    content = " ";
                }
                // The session id is also passed as the robot account, because in this branch the
                // session partner is the robot.
                message = MessageBuilder.createRobotMessage(message.getSessionId(), message.getSessionType(), message.getSessionId(), content, "01", content, null, null);
            }
        } else {
            String aitRobot = aitManager.getAitRobot();
            if (TextUtils.isEmpty(aitRobot)) {
                return message;
            }
            String text = message.getContent();
            // The mention of the robot is stripped from the text. The original content and the
            // stripped text are then passed as separate arguments, so the robot message keeps both
            // forms.
            text = aitManager.removeRobotAitString(text, aitRobot);
            if (text.equals("")) {
                text = " ";
            }
            message = MessageBuilder.createRobotMessage(message.getSessionId(), message.getSessionType(), aitRobot, message.getContent(), "01", text, null, null);
        }
        return message;
    }

    private boolean isChatWithRobot() {
        // A session counts as a robot chat when the robot provider knows the session account.
        return NimUIKitImpl.getRobotInfoProvider().getRobotByAccount(sessionId) != null;
    }
    /**
     * Push content is overridden only with non-empty text, and the payload only with a non-null
     * map. With no provider registered, the message keeps what it had, including the sound payload
     * from sendMessage.
     */
    private void appendPushConfig(IMMessage message) {
        CustomPushContentProvider customConfig = NimUIKitImpl.getCustomPushContentProvider();
        if (customConfig != null) {
            String content = customConfig.getPushContent(message);
            Map<String, Object> payload = customConfig.getPushPayload(message);
            if (!TextUtils.isEmpty(content)) {
                message.setPushContent(content);
            }
            if (payload != null) {
                message.setPushPayload(payload);
            }
        }
    }
    @Override
    public void onInputPanelExpand() {
        // Keeps the newest messages in view when the input panel opens and shrinks the list.
        messageListPanel.scrollToBottom();
    }
    @Override
    public void shouldCollapseInputPanel() {
        inputPanel.collapse(false);
    }
    @Override
    public boolean isLongClickEnabled() {
        // Long-press on messages is disabled while a voice recording is in progress.
        return !inputPanel.isRecording();
    }
    @Override
    public void onItemFooterClick(IMMessage message) {
        if (aitManager == null) {
            return;
        }
        if (messageListPanel.isSessionMode()) {
            RobotAttachment attachment = (RobotAttachment) message.getAttachment();
            NimRobotInfo robotInfo = NimUIKitImpl.getRobotInfoProvider().getRobotByAccount(attachment.getFromRobotAccount());
            aitManager.insertAitRobot(robotInfo.getAccount(), robotInfo.getName(), inputPanel.getEditSelectionStart());
        }
    }
    /**
     * 根据文件路径获得Uri
     *
     * @param path 文件路径
     * @return Uri
     */
    private Uri getUri(String path) {
        // Looks up the MediaStore image row whose DATA column equals the decoded path, and builds
        // a content URI from its _ID. With no matching row the index stays 0 and null is returned.
        // With several matches the last row's id wins.
        if (path != null) {
            path = Uri.decode(path);
            Log.d(TAG, "path2 is " + path);
            ContentResolver cr = getActivity().getContentResolver();
            StringBuffer buff = new StringBuffer();
            buff.append("(").append(MediaStore.Images.ImageColumns.DATA).append("=?").append(")");
            Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.ImageColumns._ID}, buff.toString(), new String[]{path}, null);
            int index = 0;
            for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                index = cur.getInt(cur.getColumnIndex(MediaStore.Images.ImageColumns._ID));
            }
            cur.close();
            if (index == 0) {
            } else {
                Uri u = Uri.parse("content://media/external/images/media/" + index);
                Log.d(TAG, "uri_temp is " + u);
                if (u != null) {
                    return u;
                }
            }
        }
        return null;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ImageAction.REQUEST_CODE_LOCAL) {
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        sendPicByUri(uri);
                    }
                }
            } else if (requestCode == 100) {
                // Each selected path is sent as a content URI when MediaStore knows it, and
                // otherwise as a plain file. Each image is processed and sent on its own thread,
                // so with several images the send order is not fixed.
                List<String> list = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        Uri uri = getUri(list.get(i));
                        File file = new File(list.get(i));
                        if (uri != null) {
                            sendPicByUri(uri);
                        } else {
                            sendPicByUri(file);
                        }
                    }
                }
            } else {
                if (aitManager != null) {
                    aitManager.onActivityResult(requestCode, resultCode, data);
                }
                inputPanel.onActivityResult(requestCode, resultCode, data);
                messageListPanel.onActivityResult(requestCode, resultCode, data);
            }
        }
    }


    /**
     * Forward button bound in onCreateView. The selection-mode events and onBackPressed show and
     * hide it.
     */
    private Button btnTranspond;


    /**
     * 操作面板集合
     *
     * @return
     */
    protected List<BaseAction> getActionList() {
        // The list order is the order of the action panel: image, video, location, VIN, payment
        // (P2P only), card, order list (P2P only), then any customization actions appended.
        // customization is already set in parseIntent when this runs, so its extra actions are
        // included.
        List<BaseAction> actions = new ArrayList<>();
        actions.add(new ImageAction());
        actions.add(new VideoAction());
        actions.add(new LocationAction());
        actions.add(new VinAction()); //VIN码
        if (sessionType == SessionTypeEnum.P2P) {
            actions.add(new PaymentAction());//支付
        }
        actions.add(new PersonCardAction());//个人名片
        if (sessionType == SessionTypeEnum.P2P) {
            actions.add(new MyOrderAction());//个人订单列表
        }

        if (customization != null && customization.actions != null) {
            actions.addAll(customization.actions);
        }


        return actions;
    }



    /**
     * 发送已读回执
     */
    private void sendMsgReceipt() {
        // Also flags a notification sound for one-to-one sessions where friend settings want
        // message alerts.
        messageListPanel.sendReceipt();
        // 单聊且需要消息提醒时，标记播放提示音
        if (sessionType == SessionTypeEnum.P2P) {
            if (NIMClient.getService(FriendService.class).isNeedMessageNotify(sessionId)) {
                // Sets a global flag only; this fragment never clears it.
                App.ismessage_mp3 = true;
            }
        }
    }
    /**
     * 接收到已读回执（更新己方发送消息的已读状态）
     */
    public void receiveReceipt() {
        messageListPanel.receiveReceipt();
    }
    /**
     * 获取聊天输入框文字内容
     *
     * @return 文字内容
     */
    public String getMessageEditTextContent() {
        return inputPanel.getMessageEditTextContent();
    }
    public String getDCIMImagePath() {
        // Builds the DCIM/Camera path under external storage, which both image helpers use as the
        // folder for re-saved images.
        File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM");
        f = new File(f + "/Camera");
        if (!f.exists()) {
            // mkdir creates only the final Camera directory, not missing parents.
            f.mkdir();
        }
        return f.getPath();
    }


    /**
     * Re-encodes the image at the URI as a JPEG at 50 quality, decodes it again, inserts it into
     * MediaStore and returns the new content URI. On FileNotFoundException the original URI is
     * returned.
     */
    private Uri compressimg(Uri uri) {
        try {
            Bitmap mPicBitmap = BitmapFactory.decodeStream(getActivity().getContentResolver().openInputStream(uri));
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // 以 50% 质量压缩为 JPEG 写入 baos
            mPicBitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
            ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
            // 再次decode
            Bitmap newBitmap = BitmapFactory.decodeStream(isBm, null, null);
            uri = Uri.parse(MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), newBitmap, null, null));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return uri;
    }
    final File compressImageByUri(Uri uri) {
        // Decodes the image behind the URI and saves it through ImageUtils.savePhotoToSD as a
        // random-UUID .jpg in the camera folder; try-with-resources closes the stream. Returns
        // null on IOException, which sendPicByUri turns into a toast.
        try (InputStream in = getActivity().getContentResolver().openInputStream(uri)) {
            Bitmap picBitmap = BitmapFactory.decodeStream(in);
            String path = ImageUtils.savePhotoToSD(getContext(), picBitmap, getDCIMImagePath() + "/" + UUID.randomUUID() + ".jpg");
            return new File(path);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

    }

    final File compressImageByFile(File file) {
        // Same as compressImageByUri but reads from a file. On IOException it returns the original
        // file, so sending continues with the unprocessed image.
        try (FileInputStream in = new FileInputStream(file)) {
            Bitmap picBitmap = BitmapFactory.decodeStream(in);
            String path = ImageUtils.savePhotoToSD(getContext(), picBitmap, getDCIMImagePath() + "/" + UUID.randomUUID() + ".jpg");
            return new File(path);
        } catch (IOException e) {
            e.printStackTrace();
            return file;
        }

    }
    /**
     * Uses available() on a fresh stream as the size. When the path does not exist it creates an
     * empty file there and returns 0.
     */
    private static long getFileSize(File f) throws Exception {
        long size = 0;
        if (f.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(f);
            size = fis.available();
        } else {
            f.createNewFile();
            Log.e("获取文件大小", "文件不存在!");
        }
        return size;
    }
    /**
     * Decoding and saving run on a new thread. The result is posted back to the UI thread only if
     * the fragment still has an activity. A null or missing file shows a centred toast instead of
     * sending.
     */
    private void sendPicByUri(final Uri uri) {
        new Thread() {
            @Override
            public void run() {
                final File file = compressImageByUri(uri);
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        if (file == null || !file.exists()) {
                            Toast toast = Toast.makeText(getActivity(), "请先选择照片", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            return;
                        }
                        sendPicture(file);
                    });
                }
            }
        }.start();
    }
    /**
     * File overload of the same flow, using compressImageByFile. It is picked when getUri finds no
     * MediaStore row for a selected path.
     */
    private void sendPicByUri(final File file1) {
        new Thread() {
            @Override
            public void run() {
                final File file = compressImageByFile(file1);
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        if (file == null || !file.exists()) {
                            Toast toast = Toast.makeText(getActivity(), "请先选择照片", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            return;
                        }
                        sendPicture(file);
                    });
                }
            }
        }.start();
    }
    /**
     * Chat-room sessions need the chat-room builder, and every other type uses MessageBuilder;
     * both name the image after the file. Sending goes through sendMessage, so the push payload,
     * robot handling and list echo all apply.
     */
    public void sendPicture(File file) {
        IMMessage message;
        if (sessionType == SessionTypeEnum.ChatRoom) {
            message = ChatRoomMessageBuilder.createChatRoomImageMessage(sessionId, file, file.getName());
        } else {
            message = MessageBuilder.createImageMessage(sessionId, sessionType, file, file.getName());
        }
        sendMessage(message);
    }
    /**
     * Static helper that resolves a file or content URI to a File. For file URIs the decoded path
     * is matched against MediaStore and, on a match, replaced by the DATA value of the last
     * matching row; without a match the decoded path itself is used. For content URIs the DATA
     * column of the first row is used, or null when there are no rows. Any other scheme returns
     * null.
     */
    public static File uriToFile(Uri uri, Context context) {
        File file = null;
        if ("file".equals(uri.getScheme())) {
            String path = uri.getEncodedPath();
            if (path != null) {
                path = Uri.decode(path);
                ContentResolver cr = context.getContentResolver();
                StringBuffer buff = new StringBuffer();
                buff.append("(").append(MediaStore.Images.ImageColumns.DATA).append("=?").append(")");
                Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA},
                        buff.toString(), new String[]{path}, null);
                int index = 0;
                for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                    index = cur.getInt(cur.getColumnIndex(MediaStore.Images.ImageColumns._ID));
                    path = cur.getString(cur.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                }
                cur.close();
                if (index == 0) {
                } else {
                    Uri u = Uri.parse("content://media/external/images/media/" + index);
                    System.out.println("temp uri is :" + u);
                }
            }
            if (path != null) {
                return new File(path);
            }
        } else if ("content".equals(uri.getScheme())) {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                String path = cursor.getString(columnIndex);
                file = new File(path);
            }
            cursor.close();
            return file;
        }
        return null;
    }
}
