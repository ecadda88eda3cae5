/*
 * Builds the personal-centre screen: profile details, an identity tag, order-count badges, call
 * and collection counts and the wallet balance. Most values come from SPUtils. Remote data is
 * requested through a MinePresenter and arrives through the IMineView callbacks. EventBus
 * subscriptions re-fetch order counts or redraw parts of the view when other screens post events,
 * and one click handler routes each entry to its activity. Lifecycle order matters: setUpView
 * registers on the bus, creates the presenter and runs setinfo; onResume re-runs setUpData;
 * onDestroy unregisters, clears sticky events, detaches the presenter and drops the shared
 * instance.
 */
package com.obsalor.xdpx.view.activity.mine.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.bean.OrderStatenum;
import com.obsalor.xdpx.bean.OrderUpdateNumBean;
import com.obsalor.xdpx.bean.SwitchAccountBean;
import com.obsalor.xdpx.bean.ToSystemBean;
import com.obsalor.xdpx.constant.EnumOrderStatus;
import com.obsalor.xdpx.event.MessageEventBus;
import com.obsalor.xdpx.presenter.MinePresenter;
import com.obsalor.xdpx.requst.requstEntity.SessionInfo;
import com.obsalor.xdpx.requst.requstEntity.WalletInfoBean;
import com.obsalor.xdpx.utils.BigDecimalUtils;
import com.obsalor.xdpx.utils.ButtonClickUtil;
import com.obsalor.xdpx.utils.FormatUtil;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.OrderUtils;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.utils.ShareUMUtil;
import com.obsalor.xdpx.view.activity.WebViewActivity;
import com.obsalor.xdpx.view.activity.address.AddressActivity;
import com.obsalor.xdpx.view.activity.autoSeller.ShopDetailsActivity;
import com.obsalor.xdpx.view.activity.enquiry.MyEnquiryActivity;
import com.obsalor.xdpx.view.activity.message.bean.ClearAllFriendRequestBean;
import com.obsalor.xdpx.view.activity.message.bean.SystemMsgBean;
import com.obsalor.xdpx.view.activity.mine.activity.AddShopingActivity;
import com.obsalor.xdpx.view.activity.mine.activity.AutoShopInfoActivity;
import com.obsalor.xdpx.view.activity.mine.activity.CallRecodActivity;
import com.obsalor.xdpx.view.activity.mine.activity.DisplayQrActivity;
import com.obsalor.xdpx.view.activity.mine.activity.GarageInfoActivity;
import com.obsalor.xdpx.view.activity.mine.activity.MyCollectionActivity;
import com.obsalor.xdpx.view.activity.mine.activity.MyCompanyActivity;
import com.obsalor.xdpx.view.activity.mine.activity.MyRepairActivity;
import com.obsalor.xdpx.view.activity.mine.activity.MyShopActivity;
import com.obsalor.xdpx.view.activity.mine.activity.RepairSettledActivity;
import com.obsalor.xdpx.view.activity.mine.activity.SettLedinActivity;
import com.obsalor.xdpx.view.activity.mine.bean.MessageEvent;
import com.obsalor.xdpx.view.activity.mine.bean.MineCountBean;
import com.obsalor.xdpx.view.activity.mine.bean.MineInfoBean;
import com.obsalor.xdpx.view.activity.mine.bean.ModifyHeadBean;
import com.obsalor.xdpx.view.activity.my.setting.SettingActivity;
import com.obsalor.xdpx.view.activity.my.wallet.WalletActivity;
import com.obsalor.xdpx.view.activity.order.OrderListActivity;
import com.obsalor.xdpx.view.activity.order.RefundListActiity;
import com.obsalor.xdpx.view.activity.order.bean.OrderNumBean;
import com.obsalor.xdpx.view.activity.shopping.ShopStockActivity;
import com.obsalor.xdpx.view.activity.shopping.WarehouseActivity;
import com.obsalor.xdpx.view.customView.AutoTab;
import com.obsalor.xdpx.view.fragment.BaseFragment;
import com.obsalor.xdpx.view.view_interface.IMineView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心
 */
