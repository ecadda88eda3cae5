/*
 * Runs a screen where the user types or photographs a vehicle identification number (VIN), looks
 * it up through VInPresenter, shows the decoded vehicle details and then routes the result
 * according to the caller's VinIntentData. initView reads the "result" extra, attaches the
 * presenter and wires the text watcher. Entering 17 characters or pressing submit reaches
 * searchVin, and the presenter answers through getVinData, loadFailed and the share callbacks. The
 * fields vin and mVinbean, and the "enquiryvin" value kept in SPUtils, carry state between the
 * lookup and the publish button. onDestroy releases the presenter, speech engine, EventBus
 * subscription, media player and share API.
 */
package com.obsalor.xdpx.vin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.util.BGAPhotoHelper;

import com.bumptech.glide.Glide;
import com.obsalor.xdpx.App;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.bean.UpdateMsgBean;
import com.obsalor.xdpx.requst.requstEntity.DealerBean;
import com.obsalor.xdpx.requst.requstEntity.UrlBean;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.utils.ShareUMUtil;
import com.obsalor.xdpx.view.activity.BaseUIActivity;
import com.obsalor.xdpx.view.activity.autoSeller.AutoListActivity;
import com.obsalor.xdpx.view.activity.enquiry.EnquiryPublicActivity;
import com.obsalor.xdpx.view.activity.enquiry.popview.PublicDialog;
import com.obsalor.xdpx.view.activity.enquiry.popview.ShareVinDialog;
import com.obsalor.xdpx.view.activity.enquiry.presenter.VInPresenter;
import com.obsalor.xdpx.view.activity.enquiry.view.IVinView;
import com.obsalor.xdpx.view.activity.message.MP2PMessageActivity;
import com.obsalor.xdpx.view.activity.message.MTeamMessageActivity;
import com.obsalor.xdpx.view.activity.message.SelectSendCardActivity;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;
import com.obsalor.xdpx.view.activity.mine.activity.GarageInfoActivity;
import com.netease.nim.uikit.business.session.extension.VinCardAttachment;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;
import com.netease.nim.uikit.impl.customization.DefaultTeamSessionCustomization;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Locale;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 车架号识别结果
 */
public class VinTakephotoActivity extends BaseUIActivity implements IVinView {

