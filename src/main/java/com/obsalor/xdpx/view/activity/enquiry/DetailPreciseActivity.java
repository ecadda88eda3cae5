/*
 * Shows one purchase enquiry to a seller, lets them quote on it, and lets them pass it into chat
 * or order creation. initView builds adapters around the activity's own lists and reads the
 * enquiry id and chat parties from the intent. initData asks EnquiryDetailPresenter for the
 * detail, and the presenter answers through getEnquiryDetail or loadFailed. getEnquiryDetail
 * stores the result in mDetail, refills those lists in place and shows or hides each section from
 * the completed, quoted, BILL and exhibit flags. The click handler, the chat card builder and the
 * dialogs all read mDetail. Pull-to-refresh, a "refreshJQDetail" EventBus message and a successful
 * deletion all send the same detail request again.
 */
package com.obsalor.xdpx.view.activity.enquiry;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.event.MessageEventBus;
import com.obsalor.xdpx.requst.requstparam.IdParam;
import com.obsalor.xdpx.utils.CollectionUtils;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.utils.TimeUtil;
import com.obsalor.xdpx.utils.aspect.SingleClick;
import com.obsalor.xdpx.view.activity.BaseUIActivity;
import com.obsalor.xdpx.view.activity.enquiry.adapter.AuthAdapter;
import com.obsalor.xdpx.view.activity.enquiry.adapter.DemandLabelAdapter;
import com.obsalor.xdpx.view.activity.enquiry.adapter.EnquiryImageAdapter;
import com.obsalor.xdpx.view.activity.enquiry.adapter.EnquiryPartAdapter;
import com.obsalor.xdpx.view.activity.enquiry.adapter.MyOnclik;
import com.obsalor.xdpx.view.activity.enquiry.adapter.MyQuoteInfoAdapter;
import com.obsalor.xdpx.view.activity.enquiry.adapter.QuoteShopInfoAdapter;
import com.obsalor.xdpx.view.activity.enquiry.bean.EnquiryDetailData;
import com.obsalor.xdpx.view.activity.enquiry.bean.InvoiceType;
import com.obsalor.xdpx.view.activity.enquiry.bean.PartChildData;
import com.obsalor.xdpx.view.activity.enquiry.bean.QuoteListBean;
import com.obsalor.xdpx.view.activity.enquiry.popview.PublicDialog;
import com.obsalor.xdpx.view.activity.enquiry.presenter.EnquiryDetailPresenter;
import com.obsalor.xdpx.view.activity.enquiry.view.IEnquiryDetailView;
import com.obsalor.xdpx.view.activity.message.GenerateOrderActivity;
import com.obsalor.xdpx.view.activity.message.IMUserInfoActivity;
import com.obsalor.xdpx.view.activity.message.MP2PMessageActivity;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;
import com.obsalor.xdpx.view.activity.mine.activity.GarageInfoActivity;
import com.obsalor.xdpx.view.activity.mine.activity.SettLedinActivity;
import com.obsalor.xdpx.vin.VinIntentData;
import com.obsalor.xdpx.vin.VinTakephotoActivity;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.extension.EnquiryAttachment;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 采购详情
 *
 */
public class DetailPreciseActivity extends BaseUIActivity implements IEnquiryDetailView {

    /**
     * Pulled down, this sends the detail request again; getEnquiryDetail stops its indicator and
     * hides it entirely when the enquiry is no longer exhibited.
     */
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;

    @BindView(R.id.detail_iv_logo)
    ImageView detail_iv_logo;

    @BindView(R.id.detail_tv_title)
    TextView detail_tv_title;

    @BindView(R.id.detail_tv_com0)
    RelativeLayout detail_tv_com0;

    @BindView(R.id.detail_tv_vin_see)
    TextView detail_tv_vin_see;

    @BindView(R.id.detail_rv1)
    RecyclerView detail_rv1;

    @BindView(R.id.detail_rv2)
    RecyclerView detail_rv2;

    @BindView(R.id.detail_tv_remark)
    TextView detail_tv_remark;

    @BindView(R.id.detail_iv_msg)
    ImageView detail_iv_msg;

    @BindView(R.id.bt_enter)
    SuperButton bt_enter;

    @BindView(R.id.detail_tv_vin)
    TextView detail_tv_vin;

    @BindView(R.id.detail_rv_auth)
    RecyclerView detail_rv_auth;

    @BindView(R.id.title_public)
    TextView title_public;

    @BindView(R.id.tvBuyInfo)
    TextView tvBuyInfo;

    @BindView(R.id.back_public)
    View back_public;

    @BindView(R.id.no_auth_btn)
    TextView noauthbtn;

    @BindView(R.id.detail_tv_shop_name)
    TextView detail_tv_shop_name;

    @BindView(R.id.detail_tv_shop_address)
    TextView detail_tv_shop_address;

    @BindView(R.id.detail_tv_time)
    TextView release_time;

    @BindView(R.id.detail_tv_num)
    TextView detail_tv_num;

    @BindView(R.id.numLayout)
    LinearLayout numLayout;

