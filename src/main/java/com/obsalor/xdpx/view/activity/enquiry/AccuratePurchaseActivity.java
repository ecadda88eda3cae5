/*
 * Shows the signed-in buyer's own purchase enquiry: the header, VIN, parts, photos, voice note,
 * requirement tags and the sellers' quotes, with actions to delete it, mark it finished, republish
 * it, chat with a seller or order selected quoted items. initData attaches the presenter and
 * requests the detail. The presenter answers through the IEnquiryMyDetailView callbacks, mainly
 * getMyEnquiryDetail, which stores the result in mDetail and refills the adapters' shared lists in
 * place. Pull-to-refresh and a HiddenEnquiryBean event repeat that request. PurchaseAdapter
 * reports row clicks and selection totals back here, and createQuoteOrderBeans turns the selected
 * quote items into the payload for the order screen.
 */
package com.obsalor.xdpx.view.activity.enquiry;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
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
import com.obsalor.xdpx.bean.HiddenEnquiryBean;
import com.obsalor.xdpx.event.MessageEventBus;
import com.obsalor.xdpx.utils.BigDecimalUtils;
import com.obsalor.xdpx.utils.CollectionUtils;
import com.obsalor.xdpx.utils.DialogUtils;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.InvoiceUtils;
import com.obsalor.xdpx.utils.LogUtils;
import com.obsalor.xdpx.utils.TimeUtil;
import com.obsalor.xdpx.utils.aspect.SingleClick;
import com.obsalor.xdpx.view.activity.BaseUIActivity;
import com.obsalor.xdpx.view.activity.enquiry.adapter.EnquiryImageAdapter;
import com.obsalor.xdpx.view.activity.enquiry.adapter.EnquiryPartAdapter;
import com.obsalor.xdpx.view.activity.enquiry.adapter.PurchaseAdapter;
import com.obsalor.xdpx.view.activity.enquiry.bean.EnquiryMyDetailData;
import com.obsalor.xdpx.view.activity.enquiry.bean.PartChildData;
import com.obsalor.xdpx.view.activity.enquiry.bean.QuoteListBean;
import com.obsalor.xdpx.view.activity.enquiry.bean.QuoteListBean.QuotePartListBean;
import com.obsalor.xdpx.view.activity.enquiry.bean.QuoteListBean.QuotePartListBean.PartItemListBean;
import com.obsalor.xdpx.view.activity.enquiry.bean.QuoteOrderBean;
import com.obsalor.xdpx.view.activity.enquiry.presenter.EnquiryMyDetailPresenter;
import com.obsalor.xdpx.view.activity.enquiry.view.IEnquiryMyDetailView;
import com.obsalor.xdpx.view.activity.message.MP2PMessageActivity;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;
import com.obsalor.xdpx.vin.VinIntentData;
import com.obsalor.xdpx.vin.VinTakephotoActivity;
import com.jiangdg.lametomp3.Mp3Recorder;
import com.netease.nim.uikit.business.session.extension.EnquiryAttachment;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccuratePurchaseActivity extends BaseUIActivity implements IEnquiryMyDetailView {


    @BindView(R.id.back_public)
    View back_public;
    @BindView(R.id.public_rv)
    RecyclerView public_rv;
    @BindView(R.id.title_public)
    TextView title_public;
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.public_right_tv)
    TextView deletebtn;


    @BindView(R.id.detail_iv_logo)
    ImageView detail_iv_logo;
    @BindView(R.id.detail_iv_finish)
    ImageView detail_iv_finish;
    @BindView(R.id.detail_tv_title)
    TextView detail_tv_title;
    @BindView(R.id.detail_tv_remark)
    TextView detail_tv_remark;
    @BindView(R.id.detail_tv_address)
    TextView detail_tv_address;
    @BindView(R.id.detail_tv_time)
    TextView detail_tv_time;
    @BindView(R.id.detail_tv_vin_see)
    TextView detail_tv_vin_see;
    @BindView(R.id.detail_tv_vin)
    TextView detail_tv_vin;
    @BindView(R.id.detail_tv_finish)
    TextView detail_tv_finish;
    @BindView(R.id.detail_lay_finish)
    LinearLayout detail_lay_finish;
    @BindView(R.id.detail_rv1)
    RecyclerView detail_rv1;
    @BindView(R.id.detail_rv2)
    RecyclerView detail_rv2;
    @BindView(R.id.detail_lay_public)
    View detail_lay_public;
    @BindView(R.id.modify_btn)
    TextView modify_btn;
    @BindView(R.id.xuqiu_layout)
    LinearLayout xuqiu_layout;
    @BindView(R.id.xuqiu_rv)
    RecyclerView xuqiu_rv;
    @BindView(R.id.vinlayout)
    LinearLayout vinlayout;

    @BindView(R.id.buttom_layout)
    RelativeLayout buttomlayout;
    @BindView(R.id.paypart_num)
    TextView paypartnum;
    @BindView(R.id.all_price)
    TextView allprice;
    @BindView(R.id.finsh_btn)
    SuperButton finsh_btn;
    @BindView(R.id.frag_fast_lay_voice)
    LinearLayout frag_fast_lay_voice;
    @BindView(R.id.frag_fast_iv_play)
    ImageView frag_fast_iv_play;
    @BindView(R.id.frag_fast_tv_play)
    TextView frag_fast_tv_play;

    @BindView(R.id.tvQuality)
    TextView tvQuality;
    @BindView(R.id.tvSellerInvoice)
    TextView tvSellerInvoice;

    @BindView(R.id.ivGif)
    ImageView ivGif;

    /**
     * Header text, applied by initTitle.
     */
    private String title = "采购详情";
    /**
     * 零件图片列表
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * 报价列表
     */
    private List<QuoteListBean> quoteList = new ArrayList<>();
    /**
     * Initial flag handed to the image adapter; each load later replaces it through
     * imageAdapter.setStatus.
     */
    private boolean status = false;
    /**
     * 零件
     */
    private List<PartChildData> partList = new ArrayList<>();

    private LinearLayoutManager imageLayoutManager, quoteLayoutManager;
    private EnquiryImageAdapter imageAdapter;
    private PurchaseAdapter quoterAdapter;
    private EnquiryPartAdapter partAdapter;
    /**
     * Initial flag for the part adapter; getMyEnquiryDetail overrides it with mDetail.isStatus()
     * through partAdapter.setStatus.
     */
    private boolean isStatus = false;

    /**
     * 录音相关
     */
    private Mp3Recorder mMp3Recorder;
    private MediaPlayer mediaPlayer;
    private AnimationDrawable animationDrawable;
    /**
     * 零件名称集合
     */
    private String partliststr = "";
    /**
     * Price total of the items gathered on the latest quote-row click; reset to 0 at the start of
     * each click.
     */
    private double partprice = 0;
    /**
     * 去下单商家ID
     */
    private String selectsellerId = "";
    /**
     * Latest detail from the presenter; null until the first response, so clicks that read it are
     * guarded in onViewClicked.
     */
    private EnquiryMyDetailData mDetail;
    @BindView(R.id.llOperation)
    LinearLayout llOperation;
    @BindView(R.id.iv_done)
    ImageView ivDone;

    EnquiryMyDetailPresenter presenter;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvVinTitle)
    TextView tvVinTitle;
    @BindView(R.id.point)
    View point;

    /**
     * Number of selected quote items last reported by onItemSelect; 0 makes the order button show
     * a hint instead of moving on.
     */
    int mTotalNum;

    /**
     * Enquiry id from the intent; used by every presenter request and sent in chat attachments and
     * order parameters.
     */
    int enquiryId = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_detail_precise_my;
    }

    @Override
    public void initView() {

        // Loading animation shown until the detail arrives.
        GlideUtils.load(this, ivGif, R.drawable.loadinggif);
        // Pull-to-refresh re-requests the same enquiry; getMyEnquiryDetail ends the refresh state
        // when the answer arrives.
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.enquiry_detail_my(getWContext().get(), enquiryId);
            }
        });

        // Registered so getdata receives HiddenEnquiryBean events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // The "result" extra must hold an Integer: a missing extra unboxes null and throws
        // NullPointerException. initData's request uses this value, so it relies on initView
        // having run first.
        enquiryId = (int) getIntent().getSerializableExtra("result");
        // The "sellerId" extra may be absent, giving null, which TextUtils.isEmpty treats as "show
        // all quotes".
        selectsellerId = (String) getIntent().getSerializableExtra("sellerId");
        // The right-hand title view serves as the delete action, handled under public_rv_tv in
        // onViewClicked.
        deletebtn.setText("删除");
        deletebtn.setVisibility(View.VISIBLE);


        // The adapter keeps this same list object; getMyEnquiryDetail clears and refills it rather
        // than replacing it, so the field must not be reassigned.
        partAdapter = new EnquiryPartAdapter(this, partList, isStatus, true);
        // Parts are laid out in two columns.
        detail_rv1.setLayoutManager(new GridLayoutManager(this, 2));
        detail_rv1.setAdapter(partAdapter);
        //零件图片列表初始
        imageLayoutManager = new LinearLayoutManager(this);
        imageLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        imageAdapter = new EnquiryImageAdapter(this, R.layout.item_grid_iv1, imageList, status);
        detail_rv2.setLayoutManager(imageLayoutManager);
        detail_rv2.setAdapter(imageAdapter);


        //初始化报价
        quoteLayoutManager = new LinearLayoutManager(this);
        quoterAdapter = new PurchaseAdapter(this, quoteList);
        public_rv.setLayoutManager(quoteLayoutManager);
        public_rv.setAdapter(quoterAdapter);
        // Nested scrolling is turned off so the quote list scrolls with its enclosing layout
        // instead of on its own.
        public_rv.setNestedScrollingEnabled(false);


        quoterAdapter.setOnItemClickListener(new PurchaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, PurchaseAdapter.ViewName viewName, final int position) {
                // Final so the dialog callbacks below can use the clicked quote.
                final QuoteListBean quoteListBean = quoteList.get(position);
                // Name summary and price total are rebuilt from scratch for each click.
                partliststr = "";
                partprice = 0;
                // This local list shadows the partList field and gathers at most three items from
                // the clicked quote.
                List<PartItemListBean> partList = new ArrayList<>();
                // Walks every sub list in order; once three items are held, each further item hits
                // the size check and breaks its inner loop, so the list never grows past three.
                // Each kept item's name is overwritten with its sub list's subName, which changes
                // the quote's own beans.
                for (QuotePartListBean child : quoteListBean.getQuotePartList()) {
                    if (child.getPartItemList() != null && child.getPartItemList().size() > 0) {
                        for (PartItemListBean itemdata : child.getPartItemList()) {
                            if (partList.size() < 3) {
                                itemdata.setName(child.getSubName());
                                partList.add(itemdata);
                            } else {
                                break;
                            }
                        }
                    }
                }

                if (partList != null) {
                    //组装商品名称 类别
                    for (int i = 0; i < partList.size(); i++) {
                        // Example: items A of class X and B of class Y give "A(X)、B(Y)、", and the
                        // step below drops the final separator to leave "A(X)、B(Y)".
                        partliststr += partList.get(i).getName() + "(" + partList.get(i).getClassifyName() + ")、";
                        partprice += partList.get(i).getPrice();
                    }
                }
                if (!TextUtils.isEmpty(partliststr)) {
                    partliststr = partliststr.substring(0, partliststr.length() - 1);
                }

                // Chat icon: a bidderType of 1 sends the share card straight away; any other type
                // first shows a disclaimer dialog.
                if (view.getId() == R.id.item_iv3) {
                    if (quoteListBean.getBidderType() == 1) {
                        // Card for the direct path carries only the brand name and always uses the
                        // INQUIRY_SHARE type.
                        EnquiryAttachment enquiryAttachment = new EnquiryAttachment();
                        enquiryAttachment.setBuyerId(quoteListBean.getEnquiryUserId() + "");
                        enquiryAttachment.setSellerId(quoteListBean.getUserId() + "");
                        enquiryAttachment.setBrandLogo(mDetail.getLogo());
                        enquiryAttachment.setBrandName(mDetail.getVehicleBrand());
                        enquiryAttachment.setPartName(partliststr);
                        enquiryAttachment.setPurchaseId(enquiryId);
                        enquiryAttachment.setType("INQUIRY_SHARE");
                        enquiryAttachment.setStatus("WAIT_PAY");
                        MP2PMessageActivity.sendCustomMessage(AccuratePurchaseActivity.this,
                                quoteListBean.getAccid(), enquiryAttachment,
                                new DefaultP2PSessionCustomization());
                    } else {
                        // Disclaimer path: confirm sends a card naming brand and series, cancel
                        // opens customer service via goservice, close does nothing.
                        creatdialog(getWContext().get());
                        reminderDialog.setleft("联系客服", getResources().getColor(R.color.text33));
                        reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                        reminderDialog.setright("同意", getResources().getColor(R.color.white));
                        reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                        reminderDialog.setcontent("此商家未入驻“心动配讯”平台，若交易产生纠纷，本平台概不负责。");
                        showdialog();
                        reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                            @Override
                            public void onConfirmClick() {
                                EnquiryAttachment enquiryAttachment = new EnquiryAttachment();
                                enquiryAttachment.setBuyerId(quoteListBean.getEnquiryUserId() + "");
                                enquiryAttachment.setSellerId(quoteListBean.getUserId() + "");
                                enquiryAttachment.setBrandLogo(mDetail.getLogo());
                                enquiryAttachment.setBrandName(mDetail.getVehicleBrand() + " (" + mDetail.getVehicleSerie() + ") ");
                                enquiryAttachment.setPartName(partliststr);
                                enquiryAttachment.setPurchaseId(enquiryId);
                                // A BILL enquiry is sent as BUYER_BILL; every other type is passed
                                // through unchanged.
                                if ("BILL".equals(mDetail.getType())) {
                                    //订单
                                    enquiryAttachment.setType("BUYER_BILL");
                                } else {
                                    enquiryAttachment.setType(mDetail.getType());
                                }

                                enquiryAttachment.setStatus("WAIT_PAY");
                                MP2PMessageActivity.sendCustomMessage(AccuratePurchaseActivity.this,
                                        quoteListBean.getAccid(), enquiryAttachment,
                                        new DefaultP2PSessionCustomization());
                            }

                            @Override
                            public void onCancelClick() {
                                goservice();
                            }

                            @Override
                            public void onCloseClick() {

                            }
                        });
                    }
                } else if (view.getId() == R.id.item_tv4) {
                    if (quoteListBean.getBidderType() == 1) {
                        Intent intent = new Intent(AccuratePurchaseActivity.this, MyPartDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("result", quoteListBean);
                        intent.putExtras(bundle);
                        // Request code is the row position plus 1000, so row 2 starts with 1002.
                        startActivityForResult(intent, position + 1000);
                    } else {
                        creatdialog(getWContext().get());
                        reminderDialog.setleft("联系客服", getResources().getColor(R.color.text33));
                        reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                        reminderDialog.setright("同意", getResources().getColor(R.color.white));
                        reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                        reminderDialog.setcontent("此商家未入驻“心动配讯”平台，若交易产生纠纷，本平台概不负责。");
                        showdialog();
                        reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                            @Override
                            public void onConfirmClick() {
                                Intent intent = new Intent(AccuratePurchaseActivity.this, MyPartDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("result", quoteListBean);
                                intent.putExtras(bundle);
                                startActivityForResult(intent, position + 1000);
                            }

                            @Override
                            public void onCancelClick() {
                                goservice();
                            }

                            @Override
                            public void onCloseClick() {

                            }
                        });
                    }
                }
            }

            @Override
            public void onItemSelect(double price, int totalnum) {
                mTotalNum = totalnum;
                //商品的件数和实付款
                paypartnum.setText(totalnum + " 件商品");
                allprice.setText(BigDecimalUtils.formatPoints(price, true));
                // Ordering is possible only while at least one item is selected.
                finsh_btn.setEnabled(totalnum > 0);
            }
        });
    }

    /**
     * One handler for the title, bottom bar and detail-header clicks; each case is picked by view
     * id.
     */
    @SingleClick
    @OnClick({R.id.public_right_tv, R.id.back_public, R.id.finsh_btn,
            R.id.detail_lay_public, R.id.detail_lay_finish, R.id.detail_tv_vin_see
            , R.id.frag_fast_lay_voice, R.id.point})
    public void onViewClicked(View view) {
        // These three actions read mDetail, so before the first load they do nothing. The order
        // button also reads it, but mTotalNum stays 0 until the adapter reports a selection, which
        // needs loaded quotes.
        if (mDetail == null && (view.getId() == R.id.detail_lay_public
                || view.getId() == R.id.detail_lay_finish || view.getId() == R.id.detail_tv_vin_see)) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_public:
                finish();
                break;
            case R.id.public_right_tv:
                //删除采购单
                creatdialog(getWContext().get());
                reminderDialog.setleft("想一想", getResources().getColor(R.color.text33));
                reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                reminderDialog.setright("确定", getResources().getColor(R.color.white));
                reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                reminderDialog.setcontent("确定删除该采购单吗？");
                showdialog();
                reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                    @Override
                    public void onConfirmClick() {
                        // The progress shown here is hidden by hiddenSuccess on success or by
                        // loadFailed on error.
                        showProgress("正在删除采购单...");
                        presenter.enquiry_hidden(getWContext().get(), enquiryId);
                    }

                    @Override
                    public void onCancelClick() {
                    }

                    @Override
                    public void onCloseClick() {

                    }
                });
                break;
            case R.id.finsh_btn:
                if (mTotalNum == 0) {
                    toastShort("您还没有选择商品");
                    return;
                }
                // Hands the VIN, logo, id, brand and the selected items to the order screen.
                getOperation().addParameter("vin", mDetail.getVin());
                getOperation().addParameter("logo", mDetail.getLogo());
                getOperation().addParameter("enquiryId", enquiryId);
                getOperation().addParameter("brandname", mDetail.getVehicleBrand());
                // The list built by createQuoteOrderBeans is an ArrayList, which is Serializable,
                // so the cast holds.
                getOperation().addParameter("result", (Serializable) createQuoteOrderBeans());
                getOperation().forward(PurchaseGenerateOrderActivity.class);
                break;
            case R.id.frag_fast_lay_voice:
                playAudio(finalFilePath);
                break;
            case R.id.point:
                toastShort("开发");
                break;
            // Republish mode is 1 when the enquiry is finished or already has quotes, else 0. For
            // example, an open enquiry with 0 quotes passes 0. This screen then closes.
            case R.id.detail_lay_public:
                //再次发布采购单
                if (mDetail.isStatus()) {
                    getOperation().addParameter("type", 1);
                } else {
                    getOperation().addParameter("type", mDetail.getQuoteCount() > 0 ? 1 : 0);
                }
                getOperation().addParameter("result", mDetail);
                getOperation().forwardForResult(EnquiryPublicActivity.class, 201);
                finish();
                break;
            case R.id.detail_lay_finish:
                //采购完成
                showFinishDialog();
                break;
            case R.id.detail_tv_vin_see:
                // Opens the VIN photo screen for this enquiry's VIN with mode 2 and request code
                // 103.
                myStartIntent(getWContext().get(), VinTakephotoActivity.class, 103, new VinIntentData(mDetail.getVin(), 2, "", "", null));
                break;
            default:
                break;

        }
    }

    /**
     * Builds one order bean per quote that has at least one selected item, copying the quote's
     * fields and only its selected items. It scans mDetail's full quote list, not the
     * seller-filtered quoteList, and returns an empty list when there is no detail or no quotes.
     */
    private List<QuoteOrderBean> createQuoteOrderBeans() {
        List<QuoteOrderBean> list = new ArrayList<>();
        if (mDetail != null) {
            if (!CollectionUtils.isNullOrEmpty(mDetail.getQuoteList()))
                for (QuoteListBean q : mDetail.getQuoteList()) {
                    if (hasSubmit(q.getPartItemListBeans())) {
                        QuoteOrderBean quoteOrderBean = new QuoteOrderBean();
                        quoteOrderBean.setId(q.getId());
                        quoteOrderBean.setFreightType(q.getFreightType());
                        quoteOrderBean.setName(q.getName());
                        quoteOrderBean.setAutoSellerId(q.getAutoSellerId());
                        quoteOrderBean.setEnquiryUserId(q.getEnquiryUserId());
                        quoteOrderBean.setLogo(q.getLogo());
                        quoteOrderBean.setRemark(q.getRemark());
                        quoteOrderBean.setUserId(q.getUserId());
                        quoteOrderBean.setVehicleSerie(q.getVehicleSerie());
                        quoteOrderBean.setVehicleBrand(q.getVehicleBrand());
                        quoteOrderBean.setInvoiceType(q.getInvoiceType());
                        quoteOrderBean.setPartItemList(createPartitemList(q.getPartItemListBeans()));
                        list.add(quoteOrderBean);
                    }
                }
        }
        return list;
    }

    /**
     * True at the first selected item; a null or empty list gives false.
     */
    private boolean hasSubmit(List<PartItemListBean> partItemListBeans) {
        if (!CollectionUtils.isNullOrEmpty(partItemListBeans)) {
            for (PartItemListBean p : partItemListBeans) {
                if (p.isSelect()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns a new list of only the selected items, in their original order; a null or empty
     * input gives an empty list.
     */
    private List<PartItemListBean> createPartitemList(List<PartItemListBean> partItemListBeans) {
        List<PartItemListBean> list = new ArrayList<>();
        if (!CollectionUtils.isNullOrEmpty(partItemListBeans)) {
            for (PartItemListBean p : partItemListBeans) {
                if (p.isSelect()) {
                    list.add(p);
                }
            }
        }
        return list;
    }

    /**
     * Toggles playback. When idle, the old player is released and a fresh one is prepared
     * asynchronously, starting the animated icon once ready. While playing, it stops, restores the
     * idle icon and resets. It expects mediaPlayer to exist, which getMyEnquiryDetail ensures when
     * the detail has audio. Any exception is logged and otherwise ignored.
     */
    private void playAudio(String filePath) {
        try {
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.release();
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(filePath);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.prepareAsync();
                // Listeners are attached after prepareAsync; they are still in place because
                // preparation completes later through the callback.
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mediaPlayer.start();
                        frag_fast_tv_play.setVisibility(View.GONE);
                        frag_fast_iv_play.setImageResource(R.drawable.voice_play);
                        // The voice_play resource is cast to AnimationDrawable, so it must be an
                        // animation-list drawable.
                        animationDrawable = (AnimationDrawable) frag_fast_iv_play.getDrawable();
                        animationDrawable.start();
                    }
                });
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        try {
                            animationDrawable.stop();
                            animationDrawable = null;
                            frag_fast_iv_play.setImageResource(R.drawable.voice_playing3);
                            frag_fast_tv_play.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                mediaPlayer.stop();
                // The animation is the one started in onPrepared; it is nulled so completion and
                // stop do not reuse it.
                animationDrawable.stop();
                animationDrawable = null;
                frag_fast_iv_play.setImageResource(R.drawable.voice_playing3);
                frag_fast_tv_play.setVisibility(View.VISIBLE);
                mediaPlayer.reset();
            }
        } catch (Exception e) {
            LogUtils.logi(e.getMessage());
        }
    }

    /**
     * A finished enquiry cannot be finished again; otherwise, after confirmation, the presenter's
     * finish request leads to enquiryFinish.
     */
    private void showFinishDialog() {
        if (mDetail.isStatus()) {
            return;
        }
        DialogUtils.showSimpleAlertDialog(this,
                "点击采购完成商家将不能继续为您报价",
                () -> presenter.enquiry_finish(getWContext().get(), enquiryId));

    }


    /**
     * Hides both progress views because either the delete progress or the initial loading dialog
     * may be showing when a request fails.
     */
    @Override
    public void loadFailed(String msg) {
        toastShort(msg);
        hideProgress();
        dismissLoadingDialog();
    }

    /**
     * Releases what this screen holds: the event subscription, the playing animation, the media
     * player and the presenter's view link.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (animationDrawable != null)
            animationDrawable.stop();
        if (mediaPlayer != null)
            mediaPlayer.release();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void initTitle() {
        title_public.setText(title);
    }

    /**
     * The presenter is attached before the first request so its callbacks have a view. The loading
     * dialog is closed by getMyEnquiryDetail or loadFailed.
     */
    @Override
    public void initData() {
        presenter = new EnquiryMyDetailPresenter();
        presenter.attachView(this);
        presenter.enquiry_detail_my(getWContext().get(), enquiryId);
        showLoadingDialog();
    }

    /**
     * Reloads the detail when an event reports an enquiry hidden; events with the flag false are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getdata(HiddenEnquiryBean bean) {
        if (bean.isIshidden()) {
            presenter.enquiry_detail_my(getWContext().get(), enquiryId);
        }
    }

    @Override
    public void showMessage(String msg) {
    }

    /**
     * Applies a loaded detail to the whole screen. It styles views by finished state and type,
     * prepares the audio player once, refills the part, image and quote lists in place and
     * rebuilds the requirement tags. Both the first load and each refresh end here.
     */
    @Override
    public void getMyEnquiryDetail(EnquiryMyDetailData detail) {
        // Ends the pull-to-refresh state, which matters only when this load came from a refresh.
        mSmartRefresh.finishRefresh();
        this.mDetail = detail;
        tvTime.setText(TimeUtil.stampToDate(mDetail.getCreateTime()));
        detail_tv_title.setText(mDetail.getTitle());
        detail_tv_remark.setText(mDetail.getRemark());
        detail_tv_address.setText(mDetail.getAddressText());

        // A null or empty VIN hides the VIN row; otherwise it shows the VIN text.
        if (mDetail.getVin() == null || mDetail.getVin().equals("")) {
            vinlayout.setVisibility(View.GONE);
        } else {
            detail_tv_vin.setText(mDetail.getVin());
        }
        detail_tv_remark.setVisibility(!TextUtils.isEmpty(mDetail.getRemark()) ? View.VISIBLE : View.GONE);

        // A finished enquiry is drawn greyed out, with a grey logo and a continue-purchasing
        // label. An open one uses normal colours and an edit label.
        if (mDetail.isStatus()) {
            detail_lay_finish.setVisibility(View.GONE);
            detail_iv_finish.setImageResource(R.drawable.detail_finish_yes);
            modify_btn.setText("继续采购");
            GlideUtils.loadGray(getWContext().get(), detail_iv_logo, mDetail.getLogo());
            detail_tv_title.setTextColor(getResources().getColor(R.color.color_999999));
            tvVinTitle.setTextColor(getResources().getColor(R.color.color_999999));
            detail_tv_vin.setTextColor(getResources().getColor(R.color.color_999999));
            detail_tv_vin_see.setTextColor(getResources().getColor(R.color.color_999999));
            tvTime.setTextColor(getResources().getColor(R.color.color_999999));
            tvQuality.setTextColor(getResources().getColor(R.color.color_999999));
            tvSellerInvoice.setTextColor(getResources().getColor(R.color.color_999999));
            detail_tv_remark.setTextColor(getResources().getColor(R.color.color_999999));
        } else {
            detail_lay_finish.setVisibility(View.VISIBLE);
            detail_iv_finish.setImageResource(R.drawable.detail_finish_no);
            modify_btn.setText("修改");
            GlideUtils.load(getWContext().get(), detail_iv_logo, mDetail.getLogo());
            detail_tv_title.setTextColor(getResources().getColor(R.color.color_333333));
            tvVinTitle.setTextColor(getResources().getColor(R.color.color_333333));
            detail_tv_vin.setTextColor(getResources().getColor(R.color.color_333333));
            detail_tv_vin_see.setTextColor(getResources().getColor(R.color.bt_theme));
            tvTime.setTextColor(getResources().getColor(R.color.color_666666));
            detail_tv_remark.setTextColor(getResources().getColor(R.color.color_333333));
            tvQuality.setTextColor(getResources().getColor(R.color.order_blue));
            tvSellerInvoice.setTextColor(getResources().getColor(R.color.order_blue));
        }
        // FAST enquiries show no invoice line; other types show the formatted invoice type.
        if ("FAST".equals(mDetail.getType())) {
            tvSellerInvoice.setVisibility(View.GONE);
        } else {
            tvSellerInvoice.setVisibility(View.VISIBLE);
            tvSellerInvoice.setText("发票类型：" + InvoiceUtils.format(mDetail.getInvoiceType()));
        }
        // BILL enquiries cannot be republished; a finished BILL also hides the whole operation
        // bar.
        if ("BILL".equals(mDetail.getType())) {
            detail_lay_public.setVisibility(View.GONE);
            //已完成不能继续发布，不显示继续采购按钮
            if (mDetail.isStatus()) {
                llOperation.setVisibility(View.GONE);
            }

        } else {
            detail_lay_public.setVisibility(View.VISIBLE);
        }
        ivDone.setVisibility(mDetail.isStatus() ? View.VISIBLE : View.INVISIBLE);
        // The voice row appears only when the detail has an audio path, which becomes the file
        // played by playAudio.
        if (mDetail.getAudio() != null && !TextUtils.isEmpty(mDetail.getAudio())) {
            frag_fast_lay_voice.setVisibility(View.VISIBLE);
            finalFilePath = mDetail.getAudio();
            // The player and recorder settings are created only on the first load with audio;
            // later loads reuse the same player.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mMp3Recorder = Mp3Recorder.getInstance();
                mMp3Recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                mMp3Recorder.setAudioSampleRare(8000);
                mMp3Recorder.setAudioChannelConfig(AudioFormat.CHANNEL_IN_MONO);// 单声道
                mMp3Recorder.setAduioFormat(AudioFormat.ENCODING_PCM_16BIT);
                mMp3Recorder.setLameBitRate(32);
                mMp3Recorder.setLameOutChannel(1);
                mMp3Recorder.setMediaCodecBitRate(1600);
                mMp3Recorder.setMediaCodecSampleRate(8000);
                mMp3Recorder.setMode(0);
            }
        }

        // Cleared and refilled in place because partAdapter holds this list; when the detail has
        // no parts the list stays empty and its view is hidden.
        partList.clear();
        if (mDetail.getPartList() != null) {
            partList.addAll(mDetail.getPartList());
            partAdapter.setStatus(mDetail.isStatus());
            partAdapter.notifyDataSetChanged();
        }
        detail_rv1.setVisibility(partList.size() == 0 ? View.GONE : View.VISIBLE);
        imageList.clear();
        // When the detail has no image list, the cleared list is left empty and the image view's
        // visibility is not updated.
        if (mDetail.getImageList() != null) {
            imageList.addAll(mDetail.getImageList());
            imageAdapter.setStatus(mDetail.isStatus());
            imageAdapter.notifyDataSetChanged();
            detail_rv2.setVisibility(imageList.size() == 0 ? View.GONE : View.VISIBLE);
        }
        // The bottom bar shows whenever the detail has quotes, even if the seller filter leaves
        // none. Example: with sellerId "42", only quotes whose userId prints as "42" are kept.
        quoteList.clear();
        if (!CollectionUtils.isNullOrEmpty(mDetail.getQuoteList())) {
            buttomlayout.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(selectsellerId)) {
                quoteList.addAll(mDetail.getQuoteList());
            } else {
                for (QuoteListBean bean : mDetail.getQuoteList()) {
                    if (TextUtils.equals(String.valueOf(bean.getUserId()), selectsellerId)) {
                        quoteList.add(bean);
                    }
                }
            }
        } else {
            buttomlayout.setVisibility(View.GONE);
        }


        // Brand and series are copied onto each shown quote; createQuoteOrderBeans later copies
        // these fields into the order beans.
        for (int i = 0; i < quoteList.size(); i++) {
            quoteList.get(i).setVehicleBrand(mDetail.getVehicleBrand());
            quoteList.get(i).setVehicleSerie(mDetail.getVehicleSerie());
        }

        quoterAdapter.notifyDataSetChanged();
        // Hidden when no quote survived loading or filtering.
        public_rv.setVisibility(quoteList.size() == 0 ? View.GONE : View.VISIBLE);

        List<String> xuqiulist = new ArrayList<>();
        if (!CollectionUtils.isNullOrEmpty(mDetail.getPartTraitList())) {
            xuqiulist.addAll(mDetail.getPartTraitList());
        }

        if (!CollectionUtils.isNullOrEmpty(xuqiulist)) {
            // A single tag equal to "不限" hides the requirement row, as does an empty or missing
            // list.
            if (xuqiulist.size() == 1 && TextUtils.equals(xuqiulist.get(0), "不限")) {
                xuqiu_layout.setVisibility(View.GONE);
            } else {
                xuqiu_layout.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getWContext().get());
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                xuqiu_rv.setLayoutManager(linearLayoutManager);
                // A new adapter is built on each load so the tag colour follows the current
                // finished state: grey when finished, blue when open.
                CommonAdapter commonAdapter = new CommonAdapter<String>(getWContext().get(), R.layout.item_xuqiu, xuqiulist) {
                    @Override
                    protected void convert(ViewHolder holder, String s, int position) {
                        if (mDetail.isStatus()) {
                            holder.setTextColor(R.id.item_tv1, getResources().getColor(R.color.color_999999));
                        } else {
                            holder.setTextColor(R.id.item_tv1, getResources().getColor(R.color.color_4e63ff));
                        }
                        holder.setText(R.id.item_tv1, s);
                    }
                };
                xuqiu_rv.setAdapter(commonAdapter);
            }
        } else {
            xuqiu_layout.setVisibility(View.GONE);
        }
        dismissLoadingDialog();
    }

    @Override
    public void finishRefresh() {

    }

    String finalFilePath;

    /**
     * After a finish succeeds, other screens are told through a MessageEventBus event, an empty
     * result is set for the caller and this screen closes.
     */
    @Override
    public void enquiryFinish(String info) {
        EventBus.getDefault().post(new MessageEventBus("enquiryFinish"));
        myBackIntent("");
        finish();
    }

    /**
     * After deletion, a HiddenEnquiryBean(true) event and an enquiryFinish event are posted before
     * closing; the first one also reaches this activity's own getdata while it is still
     * registered.
     */
    @Override
    public void hiddenSuccess(String s) {
        hideProgress();
        toastShort("删除成功");
        EventBus.getDefault().post(new HiddenEnquiryBean(true));
        EventBus.getDefault().post(new MessageEventBus("enquiryFinish"));
        finish();
    }
}
