/*
 * Shows one purchase enquiry and lets the current user submit or revise a quick quote on it.
 * initView builds the adapters and the first media player, and initData asks the presenter for the
 * detail. The presenter calls back into getEnquiryDetail, which fills the views, prepares the
 * voice note and keeps only this user's earlier quotes. A submit tap runs the checks in the
 * bt_enter2 branch, then mupload, tiny (compression), uploadToQiniu and presenter.quote_fast.
 * fastCommitSuccess then reloads the detail. Most of this path shares imageUploadList, param and
 * the loaded data.
 */
package com.obsalor.xdpx.view.activity.enquiry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;

import com.obsalor.xdpx.App;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.event.MessageEventBus;
import com.obsalor.xdpx.utils.ButtonClickUtil;
import com.obsalor.xdpx.utils.DialogUtils;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.LogUtils;
import com.obsalor.xdpx.utils.QiNiu.FileUploadUtils;
import com.obsalor.xdpx.utils.QiNiu.LocalNetBean;
import com.obsalor.xdpx.utils.QiNiu.QiNiuUploadListener;
import com.obsalor.xdpx.utils.QiNiu.UploadSuccessBean;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.utils.TimeUtil;
import com.obsalor.xdpx.view.activity.BaseUIActivity;
import com.obsalor.xdpx.view.activity.enquiry.adapter.AuthAdapter;
import com.obsalor.xdpx.view.activity.enquiry.adapter.EnquiryDetailFastAdapter;
import com.obsalor.xdpx.view.activity.enquiry.adapter.EnquiryImageAdapter;
import com.obsalor.xdpx.view.activity.enquiry.adapter.MyOnclik;
import com.obsalor.xdpx.view.activity.enquiry.bean.EnquiryDetailData;
import com.obsalor.xdpx.view.activity.enquiry.bean.QuoteListBean;
import com.obsalor.xdpx.view.activity.enquiry.param.QuoteFastParam;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 快速采购详情 快速提交
 *
 */

@Deprecated
public class DetailFastActivity1 extends BaseUIActivity implements IEnquiryDetailView {
    /**
     * Frame animation taken from the play icon while the voice note plays. It is set in the
     * prepared callback and set back to null when playback completes or is stopped.
     */
    private AnimationDrawable animationDrawable;

    @BindView(R.id.detail_rv_auth)
    RecyclerView detail_rv_auth;
    @BindView(R.id.detail_iv_logo)
    ImageView detail_iv_logo;
    @BindView(R.id.detail_iv_msg)
    ImageView detail_iv_msg;
    @BindView(R.id.detail_tv_time)
    TextView detail_tv_time;
    @BindView(R.id.detail_tv_num)
    TextView detail_tv_num;
    @BindView(R.id.detail_tv_title)
    TextView detail_tv_title;
    @BindView(R.id.detail_tv_remark)
    TextView detail_tv_remark;

    @BindView(R.id.detail_et)
    EditText detail_et;
    @BindView(R.id.detail_iv_camera)
    ImageView detail_iv_camera;

    @BindView(R.id.dialog_rv_image_select)
    RecyclerView dialog_rv_image_select;
    @BindView(R.id.detail_tv_shop_name)
    TextView detail_tv_shop_name;
    @BindView(R.id.detail_tv_shop_address)
    TextView detail_tv_shop_address;

    @BindView(R.id.detail_rv1)
    RecyclerView detail_rv1;