    @BindView(R.id.back_public)
    ImageView back_public;
    /**
     * Every bound click arrives here and is dispatched by view id. The field public_lay1 is bound
     * to rl_pyq, so its clicks take the shareVin branch, not the public_lay1 branch.
     */
    @OnClick({R.id.take_photo_iv, R.id.vin_submit, R.id.rl_pyq, R.id.back_public,
            R.id.public_lay1, R.id.public_lay2, R.id.iv_left, R.id.iv_right,R.id.toSeller})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_public:
                finish();
                break;
            case R.id.take_photo_iv:
                //拍照
                vin_ed.hide(false);
                showBottomDialog();
                break;
            case R.id.vin_submit:
                // Submit reads the trimmed edit text. Empty input and input shorter than 17
                // characters stop with a toast, and anything longer passes. For example, 16
                // characters gives the error toast, while 17 or 18 go on to searchVin.
                vin = vin_ed.getText().toString().trim();
                if (TextUtils.isEmpty(vin)) {
                    toastShort("请输入车架号");
                } else if (vin.length() < 17) {
                    toastShort("请输入正确的车架号");
                } else {
                    searchVin();
                }
                break;
            case R.id.rl_pyq:
                shareVin();
                break;
            case R.id.public_lay1:
                // This branch checks the field vin rather than the edit text, so it sees whatever
                // the text watcher, the history result or the intent last stored there.
                if (TextUtils.isEmpty(vin)) {
                    toastShort("请输入车架号");
                    return;
                }
                if (vin.length() < 17) {
                    toastShort("请输入正确的车架号");
                    return;
                }
                // getVinData writes "enquiryvin" after each successful lookup, so this check
                // passes only if the current vin matches the last looked-up text. Editing the VIN
                // after a lookup therefore needs a new lookup before publishing.
                String enquiryvin = (String) SPUtils.get("enquiryvin", "");
                if (!TextUtils.equals(vin, enquiryvin)) {
                    toastShort("请查询确认是否正确");
                    return;
                }
                // Without a lookup result, an empty VinData with an empty BaseInfoBean is built so
                // the entered VIN can still be carried forward and marked as confirmed.
                if (mVinbean == null) {
                    mVinbean = new VinData();
                    VinData.BaseInfoBean baseInfoBean = new VinData.BaseInfoBean();
                    mVinbean.setBaseInfo(baseInfoBean);
                }
                mVinbean.getBaseInfo().setVin(vin);
                mVinbean.setVinIsture(true);
                // With no intent data the bean is updated, but nothing is opened or returned.
                if (mVinIntentData == null) {
                    break;
                }
                // The from code picks the route. Codes 0 and 2 open EnquiryPublicActivity with
                // request 1111, and only 0 checks the profile first. Codes 1 and 3 hand the bean
                // back through myBackIntent and finish. Code 4 sends a VIN card into a chat
                // session, and any other value does nothing.
                switch (mVinIntentData.getFrom()) {
                    case 0:
                        // If the saved address or name is empty, a reminder dialog opens instead
                        // of the publish screen. Its confirm button forwards to
                        // GarageInfoActivity, and close or cancel leave the user on this screen.
                        String address = (String) SPUtils.get("address", "");
                        String name = (String) SPUtils.get("name", "");
                        if (TextUtils.isEmpty(address) || TextUtils.isEmpty(name)) {//去完善个人信息
                            creatdialog(getWContext().get());
                            reminderDialog.setleft("取消",
                                    getResources().getColor(R.color.text33));
                            reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                            reminderDialog.setright("去完善",
                                    getResources().getColor(R.color.white));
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
                            myStartIntent(getWContext().get(), EnquiryPublicActivity.class, 1111, mVinbean);
                        }
                        break;
                    case 1:
                        myBackIntent(mVinbean);
                        finish();
                        break;
                    case 2:
                        myStartIntent(getWContext().get(), EnquiryPublicActivity.class, 1111, mVinbean);
                        break;
                    case 3:
                        myBackIntent(mVinbean);
                        finish();
                        break;
                    case 4:
                        // Code 4 depends on sessionType and seesionId, which initView copies from
                        // the intent. In the P2P branch a single message object is sent, posted as
                        // a sticky EventBus event so a subscriber registered later still receives
                        // it, and then the P2P chat is opened.
                        if (sessionType != null) {
                            if (sessionType == SessionTypeEnum.P2P) {
                                IMMessage cardMessage = createVinCardMessage();
                                if (cardMessage != null) {
                                    // The same message is sent and posted, so the chat screen
                                    // tracks the one that was sent.
                                    NIMClient.getService(MsgService.class).sendMessage(cardMessage, false);
                                    EventBus.getDefault().postSticky(new UpdateMsgBean(cardMessage));
                                    MP2PMessageActivity.start(getWContext().get(), seesionId, new DefaultP2PSessionCustomization(), null, false);
                                }
                            } else if (sessionType == SessionTypeEnum.Team) {
                                // createVinCardMessage builds a new message on each call, so the
                                // null check and the sent message use separate objects. This
                                // branch posts no UpdateMsgBean before opening the team chat.
                                if (createVinCardMessage() != null) {
                                    NIMClient.getService(MsgService.class).sendMessage(createVinCardMessage(), false);
                                    MTeamMessageActivity.start(getWContext().get(), seesionId, new DefaultTeamSessionCustomization(), null, null);
                                }
                            }
                        }
                   break;
                }
                break;
            case R.id.toSeller:
                //跳转经销商列表界面 （车行）
                DealerBean.DataBean.ChildrenBean dataBean=new DealerBean.DataBean.ChildrenBean();
                dataBean.setName(mVinbean.getBaseInfo().getParentBrand());//品牌名称
                dataBean.setLogo(mVinbean.getBaseInfo().getBrandImgUrl());//品牌logo
                myStartIntent(getWContext().get(), AutoListActivity.class,101,dataBean);
                this.finish();
                break;
            case R.id.public_lay2:
                // The history screen's pick returns through onActivityResult with request code
                // 999.
                myStartIntent(getWContext().get(), VinHistoryActivity.class, 999);
                break;
            case R.id.iv_left://向左旋转
                // Rotation builds up in 90-degree steps without wrapping. For example, three left
                // taps give -270, and the view animates to that absolute angle from where it
                // stands.
                rotate = rotate - 90;
                showImage.animate().rotation(rotate);
                break;
            case R.id.iv_right://向右旋转
                rotate = rotate + 90;
                showImage.animate().rotation(rotate);
                break;
        }
    }

    /**
     * Created and attached in initView and detached in onDestroy, so searchVin tests it for null.
     */
    private VInPresenter presenter;
    @BindView(R.id.ll_keyboard)
    LinearLayout llKeyboard;
    @BindView(R.id.keyboard_view)
    SKeyboardView keyboardView;
    @BindView(R.id.vin_ed)
    EditView vin_ed;
    @BindView(R.id.car_logo)
    ImageView carLogo;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.details)
    TextView details;
    @BindView(R.id.rlvss)
    RecyclerView rlv;
    private CommonAdapter adapter;

    /**
     * Presenter failure callback: it shows the message and closes the loading dialog.
     */
    @Override
    public void loadFailed(String msg) {
        toastShort(msg);
        dismissLoadingDialog();
    }

    @Override
    public void showMessage(String msg) {

    }

    private VinData mVinbean;

    /**
     * Success callback for a lookup. It stores the raw edit text as "enquiryvin", which is what
     * the publish button compares against, and stores the trimmed field vin as "vinQueryHistory".
     * It then swaps the photo preview and keyboard for the result area and binds the logo, with
     * vin_noimage as the fallback, plus the manufacturer and details.
     */
    @Override
    public void getVinData(VinData vinbean) {
        SPUtils.put("enquiryvin", vin_ed.getText().toString());
        isHistory = false;
        keyboardView.setVisibility(View.GONE);
        rlShowImage.setVisibility(View.GONE);
        mVinbean = vinbean;
        SPUtils.put("vinQueryHistory", vin);
        rlShowImage.setVisibility(View.GONE);
        nvTotal.setVisibility(View.VISIBLE);
        scVinTokePhoto.setVisibility(View.VISIBLE);
        VinData.BaseInfoBean baseInfo = vinbean.getBaseInfo();
        GlideUtils.load(this, carLogo, baseInfo.getBrandImgUrl(), R.drawable.vin_noimage);
        name.setText(baseInfo.getManufacturers());
        // Joins brand, series and sales name with single spaces. For example, brand "A", series
        // "B" and sales name "C" give "A B C".
        details.setText(baseInfo.getBrand() + " " + baseInfo.getSeries() + " " + baseInfo.getSalesName());
        // A new adapter is built for each result, listing each DetailInfoBean as a key/value row
        // in item_vin_serch.
        adapter = new CommonAdapter<VinData.DetailInfoBean>(this, R.layout.item_vin_serch, vinbean.getDetailInfo()) {

            @Override
            protected void convert(ViewHolder holder, VinData.DetailInfoBean list, int position) {
                holder.setText(R.id.title, list.getKey());
                holder.setText(R.id.content, list.getValue());
            }
        };

        rlv.setLayoutManager(new LinearLayoutManager(this));
        rlv.setAdapter(adapter);
        // Scrolls back to the top so a new result is not shown at the previous scroll position.
        nvTotal.scrollTo(0, 0);
    }

    @Override
    public void finishRefresh() {

    }

    /**
     * Stays null when the "result" extra is missing or cannot be read, and the publish button then
     * routes nothing.
     */
    private VinIntentData mVinIntentData;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_vin_takephoto;
    }

    @Override
    public void initTitle() {

    }

    /**
     * Sets up the screen: presenter first, then the intent data, share URLs, speech engine and
     * input listeners. Photo preview and result area start hidden until a picture or a lookup
     * result arrives.
     */
    @Override
    public void initView() {
        presenter = new VInPresenter();
        presenter.attachView(this);
        isHistory = true;
        title_public.setText("极速汽配车架号查询");
        public_lay1.setVisibility(View.VISIBLE);
        public_lay2.setVisibility(View.VISIBLE);
        rlShowImage.setVisibility(View.GONE);
        scVinTokePhoto.setVisibility(View.GONE);
        try {
            // Any exception raised while reading the extra or its fields is caught below and
            // leaves vin empty.
            VinIntentData intent = (VinIntentData) getIntent().getSerializableExtra("result");
            sessionType = intent.getSessionType();
            if (intent != null) {
                mVinIntentData = intent;
                vin = mVinIntentData.getVin();
                image = mVinIntentData.getImage();
                // A non-empty image path shows the preview in place of the result area.
                if (!image.equals("")) {
                    rlShowImage.setVisibility(View.VISIBLE);
                    nvTotal.setVisibility(View.GONE);
                    Glide.with(this).load(image).into(showImage);
                }
                // Caller code 3 relabels the send button as a confirm action. Code 4 relabels it
                // as send and keeps the chat session id that createVinCardMessage needs.
                if (mVinIntentData.getFrom() == 3) {
                    sendbtn.setText("确定");
                } else if (mVinIntentData.getFrom() == 4) {
                    sendbtn.setText("发送");
                    seesionId = mVinIntentData.getSeesionid();
                }
            } else {
                vin = "";
            }
        } catch (Exception e) {
            vin = "";
        }
        // Cached URLs from SPUtils let sharing work before getShareUrl returns. getShareSuccess
        // then overwrites both fields with the server values.
        shareAppUrl = (String) SPUtils.get("INDEX", "");
        shareVinUrl = (String) SPUtils.get("VINQUERY", "");
        presenter.getShareUrl(this.getWContext().get());
        // setSubView passes the static tts to the edit view, so that view only receives an engine
        // once this has run.
        initTTs();
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Each key press reported by the edit view plays its matching raw sound through playMP3.
        vin_ed.setSpeakListener(new EditView.SpeakListener() {
            @Override
            public void speak(String key) {
                isfoucs = true;
                playMP3(key);
            }
        });
        vin_ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Mirrors the text into the keyboard view and shows the delete icon while the text is
            // non-empty. Text set from code also passes through here, so setText calls in this
            // class can start a lookup too.
            @Override
            public void afterTextChanged(Editable s) {
                keyboardView.setBlankText(s.toString());
                if (s.toString().trim().length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                    vin = s.toString().trim();
                    // a complete 17-character VIN triggers the lookup automatically
                    if (s.toString().trim().length() == 17) {
                        searchVin();
                    }
                } else {
                    ivDelete.setVisibility(View.GONE);
                }
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vin_ed.getText().clear();
            }
        });
        // When no photo is shown, an empty vin falls back to the last looked-up "enquiryvin". A
        // 17-character value is then put into the field, and the text watcher starts a lookup from
        // it.
        if (rlShowImage != null && rlShowImage.getVisibility() == View.GONE) {
            if (TextUtils.isEmpty(vin)) {
                vin = (String) SPUtils.get("enquiryvin", "");
                vin_ed.setText(vin);
            }
            if (vin.length() == 17) {
                vin_ed.setText(vin);
            }
        }
    }

    /**
     * Looks up the field vin rather than the current edit text. Results come back through
     * getVinData or loadFailed.
     */
    private void searchVin() {
        if (presenter != null) {
            presenter.getVinData(this, vin);
        }
    }

    ShareVinDialog vinDialog;
    String shareAppUrl = "";
    String shareVinUrl = "";
    /**
     * Set when a share is waiting for the share URLs to load; getShareSuccess runs it and
     * getShareFail drops it.
     */
    boolean goShare = false;

    /**
     * The dialog is created once and reused, and its click listener is set again before each show.
     * With an app URL already known the share starts at once. Otherwise goShare is set and the
     * URLs are requested, so getShareSuccess finishes the share.
     */
    private void showVinDialog() {
        if (vinDialog == null) {
            vinDialog = new ShareVinDialog(this);
        }
        if (!vinDialog.isShowing()) {
            vinDialog.setOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vinDialog.dismiss();
                    if (!TextUtils.isEmpty(shareAppUrl)) {
                        shareApp();
                    } else {
                        goShare = true;
                        presenter.getShareUrl(getWContext().get());
                    }
                }
            });
            vinDialog.show();
        }
    }

    /**
     * Replaces both URLs with the server values and runs a pending share once, clearing the flag
     * afterwards.
     */
    @Override
    public void getShareSuccess(UrlBean bean) {
        dismissLoadingDialog();
        shareAppUrl = bean.getData().getINDEX();
        shareVinUrl = bean.getData().getVINQUERY();
        if (goShare) {
            shareApp();
            goShare = false;
        }
    }

    /**
     * Clearing the flag on failure keeps a later success from starting a share the user no longer
     * sees.
     */
    @Override
    public void getShareFail(String msg) {
        dismissLoadingDialog();
        toastShort(msg);
        if (goShare) {
            goShare = false;
        }
    }

    @Override
    public void showShareDialog() {
        showVinDialog();
    }

    /**
     * Called by the presenter. The right button closes any open EnquiryPublicActivity and opens a
     * fresh one with request 201, the extra 1 and an empty VinData, so publishing goes ahead
     * without a VIN. The left button's callbacks do nothing.
     */
    @Override
    public void showVinErrorDialog() {
        creatdialog(getWContext().get());
        reminderDialog.setleft("修改VIN",
                getResources().getColor(R.color.text33));
        reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
        reminderDialog.setright("快速发布",
                getResources().getColor(R.color.white));
        reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
        reminderDialog.setcontent("请输入正确的17位VIN码，或进入快速发布。");
        showdialog();
        reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
            @Override
            public void onCloseClick() {

            }

            @Override
            public void onConfirmClick() {
                App.getApp().finishActivity(EnquiryPublicActivity.class);
                mVinbean = new VinData();
                VinData.BaseInfoBean baseInfoBean = new VinData.BaseInfoBean();
                mVinbean.setBaseInfo(baseInfoBean);
                myStartIntent(getWContext().get(), EnquiryPublicActivity.class, 201, 1, mVinbean);
                finish();
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    /**
     * The isRegistered check makes a repeat call harmless, because EventBus rejects a second
     * register of the same subscriber. Registration lets setOpenVoice receive NotifyVoiceBean
     * events.
     */
    @Override
    public void initData() {
        setSubView();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Needs mVinbean and its base info to be set. An empty VIN shows a toast and returns null,
     * which both chat branches check for. Otherwise the brand fields are copied into a
     * VinCardAttachment and a custom message with fixed text is built for seesionId and
     * sessionType.
     */
    public IMMessage createVinCardMessage() {
        VinCardAttachment attachment = new VinCardAttachment();
        if (TextUtils.isEmpty(mVinbean.getBaseInfo().getVin())) {
            Toast.makeText(this, "vin不正确", Toast.LENGTH_SHORT).show();
            return null;
        }
        attachment.setAvatar(mVinbean.getBaseInfo().getBrandImgUrl());
        attachment.setManufacturers(mVinbean.getBaseInfo().getManufacturers());
        attachment.setBrand(mVinbean.getBaseInfo().getBrand());
        attachment.setVin(mVinbean.getBaseInfo().getVin());
        attachment.setSeries(mVinbean.getBaseInfo().getSeries());
        attachment.setSalesName(mVinbean.getBaseInfo().getSalesName());
        String text = "[车架号分享]";
        return MessageBuilder.createCustomMessage(seesionId, sessionType, text, attachment);
    }

    /**
     * Saves the "share_app" flag, then shares shareAppUrl. On success it calls
     * presenter.clearVinTimes and repeats the lookup with the current vin.
     */
    void shareApp() {
        SPUtils.put("share_app", true);
        ShareUMUtil.shareAppWxCircle(VinTakephotoActivity.this, shareAppUrl, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                toastShort("分享成功");
                presenter.clearVinTimes();
                searchVin();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                toastShort("分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                toastShort("分享取消");
            }
        });
    }

    /**
     * Without a lookup result the app link is shared with the string-resource title and
     * description and the app logo, and success also repeats the lookup. With a result the link is
     * shareVinUrl with the VIN appended, and the description joins the manufacturer, brand, series
     * and sales name with spaces.
     */
    private void shareVin() {
        if (mVinbean == null || mVinbean.getBaseInfo() == null) {
            ShareUMUtil.showShareBottomDialog(this, false, shareAppUrl, getResources().getString(R.string.share_title), getResources().getString(R.string.share_desc), null, R.mipmap.logo, new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    shareSuccess(1);
                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    shareSuccess(2);
                    presenter.clearVinTimes();
                    searchVin();
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    shareSuccess(3);
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    shareSuccess(4);
                }
            }, null);
        } else {
            String vin = mVinbean.getBaseInfo().getVin();
            String brandurl = mVinbean.getBaseInfo().getBrandImgUrl();
            String salesName = mVinbean.getBaseInfo().getSalesName();
            String series = mVinbean.getBaseInfo().getSeries();
            String brand = mVinbean.getBaseInfo().getBrand();
            String manufacturers = mVinbean.getBaseInfo().getManufacturers();
            ShareUMUtil.showShareBottomDialog(this, true, shareVinUrl + vin, "极速汽配APP为您推荐车架号", manufacturers + " " + brand + " " + series + " " + salesName, brandurl, 0, new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    shareSuccess(1);
                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    shareSuccess(2);
                    presenter.clearVinTimes();
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    shareSuccess(3);
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    shareSuccess(4);
                }
            }, new ShareUMUtil.ShareVINOrAgencyListener() {
                @Override
                public void onShareListener() {
                    Intent intent = new Intent(VinTakephotoActivity.this, SelectSendCardActivity.class);
                    Bundle b = new Bundle();
                    b.putString("manufacturers", manufacturers);
                    b.putString("brand", brand);
                    b.putString("vin", vin);
                    b.putString("series", series);
                    b.putString("avatar", brandurl);
                    b.putString("salesName", salesName);
                    intent.putExtra("vinInfo", b);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Codes 2 and 12 show a success toast, 3 and 13 a failure toast, and 4 and 14 a cancel toast.
     * Code 1 and any other value show nothing, and this class itself only passes 1 to 4.
     */
    public void shareSuccess(int i) {
        switch (i) {
            case 1:
                break;
            case 2:
                toastShort("分享成功");
                break;
            case 3:
                toastShort("分享失败");
                break;
            case 4:
                toastShort("分享取消");
                break;
            case 12:
                toastShort("分享成功");
                break;
            case 13:
                toastShort("分享失败");
                break;
            case 14:
                toastShort("分享取消");
                break;

            default:
                break;
        }
    }

    /**
     * Offers album and camera choices. Each passes its request code, and the picked or captured
     * image comes back through onActivityResult, where it is shown in the preview.
     */
    private void showBottomDialog() {

        final PromptDialog promptDialog = new PromptDialog(this);
        PromptButton cancel=new PromptButton("取消", null);
        cancel.setTextColor(Color.parseColor("#0076ff"));
        promptDialog.getAlertDefaultBuilder().textSize(12).textColor(Color.GRAY);
        promptDialog.showAlertSheet("", true,
                cancel,
                new PromptButton("从手机相册中选", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        App.getApp().choosePhoto(VinTakephotoActivity.this,
                                REQUEST_LIST_CODE);
                    }
                }),
                new PromptButton("拍照", new PromptButtonListener() { // 拍照
                    @Override
                    public void onClick(PromptButton button) {
                        App.getApp().takePhoto(VinTakephotoActivity.this,
                                REQUEST_CAMERA_CODE);
                    }
                }));
    }

    /**
     * These codes share onActivityResult with 999, and they must differ from it and from the 101,
     * 201 and 1111 used when starting other screens here.
     */
    private static final int REQUEST_LIST_CODE = 10;
    private static final int REQUEST_CAMERA_CODE = 100;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.take_photo_iv)
    ImageView takePhotoIv;
    @BindView(R.id.show_img)
    BaseDragZoomImageView showImage;
    @BindView(R.id.rl_showImage)
    RelativeLayout rlShowImage;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    /**
     * Absolute preview angle in degrees, changed only by the rotate buttons.
     */
    private float rotate = 0f;
    private String vin = "";
    private String image = "";
    /**
     * Set true in initView and after a history pick, and false once a lookup succeeds.
     */
    boolean isHistory = false;
    boolean isfoucs = false;
    @BindView(R.id.text_sendbtn)
    TextView sendbtn;
    private SessionTypeEnum sessionType;
    @BindView(R.id.title_public)
    TextView title_public;
    @BindView(R.id.rl_pyq)
    View public_lay1;
    @BindView(R.id.public_lay2)
    View public_lay2;
    @BindView(R.id.nv_total)
    NestedScrollView nvTotal;
    @BindView(R.id.sc_vin_toke_photo)
    LinearLayout scVinTokePhoto;
    @BindView(R.id.vin_submit)
    View vinSubmit;
    @BindView(R.id.toSeller)
    ImageView ivToSeller;
    /**
     * Set only when the caller code is 4, and read by createVinCardMessage and the chat launches.
     */
    private String seesionId;
    /**
     * Only RESULT_OK is handled. Album results load the file path resolved from the returned Uri,
     * and camera results load the path kept by the shared photo helper. Both show the preview and
     * hide the result area, while a history pick fills the field and searches.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_LIST_CODE:
                    Glide.with(this).load(BGAPhotoHelper.getFilePathFromUri(data.getData())).into(showImage);
                    rlShowImage.setVisibility(View.VISIBLE);
                    nvTotal.setVisibility(View.GONE);
                    break;
                case REQUEST_CAMERA_CODE:
                    Glide.with(this).load(App.mPhotoHelper.getCameraFilePath()).into(showImage);
                    rlShowImage.setVisibility(View.VISIBLE);
                    nvTotal.setVisibility(View.GONE);
                    break;
                case 999:
                    isHistory = true;
                    VinHistoryData.RecordsBean bean = (VinHistoryData.RecordsBean) data.getSerializableExtra("result");
                    vin_ed.setText(bean.getVin());
                    vin = bean.getVin();
                    searchVin();
                    rlv.scrollTo(0, 0);
                    break;
            }
        }
        // Runs for every result, whatever the code, so the share API can deliver its callbacks
        // after returning from the target app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private MediaPlayer mPlayer;

    /**
     * Resolves a raw resource named "key_" plus the key, so key "A" looks up "key_A". A missing
     * resource gives id 0 and nothing plays. Any earlier player is stopped and released before a
     * new one is created.
     */
    public void playMP3(String item) {
        String mkey = "key_" + item;
        int resurce = getResources().getIdentifier(mkey, "raw",
                getPackageName());
        if (resurce != 0) {
            if (mPlayer != null) {
                mPlayer.stop();
                mPlayer.release();
            }
            mPlayer = MediaPlayer.create(this, resurce);
            mPlayer.start();
            // Volume follows the system stream as a fraction of its maximum, so level 3 of 7 gives
            // about 0.43. With voice turned off the player still starts, but at zero volume.
            if (openVoice) {
                float volume = audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM)
                        / (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
                mPlayer.setVolume(volume, volume);
            } else {
                mPlayer.setVolume(0, 0);
            }
        }
    }

    private boolean openVoice = true;

    /**
     * Each event with open equal to 1 flips the setting, so two such events restore it, and any
     * other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setOpenVoice(NotifyVoiceBean bean) {
        if (bean.getOpen() == 1) {
            openVoice = !openVoice;
        }
    }

    private PublicDialog sharedialog;

    private AudioManager audioManager;
    /**
     * Static, so it is shared across instances. onDestroy shuts down this instance's engine and
     * sets this field to null only if it still holds that engine.
     */
    public static TextToSpeech tts;

    /**
     * This instance's own engine, kept apart from the static field so onDestroy shuts down only
     * what this screen created.
     */
    private TextToSpeech mTts;

    /**
     * onInit can run after the constructor returns, and it reads mTts, which is assigned right
     * after. The Chinese language is set only when initialization reports SUCCESS, and pitch and
     * rate are set to their normal value of 1.0.
     */
    private void initTTs() {
        tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    // 设置朗读语言
                    mTts.setLanguage(Locale.CHINESE);
                }
            }
        });
        mTts = tts;
        tts.setPitch(1.0f);
        tts.setSpeechRate(1.0f);
    }

    /**
     * Releases resources in order: presenter, speech engine, EventBus subscription and media
     * player. If a lookup bean exists, it is handed back through myBackIntent, then the share API
     * is released, and the superclass is called last.
     */
    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        if (mTts != null) {
            mTts.stop();
            mTts.shutdown();
            if (tts == mTts) {
                tts = null;
            }
            mTts = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
        }
        if (mVinbean != null) {
            myBackIntent(mVinbean);
        }
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    /**
     * Attaches the custom keyboard layout and view to the VIN field, together with the static
     * speech engine created in initTTs.
     */
    private void setSubView() {
        vin_ed.setEditView(llKeyboard, keyboardView, true, tts);
    }

}