    private AuthAdapter authAdapter;
    private LinearLayoutManager authLayoutManager;

    @BindView(R.id.public_rv)
    RecyclerView public_rv;

    @BindView(R.id.public_rvSeller)
    RecyclerView public_rvSeller;

    /**
     * Made visible instead of the detail content when the enquiry is not exhibited, or when
     * loading fails with the "此报价买家已删除" message.
     */
    @BindView(R.id.quto_delete_layout)
    LinearLayout qutodeletelayout;

    /**
     * Set on the shared title bar by initTitle.
     */
    private String title = "采购详情";

    private EnquiryImageAdapter imageAdapter;
    private LinearLayoutManager imageLayoutManager;
    private EnquiryPartAdapter partAdapter;
    private LinearLayoutManager quoteLayoutManager;

    /**
     * imageList, quoteList and partList are cleared and refilled on each load, then their adapters
     * are notified.
     */
    private List<String> imageList = new ArrayList<>();
    private List<QuoteListBean> quoteList = new ArrayList<>();
    private QuoteShopInfoAdapter quoterAdapter;
    @BindView(R.id.point)
    View point;

    private List<PartChildData> partList = new ArrayList<>();

    /**
     * The last detail received from the presenter. It stays null until the first successful load,
     * which is why most click branches check it first.
     */
    private EnquiryDetailData mDetail;

    @BindView(R.id.tvInvoice)
    TextView tvInvoice;

    @BindView(R.id.tvEnquiry)
    TextView tvEnquiry;

    @BindView(R.id.tvSellerMsg)
    TextView tvSellerMsg;

    @BindView(R.id.tvOfferTime)
    TextView tvOfferTime;

    @BindView(R.id.tvSellerInvoice)
    TextView tvSellerInvoice;

    @BindView(R.id.llVin)
    LinearLayout llVin;

    @BindView(R.id.llOfferTime)
    LinearLayout llOfferTime;

    @BindView(R.id.tvVinTitle)
    TextView tvVinTitle;

    @BindView(R.id.tvQualityTitle)
    TextView tvQualityTitle;

    @BindView(R.id.iv_done)
    ImageView ivDone;

    @BindView(R.id.xuqiu_layout)
    LinearLayout xuqiu_layout;

    @BindView(R.id.xuqiu_rv)
    RecyclerView xuqiu_rv;

    @BindView(R.id.ivGif)
    ImageView ivGif;

    /**
     * 是否已完成
     */
    private boolean isStatus = false;

    private List<String> authList = new ArrayList<>();

    @BindView(R.id.btnModify)
    SuperButton btnModify;

    @BindView(R.id.btnSend)
    SuperButton btnSend;
    private boolean isIMEnter = false; //是否是聊天界面点击进入的