    @BindView(R.id.detail_rv3)
    RecyclerView detail_rv3;
    @BindView(R.id.back_public)
    View back_public;
    @BindView(R.id.bt_enter)
    View bt_enter;
    @BindView(R.id.title_public)
    TextView title_public;
    @BindView(R.id.submit_layout)
    RelativeLayout submitlayout;
    @BindView(R.id.detail_lay_head)
    View detail_lay_head;//报价概要layout
    @BindView(R.id.detail_tv_com0)
    TextView detail_tv_com0;//报价历史
    @BindView(R.id.point) //小红点
            View point;
    @BindView(R.id.frag_fast_iv_play)
    ImageView frag_fast_iv_play;
    @BindView(R.id.frag_fast_tv_play)
    TextView frag_fast_tv_play;//播放提示
    @BindView(R.id.frag_fast_lay_voice)
    View frag_fast_lay_voice;//播放ui
    @BindView(R.id.frag_fast_tv_play_time)
    TextView frag_fast_tv_play_time;//播放秒数
    @BindView(R.id.no_auth_btn)
    TextView noauthbtn;//变灰取消认证字体
    @BindView(R.id.buttom_layout)
    ScrollView buttomscroll;
    @BindView(R.id.iv_done)
    ImageView ivDone;
    @BindView(R.id.buyhead)
    ImageView buyhead;
    @BindView(R.id.quto_delete_layout)
    LinearLayout qutodeletelayout;
    /**
     * Header text, written into title_public by initTitle.
     */
    private String title = "采购详情";
    /**
     * Set to this activity in initTitle and used as the context for the photo pickers and the
     * image grid's layout managers.
     */
    private Activity that;
    /**
     * The enquiry's own images shown in detail_rv1. getEnquiryDetail empties and refills the list
     * in place, so imageAdapter stays bound to the same object.
     */
    private List<String> imageList = new ArrayList<>();
    private LinearLayoutManager imageLayoutManager;
    private EnquiryImageAdapter imageAdapter;

    /**
     * Starts true and is overwritten with data.isStatus() on every detail load. The image adapter
     * is built with the initial value and later updated through setStatus.
     */
    private boolean status = true;//采购是否已完成

    EnquiryDetailPresenter presenter;
    /**
     * One request object reused for every submission. The submit branch sets the remark and
     * enquiry id, and the image list is set just before quote_fast, either to the raw selection or
     * to the uploaded URLs.
     */
    QuoteFastParam param = new QuoteFastParam();
    /**
     * Images chosen for the quote: local paths or remote URLs copied from an earlier quote.
     * onActivityResult may swap in a different list object, which is why showSelectImage builds a
     * new adapter each time.
     */
    List<String> imageUploadList = new ArrayList<>();
    private CommonAdapter<String> imageSelectAdapter;

    private MediaPlayer mediaPlayer;
    private EnquiryDetailData data;
    /**
     * Filled by getAollowSuccess after getEnquiryDetail asks for it. It stays false until that
     * answer arrives, and also when the request fails.
     */
    private boolean isallow;//朋友验证

    @Override
    protected int getContentViewId() {
        return R.layout.activity_detail_fasted;
    }

    private List<String> authList = new ArrayList<>();
    private LinearLayoutManager authLayoutManager;
    private AuthAdapter authAdapter;


    /**
     * 报价记录
     */
    private List<QuoteListBean> quoteList = new ArrayList<>();//所有报价记录
    private EnquiryDetailFastAdapter quoterAdapter;

    /**
     * Read from the "result" intent extra and used for the detail requests, both at start and
     * again after a successful quote.
     */
    private int enquiryId = 0;
    /**
     * Counts items that tiny has finished, including network images that it skips. It is reset at
     * the start of each tiny run and compared with the list size to start the upload once.
     */
    int successUploadNum = 0;//已上传成功图片个数

