/*
 * Shows one purchase enquiry to a seller and lets them submit, change or delete their quote.
 * initView reads the enquiry id from the "result" extra, wires the adapters and creates the
 * presenter. Loads start from initData, pull-to-refresh, a "refreshJQDetail" EventBus message, or
 * a successful submit or delete, and all go through presenter.enquiry_detail_checklist. Each
 * answer lands in getEnquiryDetail, which stores it in mDetail and rebinds every view, so click
 * handlers that read mDetail depend on a load having finished. The owner's friend-add permission
 * arrives separately through getAollowSuccess into isallow, and voice playback uses a MediaPlayer
 * that is rebuilt on each play.
 */
package com.obsalor.xdpx.view.activity.enquiry;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.event.MessageEventBus;
import com.obsalor.xdpx.requst.requstparam.IdParam;
import com.obsalor.xdpx.utils.CollectionUtils;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.LogUtils;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.utils.TimeUtil;
import com.obsalor.xdpx.utils.aspect.SingleClick;
import com.obsalor.xdpx.view.activity.BaseUIActivity;
import com.obsalor.xdpx.view.activity.enquiry.adapter.AuthAdapter;
import com.obsalor.xdpx.view.activity.enquiry.adapter.DetailFastQuoteAdapter;
import com.obsalor.xdpx.view.activity.enquiry.adapter.EnquiryImageAdapter;
import com.obsalor.xdpx.view.activity.enquiry.adapter.MyOnclik;
import com.obsalor.xdpx.view.activity.enquiry.bean.EnquiryDetailData;
import com.obsalor.xdpx.view.activity.enquiry.bean.InvoiceType;
import com.obsalor.xdpx.view.activity.enquiry.bean.PartBody;
import com.obsalor.xdpx.view.activity.enquiry.bean.PartData;
import com.obsalor.xdpx.view.activity.enquiry.bean.QuoteListBean;
import com.obsalor.xdpx.view.activity.enquiry.param.QuoteFastParam;
import com.obsalor.xdpx.view.activity.enquiry.popview.PublicDialog;
import com.obsalor.xdpx.view.activity.enquiry.presenter.EnquiryDetailPresenter;
import com.obsalor.xdpx.view.activity.enquiry.view.IEnquiryDetailView;
import com.obsalor.xdpx.view.activity.message.IMUserInfoActivity;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;
import com.obsalor.xdpx.view.activity.mine.activity.GarageInfoActivity;
import com.obsalor.xdpx.view.activity.mine.activity.SettLedinActivity;
import com.obsalor.xdpx.view.view_interface.ISelectSeriesView;
import com.jiangdg.lametomp3.Mp3Recorder;
import com.netease.nim.uikit.api.NimUIKit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Its view callbacks all run on results from EnquiryDetailPresenter, and the delete prompts come
 * from both the part list's row callbacks and the item-child click listener.
 */
