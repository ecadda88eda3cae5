/*
 * Runs the screen where a buyer builds a quote request for the chat partner in `sessionId`: a
 * vehicle series, parts, part traits, invoice type and a remark. `initView` attaches
 * `GenerateOrderPresenter` and asks for the trait list, which comes back in `showClassifyList`.
 * The series comes back in `onActivityResult` under request 10002, and the parts picker posts its
 * result over EventBus to `Event`. On submit, `onViewClicked` copies this state into `mParams` and
 * calls `applyQuote`. `applyQuoteSuccess` then sends a custom card message and a text message over
 * NIM and opens the P2P chat. The shared `isModity` flag decides whether leaving asks for
 * confirmation, and `onDestroy` undoes the EventBus registration and the presenter attach.
 */
package com.obsalor.xdpx.view.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.presenter.GenerateOrderPresenter;
import com.obsalor.xdpx.utils.CollectionUtils;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.ImAccidUtil;
import com.obsalor.xdpx.utils.SpacesItemDecoration;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.WebViewActivity;
import com.obsalor.xdpx.view.activity.enquiry.EnquirySelectBrandActivity;
import com.obsalor.xdpx.view.activity.enquiry.ImInquiryParams;
import com.obsalor.xdpx.view.activity.enquiry.SelectPartActivity;
import com.obsalor.xdpx.view.activity.enquiry.adapter.MyOnclik;
import com.obsalor.xdpx.view.activity.enquiry.adapter.PartAddAdapter;
import com.obsalor.xdpx.view.activity.enquiry.adapter.PartTraitAdapter;
import com.obsalor.xdpx.view.activity.enquiry.bean.AllTimeBean;
import com.obsalor.xdpx.view.activity.enquiry.bean.BrandBody;
import com.obsalor.xdpx.view.activity.enquiry.bean.ClassifyBody;
import com.obsalor.xdpx.view.activity.enquiry.bean.EnquiryDetailData;
import com.obsalor.xdpx.view.activity.enquiry.bean.InvoiceType;
import com.obsalor.xdpx.view.activity.enquiry.bean.PartChildData;
import com.obsalor.xdpx.view.activity.message.bean.ApplyQuoteResult;
import com.obsalor.xdpx.view.activity.message.bean.PartBean;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;
import com.obsalor.xdpx.view.view_interface.IGenerateOrderView;
import com.netease.nim.uikit.business.session.extension.EnquiryAttachment;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
* 申请报价单(发起询价-采购)
**/
public class ApplyQuoteActivity extends BaseActivity implements IGenerateOrderView {

    @BindView(R.id.frag_jingque_lay_brand0)
    View frag_jingque_lay_brand0;//选择车系布局

    @BindView(R.id.frag_jingque_lay_brand1)
    View frag_jingque_lay_brand1;//已选择车系布局

    @BindView(R.id.frag_jingque_lay_brand2)
    View frag_jingque_lay_brand2;//未选择车系布局

    @BindView(R.id.frag_jingque_iv_brand)
    ImageView frag_jingque_iv_brand;

    @BindView(R.id.frag_jingque_tv_brand)
    TextView frag_jingque_tv_brand;//车系名称

    @BindView(R.id.frag_jingque_rv_part)
    RecyclerView mRecycler;

    @BindView(R.id.mPartTraitRecycler)
    RecyclerView mPartTraitRecycler;

    @BindView(R.id.good_remark)
    EditText good_remark;

    @BindView(R.id.mRadioGroup)
    RadioGroup mRadioGroup;

    @BindView(R.id.clear_all)
    TextView clear_all;

    @BindView(R.id.llPart)
    LinearLayout llPart;

    /**
     * Shows `partList`; its delete callback removes items by adapter position from whatever list
     * `partList` currently refers to.
     */
    PartAddAdapter partAddAdapter;
    /**
     * Collects request fields in two stages: brand and series when a series is picked, and the
     * rest when submit is pressed.
     */
    ImInquiryParams mParams;
    /**
     * Chat account of the other party, read from the "sessionId" intent extra. It is the target of
     * both NIM messages and is converted to the seller user id through `ImAccidUtil`.
     */
    String sessionId;
    /**
     * Logo sent with the request and shown in the header: the brand logo, or the series logo when
     * the brand logo is empty; stays empty until a series is picked.
     */
    private String logo = "";


