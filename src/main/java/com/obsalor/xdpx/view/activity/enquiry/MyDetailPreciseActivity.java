/*
 * Shows one of the user's own precise enquiries. initView reads the enquiry id from the launching
 * intent and wires three lists: part parameters, images and quotes. initData asks a presenter for
 * the detail, and getMyEnquiryDetail fills the views and the shared lists from the result. Tapping
 * a quote row either builds a chat message that totals the quoted parts, opens that quote's parts
 * screen, or opens the seller's profile. Header controls delete, finish, modify or republish the
 * enquiry, through the presenter or another screen. The handlers share mDetail, enquiryId and
 * partliststr, and EventBus stays registered from initView until onDestroy.
 */
package com.obsalor.xdpx.view.activity.enquiry;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.bean.HiddenEnquiryBean;
import com.obsalor.xdpx.bean.ReleaseBean;
import com.obsalor.xdpx.event.MessageEventBus;
import com.obsalor.xdpx.utils.DialogUtils;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.utils.TimeUtil;
import com.obsalor.xdpx.view.activity.BaseUIActivity;
import com.obsalor.xdpx.view.activity.enquiry.adapter.EnquiryDetailPreciseAdapter;
import com.obsalor.xdpx.view.activity.enquiry.adapter.EnquiryImageAdapter;
import com.obsalor.xdpx.view.activity.enquiry.adapter.EnquiryPartAdapter;
import com.obsalor.xdpx.view.activity.enquiry.bean.EnquiryMyDetailData;
import com.obsalor.xdpx.view.activity.enquiry.bean.PartChildData;
import com.obsalor.xdpx.view.activity.enquiry.bean.QuoteListBean;
import com.obsalor.xdpx.view.activity.enquiry.presenter.EnquiryMyDetailPresenter;
import com.obsalor.xdpx.view.activity.enquiry.view.IEnquiryMyDetailView;
import com.obsalor.xdpx.view.activity.message.IMUserInfoActivity;
import com.obsalor.xdpx.view.activity.message.MP2PMessageActivity;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;
import com.obsalor.xdpx.vin.VinIntentData;
import com.obsalor.xdpx.vin.VinTakephotoActivity;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.extension.EnquiryAttachment;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * "精准询价详情"界面
 */
public class MyDetailPreciseActivity extends BaseUIActivity implements IEnquiryMyDetailView {
    @BindView(R.id.back_public)
    View back_public;
    @BindView(R.id.public_right_tv)
    TextView deletebtn;
    @BindView(R.id.title_public)
    TextView title_public;
    @BindView(R.id.item_tv5)
    TextView item_tv5;
    @BindView(R.id.detail_iv_logo)
    ImageView detail_iv_logo;
    @BindView(R.id.detail_iv_finish)
    ImageView detail_iv_finish;
    @BindView(R.id.detail_tv_finish)
    TextView detail_tv_finish;
    @BindView(R.id.detail_rv1)
    RecyclerView detail_rv1;
    @BindView(R.id.detail_rv2)
    RecyclerView detail_rv2;
    @BindView(R.id.public_rv)
    RecyclerView public_rv;
    @BindView(R.id.detail_tv_title)
    TextView detail_tv_title;
    @BindView(R.id.detail_tv_vin)
    TextView detail_tv_vin;
    @BindView(R.id.detail_tv_remark)
    TextView detail_tv_remark;
    @BindView(R.id.detail_tv_address)
    TextView detail_tv_address;
    @BindView(R.id.detail_tv_time)
    TextView detail_tv_time;
    @BindView(R.id.modify_btn)
    TextView modify_btn;
    @BindView(R.id.detail_lay_public)
    View detail_lay_public;
    @BindView(R.id.detail_lay_finish)
    LinearLayout detail_lay_finish;
    @BindView(R.id.point)
    View point;
    @BindView(R.id.iv_done)
    ImageView ivDone;

    /**
     * Fixed text placed in the title bar by initTitle.
     */
    private String title = "采购详情";
    private EnquiryPartAdapter partAdapter;
    private EnquiryImageAdapter imageAdapter;
    private LinearLayoutManager imageLayoutManager;
    private EnquiryDetailPreciseAdapter quoterAdapter;
    private LinearLayoutManager quoteLayoutManager;