public class DetailFastQuoteActivity extends BaseUIActivity implements IEnquiryDetailView, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.back_public)
    View back_public;
    @BindView(R.id.title_public)
    TextView title_public;
    @BindView(R.id.detail_iv_logo)
    ImageView detail_iv_logo;
    @BindView(R.id.detail_iv_msg)
    ImageView detail_iv_msg;
    /**
     * Horizontal strip of the enquiry's own images, backed by imageList.
     */
    @BindView(R.id.detail_rv1)
    RecyclerView detail_rv1;
    /**
     * List of the current user's quoted parts, backed by quoteAdapter.
     */
    @BindView(R.id.detail_rv3)
    RecyclerView detail_rv3;
    @BindView(R.id.detail_tv_num)
    TextView detail_tv_num;
    @BindView(R.id.detail_tv_remark)
    TextView detail_tv_remark;
    @BindView(R.id.detail_tv_shop_address)
    TextView detail_tv_shop_address;
    @BindView(R.id.detail_tv_shop_name)
    TextView detail_tv_shop_name;
    @BindView(R.id.detail_tv_time)
    TextView detail_tv_time;
    @BindView(R.id.detail_tv_title)
    TextView detail_tv_title;
    @BindView(R.id.et_note)
    EditText et_note;
    /**
     * Horizontal strip of the seller's quote images, backed by quoteimageList.
     */
    @BindView(R.id.qupte_image_rv1)
    RecyclerView qupte_image_rv1;
    @BindView(R.id.frag_fast_iv_play)
    ImageView frag_fast_iv_play;
    @BindView(R.id.frag_fast_tv_play)
    TextView frag_fast_tv_play;
    @BindView(R.id.frag_fast_lay_voice)
    LinearLayout frag_fast_lay_voice;
    @BindView(R.id.iv_done)
    ImageView ivDone;
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.no_auth_btn)
    TextView noauthbtn;
    @BindView(R.id.ivGif)
    ImageView ivGif;
    @BindView(R.id.ll_addPart)
    LinearLayout llAddPart;
    @BindView(R.id.quote_tv_remark)
    TextView quote_tv_remark;
    @BindView(R.id.detail_tv_com0)
    RelativeLayout detail_tv_com0;
    @BindView(R.id.detail_rv_auth)
    RecyclerView detail_rv_auth;
    /**
     * Quote-count header, whose visibility is set at the end of getEnquiryDetail.
     */
    @BindView(R.id.detail_lay_head)
    View detail_lay_head;
    @BindView(R.id.remake_layout)
    LinearLayout remake_layout;
    @BindView(R.id.quto_delete_layout)
    LinearLayout qutodeletelayout;
    /**
     * Its label also tells fastCommitSuccess whether the submit was a first quote or an edit.
     */
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    @BindView(R.id.tvInvoice)
    TextView tvInvoice;
    @BindView(R.id.tvBuyInfo)
    TextView tvBuyInfo;
    @BindView(R.id.llOfferTime)
    LinearLayout llOfferTime;
    @BindView(R.id.tvOfferTime)
    TextView tvOfferTime;
    @BindView(R.id.point)
    View point;
    @BindView(R.id.buyhead)
    ImageView buyhead;

    /**
     * Picks the toast from the button label as it stands before the reload. Once the user has
     * quoted, getEnquiryDetail labels the button with text containing "修改", which gives "修改完成";
     * otherwise "报价成功". It then reloads the detail so the label, quote list and offer time reflect
     * the stored quote.
     */
    @Override
    public void fastCommitSuccess(String s) {
        dismissLoadingDialog();
        String msg;
        msg = (btn_confirm.getText().toString().contains("修改") ? "修改完成" : "报价成功");
        toastShort(msg);
        presenter.enquiry_detail_checklist(getWContext().get(), enquiryId);
    }

    @Override
    public void fastCommitFail(String s) {
        dismissLoadingDialog();
        toastShort(s);
    }

    @Override
    public void getAollowSuccess(boolean b) {
        isallow = b;
    }

    @Override
    public void deleteSuccess() {
        dismissLoadingDialog();
        toastShort("报价已删除");
        presenter.enquiry_detail_checklist(getWContext().get(), enquiryId);
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void getAollowFaile(String s) {

    }

    @Override
    public void getEnquiryDetailList(EnquiryDetailData data) {

    }

    @Override
    public void getEnquiryDetail(EnquiryDetailData detail) {
        // Both the refresh spinner and the loading dialog are closed here, since any of the load
        // paths may have opened either one.
        mSmartRefresh.finishRefresh();
        dismissLoadingDialog();
        // The three lists are shared with their adapters, so they are emptied in place; without
        // this each reload would append duplicates. The quote-image adapter is notified at once
        // because the code below may leave its list empty.
        authList.clear();
        imageList.clear();
        quoteimageList.clear();
        qutoimageAdapter.notifyDataSetChanged();
        mDetail = detail;
        // An enquiry that is no longer exhibited hides the refreshable content and the quote
        // button and shows the removed-notice layout; an exhibited one hides the button only when
        // finished.
        if (!mDetail.isExhibit()) {
            qutodeletelayout.setVisibility(View.VISIBLE);
            mSmartRefresh.setVisibility(View.GONE);
            btn_confirm.setVisibility(View.GONE);
        } else {
            btn_confirm.setVisibility(mDetail.isStatus() ? View.GONE : View.VISIBLE);
        }
        // Asynchronous; the permission for the owner's user id comes back later through
        // getAollowSuccess.
        presenter.getAollow(getWContext().get(), mDetail.getUserId());
        detail_tv_title.setText(mDetail.getTitle());
        detail_tv_time.setText("发布时间：" + TimeUtil.stampToDate(mDetail.getCreateTime()));
        // The message icon appears only while the enquiry is open and this user has already
        // quoted.
        detail_iv_msg.setVisibility((mDetail.isStatus() || !mDetail.isQuote()) ? View.GONE : View.VISIBLE);

        // A non-empty audio value shows the voice row and becomes the source that playAudio hands
        // to MediaPlayer.
        if (mDetail.getAudio() != null && !TextUtils.isEmpty(mDetail.getAudio())) {
            //初始化语音资源
            frag_fast_lay_voice.setVisibility(View.VISIBLE);
            finalFilePath = mDetail.getAudio();
            // The player and recorder are set up only on the first load that has audio; later
            // loads reuse them and only replace finalFilePath.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mMp3Recorder = Mp3Recorder.getInstance();
                mMp3Recorder.setAudioSource(MediaRecorder.AudioSource.MIC);//音频输入源
                // 设置采样率
                mMp3Recorder.setAudioSampleRare(8000);
                // 设置录音单声道
                mMp3Recorder.setAudioChannelConfig(AudioFormat.CHANNEL_IN_MONO);
                // 设置Audio的编码
                mMp3Recorder.setAduioFormat(AudioFormat.ENCODING_PCM_16BIT);
                //mp3每秒的位速率设置
                mMp3Recorder.setLameBitRate(32);
                //通道数设置
                mMp3Recorder.setLameOutChannel(1);
                //输出音频设置Encoder的位数
                mMp3Recorder.setMediaCodecBitRate(1600);
                //设置采样数
                mMp3Recorder.setMediaCodecSampleRate(8000);
                //设置Media Encoder 模式
                mMp3Recorder.setMode(0);
            }
        }

        detail_tv_remark.setText(mDetail.getRemark());
        // An empty remark collapses its view instead of leaving a blank line.
        detail_tv_remark.setVisibility(mDetail.getRemark().length() > 0 ? View.VISIBLE : View.GONE);

        // Prefills the note with this user's earlier quote remark, if they have one.
        if (mDetail.getCurrentUserQuote()!=null){
            et_note.setText(mDetail.getCurrentUserQuote().getRemark());
        }

        ivDone.setVisibility(mDetail.isStatus() ? View.VISIBLE : View.GONE);
        // A finished enquiry locks the note field and shows the done stamp.
        et_note.setEnabled(!mDetail.isStatus());
        imageList.addAll(mDetail.getImageList());
        // Kept in a field as well because imageAdapter was built with the earlier value and only
        // follows this one through setStatus.
        status = mDetail.isStatus();
        // Finished enquiries get a grey logo and grey text; open ones get darker title and remark
        // colors and a mid-grey time.
        if (status) {
            GlideUtils.loadGray(getWContext().get(), detail_iv_logo, mDetail.getLogo());
            detail_tv_title.setTextColor(getResources().getColor(R.color.color_999999));
            detail_tv_remark.setTextColor(getResources().getColor(R.color.color_999999));
            detail_tv_time.setTextColor(getResources().getColor(R.color.color_999999));
        } else {
            GlideUtils.load(getWContext().get(), detail_iv_logo, mDetail.getLogo());
            detail_tv_title.setTextColor(getResources().getColor(R.color.color_333333));
            detail_tv_remark.setTextColor(getResources().getColor(R.color.color_333333));
            detail_tv_time.setTextColor(getResources().getColor(R.color.color_666666));
        }
        imageAdapter.setStatus(mDetail.isStatus());
        imageAdapter.notifyDataSetChanged();
        // This label is what fastCommitSuccess later inspects to choose its toast.
        btn_confirm.setText(mDetail.isQuote() ? "修改报价" : "立即报价");
        detail_tv_shop_address.setText(mDetail.getAddressText());
        detail_tv_shop_name.setText(mDetail.getIdentityParentName() + ":" + mDetail.getIdentitySubName());

        // Only this buyer type changes the head image; there is no other branch.
        if (mDetail.getIdentityParentName().equals("配件商")) {
            buyhead.setImageResource(R.drawable.buyerhead_quote);
        }

        // Replaced on every load so it reads the newest mDetail; it opens the garage info page
        // only when the enquiry's account id equals the logged-in IM account.
        noauthbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDetail.getAccid().equals(NimUIKit.getAccount())) {
                    Intent intent = new Intent(getWContext().get(), GarageInfoActivity.class);
                    startActivity(intent);
                }
            }
        });

        authList.addAll(mDetail.getFieldAuthList());
        // Child views are removed before notifying so stale badge views from the previous load are
        // not left behind.
        detail_rv_auth.removeAllViews();
        authAdapter.notifyDataSetChanged();
        detail_rv_auth.setVisibility(authList.size() == 0 ? View.GONE : View.VISIBLE);

        // The offer time needs both the quoted flag and a current-user quote; missing either hides
        // the row.
        if (mDetail.isQuote() && mDetail.getCurrentUserQuote() != null) {
            llOfferTime.setVisibility(View.VISIBLE);
            tvOfferTime.setText("报价时间：" + TimeUtil.stampToDate(mDetail.getCurrentUserQuote().getCreateTime()));
        } else {
            llOfferTime.setVisibility(View.GONE);
        }

        quoteAdapter.setFinishStatus(mDetail.isStatus());
        EnquiryDetailData.UserQutoRemark currentUserQutoRemark = mDetail.getCurrentUserQuote();
        // Invoice mapping: empty or NO_INVOICE gives "不含发票", SPECIAL_INVOICE gives "专用发票", INVOICE
        // gives "普通发票". Any other value leaves the text from the previous load.
        if (mDetail.isQuote()) {
            if (currentUserQutoRemark != null) {
                String invoiceType = currentUserQutoRemark.getInvoiceType();
                if (TextUtils.isEmpty(invoiceType) || TextUtils.equals(InvoiceType.NO_INVOICE.name(), invoiceType)) {
                    tvInvoice.setText("发票信息：不含发票");
                } else if (TextUtils.equals(InvoiceType.SPECIAL_INVOICE.name(), invoiceType)) {
                    tvInvoice.setText("发票信息：专用发票");
                } else if (TextUtils.equals(InvoiceType.INVOICE.name(), invoiceType)) {
                    tvInvoice.setText("发票信息：普通发票");
                }

                quoteAdapter.setNewData(currentUserQutoRemark.getQuotePartList());
                String qutoRemark = currentUserQutoRemark.getRemark();
                //卖家留言
                if (!CollectionUtils.isNullOrEmpty(currentUserQutoRemark.getQuoteImageList())) {
                    quoteimageList.clear();
                    quoteimageList.addAll(currentUserQutoRemark.getQuoteImageList());
                }
                //判断LinearLayout是否可见
                if (TextUtils.isEmpty(currentUserQutoRemark.getRemark()) && CollectionUtils.isNullOrEmpty(quoteimageList)) {
                    remake_layout.setVisibility(View.GONE);
                } else {
                    remake_layout.setVisibility(View.VISIBLE);
                    quote_tv_remark.setText("卖家留言：" + (qutoRemark == null ? "" : qutoRemark));
                    qutoimageAdapter.notifyDataSetChanged();
                }
            }
            detail_iv_msg.setImageResource(R.drawable.business_add_msg);
            detail_tv_com0.setVisibility(View.VISIBLE);
        } else {
            // Not quoted yet: the part list is cleared, and the message block and invoice value
            // are blanked.
            quoteAdapter.setNewData(null);
            remake_layout.setVisibility(View.GONE);
            tvInvoice.setText("发票信息：");
            detail_tv_com0.setVisibility(View.GONE);
        }
        // Builds the buyer's 90-day stats line. Example: orders 5, enquiries 12, returns 1 and an
        // empty refund rate give "90天内:订单5  询价数12  退货1  退货率0".
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("90天内:订单").append(mDetail.getOrderNum())
                .append("  询价数")
                .append(mDetail.getEnquiry() + "")
                .append("  退货")
                .append(mDetail.getPartRefund())
                .append("  退货率")
                .append(!TextUtils.isEmpty(mDetail.getRefundRate()) ? mDetail.getRefundRate() : "0");
        tvBuyInfo.setText(stringBuilder.toString());

        qupte_image_rv1.setVisibility(CollectionUtils.isNullOrEmpty(quoteimageList) ? View.GONE : View.VISIBLE);
        // The part list and the seller remark text are both tied to whether the detail carries any
        // quotes.
        detail_rv3.setVisibility(CollectionUtils.isNullOrEmpty(mDetail.getQuoteList())
                ? View.GONE : View.VISIBLE);
        quote_tv_remark.setVisibility(CollectionUtils.isNullOrEmpty(mDetail.getQuoteList()) ? View.GONE : View.VISIBLE);
        // The count is shown as plain text, so 0 shows "0" even though the header is then made
        // invisible.
        detail_tv_num.setText(mDetail.getQuoteCount() + "");
        // A quote count of 0 uses INVISIBLE, so the header keeps its space. A finished enquiry
        // uses GONE, which overrides this. Any other load shows the header again.
        if (mDetail.getQuoteCount() == 0) {
            detail_lay_head.setVisibility(View.INVISIBLE);
        } else {
            detail_lay_head.setVisibility(View.VISIBLE);
        }
        if (mDetail.isStatus()) {
            detail_lay_head.setVisibility(View.GONE);
        }
    }

    /**
     * One handler for the back, quote, add-part, message and voice views; SingleClick guards it.
     */
    @OnClick({R.id.back_public, R.id.btn_confirm, R.id.ll_addPart, R.id.detail_iv_msg, R.id.frag_fast_lay_voice})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_public:
                finish();
                break;
            case R.id.frag_fast_lay_voice:
                playAudio(finalFilePath);
                break;
            case R.id.btn_confirm:
                // Recorded before the profile checks, so it is set even when a dialog blocks the
                // quote.
                isModify = true;
                // Profile values come from shared preferences; a missing key reads as empty text,
                // or as true for allowQuote, so only an explicitly stored false blocks quoting.
                String identityParentName = (String) SPUtils.get("identityParentName", "");
                String address = (String) SPUtils.get("address", "");
                String name = (String) SPUtils.get("name", "");
                Boolean allowQuote = (Boolean) SPUtils.get("allowQuote", true);

                // Checks run in a fixed order and the first failing one shows its dialog and
                // returns. Example: a "汽修店" identity is asked to switch identity even if its
                // address is also empty. Only when all pass does FastQuoteActivity open.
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
                        public void onCloseClick() {
                        }

                        @Override
                        public void onConfirmClick() {
                            // The right button leads to the identity switch page.
                            getOperation().forward(SettLedinActivity.class);
                        }

                        @Override
                        public void onCancelClick() {
                            reminderDialog.dismiss();
                        }
                    });
                    return;
                } else if (!allowQuote) {
                    creatdialog(getWContext().get());
                    reminderDialog.setleft("联系客服", getResources().getColor(R.color.text33));
                    reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                    reminderDialog.setright("拨打热线", getResources().getColor(R.color.white));
                    reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                    reminderDialog.setcontent("您的店铺尚未与“示例”平台合作，请联系示例客服为您开通\n客服热线：10000000000");
                    showdialog();
                    reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                        @Override
                        public void onCloseClick() {
                        }

                        @Override
                        public void onConfirmClick() {
                            // ACTION_DIAL only opens the dialer with the number filled in; the
                            // user still has to place the call.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "10000000000"));
                            startActivity(intent);
                        }

                        @Override
                        public void onCancelClick() {
                            // Here the left button opens customer service through goservice
                            // instead of just closing.
                            goservice();
                        }

                    });
                    return;
                } else if (address.equals("") || name.equals("")) {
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
                            // Leads to the profile page so address and name can be filled in.
                            getOperation().forward(GarageInfoActivity.class);
                        }

                        @Override
                        public void onCancelClick() {
                        }

                    });
                    return;
                }
                // Request code 101 with the whole detail as the extra for the quote editor.
                myStartIntent(getWContext().get(), FastQuoteActivity.class, 101, mDetail);
                break;
            case R.id.detail_iv_msg:
                // After quoting, chat needs the owner's permission from isallow and an enquiry
                // that is not flagged as support; otherwise a one-button notice is shown.
                if (mDetail.isQuote()) {
                    if (!isallow || mDetail.isSupport()) {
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
                        return;
                    }
                    // The owner's IM account id is passed under the "account" key.
                    getOperation().addParameter("account", mDetail.getAccid());
                    getOperation().forward(IMUserInfoActivity.class);
                } else {
                    // Without a quote, a finished enquiry only gets a toast; an open one gets the
                    // prompt to quote first.
                    if (mDetail.isStatus()) {
                        toastShort("该采购已完成");
                        return;
                    }
                    showFinishDialog();
                }
                break;
            case R.id.ll_addPart:
                // Request code 10005 for picking a part, with the current part body as the extra.
                myStartIntent(DetailFastQuoteActivity.this, SelectPartActivity.class, 10005, partBody);
                break;
        }
    }

    /**
     * Toggles playback. When idle it drops the old player and builds a new one for this source, so
     * a player that finished earlier is never reused. When already playing it stops, restores the
     * idle icon and resets the player. Exceptions thrown here, such as a bad source, are only
     * logged.
     */
    private void playAudio(String mFileName) {

        try {
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.release();
                mediaPlayer = new MediaPlayer();
                // Takes a local path or a network URL, which is why preparation is asynchronous
                // instead of blocking the UI thread.
                mediaPlayer.setDataSource(mFileName);
                //使用AudioManager控制音频流STREAM_MUSIC(音乐回放即媒体音量)
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                /**
                 * prepareAsync()方法是在prepare-loading的时候和prepare()是同样的，
                 * 不同的是prepareAsync方法有一个Listener，当prepare-loading完成后获得通知，
                 * 此时OnPreparedListener中的回调函数 onPrepared()会执行，
                 * media player 可以执行prepare的逻辑——播放
                 */
                mediaPlayer.prepareAsync();
                //设置播放音频监听
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer player) {
                        // Playback starts only once preparation finishes; calling start right
                        // after prepareAsync would come too early.
                        mediaPlayer.start();
                        frag_fast_tv_play.setVisibility(View.GONE);
                        frag_fast_iv_play.setImageResource(R.drawable.voice_play);
                        // The voice_play resource must be an animation-list for this cast to
                        // succeed.
                        animationDrawable = (AnimationDrawable) frag_fast_iv_play.getDrawable();
                        animationDrawable.start();
                    }
                });
                //设置结束监听
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        // Restores the static icon and the text label when the clip ends on its
                        // own.
                        if (animationDrawable != null) {
                            animationDrawable.stop();
                            animationDrawable = null;
                        }
                        frag_fast_iv_play.setImageResource(R.drawable.voice_playing3);
                        frag_fast_tv_play.setVisibility(View.VISIBLE);
                    }
                });

            } else {
                //停止播放语音
                mediaPlayer.stop();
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
     * Prompt shown when chat is tapped before quoting. Choosing position 1 prefills the note from
     * quoteListBean if set, focuses it, and opens the keyboard.
     */
    private void showFinishDialog() {
        PublicDialog publicDialog = new PublicDialog(this);
        publicDialog.setData("先报价才能聊天", "去报价", "再想想");
        publicDialog.show();
        publicDialog.setOnClickListener(new MyOnclik() {
            @Override
            public void onClick(View v, int position) {
                if (position == 1) {
                    if (quoteListBean != null) {
                        et_note.setText(quoteListBean.getRemark());
                    }
                    et_note.requestFocus();
                    et_note.performClick();
                    // The keyboard is requested 100 ms later on a Timer thread, after the focus
                    // change has been handled.
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.showSoftInput(et_note, InputMethodManager.SHOW_FORCED);
                            // Cancelling after the single run ends the Timer's background thread.
                            timer.cancel();
                        }
                    }, 100);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(PartData msg) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(MessageEventBus msg) {
        if (msg.getMessage().equals("refreshJQDetail")) {
            presenter.enquiry_detail_checklist(getWContext().get(), enquiryId);
            showLoadingDialog();
        }
    }

    /**
     * Sends the fast-quote param; the reply arrives in fastCommitSuccess or fastCommitFail, which
     * both close the loading dialog.
     */
    private void mupload() {
        showLoadingDialog();
        presenter.quote_fast(getWContext().get(), param);
    }

    @Override
    public void loadFailed(String msg) {
        toastShort(msg);
        dismissLoadingDialog();
    }

    @Override
    public void showMessage(String msg) {
        toastShort(msg);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_detail_fast_quote;
    }

    @Override
    public void initView() {
        GlideUtils.load(this, ivGif, R.drawable.loadinggif);
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.enquiry_detail_checklist(getWContext().get(), enquiryId);
            }
        });
        EventBus.getDefault().register(this);
        presenter = new EnquiryDetailPresenter();
        presenter.attachView(this);
        Intent intent = getIntent();
        // Only an Integer extra is accepted; anything else leaves enquiryId at 0.
        Serializable result = intent.getSerializableExtra("result");
        if (result != null && result instanceof Integer) {
            enquiryId = (Integer) result;
        }
        authAdapter = new AuthAdapter(this, authList);
        authLayoutManager = new LinearLayoutManager(this);
        authLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        detail_rv_auth.setAdapter(authAdapter);
        detail_rv_auth.setLayoutManager(authLayoutManager);

        imageLayoutManager = new LinearLayoutManager(this);
        imageLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The enquiry image adapter starts with the field's default status of true and is updated
        // after each load via setStatus; the quote image adapter always uses false.
        imageAdapter = new EnquiryImageAdapter(this, R.layout.item_grid_iv1, imageList, status);
        qutoimageAdapter = new EnquiryImageAdapter(this, R.layout.item_grid_iv6, quoteimageList, false);
        detail_rv1.setLayoutManager(imageLayoutManager);
        detail_rv1.setAdapter(imageAdapter);
        imageLayoutManager2 = new LinearLayoutManager(this);
        imageLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        qupte_image_rv1.setLayoutManager(imageLayoutManager2);
        qupte_image_rv1.setAdapter(qutoimageAdapter);

        // The adapter calls back with the tapped part and a position; only part beans trigger the
        // delete confirmation.
        quoteAdapter = new DetailFastQuoteAdapter(new ISelectSeriesView() {

            @Override
            public void getData(final Object obj, int childId, final int pos) {
                if (obj instanceof QuoteListBean.QuotePartListBean) {
                    final QuoteListBean.QuotePartListBean bean = (QuoteListBean.QuotePartListBean) obj;
                    creatdialog(getWContext().get());
                    reminderDialog.setleft("取消", getResources().getColor(R.color.text33));
                    reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                    reminderDialog.setright("删除", getResources().getColor(R.color.white));
                    reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                    reminderDialog.setcontent("是否删除配件下这条品质报价，删除后将无法恢复");
                    showdialog();
                    reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                        @Override
                        public void onConfirmClick() {
                            showLoadingDialog();
                            // pos == -1 deletes the whole part, otherwise only the selected item
                            if (pos == -1) {
                                presenter.deletepart(new IdParam(bean.getId() + ""));
                            } else {
                                // Deletes the single quoted item at pos inside the tapped part's
                                // item list.
                                presenter.deletepartchild(getWContext().get(), new IdParam(((QuoteListBean.QuotePartListBean) obj).getPartItemList().get(pos).getId() + ""));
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

            @Override
            public void dismiss() {
            }
        });
        // Row child clicks go to onItemChildClick; whole-row clicks go to onItemClick.
        quoteAdapter.setOnItemChildClickListener(this);
        quoteAdapter.setOnItemClickListener(this);
        detail_rv3.setLayoutManager(new LinearLayoutManager(this));
        detail_rv3.setAdapter(quoteAdapter);
    }

    @Override
    public void initTitle() {
        title_public.setText(title);
    }

    @Override
    public boolean getEditTop() {
        return false;
    }

    @Override
    public void initData() {
        presenter.enquiry_detail_checklist(getWContext().get(), enquiryId);
        showLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        if (presenter != null) {
            presenter.detachView();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @SingleClick
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        currentClickPosition = position;
        switch (view.getId()) {
            case R.id.iv_delete:
                creatdialog(getWContext().get());
                reminderDialog.setleft("取消", getResources().getColor(R.color.text33));
                reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                reminderDialog.setright("删除", getResources().getColor(R.color.white));
                reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                reminderDialog.setcontent("是否删除配件下所有品质报价，删除后将无法恢复");
                showdialog();
                reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                    @Override
                    public void onConfirmClick() {
                        showLoadingDialog();
                        presenter.deletepart(new IdParam(mDetail.getCurrentUserQuote().getQuotePartList()
                                .get(position).getId() + ""));
                    }

                    @Override
                    public void onCancelClick() {
                    }

                    @Override
                    public void onCloseClick() {
                    }
                });
                break;
        }
    }

    @SingleClick
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    private String title = "采购详情";

    /**
     * Audio source of the current enquiry, set only when the detail has audio.
     */
    String finalFilePath;
    private MediaPlayer mediaPlayer;
    //语音播放动画
    private AnimationDrawable animationDrawable;
    /**
     * Whether the enquiry owner accepts friend requests; false until getAollowSuccess reports.
     */
    private boolean isallow;
    private Mp3Recorder mMp3Recorder;


    private List<String> imageList = new ArrayList<>();
    private EnquiryImageAdapter imageAdapter;
    private LinearLayoutManager imageLayoutManager;
    private LinearLayoutManager imageLayoutManager2;

    private AuthAdapter authAdapter;
    private LinearLayoutManager authLayoutManager;
    private List<String> authList = new ArrayList<>();
    private EnquiryImageAdapter qutoimageAdapter;

    private List<String> quoteimageList = new ArrayList<>();

    /**
     * Finished flag of the enquiry; true until the first load replaces it.
     */
    private boolean status = true;
    private DetailFastQuoteAdapter quoteAdapter;
    /**
     * Request body sent by mupload.
     */
    QuoteFastParam param = new QuoteFastParam();
    EnquiryDetailPresenter presenter;
    /**
     * Read only by the quote prompt to prefill the note.
     */
    private QuoteListBean quoteListBean;
    EnquiryDetailData mDetail;
    private int currentClickPosition;
    private PartBody partBody;
    /**
     * Set when the quote button is tapped.
     */
    boolean isModify = false;
    /**
     * Enquiry id used by every reload; 0 when the starting intent carried no Integer id.
     */
    private int enquiryId = 0;


}