public class MineFragment extends BaseFragment implements IMineView {

    /**
     * A single shared instance is kept until it is destroyed; newInstence returns it until then.
     */
    private static MineFragment mineFragment;
    @BindView(R.id.company_title)
    TextView company_title;
    @BindView(R.id.call_num)
    TextView callNum;
    @BindView(R.id.goods_num)
    TextView goods_num;
    @BindView(R.id.tv_message_tip)
    TextView systemnum;
    @BindView(R.id.mine_account)
    TextView mineaccount;
    @BindView(R.id.myrepair_title)
    TextView myrepair_title;
    @BindView(R.id.my_head_view)
    ImageView myHeadView;
    @BindView(R.id.fragment_name)
    TextView fragmentName;
    /**
     * Created in setUpView, so it is null before that; sticky handlers that may fire during bus
     * registration check it first.
     */
    private MinePresenter presenter;
    /**
     * Last head image URL loaded by setinfo, so an unchanged stored URL is not loaded again.
     */
    private String oldheadurl = "";
    /**
     * Most recent tag view built for the ivTag row.
     */
    private AutoTab autoTab;
    /**
     * Chooses AutoShopInfoActivity over GarageInfoActivity for the name area, and type 1 with a
     * shop id over type 0 for the QR code. It is set true only for a passed dealer with a nonzero
     * autoSellerId, or by a MessageEvent with both flags set.
     */
    private boolean isAuto = false;
    @BindView(R.id.company_mine)
    LinearLayout myCompany;
    @BindView(R.id.shop_mine)
    LinearLayout myLlMyshop;
    /**
     * Read in setinfo; comparing it with "汽修店" selects the repair-shop or dealer layout.
     */
    private String identityParentName;

    @BindView(R.id.settled_name)
    TextView settledname;
    @BindView(R.id.iv_tag)
    LinearLayout ivTag;
    @BindView(R.id.iv_VIP)
    ImageView ivVIP;
    @BindView(R.id.myrepair_mine)
    LinearLayout myrepairlayout;
    @BindView(R.id.attestation_mine)
    LinearLayout shopSetting;
    /**
     * Filled by getShareSuccess after setUpData asks for it; while it is null or empty the share
     * entry only shows a toast.
     */
    private String shareUrl;
    @BindView(R.id.settledin_mine)
    LinearLayout wyrzss;

    /**
     * Certification status used in the repair-shop branch of setinfo; the dealer branch reads the
     * same key into a local variable of the same name.
     */
    private String status;

