/*
 * Shows one enquiry and lets the current user build, edit and submit a quote for its parts. The
 * enquiry arrives in the launching Intent under "result", and its id drives a presenter fetch.
 * getEnquiryDetail then redraws the header, the images, the auth tags and, when the user already
 * quoted, their earlier parts, images, freight, invoice and note. A List<PartChildData> posted on
 * EventBus replaces the part rows. Per-part pricing returns through request 1001 and photos
 * through requests 200 and 201. Confirm checks stored profile values, builds QuoteFastParam,
 * compresses and uploads local images, then calls presenter.quote_fast; isModify makes back ask
 * before leaving.
 */
package com.obsalor.xdpx.view.activity.enquiry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obsalor.xdpx.App;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.event.MessageEventBus;
import com.obsalor.xdpx.utils.CollectionUtils;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.QiNiu.FileUploadUtils;
import com.obsalor.xdpx.utils.QiNiu.LocalNetBean;
import com.obsalor.xdpx.utils.QiNiu.QiNiuUploadListener;
import com.obsalor.xdpx.utils.QiNiu.UploadSuccessBean;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.utils.TimeUtil;
import com.obsalor.xdpx.utils.aspect.SingleClick;
import com.obsalor.xdpx.view.activity.BaseUIActivity;
import com.obsalor.xdpx.view.activity.enquiry.adapter.AuthAdapter;
import com.obsalor.xdpx.view.activity.enquiry.adapter.EnquiryImageAdapter;
import com.obsalor.xdpx.view.activity.enquiry.adapter.FastQuoteAdapter;
import com.obsalor.xdpx.view.activity.enquiry.adapter.MyOnclik;
import com.obsalor.xdpx.view.activity.enquiry.bean.EnquiryDetailData;
import com.obsalor.xdpx.view.activity.enquiry.bean.FreightType;
import com.obsalor.xdpx.view.activity.enquiry.bean.InvoiceType;
import com.obsalor.xdpx.view.activity.enquiry.bean.PartChildData;
import com.obsalor.xdpx.view.activity.enquiry.bean.QuoteListBean;
import com.obsalor.xdpx.view.activity.enquiry.bean.QuoteListBean.QuotePartListBean;
import com.obsalor.xdpx.view.activity.enquiry.param.QuoteFastParam;
import com.obsalor.xdpx.view.activity.enquiry.param.QuoteFastParam.PartListBean;
import com.obsalor.xdpx.view.activity.enquiry.param.QuoteFastParam.PartListBean.PartItemListBean;
import com.obsalor.xdpx.view.activity.enquiry.popview.PublicDialog;
import com.obsalor.xdpx.view.activity.enquiry.presenter.EnquiryDetailPresenter;
import com.obsalor.xdpx.view.activity.enquiry.view.IEnquiryDetailView;
import com.obsalor.xdpx.view.activity.message.IMUserInfoActivity;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;
import com.obsalor.xdpx.view.activity.mine.activity.GarageInfoActivity;
import com.obsalor.xdpx.view.activity.mine.activity.SettLedinActivity;
import com.netease.nim.uikit.api.NimUIKit;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FastQuoteActivity extends BaseUIActivity implements IEnquiryDetailView, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Text put into the shared title bar by initTitle.
     */
    private String title = "报价";
    @BindView(R.id.detail_iv_msg)
    ImageView detail_iv_msg;
    @BindView(R.id.point)
    View point;
    @BindView(R.id.detail_tv_title)
    TextView detail_tv_title;
    @BindView(R.id.detail_tv_shop_name)
    TextView detail_tv_shop_name;
    @BindView(R.id.detail_tv_shop_address)
    TextView detail_tv_shop_address;
    @BindView(R.id.detail_tv_time)
    TextView detail_tv_time;
    @BindView(R.id.detail_tv_remark)
    TextView detail_tv_remark;
    @BindView(R.id.detail_iv_logo)
    ImageView detail_iv_logo;
    @BindView(R.id.detail_tv_num)
    TextView detail_tv_num;
    @BindView(R.id.detail_lay_head)
    View detail_lay_head;
    @BindView(R.id.title_public)
    TextView title_public;
    @BindView(R.id.back_public)
    View back_public;
    @BindView(R.id.detail_rv_auth)
    RecyclerView detail_rv_auth;
    @BindView(R.id.quote_tv_name)
    TextView quote_tv_name;
    @BindView(R.id.quote_tv_num)
    TextView quote_tv_num;
    @BindView(R.id.buyhead)
    ImageView buyhead;
    @BindView(R.id.no_auth_btn)
    TextView noauthbtn;
    @BindView(R.id.detail_rv1)
    RecyclerView detail_rv1;
    private EnquiryImageAdapter imageAdapter;
    private LinearLayoutManager imageLayoutManager;
    private List<String> imageList = new ArrayList<>();
    /**
     * Assigned to this in initTitle and passed as the Context of the GridLayoutManagers built in
     * initView and showSelectImage.
     */
    private Activity that;
    /**
     * Mirrors mDetail.isStatus() after each setdata; the starting value true is what the image
     * adapter is built with in initView.
     */
    private boolean status = true;
    private AuthAdapter authAdapter;
    @BindView(R.id.detail_rv3)
    RecyclerView detail_rv3;
    private FastQuoteAdapter quoteAdapter;
    private LinearLayoutManager authLayoutManager;
    @BindView(R.id.et_note)
    EditText et_note;
    @BindView(R.id.btn_confirm)
    SuperButton btn_confirm;
    /**
     * One request object reused across confirms; every confirm overwrites each field before
     * submitting, so values from an earlier attempt do not leak into the next.
     */
    QuoteFastParam param = new QuoteFastParam();
    private List<String> authList = new ArrayList<>();
    EnquiryDetailPresenter presenter;
    /**
     * Set by onItemClick and onItemChildClick before the pricing screen opens; the 1001 result is
     * written back into the adapter row at this index, so the rows must not shift while that
     * screen is open.
     */
    private int currentClickPosition;//当前item的下标
    /**
     * Quote image paths or URLs: restored from an earlier quote in setdata, replaced by picker or
     * camera results, trimmed by the grid's delete buttons, and copied into param at confirm.
     */
    List<String> imageUploadList = new ArrayList<>();
    private CommonAdapter<String> imageSelectAdapter;
    @BindView(R.id.dialog_rv_image_select)
    RecyclerView dialog_rv_image_select;
    //运费
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    //开票
    @BindView(R.id.radioGroup_invoice)
    RadioGroup radioGroupinvoice;
    //运费btn
    @BindView(R.id.radio_button)
    RadioButton radio_button;
    @BindView(R.id.radio_button2)
    RadioButton radio_button2;
    //开票btn
    @BindView(R.id.radio_ordinary_invoice)
    RadioButton radio_ordinary_invoice;
    @BindView(R.id.radio_no_invoice)
    RadioButton radio_no_invoice;
    @BindView(R.id.radio_special_invoice)
    RadioButton radio_special_invoice;
    @BindView(R.id.remake_layout)
    LinearLayout remake_layout;
    @BindView(R.id.yincang_btn)
    TextView yincang_btn;
    /**
     * Holds an enum name() string as sent in the request; the default matches the radio checked in
     * initView and is changed by MyOnCheckedChangeListener.
     */
    private String freightType = FreightType.NO_FREIGHT.name();
    /**
     * Same scheme as freightType; setdata keeps this default when the earlier quote has an empty
     * invoice type.
     */
    private String invoiceType = InvoiceType.NO_INVOICE.name();
    //选中的配件列表
    private List<PartChildData> selectpartList = new ArrayList<>();
    //展示的列表
    private List<QuotePartListBean> mShowList = new ArrayList<>();
    //是不是改变了
    boolean isModify = false;
    /**
     * True until the first afterTextChanged on et_note, which setdata triggers through its
     * setText; radio checks and text changes made before then do not set isModify.
     */
    boolean isFirstEnter = true;
    /**
     * Taken from the Intent's detail in initView; used for the detail fetch and sent as the
     * quote's enquiry id.
     */
    private int enquiryId = 0;
    @BindView(R.id.iv_done)
    ImageView ivDone;
    /**
     * First the serialized copy from the Intent, then replaced by each fetched result before
     * setdata reads it.
     */
    private EnquiryDetailData mDetail;
    @BindView(R.id.price_ed)
    EditText price_ed;
    /**
     * Result of getAollow for the enquiry owner; the message button opens chat only while this is
     * true.
     */
    private boolean isallow;
    /**
     * Current user's entry in the quote list found by setdata; stays null when no match, and then
     * showFinishDialog leaves the note as it is.
     */
    private QuoteListBean quoteListBean;
    @BindView(R.id.ll_addPart)
    LinearLayout llAddPart;


    /**
     * Posts "refreshJQDetail" so subscribed screens reload. The toast is picked from the confirm
     * label that setdata chose, so an enquiry that already has a quote reports an edit instead of
     * a new quote; the screen then closes.
     */
    @Override
    public void fastCommitSuccess(String data) {
        EventBus.getDefault().post(new MessageEventBus("refreshJQDetail"));
        dismissLoadingDialog();
        toastShort(btn_confirm.getText().toString().contains("修改") ? "修改完成" : "报价成功");
        finish();
    }

    @Override
    public void fastCommitFail(String error) {
        dismissLoadingDialog();
        toastShort(error);
    }

    /**
     * Stores the owner's permission flag, which detail_iv_msg reads when tapped.
     */
    @Override
    public void getAollowSuccess(boolean bean) {
        isallow = bean;

    }

    @Override
    public void getAollowFaile(String msg) {

    }

    /**
     * Presenter callback for the request made in initData; the fresh detail replaces the Intent
     * copy before the redraw, and the loading dialog is closed afterwards.
     */
    @Override
    public void getEnquiryDetail(EnquiryDetailData result) {
        mDetail = result;
        setdata();
        dismissLoadingDialog();
    }

    /**
     * Redraws the whole screen from mDetail. The auth and image lists are cleared first so that
     * repeated calls do not add duplicate entries, and the owner's permission is requested again
     * on every call.
     */
    public void setdata() {
        authList.clear();
        imageList.clear();
        presenter.getAollow(getWContext().get(), mDetail.getUserId());
        detail_tv_title.setText(mDetail.getTitle());
        // createTime is parsed with Long.valueOf, so a non-numeric value throws
        // NumberFormatException.
        detail_tv_time.setText(TimeUtil.getTimeFromLong(Long.valueOf(mDetail.getCreateTime())));
        // Message icon shows only when the enquiry is still open and isQuote is true; otherwise it
        // is removed from the layout.
        detail_iv_msg.setVisibility(mDetail.isStatus() || !mDetail.isQuote() ? View.GONE : View.VISIBLE);
        detail_tv_remark.setText(mDetail.getRemark());
        detail_tv_remark.setVisibility(mDetail.getRemark().length() > 0 ? View.VISIBLE : View.GONE);
        // Restores the user's earlier choices. setChecked fires MyOnCheckedChangeListener, which
        // writes the same names back; isFirstEnter is still true here, so these checks do not
        // count as edits. A freight value other than the two known names leaves the radios
        // unchanged.
        if (mDetail.getCurrentUserQuote() != null) {
            freightType = mDetail.getCurrentUserQuote().getFreightType();
            if (TextUtils.equals(FreightType.NO_FREIGHT.name(), freightType)) {
                radio_button.setChecked(true);
            } else if (TextUtils.equals(FreightType.FREIGHT.name(), freightType)) {
                radio_button2.setChecked(true);
            }
            if (!TextUtils.isEmpty(mDetail.getCurrentUserQuote().getInvoiceType())) {
                invoiceType = mDetail.getCurrentUserQuote().getInvoiceType();
            }
            if (TextUtils.equals(InvoiceType.NO_INVOICE.name(), invoiceType)) {
                radio_no_invoice.setChecked(true);
            } else if (TextUtils.equals(InvoiceType.SPECIAL_INVOICE.name(), invoiceType)) {
                radio_special_invoice.setChecked(true);
            } else if (TextUtils.equals(InvoiceType.INVOICE.name(), invoiceType)) {
                radio_ordinary_invoice.setChecked(true);
            }
            et_note.setText(mDetail.getCurrentUserQuote().getRemark());

        }else {
            // Clearing the note also fires the TextWatcher, which clears isFirstEnter just as the
            // branch above does with the earlier remark.
            et_note.setText("");
        }
        // A finished enquiry shows the done mark and locks the note and the add-part row.
        ivDone.setVisibility(mDetail.isStatus() ? View.VISIBLE : View.INVISIBLE);
        et_note.setEnabled(!mDetail.isStatus());
        llAddPart.setEnabled(!mDetail.isStatus());
        GlideUtils.load(getWContext().get(), detail_iv_logo, mDetail.getLogo());
        imageList.addAll(mDetail.getImageList());
        status = mDetail.isStatus();
        imageAdapter.setStatus(mDetail.isStatus());
        imageAdapter.notifyDataSetChanged();
        // This label is read back in fastCommitSuccess to choose the success toast.
        btn_confirm.setText(mDetail.isQuote() ? "确定修改" : "确定报价");
        detail_tv_shop_address.setText(mDetail.getAddressText());
        detail_tv_shop_name.setText(mDetail.getIdentityParentName() + ":" + mDetail.getIdentitySubName());
        if (mDetail.getIdentityParentName().equals("配件商")) {
            buyhead.setImageResource(R.drawable.buyerhead_quote);
        }
        // Opens the profile screen only when the enquiry's account equals the logged-in NIM
        // account; for any other account the tap does nothing.
        noauthbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDetail.getAccid().equals(NimUIKit.getAccount())) {
                    Intent intent = new Intent(getWContext().get(), GarageInfoActivity.class);
                    startActivity(intent);
                }
            }
        });
        authList.addAll(mDetail.getFieldAuthList());
        detail_rv_auth.removeAllViews();
        authAdapter.notifyDataSetChanged();
        detail_rv_auth.setVisibility(authList.size() == 0 ? View.GONE : View.VISIBLE);
        // The adapter's list is cleared in place so that an enquiry without the user's quote ends
        // up with no part rows.
        quoteAdapter.getData().clear();
        // Looks for the entry whose userId matches the current user and stops at the first match.
        // Its parts become the adapter data and mShowList, and setDefaultPartList mirrors them
        // into selectpartList. Its images are restored only when there are some.
        if (mDetail.isQuote()) {

            for (int i = 0; i < mDetail.getQuoteList().size(); i++) {
                if (mDetail.getQuoteList().get(i).getUserId() == userId) {
                    quoteListBean = mDetail.getQuoteList().get(i);
                    mShowList = quoteListBean.getQuotePartList();
                    // Confirm stays enabled unless there are no parts and the note is empty; for
                    // example, zero parts with the note "abc" still enables it.
                    btn_confirm.setEnabled(CollectionUtils.isNullOrEmpty(mShowList) && TextUtils.isEmpty(et_note.getText()) ? false : true);
                    quoteAdapter.setNewData(mShowList);
                    setDefaultPartList(mShowList);
                    if (mDetail.getQuoteList().get(i).getQuoteImageList() != null && mDetail.getQuoteList().get(i).getQuoteImageList().size() > 0) {
                        imageUploadList.clear();
                        imageUploadList.addAll(mDetail.getQuoteList().get(i).getQuoteImageList());
                        imageSelectAdapter.notifyDataSetChanged();
                        dialog_rv_image_select.setVisibility(View.VISIBLE);
                    }
                    break;
                }
            }

        }
        detail_tv_num.setText(mDetail.getQuoteCount() + "");
        // No quotes hides the header but keeps its space. A finished enquiry removes it entirely;
        // that check runs second, so it wins when both apply.
        if (mDetail.getQuoteCount() == 0) {
            detail_lay_head.setVisibility(View.INVISIBLE);
        }
        if (mDetail.isStatus()) {
            detail_lay_head.setVisibility(View.GONE);
        }
        // The count label only changes when there are rows, so with zero rows it keeps its earlier
        // text.
        if (quoteAdapter.getData().size() > 0)
            quote_tv_num.setText(quoteAdapter.getData().size() + "");
    }

    /**
     * Converts quoted parts into PartChildData with the flag set, the form that is passed to
     * SelectPartActivity from ll_addPart. enquiryPartId is stored as the part's enquiry id. A null
     * or empty input leaves selectpartList untouched instead of clearing it.
     */
    private void setDefaultPartList(List<QuotePartListBean> mQuoteList) {
        if (!CollectionUtils.isNullOrEmpty(mQuoteList)) {
            selectpartList.clear();
            for (QuotePartListBean mbean : mQuoteList) {
                PartChildData bean = new PartChildData();
                bean.setFlag(true);
                bean.setId(mbean.getId());
                bean.setName(mbean.getSubName());
                bean.setParentName(mbean.getParentName());
                bean.setEnquiryId(mbean.getEnquiryPartId());
                selectpartList.add(bean);
            }

        }
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy; the part-list event handler depends on
        // this registration.
        EventBus.getDefault().register(this);
        presenter = new EnquiryDetailPresenter();
        presenter.attachView(this);
        // A missing "result" extra gives null here, and the next line then throws
        // NullPointerException.
        mDetail = (EnquiryDetailData) getIntent().getSerializableExtra("result");
        enquiryId = mDetail.getId();
        String name = (String) SPUtils.get("name", "");
        quote_tv_name.setText(name);
        authAdapter = new AuthAdapter(this, authList);
        authLayoutManager = new LinearLayoutManager(this);
        authLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        detail_rv_auth.setAdapter(authAdapter);
        detail_rv_auth.setLayoutManager(authLayoutManager);
        imageLayoutManager = new LinearLayoutManager(this);
        imageLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The adapter holds imageList itself, so setdata refills that same list and calls
        // notifyDataSetChanged instead of building a new adapter.
        imageAdapter = new EnquiryImageAdapter(this, R.layout.item_grid_iv1, imageList, status);
        detail_rv1.setLayoutManager(imageLayoutManager);
        detail_rv1.setAdapter(imageAdapter);
        quoteAdapter = new FastQuoteAdapter();
        quoteAdapter.setOnItemChildClickListener(this);
        quoteAdapter.setOnItemClickListener(this);
        detail_rv3.setLayoutManager(new LinearLayoutManager(this));
        detail_rv3.setAdapter(quoteAdapter);
        et_note.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Any non-empty text enables confirm, but clearing the text never disables it. Every
            // change after the first one marks the quote as modified.
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    btn_confirm.setEnabled(true);
                }
                if (!isFirstEnter) {
                    isModify = true;
                }
                isFirstEnter = false;
            }
        });
        imageSelectAdapter = new CommonAdapter<String>(this, R.layout.item_grid_iv5, imageUploadList) {

            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                GlideUtils.load(mContext, (ImageView) holder.getView(R.id.item_iv1), s);
                holder.setVisible(R.id.item_iv2, true);
                holder.setOnClickListener(R.id.item_iv2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the image at the bound position and hides the grid once the list
                        // is empty.
                        imageUploadList.remove(position);
                        dialog_rv_image_select.setVisibility(imageUploadList.size() == 0 ? View.GONE : View.VISIBLE);
                        imageSelectAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        dialog_rv_image_select.setAdapter(imageSelectAdapter);
        // Three-column grid at first; showSelectImage later replaces both the adapter and the
        // layout manager.
        dialog_rv_image_select.setLayoutManager(new GridLayoutManager(that, 3));
        // The default checks are made before the listeners are attached, so these two calls do not
        // fire MyOnCheckedChangeListener.
        radioGroup.check(R.id.radio_button);
        radioGroup.setOnCheckedChangeListener(new MyOnCheckedChangeListener());
        radioGroupinvoice.check(R.id.radio_no_invoice);
        radioGroupinvoice.setOnCheckedChangeListener(new MyOnCheckedChangeListener());
    }

    /**
     * Asks for a fresh detail; the loading dialog shown here is closed by getEnquiryDetail or
     * loadFailed.
     */
    @Override
    public void initData() {
        presenter.enquiry_detail_checklist(getWContext().get(), enquiryId);
        showLoadingDialog();
    }

    @OnClick({R.id.btn_confirm, R.id.back_public, R.id.detail_iv_camera, R.id.detail_iv_msg, R.id.ll_addPart,R.id.yincang_btn})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_public:
                onBackPressed();
                break;
            //拍摄
            case R.id.detail_iv_camera:
                // The picker result comes back as request 200 and the camera result as 201, both
                // handled in onActivityResult.
                showBottomDialog(getWContext().get(), 3, 200, 201);
                break;
            case R.id.btn_confirm:
                // Three checks on stored values run in order: the identity name, then allowQuote
                // (true when unset), then a non-empty address and name. The first one that fails
                // shows its dialog and returns without submitting.
                String identity = (String) SPUtils.get("identityParentName", "");
                String address = (String) SPUtils.get("address", "");
                String name = (String) SPUtils.get("name", "");
                boolean allowQuote = (boolean) SPUtils.get("allowQuote", true);
                if (identity.equals("汽修店")) {
                    creatdialog(getWContext().get());
                    reminderDialog.setleft("联系客服", getResources().getColor(R.color.text33));
                    reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                    reminderDialog.setright("去切换", getResources().getColor(R.color.white));
                    reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                    reminderDialog.setcontent("只有汽配经销商才可报价，是否去切换身份？");
                    showdialog();
                    reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                        @Override
                        public void onConfirmClick() {//右点击，去切换身份
                            getOperation().forward(SettLedinActivity.class);

                        }

                        @Override
                        public void onCancelClick() {//左点击
                            reminderDialog.dismiss();
                        }

                        @Override
                        public void onCloseClick() {

                        }
                    });
                    return;
                } else if (!allowQuote) {
                    creatdialog(getWContext().get());
                    reminderDialog.setleft("联系客服", getResources().getColor(R.color.text33));
                    reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                    reminderDialog.setright("拨打热线", getResources().getColor(R.color.white));
                    reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                    reminderDialog.setcontent("您的店铺尚未与“车联宝”平台合作，请联系车联宝客服为您开通\n客服热线：4000000000");
                    showdialog();
                    reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                        @Override
                        public void onConfirmClick() {//右点击，拨打电话
                            Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + "4000000000"));
                            startActivity(intent);
                        }

                        @Override
                        public void onCancelClick() {//左点击，联系客服
                            goservice();
                        }

                        @Override
                        public void onCloseClick() {

                        }
                    });
                    return;
                } else if (TextUtils.isEmpty(address) || TextUtils.isEmpty(name)) {
                    creatdialog(getWContext().get());
                    reminderDialog.setleft("取消", getResources().getColor(R.color.text33));
                    reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                    reminderDialog.setright("去完善", getResources().getColor(R.color.white));
                    reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                    reminderDialog.setcontent("为了给您提供更加优质的服务，请完善个人信息");
                    showdialog();
                    reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                        @Override
                        public void onConfirmClick() {//右点击，还是修改资料
                            getOperation().forward(GarageInfoActivity.class);

                        }

                        @Override
                        public void onCancelClick() {//左点击

                        }

                        @Override
                        public void onCloseClick() {

                        }
                    });
                    return;
                }
                // Stops unless the adapter reports quote data for its rows.
                if (!quoteAdapter.hasQuoteData()) {
                    showMessage("请添加配件并报价");
                    return;
                }
                // Builds one request part per adapter row with copies of its price items. The
                // price is narrowed to int by the cast, so a fractional price such as 12.9 would
                // become 12.
                List<PartListBean> partist = new ArrayList<>();
                for (QuotePartListBean bean : quoteAdapter.getRealDataList()) {
                    PartListBean data = new PartListBean();
                    data.setSubName(bean.getSubName());
                    List<PartItemListBean> item = new ArrayList<>();
                    for (QuotePartListBean.PartItemListBean itemBean : bean.getPartItemList()) {
                        PartItemListBean bean1 = new PartItemListBean();
                        bean1.setClassify(itemBean.getClassify());
                        bean1.setType(itemBean.getType());
                        bean1.setPrice((int) itemBean.getPrice());
                        bean1.setReserveDays(itemBean.getReserveDays());
                        bean1.setBrandName(itemBean.getBrandName());
                        bean1.setReserveHour(itemBean.getReserveHour());
                        bean1.setReserveHourName(itemBean.getReserveHourName());
                        bean1.setWarrantyHour(itemBean.getWarrantyHour());
                        bean1.setWarrantyHourName(itemBean.getWarrantyHourName());
                        bean1.setRemark(itemBean.getRemark());
                        item.add(bean1);
                    }
                    data.setEnquiryPartId(bean.getEnquiryPartId());
                    data.setPartItemList(item);
                    partist.add(data);
                }
                // imgList is set again later: mupload sets it when no compression is needed, and
                // uploadToQiniu sets the uploaded URLs.
                param.setPartListBeanList(partist);
                param.setImgList(imageUploadList);
                param.setRemark(et_note.getText().toString().trim());
                param.setFreightType(freightType);
                param.setInvoiceType(invoiceType);
                String price = price_ed.getText().toString();
                param.setFreightPrice(price);
                param.setEnquiryId(enquiryId);
                // Submission continues asynchronously; the result arrives in fastCommitSuccess or
                // fastCommitFail.
                mupload();
                break;
            case R.id.detail_iv_msg:
                // When the user has quoted, chat opens only if the owner allows it and isSupport
                // is false; otherwise an information dialog explains the refusal. When the user
                // has not quoted, a finished enquiry gives a toast, and an open one offers to
                // start quoting.
                if (mDetail.isQuote()) {
                    if (!isallow || mDetail.isSupport()) {
                        creatdialog(getWContext().get());
                        reminderDialog.goneleft();
                        reminderDialog.setright("知道了", getResources().getColor(R.color.text33));
                        reminderDialog.setcontent("对方设置不允许任何人添加好友");
                        showdialog();
                        reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                            @Override
                            public void onConfirmClick() {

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
                    getOperation().addParameter("account", mDetail.getAccid());
                    getOperation().forward(IMUserInfoActivity.class);
                } else {
                    if (mDetail.isStatus()) {
                        toastShort("该采购已完成");
                        return;
                    }
                    showFinishDialog();
                }
                break;
            case R.id.ll_addPart:
                // The quote counts as modified as soon as the selector opens, even if nothing is
                // chosen. The current selection is passed along with request code 10005.
                isModify = true;
                myStartIntent(this, SelectPartActivity.class, 10005, (Serializable) selectpartList);
                break;
            case R.id.yincang_btn:
                // Toggles the detail section by comparing the button's own label; any other label
                // leaves both the label and the layout unchanged.
                if (yincang_btn.getText().toString().equals("隐藏详情")) {
                    yincang_btn.setText("展开详情");
                    remake_layout.setVisibility(View.GONE);
                } else if (yincang_btn.getText().toString().equals("展开详情")) {
                    yincang_btn.setText("隐藏详情");
                    remake_layout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Rebuilds the adapter around the current imageUploadList object, because request 200 replaces
     * that reference and the old adapter would still hold the previous list. The column count
     * equals the image count with a minimum of one, so 4 images give 4 columns in a single row.
     */
    private void showSelectImage() {
        imageSelectAdapter = new CommonAdapter<String>(this, R.layout.item_grid_iv5, imageUploadList) {

            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                GlideUtils.load(mContext, (ImageView) holder.getView(R.id.item_iv1), s);
                holder.setVisible(R.id.item_iv2, true);
                holder.setOnClickListener(R.id.item_iv2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The bounds check skips a stale position left over from a click after
                        // earlier removals.
                        if (position < imageUploadList.size()) {
                            imageUploadList.remove(position);
                            dialog_rv_image_select.setVisibility(imageUploadList.size() == 0 ? View.GONE : View.VISIBLE);
                            imageSelectAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        };
        // The grid is hidden when the list is empty.
        dialog_rv_image_select.setVisibility(imageUploadList.size() == 0 ? View.GONE : View.VISIBLE);
        dialog_rv_image_select.setAdapter(imageSelectAdapter);
        dialog_rv_image_select.setLayoutManager(new GridLayoutManager(that, imageUploadList.size() == 0 ? 1 : imageUploadList.size()));
    }

    private void showFinishDialog() {
        PublicDialog dialog = new PublicDialog(this);
        dialog.setData("先报价才能聊天", "去报价", "再想想");
        dialog.show();
        dialog.setOnClickListener(new MyOnclik() {
            @Override
            public void onClick(View view, int position) {
                // Position 1 is the go-quote choice. It refills the note from the earlier quote,
                // focuses it, and 100 ms later asks for the soft keyboard from a Timer thread; the
                // timer cancels itself after that single run.
                if (position == 1) {//跳转报价
                    if (quoteListBean != null) {
                        et_note.setText(quoteListBean.getRemark());
                    }
                    et_note.requestFocus();
                    et_note.performClick();
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            InputMethodManager inputManager =
                                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.showSoftInput(et_note, InputMethodManager.SHOW_FORCED);
                            timer.cancel();
                        }
                    }, 100);
                }

            }
        });
    }

    /**
     * EventBus delivers this on the main thread. An empty or null list is ignored, so the existing
     * rows stay. The received list becomes selectpartList by reference.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void Event(List<PartChildData> mList) {
        if (!CollectionUtils.isNullOrEmpty(mList)) {
            this.selectpartList = mList;
            List<QuotePartListBean> quote = new ArrayList<>();
            // Builds one row per selected part, so quote is never empty here and confirm is always
            // enabled.
            for (PartChildData bean : mList) {
                quote.add(mixData(bean));
            }
            btn_confirm.setEnabled(CollectionUtils.isNullOrEmpty(quote) ? false : true);
            quoteAdapter.setNewData(quote);
            mShowList = quote;
            quote_tv_num.setText(quote.size() + "");
        }
    }

    /**
     * Reuses the existing row with the same name, keeping its prices. Otherwise it makes a new row
     * marked as not quoted, so a part that is deselected and then chosen again keeps its prices
     * only if mShowList still holds it.
     */
    private QuotePartListBean mixData(PartChildData bean) {
        QuotePartListBean data = getSaveBean(bean);
        if (data != null) {
            return data;
        }
        QuotePartListBean resultBean = new QuotePartListBean();
        resultBean.setSubName(bean.getName());
        resultBean.setParentName(bean.getParentName());
        resultBean.setQuote(false);
        return resultBean;
    }

    /**
     * Linear search by name, using the null-tolerant TextUtils.equals; when names repeat, the
     * first match wins, and null means no match.
     */
    private QuotePartListBean getSaveBean(PartChildData bean) {
        for (QuotePartListBean data : mShowList) {
            if (TextUtils.equals(data.getSubName(), bean.getName())) {
                return data;
            }
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled picker or pricing screen
        // changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 200:
                    imageUploadList.clear();
                    // The picker returns a new list object, which replaces the cleared one;
                    // showSelectImage rebinds the grid to it.
                    imageUploadList = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
                    showSelectImage();
                    break;
                case 201:
                    imageUploadList.clear();
                    // A camera shot replaces every previously chosen image with the single
                    // captured file, which is then passed to saveScan.
                    imageUploadList.add(App.mPhotoHelper.getCameraFilePath());
                    showSelectImage();
                    GlideUtils.saveScan(getWContext().get(), imageUploadList.get(0));
                    break;
                case 1001:
                    // The pricing result is written into the row at currentClickPosition. The row
                    // counts as quoted only if at least one item came back. Each item is copied,
                    // and reserveHour is kept only when the type is "RESERVE", otherwise 0.
                    PartChildData mData = (PartChildData) data.getSerializableExtra("result");
                    QuotePartListBean bean = quoteAdapter.getData().get(currentClickPosition);
                    bean.setQuote(!CollectionUtils.isNullOrEmpty(mData.getQuotePartItemList()));
                    List<QuotePartListBean.PartItemListBean> list = new ArrayList<>();
                    for (PartChildData.QuotePartItemListBean bean1 : mData.getQuotePartItemList()) {
                        QuotePartListBean.PartItemListBean item = new QuotePartListBean.PartItemListBean();
                        item.setPrice(bean1.getPrice());
                        item.setClassify(bean1.getClassify());
                        item.setClassifyName(bean1.getClassifyName());
                        item.setType(bean1.getType());
                        item.setTypeName(bean1.getTypeName());
                        if (bean1.getType().equals("RESERVE")) {
                            item.setDays(0);
                        } else {
                            item.setDays(0);
                        }
                        item.setReserveDays(bean1.getType().equals("RESERVE") ? 0 : 0);
                        item.setRemark(bean1.getRemark());
                        item.setReserveHour(bean1.getType().equals("RESERVE") ? bean1.getReserveHour() : 0);
                        item.setReserveHourName(bean1.getReserveHourName());
                        item.setWarrantyHour(bean1.getWarrantyHour());
                        item.setWarrantyHourName(bean1.getWarrantyHourName());
                        item.setBrandName(bean1.getBrandName());
                        list.add(item);
                    }
                    bean.setPartItemList(list);
                    // Enabled whenever mShowList has rows, whether or not each row is priced.
                    btn_confirm.setEnabled(CollectionUtils.isNullOrEmpty(mShowList) ? false : true);
                    quoteAdapter.notifyItemChanged(currentClickPosition);

                    break;
            }
        }
    }

    /**
     * 上传图片准备
     */
    private void mupload() {
        // When convertAllFiles returns null nothing is sent and no dialog appears. When needTiny
        // is true, the files go through compression and upload first; otherwise the current list
        // is submitted as is.
        List<LocalNetBean> fileList = FileUploadUtils.convertAllFiles(imageUploadList);
        if (fileList != null) {
            //需要压缩
            if (FileUploadUtils.needTiny(fileList)) {
                showLoadingDialog();
                tiny(fileList);
            } else {
                showLoadingDialog();
                param.setImgList(imageUploadList);
                presenter.quote_fast(getWContext().get(), param);
            }
        }
    }

    /**
     * Counts finished files in successUploadNum. Entries that are not local images count at once,
     * and local images count when their compression succeeds and replaces the path. Upload starts
     * when the count reaches the list size; for example, 1 remote and 2 local files reach 3 after
     * both callbacks. One failed compression closes the dialog, so the count never reaches the
     * size and nothing is uploaded.
     */
    public void tiny(final List<LocalNetBean> fileList) {
        successUploadNum = 0;
        Tiny.FileCompressOptions config = new Tiny.FileCompressOptions();
        for (int i = 0; i < fileList.size(); i++) {
            if (fileList.get(i).isLocalImage()) {
                final int finalI = i;
                Tiny.getInstance().source(fileList.get(i).getPtah()).asFile().withOptions(config).compress(new FileCallback() {
                    @Override
                    public void callback(boolean isSuccess, String outfile, Throwable t) {
                        if (isSuccess) {
                            fileList.get(finalI).setPtah(outfile);
                            successUploadNum++;
                            if (successUploadNum == fileList.size()) {
                                uploadToQiniu(fileList);
                            }
                        } else {
                            dismissLoadingDialog();
                            toastShort("图片压缩失败");
                        }
                    }
                });
            } else {
                successUploadNum++;
                if (successUploadNum == fileList.size()) {
                    uploadToQiniu(fileList);//直接上传到七牛
                }
            }
        }
    }

    /**
     * Fetches an upload token and uploads the list. On success the request's images become the
     * returned URLs, in the order of getList, and the quote is submitted. On failure the loading
     * dialog closes and nothing is submitted.
     */
    protected void uploadToQiniu(final List<LocalNetBean> list) {
        FileUploadUtils.getUpTokenAndUpload(list, new QiNiuUploadListener() {
            @Override
            public void onSuccess(UploadSuccessBean uploadSuccessBean) {
                //上传成功后把成功上传的结果原样添加
                List<String> addList = new ArrayList<>();
                for (LocalNetBean bean : uploadSuccessBean.getList()) {
                    addList.add(bean.getUrl());
                }
                param.setImgList(addList);
                presenter.quote_fast(getWContext().get(), param);
            }

            @Override
            public void onFailure() {
                dismissLoadingDialog();
                toastShort("网络不稳定，请稍后再试");
            }
        });
    }

    /**
     * Shared by tiny's loop and its compression callbacks; tiny resets it to 0 at the start of
     * each run.
     */
    int successUploadNum = 0;

    /**
     * Generic presenter failure: shows the message and closes any loading dialog still open.
     */
    @Override
    public void loadFailed(String message) {
        toastShort(message);
        dismissLoadingDialog();
    }

    @Override
    public void deleteSuccess() {

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void getEnquiryDetailList(EnquiryDetailData bean) {

    }

    @Override
    public void showMessage(String message) {
        toastShort(message);
    }

    /**
     * Detaches the presenter and undoes initView's EventBus registration, so no part-list events
     * arrive after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fast_quote;
    }

    @Override
    public void initTitle() {
        that = this;
        title_public.setText(title);
    }

    @Override
    public boolean getEditTop() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Without edits the screen just closes; otherwise a dialog asks first, and only its
        // confirm button finishes.
        if (!isModify) {
            finish();
        } else {
            creatdialog(this);
            reminderDialog.setcontent("确定退出此次发布？");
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
     * Every child click counts as an edit and records the row. Delete removes the same index from
     * the adapter data and from selectpartList, which keeps the two lists in step only while their
     * orders match. tv_quote opens the pricing screen as request 1001.
     */
    @Override
    public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
        isModify = true;
        currentClickPosition = position;
        switch (view.getId()) {
            case R.id.iv_delete:
                creatdialog(getWContext().get());
                reminderDialog.setleft("想一想", getResources().getColor(R.color.text33));
                reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                reminderDialog.setright("确定", getResources().getColor(R.color.white));
                reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                reminderDialog.setcontent("确定删除该配件吗？");
                showdialog();
                reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                    @Override
                    public void onConfirmClick() {
                        quoteAdapter.getData().remove(position);
                        quoteAdapter.notifyItemRemoved(position);
                        quote_tv_num.setText(quoteAdapter.getData().size() + "");
                        selectpartList.remove(position);
                    }

                    @Override
                    public void onCancelClick() {

                    }

                    @Override
                    public void onCloseClick() {

                    }
                });
                break;
            case R.id.tv_quote:
                PartChildData data = new PartChildData();
                // Copies the row's items into PartChildData for the pricing screen; reserveDays is
                // sent as days, and a null or empty item list sends an empty list.
                data.setSubName(quoteAdapter.getData().get(position).getSubName());
                List<PartChildData.QuotePartItemListBean> mlist = new ArrayList<>();
                List<QuotePartListBean.PartItemListBean> blist = quoteAdapter.getData().get(position).getPartItemList();
                if (blist != null && blist.size() > 0) {
                    for (QuotePartListBean.PartItemListBean bean : blist) {
                        PartChildData.QuotePartItemListBean item = new PartChildData.QuotePartItemListBean();
                        item.setClassify(bean.getClassify());
                        item.setClassifyName(bean.getClassifyName());
                        item.setPrice(bean.getPrice());
                        item.setType(bean.getType());
                        item.setTypeName(bean.getTypeName());
                        item.setDays(bean.getReserveDays());
                        item.setReserveHour(bean.getReserveHour());
                        item.setReserveHourName(bean.getReserveHourName());
                        item.setWarrantyHour(bean.getWarrantyHour());
                        item.setWarrantyHourName(bean.getWarrantyHourName());
                        item.setBrandName(bean.getBrandName());
                        item.setRemark(bean.getRemark());
                        mlist.add(item);
                    }
                }
                data.setQuotePartItemList(mlist);
                myStartIntent(this, QuotePrecisePartActivity.class, 1001, data);
                break;
        }
    }

    /**
     * A tap on the row body does the same as its tv_quote child: it marks the quote as edited,
     * records the row and opens pricing as request 1001 with the row's current items.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        isModify = true;
        currentClickPosition = position;
        PartChildData data = new PartChildData();
        data.setSubName(quoteAdapter.getData().get(position).getSubName());
        List<PartChildData.QuotePartItemListBean> mlist = new ArrayList<>();
        List<QuotePartListBean.PartItemListBean> blist = quoteAdapter.getData().get(position).getPartItemList();
        if (blist != null && blist.size() > 0) {
            for (QuotePartListBean.PartItemListBean bean : blist) {
                PartChildData.QuotePartItemListBean item = new PartChildData.QuotePartItemListBean();
                item.setClassify(bean.getClassify());
                item.setClassifyName(bean.getClassifyName());
                item.setPrice(bean.getPrice());
                item.setType(bean.getType());
                item.setTypeName(bean.getTypeName());
                item.setDays(bean.getReserveDays());
                item.setReserveHour(bean.getReserveHour());
                item.setReserveHourName(bean.getReserveHourName());
                item.setWarrantyHour(bean.getWarrantyHour());
                item.setWarrantyHourName(bean.getWarrantyHourName());
                item.setBrandName(bean.getBrandName());
                item.setRemark(bean.getRemark());
                mlist.add(item);
            }
        }
        data.setQuotePartItemList(mlist);
        myStartIntent(this, QuotePrecisePartActivity.class, 1001, data);

    }

    /**
     * One class serves both radio groups, since their button ids differ: freight ids set
     * freightType and invoice ids set invoiceType. Checks made before isFirstEnter clears do not
     * mark the quote as modified.
     */
    class MyOnCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

            if (!isFirstEnter) {
                isModify = true;
            }
            if (checkedId == R.id.radio_button) {
                freightType = FreightType.NO_FREIGHT.name();
            } else if (checkedId == R.id.radio_button2) {
                freightType = FreightType.FREIGHT.name();
            } else if (checkedId == R.id.radio_no_invoice) {
                invoiceType = InvoiceType.NO_INVOICE.name();
            } else if (checkedId == R.id.radio_special_invoice) {
                invoiceType = InvoiceType.SPECIAL_INVOICE.name();
            } else if (checkedId == R.id.radio_ordinary_invoice) {
                invoiceType = InvoiceType.INVOICE.name();
            }

        }
    }
}