    /**
     * imageList and quoteList are the same instances handed to their adapters, so they are
     * refilled in place with clear and addAll and never reassigned.
     */
    private List<String> imageList = new ArrayList<>();
    private List<QuoteListBean> quoteList = new ArrayList<>();
    /**
     * Initial state flag for the image adapter; getMyEnquiryDetail replaces it through setStatus
     * once the real finished state is known.
     */
    private boolean status = false;

    @Override
    public void initView() {
        // EventBus rejects registering the same subscriber twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Read before initData runs, because the detail request sends this id.
        enquiryId = (Integer) getIntent().getSerializableExtra("result");

        deletebtn.setText("删除");
        deletebtn.setVisibility(View.VISIBLE);
        //配件参数
        partAdapter = new EnquiryPartAdapter(this, partList, isStatus, true);
        // Two columns, so part parameters are laid out two per row.
        detail_rv1.setLayoutManager(new GridLayoutManager(this, 2));
        detail_rv1.setAdapter(partAdapter);

        //图片
        imageLayoutManager = new LinearLayoutManager(this);
        imageLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        imageAdapter = new EnquiryImageAdapter(this, R.layout.item_grid_iv1, imageList, status);
        detail_rv2.setLayoutManager(imageLayoutManager);
        detail_rv2.setAdapter(imageAdapter);

        //报价单
        quoteLayoutManager = new LinearLayoutManager(this);
        quoterAdapter = new EnquiryDetailPreciseAdapter(this, quoteList);
        public_rv.setLayoutManager(quoteLayoutManager);
        public_rv.setAdapter(quoterAdapter);
        // Turned off so the quote list moves with its enclosing scroll parent and does not scroll
        // on its own.
        public_rv.setNestedScrollingEnabled(false);
        quoterAdapter.setOnItemClickListener(new EnquiryDetailPreciseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, EnquiryDetailPreciseAdapter.ViewName viewName, int position) {
                // All three branches read the tapped quote; its vehicle brand and series were
                // copied in by getMyEnquiryDetail.
                final QuoteListBean bean = quoteList.get(position);
                if (view.getId() == R.id.item_iv3) {//直接沟通
                    if (bean.isAllowChat()) {
                        // msg and allPrice are fields rather than locals because the dialog's
                        // confirm callback sends msg later, when the user taps it.
                        msg = "你好，我要以下这些配件：" + "\n" + (bean.getVehicleBrand() + " " + bean.getVehicleSerie() + "\n");
                        partList2.clear();
                        allPrice = 0;
                        for (int i = 0; i < bean.getQuotePartList().size(); i++) {
                            for (int j = 0; j < bean.getQuotePartList().get(i).getPartItemList().size(); j++) {
                                // Only items with a quantity above zero go into the message.
                                // Example: num 3 at price 1250 adds 3750 to allPrice.
                                if (bean.getQuotePartList().get(i).getPartItemList().get(j).getNum() > 0) {
                                    partList2.add(bean.getQuotePartList().get(i).getPartItemList().get(j));
                                    allPrice += (double) bean.getQuotePartList().get(i).getPartItemList().get(j).getNum() * bean.getQuotePartList().get(i).getPartItemList().get(j).getPrice();
                                }
                            }
                        }

                        // Each item becomes a numbered line. Its unit price is multiplied by 0.01
                        // and shown with two decimals, so 1250 is written as 12.50.
                        for (int k = 0; k < partList2.size(); k++) {
                            msg += (k + 1) + "、" + partList2.get(k).getName() + " " + partList2.get(k).getClassifyName()
                                    + " " + partList2.get(k).getTypeName() + " " + partList2.get(k).getNum() + "件" + "\n" +
                                    "单价：￥" + String.format("%.2f", partList2.get(k).getPrice() * 0.01) + "\n";
                        }
                        // Continuing the example, an allPrice of 3750 gives the total line
                        // "合计：￥37.50".
                        msg = msg + "\n" + "合计：￥" + String.format("%.2f", allPrice * 0.01);

                        // With bidder type 1 the enquiry card goes straight to the seller. Any
                        // other type first shows a warning dialog.
                        if (bean.getBidderType() == 1) {
                            EnquiryAttachment attachment = new EnquiryAttachment();
                            attachment.setBuyerId(String.valueOf(bean.getEnquiryUserId()));
                            attachment.setSellerId(String.valueOf(bean.getUserId()));
                            attachment.setPrice("0");
                            attachment.setBrandLogo(mDetail.getLogo());
                            attachment.setBrandName(mDetail.getVehicleBrand() + " (" + mDetail.getVehicleSerie() + ") ");
                            attachment.setPartName(partliststr);
                            attachment.setPurchaseId(enquiryId);
                            MP2PMessageActivity.sendCustomMessage(MyDetailPreciseActivity.this, bean.getAccid(), attachment, new DefaultP2PSessionCustomization());
                        } else {
                            // The dialog's confirm button is the right one labelled 联系客服; cancel
                            // is the left one labelled 同意.
                            creatdialog(getWContext().get());
                            reminderDialog.setright("联系客服", getResources().getColor(R.color.white));
                            reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                            reminderDialog.setleft("同意", getResources().getColor(R.color.text33));
                            reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                            reminderDialog.setcontent("此商家未入驻“汽材汇”平台，若交易产生纠纷，本平台概不负责。");
                            showdialog();
                            reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                                @Override
                                public void onConfirmClick() {
                                    goservice(bean.getAccid(), enquiryId, mDetail.getLogo(),
                                            (mDetail.getVehicleBrand() + " (" + mDetail.getVehicleSerie() + ") "), partliststr, "0", "PRECISE");
                                    // The customer-service account comes from preferences with an
                                    // empty default. The summary built above is sent to that
                                    // account after goservice.
                                    String supperservice = (String) SPUtils.get("supperservice", "");
                                    ImUtil.sendMsg(getWContext().get(), supperservice, msg);
                                }

                                @Override
                                public void onCancelClick() {
                                    // Accepting the warning sends the same card as the type-1
                                    // path. The difference is the brand label: it drops the
                                    // parentheses when the series is empty, so brand X with an
                                    // empty series gives just "X".
                                    EnquiryAttachment attachment = new EnquiryAttachment();
                                    attachment.setBuyerId(String.valueOf(bean.getEnquiryUserId()));
                                    attachment.setSellerId(String.valueOf(bean.getUserId()));
                                    attachment.setPrice("0");
                                    attachment.setBrandLogo(mDetail.getLogo());
                                    if (!TextUtils.isEmpty(mDetail.getVehicleSerie())) {
                                        attachment.setBrandName(mDetail.getVehicleBrand() + " (" + mDetail.getVehicleSerie() + ") ");
                                    } else {
                                        attachment.setBrandName(mDetail.getVehicleBrand());
                                    }
                                    attachment.setPartName(partliststr);
                                    attachment.setPurchaseId(enquiryId);
                                    MP2PMessageActivity.sendCustomMessage(MyDetailPreciseActivity.this, bean.getAccid(), attachment, new DefaultP2PSessionCustomization());
                                }

                                @Override
                                public void onCloseClick() {

                                }
                            });
                        }

                    } else {
                        // When chat is not allowed, the tap goes to goservice with the same card
                        // data, and msg is never built.
                        goservice(bean.getAccid(), enquiryId, mDetail.getLogo(),
                                (mDetail.getVehicleBrand() + " (" + mDetail.getVehicleSerie() + ") "), partliststr, "0", "PRECISE");
                    }
                } else if (view.getId() == R.id.item_tv4) {//查看配件
                    Intent intent = new Intent(MyDetailPreciseActivity.this, MyPartDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("result", bean);
                    bundle.putInt("enquiryId", enquiryId);
                    bundle.putSerializable("mDetail", mDetail);
                    intent.putExtras(bundle);
                    // The request code carries the row index, for example row 2 gives 1002.
                    startActivityForResult(intent, position + 1000);
                } else if (view.getId() == R.id.item_top) {
                    // A profile opens only for another account; tapping your own quote header does
                    // nothing.
                    if (!bean.getAccid().equals(NimUIKit.getAccount())) {
                        Context context = getWContext().get();
                        Intent intent = new Intent(context, IMUserInfoActivity.class);
                        intent.putExtra("account", bean.getAccid());
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @OnClick({R.id.point, R.id.back_public, R.id.detail_tv_vin_see, R.id.public_right_tv, R.id.detail_lay_public, R.id.detail_lay_finish})
    public void onViewClicked(View view) {
        // These three controls need mDetail, so they ignore taps until the first detail response
        // has arrived.
        if (mDetail == null && (view.getId() == R.id.detail_lay_public
                || view.getId() == R.id.detail_lay_finish || view.getId() == R.id.detail_tv_vin_see)) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_public:
                finish();
                break;
            case R.id.public_right_tv:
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
                        // The progress indicator is closed by hiddenSuccess, or by loadFailed if
                        // the request fails.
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
            case R.id.detail_lay_public:
                //修改采购单(如果有商家报价不能修改, 重新发布)
                if (modify_btn.getText().toString().equals("修改")) {/*修改*/
                    // Once any quote exists, editing in place is refused. The user may only
                    // republish, which passes 1 as myStartIntent's fourth argument.
                    if (quoteList != null && quoteList.size() > 0) {
                        creatdialog(getWContext().get());
                        reminderDialog.setleft("放弃", getResources().getColor(R.color.text33));
                        reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                        reminderDialog.setright("重新发布", getResources().getColor(R.color.white));
                        reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                        reminderDialog.setcontent("已有经销商报价，无法修改");
                        showdialog();
                        reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                            @Override
                            public void onConfirmClick() {
                                myStartIntent(getWContext().get(), EnquiryPublicActivity.class, 201, 1, mDetail);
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
                        // With no quotes, the id is written into mDetail and 0 is passed instead
                        // of 1. In each branch this screen closes after launching, using request
                        // code 201.
                        mDetail.setId(enquiryId);
                        myStartIntent(getWContext().get(), EnquiryPublicActivity.class, 201, 0, mDetail);
                        finish();
                    }
                } else {/*发布类似*/
                    myStartIntent(getWContext().get(), EnquiryPublicActivity.class, 201, 1, mDetail);
                    finish();
                }
                break;
            case R.id.detail_lay_finish:
                showFinishDialog();
                break;
            case R.id.point:
                toastShort("开发");
                break;
            case R.id.detail_tv_vin_see://VIN
                myStartIntent(getWContext().get(), VinTakephotoActivity.class, 103,
                        new VinIntentData(mDetail.getVin(), 2, "", "", null));
                break;
        }
    }

    private void showFinishDialog() {
        // A finished enquiry cannot be finished again, so no dialog is shown. Otherwise
        // enquiry_finish is sent only after the user confirms.
        if (mDetail.isStatus()) {
            return;
        }
        DialogUtils.showSimpleAlertDialog(this, "点击采购完成商家将不能继续为您报价", new DialogUtils.OnSimpleAlertSure() {
            @Override
            public void onSure() {
                presenter.enquiry_finish(getWContext().get(), enquiryId);
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_detail_precise_my;
    }

    @Override
    public void initTitle() {
        title_public.setText(title);
    }

    @Override
    public void initData() {
        // Creates and attaches a new presenter, then requests the detail with the id read in
        // initView. The loading dialog is dismissed by getMyEnquiryDetail or loadFailed.
        presenter = new EnquiryMyDetailPresenter();
        presenter.attachView(this);
        presenter.enquiry_detail_my(getWContext().get(), enquiryId);
        showLoadingDialog();
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void loadFailed(String message) {
        // Either the detail request or the delete request may have failed, so both the loading
        // dialog and the progress indicator are closed.
        toastShort(message);
        dismissLoadingDialog();
        hideProgress();
    }

    EnquiryMyDetailPresenter presenter;
    /**
     * mDetail stays null until the first detail response arrives. The click handlers above read
     * it, so the controls that need it ignore taps until the data has loaded.
     */
    private EnquiryMyDetailData mDetail;

    //详情
    @Override
    public void getMyEnquiryDetail(EnquiryMyDetailData data) {
        mDetail = data;
        detail_tv_title.setText(mDetail.getTitle());
        detail_tv_remark.setText(mDetail.getRemark());
        detail_tv_address.setText(mDetail.getAddressText());
        detail_tv_vin.setText(mDetail.getVin());
        // The remark row is hidden when the remark text is empty.
        detail_tv_remark.setVisibility(mDetail.getRemark().length() > 0 ? View.VISIBLE : View.GONE);

        detail_iv_finish.setImageResource(mDetail.isStatus() ? R.drawable.detail_finish_yes : R.drawable.detail_finish_no);
        GlideUtils.load(getWContext().get(), detail_iv_logo, mDetail.getLogo());
        item_tv5.setText(TimeUtil.stampToDate(mDetail.getCreateTime()));

        // INVISIBLE rather than GONE, so the done mark still takes up its space when hidden.
        ivDone.setVisibility(mDetail.isStatus() ? View.VISIBLE : View.INVISIBLE);
        //配件参数
        partList.clear();
        partList.addAll(mDetail.getPartList());
        // The adapters get the real finished state here, after being built with false.
        partAdapter.setStatus(mDetail.isStatus());
        partAdapter.notifyDataSetChanged();
        detail_rv1.setVisibility(partList.size() == 0 ? View.GONE : View.VISIBLE);

        //图片
        imageList.clear();
        imageList.addAll(mDetail.getImageList());
        imageAdapter.setStatus(mDetail.isStatus());
        imageAdapter.notifyDataSetChanged();
        detail_rv2.setVisibility(imageList.size() == 0 ? View.GONE : View.VISIBLE);

        //报价单
        quoteList.clear();
        quoteList.addAll(mDetail.getQuoteList());
        // Only the finished case changes the layout. It hides the finish control and changes the
        // button text, which onViewClicked uses to tell modify from republish.
        if (mDetail.isStatus()) {
            detail_lay_finish.setVisibility(View.GONE);
            modify_btn.setText("继续采购");
        }

        // Copies the enquiry's brand and series into every quote, because the chat message in
        // initView reads them from the quote bean.
        for (int i = 0; i < quoteList.size(); i++) {
            quoteList.get(i).setVehicleBrand(mDetail.getVehicleBrand());
            quoteList.get(i).setVehicleSerie(mDetail.getVehicleSerie());
        }
        quoterAdapter.notifyDataSetChanged();
        public_rv.setVisibility(quoteList.size() != 0 ? View.VISIBLE : View.GONE);
        dismissLoadingDialog();
        // Appends each part's sub-name to partliststr with no separator, so "A" and "B" become
        // "AB". The chat cards use this string as the part name.
        for (int i = 0; i < partList.size(); i++) {
            partliststr = partliststr + partList.get(i).getSubName();
        }
    }

    //状态变更
    @Override
    public void enquiryFinish(String data) {
        // Tells other subscribers the enquiry is finished, returns an empty result to the caller,
        // then closes.
        EventBus.getDefault().post(new MessageEventBus("enquiryFinish"));
        myBackIntent("");
        finish();

    }

    //删除成功
    @Override
    public void hiddenSuccess(String data) {
        hideProgress();
        toastShort("删除成功");
        // Posts a hidden flag of true so other subscribers learn the enquiry was removed before
        // this screen closes.
        EventBus.getDefault().post(new HiddenEnquiryBean(true));
        finish();
    }

    /**
     * Only passed to the part adapter's constructor; the adapter is updated later through
     * setStatus.
     */
    private boolean isStatus = false;
    private int enquiryId = 0;//采购单id
    /**
     * Starts empty and is filled by getMyEnquiryDetail, so a chat card sent before the detail
     * loads carries an empty part name.
     */
    private String partliststr = "";
    private String msg = "";//聊天框发送的消息
    /**
     * Scratch list rebuilt on every chat tap, holding only the quoted items with a positive
     * quantity.
     */
    private List<QuoteListBean.QuotePartListBean.PartItemListBean> partList2 = new ArrayList<>();//配件
    private double allPrice = 0;
    private List<PartChildData> partList = new ArrayList<>();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The presenter is created only in initData, so it is checked for null before detaching.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * Runs on the main thread; a release event with its flag set closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ReleaseBean mReleaseBean) {
        if (mReleaseBean.isIsrelease()) {
            finish();
        }
    }

}
