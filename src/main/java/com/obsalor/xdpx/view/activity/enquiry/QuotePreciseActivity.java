/*
 * Lets a seller build and submit a quote for the enquiry passed in the intent under "result".
 * initView reads that enquiry into mDetail, seeds the invoice and freight choices, binds the
 * editable part list to QuotePartAdapter and fills the read-only enquiry panel through initDetail;
 * initData then creates the presenter and stores the enquiry id in param. Edited rows come back
 * through onActivityResult, and whole-list replacements arrive through the EventBus subscriber
 * Event. The submit button runs a chain of checks, copies list and the form fields into param and
 * hands it to the presenter, whose getData or loadFailed callback ends the flow. isModify, set by
 * each user edit, decides whether leaving asks for confirmation.
 */
package com.obsalor.xdpx.view.activity.enquiry;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.event.MessageEventBus;
import com.obsalor.xdpx.utils.CollectionUtils;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.LogUtils;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.utils.aspect.SingleClick;
import com.obsalor.xdpx.view.activity.BaseUIActivity;
import com.obsalor.xdpx.view.activity.enquiry.adapter.DemandLabelAdapter;
import com.obsalor.xdpx.view.activity.enquiry.adapter.EnquiryImageAdapter;
import com.obsalor.xdpx.view.activity.enquiry.adapter.EnquiryPartAdapter;
import com.obsalor.xdpx.view.activity.enquiry.adapter.MyOnclik;
import com.obsalor.xdpx.view.activity.enquiry.adapter.QuotePartAdapter;
import com.obsalor.xdpx.view.activity.enquiry.bean.EnquiryDetailData;
import com.obsalor.xdpx.view.activity.enquiry.bean.FreightType;
import com.obsalor.xdpx.view.activity.enquiry.bean.InvoiceType;
import com.obsalor.xdpx.view.activity.enquiry.bean.PartChildData;
import com.obsalor.xdpx.view.activity.enquiry.param.QuotePreciseCommitParam;
import com.obsalor.xdpx.view.activity.enquiry.popview.PublicDialog;
import com.obsalor.xdpx.view.activity.enquiry.presenter.QuotePrecisePresenter;
import com.obsalor.xdpx.view.activity.enquiry.view.IQuotePreciseView;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;
import com.obsalor.xdpx.view.activity.mine.activity.GarageInfoActivity;
import com.obsalor.xdpx.view.activity.mine.activity.SettLedinActivity;
import com.obsalor.xdpx.vin.VinIntentData;
import com.obsalor.xdpx.vin.VinTakephotoActivity;
import com.obsalor.xdpx.widget.MyRadioGroup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements IQuotePreciseView so the presenter can report the submit result through getData,
 * loadFailed and showMessage.
 */
public class QuotePreciseActivity extends BaseUIActivity implements IQuotePreciseView {

    @BindView(R.id.title_public)
    TextView title_public;
    private String title = "报价";
    /**
     * Working part list shown by public_rv. initView points it at mDetail's own part list, so
     * in-place changes here also change mDetail.getPartList() and the adapters built on it.
     */
    List<PartChildData> list = new ArrayList<>();
    @BindView(R.id.public_rv)
    RecyclerView public_rv;
    @BindView(R.id.quote_iv_logo)
    ImageView quote_iv_logo;
    @BindView(R.id.quote_tv_name)
    TextView quote_tv_name;
    @BindView(R.id.quote_tv_type)
    TextView quote_tv_type;
    @BindView(R.id.quote_tv_vin)
    TextView quote_tv_vin;
    @BindView(R.id.quote_tv_num)
    TextView quote_tv_num;
    @BindView(R.id.bt_enter)
    TextView bt_enter;
    @BindView(R.id.quote_et_remark)
    EditText quote_et_remark;
    QuotePartAdapter adapter;
    /**
     * Created once. initData sets the enquiry id, and every submit overwrites remark, freight,
     * invoice, price and part list before sending.
     */
    QuotePreciseCommitParam param = new QuotePreciseCommitParam();
    /**
     * Snapshot of the row opened in the part editor, taken just before that screen starts, so
     * onActivityResult has the row as it was before the edit.
     */
    private PartChildData Oldpartchilddata;
    private QuotePrecisePresenter presenter;
    @BindView(R.id.radioGroup_invoice)
    MyRadioGroup radioGroupinvoice;
    @BindView(R.id.radio_special_invoice)
    RadioButton radioSspecial;
    @BindView(R.id.radio_ordinary_invoice)
    RadioButton radioOrdinary;
    @BindView(R.id.radio_no_invoice)
    RadioButton radioNoinvoice;
    @BindView(R.id.radio_e_invoice)
    RadioButton radio_e_invoice;
    @BindView(R.id.tvSellerInvoice)
    TextView tvSellerInvoice;
    @BindView(R.id.detail_tv_remark)
    TextView detail_tv_remark;
    @BindView(R.id.detail_rv1)
    RecyclerView detail_rv1; //公共部分(配件)
    @BindView(R.id.detail_rv2)
    RecyclerView detail_rv2;//公共的部分（图片）
    @BindView(R.id.xuqiu_rv)
    RecyclerView xuqiu_rv;//公共的部分（需求标签）
    @BindView(R.id.xuqiu_layout)
    LinearLayout xuqiu_layout;
    EnquiryDetailData mDetail;
    /**
     * Parts whose enquiry id is non-zero, built in initData and handed to SelectPartActivity with
     * the working list.
     */
    List<PartChildData> originalPartList;