    /**
     * Last series returned by the brand picker; null until request 10002 succeeds.
     */
    BrandBody.HostListBean.ChildrenBean brandBean;
    /**
     * Parts chosen so far; `Event` can replace the whole reference, which is why it also resets
     * the adapter data.
     */
    List<PartChildData> partList = new ArrayList<>();
    /**
     * Trait options; after `showClassifyList`, index 0 is always the synthetic "不限" entry, which
     * the selection rules treat specially.
     */
    List<ClassifyBody.ClassifyData> mList = new ArrayList<>();
    GenerateOrderPresenter presenter;
    /**
     * Holds an `InvoiceType` name string and stays NO_INVOICE until the radio group reports a
     * different checked id.
     */
    String invoiceType = InvoiceType.NO_INVOICE.name();
    /**
     * Set by remark edits, by opening the parts picker and by picking a series; `onBackPressed`
     * asks for confirmation when it is true.
     */
    boolean isModity=false;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_apply_quote;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initView() {

        mImmersionBar.keyboardEnable(true).init();
        // The guard avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        sessionId = getIntent().getStringExtra("sessionId");
        presenter = new GenerateOrderPresenter();
        // The view is attached before `getClassify` so the trait list can be delivered back to
        // `showClassifyList`.
        presenter.attachView(this);
        presenter.getClassify();

        mParams = new ImInquiryParams();

        // Deleting a part redraws the whole list and calls `initTotal`, so the clear button and
        // the part area hide when the last part is removed.
        partAddAdapter = new PartAddAdapter(partList, new MyOnclik() {
            @Override
            public void onClick(View view, int position) {
                //删除配件
                partList.remove(position);
                partAddAdapter.notifyDataSetChanged();
                initTotal();
            }
        });

        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(partAddAdapter);

        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.dp_5);
        mPartTraitRecycler.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
        // Turning off change animations stops grid items from cross-fading each time a tap calls
        // `notifyDataSetChanged`.
        SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) mPartTraitRecycler.getItemAnimator();
        simpleItemAnimator.setSupportsChangeAnimations(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mPartTraitRecycler.setLayoutManager(gridLayoutManager);

        // Maps each of the three radio buttons to an `InvoiceType` name; any other checked id
        // leaves `invoiceType` as it was.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                switch (checkId) {
                    case R.id.mRadioButton1:

                        invoiceType = InvoiceType.NO_INVOICE.name();
                        break;
                    case R.id.mRadioButton2:

                        invoiceType = InvoiceType.INVOICE.name();
                        break;
                    case R.id.mRadioButton3:

                        invoiceType = InvoiceType.SPECIAL_INVOICE.name();
                        break;

                }
            }
        });

        good_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit counts, including deleting all text, so a remark typed and then erased
                // still triggers the exit confirmation.
                isModity=true;
            }
        });


    }


    @Override
    public void initData() {

    }

    /*根据配件列表显示或隐藏清空按钮和配件区域*/
    private void initTotal() {
        if (CollectionUtils.isNullOrEmpty(partList)) {
            clear_all.setVisibility(View.GONE);
            llPart.setVisibility(View.GONE);
        } else {
            clear_all.setVisibility(View.VISIBLE);
            llPart.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Deselects every trait except index 0. It is called when "不限" becomes selected, so "不限" and
     * specific traits are never selected together at that point.
     */
    private void cancelOtherSelect() {
        for (int i = 0; i < mList.size(); i++) {
            if (i != 0) mList.get(i).setSelect(false);
        }
    }


    @OnClick({R.id.rl_back, R.id.frag_jingque_lay_brand0, R.id.clear_all, R.id.frag_jingque_tv_add_part, R.id.explain_tv, R.id.frag_bt_enter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back://返回
              onBackPressed();
                break;
            case R.id.frag_jingque_lay_brand0://选择车系
                // Request code 10002 is the one `onActivityResult` handles for the series result.
                startActivityForResult(new Intent(this, EnquirySelectBrandActivity.class), 10002);
                break;
            case R.id.clear_all://清空配件
                // `creatdialog` prepares `reminderDialog` and `showdialog` displays it. On
                // confirm, `partList` is emptied in place, so the adapter keeps the same list, and
                // `initTotal` hides the part area.
                creatdialog(this);
                reminderDialog.setcontent("是否清空全部配件？");
                reminderDialog.setleft("取消", getResources().getColor(R.color.text33));
                reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                reminderDialog.setright("确定", getResources().getColor(R.color.white));
                reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                showdialog();
                reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                    @Override
                    public void onConfirmClick() {
                        partList.clear();
                        partAddAdapter.notifyDataSetChanged();
                        initTotal();
                    }

                    @Override
                    public void onCancelClick() {

                    }

                    @Override
                    public void onCloseClick() {

                    }
                });
                break;
            case R.id.frag_jingque_tv_add_part://添加配件
                // Marked as modified before the picker opens, even if the user comes back without
                // choosing anything.
                isModity=true;
                Intent intent = new Intent(ApplyQuoteActivity.this, SelectPartActivity.class);//选择配件
                Bundle bundle = new Bundle();
                // Passes the current selection as "result". The picker's choice arrives through
                // EventBus in `Event`, not through `onActivityResult`, which ignores request
                // 10005.
                bundle.putSerializable("result", (Serializable) partList);
                intent.putExtras(bundle);
                startActivityForResult(intent, 10005);
                break;
            case R.id.explain_tv://配件质量说明
                getOperation().addParameter("type", "QUALITYEXPLAIN");
                getOperation().forward(WebViewActivity.class);
                break;

            case R.id.frag_bt_enter://提交申请报价
                // `vehicleBrand` is set only when the series callback receives a non-null bean, so
                // this check blocks submission until a series has been picked.
                if (TextUtils.isEmpty(mParams.vehicleBrand)) {
                    ToastUtils.show("请选择车型、车系");
                    return;
                }

                // If "不限" is selected, its name is sent as the only trait; for example, the
                // default state yields ["不限"].
                mParams.partTraitList = cretePartTraitList();
                mParams.partList = createPartList();
                mParams.remark = good_remark.getText().toString();
                mParams.invoiceType = invoiceType;
                mParams.logo = logo;
                // Copies brand and series from `brandBean` again and clears `vin`, so any VIN held
                // in `mParams` is not sent with a picked series.
                if (brandBean != null) {
                    mParams.vehicleBrand = brandBean.getBrandName();
                    mParams.vehicleSerie = brandBean.getName();
                    mParams.vin = null;
                }

                mParams.sellerUserId=String.valueOf(ImAccidUtil.getUserId(sessionId));
                // The outcome comes back through `applyQuoteSuccess`; `generateFailed` and the
                // other view callbacks here do nothing.
                presenter.applyQuote(mParams);
                break;
            default:
                break;
        }
    }

    /**
     * Returns the names of the selected traits in list order, or an empty list when `mList` is
     * empty.
     */
    private List<String> cretePartTraitList() {

        List<String> list = new ArrayList<>();

        if (!CollectionUtils.isNullOrEmpty(mList)) {
            for (ClassifyBody.ClassifyData data : mList) {
                if (data.isSelect()) {
                    list.add(data.getName());
                }

            }

        }

        return list;
    }

    /**
     * Turns each chosen part into a `PartBean` with numeric ids converted to strings; for example,
     * parent id 3 and id 17 become "3" and "17".
     */
    private List<PartBean> createPartList() {


        List<PartBean> list = new ArrayList<>();

        if (!CollectionUtils.isNullOrEmpty(partList)) {

            for (PartChildData data : partList) {

                PartBean bean = new PartBean();
                bean.parentId = String.valueOf(data.getParentId());
                bean.parentName = data.getParentName();
                bean.subId = String.valueOf(data.getId());
                bean.subName = data.getSubName();

                list.add(bean);
            }

        }
        return list;
    }

    //添加配件后跳转此处刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(List<PartChildData> list) {
        // Runs on the main thread. EventBus matches by class and generic types are erased, so any
        // posted List reaches this method. A null or empty list is ignored, so this event cannot
        // clear the parts; a non-empty list replaces the `partList` reference.
        if (!CollectionUtils.isNullOrEmpty(list)) {

            partList = list;
            partAddAdapter.setNewData(partList);
            initTotal();

        }

    }

    /*回调*/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from a cancelled picker, or with any other request code, are ignored.
        if (resultCode == RESULT_OK && requestCode == 10002) {//选择车系回调

            isModity=true;
            brandBean = (BrandBody.HostListBean.ChildrenBean) data.getSerializableExtra("result");
            if (brandBean != null) {
                mParams.vehicleBrand = brandBean.getBrandName();
                mParams.vehicleSerie = brandBean.getName();
                // The series logo is stored separately in `serieLogo`, while `logo` may hold the
                // brand logo instead.
                mParams.serieLogo = brandBean.getLogo();
                frag_jingque_lay_brand1.setVisibility(View.VISIBLE);
                frag_jingque_lay_brand2.setVisibility(View.GONE);
                // Prefers the brand logo; for example, an empty brand logo with series logo
                // "s.png" gives "s.png" for both the header image and the submitted `logo`.
                if (TextUtils.isEmpty(brandBean.getBrandLogo())) {
                    logo = brandBean.getLogo();
                } else {
                    logo = brandBean.getBrandLogo();
                }

                GlideUtils.load(this, frag_jingque_iv_brand, logo);
                frag_jingque_tv_brand.setText(brandBean.getBrandName() + " " + brandBean.getName());
            }
        }


    }


    @Override
    public void generateSuccess(EnquiryDetailData result) {

    }

    @Override
    public void generateFailed(String msg) {

    }

    @Override
    public void applyQuoteSuccess(ApplyQuoteResult result) {
        // Sends the purchase card first and the invitation text second, then opens the chat with
        // the same session; this activity is not finished here.
        NIMClient.getService(MsgService.class).sendMessage(ApplyQuoteActivity.this.createPurchaseCardMessage(result), false);
        IMMessage message = MessageBuilder.createTextMessage(
              sessionId, SessionTypeEnum.P2P, "买家邀请您报价，请立即报价！");
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        MP2PMessageActivity.start(ApplyQuoteActivity.this, sessionId, new DefaultP2PSessionCustomization(), null,false);

    }

    @Override
    public void getuserdetailsSuccess(EnquiryDetailData bean) {

    }

    @Override
    public void getuserdetailsFailed(String msg) {

    }

    @Override
    public void showClassifyList(List<ClassifyBody.ClassifyData> datas) {

        // Builds a new list on each call: "不限", selected by default, followed by the server data.
        // `cretePartTraitList` therefore reads the latest list.
        mList = new ArrayList<>();
        ClassifyBody.ClassifyData data0 = new ClassifyBody.ClassifyData("不限", "CLASSIFY_0", 0);
        data0.setSelect(true);//默认选中不限
        mList.add(data0);
        mList.addAll(datas);

        PartTraitAdapter adapter = new PartTraitAdapter(mList);
        mPartTraitRecycler.setAdapter(adapter);
        // Tapping toggles the item. Selecting "不限" clears all others, and selecting a specific
        // trait clears "不限"; deselecting changes nothing else, so every item can end up
        // unselected. For example, with "不限" selected, tapping item 2 leaves only item 2 selected.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClassifyBody.ClassifyData bean = mList.get(position);
                bean.setSelect(!bean.isSelect());
                if (position==0){
                    if (bean.isSelect())  cancelOtherSelect();
                }else {
                    if (bean.isSelect()) mList.get(0).setSelect(false);//不限取消
                }
                adapter.notifyDataSetChanged();
            }
        });


    }

    @Override
    public void showTime(List<AllTimeBean> list, int type) {

    }

    /*构建自定义消息-采购自定义消息*/
    private IMMessage createPurchaseCardMessage(ApplyQuoteResult data) {
        // Combines the seller id already stored in `mParams` with buyer, logo, brand and id from
        // the server result. The brand shows as "Brand(Series)", type and status are fixed
        // strings, and count and price are empty strings.
        EnquiryAttachment attachment = new EnquiryAttachment();
        attachment.setSellerId(mParams.sellerUserId);
        attachment.setBuyerId(data.userId);
        attachment.setBrandLogo(data.logo);
        attachment.setBrandName(data.vehicleBrand + "(" + data.vehicleSerie + ")");
        attachment.setPartName(appendName(data.partList));
        attachment.setPurchaseId(Integer.valueOf(data.id));
        attachment.setType("BUYER_BILL_TO_SELLER");
        attachment.setStatus("WAIT_QUOTE");
        attachment.setCount("");
        attachment.setPrice("");
        IMMessage message = MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.P2P, "[采购消息]",
              attachment);

        return message;

    }

    /**
     * Joins the parts' `subName` values with "、" and no trailing separator; for example, A, B and
     * C give "A、B、C", and a null or empty list gives "".
     */
    private String appendName(List<PartBean> list) {

        StringBuilder builder = new StringBuilder();
        if (!CollectionUtils.isNullOrEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                builder.append(list.get(i).subName);
                if (i != (list.size() - 1)) builder.append("、");
            }
        }

        return builder.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if registered, mirroring the guard in `initView`, and detaches the
        // presenter from this view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.detachView();
        }

    }

    /*截获物理返回键*/
    @Override
    public void onBackPressed() {
        // With edits pending, a confirm dialog appears and confirming calls `finish` directly;
        // otherwise the default back handling runs. The `rl_back` button goes through this method
        // too.
        if (isModity) {
            creatdialog(this);
            reminderDialog.setcontent("确定退出编辑？");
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
        } else {
            super.onBackPressed();
        }
    }

}