    /**
     * Toggles the voice note. When the player is idle, it discards the player and builds a fresh
     * one on the given URL, which starts once async preparation completes. When the player is
     * playing, it stops playback, restores the idle icon and hint, and resets the player. Any
     * exception, such as a bad data source, is only logged.
     */
    private void playAudio(String audio) {
        try {
            if (!mediaPlayer.isPlaying()) {
                // Releasing here also discards the duration-probing player made in
                // getEnquiryDetail, which was prepared but never started.
                mediaPlayer.release();
                mediaPlayer = new MediaPlayer();
                //使用播放地址播放
                //将音乐播放器与播放地址做关联
                mediaPlayer.setDataSource(audio);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                //异步准备，播放准备
                mediaPlayer.prepareAsync();
                //准备完成时触发
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mediaPlayer.start();
                        frag_fast_tv_play.setVisibility(View.GONE);
                        frag_fast_iv_play.setImageResource(R.drawable.voice_play);
                        // The cast requires voice_play to be an animation-list drawable.
                        animationDrawable = (AnimationDrawable) frag_fast_iv_play.getDrawable();
                        animationDrawable.start();
                    }
                });
                //完成时触发
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Guarded because the field is set to null whenever playback is stopped
                        // through the else branch.
                        if (animationDrawable != null) {
                            animationDrawable.stop();
                            animationDrawable = null;
                        }
                        frag_fast_iv_play.setImageResource(R.drawable.voice_playing3);
                        frag_fast_tv_play.setVisibility(View.VISIBLE);
                    }


                });
            } else {
                mediaPlayer.stop();
                animationDrawable.stop();
                animationDrawable = null;
                frag_fast_iv_play.setImageResource(R.drawable.voice_playing3);
                frag_fast_tv_play.setVisibility(View.VISIBLE);
                // After reset the player reports not playing, so the next tap takes the first
                // branch and builds a new player.
                mediaPlayer.reset();
            }
        } catch (Exception e) {
            LogUtils.logi(TAG, e.getMessage());
        }
    }


    @Override
    public void initView() {
        // Attached so that detail, quote and error results arrive at this view's callbacks. It is
        // detached in onDestroy.
        presenter = new EnquiryDetailPresenter();
        presenter.attachView(this);
        enquiryId = (Integer) getIntent().getSerializableExtra("result");
        // An initial player exists so that playAudio and getEnquiryDetail can query or release it
        // before any audio is set.
        mediaPlayer = new MediaPlayer();

        authAdapter = new AuthAdapter(this, authList);
        authLayoutManager = new LinearLayoutManager(this);
        authLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        detail_rv_auth.setAdapter(authAdapter);
        detail_rv_auth.setLayoutManager(authLayoutManager);

        imageLayoutManager = new LinearLayoutManager(this);
        imageLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Built with the initial status of true. getEnquiryDetail later passes the real value
        // through setStatus.
        imageAdapter = new EnquiryImageAdapter(this, R.layout.item_grid_iv1, imageList, status);
        detail_rv1.setLayoutManager(imageLayoutManager);
        detail_rv1.setAdapter(imageAdapter);
        /**
         * 报价记录
         */
        quoterAdapter = new EnquiryDetailFastAdapter(this, quoteList, false);
        detail_rv3.setLayoutManager(new LinearLayoutManager(this));
        detail_rv3.setAdapter(quoterAdapter);

        // First adapter for the selected-image grid. showSelectImage replaces it with one bound to
        // the current imageUploadList.
        imageSelectAdapter = new CommonAdapter<String>(DetailFastActivity1.this, R.layout.item_grid_iv5, imageUploadList) {
            @Override
            protected void convert(ViewHolder holder, String item, int position) {//adapter操作
                GlideUtils.load(mContext, (ImageView) holder.getView(R.id.item_iv1), item);
                holder.setVisible(R.id.item_iv2, true);
                holder.setOnClickListener(R.id.item_iv2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes by bound position and rebinds the whole grid, so the remaining
                        // thumbnails get fresh positions. The grid hides itself when the last
                        // image goes.
                        imageUploadList.remove(position);
                        dialog_rv_image_select.setVisibility(imageUploadList.size() == 0 ? View.GONE : View.VISIBLE);
                        imageSelectAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        dialog_rv_image_select.setAdapter(imageSelectAdapter);
        dialog_rv_image_select.setLayoutManager(new GridLayoutManager(that, 3));


    }

    @Override
    public void initTitle() {
        // Must run before anything uses that as a context.
        that = this;
        title_public.setText(title);
    }

    @Override
    public void initData() {
        // Both requests use the same id. Only the getEnquiryDetail callback does anything here,
        // and it or loadFailed dismisses the loading dialog shown below.
        presenter.enquiry_detail(getWContext().get(), enquiryId);
        presenter.enquiry_detail_checklist(getWContext().get(), enquiryId);
        showLoadingDialog();
    }

    @OnClick({R.id.back_public, R.id.bt_enter, R.id.bt_enter2, R.id.detail_iv_camera, R.id.detail_iv_msg, R.id.frag_fast_lay_voice, R.id.iv_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_public:
                finish();
                break;
            case R.id.bt_enter:
                // Swaps the edit button for the input area. If the user has quoted before, the
                // input is preloaded with the first kept quote's remark and images, so a revision
                // starts from the earlier quote.
                bt_enter.setVisibility(View.GONE);
                submitlayout.setVisibility(View.VISIBLE);
                if (quoteList.size() > 0) {
                    detail_et.setText(quoteList.get(0).getRemark());
                    imageUploadList.clear();
                    imageUploadList.addAll(quoteList.get(0).getQuoteImageList());
                    showSelectImage();
                }
                break;
            case R.id.bt_enter2:
                // A tap that ButtonClickUtil reports as a fast double click is ignored, so one tap
                // starts at most one submission.
                if (ButtonClickUtil.isFastDoubleClick(1))
                    return;
                // Profile values come from SPUtils with defaults. Missing strings read as empty,
                // and a missing allowQuote reads as true, so it does not block quoting.
                String identityParentName = (String) SPUtils.get("identityParentName", "");
                String address = (String) SPUtils.get("address", "");
                String name = (String) SPUtils.get("name", "");
                Boolean allowQuote = (Boolean) SPUtils.get("allowQuote", true);
                // The checks run in this order: empty quote, buyer-type identity, quoting not
                // enabled, incomplete profile, unchanged quote. Each failed check shows a toast or
                // dialog and returns before anything is uploaded.
                if (detail_et.getText().toString().trim().equals("") && imageUploadList.size() == 0) {
                    toastShort("请输入报价信息或选择图片");
                    return;
                }
                if (identityParentName.equals("汽修店")) {//报价之前需要先判断是配件商。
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
                            // The right button leads to the identity-switch screen, and the left
                            // one only closes the dialog.
                            getOperation().forward(SettLedinActivity.class);

                        }

                        @Override
                        public void onCloseClick() {

                        }

                        @Override
                        public void onCancelClick() {
                            reminderDialog.dismiss();
                        }
                    });

                    return;
                } else if (allowQuote == false) {//店铺未开通报价
                    creatdialog(getWContext().get());
                    reminderDialog.setleft("联系客服", getResources().getColor(R.color.text33));
                    reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                    reminderDialog.setright("拨打热线", getResources().getColor(R.color.white));
                    reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                    reminderDialog.setcontent("您的店铺尚未与“示例”平台合作，请联系示例客服为您开通\n客服热线：10000000000");
                    showdialog();
                    reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                        @Override
                        public void onConfirmClick() {
                            // The right button opens the dialer with the hotline from the message
                            // already filled in, and the left button calls goservice.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "10000000000"));
                            startActivity(intent);
                        }

                        @Override
                        public void onCloseClick() {

                        }

                        @Override
                        public void onCancelClick() {
                            goservice();//客服代表
                        }
                    });//弹框提示
                    return;

                }

                if (address.equals("") || name.equals("")) {//判断有没有完善用户信息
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
                            // The right button opens the profile screen. The left button's
                            // callback is empty.
                            getOperation().forward(GarageInfoActivity.class);
                        }

                        @Override
                        public void onCloseClick() {

                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });

                    return;
                }
                // This blocks a resubmission identical to the first kept quote. The remark must
                // match, the image counts must match, and either there are no images or every URL
                // matches at the same index. Example: old images [a,b] and new [a,b] reach i=1
                // equal, which toasts and returns. New [a,c] breaks at i=1 and goes on to submit.
                if (quoteList.size() > 0 && quoteList.get(0).getRemark().equals(detail_et.getText().toString().trim())) {
                    if (quoteList.size() > 0 && quoteList.get(0).getQuoteImageList().size() == imageUploadList.size()) {//数组中图片地址相同，就表示没有修改
                        if (imageUploadList.size() == 0) {
                            toastShort("您没有任何修改");
                            return;
                        } else {
                            for (int i = 0; i < imageUploadList.size(); i++) {
                                if (quoteList.get(0).getQuoteImageList().get(i).equals(imageUploadList.get(i))) {//相同的
                                    if (i == imageUploadList.size() - 1) {
                                        toastShort("您没有任何修改");
                                        return;
                                    }
                                } else {//有不相同的照片被修改
                                    break;
                                }

                            }
                        }
                    }
                }
                // Reached when there is no earlier quote or something differs. The id comes from
                // the loaded data, so the detail must have arrived before submitting.
                param.setRemark(detail_et.getText().toString().trim());
                param.setEnquiryId(data.getId());
                mupload();

                break;
            case R.id.detail_iv_camera:
                // Allows up to 3 images. Request codes 200 (album) and 201 (camera) are the two
                // that onActivityResult handles.
                showBottomDialog(3, 200, 201);//多选，底部弹窗
                break;
            case R.id.detail_iv_msg:
                if (data.isQuote()) {
                    //如果是已报价，对方设置是允许任何人加好友。未报价 对方设置是允许验证消息加我为好友
                    if (isallow && !data.isSupport()) {
                        // The buyer's chat profile opens only when the friend check returned true
                        // and isSupport is false. Otherwise a one-button dialog says adding is not
                        // allowed.
                        getOperation().addParameter("account", data.getAccid());
                        getOperation().forward(IMUserInfoActivity.class);
                    } else {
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
                            public void onCloseClick() {

                            }

                            @Override
                            public void onCancelClick() {

                            }
                        });
                    }
                } else {
                    // Without a quote, a completed enquiry only toasts. An open enquiry offers to
                    // start a quote first, because chatting requires one.
                    if (data.isStatus()) {
                        toastShort("该采购已完成");
                    } else
                        showFinishDialog();//弹出dialog，是否去报价

                }

                break;
            case R.id.frag_fast_lay_voice://声音播放
                // The same control both starts and stops playback, and playAudio decides which
                // from the player state.
                playAudio(data.getAudio());
                break;
            case R.id.iv_done:
                // Clicks on the done badge are bound but do nothing.
                break;
        }
    }

    /**
     * Asks the user to quote before chatting. Only position 1 does anything: it opens the input in
     * the same way as bt_enter, but reveals buttomscroll instead of submitlayout.
     */
    private void showFinishDialog() {
        PublicDialog publicDialog = new PublicDialog(this);
        publicDialog.setData("先报价才能聊天", "去报价", "再想想");
        publicDialog.show();
        publicDialog.setOnClickListener(new MyOnclik() {
            @Override
            public void onClick(View view, int poisiton) {
                if (poisiton == 1) {
                    bt_enter.setVisibility(View.GONE);
                    if (quoteList.size() > 0) {
                        detail_et.setText(quoteList.get(0).getRemark());
                        imageUploadList.clear();
                        imageUploadList.addAll(quoteList.get(0).getQuoteImageList());
                        showSelectImage();
                    }
                    buttomscroll.setVisibility(View.VISIBLE);
                    detail_et.requestFocus();
                    // Focus and a click are applied to the input first. The keyboard is requested
                    // 100 ms later from the timer's thread, and the timer cancels itself after its
                    // single run.
                    detail_et.performClick();
                    final Timer timer = new Timer();
                    TimerTask task = new TimerTask() {
                        public void run() {
                            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.showSoftInput(detail_et, InputMethodManager.SHOW_FORCED);
                            timer.cancel();
                        }
                    };
                    timer.schedule(task, 100);
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker or camera leaves the current selection
        // untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 200://图片选择
                    // The old list is emptied, and the field is then pointed at the picker's list.
                    // Any adapter still holding the old object would show nothing, so
                    // showSelectImage rebinds the grid.
                    imageUploadList.clear();
                    imageUploadList = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
                    showSelectImage();
                    break;
                case 201://拍照
                    // A camera result replaces the whole selection with the single new photo at
                    // index 0.
                    imageUploadList.clear();
                    imageUploadList.add(App.mPhotoHelper.getCameraFilePath());
                    showSelectImage();
                    GlideUtils.saveScan(getWContext().get(), imageUploadList.get(0));//先存入本地
                    break;

                default:
                    break;

            }

        }
    }

    //初始化图片选择列表
    private void showSelectImage() {
        // Builds a new adapter each time because imageUploadList may now be a different object
        // from the one the previous adapter holds.
        imageSelectAdapter = new CommonAdapter<String>(DetailFastActivity1.this, R.layout.item_grid_iv5, imageUploadList) {
            @Override
            protected void convert(ViewHolder holder, String item, int position) {//adapter操作
                GlideUtils.load(mContext, (ImageView) holder.getView(R.id.item_iv1), item);
                holder.setVisible(R.id.item_iv2, true);
                holder.setOnClickListener(R.id.item_iv2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Guards against a stale position after earlier removals, so the click is
                        // ignored once the index is out of range.
                        if (position < imageUploadList.size()) {
                            imageUploadList.remove(position);
                            dialog_rv_image_select.setVisibility(imageUploadList.size() == 0 ? View.GONE : View.VISIBLE);
                            imageSelectAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        };
        dialog_rv_image_select.setVisibility(imageUploadList.size() == 0 ? View.GONE : View.VISIBLE);
        dialog_rv_image_select.setAdapter(imageSelectAdapter);
        // The span count equals the number of images, which puts all thumbnails on one row. For
        // example, three images give three columns. An empty list uses 1, because the span count
        // must be at least one.
        dialog_rv_image_select.setLayoutManager(new GridLayoutManager(that, imageUploadList.size() == 0 ? 1 : imageUploadList.size()));
    }


    //底部滑动dialog
    private void showBottomDialog(int maxNum, int album, int camera) {

        // maxNum limits the album selection, and album and camera are the request codes returned
        // to onActivityResult. The sheet has an empty title, a blue cancel button and the two
        // source buttons.
        PromptDialog promptDialog = new PromptDialog(getWContext().get());
        PromptButton cancel = new PromptButton("取消", null);
        cancel.setTextColor(Color.parseColor("#0076ff"));
        promptDialog.getAlertDefaultBuilder().textSize(12).textColor(Color.GRAY);
        promptDialog.showAlertSheet("", true, cancel, new PromptButton("从手机相册中选", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        App.getApp().choicePhotoWrapper(that, album, maxNum);
                    }
                }),
                new PromptButton("拍照", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        App.getApp().takePhoto(that, camera);
                    }
                }));

    }


    //开始上传
    private void mupload() {
        // Each selected entry is wrapped as a LocalNetBean that knows whether it is a local file.
        // A null result returns without showing the loading dialog or sending anything.
        List<LocalNetBean> localNetBeans = FileUploadUtils.convertAllFiles(imageUploadList);
        if (null == localNetBeans) return;
        // If FileUploadUtils reports that compression is needed, the list goes through tiny and
        // then the upload. Otherwise the current paths are sent as they are.
        if (FileUploadUtils.needTiny(localNetBeans)) {
            showLoadingDialog();
            tiny(localNetBeans);
        } else {
            //直接上传
            showLoadingDialog();
            param.setImgList(imageUploadList);
            presenter.quote_fast(getWContext().get(), param);

        }

    }


    /**
     * Compresses each local image asynchronously and counts network images as already done. When
     * the count reaches the list size, the whole list goes to uploadToQiniu once.
     */
    public void tiny(final List<LocalNetBean> allBean) {
        successUploadNum = 0;
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        for (int i = 0; i < allBean.size(); i++) {
            //网络图片无需压缩
            if (allBean.get(i).isLocalImage()) {
                // The index is copied into a final local so the callback writes its result back to
                // the matching bean.
                final int finalI = i;
                Tiny.getInstance().source(allBean.get(i).getPtah()).asFile()
                        .withOptions(options)
                        .compress(new FileCallback() {
                            @Override
                            public void callback(boolean isSuccess, String outfile, Throwable t) {
                                if (isSuccess) {
                                    // The bean's path is replaced in place with the compressed
                                    // file, so the upload sends the smaller file.
                                    allBean.get(finalI).setPtah(outfile);
                                    successUploadNum++;
                                    // Example with three beans, where one is a network image and
                                    // two are local. The network image raises the count to 1
                                    // straight away, and the two callbacks raise it to 2 and then
                                    // to 3, which starts the upload.
                                    if (successUploadNum == allBean.size()) {
                                        uploadToQiniu(allBean);
                                    }
                                } else {
                                    // After a failure the count cannot reach the list size, so
                                    // this run never uploads, and the user has to submit again.
                                    dismissLoadingDialog();
                                    toastShort("图片压缩失败");
                                }
                            }
                        });
            } else {
                // Network images skip compression but still count toward the total.
                successUploadNum++;
                if (successUploadNum == allBean.size()) {
                    uploadToQiniu(allBean);
                }
            }

        }
    }


    protected void uploadToQiniu(List<LocalNetBean> allBean) { //压缩成功 立即上传
        // Takes an upload token and sends every bean. On success the image list becomes the
        // returned URLs in the order of successBean's list, and the quote is then submitted.
        FileUploadUtils.getUpTokenAndUpload(
                allBean,
                new QiNiuUploadListener() {
                    @Override
                    public void onSuccess(UploadSuccessBean successBean) {
                        List<String> list = new ArrayList<>();
                        for (LocalNetBean localNetBean : successBean.getList()) {
                            list.add(localNetBean.getUrl());
                        }
                        param.setImgList(list);
                        presenter.quote_fast(getWContext().get(), param);
                    }

                    @Override
                    public void onFailure() {
                        dismissLoadingDialog();
                        toastShort("网络不稳定，请稍后再试");
                    }
                }
        );

    }

    @Override
    public void loadFailed(String msg) {
        dismissLoadingDialog();
        // This one server message shows the "quote deleted by buyer" layout instead of a toast.
        if (msg.equals("此报价买家已删除")) {
            qutodeletelayout.setVisibility(View.VISIBLE);
        } else
            toastShort(msg);
    }

    @Override
    public void getEnquiryDetail(EnquiryDetailData data) {
        authList.clear();
        imageList.clear();
        this.data = data;
        // Asks whether the buyer accepts friend requests. The answer sets isallow, which is used
        // later when detail_iv_msg is tapped.
        presenter.getAollow(getWContext().get(), this.data.getUserId());
        detail_tv_title.setText(data.getTitle());
        detail_tv_time.setText(TimeUtil.stampToDate(data.getCreateTime()));
        detail_tv_remark.setText(data.getRemark());
        // The remark row is hidden when the remark is empty.
        detail_tv_remark.setVisibility(data.getRemark().length() > 0 ? View.VISIBLE : View.GONE);
        ivDone.setVisibility(data.isStatus() ? View.VISIBLE : View.INVISIBLE);
        int autoSellerId = (Integer) SPUtils.get("autoSellerId", 0);
        // The message icon is updated only when a seller id is stored. It is then visible only for
        // an open enquiry this user has already quoted on.
        if (autoSellerId != 0)
            detail_iv_msg.setVisibility(data.isStatus() ? View.GONE : (data.isQuote() ? View.VISIBLE : View.GONE));
        GlideUtils.load(getWContext().get(), detail_iv_logo, data.getLogo());
        imageList.addAll(data.getImageList());
        status = data.isStatus();
        imageAdapter.setStatus(data.isStatus());
        imageAdapter.notifyDataSetChanged();

        // A completed enquiry hides the whole input area.
        buttomscroll.setVisibility(data.isStatus() ? View.GONE : View.VISIBLE);

        // A user who has already quoted sees the edit button, and a new quoter sees the input area
        // directly.
        bt_enter.setVisibility(data.isQuote() ? View.VISIBLE : View.GONE);
        submitlayout.setVisibility(data.isQuote() ? View.GONE : View.VISIBLE);


        detail_tv_shop_address.setText(data.getAddressText());//买家地址
        detail_tv_shop_name.setText(data.getIdentityParentName() + ":" + data.getIdentitySubName());
        if (data.getIdentityParentName().equals("配件商")) {
            // Only this buyer identity changes the head image. Any other value keeps the image
            // from the layout.
            buyhead.setImageResource(R.drawable.buyerhead_quote);
        }
        noauthbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button acts only when the enquiry belongs to the signed-in IM account, and
                // then it opens that user's own profile screen.
                if (data.getAccid().equals(NimUIKit.getAccount())) {
                    Intent intent = new Intent(getWContext().get(), GarageInfoActivity.class);
                    startActivity(intent);
                }
            }
        });
        authList.addAll(data.getFieldAuthList());
            // Existing child views are removed before the adapter is notified, so the auth row is
            // redrawn from the new list.
            detail_rv_auth.removeAllViews();
        authAdapter.notifyDataSetChanged();
        detail_rv_auth.setVisibility(authList.size() == 0 ? View.GONE : View.VISIBLE);

        //语音赋值处理
        if (data.getAudio() != null && data.getAudio().length() > 0) {

            try {
                // Any earlier player is released before a new one probes this audio's duration.
                if (mediaPlayer != null)
                    mediaPlayer.release();
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(data.getAudio());
                // Asynchronous prepare, used only to read the duration. Any error is swallowed, and
                // the voice row is still shown without a time.
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        int time = mp.getDuration();
                        // Milliseconds are rounded up to whole seconds. For example, 2001 ms shows
                        // 3秒, 2000 ms shows 2秒, and 1 ms shows 1秒.
                        frag_fast_tv_play_time.setText((time + 999) / 1000 + "秒");
                    }
                });
                mediaPlayer.prepareAsync();
            } catch (Exception e) {

            }
            frag_fast_lay_voice.setVisibility(View.VISIBLE);
        } else
            frag_fast_lay_voice.setVisibility(View.GONE);

        quoteList.clear();
        if (data.isQuote()) {
            for (int i = 0; i < data.getQuoteList().size(); i++) {//只保存本人报价
                // Only quotes whose user id matches the signed-in userId are kept. This makes
                // quoteList.get(0) elsewhere this user's own first quote.
                if (data.getQuoteList().get(i).getUserId() == userId) {
                    quoteList.add(data.getQuoteList().get(i));
                }
            }
            quoterAdapter.notifyDataSetChanged();
            detail_rv3.setVisibility(quoteList.size() == 0 ? View.GONE : View.VISIBLE);
            detail_tv_com0.setVisibility(View.VISIBLE);
        } else {
            detail_tv_com0.setVisibility(View.GONE);
        }
        detail_tv_num.setText("" + data.getQuoteCount());
        // With zero quotes the header stays INVISIBLE and keeps its space, otherwise it shows. A
        // completed enquiry sets it to GONE afterwards, and that overrides both.
        if (data.getQuoteCount() == 0)
            detail_lay_head.setVisibility(View.INVISIBLE);
        else
            detail_lay_head.setVisibility(View.VISIBLE);

        if (data.isStatus())
            detail_lay_head.setVisibility(View.GONE);

        // Closes the dialog shown in initData, or the one shown by a submission that ended in
        // fastCommitSuccess.
        dismissLoadingDialog();
    }

    @Override
    public void getEnquiryDetailList(EnquiryDetailData data) {

    }

    @Override
    public void getAollowSuccess(boolean allow) {
        // Read when detail_iv_msg is tapped and the enquiry is already quoted.
        isallow = allow;
    }

    @Override
    public void getAollowFaile(String msg) {

    }

    @Override
    public void deleteSuccess() {

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void fastCommitSuccess(String msg) {
        // After a successful quote, the detail is requested again so the views and quoteList
        // reflect the new quote. The local selection and its grid are then cleared.
        dismissLoadingDialog();
        toastShort("报价成功");
        presenter.enquiry_detail(getWContext().get(), enquiryId);
        presenter.enquiry_detail_checklist(getWContext().get(), enquiryId);
        imageUploadList.clear();
        imageSelectAdapter.notifyDataSetChanged();
        dialog_rv_image_select.setVisibility(View.GONE);
        // Posted sticky so that subscribers registering after this point still receive the
        // finished-quote event.
        EventBus.getDefault().postSticky(new MessageEventBus("quto_finsh"));
    }

    /**
     * Offers chat after quoting. Position 1 opens a single chat with the buyer's account, any
     * other position opens the user's quote list, and both paths close this screen.
     */
    private void showSuccessDialog() {
        PublicDialog publicDialog = new PublicDialog(this);
        publicDialog.setData("报价成功,可以和对方聊天了", "去聊天", null);
        publicDialog.show();
        publicDialog.setOnClickListener(new MyOnclik() {
            @Override
            public void onClick(View view, int poisiton) {
                if (poisiton == 1) {
                    ImUtil.imStartSingleTalk(getWContext().get(), data.getAccid());
                    finish();

                } else {
                    myStartIntent(getWContext().get(), MyQuoteActivity.class);
                    finish();
                }
            }
        });
    }

    @Override
    public void fastCommitFail(String msg) {
        dismissLoadingDialog();
        // The selection and the input are kept, so the user can retry without choosing images
        // again.
        toastShort(msg);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.detachView();
        // A player that is still playing is stopped, and any player is released here.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        // Set to null after release so that no later code in this activity uses the released
        // player.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public boolean getEditTop() {
        return false;
    }

    /**
     * 返回
     */
    @Override
    public void onBackPressed() {
        // A detail that has not loaded yet is treated as an open enquiry, so leaving asks for
        // confirmation. Only a completed enquiry closes without asking.
        if (data == null || !data.isStatus()) {//未处理前假设是未报价订单
            DialogUtils.showSimpleAlertDialog(this, "确定退出报价？", new DialogUtils.OnSimpleAlertSure() {
                @Override
                public void onSure() {
                    finish();
                }
            });
        } else {
            finish();
        }
    }
}