    @BindView(R.id.detail_tv_vin)
    TextView detail_tv_vin;

    @BindView(R.id.detail_tv_vin_see)
    TextView detail_tv_vin_see;

    @BindView(R.id.radio_button)
    RadioButton radio_button;

    @BindView(R.id.radio_button2)
    RadioButton radio_button2;

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.price_ed)
    EditText price_ed;

    @BindView(R.id.llDetail)
    LinearLayout llDetail;
    @BindView(R.id.relDetail)
    RelativeLayout relDetail;
    @BindView(R.id.yincang_btn)
    TextView yincang_btn;

    /**
     * freightType and invoiceType hold the enum name of the current selection and are what gets
     * submitted; oldInvoiceType keeps the invoice type the buyer asked for, used to warn before
     * changing it.
     */
    private String freightType = FreightType.NO_FREIGHT.name();
    private String invoiceType = InvoiceType.NO_INVOICE.name();
    private String oldInvoiceType = InvoiceType.NO_INVOICE.name();

    /**
     * Stays true until the first invoice change is applied; after that, invoice changes go through
     * without the reminder dialog.
     */
    boolean isFirstReminder = true;
    /**
     * Set by part edits, remark typing, radio changes and adding parts; onBackPressed asks before
     * leaving when it is true.
     */
    boolean isModify = false;
    /**
     * The enquiry detail panel starts hidden; the relDetail click flips this flag and the panel
     * with it.
     */
    boolean isHide = true;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_quote_precise;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);

        // Everything after this reads mDetail without a null check, so the starting intent must
        // carry an EnquiryDetailData under "result".
        mDetail = (EnquiryDetailData) getIntent().getSerializableExtra("result");

        if (mDetail != null){
            // Defaults to the buyer's requested invoice type; if this user has already quoted, the
            // saved quote's invoice and freight types replace it.
            oldInvoiceType = mDetail.getInvoiceType();
            invoiceType = mDetail.getInvoiceType();

            if (mDetail.getCurrentUserQuote() != null) {
                invoiceType = mDetail.getCurrentUserQuote().getInvoiceType();
                freightType = mDetail.getCurrentUserQuote().getFreightType();
            }
        }

        // Shows the seller's saved invoice type for an existing quote, otherwise the buyer's
        // request. Both setup calls run before the radio listeners are attached further down, so
        // this first selection neither marks the quote modified nor raises the reminder.
        setupInvoice(mDetail.isQuote() ? invoiceType : oldInvoiceType);
        setupFreight(freightType);

        // Null part list becomes an empty one so the adapter and the submit loop can iterate
        // safely.
        list = mDetail.getPartList() != null ? mDetail.getPartList() : new ArrayList<PartChildData>();

        // classId is the row index. Delete only refreshes the count label from list's size, since
        // the adapter holds the same list. Any other click opens the part editor with request code
        // index + 100, e.g. row 2 gives 102, which onActivityResult turns back into index 2.
        adapter = new QuotePartAdapter(this, list, new MyOnclik() {
            @Override
            public void onClick(View view, int classId) {
                isModify = true;

                if (view.getId() == R.id.imgDelete) {

                    quote_tv_num.setText("" + list.size());
                } else {
                    Oldpartchilddata = list.get(classId);
                    myStartIntent(QuotePreciseActivity.this, QuotePrecisePartActivity.class, classId + 100, list.get(classId));
                }
            }
        });

        GlideUtils.load(this, quote_iv_logo, mDetail.getLogo());
        // The seller's name comes from the preferences store, empty when unset.
        String contact = (String) SPUtils.get("name", "");
        quote_tv_name.setText(contact);

        quote_tv_type.setText(mDetail.getVehicleBrand()+"(" + mDetail.getVehicleSerie() + ")");
        // An empty VIN hides the label; getVin must not return null here.
        if (!mDetail.getVin().equals("")) {
            quote_tv_vin.setText(mDetail.getVin() + " （车架号）");
        } else {
            quote_tv_vin.setVisibility(View.GONE);
        }

        if (mDetail.getPartList() != null) {
            quote_tv_num.setText("" + mDetail.getPartList().size());
        } else {
            quote_tv_num.setText("0");
        }
        public_rv.setAdapter(adapter);
        public_rv.setLayoutManager(new LinearLayoutManager(this));

        // Restores the remark of an earlier quote and puts the cursor at its end.
        if ((mDetail.getCurrentUserQuote()) != null && (!TextUtils.isEmpty(mDetail.getCurrentUserQuote().getRemark()))) {
            quote_et_remark.setText(mDetail.getCurrentUserQuote().getRemark());
            quote_et_remark.setSelection(mDetail.getCurrentUserQuote().getRemark().length());
        }

        // Attached after the remark is restored, so filling in the saved text does not set
        // isModify.
        quote_et_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isModify = true;
            }
        });

        // The button text doubles as state: the submit checks and onActivityResult compare against
        // these two strings to tell a first quote from an edit of an existing one.
        if (!mDetail.isQuote()) {
            bt_enter.setText("立即报价");
        } else {
            bt_enter.setText("确定报价");
        }

        radioGroup.setOnCheckedChangeListener(new QuotePreciseActivity.MyOnCheckedChangeListener());
        // checkTabId is the button the user picked. It is only applied through selectRadioButton,
        // either at once or after the reminder is confirmed. The reminder shows only on the first
        // change, for a first quote, when the buyer asked for some invoice.
        radioGroupinvoice.setMyOnCheckedChangeListener(new MyRadioGroup.MyOnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int currentTabId, final int checkTabId) {

                isModify = true;

                if (isFirstReminder && !mDetail.isQuote() && !TextUtils.equals(InvoiceType.NO_INVOICE.name(), oldInvoiceType)) {
                    creatdialog(QuotePreciseActivity.this);
                    reminderDialog.setleft("取消", getResources().getColor(R.color.text33));
                    reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                    reminderDialog.setright("确定", getResources().getColor(R.color.white));
                    reminderDialog.setrightbg(R.drawable.dialog_rightbtn);

                    // Text exists only for the buyer's ordinary or special invoice request; for
                    // any other requested type the dialog shows an empty message.
                    String content = "";
                    if (TextUtils.equals(InvoiceType.INVOICE.name(), oldInvoiceType)) {
                        content = "买家要求是普通发票,您确定要更换吗?";
                    } else if (TextUtils.equals(InvoiceType.SPECIAL_INVOICE.name(), oldInvoiceType)) {
                        content = "买家要求是专用发票,您确定要更换吗?";
                    }
                    reminderDialog.setcontent(content);

                    showdialog();
                    reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                        @Override
                        public void onConfirmClick() {
                            // Confirming applies the pick and turns the reminder off; cancel and
                            // close leave invoiceType as it was.
                            selectRadioButton(checkTabId);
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
                    // No reminder is needed, so the pick is applied at once and later changes skip
                    // the check as well.
                    isFirstReminder = false;
                    selectRadioButton(checkTabId);
                }
            }
        });

        initDetail();
    }

    /**
     * A null or unknown freight name checks neither button, leaving the layout's default state.
     */
    private void setupFreight(String freightType) {
        if (TextUtils.equals(FreightType.NO_FREIGHT.name(), freightType)) {
            radio_button.setChecked(true);
        } else if (TextUtils.equals(FreightType.FREIGHT.name(), freightType)) {
            radio_button2.setChecked(true);
        }
    }

    /**
     * Any value that matches none of the three types, null included, selects the no-invoice
     * button.
     */
    private void setupInvoice(String invoice) {
        if (TextUtils.equals(InvoiceType.SPECIAL_INVOICE.name(), invoice)) {
            radioGroupinvoice.check(R.id.radio_special_invoice);
        } else if (TextUtils.equals(InvoiceType.INVOICE.name(), invoice)) {
            radioGroupinvoice.check(R.id.radio_ordinary_invoice);
        } else if (TextUtils.equals(InvoiceType.E_INVOICE.name(), invoice)) {
            radioGroupinvoice.check(R.id.radio_e_invoice);
        } else {
            radioGroupinvoice.check(R.id.radio_no_invoice);
        }
    }

    /**
     * Fills the read-only panel with the buyer's enquiry; the invoice label shows the buyer's
     * requested type, not the seller's choice.
     */
    private void initDetail() {

        detail_tv_vin.setText(mDetail.getVin());

        tvSellerInvoice.setText("发票类型：" + formatInvoice(mDetail.getInvoiceType()));


        detail_tv_remark.setText(mDetail.getRemark());

        detail_tv_remark.setVisibility(TextUtils.isEmpty(mDetail.getRemark()) ? View.GONE : View.VISIBLE);

        // The demand-label row appears only when the enquiry has trait labels, laid out
        // horizontally.
        if (!CollectionUtils.isNullOrEmpty(mDetail.getPartTraitList())) {
            xuqiu_layout.setVisibility(View.VISIBLE);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getWContext().get());
            xuqiu_rv.setLayoutManager(mLayoutManager);
            mLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
            DemandLabelAdapter adapter = new DemandLabelAdapter(mDetail.getPartTraitList(), mDetail.isStatus());
            xuqiu_rv.setAdapter(adapter);
        } else {
            xuqiu_layout.setVisibility(View.GONE);
        }

        // Two-column grid of the enquiry's parts. It is built on the same list object as list, so
        // replacements made through Event also reach this adapter's data.
        EnquiryPartAdapter adapter = new EnquiryPartAdapter(this, mDetail.getPartList(), mDetail.isStatus(), true);
        detail_rv1.setLayoutManager(new GridLayoutManager(this, 2));
        detail_rv1.setAdapter(adapter);
        detail_rv1.setVisibility(CollectionUtils.isNullOrEmpty(mDetail.getPartList()) ? View.GONE : View.VISIBLE);

        // Enquiry images in one horizontal row, hidden when there are none.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        EnquiryImageAdapter adapter2 = new EnquiryImageAdapter(this, R.layout.item_grid_iv1, mDetail.getImageList(), mDetail.isStatus());
        detail_rv2.setLayoutManager(mLayoutManager);
        detail_rv2.setAdapter(adapter2);
        detail_rv2.setVisibility(CollectionUtils.isNullOrEmpty(mDetail.getImageList()) ? View.GONE : View.VISIBLE);
    }

    /**
     * Null, empty and NO_INVOICE all map to the no-invoice text. Any other unmatched name returns
     * null, which the caller's string concatenation turns into the text "null".
     */
    private String formatInvoice(String invoiceType) {
        if (TextUtils.isEmpty(invoiceType) || TextUtils.equals(InvoiceType.NO_INVOICE.name(), invoiceType)) {
            return "不含发票";
        }

        if (TextUtils.equals(InvoiceType.SPECIAL_INVOICE.name(), invoiceType)) {
            return "专用发票";
        } else if (TextUtils.equals(InvoiceType.INVOICE.name(), invoiceType)) {
            return "普通发票";
        } else if (TextUtils.equals(InvoiceType.E_INVOICE.name(), invoiceType)) {
            return "电子发票";
        }

        return null;
    }

    /**
     * Freight radio listener: each change marks the quote modified, and only the two known buttons
     * change freightType.
     */
    class MyOnCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            isModify = true;
            switch (checkedId) {
                case R.id.radio_button:
                    freightType = FreightType.NO_FREIGHT.name();
                    break;
                case R.id.radio_button2:
                    freightType = FreightType.FREIGHT.name();
                    break;
            }
        }
    }

    /**
     * Checks the button, then maps its id to the enum name that gets submitted; an unknown id is
     * checked but leaves invoiceType unchanged.
     */
    private void selectRadioButton(int checkedId) {
        radioGroupinvoice.check(checkedId);
        switch (checkedId) {
            case R.id.radio_special_invoice:
                invoiceType = InvoiceType.SPECIAL_INVOICE.name();
                break;
            case R.id.radio_ordinary_invoice:
                invoiceType = InvoiceType.INVOICE.name();
                break;
            case R.id.radio_no_invoice:
                invoiceType = InvoiceType.NO_INVOICE.name();
                break;
            case R.id.radio_e_invoice:
                invoiceType = InvoiceType.E_INVOICE.name();
                break;
        }
    }

    /**
     * Needs mDetail from initView, since both the original part list and the enquiry id are read
     * from it.
     */
    @Override
    public void initData() {
        presenter = new QuotePrecisePresenter();
        presenter.attachView(this);
        originalPartList = getOriginalPartList();
        param.setEnquiryId(mDetail.getId());
    }

    @Override
    public void initTitle() {
        title_public.setText(title);
    }

    @OnClick({R.id.back_public, R.id.ll_addPart, R.id.bt_enter, R.id.detail_tv_vin_see,R.id.car_layout,R.id.relDetail})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the VIN photo screen for the enquiry's VIN with request code 103; the VIN link
            // below does the same.
            case R.id.car_layout:
                myStartIntent(getWContext().get(), VinTakephotoActivity.class, 103, new VinIntentData(mDetail.getVin(), 2, "", "",null));
                break;
            case R.id.relDetail:
                // Toggles the detail panel and swaps the button between its show and hide texts.
                isHide = !isHide;
                llDetail.setVisibility(isHide ? View.GONE : View.VISIBLE);
                yincang_btn.setText(isHide ? "展开详情" : "隐藏详情");
                break;
            // Goes through onBackPressed so the back arrow gets the same unsaved-change prompt as
            // the system back key.
            case R.id.back_public:
                onBackPressed();
                break;
            case R.id.ll_addPart:
                // Sends the working list and the original parts to the part picker with request
                // code 10005; Event below replaces list whenever a non-empty part list is posted
                // on the bus.
                isModify = true;
                getOperation().addParameter("result", (Serializable) list);
                if (mDetail != null) {
                    getOperation().addParameter("originalPartList", (Serializable) originalPartList);
                }
                getOperation().forwardForResult(SelectPartActivity.class, 10005);
                break;
            case R.id.detail_tv_vin_see:
                myStartIntent(getWContext().get(), VinTakephotoActivity.class, 103, new VinIntentData(mDetail.getVin(), 2, "", "",null));

                break;
            case R.id.bt_enter:
                // Profile values come from the preferences store. allowQuote counts as true when
                // it was never stored, so only an explicit false blocks a first quote.
                String identityParentName = (String) SPUtils.get("identityParentName", "");
                String address = (String) SPUtils.get("address", ""); //用于判断是否完善信息
                String name = (String) SPUtils.get("name", ""); //用于判断是否完善信息
                boolean allowQuote = (boolean) SPUtils.get("allowQuote", true);

                // Needs at least one part with a quote item, e.g. three parts where only the
                // second has one item passes, while parts without items are dropped from the
                // request further down.
                boolean isPartListEmpty = true;
                for (PartChildData partChildData : list) {
                    if (partChildData.getQuotePartItemList() != null && partChildData.getQuotePartItemList().size() > 0) {
                        isPartListEmpty = false;
                        break;
                    }
                }
                if (isPartListEmpty) {
                    toastShort("请至少选一个配件报价");
                    return;
                }

                // A repair-shop identity may not quote: confirm leads to the identity switch
                // screen, cancel to customer service, and nothing is sent.
                if (identityParentName.equals("汽修店")) {
                    creatdialog(getWContext().get());
                    reminderDialog.setleft("联系客服", getResources().getColor(R.color.text33));
                    reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                    reminderDialog.setright("去切换", getResources().getColor(R.color.white));
                    reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                    reminderDialog.setcontent("只有汽配经销商才可报价，是否去切换身份？");
                    showdialog();
                    reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                        @Override
                        public void onConfirmClick() {
                            getOperation().forward(SettLedinActivity.class);
                        }

                        @Override
                        public void onCancelClick() {
                            goservice();
                        }

                        @Override
                        public void onCloseClick() {

                        }
                    });
                    return;
                }

                // Checked only for a first quote, identified by the button text, when allowQuote
                // is false; confirm opens the dialer with the hotline number.
                if (bt_enter.getText().toString().equals("立即报价") && allowQuote == false) {
                    creatdialog(getWContext().get());
                    reminderDialog.setleft("联系客服", getResources().getColor(R.color.text33));
                    reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                    reminderDialog.setright("拨打热线", getResources().getColor(R.color.white));
                    reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                    reminderDialog.setcontent("您的店铺尚未与“示例”平台合作，请联系示例客服为您开通\n客服热线：12300000000");
                    showdialog();
                    reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                        @Override
                        public void onConfirmClick() {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:12300000000"));
                            startActivity(intent);
                        }

                        @Override
                        public void onCancelClick() {
                            goservice();
                        }

                        @Override
                        public void onCloseClick() {

                        }
                    });
                    return;
                }

                // An empty address or name stops the submit and offers the profile screen instead.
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
                        public void onConfirmClick() {
                            getOperation().forward(GarageInfoActivity.class);
                        }

                        @Override
                        public void onCancelClick() {
                        }

                        @Override
                        public void onCloseClick() {
                        }
                    });
                    return;
                }

                // From here the form is copied into param, which is then sent as the quote.
                param.setRemark(quote_et_remark.getText().toString());
                param.setFreightType(freightType);
                param.setInvoiceType(invoiceType);
                String price = price_ed.getText().toString();
                // An empty freight price field is sent as "0".
                price = TextUtils.isEmpty(price) ? "0" : price;
                param.setFreightPrice(price);
                // A fresh list on every submit, so a retry after loadFailed does not add the same
                // parts twice.
                param.setPartList(new ArrayList<>());
                for (PartChildData childData : list) {
                    if (!CollectionUtils.isNullOrEmpty(childData.getQuotePartItemList())) {

                        QuotePreciseCommitParam.PartListBean partListBean = new
                                QuotePreciseCommitParam.PartListBean(childData);

                        partListBean.setSubName(childData.getSubName());

                        // Parts the seller added get enquiryPartId 0 instead of an id from the
                        // enquiry.
                        if (childData.isAdd()) {
                            partListBean.setEnquiryPartId(0);
                        }

                        // Copies hours, names, remark and brand per item by index from the part's
                        // quote items onto the bean's items; the quote item list must be at least
                        // as long as the bean's item list.
                        for (int i = 0; i < partListBean.getPartItemList().size(); i++) {
                            partListBean.getPartItemList().get(i).setReserveHour(childData.getQuotePartItemList().get(i).getReserveHour());
                            partListBean.getPartItemList().get(i).setReserveHourName(childData.getQuotePartItemList().get(i).getReserveHourName());
                            partListBean.getPartItemList().get(i).setRemark(childData.getQuotePartItemList().get(i).getRemark());
                            partListBean.getPartItemList().get(i).setWarrantyHour(childData.getQuotePartItemList().get(i).getWarrantyHour());
                            partListBean.getPartItemList().get(i).setWarrantyHourName(childData.getQuotePartItemList().get(i).getWarrantyHourName());
                            partListBean.getPartItemList().get(i).setBrandName(childData.getQuotePartItemList().get(i).getBrandName());
                        }
                        param.getPartList().add(partListBean);
                    }
                }
                // Blocks repeat taps while the request runs; loadFailed turns the button back on,
                // and success closes the screen.
                bt_enter.setClickable(false);
                showLoadingDialog();
                presenter.my_quote_precise_commit(getWContext().get(), param);
                break;
        }
    }

    /**
     * Keeps only parts with a non-zero enquiry id, and returns an empty list when mDetail or its
     * parts are missing.
     */
    private List<PartChildData> getOriginalPartList() {
        List<PartChildData> list = new ArrayList<>();
        if (mDetail != null && !CollectionUtils.isNullOrEmpty(mDetail.getPartList())) {
            for (PartChildData partChildData : mDetail.getPartList()) {
                if (partChildData.getEnquiryId() != 0)
                    list.add(partChildData);
            }
        }
        return list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with a request code of 100 or more is read as a part-edit result; the row
        // index is requestCode - 100, e.g. 101 writes row 1.
        if (resultCode == RESULT_OK) {//价格
            if (requestCode >= 100) {
                PartChildData childData = (PartChildData) data.getSerializableExtra("result");
                if (childData != null) {

                    if (bt_enter.getText().toString().equals("确定报价")) {
                        if (Oldpartchilddata.getQuotePartItemList() != null && childData.getQuotePartItemList() != null
                                && (childData.getQuotePartItemList().size() == Oldpartchilddata.getQuotePartItemList().size())) {
                            for (int k = 0; k < childData.getQuotePartItemList().size(); k++) {
                                PartChildData.QuotePartItemListBean newBean = childData.getQuotePartItemList().get(k);
                                PartChildData.QuotePartItemListBean oldBean = Oldpartchilddata.getQuotePartItemList().get(k);
                                if (!newBean.getClassify().equals(oldBean.getClassify()) || newBean.getPrice() != oldBean.getPrice() || !newBean.getTypeName().equals(oldBean.getTypeName())) {
                                    break;
                                }
                            }
                        }
                        if (Oldpartchilddata.getQuotePartItemList() == null) {
                            childData.getQuotePartItemList();
                        }
                    }

                    // Replaces the edited row with the returned part.
                    list.set(requestCode - 100, childData);
                    // Copies the returned part's currentUserQuote onto every row and onto mDetail
                    // so all parts carry the same quote data.
                    for (int i = 0; i < list.size(); i++) {
                        PartChildData dataChild = list.get(i);

                        dataChild.setCurrentUserQuote(childData.getCurrentUserQuote());


                        if (i != requestCode - 100) {
                            list.set(i, dataChild);
                        }
                    }
                    mDetail.setCurrentUserQuote(childData.getCurrentUserQuote());
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Null or empty lists are ignored. The list is cleared and refilled in place rather than
     * replaced, so the adapters and mDetail keep pointing at the updated data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(List<PartChildData> list) {
        if (!CollectionUtils.isNullOrEmpty(list)) {
            this.list.clear();
            this.list.addAll(list);
            quote_tv_num.setText("" + this.list.size());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Unregisters the bus subscription made in initView; the presenter check covers teardown
     * before initData created it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * With no edits it closes at once; otherwise a dialog asks, and only confirm finishes.
     */
    @Override
    public void onBackPressed() {
        if (!isModify) {
            finish();
        } else {
            creatdialog(this);
            reminderDialog.setcontent("确定退出报价？");
            reminderDialog.setleft("取消", getResources().getColor(R.color.text33));
            reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
            reminderDialog.setright("确定", getResources().getColor(R.color.white));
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
        }
    }

    /**
     * Choice 1 opens a chat with the enquiry's account, and any other choice opens the quote list;
     * both close this screen. The text depends on whether this was an edit of an earlier quote.
     */
    private void showSuccessDialog() {
        PublicDialog dialog = new PublicDialog(this);
        String detail = mDetail.isQuote() ? "修改报价成功,和对方聊天" : "报价成功,可以和对方聊天了";
        dialog.setData(detail, "去聊天", null);
        dialog.show();
        dialog.setOnClickListener(new MyOnclik() {
            @Override
            public void onClick(View view, int id) {
                if (id == 1) {
                    ImUtil.imStartSingleTalk(getWContext().get(), mDetail.getAccid());
                    finish();
                } else {
                    myStartIntent(getWContext().get(), MyQuoteActivity.class);
                    finish();
                }
            }
        });
    }

    /**
     * Re-enables the submit button disabled before the request, so the user can retry.
     */
    @Override
    public void loadFailed(String msg) {
        dismissLoadingDialog();
        bt_enter.setClickable(true);
        toastShort(msg);
        LogUtils.logi(TAG, msg);
    }

    @Override
    public void finishRefresh() {

    }

    /**
     * Posts "refreshJQDetail" on the bus for other screens, then closes this one.
     */
    @Override
    public void getData(Object data) {
        toastShort("报价成功");
        dismissLoadingDialog();
        EventBus.getDefault().post(new MessageEventBus("refreshJQDetail"));
        finish();

    }

    @Override
    public void showMessage(String message) {
        toastShort(message);
    }

    @Override
    public void getEnquiryDetail(EnquiryDetailData enquiryDetail) {

    }

    @Override
    public void getEnquiryDetailList(EnquiryDetailData data) {

    }

    @Override
    public boolean getEditTop() {
        return false;
    }
}