    /**
     * True when the loaded enquiry's type is "BILL". It routes bt_enter and btnModify to
     * GenerateOrderActivity instead of the quote screen.
     */
    boolean isBILL = false;
    /**
     * Taken from the intent and copied into the order card that btnSend posts to chat.
     */
    String buyerId;
    String sellerId;
    boolean start = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_detail_precise;
    }

    @Override
    public void initView() {
        GlideUtils.load(DetailPreciseActivity.this, ivGif, R.drawable.loadinggif);
        // The listener reads presenter when a refresh happens, not when it is attached, so it
        // works once initData has created the presenter.
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.enquiry_detail_checklist(getWContext().get(), enquiryId);
            }
        });

        // The "result" extra must be an Integer: the cast unboxes it, so a missing extra throws.
        // The id is later replaced with the one in the loaded detail.
        enquiryId = (int) getIntent().getSerializableExtra("result");
        isIMEnter = getIntent().getBooleanExtra("isIMEnter", false);
        buyerId = getIntent().getStringExtra("buyerId");
        sellerId = getIntent().getStringExtra("sellerId");
        // This may be absent when the screen is not opened from chat. getEnquiryDetail then falls
        // back to the enquiry owner's accid.
        sessionId = getIntent().getStringExtra("sessionId");
        authAdapter = new AuthAdapter(DetailPreciseActivity.this, authList);
        authLayoutManager = new LinearLayoutManager(DetailPreciseActivity.this);
        authLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        detail_rv_auth.setLayoutManager(authLayoutManager);
        detail_rv_auth.setAdapter(authAdapter);

        // The part and image adapters start with the not-completed flag. getEnquiryDetail passes
        // the real flag through setStatus before each notify.
        partAdapter = new EnquiryPartAdapter(DetailPreciseActivity.this, partList, isStatus, true);
        // Parts are laid out two per row.
        detail_rv1.setLayoutManager(new GridLayoutManager(DetailPreciseActivity.this, 2));
        detail_rv1.setAdapter(partAdapter);
        //加载IMG
        imageLayoutManager = new LinearLayoutManager(DetailPreciseActivity.this);
        imageLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        imageAdapter = new EnquiryImageAdapter(DetailPreciseActivity.this, R.layout.item_grid_iv1, imageList, isStatus);
        detail_rv2.setLayoutManager(imageLayoutManager);
        detail_rv2.setAdapter(imageAdapter);
        //报价信息列表
        quoteLayoutManager = new LinearLayoutManager(DetailPreciseActivity.this);
        quoterAdapter = new QuoteShopInfoAdapter(DetailPreciseActivity.this, quoteList);
        public_rv.setLayoutManager(quoteLayoutManager);
        public_rv.setAdapter(quoterAdapter);
        // Nested scrolling is turned off so the quote list scrolls along with the surrounding page
        // instead of on its own.
        public_rv.setNestedScrollingEnabled(false);
        // Tapping a shop in the quote list opens SettLedinActivity, but only once the current user
        // has quoted on this enquiry.
        quoterAdapter.setOnItemClickListener((view, viewName, position) -> {
            if (mDetail.isQuote()) {
                Intent intent = new Intent(getWContext().get(), SettLedinActivity.class);
                startActivity(intent);
            }

        });
        // Registered here and unregistered in onDestroy, so refresh() only receives events while
        // the screen exists.
        EventBus.getDefault().register(this);
    }

    // 刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(MessageEventBus s) {
        // Only the "refreshJQDetail" message triggers a reload. Other MessageEventBus messages are
        // ignored.
        if (s.getMessage().equals("refreshJQDetail")) {
            presenter.enquiry_detail_checklist(getWContext().get(), enquiryId);
        }
    }

    @Override
    public void initTitle() {
        title_public.setText(title);
    }

    /**
     * Holds the order action buttons. It is shown only for BILL enquiries that have been quoted
     * and are not completed.
     */
    @BindView(R.id.relBill)
    RelativeLayout relBill;

    @SingleClick
    @OnClick({R.id.back_public, R.id.point, R.id.bt_enter, R.id.detail_tv_vin_see, R.id.detail_iv_msg,
            R.id.btnModify, R.id.btnSend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_enter:
                // For a BILL enquiry, the "from" extra is 2 before the user has quoted and 1
                // after.
                if (isBILL) {
                    Intent intent = new Intent(getWContext().get(), GenerateOrderActivity.class);
                    intent.putExtra("orderid", String.valueOf(enquiryId));
                    intent.putExtra("from", (!mDetail.isQuote()) ? 2 : 1);
                    intent.putExtra("sessionId", sessionId);
                    startActivity(intent);
                } else {
                    if (mDetail != null) {
                        if (mDetail.isStatus()) {
                            toastShort("该采购已完成");
                        } else {
                            if (mDetail != null) {
                                if (mDetail == null) {
                                    presenter.enquiry_detail_checklist(getWContext().get(), enquiryId);
                                    start = true;
                                } else {
                                    // Both the stored address and name must be non-empty before a
                                    // quote can start. Otherwise a dialog offers to open
                                    // GarageInfoActivity to fill them in.
                                    String address = (String) SPUtils.get("address", "");
                                    String name = (String) SPUtils.get("name", "");
                                    if (address.equals("") || name.equals("")) {
                                        creatdialog(getWContext().get());
                                        reminderDialog.setleft("取消", getResources().getColor(R.color.text33));
                                        reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                                        reminderDialog.setright("去完善", getResources().getColor(R.color.white));
                                        reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                                        reminderDialog.setcontent("为了给您提供更加优质的服务，请完善个人信息");
                                        showdialog();
                                        reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                                            @Override
                                            public void onCloseClick() {

                                            }

                                            @Override
                                            public void onConfirmClick() {
                                                getOperation().forward(GarageInfoActivity.class);
                                            }

                                            @Override
                                            public void onCancelClick() {

                                            }
                                        });
                                    } else {
                                        if (mDetail != null) {
                                            // Users whose stored identity parent name is "汽修店"
                                            // cannot quote. They get a dialog whose confirm button
                                            // opens SettLedinActivity and whose cancel button
                                            // dismisses it.
                                            if (((String) SPUtils.get("identityParentName", "")).equals("汽修店")) {

                                                creatdialog(getWContext().get());
                                                reminderDialog.setleft("联系客服", getResources().getColor(R.color.text33));
                                                reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                                                reminderDialog.setright("去切换", getResources().getColor(R.color.white));
                                                reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                                                reminderDialog.setcontent("只有汽配经销商才可报价，是否去切换身份？");
                                                showdialog();
                                                reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                                                    @Override
                                                    public void onCloseClick() {

                                                    }

                                                    @Override
                                                    public void onConfirmClick() {
                                                        getOperation().forward(SettLedinActivity.class);
                                                    }

                                                    @Override
                                                    public void onCancelClick() {
                                                        reminderDialog.dismiss();
                                                    }
                                                });

                                            } else {
                                                mDetail.setPartList(mDetail.getPartList());
                                                // This opens the quote screen with request code 101
                                                // and hands it mDetail. The end of getEnquiryDetail
                                                // has already attached the user's current quote to
                                                // every part in that detail.
                                                myStartIntent(getWContext().get(), QuotePreciseActivity.class, 101, mDetail);
                                            }
                                        } else {
                                            toastShort("没有获取到数据，请稍后重试");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.btnSend:
                // Requires a loaded detail with the user's own quote, because
                // createOrderCardMessage reads that quote. It sends the order card, then a fixed
                // text, to sessionId.
                if (mDetail != null && mDetail.getCurrentUserQuote() != null) {
                    NIMClient.getService(MsgService.class).sendMessage(createOrderCardMessage(), false);
                    IMMessage message = MessageBuilder.createTextMessage(sessionId,
                            SessionTypeEnum.P2P, "已为您报价，请尽快去采购并付款！");
                    NIMClient.getService(MsgService.class).sendMessage(message, false);
                    // The P2P chat for the same session is opened and this screen is closed, so
                    // back navigation returns to the chat.
                    MP2PMessageActivity.start(this, sessionId, new DefaultP2PSessionCustomization(), null, false);
                    finish();
                }
                break;
            case R.id.btnModify:
                // This only reacts for BILL enquiries and always sends "from" as 1, because the
                // button is only visible once a quote exists.
                if (isBILL) {
                    Intent intent = new Intent(getWContext().get(), GenerateOrderActivity.class);
                    intent.putExtra("orderid", String.valueOf(enquiryId));
                    intent.putExtra("from", 1);
                    intent.putExtra("sessionId", sessionId);
                    startActivity(intent);
                }
                break;
            case R.id.back_public:
                finish();
                break;
            case R.id.point:
                toastShort("开发");
                break;
            case R.id.detail_iv_msg:
                if (mDetail != null) {
                    //已完成，不可回复
                    if (mDetail.isStatus()) {
                        toastShort("该采购已完成");
                    } else {
                        if (mDetail.isQuote()) {
                            // allow starts false and is set only by getAollowSuccess. Until that
                            // reply arrives, or if it fails, the tap shows the not-allowed dialog.
                            // It also shows whenever the detail's support flag is set.
                            if (allow == false || mDetail.isSupport()) {
                                creatdialog(getWContext().get());
                                reminderDialog.goneleft();
                                reminderDialog.setright("知道了", getResources().getColor(R.color.text33));
                                reminderDialog.setcontent("对方设置不允许任何人添加好友");
                                showdialog();
                                reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                                    @Override
                                    public void onCloseClick() {

                                    }

                                    @Override
                                    public void onConfirmClick() {

                                    }

                                    @Override
                                    public void onCancelClick() {

                                    }
                                });
                            } else {
                                // Otherwise the enquiry owner's IM account is passed as "account"
                                // to their user info screen.
                                getOperation().addParameter("account", mDetail.getAccid());
                                getOperation().forward(IMUserInfoActivity.class);
                            }

                        } else {
                            //没有报价不能回复
                            showFinishDialog();
                        }
                    }
                }
                break;
            case R.id.detail_tv_vin_see:
                Context context = getWContext().get();
                if (mDetail == null) {
                    break;
                }
                // Opens the VIN screen with request code 103 for the enquiry's VIN. It does
                // nothing if no detail has loaded yet.
                VinIntentData data = new VinIntentData(mDetail.getVin(), 2, "", "", null);
                myStartIntent(context, VinTakephotoActivity.class, 103, data);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the custom "[订单消息]" chat message from mDetail and the user's current quote. The
     * caller must ensure both are non-null. Part names, total quantity and total price are
     * gathered from the quoted part items.
     */
    private IMMessage createOrderCardMessage() {
        EnquiryDetailData.UserQutoRemark detail = mDetail.getCurrentUserQuote();
        EnquiryAttachment attachment = new EnquiryAttachment();
        String name = "";
        int count = 0;
        double price = 0;

        // Each sub-name is followed by "、", so the list ends with the separator. For example,
        // sub-names A and B give "A、B、". Parts without items still add their name but nothing to
        // count or price.
        if (!CollectionUtils.isNullOrEmpty(detail.getQuotePartList())) {
            for (QuoteListBean.QuotePartListBean quotePartListBean : detail.getQuotePartList()) {
                name += quotePartListBean.getSubName() + "、";
                if (!CollectionUtils.isNullOrEmpty(quotePartListBean.getPartItemList())) {
                    for (QuoteListBean.QuotePartListBean.PartItemListBean partItemListBean : quotePartListBean.getPartItemList()) {
                        count = count + partItemListBean.getNum();
                        // Each item adds price × num to the price and num to the count. For
                        // example, items 2 × 500 and 3 × 300 give count 5 and price 1900, sent
                        // as "1900.0".
                        price = price + partItemListBean.getPrice() * partItemListBean.getNum();
                    }
                }
            }
        }

        attachment.setPurchaseId(mDetail.getId());
        attachment.setBuyerId(buyerId);
        attachment.setSellerId(sellerId);
        // The count and price are sent as strings, so price goes out in double form such as
        // "1900.0".
        attachment.setCount(String.valueOf(count));
        attachment.setBrandName(mDetail.getVehicleBrand() + "（" + mDetail.getVehicleSerie() + "）");
        attachment.setBrandLogo(mDetail.getLogo());
        // The card's status follows the quote flag: "WAIT_PAY" once quoted, "WAIT_QUOTE"
        // otherwise.
        attachment.setStatus(mDetail.isQuote() ? "WAIT_PAY" : "WAIT_QUOTE");
        // All three known types send "BUYER_BILL_TO_BUYER". FAST enquiries use the remark as the
        // part name instead of the joined sub-names. Any other type leaves the part name and type
        // unset.
        if (TextUtils.equals("BILL", mDetail.getType())) {
            attachment.setType("BUYER_BILL_TO_BUYER");
            attachment.setPartName(name);
        } else if (TextUtils.equals("FAST", mDetail.getType())) {
            attachment.setPartName(mDetail.getRemark());
            attachment.setType("BUYER_BILL_TO_BUYER");
        } else if (TextUtils.equals("PRECISE", mDetail.getType())) {
            attachment.setPartName(name);
            attachment.setType("BUYER_BILL_TO_BUYER");
        }
        attachment.setPrice(String.valueOf(price));
        return MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.P2P,
                "[订单消息]", attachment);
    }

    /**
     * 对方是否允许添加好友
     */
    private boolean allow;

    /**
     * This is the reply to the getAollow request sent on every detail load. It refreshes the flag
     * used by the message icon.
     */
    @Override
    public void getAollowSuccess(boolean allow) {
        this.allow = allow;
    }

    @Override
    public void getAollowFaile(String error) {

    }

    /**
     * After a quote part or part child is deleted, the detail is fetched again. The new
     * getEnquiryDetail call dismisses the loading dialog that the delete confirmation showed.
     */
    @Override
    public void deleteSuccess() {
        if (presenter != null)
            presenter.enquiry_detail_checklist(getWContext().get(), enquiryId);
    }

    @Override
    public void fastCommitSuccess(String result) {

    }

    /**
     * Only the loading dialog is cleared here. The screen keeps its current content.
     */
    @Override
    public void fastCommitFail(String errorMsg) {
        dismissLoadingDialog();
    }

    /**
     * This is shown when the user tries to message the buyer before quoting. Choosing position 1
     * opens the quote screen the same way bt_enter does, or reloads the detail first if none has
     * loaded yet.
     */
    private void showFinishDialog() {
        PublicDialog dialog = new PublicDialog(this);
        dialog.setData("先报价才能聊天", "去报价", "再想想");
        dialog.show();
        dialog.setOnClickListener(new MyOnclik() {

            @Override
            public void onClick(View view, int position) {
                if (position == 1) {
                    if (mDetail == null) {
                        presenter.enquiry_detail_checklist(getWContext().get(), enquiryId);
                        start = true;
                    } else {
                        mDetail.setPartList(mDetail.getPartList());
                        myStartIntent(getWContext().get(), QuotePreciseActivity.class, 101, mDetail);
                    }
                }
            }
        });
    }

    /**
     * This is 0 until initView reads it from the intent, then it is overwritten by the id of each
     * loaded detail.
     */
    private int enquiryId = 0;
    /**
     * Created and attached in initData and detached in onDestroy. Callers check it for null
     * because refresh paths can fire around those points.
     */
    EnquiryDetailPresenter presenter;
    /**
     * Either the chat session passed by the caller or, if that is empty, the enquiry owner's
     * accid. Both chat messages are addressed to it.
     */
    String sessionId;
    /**
     * This holds the enquiry's parts for the seller-quote list when the user has quoted. It is
     * refilled from the detail on each load.
     */
    private List<PartChildData> quotePartList = new ArrayList<>();
    MyQuoteInfoAdapter myQuoteInfoAdapter;

    /**
     * This handles every successful detail load, whether it is the first load, a pull-to-refresh,
     * an EventBus refresh or a reload after a deletion. The refresh indicator and loading dialog
     * are stopped first, so they end even if data is null.
     */
    @Override
    public void getEnquiryDetail(EnquiryDetailData data) {
        mSmartRefresh.finishRefresh();
        dismissLoadingDialog();
        if (data == null) {
            dismissLoadingDialog();
            return;
        }
        // isStatus and enquiryId are kept in step with the newest detail so later reloads and
        // clicks use the server's values.
        mDetail = data;
        isStatus = mDetail.isStatus();
        enquiryId = mDetail.getId();
        // An enquiry that is not exhibited replaces the whole content with the deleted layout.
        // None of the fields below are filled in that case.
        if (!mDetail.isExhibit()) {
            //询价被删除
            mSmartRefresh.setVisibility(View.GONE);
            qutodeletelayout.setVisibility(View.VISIBLE);
        } else {
            if (TextUtils.isEmpty(sessionId)) {
                sessionId = mDetail.getAccid();
            }

            // Picks the bottom buttons. A completed enquiry hides both, a quoted BILL enquiry
            // shows the order buttons, and everything else shows bt_enter. btnModify always ends
            // up visible in its branch, because completed enquiries were handled first.
            isBILL = TextUtils.equals("BILL", data.getType());
            if (data.isStatus()) {  //已成交
                bt_enter.setVisibility(View.GONE);
                relBill.setVisibility(View.GONE);
            } else if (isBILL && data.isQuote()) {
                relBill.setVisibility(View.VISIBLE);
                bt_enter.setVisibility(View.GONE);
                btnModify.setVisibility(mDetail.isStatus() ? View.GONE : View.VISIBLE);
            } else {
                relBill.setVisibility(View.GONE);
                bt_enter.setVisibility(View.VISIBLE);
            }
            // The send-to-chat button exists only when the screen was opened from chat.
            btnSend.setVisibility(isIMEnter ? View.VISIBLE : View.GONE);


            // The auth list is emptied here and refilled further down, so repeated loads do not
            // stack duplicate entries.
            authList.clear();
            // Asks whether the enquiry owner accepts friend requests. The answer arrives later in
            // getAollowSuccess.
            presenter.getAollow(getWContext().get(), mDetail.getUserId());
            detail_tv_title.setText(mDetail.getTitle());
            if (!TextUtils.isEmpty(mDetail.getVin())) {
                llVin.setVisibility(View.VISIBLE);
                detail_tv_vin.setText(mDetail.getVin());

            } else {
                llVin.setVisibility(View.GONE);
            }
            detail_tv_remark.setText(mDetail.getRemark());
            detail_tv_remark.setVisibility(TextUtils.isEmpty(mDetail.getRemark()) ? View.GONE : View.VISIBLE);

            ivDone.setVisibility(mDetail.isStatus() ? View.VISIBLE : View.INVISIBLE);


            // The message icon is updated only when a nonzero "autoSellerId" is stored. It is
            // shown for quoted, unfinished enquiries. With no stored id the icon keeps its current
            // visibility.
            int autoId = (int) SPUtils.get("autoSellerId", 0);
            if (autoId != 0) {
                detail_iv_msg.setVisibility(mDetail.isQuote() && !mDetail.isStatus() ? View.VISIBLE : View.GONE);
            }
            // Completed enquiries are drawn in grey with a greyed logo, and the release time and
            // quote count are hidden. Open ones use the normal colours and show both.
            if (mDetail.isStatus()) {
                GlideUtils.loadGray(getWContext().get(), detail_iv_logo, mDetail.getLogo());
                detail_tv_title.setTextColor(getResources().getColor(R.color.color_999999));
                tvVinTitle.setTextColor(getResources().getColor(R.color.color_999999));
                detail_tv_vin.setTextColor(getResources().getColor(R.color.color_999999));
                detail_tv_vin_see.setTextColor(getResources().getColor(R.color.color_999999));
                detail_tv_remark.setTextColor(getResources().getColor(R.color.color_999999));
                tvQualityTitle.setTextColor(getResources().getColor(R.color.color_999999));
                tvSellerInvoice.setTextColor(getResources().getColor(R.color.color_999999));
                release_time.setVisibility(View.GONE);
                numLayout.setVisibility(View.GONE);
            } else {
                GlideUtils.load(getWContext().get(), detail_iv_logo, mDetail.getLogo());
                detail_tv_title.setTextColor(getResources().getColor(R.color.text_3));
                tvVinTitle.setTextColor(getResources().getColor(R.color.text_3));
                detail_tv_vin.setTextColor(getResources().getColor(R.color.text_3));
                detail_tv_vin_see.setTextColor(getResources().getColor(R.color.text_3));
                detail_tv_remark.setTextColor(getResources().getColor(R.color.text_3));
                tvQualityTitle.setTextColor(getResources().getColor(R.color.order_blue));
                tvSellerInvoice.setTextColor(getResources().getColor(R.color.order_blue));
                release_time.setText("发布时间：" + TimeUtil.stampToDate(mDetail.getCreateTime()));
                release_time.setVisibility(View.VISIBLE);
                // The quote count row appears only when at least one quote exists. For example, 3
                // quotes shows "3".
                if (mDetail.getQuoteCount() > 0) {
                    numLayout.setVisibility(View.VISIBLE);
                    detail_tv_num.setText(mDetail.getQuoteCount() + "");
                } else {
                    numLayout.setVisibility(View.GONE);
                }
            }

            // For example, 12 orders, 30 enquiries, 1 return and an empty refund rate give
            // "90天内:订单数12  询价数30  退货数1  退货率0". The separators are two spaces.
            StringBuffer sb = new StringBuffer("90天内:");
            sb.append("订单数").append(mDetail.getOrderNum() + "  ").append("询价数")
                    .append(mDetail.getEnquiry() + "  ").append("退货数")
                    .append(mDetail.getRefund() + "  ").append("退货率")
                    .append(TextUtils.isEmpty(mDetail.getRefundRate()) ? "0" : mDetail.getRefundRate());
            tvBuyInfo.setText(sb.toString());


            // Each list shown by an adapter is refilled in place before that adapter is notified,
            // and a list that ends up empty hides its RecyclerView.
            partList.clear();
            partList.addAll(mDetail.getPartList());
            partAdapter.setStatus(mDetail.isStatus());
            partAdapter.notifyDataSetChanged();
            detail_rv1.setVisibility(partList.size() == 0 ? View.GONE : View.VISIBLE);
            imageList.clear();
            imageList.addAll(mDetail.getImageList());
            imageAdapter.setStatus(mDetail.isStatus());
            imageAdapter.notifyDataSetChanged();
            detail_rv2.setVisibility(imageList.size() == 0 ? View.GONE : View.VISIBLE);
            // The listener is attached again on every load. It opens GarageInfoActivity only when
            // the enquiry's accid matches the account logged into the chat kit.
            noauthbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String user_accid = mDetail.getAccid();
                    if (user_accid.equals(NimUIKit.getAccount())) {
                        Intent intent = new Intent(getWContext().get(), GarageInfoActivity.class);
                        startActivity(intent);
                    }
                }
            });
            detail_tv_shop_address.setText(mDetail.getAddressText());
            detail_tv_shop_name.setText(mDetail.getIdentityParentName() + ":" + mDetail.getIdentitySubName());
            authList.addAll(mDetail.getFieldAuthList());
            // Child views are removed before the notify so the horizontal auth list is rebuilt
            // from the refreshed authList.
            detail_rv_auth.removeAllViews();
            authAdapter.notifyDataSetChanged();
            detail_rv_auth.setVisibility(authList.size() == 0 ? View.GONE : View.VISIBLE);

            // For non-BILL enquiries, bt_enter reads "修改报价" once the user has quoted and "立即报价"
            // before. It is hidden once the enquiry is completed.
            if (!isBILL) {
                bt_enter.setVisibility(mDetail.isStatus() ? View.GONE : View.VISIBLE);
                bt_enter.setText(mDetail.isQuote() ? "修改报价" : "立即报价");
            }

            if (!CollectionUtils.isNullOrEmpty(mDetail.getPartTraitList())) {
                // A trait list made of the single entry "不限" counts as having no requirement and
                // hides the section. Any other non-empty list gets a new label adapter on every
                // load.
                if (mDetail.getPartTraitList().size() == 1 && TextUtils.equals(mDetail.getPartTraitList().get(0), "不限")) {
                    xuqiu_layout.setVisibility(View.GONE);
                } else {
                    xuqiu_layout.setVisibility(View.VISIBLE);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getWContext().get());
                    xuqiu_rv.setLayoutManager(linearLayoutManager);
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    DemandLabelAdapter adapter = new DemandLabelAdapter(mDetail.getPartTraitList(), mDetail.isStatus());
                    xuqiu_rv.setAdapter(adapter);
                }

            } else {
                xuqiu_layout.setVisibility(View.GONE);
            }
            // Unknown or missing invoice types show an empty value, because formatInvoice returns
            // "" for them.
            tvSellerInvoice.setText("发票类型：" + formatInvoice(data.getInvoiceType()));
            EnquiryDetailData.UserQutoRemark detail = mDetail.getCurrentUserQuote();
            // Once the user has quoted, this fills their remark, time and invoice and shows the
            // per-part quote list. Before that, it shows the other shops' quotes instead.
            if (mDetail.isQuote()) {
                if (detail != null) {
                    llOfferTime.setVisibility(View.VISIBLE);
                    tvSellerMsg.setText("卖家留言：" + detail.getRemark());
                    tvSellerMsg.setVisibility(TextUtils.isEmpty(detail.getRemark()) ? View.GONE : View.VISIBLE);
                    tvOfferTime.setText("报价时间：" + TimeUtil.stampToDate(detail.getCreateTime()));
                    tvInvoice.setText("发票信息：" + formatInvoice(detail.getInvoiceType()));
                }

                // The seller-quote list takes the enquiry's parts. The list and the row above it
                // are shown only when at least one part is present.
                quotePartList.clear();
                quotePartList.addAll(data.getPartList());
                tvEnquiry.setText("报价详情");

                if (!CollectionUtils.isNullOrEmpty(quotePartList)) {
                    public_rvSeller.setVisibility(View.VISIBLE);
                    detail_tv_com0.setVisibility(View.VISIBLE);
                } else {
                    public_rvSeller.setVisibility(View.GONE);
                    detail_tv_com0.setVisibility(View.GONE);
                }
                // The adapter is created around quotePartList and recreated once the enquiry is
                // completed, so it carries the current completed flag. Other loads only notify it,
                // while the callbacks below are attached again each time.
                if (myQuoteInfoAdapter == null || mDetail.isStatus()) {
                    myQuoteInfoAdapter = new MyQuoteInfoAdapter(this, quotePartList, mDetail.isStatus());
                    public_rvSeller.setLayoutManager(new LinearLayoutManager(this));
                    public_rvSeller.setAdapter(myQuoteInfoAdapter);
                } else {
                    myQuoteInfoAdapter.notifyDataSetChanged();
                }
                // A single-quality delete asks for confirmation and then calls deletepartchild
                // with the row's id. deleteSuccess then reloads the detail.
                myQuoteInfoAdapter.setCallBack(new MyQuoteInfoAdapter.CallBack() {
                    @Override
                    public void callBack(int id) {
                        creatdialog(getWContext().get());
                        reminderDialog.setleft("取消", getResources().getColor(R.color.text33));
                        reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                        reminderDialog.setright("删除", getResources().getColor(R.color.white));
                        reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                        reminderDialog.setcontent("是否删除配件下这条品质报价，删除后将无法恢复");
                        showdialog();
                        reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                            @Override
                            public void onCloseClick() {

                            }

                            @Override
                            public void onConfirmClick() {
                                showLoadingDialog();
                                IdParam idParam = new IdParam(String.valueOf(id));
                                if (presenter != null)
                                    presenter.deletepartchild(getWContext().get(), idParam);
                            }

                            @Override
                            public void onCancelClick() {

                            }
                        });

                    }
                });
                // Deleting every quality quote of a part goes through deletepart with the part id.
                // The reload path is the same as for a single delete.
                myQuoteInfoAdapter.setCallBackInterface(new MyQuoteInfoAdapter.CallBackInterface() {
                    @Override
                    public void callBackInterface(int id) {
                        creatdialog(getWContext().get());
                        reminderDialog.setleft("取消", getResources().getColor(R.color.text33));
                        reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                        reminderDialog.setright("删除", getResources().getColor(R.color.white));
                        reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                        reminderDialog.setcontent("是否删除配件下所有品质报价，删除后将无法恢复");
                        showdialog();
                        reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                            @Override
                            public void onCloseClick() {

                            }

                            @Override
                            public void onConfirmClick() {
                                showLoadingDialog();
                                // The id arrives as an int and is sent to the presenter as its
                                // string form, such as 42 becoming "42".
                                IdParam idParam = new IdParam(String.valueOf(id));
                                if (presenter != null)
                                    presenter.deletepart(idParam);
                            }

                            @Override
                            public void onCancelClick() {

                            }
                        });
                    }
                });
            } else {
                // Before the user has quoted, their own quote rows are hidden and placeholder
                // texts are set. The list of other shops' quotes is refilled instead.
                detail_tv_com0.setVisibility(View.GONE);
                tvSellerMsg.setVisibility(View.GONE);
                llOfferTime.setVisibility(View.GONE);
                tvInvoice.setText("发票信息：");
                tvOfferTime.setText("报价时间：未报价");
                public_rvSeller.setVisibility(View.GONE);

                quoteList.clear();
                quoteList.addAll(mDetail.getQuoteList());
                quoterAdapter.notifyDataSetChanged();
            }


            // Every part in mDetail is given the user's current quote, and the detail's part list
            // is set again. This lets the quote screen opened with mDetail see that quote on each
            // part.
            List<PartChildData> parts = new ArrayList<>();
            for (PartChildData part : mDetail.getPartList()) {
                part.setCurrentUserQuote(mDetail.getCurrentUserQuote());
                parts.add(part);
            }
            mDetail.setPartList(parts);

        }
    }

    /**
     * Maps the InvoiceType enum names to display texts. A null or unmatched value gives "",
     * because TextUtils.equals handles null.
     */
    private String formatInvoice(String invoice) {
        if (TextUtils.equals(InvoiceType.NO_INVOICE.name(), invoice)) {
            return "不含发票";
        } else if (TextUtils.equals(InvoiceType.SPECIAL_INVOICE.name(), invoice)) {
            return "专用发票";
        } else if (TextUtils.equals(InvoiceType.INVOICE.name(), invoice)) {
            return "普通发票";
        } else if (TextUtils.equals(InvoiceType.E_INVOICE.name(), invoice)) {
            return "电子发票";
        } else {
            return "";
        }
    }

    @Override
    public void getEnquiryDetailList(EnquiryDetailData object) {

    }

    /**
     * Clears the loading dialog. The buyer-deleted message shows the deleted layout instead of a
     * toast, and any other message is shown as a short toast.
     */
    @Override
    public void loadFailed(String message) {
        dismissLoadingDialog();
        if (message.equals("此报价买家已删除")) {
            qutodeletelayout.setVisibility(View.VISIBLE);
        } else {
            toastShort(message);
        }
    }

    @Override
    public void showMessage(String msg) {

    }

    /**
     * Creates and attaches the presenter, then requests the detail for the current enquiryId with
     * a loading dialog. getEnquiryDetail or loadFailed ends that dialog.
     */
    @Override
    public void initData() {
        presenter = new EnquiryDetailPresenter();
        presenter.attachView(this);
        presenter.enquiry_detail_checklist(getWContext().get(), enquiryId);
        showLoadingDialog();
    }

    /**
     * Detaches the presenter so late replies do not reach this activity, and undoes the EventBus
     * registration made in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Nothing happens here. The pull-to-refresh indicator is stopped at the start of
     * getEnquiryDetail.
     */
    @Override
    public void finishRefresh() {

    }
}
