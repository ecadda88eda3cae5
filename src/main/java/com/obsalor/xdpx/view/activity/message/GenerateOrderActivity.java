/*
 * Builds a parts quote or bill inside a one-to-one chat session and sends it to the other party.
 * The "from" extra picks the mode: 0 starts a new bill for the chat partner, while 1 and 2 load an
 * existing enquiry through GenerateOrderPresenter and quote it. Parts arrive as an EventBus event
 * and are kept in partList, which also backs the list adapter. Each part is edited in a sliding
 * panel (classify, cash or reserve, reserve and warranty periods, price), and every edit
 * recomputes the totals. On submit the form is checked, an IM request is built from partList and
 * the presenter generates the order. generateSuccess then sends an order card and a text message
 * to the session and opens the chat, while isModify makes leaving with unsaved edits ask first.
 */
package com.obsalor.xdpx.view.activity.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.presenter.GenerateOrderPresenter;
import com.obsalor.xdpx.requst.requstparam.OrderGenerateParam;
import com.obsalor.xdpx.utils.BigDecimalUtils;
import com.obsalor.xdpx.utils.CollectionUtils;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.ImAccidUtil;
import com.obsalor.xdpx.utils.PublicUtils;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.utils.ToastUtil;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.WebViewActivity;
import com.obsalor.xdpx.view.activity.enquiry.EnquirySelectBrandActivity;
import com.obsalor.xdpx.view.activity.enquiry.OrderRecordActivity;
import com.obsalor.xdpx.view.activity.enquiry.SelectPartActivity;
import com.obsalor.xdpx.view.activity.enquiry.adapter.QuotePartTypeAdapter;
import com.obsalor.xdpx.view.activity.enquiry.bean.AllTimeBean;
import com.obsalor.xdpx.view.activity.enquiry.bean.BrandBody;
import com.obsalor.xdpx.view.activity.enquiry.bean.ClassifyBody;
import com.obsalor.xdpx.view.activity.enquiry.bean.EnquiryDetailData;
import com.obsalor.xdpx.view.activity.enquiry.bean.FreightType;
import com.obsalor.xdpx.view.activity.enquiry.bean.InvoiceType;
import com.obsalor.xdpx.view.activity.enquiry.bean.PartChildData;
import com.obsalor.xdpx.view.activity.enquiry.bean.QuoteListBean;
import com.obsalor.xdpx.view.activity.message.adapter.OrderPartAdapter;
import com.obsalor.xdpx.view.activity.message.bean.ApplyQuoteResult;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;
import com.obsalor.xdpx.view.view_interface.IGenerateOrderView;
import com.obsalor.xdpx.vin.EditView;
import com.obsalor.xdpx.vin.SKeyboardView;
import com.obsalor.xdpx.vin.VinData;
import com.obsalor.xdpx.vin.VinIntentData;
import com.obsalor.xdpx.vin.VinTakephotoActivity;
import com.obsalor.xdpx.widget.MyRadioGroup;
import com.netease.nim.uikit.business.session.extension.EnquiryAttachment;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GenerateOrderActivity extends BaseActivity implements IGenerateOrderView {
    @BindView(R.id.frag_et_lay0)
    LinearLayout frag_et_lay0;
    @BindView(R.id.frag_jingque_lay_brand0)
    View frag_jingque_lay_brand0;
    @BindView(R.id.frag_jingque_lay_brand1)
    View frag_jingque_lay_brand1;
    @BindView(R.id.frag_jingque_lay_brand2)
    View frag_jingque_lay_brand2;
    @BindView(R.id.frag_jingque_iv_brand)
    ImageView frag_jingque_iv_brand;
    @BindView(R.id.frag_jingque_tv_brand)
    TextView frag_jingque_tv_brand;
    @BindView(R.id.frag_jingque_rv_part)
    RecyclerView frag_jingque_rv_part;
    @BindView(R.id.frag_jingque_et_remark)
    EditText frag_jingque_et_remark;
    @BindView(R.id.mWheelView)
    WheelView mWheelView;
    @BindView(R.id.llWheelView)
    LinearLayout llWheelView;

    @BindView(R.id.part_radio)
    RadioGroup part_radio;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    @BindView(R.id.frag_bt_enter)
    SuperButton btn;
    @BindView(R.id.title_public)
    TextView title_public;
    @BindView(R.id.part_et)
    EditText part_et;
    @BindView(R.id.vin_ed)
    EditView vin_ed;
    @BindView(R.id.all_num)
    TextView allnum;
    @BindView(R.id.all_price)
    TextView tvAllPrice;
    @BindView(R.id.reserve_txt)
    TextView reserve_txt;
    @BindView(R.id.tvWarranty)
    TextView tvWarranty;
    @BindView(R.id.reserve_layout)
    RelativeLayout reserve_layout;
    @BindView(R.id.brand_remark_layout)
    LinearLayout brandremarklayout;
    @BindView(R.id.brand_remark)
    EditText brandremark;
    @BindView(R.id.radio_no_invoice)
    RadioButton radio_no_invoice;
    @BindView(R.id.radio_e_invoice)
    RadioButton radio_e_invoice;
    @BindView(R.id.radio_ordinary_invoice)
    RadioButton radio_ordinary_invoice;
    @BindView(R.id.radio_special_invoice)
    RadioButton radio_special_invoice;

    @BindView(R.id.radio_button)
    RadioButton radio_button;
    @BindView(R.id.radio_button2)
    RadioButton radio_button2;
    @BindView(R.id.tv_name)
    TextView title;
    @BindView(R.id.ivOrderRecord)
    ImageView ivOrderRecord;
    @BindView(R.id.lay_keyboard)
    LinearLayout lay_keyboard;
    @BindView(R.id.keyboard_view)
    SKeyboardView keyboard_view;
    @BindView(R.id.yuanchangjian_layout)
    RelativeLayout yuanchangjian_layout;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.clear_all)
    TextView clear_all;
    @BindView(R.id.partprice_layout)
    RelativeLayout partpricelayout;
    @BindView(R.id.part_rv1)
    RecyclerView part_rv1;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.radioGroup_invoice)
    MyRadioGroup radioGroupinvoice;
    @BindView(R.id.good_remark)
    EditText good_remark;
    @BindView(R.id.buttom_layout)
    RelativeLayout buttomlayout;
    @BindView(R.id.bt_enter)
    TextView bt_enter;

    /**
     * Static, so it is shared by every instance of this screen. initTTs creates it, vin_ed gets it
     * for its key handling, and onDestroy stops it, shuts it down and sets it to null.
     */
    public static TextToSpeech tts;
    /**
     * Read by playMP3 to scale key sounds to the current system-stream volume.
     */
    private AudioManager audioManager;
    private OrderPartAdapter adapter;
    private QuotePartTypeAdapter typeadapter;
    private Context mContext;
    /**
     * At most one key-sound player is held at a time; it is stopped and released before it is
     * replaced and again in onDestroy.
     */
    private MediaPlayer mPlayer;
    /**
     * Totals shown at the bottom. refreshTotals recomputes them from the first item of every part,
     * so they are never updated incrementally.
     */
    private int allnumtxt = 0;
    private double allPrice = 0;
    /**
     * enquiryId comes from the "orderid" extra in modes 1 and 2 and is overwritten with the
     * generated order id in generateSuccess. sessionId is the chat account used for every message
     * this screen sends.
     */
    private String enquiryId, sessionId, buyernickname;
    /**
     * typeArray and typeNameArray are parallel and are indexed by typeIndex: index 0 is the cash
     * code and index 1 is the reserve code, each paired with its display name.
     */
    private String[] typeArray = {"CASH", "RESERVE"};
    private String[] typeNameArray = new String[]{"\u73b0\u8d27", "\u9884\u5b9a"};
    /**
     * Positions in this list are the selection ids of typeadapter, so getSelectId() can index it
     * directly.
     */
    private List<ClassifyBody.ClassifyData> classifyList = ClassifyBody.getClassifyList();
    private OrderGenerateParam orderGenerateParam;
    /**
     * Screen mode from the "from" extra: 0 new bill, 1 modify a quote, 2 first quote for an
     * enquiry; it changes the title, the button text and the submit path.
     */
    private int from = 0;
    /**
     * Shared with OrderPartAdapter as its data, so changing this list and then notifying the
     * adapter updates the rows. Each entry's first PartItemListBean holds the quoted values.
     */
    private List<QuoteListBean.QuotePartListBean> partList = new ArrayList<>();
    /**
     * Index in partList of the part open in the price panel. It stays -1 until a row is tapped and
     * is not reset when the panel closes.
     */
    private int selectpart = -1;
    private String logo = "", serieLogo = "";
    /**
     * Last valid price typed in part_et, kept up to date by its watcher. The bt_enter branch
     * stores it in the part through PublicUtils.getfloatPrice.
     */
    private double pratprice = 0;

    /**
     * Used by generateSuccess to delay the text message and the move to the chat.
     */
    public Handler handler = new Handler();
    GenerateOrderPresenter presenter;
    /**
     * Holds the last parts event, capped at four entries.
     */
    List<PartChildData> partChildList = new ArrayList<>();
    /**
     * 0 for cash and 1 for reserve, set by part_radio; bt_enter reads it to choose the type code.
     */
    private int typeIndex = 0;
    /**
     * Tells mTvConfirm which list the wheel is showing: 0 reserve periods, 1 warranty periods, -1
     * before any wheel has opened.
     */
    int timeType = -1;
    /**
     * The bean lists and the string lists come from showTime. Each string list is the names of the
     * matching bean list in the same order, so a wheel index is valid in both.
     */
    List<AllTimeBean> mReserveList;
    List<AllTimeBean> mQualityList;
    List<String> mReserveStrings;
    List<String> mQualityStrings;
    /**
     * Count of parts already in partList for each subName, rebuilt by createLimitMap and passed to
     * SelectPartActivity.
     */
    HashMap<String, Integer> limitMap = new HashMap<>();
    VinData mVinData;
    /**
     * Progress text for modes 1 and 2, chosen in frag_bt_enter and shown once the confirm dialog
     * is accepted.
     */
    String progressContent = null;
    /**
     * Set by nearly every user edit; onBackPressed reads it to decide whether to ask before
     * finishing.
     */
    boolean isModify = false;
    /**
     * Enquiry detail for modes 1 and 2. It stays null until getuserdetailsSuccess runs.
     */
    EnquiryDetailData mDetailBean;
    /**
     * Card type written into the order card: "SELLER_BILL" in mode 0, "BUYER_BILL_TO_BUYER"
     * otherwise.
     */
    String mEnquiryMsgType = null;
    /**
     * Text message sent 1500 ms after the order card in generateSuccess.
     */
    String msgContent = null;
    /**
     * While true, freight radio changes do not set isModify, so the buttons checked while a loaded
     * quote is applied do not count as edits. setupInvoice clears it.
     */
    boolean isFirstEnter = true;
    /**
     * Remark of the loaded quote; the remark watcher compares the text against it to detect edits.
     */
    String remark = "";
    /**
     * freightType and invoiceType are the seller's current choices and go into the IM request.
     * oldInvoiceType is the buyer's requested invoice type from the enquiry detail.
     */
    private String freightType = FreightType.NO_FREIGHT.name();
    private String invoiceType = InvoiceType.NO_INVOICE.name();
    private String oldInvoiceType = InvoiceType.NO_INVOICE.name();
    // Warn only once when the seller picks an invoice type other than the buyer's
    boolean isFirstReminder = true;

    /**
     * Not changed anywhere in this class, so playMP3 always follows the system stream volume here.
     */
    private boolean openVoice = true;

    /**
     * The default fields record the period marked isDef by showTime. The selected indices point
     * into mQualityStrings and mReserveStrings and are used both to position the wheel and by
     * bt_enter.
     */
    int defaultQualityIndex = 0;
    int selectedQualityIndex = 0;
    AllTimeBean defaultQualityTime;
    int defaultReserveIndex = 0;
    int selectedReserveIndex = 0;
    AllTimeBean defaultReserveTime;

    @Override
    public void initView() {
        mImmersionBar.keyboardEnable(true).init();
        mContext = this;
        orderGenerateParam = new OrderGenerateParam();
        initview();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.generateorderactivity;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initData() {

    }

    /**
     * Wires the whole screen in order: wheel style, EventBus registration, mode setup from the
     * extras, listeners, presenter and time-list requests, adapters, then either the buyer id
     * (mode 0) or the detail request. The listeners are attached before the detail request so that
     * its results reach fully wired views.
     */
    public void initview() {
        mWheelView.setIsOptions(true);
        mWheelView.setCyclic(false);
        mWheelView.setDividerColor(Color.WHITE);
        mWheelView.setTextColorCenter(Color.parseColor("#333333"));
        mWheelView.setTextSize(20);
        // Registration must happen before the parts screen can post results; onDestroy undoes it.
        EventBus.getDefault().register(this);
        from = getIntent().getIntExtra("from", 0);
        sessionId = getIntent().getStringExtra("sessionId");
        if (from == 0) {
            buyernickname = getIntent().getStringExtra("buyername");
        } else if (from == 1) {
            enquiryId = getIntent().getStringExtra("orderid");
            title.setText("\u62a5\u4ef7");
            ivOrderRecord.setVisibility(View.INVISIBLE);
            btn.setText("\u4fee\u6539\u5e76\u53d1\u9001");
            orderGenerateParam.setId(enquiryId);
            // In modes 1 and 2 the vehicle comes from the enquiry, so the brand row is disabled
            // and its arrow is hidden; the onViewClicked branch for this row is not reached.
            frag_jingque_lay_brand0.setEnabled(false);
            ivArrow.setVisibility(View.INVISIBLE);
        } else if (from == 2) {
            enquiryId = getIntent().getStringExtra("orderid");
            title.setText("\u62a5\u4ef7");
            ivOrderRecord.setVisibility(View.INVISIBLE);
            orderGenerateParam.setId(enquiryId);
            frag_jingque_lay_brand0.setEnabled(false);
            ivArrow.setVisibility(View.INVISIBLE);
        }

        // Only the reserve choice shows the reserve-period row; cash hides it and sets typeIndex
        // back to 0.
        part_radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.part_radio_button1:
                        typeIndex = 0;
                        reserve_layout.setVisibility(View.GONE);
                        break;
                    case R.id.part_radio_button2:
                        typeIndex = 1;
                        reserve_layout.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        // Maps the freight radio ids to FreightType names; other ids leave freightType as it was.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (!isFirstEnter) {
                    isModify = true;
                }
                switch (checkedId) {
                    case R.id.radio_button:
                        freightType = FreightType.NO_FREIGHT.name();
                        break;

                    case R.id.radio_button2:
                        freightType = FreightType.FREIGHT.name();
                        break;

                }
            }
        });
        // The first change of invoice type can require a confirmation; after one confirmed or
        // direct change, isFirstReminder is false and later changes apply with no dialog.
        radioGroupinvoice.setMyOnCheckedChangeListener(new MyRadioGroup.MyOnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int index, int checkedId) {
                isModify = true;
                if (isFirstReminder) {
                    // The buyer asked for an invoice: confirm before changing it
                    if (!TextUtils.equals(InvoiceType.NO_INVOICE.name(), oldInvoiceType)) {
                        creatdialog(GenerateOrderActivity.this);
                        reminderDialog.setleft("\u53d6\u6d88", getResources().getColor(R.color.text33));
                        reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                        reminderDialog.setright("\u786e\u5b9a", getResources().getColor(R.color.white));
                        reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                        // The prompt text depends on which invoice the buyer requested; for other
                        // requested types the string stays empty.
                        String invoiceTypeStr = "";
                        if (TextUtils.equals(InvoiceType.INVOICE.name(), oldInvoiceType)) {
                            invoiceTypeStr = "\u4e70\u5bb6\u8981\u6c42\u662f\u666e\u901a\u53d1\u7968,\u60a8\u786e\u5b9a\u8981\u66f4\u6362\u5417?";
                        } else if (TextUtils.equals(InvoiceType.SPECIAL_INVOICE.name(), oldInvoiceType)) {
                            invoiceTypeStr = "\u4e70\u5bb6\u8981\u6c42\u662f\u4e13\u7528\u53d1\u7968,\u60a8\u786e\u5b9a\u8981\u66f4\u6362\u5417?";
                        }
                        reminderDialog.setcontent(invoiceTypeStr);
                        showdialog();
                        reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                            @Override
                            public void onConfirmClick() {
                                // Only confirmation applies the new type. Cancel leaves
                                // invoiceType and isFirstReminder as they were, so the next change
                                // asks again.
                                selectRadioButton(checkedId);
                                isFirstReminder = false;
                            }

                            @Override
                            public void onCancelClick() {
                            }

                            @Override
                            public void onCloseClick() {

                            }
                        });
                    } else {
                        isFirstReminder = false;
                        selectRadioButton(checkedId);
                    }
                } else {
                    isFirstReminder = false;
                    selectRadioButton(checkedId);
                }
            }
        });
        // The view must be attached before the requests; both period lists come back through
        // showTime.
        presenter = new GenerateOrderPresenter();
        presenter.attachView(this);
        presenter.getReserveTime();
        presenter.getIntervalTime();
        initTTs();

        adapter = new OrderPartAdapter(this, R.layout.orderpart_item, partList);
        frag_jingque_rv_part.setLayoutManager(new LinearLayoutManager(mContext));
        frag_jingque_rv_part.setAdapter(adapter);
        adapter.setOnItemClickListener(new OrderPartAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, OrderPartAdapter.ViewName viewName, int position) {
                isModify = true;
                // position indexes partList directly because the adapter shows that same list.
                QuoteListBean.QuotePartListBean data = partList.get(position);
                QuoteListBean.QuotePartListBean.PartItemListBean partItemListBean = null;
                // Only the first item of a part is edited or counted; a part with no items leaves
                // partItemListBean null, and then every button except delete does nothing.
                if (!CollectionUtils.isNullOrEmpty(data.getPartItemList()))
                    partItemListBean = data.getPartItemList().get(0);

                // Deleting also recalculates the totals, because they are derived from partList
                // and not tracked separately.
                if (v.getId() == R.id.item_delete) {
                    partList.remove(position);
                    adapter.notifyDataSetChanged();
                    refreshTotals();
                } else if (v.getId() == R.id.reduce_btn) {
                    if (partItemListBean != null) {
                        // The count stops at zero with a notice, but the row and totals are still
                        // refreshed.
                        if (partItemListBean.getNum() == 0) {
                            Toast.makeText(mContext, "\u4e0d\u80fd\u5728\u51cf\u5c11\u4e86", Toast.LENGTH_SHORT).show();
                        } else {
                            partItemListBean.setNum(partItemListBean.getNum() - 1);
                        }
                        adapter.notifyItemChanged(position);
                        refreshTotals();
                    }
                } else if (v.getId() == R.id.add_btn) {
                    if (partItemListBean != null) {
                        partItemListBean.setNum(partItemListBean.getNum() + 1);
                        adapter.notifyItemChanged(position);
                        refreshTotals();
                    }
                } else if (v.getId() == R.id.item_layout) {
                    llWheelView.setVisibility(View.GONE);
                    selectpart = position;
                    part_et.setText("");
                    brandremarklayout.setVisibility(View.GONE);
                    brandremark.setText("");
                    if (partItemListBean != null) {
                        good_remark.setText(partItemListBean.getRemark());
                        // No type yet selects classify 1. With a type, the search starts at 0 and
                        // keeps the last classify whose name matches; for example, a match at
                        // position 3 gives selectClassify(3), while no match gives 0, which also
                        // shows yuanchangjian_layout.
                        int index = 1;
                        if (!TextUtils.isEmpty(partItemListBean.getType())) {
                            index = 0;
                            for (int i = 0; i < classifyList.size(); i++) {
                                if (classifyList.get(i).getName().equals(partItemListBean.getClassifyName())) {
                                    index = i;
                                    if (partItemListBean.getClassifyName().equals("\u54c1\u724c\u4ef6")) {
                                        brandremarklayout.setVisibility(View.VISIBLE);
                                        brandremark.setText(partItemListBean.getBrandName());
                                    }
                                }
                            }
                        }
                        selectClassify(index);
                        title_public.setText(data.getSubName());
                        // Prices of zero leave the field blank, so the watcher sees an empty
                        // string and pratprice stays 0.
                        if (partItemListBean.getPrice() * 0.01 != 0)
                            part_et.setText(BigDecimalUtils.formatPoints(partItemListBean.getPrice(), false));
                        // Checking a radio fires part_radio's listener, which sets typeIndex and
                        // shows or hides the reserve row.
                        if ("RESERVE".equals(partItemListBean.getType())) {
                            reserve_txt.setText(partItemListBean.getReserveHourName());
                            selectedReserveData(partItemListBean.getReserveHourName());
                            part_radio.check(R.id.part_radio_button2);
                        } else {
                            part_radio.check(R.id.part_radio_button1);
                        }
                        // Fall back to the default warranty when the part has none
                        tvWarranty.setText(TextUtils.isEmpty(partItemListBean.getWarrantyHourName()) ? (defaultQualityTime != null ? defaultQualityTime.getName() : "") : partItemListBean.getWarrantyHourName());
                        // The wheel index follows the part's saved warranty name; if the name is
                        // not in the list, the previous index is kept.
                        selectedWarrantyData(partItemListBean.getWarrantyHourName());
                        showWindow();
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        // Starts with selection -1, so bt_enter refuses to save until a classify is picked.
        typeadapter = new QuotePartTypeAdapter(this, classifyList, -1);
        typeadapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
                // This classify needs an explicit choice. Confirm selects it, and the other button
                // selects classify 8 instead. setCancelable(false) and no outside-touch dismissal
                // keep back presses and outside taps from closing the dialog.
                if ("\u539f\u5382\u4ef6".equals(classifyList.get(position).getName())) {
                    creatdialog(getWContext().get());
                    reminderDialog.setleft("\u6539\u9009\u539f\u5382\u4e0b\u7ebf", getResources().getColor(R.color.text33));
                    reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                    reminderDialog.setright("\u786e\u8ba4\u5e26\u6807\u793a", getResources().getColor(R.color.white));
                    reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                    reminderDialog.setcontent("\u539f\u5382\u4ef6\u9700\u5e26\u6807\u3001\u5e26\u7f16\u53f7\u3001\u5e26\u5305\u88c5\uff0c\u7f3a \u5c11\u4efb\u610f\u4e00\u9879\u8bf7\u6309\u539f\u5382\u4e0b\u7ebf\u62a5\u4ef7");
                    reminderDialog.setCancelable(false);
                    reminderDialog.setCanceledOnTouchOutside(false);
                    showdialog();
                    reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                        @Override
                        public void onConfirmClick() {
                            brandremarklayout.setVisibility(View.GONE);
                            selectClassify(position);
                        }

                        @Override
                        public void onCancelClick() {
                            brandremarklayout.setVisibility(View.GONE);
                            selectClassify(8);
                        }

                        @Override
                        public void onCloseClick() {

                        }
                    });
                } else {
                    // The brand-name field appears only for the classify whose name is this
                    // literal; bt_enter requires that field for the same classify.
                    if (classifyList.get(position).getName().equals("\u54c1\u724c\u4ef6")) {
                        brandremarklayout.setVisibility(View.VISIBLE);
                    } else {
                        brandremarklayout.setVisibility(View.GONE);
                    }
                    selectClassify(position);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {

                return false;
            }
        });
        // Shows the classify choices in a four-column grid.
        part_rv1.setLayoutManager(new GridLayoutManager(this, 4));
        part_rv1.setAdapter(typeadapter);
        brandremark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isModify = true;
                // The notice appears exactly when the trimmed text reaches 15 characters; the
                // watcher itself does not shorten the text.
                if (s.toString().trim().length() == 15) {
                    Toast.makeText(GenerateOrderActivity.this, "\u6700\u591a\u8f93\u516515\u4e2a\u5b57\u7b26", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // In mode 0 the buyer id is derived from the chat session. Other modes get it, along with
        // the vehicle and the existing quote, from getuserdetailsSuccess.
        if (from == 0) {
            orderGenerateParam.setEnquiryUserId("" + ImAccidUtil.getUserId(sessionId));
        } else {
            presenter.getEnquiryDetail(enquiryId);
        }
        part_et.addTextChangedListener(new TextWatcher() {

            // Caret positions read in afterTextChanged, used to remove the character just typed.
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = part_et.getSelectionStart();
                selectionEnd = part_et.getSelectionEnd();
                // With the caret at the start (after setText, or after deleting the first character)
                // no character is before it; then the last one is dropped.
                if (selectionStart == 0) {
                    selectionStart = selectionEnd = s.length();
                }
                // An invalid edit removes the character just before the cursor. Then setText runs
                // this watcher again with the shorter text, which repeats this until the text is
                // valid or empty and then updates pratprice (".5" is emptied). For example, typing
                // "12.345" leaves "12.34". The empty string fails the pattern, so it is excluded
                // here and handled by the last branch, which sets pratprice to 0.
                if (!isOnlyPointNumber(part_et.getText().toString()) && s.length() > 0) {
                    // Drop the character that made the price invalid
                    s.delete(selectionStart - 1, selectionEnd);
                    part_et.setText(s);
                    part_et.setSelection(s.length());
                } else if (s.toString().trim().length() > 0) {
                    // The pattern guarantees a number here; for example "12." parses to 12.0.
                    pratprice = Double.parseDouble(s.toString().trim());
                } else pratprice = 0;
            }
        });
        // Shows zero totals and hides clear_all while partList is still empty.
        refreshTotals();
        initParam();
    }

    /**
     * Checks the button and maps its id to an InvoiceType name; an unknown id leaves invoiceType
     * unchanged.
     */
    private void selectRadioButton(int checkedId) {
        radioGroupinvoice.check(checkedId);
        switch (checkedId) {
            case R.id.radio_no_invoice:
                invoiceType = InvoiceType.NO_INVOICE.name();
                break;
            case R.id.radio_e_invoice:
                invoiceType = InvoiceType.E_INVOICE.name();
                break;
            case R.id.radio_ordinary_invoice:
                invoiceType = InvoiceType.INVOICE.name();
                break;
            case R.id.radio_special_invoice:
                invoiceType = InvoiceType.SPECIAL_INVOICE.name();
                break;
        }
    }

    /**
     * Finds the first warranty name equal to the argument and stores its index. With a null or
     * empty list, or no match, selectedQualityIndex keeps its previous value.
     */
    private void selectedWarrantyData(String warrantyHourName) {
        if (!CollectionUtils.isNullOrEmpty(mQualityStrings)) {
            for (int i = 0; i < mQualityStrings.size(); i++) {
                if (TextUtils.equals(warrantyHourName, mQualityStrings.get(i))) {
                    selectedQualityIndex = i;
                    return;
                }
            }
        }
    }

    /**
     * Same lookup for reserve periods; no match keeps selectedReserveIndex.
     */
    private void selectedReserveData(String hourName) {
        if (!CollectionUtils.isNullOrEmpty(mReserveStrings)) {
            for (int i = 0; i < mReserveStrings.size(); i++) {
                if (TextUtils.equals(hourName, mReserveStrings.get(i))) {
                    selectedReserveIndex = i;
                    return;
                }
            }
        }
    }

    /**
     * Slides the panel up from one of its own heights below its place over 300 ms. It is made
     * visible before the animation starts so the animation can be seen.
     */
    private void showWindow() {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(300);
        partpricelayout.setVisibility(View.VISIBLE);
        partpricelayout.startAnimation(animation);
    }

    /**
     * Moves the highlight in the classify grid; only classify 0 shows yuanchangjian_layout.
     */
    private void selectClassify(int position) {
        typeadapter.setSelectId(position);
        typeadapter.notifyDataSetChanged();
        if (position != 0) {
            yuanchangjian_layout.setVisibility(View.GONE);
        } else {
            yuanchangjian_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Digits with an optional point and at most two decimal places.
     */
    public static boolean isOnlyPointNumber(String number) {
        // For example "12", "12." and "12.34" match, while "12.345", ".5" and "" do not.
        String regex = "^\\d+\\.?\\d{0,2}$";
        return Pattern.compile(regex).matcher(number).matches();
    }

    /**
     * Sums the count and count times price of each part's first item. For example, parts with
     * (count 2, price 10.5) and (count 1, price 3) give 3 and 24.0. clear_all is visible only
     * while there are parts.
     */
    public void refreshTotals() {
        if (!CollectionUtils.isNullOrEmpty(partList)) {
            clear_all.setVisibility(View.VISIBLE);
            allnumtxt = 0;
            allPrice = 0;
            for (int i = 0; i < partList.size(); i++) {
                QuoteListBean.QuotePartListBean listBean = partList.get(i);
                if (!CollectionUtils.isNullOrEmpty(listBean.getPartItemList())) {
                    QuoteListBean.QuotePartListBean.PartItemListBean partItemListBean = listBean.getPartItemList().get(0);
                    allnumtxt += partItemListBean.getNum();
                    allPrice += partItemListBean.getPrice() * partItemListBean.getNum();
                }
            }
        } else {
            clear_all.setVisibility(View.GONE);
            allnumtxt = 0;
            allPrice = 0;
        }
        allnum.setText("" + allnumtxt);
        tvAllPrice.setText(BigDecimalUtils.formatPoints(allPrice, false));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 10002 returns a picked brand and series, 10004 returns a VIN scan.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10002:
                    // The picked series carries both the brand logo and the series logo; both are
                    // shown or stored in orderGenerateParam along with the names.
                    BrandBody.HostListBean.ChildrenBean results = (BrandBody.HostListBean.ChildrenBean) data.getSerializableExtra("result");
                    frag_jingque_lay_brand1.setVisibility(View.VISIBLE);
                    frag_jingque_lay_brand2.setVisibility(View.GONE);
                    logo = results.getBrandLogo();
                    serieLogo = results.getLogo();
                    GlideUtils.load(mContext, frag_jingque_iv_brand, logo);
                    frag_jingque_tv_brand.setText(results.getBrandName() + " " + results.getName());
                    orderGenerateParam.setVehicleBrand(results.getBrandName());
                    orderGenerateParam.setVehicleSerie(results.getName());
                    orderGenerateParam.setLogo(logo);
                    orderGenerateParam.setSerieLogo(serieLogo);
                    break;
                case 10004:
                    VinData result = (VinData) data.getSerializableExtra("result");
                    if (result != null) setdataResult(result);
                    break;
            }
        }
    }

    /**
     * Delivered on the main thread, so the views can be updated directly. New parts are appended
     * to any already listed, at most four per event. Each gets one empty PartItemListBean so the
     * editing and total code always find an item at index 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(List<PartChildData> data) {
        if (!CollectionUtils.isNullOrEmpty(data)) {
            // subList gives a view of the event list rather than a copy.
            partChildList = data.size() > 4 ? data.subList(0, 4) : data;
            for (PartChildData bean : partChildList) {
                QuoteListBean.QuotePartListBean listBean = new QuoteListBean.QuotePartListBean();
                listBean.setSubName(bean.getSubName());
                listBean.setEnquiryPartId(bean.getEnquiryId());
                listBean.setQuote(false);
                listBean.setParentName(bean.getParentName());
                List<QuoteListBean.QuotePartListBean.PartItemListBean> partItemList = new ArrayList<>();
                partItemList.add(new QuoteListBean.QuotePartListBean.PartItemListBean());
                listBean.setPartItemList(partItemList);
                partList.add(listBean);
            }
            refreshTotals();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void applyQuoteSuccess(ApplyQuoteResult applyQuoteResult) {

    }

    /**
     * The VIN is filled in only when the scan reports it valid, and the vehicle only when detail
     * info exists. Only brand and logo go into orderGenerateParam; the series is just displayed.
     */
    public void setdataResult(VinData result) {
        mVinData = result;
        if (mVinData.isVinIsture()) setVin(mVinData.getBaseInfo().getVin());
        if (mVinData.getDetailInfo() != null) {
            GlideUtils.load(mContext, frag_jingque_iv_brand, mVinData.getBaseInfo().getBrandImgUrl());
            frag_jingque_tv_brand.setText(mVinData.getBaseInfo().getBrand() + " " + mVinData.getBaseInfo().getSeries());
            frag_jingque_lay_brand1.setVisibility(View.VISIBLE);
            frag_jingque_lay_brand2.setVisibility(View.GONE);

            orderGenerateParam.setVehicleBrand(mVinData.getBaseInfo().getBrand());
            orderGenerateParam.setLogo(mVinData.getBaseInfo().getBrandImgUrl());
        }
    }

    public void setVin(String vin) {
        vin_ed.setText(vin);
        orderGenerateParam.setVin(vin);
    }

    /**
     * Builds the speech engine and the custom VIN keyboard. The language is set only once the
     * engine reports a successful start; pitch and rate are set right after construction.
     */
    private void initTTs() {
        tts = new TextToSpeech(mContext, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    tts.setLanguage(Locale.CHINESE);
                }
            }
        });
        tts.setPitch(1.0f);
        tts.setSpeechRate(1.0f);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        vin_ed.setSpeakListener(new EditView.SpeakListener() {
            @Override
            public void speak(String s) {
                // Each spoken key is played as a bundled sound by playMP3.
                playMP3(s);
            }
        });
        vin_ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the keyboard's text display in step with the field, and shows the delete
                // icon only when there is non-blank text.
                keyboard_view.setBlankText(s.toString());
                if (s.toString().trim().length() > 0) {
                    iv_delete.setVisibility(View.VISIBLE);
                } else {
                    iv_delete.setVisibility(View.GONE);
                }
            }
        });
        // vin_ed gets the keyboard layout, its view and the speech engine.
        vin_ed.setEditView(lay_keyboard, keyboard_view, true, tts);
        frag_jingque_et_remark.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // While the remark field has focus its caret shows; the layout listener below also
                // switches it with keyboard visibility.
                frag_jingque_et_remark.setCursorVisible(hasFocus);
            }
        });
        frag_jingque_et_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A null remark becomes "". Any text other than the loaded remark counts as an
                // edit, so setting the loaded remark in getuserdetailsSuccess does not mark the
                // order modified, since remark is assigned before setText.
                if (TextUtils.isEmpty(remark)) {
                    remark = "";
                }
                if (!TextUtils.equals(s.toString(), remark)) {
                    isModify = true;
                }
            }
        });
        frag_et_lay0.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        frag_et_lay0.getWindowVisibleDisplayFrame(r);
                        // Height of the root view below the visible window frame, which is roughly
                        // the area covered by the soft keyboard.
                        int mainInvisibleHeight = frag_et_lay0.getRootView().getHeight() - r.bottom;
                        // A large hidden area means the soft keyboard is showing
                        if (mainInvisibleHeight > 200) {
                            frag_jingque_et_remark.setCursorVisible(true);
                        } else {
                            frag_jingque_et_remark.setCursorVisible(false);
                        }

                    }
                });
    }

    /**
     * Looks up the raw resource "key_" plus the key, for example "key_A" for "A". An id of 0 means
     * no such sound and nothing plays. The volume is the system stream level over its maximum; for
     * example 5 of 7 gives about 0.71 for both channels.
     */
    public void playMP3(String number) {
        int i = getResources().getIdentifier("key_" + number,
                "raw", getPackageName());
        if (i != 0) {
            // Only one key sound plays at a time; the previous player is stopped and released
            // before a new one is created.
            if (mPlayer != null) {
                mPlayer.stop();
                mPlayer.release();
            }
            mPlayer = MediaPlayer.create(mContext, i);
            mPlayer.start();
            if (openVoice) {
                float volume = audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM) / (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
                mPlayer.setVolume(volume, volume);
            } else {
                mPlayer.setVolume(0, 0);
            }
        }
    }

    @OnClick({R.id.rl_back, R.id.frag_jingque_tv_add_part, R.id.frag_jingque_lay_brand0, R.id.ivOrderRecord, R.id.frag_bt_enter, R.id.mTvCancel,
            R.id.mTvConfirm, R.id.partprice_layout, R.id.bt_enter, R.id.explain_tv, R.id.clear_all,
            R.id.frag_qingque_search, R.id.iv_delete, R.id.reserve_layout, R.id.relWarranty})
    public void onViewClicked(View view) {
        // Every click first hides the custom VIN keyboard.
        hintKeybroad();
        switch (view.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.frag_jingque_lay_brand0:
                isModify = true;
                Intent intent = new Intent(mContext, EnquirySelectBrandActivity.class);
                startActivityForResult(intent, 10002);
                break;
            case R.id.frag_jingque_tv_add_part:
                isModify = true;
                // Counts the parts already chosen before opening the parts screen; the empty
                // bundle adds no extras.
                createLimitMap();
                Intent intent1 = new Intent(this, SelectPartActivity.class);
                Bundle bundle = new Bundle();
                intent1.putExtra("limitMap", limitMap);
                intent1.putExtras(bundle);
                startActivityForResult(intent1, 10005);
                break;
            case R.id.ivOrderRecord:
                // Opens the record list for this chat session with type "BILL".
                getOperation().addParameter("sessionId", sessionId);
                getOperation().addParameter("type", "BILL");
                getOperation().forward(OrderRecordActivity.class);
                break;
            case R.id.iv_delete:
                vin_ed.getText().clear();
                break;
            // Marks the order edited before the dialog opens; only confirmation empties partList
            // and zeroes the totals.
            case R.id.clear_all:
                isModify = true;
                creatdialog(this);
                reminderDialog.setcontent("\u662f\u5426\u6e05\u7a7a\u5168\u90e8\u914d\u4ef6\uff1f");
                reminderDialog.setleft("\u53d6\u6d88", getResources().getColor(R.color.text33));
                reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                reminderDialog.setright("\u786e\u5b9a", getResources().getColor(R.color.white));
                reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                showdialog();
                reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                    @Override
                    public void onConfirmClick() {
                        partList.clear();
                        adapter.notifyDataSetChanged();
                        refreshTotals();
                    }

                    @Override
                    public void onCancelClick() {
                    }

                    @Override
                    public void onCloseClick() {

                    }
                });
                break;
            case R.id.relWarranty:
                // A second tap while the wheel is open just closes it. Otherwise the wheel opens
                // on the warranty names at the current selection, but only if that list has
                // loaded.
                if (llWheelView.getVisibility() == View.VISIBLE) {
                    llWheelView.setVisibility(View.GONE);
                    return;
                }
                if (!CollectionUtils.isNullOrEmpty(mQualityStrings)) {
                    timeType = 1;
                    llWheelView.setVisibility(View.VISIBLE);
                    mWheelView.setAdapter(new ArrayWheelAdapter<>(mQualityStrings));
                    mWheelView.setCurrentItem(selectedQualityIndex);
                }
                break;
            case R.id.reserve_layout:
                if (llWheelView.getVisibility() == View.VISIBLE) {
                    llWheelView.setVisibility(View.GONE);
                    return;
                }
                if (!CollectionUtils.isNullOrEmpty(mReserveStrings)) {
                    timeType = 0;
                    llWheelView.setVisibility(View.VISIBLE);
                    mWheelView.setAdapter(new ArrayWheelAdapter<>(mReserveStrings));
                    mWheelView.setCurrentItem(selectedReserveIndex);
                }
                break;
            case R.id.mTvCancel:
                llWheelView.setVisibility(View.GONE);
                break;
            // Applies the wheel position to the list named by timeType. It updates the label, the
            // selected index and the first item of the part at selectpart; the same index is valid
            // in the bean list because the string list follows its order.
            case R.id.mTvConfirm:
                if (timeType == 0) {
                    if (!CollectionUtils.isNullOrEmpty(mReserveStrings)) {
                        selectedReserveIndex = mWheelView.getCurrentItem();
                        AllTimeBean timeBean = mReserveList.get(mWheelView.getCurrentItem());
                        reserve_txt.setText(timeBean.getName());
                        if (!CollectionUtils.isNullOrEmpty(partList)) {
                            QuoteListBean.QuotePartListBean listBean = partList.get(selectpart);
                            if (!CollectionUtils.isNullOrEmpty(listBean.getPartItemList())) {
                                QuoteListBean.QuotePartListBean.PartItemListBean partItemListBean = listBean.getPartItemList().get(0);
                                partItemListBean.setReserveHour(timeBean.getValue());
                                partItemListBean.setReserveHourName(timeBean.getName());
                            }
                        }
                    }
                } else if (timeType == 1) {
                    if (!CollectionUtils.isNullOrEmpty(mQualityList)) {
                        selectedQualityIndex = mWheelView.getCurrentItem();
                        AllTimeBean timeBean = mQualityList.get(mWheelView.getCurrentItem());
                        tvWarranty.setText(timeBean.getName());
                        if (!CollectionUtils.isNullOrEmpty(partList)) {
                            QuoteListBean.QuotePartListBean listBean = partList.get(selectpart);
                            if (!CollectionUtils.isNullOrEmpty(listBean.getPartItemList())) {
                                QuoteListBean.QuotePartListBean.PartItemListBean partItemListBean = listBean.getPartItemList().get(0);
                                partItemListBean.setWarrantyHour(timeBean.getValue());
                                partItemListBean.setWarrantyHourName(timeBean.getName());
                            }
                        }
                    }
                }
                llWheelView.setVisibility(View.GONE);
                break;
            case R.id.partprice_layout:
                // Tapping the panel's backdrop closes it, the wheel and the soft keyboard without
                // saving.
                hideInput();
                partpricelayout.setVisibility(View.GONE);
                llWheelView.setVisibility(View.GONE);
                break;
            // Saving checks, in this order, that a classify is picked, a price is typed and, for
            // the brand classify, a brand name is given; the first failure shows a notice and
            // stops.
            case R.id.bt_enter:
                if (typeadapter.getSelectId() == -1) {
                    Toast.makeText(mContext, "\u8bf7\u9009\u62e9\u7c7b\u578b", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (part_et.getText().toString().trim().length() == 0) {
                    Toast.makeText(mContext, "\u8bf7\u8f93\u5165\u4ef7\u683c", Toast.LENGTH_SHORT).show();
                    return;
                }
                if ("\u54c1\u724c\u4ef6".equals(classifyList.get(typeadapter.getSelectId()).getName()) && TextUtils.isEmpty(brandremark.getText())) {
                    ToastUtil.showShort("\u8bf7\u8f93\u5165\u54c1\u724c\u540d\u79f0\uff01");
                    return;
                }
                if (selectpart != -1) {
                    QuoteListBean.QuotePartListBean listBean = partList.get(selectpart);
                    QuoteListBean.QuotePartListBean.PartItemListBean partItemListBean;
                    if (!CollectionUtils.isNullOrEmpty(listBean.getPartItemList())) {
                        partItemListBean = listBean.getPartItemList().get(0);
                    } else {
                        partItemListBean = new QuoteListBean.QuotePartListBean.PartItemListBean();
                        listBean.getPartItemList().add(partItemListBean);
                    }
                    // Reserve parts take the selected reserve period; cash parts clear it to 0 and
                    // an empty name.
                    if (typeIndex == 1) {
                        partItemListBean.setType(typeArray[1]);
                        partItemListBean.setTypeName(typeNameArray[1]);
                        if (!CollectionUtils.isNullOrEmpty(mReserveList)) {
                            AllTimeBean timeBean = mReserveList.get(selectedReserveIndex);
                            partItemListBean.setReserveHour(timeBean.getValue());
                            partItemListBean.setReserveHourName(timeBean.getName());
                        }
                    } else if (typeIndex == 0) {
                        partItemListBean.setType(typeArray[0]);
                        partItemListBean.setTypeName(typeNameArray[0]);
                        partItemListBean.setReserveHour(0);
                        partItemListBean.setReserveHourName("");
                    }
                    // Every saved part gets the selected warranty period when that list has
                    // loaded.
                    if (!CollectionUtils.isNullOrEmpty(mQualityStrings)) {
                        AllTimeBean timeBean = mQualityList.get(selectedQualityIndex);
                        partItemListBean.setWarrantyHour(timeBean.getValue());
                        partItemListBean.setWarrantyHourName(timeBean.getName());
                    }
                    partItemListBean.setClassify(classifyList.get(typeadapter.getSelectId()).getValue());
                    partItemListBean.setClassifyName(classifyList.get(typeadapter.getSelectId()).getName());
                    // A saved part always counts at least one.
                    if (partItemListBean.getNum() <= 0) {
                        partItemListBean.setNum(1);
                    }
                    partItemListBean.setPrice(PublicUtils.getfloatPrice(pratprice));
                    partItemListBean.setBrandName(brandremark.getText().toString().trim());
                    partItemListBean.setRemark(good_remark.getText().toString().trim());
                }
                // After saving, the panel closes and its fields clear so the next part starts
                // empty; selectpart keeps its value.
                adapter.notifyDataSetChanged();
                refreshTotals();
                hideInput();
                partpricelayout.setVisibility(View.GONE);
                part_et.setText("");
                brandremarklayout.setVisibility(View.GONE);
                brandremark.setText("");
                good_remark.setText("");
                break;
            case R.id.explain_tv:
                getOperation().addParameter("type", "QUALITYEXPLAIN");
                getOperation().forward(WebViewActivity.class);
                break;
            case R.id.frag_qingque_search:
                Intent intent2 = new Intent(mContext, VinTakephotoActivity.class);
                Bundle bundle2 = new Bundle();
                // The scan screen gets the VIN typed so far; the scanned result returns as request
                // 10004.
                bundle2.putSerializable("result", new VinIntentData(vin_ed.getText().toString(), 3, "", "", null));
                intent2.putExtras(bundle2);
                startActivityForResult(intent2, 10004);
                break;
            case R.id.frag_bt_enter:
                // Submitting validates first and then builds the IM request from partList. The VIN
                // is cleared from the request even when one was set earlier.
                if (!checkInput()) return;
                orderGenerateParam.setQuoteImRequest(createImRequest(partList));
                orderGenerateParam.setVin(null);
                // Mode 0 sends at once with the seller's invoice choice. Modes 1 and 2 put the
                // enquiry's invoice type into the request and ask for confirmation before sending.
                if (from == 0) {
                    mEnquiryMsgType = "SELLER_BILL";
                    orderGenerateParam.setInvoiceType(invoiceType);
                    msgContent = "\u5df2\u4e3a\u60a8\u5f00\u5177\u6e05\u5355\uff0c\u8bf7\u5c3d\u5feb\u53bb\u91c7\u8d2d\u5e76\u4ed8\u6b3e\uff01";
                    showProgress("\u6b63\u5728\u751f\u6210\u8ba2\u5355\uff0c\u8bf7\u7a0d\u540e...");
                    presenter.generateOrder(orderGenerateParam);
                } else {
                    // mDetailBean is filled only by getuserdetailsSuccess, so modes 1 and 2 send
                    // only after the detail request has completed.
                    if (mDetailBean == null) return;
                    mEnquiryMsgType = "BUYER_BILL_TO_BUYER";
                    orderGenerateParam.setInvoiceType(mDetailBean.getInvoiceType());
                    msgContent = "\u5df2\u4e3a\u60a8\u62a5\u4ef7\uff0c\u8bf7\u5c3d\u5feb\u53bb\u91c7\u8d2d\u5e76\u4ed8\u6b3e\uff01";
                    String msg = null;
                    if (from == 1) {
                        msg = "\u786e\u8ba4\u4fee\u6539\u62a5\u4ef7\uff1f";
                        progressContent = "\u6b63\u5728\u4fee\u6539\u62a5\u4ef7\uff0c\u8bf7\u7a0d\u540e...";
                    } else if (from == 2) {
                        msg = "\u786e\u8ba4\u62a5\u4ef7\uff1f";
                        progressContent = "\u6b63\u5728\u62a5\u4ef7\uff0c\u8bf7\u7a0d\u540e...";
                    }
                    creatdialog(this);
                    reminderDialog.setcontent(msg);
                    reminderDialog.setleft("\u53d6\u6d88", getResources().getColor(R.color.text33));
                    reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                    reminderDialog.setright("\u786e\u5b9a", getResources().getColor(R.color.white));
                    reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                    showdialog();
                    reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                        @Override
                        public void onConfirmClick() {
                            showProgress(progressContent);
                            presenter.generateOrder(orderGenerateParam);
                        }

                        @Override
                        public void onCancelClick() {
                        }

                        @Override
                        public void onCloseClick() {

                        }
                    });
                }
                break;
        }
    }

    /**
     * Counts parts by subName; for example subNames A, A, B give {A=2, B=1}. The map is cleared
     * first so deleted parts no longer count.
     */
    private void createLimitMap() {
        limitMap.clear();
        if (!CollectionUtils.isNullOrEmpty(partList)) {
            for (QuoteListBean.QuotePartListBean partItem : partList) {
                Integer integer = limitMap.get(partItem.getSubName());
                limitMap.put(partItem.getSubName(), (integer == null ? 1 : (1 + integer)));
            }
        }
    }

    /**
     * Requires a vehicle brand, at least one part, and a price above zero on the first item of
     * every part that has items. Parts with no items are not checked.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(orderGenerateParam.getVehicleBrand())) {
            ToastUtil.showShort("\u8bf7\u9009\u62e9\u8f66\u578b\u3001\u8f66\u7cfb");
            return false;
        }
        if (CollectionUtils.isNullOrEmpty(partList)) {
            ToastUtil.showShort("\u8bf7\u81f3\u5c11\u6dfb\u52a0\u4e00\u4e2a\u914d\u4ef6");
            return false;
        }
        for (QuoteListBean.QuotePartListBean bean : partList) {
            if (!CollectionUtils.isNullOrEmpty(bean.getPartItemList())) {
                QuoteListBean.QuotePartListBean.PartItemListBean itemBean = bean.getPartItemList().get(0);
                if (itemBean.getPrice() <= 0) {
                    ToastUtil.showShort("\u8bf7\u4e3a\u6240\u6709\u914d\u4ef6\u6dfb\u52a0\u4ef7\u683c");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Uses enquiry id 0, online payment and the current invoice, freight and remark values, and
     * passes partList itself. An empty list returns a bean with none of these fields set.
     */
    private OrderGenerateParam.QuoteImRequestBean createImRequest(List<QuoteListBean.QuotePartListBean> list) {
        OrderGenerateParam.QuoteImRequestBean imRequestBean = new OrderGenerateParam.QuoteImRequestBean();
        if (!CollectionUtils.isNullOrEmpty(list)) {
            imRequestBean.setEnquiryId(0);
            imRequestBean.setInvoiceType(invoiceType);
            imRequestBean.setPayType("ONLINE_PAYMENT");
            imRequestBean.setFreightType(freightType);
            imRequestBean.setPartList(list);
            imRequestBean.setRemark(frag_jingque_et_remark.getText().toString());
        }
        return imRequestBean;
    }

    /**
     * Hides the soft keyboard through the decor view's window token; nothing happens when no decor
     * view exists yet.
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) this
                .getSystemService(INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases everything this screen set up: the speech engine, the EventBus registration,
        // the key-sound player and the presenter view.
        super.onDestroy();
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            tts = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
        }
        presenter.detachView();
    }

    /**
     * Hides only the custom VIN keyboard, not the system input method.
     */
    public void hintKeybroad() {
        keyboard_view.setVisibility(View.GONE);
    }

    @Override
    public void generateFailed(String error) {
        hideProgress();
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * The order card is sent right away. After 1500 ms the text message follows, the chat opens
     * and this screen finishes, so the card always goes out before the text.
     */
    @Override
    public void generateSuccess(EnquiryDetailData data) {
        dismissLoadingDialog();
        enquiryId = "" + data.getId();
        IMMessage orderCardMessage = createOrderCardMessage(data);
        NIMClient.getService(MsgService.class).sendMessage(orderCardMessage, false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideProgress();
                IMMessage message = MessageBuilder.createTextMessage(sessionId, SessionTypeEnum.P2P, msgContent);
                NIMClient.getService(MsgService.class).sendMessage(message, false);
                MP2PMessageActivity.start(GenerateOrderActivity.this, sessionId, new DefaultP2PSessionCustomization(),
                        null, false);
                finish();
            }
        }, 1500);
        if (from == 1) {
            Toast.makeText(this, "\u4fee\u6539\u8ba2\u5355\u6210\u529f", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getuserdetailsFailed(String error) {
        hideProgress();
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Fills the header and orderGenerateParam from the enquiry and replaces partList with the
     * seller's current quote, if there is one. The invoice type comes from that quote, or else
     * from the buyer's request; without a quote, invoiceType keeps its current value. setupInvoice
     * then ends isFirstEnter.
     */
    @Override
    public void getuserdetailsSuccess(EnquiryDetailData data) {
        mDetailBean = data;
        GlideUtils.load(mContext, frag_jingque_iv_brand, data.getLogo());
        frag_jingque_tv_brand.setText(data.getVehicleBrand() + "\uff08" + data.getVehicleSerie() + "\uff09");
        frag_jingque_lay_brand1.setVisibility(View.VISIBLE);
        frag_jingque_lay_brand2.setVisibility(View.GONE);
        orderGenerateParam.setVehicleBrand(data.getVehicleBrand());
        orderGenerateParam.setVehicleSerie(data.getVehicleSerie());
        orderGenerateParam.setLogo(data.getLogo());
        orderGenerateParam.setSerieLogo(data.getSerieLogo());
        orderGenerateParam.setEnquiryUserId("" + data.getUserId());
        orderGenerateParam.setVin(data.getVin());
        partList.clear();
        oldInvoiceType = mDetailBean.getInvoiceType();
        if (mDetailBean.getCurrentUserQuote() != null) {
            // For example, an empty quote invoice type with a buyer request of SPECIAL_INVOICE
            // gives SPECIAL_INVOICE.
            invoiceType = !TextUtils.isEmpty(mDetailBean.getCurrentUserQuote().getInvoiceType()) ? mDetailBean.getCurrentUserQuote().getInvoiceType() : oldInvoiceType;
            freightType = mDetailBean.getCurrentUserQuote().getFreightType();
            // isFirstEnter is still true here, so the freight listener updates freightType without
            // marking the order modified.
            if (TextUtils.equals(FreightType.NO_FREIGHT.name(), freightType)) {
                radio_button.setChecked(true);
            } else if (TextUtils.equals(FreightType.FREIGHT.name(), freightType)) {
                radio_button2.setChecked(true);
            }
            if (!CollectionUtils.isNullOrEmpty(mDetailBean.getCurrentUserQuote().getQuotePartList())) {
                partList.addAll(mDetailBean.getCurrentUserQuote().getQuotePartList());
                remark = mDetailBean.getCurrentUserQuote().getRemark();
                frag_jingque_et_remark.setText(remark);
                if (!TextUtils.isEmpty(remark))
                    frag_jingque_et_remark.setSelection(remark.length());
            }
        }
        setupInvoice(invoiceType);
        adapter.notifyDataSetChanged();

        // The totals are recomputed here and again by refreshTotals, which also shows clear_all.
        allnumtxt = 0;
        allPrice = 0;
        if (!CollectionUtils.isNullOrEmpty(partList)) {
            for (int i = 0; i < partList.size(); i++) {
                QuoteListBean.QuotePartListBean listBean = partList.get(i);
                if (!CollectionUtils.isNullOrEmpty(listBean.getPartItemList())) {
                    QuoteListBean.QuotePartListBean.PartItemListBean partItemListBean = listBean.getPartItemList().get(0);
                    allnumtxt += partItemListBean.getNum();
                    allPrice += partItemListBean.getNum() * partItemListBean.getPrice();
                }
            }
            allnum.setText("" + allnumtxt);
            tvAllPrice.setText(BigDecimalUtils.formatPoints(allPrice, false));
            adapter.notifyDataSetChanged();
            refreshTotals();
        }
    }

    /**
     * Checks the button for the given type; null or any unlisted value checks "no invoice".
     * Afterwards freight changes count as edits.
     */
    private void setupInvoice(String invoiceType) {
        if (TextUtils.equals(InvoiceType.SPECIAL_INVOICE.name(), invoiceType)) {
            radio_special_invoice.setChecked(true);
        } else if (TextUtils.equals(InvoiceType.INVOICE.name(), invoiceType)) {
            radio_ordinary_invoice.setChecked(true);
        } else if (TextUtils.equals(InvoiceType.E_INVOICE.name(), invoiceType)) {
            radio_e_invoice.setChecked(true);
        } else {
            radio_no_invoice.setChecked(true);
        }
        isFirstEnter = false;
    }

    @Override
    public void showTime(List<AllTimeBean> allTimeData, int type) {
        if (!CollectionUtils.isNullOrEmpty(allTimeData)) {
            if (type == 0) {
                mReserveList = allTimeData;
                mReserveStrings = new ArrayList<>();
                for (int i = 0; i < allTimeData.size(); i++) {
                    AllTimeBean timeBean = allTimeData.get(i);
                    mReserveStrings.add(timeBean.getName());
                    if (timeBean.isDef()) {
                        defaultReserveTime = timeBean;
                        reserve_txt.setText(defaultReserveTime.getName());
                        defaultReserveIndex = i;
                        selectedReserveIndex = defaultReserveIndex;
                    }
                }
            } else if (type == 1) {
                mQualityList = allTimeData;
                mQualityStrings = new ArrayList<>();
                for (int i = 0; i < allTimeData.size(); i++) {
                    AllTimeBean timeBean = allTimeData.get(i);
                    mQualityStrings.add(timeBean.getName());
                    if (timeBean.isDef()) {
                        defaultQualityTime = timeBean;
                        tvWarranty.setText(defaultQualityTime.getName());
                        defaultQualityIndex = i;
                        selectedQualityIndex = defaultQualityIndex;
                    }
                }
            }
        }
    }

    /**
     * Total part count for the order card, reset on each call to createOrderCardMessage.
     */
    private int partNum = 0;

    /**
     * Summarises partList for the chat card. Names of parts that have a subName are joined with a
     * one-character separator literal, and their counts are summed; the price covers every part.
     * For example, (A, count 2, price 10) and an unnamed part (count 1, price 5) give name "A",
     * count 2, price 25.0.
     */
    public IMMessage createOrderCardMessage(EnquiryDetailData data) {
        EnquiryAttachment attachment = new EnquiryAttachment();
        partNum = 0;
        // The seller id is the stored "userId", or -1 when none is stored.
        int userId = (Integer) SPUtils.get("userId", -1);
        StringBuilder partNames = new StringBuilder();
        double price = 0.0;
        for (QuoteListBean.QuotePartListBean quotePartListBean : partList) {
            if (!TextUtils.isEmpty(quotePartListBean.getSubName())) {
                partNames.append(quotePartListBean.getSubName()).append("\u3001");
                partNum += quotePartListBean.getPartItemList().get(0).getNum();
            }
            QuoteListBean.QuotePartListBean.PartItemListBean partBean = quotePartListBean.getPartItemList().get(0);
            price = price + partBean.getPrice() * partBean.getNum();
        }
        // Removes the separator left after the last name.
        if (!TextUtils.isEmpty(partNames)) partNames.deleteCharAt(partNames.length() - 1);
        attachment.setPurchaseId(data.getId());
        attachment.setBuyerId(orderGenerateParam.getEnquiryUserId());
        attachment.setSellerId(userId + "");
        attachment.setCount(String.valueOf(partNum));
        attachment.setBrandName(orderGenerateParam.getVehicleBrand() + "\uff08" + orderGenerateParam.getVehicleSerie() + "\uff09");
        attachment.setPartName(partNames.toString());
        attachment.setBrandLogo(orderGenerateParam.getLogo());
        // The card shows one status if the returned enquiry is quoted and the other if not.
        attachment.setStatus(data.isQuote() ? "WAIT_PAY" : "WAIT_QUOTE");
        attachment.setType(mEnquiryMsgType);
        attachment.setPrice(String.valueOf(price));
        IMMessage message = MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.P2P, "[\u8ba2\u5355\u6d88\u606f]", attachment);
        return message;
    }

    @Override
    public void onBackPressed() {
        // Ask before leaving when the order has been edited
        if (isModify) {
            // Confirmation finishes without saving, and cancelling keeps the screen open; with no
            // edits it finishes at once.
            creatdialog(this);
            reminderDialog.setcontent("\u786e\u5b9a\u9000\u51fa\u5f00\u5355\uff1f");
            reminderDialog.setleft("\u53d6\u6d88", getResources().getColor(R.color.text33));
            reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
            reminderDialog.setright("\u786e\u5b9a", getResources().getColor(R.color.white));
            reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
            showdialog();
            reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                @Override
                public void onConfirmClick() {
                    finish();
                }

                @Override
                public void onCancelClick() {
                }

                @Override
                public void onCloseClick() {

                }
            });
        } else {
            finish();
        }
    }

    private void initParam() {
    }

    @Override
    public void showClassifyList(List<ClassifyBody.ClassifyData> classifyData) {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void finishRefresh() {

    }
}