    /**
     * Sticky, so the last ModifyHeadBean posted before registration is delivered when setUpView
     * registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updatahead(ModifyHeadBean headBean) {
        // A non-empty name is stored under "headImage" and loaded at once. oldheadurl is not
        // updated here, so the next setinfo sees a different URL and loads it again with
        // loadRoundHead.
        if (!headBean.getRename().equals("")) {
            SPUtils.put("headImage", headBean.getRename());
            GlideUtils.loadhead(getActivity(), myHeadView, headBean.getRename());
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updatainfo(MineInfoBean mineInfoBean) {
        // The presenter check matters because a sticky event can be delivered inside register(),
        // before setUpView creates the presenter.
        if (mineInfoBean.isIsinfo() && (presenter != null)) {
            setinfo();
        }
    }

    /**
     * Returns the shared instance, creating it on first use; onDestroy clears it, so the next call
     * after destruction builds a new fragment.
     */
    public static MineFragment newInstence() {
        if (mineFragment == null) {
            mineFragment = new MineFragment();
        }
        return mineFragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accountswitch(SwitchAccountBean switchAccountBean) {
        switchAccountBean.isLogin();
    }

    /**
     * Requests order counts, call and collection counts and wallet info through the presenter,
     * then redraws the profile from SPUtils. It needs the presenter and the bound views, so it
     * must run only after setUpView has created the presenter.
     */
    public void setinfo() {
        presenter.getOrdercount();
        presenter.getcount();
        presenter.getWalletInfo();
        String s = (String) SPUtils.get("headImage", "");
        // Only reloads the head image when the stored URL differs from the last one loaded here.
        if (!oldheadurl.equals(s)) {
            oldheadurl = s;
            GlideUtils.loadRoundHead(getActivity(), myHeadView, s);
        }
        String name = (String) SPUtils.get("name", "");
        fragmentName.setText(name);
        String phone = (String) SPUtils.get("mobile", "");
        mineaccount.setText("账号：" + phone);
        String identitySubName = (String) SPUtils.get("identitySubName", "");
        boolean insurance = (boolean) SPUtils.get("insurance", false);
        tvSubName.setText(identitySubName);
        // The insurance badge shows only when the stored "insurance" flag is true.
        mTvInsurance.setVisibility(insurance ? View.VISIBLE : View.GONE);
        boolean repairEnter = (boolean) SPUtils.get("repairEnter", false);//汽修厂
        boolean autoSellerEnter = (boolean) SPUtils.get("autoSellerEnter", false);//汽配商
        boolean autoSellerPass = (boolean) SPUtils.get("autoSellerPass", false);
        identityParentName = (String) SPUtils.get("identityParentName", "");
        // Clears the tag row before any branch adds a tag, so repeated calls do not pile up tags.
        ivTag.setVisibility(View.VISIBLE);
        ivTag.removeAllViews();
        // Repair-shop identity: the tag depends on status, and dealer-only entries are hidden.
        if (identityParentName.equals("汽修店")) {//汽修店身份
            isAuto = false;
            status = (String) SPUtils.get("status", "");
            // Only the exact value "已认证" gives the certified tag; any other value, including
            // empty, gives the "未认证" tag.
            if (status != null && status.equals("已认证")) {//实地认证汽修店
                autoTab = new AutoTab(getContext()).
                        init("实", "实地认证修理厂");
                autoTab.setbackground(R.drawable.shape_auto_bg, R.drawable.shape_circle_buy);
                ivTag.addView(autoTab);
            } else {//未认证汽修店
                autoTab = new AutoTab(getContext()).
                        init("实", "未认证");
                autoTab.setnosule(R.drawable.shap_no_auto, R.drawable.shape_gray);
                ivTag.addView(autoTab);
            }
            myLlMyshop.setVisibility(View.GONE);//隐藏我的商铺
            settledname.setText("切换汽配经销商");
            wyrzss.setVisibility(View.GONE);//隐藏我要入驻
            // The title is still set below even though the row is hidden, because the
            // myrepair_mine click handler branches on this title text.
            myrepairlayout.setVisibility(View.GONE);//隐藏实地认证入口

            if (repairEnter) {//是否申请过实地认证
                myrepair_title.setText("我的认证信息");
            } else {//没有申请实地认证
                myrepair_title.setText("我要实地认证");
            }
        } else {//切换汽配经销商入口
            myrepairlayout.setVisibility(View.GONE);
            settledname.setText("我要入驻");
            wyrzss.setVisibility(View.VISIBLE);
            myCompany.setVisibility(View.GONE);
            // A passed dealer gets the shop entry; the tag then depends on whether a nonzero
            // autoSellerId is stored, and isAuto follows it.
            if (autoSellerPass) {//是否汽配经销商
                myLlMyshop.setVisibility(View.VISIBLE);
                if ((int) SPUtils.get("autoSellerId", 0) == (0)) {
                    isAuto = (false);
                    autoTab = new AutoTab(getContext())
                            .init("实", "未认证");
                    autoTab.setnosule(R.drawable.shap_no_auto, R.drawable.shape_gray);
                    ivTag.addView(autoTab);
                } else {
                    isAuto = true;
                    ivTag.removeAllViews();
                    autoTab = new AutoTab(getContext())
                            .init("实", "实地认证经销商");
                    ivTag.addView(autoTab);
                }
            } else {//不是汽配经销商
                isAuto = (false);
                myLlMyshop.setVisibility(View.GONE);

                // Local variable that shadows the status field; the field keeps whatever the
                // repair-shop branch last stored.
                String status = (String) SPUtils.get("status", "");

                // An empty status and "未认证" give the same uncertified tag. A non-empty status
                // other than "未认证" or "已认证" leaves the tag row empty.
                if (TextUtils.isEmpty(status)) {
                    autoTab = new AutoTab(getContext())
                            .init("实", "未认证");
                    autoTab.setnosule(R.drawable.shap_no_auto, R.drawable.shape_gray);
                    ivTag.addView(autoTab);
                } else {
                    ivTag.setVisibility(View.VISIBLE);
                    if (status.equals("未认证")) {
                        autoTab = new AutoTab(getContext())
                                .init("实", "未认证");
                        autoTab.setnosule(R.drawable.shap_no_auto, R.drawable.shape_gray);
                        ivTag.addView(autoTab);
                    } else if (status.equals("已认证")) {
                        autoTab = new AutoTab(getContext())
                                .init("实", "实地认证修理厂");
                        autoTab.setbackground(R.drawable.shape_auto_bg, R.drawable.shape_circle_buy);
                        ivTag.addView(autoTab);
                    }


                }
            }
        }

        // The VIP icon follows the stored "autoisVip" flag for every identity.
        boolean VIP = (boolean) SPUtils.get("autoisVip", false);
        if (VIP) {
            ivVIP.setVisibility(View.VISIBLE);
        } else {
            ivVIP.setVisibility(View.GONE);
        }
        // For non-repair identities, autoSellerEnter decides between the shop settings entry and
        // the join entry, overriding the join visibility set above. Repair shops keep both hidden
        // from the earlier branch.
        if (!identityParentName.equals("汽修店")) {
            if (autoSellerEnter) {//商户设置入口是否开放
                shopSetting.setVisibility(View.VISIBLE);
                wyrzss.setVisibility(View.GONE);//隐藏我要入驻
            } else {//进入我要入驻
                wyrzss.setVisibility(View.VISIBLE);
                shopSetting.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The badge shows the stored "system_message" count plus the NIM SDK's total unread chat
     * count. For example, 3 system messages and 5 unread chats show "8", and a total of 0 hides
     * the badge; unlike the order badges, it is not capped.
     */
    public void refinshsystemnum() {
        int integer = (int) SPUtils.get("system_message", 0);
        int chatNum = NIMClient.getService(MsgService.class).getTotalUnreadCount();
        int systemMessage = integer + chatNum;
        if (systemMessage > 0) {
            systemnum.setVisibility(View.VISIBLE);
            systemnum.setText(systemMessage + "");
        } else {
            systemnum.setVisibility(View.GONE);
        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMoonEvent(OrderStatenum evnet) {
        boolean flage = evnet.isStatenum();
        if (flage && presenter != null) {
            presenter.getOrdercount();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubmitRefundSuccess(MessageEventBus evnet) {
        if (evnet.getMessage().equals("SubmitRefund")) {
            presenter.getOrdercount();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(MessageEventBus evnet) {
        String message = evnet.getMessage();
        if (message.equals("RefreshOrderList")) {
            presenter.getOrdercount();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void systemnum(SystemMsgBean msgBean) {
    }

    /**
     * Called once the view is ready; registration comes first, so sticky events can be replayed
     * into the handlers above before the presenter exists.
     */
    @Override
    protected void setUpView() {
        // The check is needed because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The presenter is attached to this view before setinfo, which immediately issues
        // presenter requests.
        presenter = new MinePresenter(getContext());
        presenter.attachView(this);
        String s = (String) SPUtils.get("headImage", "");
        GlideUtils.loadRoundHead(getActivity(), myHeadView, s);
        setinfo();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent event) {//展示入驻头像信息
        boolean message = event.isMessage();
        boolean messages = event.isMessages();
        if (message) {
            if (messages) {
                isAuto = true;
                myLlMyshop.setVisibility(View.VISIBLE);
                // Persisted so the next setinfo takes the passed-dealer branch as well.
                SPUtils.put("autoSellerPass", messages);
                AutoTab autoTab = new AutoTab(getContext())
                        .init("实", "实地认证经销商");
                ivTag.addView(autoTab);
            }
            shopSetting.setVisibility(View.VISIBLE);
            wyrzss.setVisibility(View.GONE);
        } else {
            myLlMyshop.setVisibility(View.GONE);
            shopSetting.setVisibility(View.GONE);
            wyrzss.setVisibility(View.VISIBLE);
        }
    }

    private boolean issetdata = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isopen = true;
        }
    }

    public boolean isopen = false;

    @Override
    protected void setUpData() {
        isopen = false;
        if (presenter != null) {
            presenter.getuserInfo();
            presenter.getShareUrl();
            presenter.getWalletInfo();
            presenter.getcount();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setUpData();
    }

    @Override
    public void onDestroy() {
        // Removing all sticky events clears the default bus, so a later instance registering does
        // not get stale events replayed. This includes the ToSystemBean posted from noice_mine.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().removeAllStickyEvents();
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.detachView();
        }
        // Clears the shared instance only when it still points at this fragment, so a newer
        // instance is not dropped.
        if (mineFragment == this) {
            mineFragment = null;
        }

    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.mine_fragment;
    }

    /**
     * 全部点击事件
     */
    @OnClick({R.id.flToPay, R.id.flAllOrder, R.id.wallet_mine, R.id.callnum_layout,
            R.id.purchase_mine, R.id.settting_mine,
            R.id.balance_layout, R.id.flEvaluation, R.id.collection_mine,
            R.id.callrecod_mine, R.id.company_mine, R.id.qrcode_mine,
            R.id.adress_mine, R.id.share_mine, R.id.goods_layout, R.id.flToReceive,
            R.id.shop_mine, R.id.fragment_grzx_rl, R.id.settledin_mine, R.id.tv_inaudit,
            R.id.myrepair_mine, R.id.kefu_mine, R.id.noice_mine, R.id.mCardVip, R.id.tv_shoping_add,
            R.id.tv_shoping_down, R.id.attestation_mine, R.id.flService,R.id.payment_mine})

    public void onClick(View v) {
        // The order-list intent carries all six pay, ship and take counts but is started only by
        // the payment_mine case.
        int id = v.getId();
        Intent intent = new Intent(getContext(), OrderListActivity.class);
        intent.putExtra("from", 0);
        intent.putExtra("buyerpaynum", buyerpaynum);
        intent.putExtra("buyershipnum", buyershipnum);
        intent.putExtra("buyertakenum", buyertakenum);
        intent.putExtra("sellerpaynum", sellerpaynum);
        intent.putExtra("sellershipnum", sellershipnum);
        intent.putExtra("sellertakenum", sellertakenum);
        // The whole switch is skipped when ButtonClickUtil reports a fast repeat click.
        if (!ButtonClickUtil.isFastDoubleClick(1)) {
            switch (id) {
                case R.id.kefu_mine:// 客服
                    // ACTION_DIAL opens the dialer with the number filled in; it does not place
                    // the call.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:0000000000")));
                    break;
                case R.id.mCardVip://点击会员卡
                    getOperation().addParameter("type", "VIOLATION_RECORD");
                    getOperation().forward(WebViewActivity.class);
                    break;
                case R.id.tv_shoping_add:
                    // 点击新增配件
                    getOperation().forward(AddShopingActivity.class);
                    break;
                case R.id.tv_shoping_down:
                    // 点击库存查询
                    getOperation().forward(WarehouseActivity.class);
                    break;
                case R.id.tv_inaudit:
                    getOperation().forward(ShopStockActivity.class);
                    break;
                case R.id.myrepair_mine://我的认证／实地认证
                    // Depends on setinfo's title text: "我要实地认证" means no application exists yet,
                    // so the apply screen opens; otherwise the existing certification opens.
                    if (myrepair_title.getText().toString().equals("我要实地认证")) {
                        getOperation().forward(RepairSettledActivity.class);
                    } else {
                        getOperation().forward(MyRepairActivity.class);
                    }

                    break;
                case R.id.settledin_mine://我要入驻
                    getOperation().forward(SettLedinActivity.class);
                    break;
                case R.id.settting_mine:
                    getOperation().forward(SettingActivity.class);
                    break;
                case R.id.shop_mine://我的商铺
                    // With no stored autoSellerId (0), the click does nothing.
                    int autoSellerId = (int) SPUtils.get("autoSellerId", 0);
                    if (autoSellerId != 0) {
                        getOperation().addParameter("shopId", autoSellerId);
                        getOperation().forward(ShopDetailsActivity.class);
                    }


                    break;
                case R.id.share_mine:
                    // Return rather than break, so an empty or unfetched URL never reaches the
                    // share dialog.
                    if (TextUtils.isEmpty(shareUrl)) {
                        showMessage("分享地址无效");
                        return;
                    }
                    ShareUMUtil.showShareBottomDialog(getActivity(), false,
                            shareUrl,
                            getResources().getString(R.string.share_title),
                            getResources().getString(R.string.share_desc),
                            null, R.mipmap.logo, null, null);
                    break;
                case R.id.flService:
                    // Passes only the two refund counts kept by getOrdernumSuccess.
                    Intent inte = new Intent(getContext(), RefundListActiity.class);
                    inte.putExtra("sellerrefundnum", sellerrefundnum);
                    inte.putExtra("buyerrefundnum", buyerrefundnum);
                    startActivity(inte);
                    break;
                case R.id.flAllOrder:
                    //全部订单
                    if (OrderUtils.isDealers()) {
                        OrderUtils.openOrderActivity(getActivity(), OrderUtils.MY_SALE_ALL);
                    } else {
                        OrderUtils.openOrderActivity(getActivity(), OrderUtils.MY_BUY_ALL);
                    }
                    break;
                case R.id.flEvaluation:
                    //待评价
                    if (OrderUtils.isDealers()) {
                        OrderUtils.openOrderActivity(getActivity(), OrderUtils.MY_SALE_SENDED);
                    } else {
                        OrderUtils.openOrderActivity(getActivity(), OrderUtils.MY_BUY_SENDED);
                    }
                    break;
                case R.id.flToPay:
                    if (OrderUtils.isDealers()) {
                        OrderUtils.openOrderActivity(getActivity(), OrderUtils.MY_SALE_WAITPAY);
                    } else {
                        OrderUtils.openOrderActivity(getActivity(), OrderUtils.MY_BUY_WAITPAY);
                    }
                    break;
                case R.id.payment_mine:
                    // Direct-pay orders open at WAIT_PAY in both cases; only the selected index
                    // differs, SELECT_0 for dealers and SELECT_1 otherwise.
                    intent.putExtra("filter", "DIRECT_PAY_ORDER");
                    if (OrderUtils.isDealers()) {
                        intent.putExtra(OrderListActivity.SELECT_INDEX, OrderListActivity.SELECT_0);
                        intent.putExtra("status", EnumOrderStatus.WAIT_PAY);
                    } else {
                        intent.putExtra(OrderListActivity.SELECT_INDEX, OrderListActivity.SELECT_1);
                        intent.putExtra("status", EnumOrderStatus.WAIT_PAY);
                    }
                    startActivity(intent);
                    break;
                case R.id.flToReceive:
                    //经销商待发货
                    if (OrderUtils.isDealers()) {
                        OrderUtils.openOrderActivity(getActivity(), OrderUtils.MY_SALE_WAITSEND);
                    } else {
                        //其他
                        OrderUtils.openOrderActivity(getActivity(), OrderUtils.MY_BUY_WAITSEND);
                    }
                    break;
                case R.id.fragment_grzx_rl://店名查看可认证、未入驻账号升级
                    // isAuto chooses the dealer shop screen over the garage info screen.
                    if (isAuto) {
                        getOperation().forward(AutoShopInfoActivity.class);
                    } else {
                        getOperation().forward(GarageInfoActivity.class);
                    }
                    break;
                case R.id.noice_mine:
                    // Posted sticky, so a subscriber that registers later still receives it until
                    // sticky events are removed.
                    EventBus.getDefault().postSticky(new ToSystemBean(true));
                    break;
                case R.id.purchase_mine:
                    myStartIntent(this.getActivity(), MyEnquiryActivity.class);
                    break;
                case R.id.callrecod_mine:
                    getOperation().forward(CallRecodActivity.class);
                    break;
                case R.id.collection_mine://我的收藏
                    getOperation().forward(MyCollectionActivity.class);
                    break;
                case R.id.callnum_layout:
                    getOperation().forward(CallRecodActivity.class);
                    break;
                case R.id.company_mine:
                    getOperation().forward(MyCompanyActivity.class);
                    break;
                case R.id.qrcode_mine:
                    // Dealers get type 1 with their shop id passed as a string; everyone else gets
                    // type 0 with no id.
                    if (isAuto) {
                        int intshopId = (int) SPUtils.get("autoSellerId", 0);
                        getOperation().addParameter("type", 1);
                        getOperation().addParameter("shopId", intshopId + "");
                        getOperation().forward(DisplayQrActivity.class);
                    } else {
                        getOperation().addParameter("type", 0);
                        getOperation().forward(DisplayQrActivity.class);
                    }
                    break;
                case R.id.attestation_mine:
                    getOperation().forward(MyShopActivity.class);
                    break;
                case R.id.balance_layout:
                    startActivity(new Intent(getContext(), WalletActivity.class));
                    break;
                case R.id.wallet_mine:
                    startActivity(new Intent(getContext(), WalletActivity.class));
                    break;
                case R.id.goods_layout:
                    getOperation().forward(MyCollectionActivity.class);
                    break;
                case R.id.adress_mine:
                    myStartIntent(this.getActivity(), AddressActivity.class, 101, 1);
                    break;
            }
        }
    }

    /**
     * Fills the insurance badge, account line and VIP card from a fetched SessionInfo. Nothing
     * changes when the logo or name is exactly ""; null values pass both checks.
     */
    private void setInfoData(SessionInfo info) {
        if ("".equals(info.getLogo())) {
            return;
        }
        if ("".equals(info.getName())) {
            return;
        }
        boolean insurance = (boolean) SPUtils.get("insurance", false);
        mTvInsurance.setVisibility(insurance ? View.VISIBLE : View.GONE);
        String mobile = (String) SPUtils.get("mobile", "");
        mineaccount.setText("账号：" + mobile);
        // The VIP card shows only when autoSellerId is positive, and the expiry line only when
        // expirationTime is positive. A time of 0 hides the line and clears its text.
        if (info.getAutoSellerId() > 0) {//会员卡及有效期
            mCardVip.setVisibility(View.VISIBLE);
            if (info.getExpirationTime() > 0) {
                tvVipTime.setVisibility(View.VISIBLE);
                tvVipTime.setText("黄金有效期至：" + FormatUtil.getDateFromFormatString(info.getExpirationTime()));
            } else {
                tvVipTime.setVisibility(View.GONE);
                tvVipTime.setText("");
            }
        } else {
            mCardVip.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onEvent(ClearAllFriendRequestBean bean) {
    }

    @Override
    public void showMessage(String msg) {
        toastShort(msg);
    }

    @Override
    public void getuserinfoSuccess(SessionInfo info) {
        // Called by the presenter with fetched user info.
        setInfoData(info);
    }


    @Override
    public void getuserinfoFailed(String msg) {
        toastShort(msg);
    }


    @Override
    public void getShareSuccess(String bean) {
        // Stores the URL used by the share entry.
        shareUrl = bean;
    }

    @Override
    public void getShareFailed(String msg) {
    }

    @Override
    public void finishRefresh() {

    }

    /**
     * Order counts kept between getOrdernumSuccess and the clicks that pass them to the order and
     * refund lists.
     */
    private int buyerpaynum = 0;
    private int buyershipnum = 0;

    @Override
    public void getOrdernumSuccess(OrderNumBean data) {
        buyerpaynum = data.getBuyerCount().getWAIT_PAY();
        sellerpaynum = data.getSellerCount().getWAIT_PAY();
        buyershipnum = data.getBuyerCount().getWAIT_SHIP();
        sellershipnum = data.getSellerCount().getWAIT_SHIP();
        buyertakenum = data.getBuyerCount().getWAIT_TAKE();
        sellertakenum = data.getSellerCount().getWAIT_TAKE();
        buyerrefundnum = data.getBuyerCount().getREFUND();
        sellerrefundnum = data.getSellerCount().getREFUND();
        int sumnum = buyerpaynum + sellerpaynum;
        int sumnumship = buyershipnum + sellershipnum;
        int sumnumtake = buyertakenum + sellertakenum;
        int sumnumrefund = buyerrefundnum + sellerrefundnum;

        if (sumnum > 0) {
            tvOrderToPayNum.setText((sumnum > 99 ? 99 : sumnum) + "");
            tvOrderToPayNum.setVisibility(View.VISIBLE);
        } else {
            tvOrderToPayNum.setVisibility(View.GONE);
        }
        if (sumnumship > 0) {
            tvOrderToReceiveNum.setText((sumnumship > 99 ? 99 : sumnumship) + "");
            tvOrderToReceiveNum.setVisibility(View.VISIBLE);
        } else {
            tvOrderToReceiveNum.setVisibility(View.GONE);
        }
        if (sumnumtake > 0) {
            tvOrderToEvaluationNum.setText((sumnumtake > 99 ? 99 : sumnumtake) + "");
            tvOrderToEvaluationNum.setVisibility(View.VISIBLE);
        } else {
            tvOrderToEvaluationNum.setVisibility(View.GONE);
        }
        if (sumnumrefund > 0) {
            tvOrderServiceNum.setText((sumnumrefund > 99 ? 99 : sumnumrefund) + "");
            tvOrderServiceNum.setVisibility(View.VISIBLE);
        } else {
            tvOrderServiceNum.setVisibility(View.GONE);
        }
        // Posts a non-sticky event with all eight counts, buyer values first, then seller, so only
        // subscribers already registered receive it.
        EventBus.getDefault().post(new OrderUpdateNumBean(
                buyerpaynum, buyershipnum, buyertakenum, buyerrefundnum,
                sellerpaynum, sellershipnum, sellertakenum, sellerrefundnum));
    }

    //买家退款订单数
    private int buyerrefundnum = 0;
    //卖家退款订单数
    private int sellerrefundnum = 0;

    @Override
    public void getOrdernumFaile() {
    }

    private int sellerpaynum = 0;
    private int sellershipnum = 0;
    private int sellertakenum = 0;
    private int buyertakenum = 0;

    @Override
    public void getcallnumSuccess(MineCountBean mineCountBean) {
        // Shows the call count and the collection count as plain numbers.
        callNum.setText(mineCountBean.getCall() + "");
        goods_num.setText(mineCountBean.getCollect() + "");
    }

    @Override
    public void onGetWalletInfoSuccess(WalletInfoBean bean) {
        // Leaves the previous balance text in place when the bean or its balance info is null.
        if (bean != null && bean.getBalanceTradeInfo() != null) {
            mine_balance.setText(BigDecimalUtils.formatPoints(bean.getBalanceTradeInfo().getBalanceAmount(), true));
        }
    }

    @BindView(R.id.tvVipTime)
    TextView tvVipTime;
    @BindView(R.id.tv_subname)
    TextView tvSubName;
    @BindView(R.id.tv_order_to_pay_num)
    TextView tvOrderToPayNum;
    @BindView(R.id.tv_order_to_receive_num)
    TextView tvOrderToReceiveNum;
    @BindView(R.id.tv_order_to_evaluation_num)
    TextView tvOrderToEvaluationNum;
    @BindView(R.id.tv_order_to_receive)
    TextView tvOrderToReceive;
    @BindView(R.id.tv_order_service_num)
    TextView tvOrderServiceNum;
    @BindView(R.id.tv_order_all_num)
    TextView tvOrderAllNum;
    @BindView(R.id.mine_balance)
    TextView mine_balance;

    /**
     * Declared as a plain View because only its visibility is changed.
     */
    @BindView(R.id.tv_insurance)
    View mTvInsurance;
    @BindView(R.id.mCardVip)
    View mCardVip;
}
