/*
 * Shows one enquiry to a quoting user and lets that user submit or edit a quote with a remark and
 * images. initData asks the presenter for the detail and checklist. getEnquiryDetail then fills
 * the header, the image and auth lists, the voice row and the user's own quotes, and switches
 * between the read-only view and the edit panel. A submission passes the bt_enter2 gates and then
 * mupload, which compresses local images with Tiny, uploads them through FileUploadUtils and
 * passes the URLs to presenter.quote_fast; fastCommitSuccess then reloads the detail. One
 * MediaPlayer field is shared by getEnquiryDetail, playAudio and onDestroy.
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
import android.view.KeyEvent;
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

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

/**
 * Views are bound through ButterKnife. The adapters created in initView are given authList,
 * imageList, quoteList and imageUploadList, and getEnquiryDetail clears and refills the first
 * three in place before notifying.
 */
public class DetailFastActivity2 extends BaseUIActivity implements IEnquiryDetailView {
    @BindView(R.id.back_public)
    View back_public;
    @BindView(R.id.title_public)
    TextView title_public;
    @BindView(R.id.detail_iv_logo)
    ImageView detail_iv_logo;
    @BindView(R.id.detail_rv1)
    RecyclerView detail_rv1;
    @BindView(R.id.detail_rv3)
    RecyclerView detail_rv3;

    @BindView(R.id.detail_tv_title)
    TextView detail_tv_title;
    @BindView(R.id.detail_tv_time)
    TextView detail_tv_time;

    @BindView(R.id.detail_tv_num)
    TextView detail_tv_num;

    @BindView(R.id.detail_tv_remark)
    TextView detail_tv_remark;
    @BindView(R.id.frag_fast_lay_voice)
    View frag_fast_lay_voice;
    @BindView(R.id.frag_fast_iv_play)
    ImageView frag_fast_iv_play;
    @BindView(R.id.frag_fast_tv_play)
    TextView frag_fast_tv_play;
    @BindView(R.id.frag_fast_tv_play_time)
    TextView frag_fast_tv_play_time;
    //未认证店铺
    @BindView(R.id.no_auth_btn)
    TextView noauthbtn;
    /**
     * Holds the frame animation taken from the play icon while audio plays. playAudio and the
     * completion listener stop it and set it back to null, so null means no animation is running.
     */
    private AnimationDrawable animationDrawable;

    @BindView(R.id.detail_et)
    EditText detail_et;
    @BindView(R.id.bt_enter)
    View bt_enter;

    @BindView(R.id.detail_iv_msg)
    ImageView detail_iv_msg;

    @BindView(R.id.dialog_rv_image_select)
    RecyclerView dialog_rv_image_select;

    private EnquiryImageAdapter imageAdapter;
    private AuthAdapter authAdapter;
    private EnquiryDetailFastAdapter quoterAdapter;
    private CommonAdapter<String> imageSelectAdapter;

    /**
     * Latest detail from getEnquiryDetail. It is null until the first load: onBackPressed checks
     * for that, while the click handlers read it directly.
     */
    private EnquiryDetailData mDetail;

    private String title = "报价详情";

    private LinearLayoutManager authLayoutManager, imageLayoutManager;
    private String oldstring = "";
    private List<String> imageList = new ArrayList<>();
    /**
     * Mirrors the enquiry's isStatus flag. It starts true, is passed to EnquiryImageAdapter when
     * initView builds that adapter, and is overwritten on every detail load.
     */
    private boolean status = true;
    /**
     * Assigned in initTitle and used as the context for the photo picker, the camera and the grid
     * layout managers.
     */
    private Activity that;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_detail_fasted;
    }

    EnquiryDetailPresenter presenter;

    /**
     * One parameter object reused for every submission. The remark, enquiry id and image list are
     * each set again just before presenter.quote_fast, so values from an earlier attempt are
     * overwritten.
     */
    QuoteFastParam param = new QuoteFastParam();
    /**
     * Images attached to the pending quote: local paths from the picker or camera, or an existing
     * quote's images loaded by bt_enter. Case 200 of onActivityResult replaces this field with a
     * new list, so code must read the field rather than keep the old list.
     */
    List<String> imageUploadList = new ArrayList<>();

    //认证列表
    @BindView(R.id.detail_rv_auth)
    RecyclerView detail_rv_auth;
    private List<String> authList = new ArrayList<>();
    @BindView(R.id.quto_delete_layout)
    LinearLayout qutodeletelayout;
    /**
     * Holds only the current user's quotes, filtered from the detail in getEnquiryDetail. Index 0
     * is the quote that bt_enter preloads and bt_enter2 compares against.
     */
    private List<QuoteListBean> quoteList = new ArrayList<>();

    private MediaPlayer mediaPlayer;
    //询价单id
    private int enquiryId=0;


    /**
     * Set by getAollowSuccess after getEnquiryDetail requests it. It stays false until then, so a
     * tap on the message icon before the answer arrives shows the not-allowed notice.
     */
    private boolean isallow;
    @BindView(R.id.buttom_layout)
    ScrollView buttomscroll;
    @BindView(R.id.submit_layout)
    RelativeLayout submitlayout;
    @BindView(R.id.detail_lay_head)
    View detail_lay_head;
    @BindView(R.id.detail_tv_shop_address)
    TextView detail_tv_shop_address;

    @BindView(R.id.point)
    View point;
    @BindView(R.id.detail_tv_shop_name)
    TextView detail_tv_shop_name;
    @BindView(R.id.buyhead)
    ImageView buyhead;
    @BindView(R.id.iv_done)
    ImageView ivdone;
    //播放语音
    private void playAudio(String path) {
        try {
            // Toggles playback. When idle, the current player is released, including the one
            // prepared in getEnquiryDetail only to read the duration, and a fresh player is built
            // for the path. When playing, it stops, the idle icon comes back and the player is
            // reset. Any exception, such as a bad data source, is only logged.
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.release();

                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(path);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // prepareAsync:异步 准备工作 （不会阻塞主线程。会开启子线程）
                mediaPlayer.prepareAsync();
                // onPrepared starts playback, hides the label and swaps in the animated drawable,
                // so animationDrawable is set only once preparing has succeeded.
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mediaPlayer.start();
                        frag_fast_tv_play.setVisibility(View.GONE);
                        frag_fast_iv_play.setImageResource(R.drawable.voice_play);
                        animationDrawable = (AnimationDrawable) frag_fast_iv_play.getDrawable();
                        animationDrawable.start();
                    }
                });
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Restores the same idle icon and label as a manual stop. The animation is
                        // unset when preparing failed before onPrepared ran.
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
                //停止动画
                animationDrawable.stop();
                animationDrawable = null;
                frag_fast_iv_play.setImageResource(R.drawable.voice_playing3);
                frag_fast_tv_play.setVisibility(View.VISIBLE);
                // reset returns the stopped player to its idle state; isPlaying is then false, so
                // the next tap takes the first branch and releases and rebuilds it.
                mediaPlayer.reset();
            }
        } catch (Exception e) {
            LogUtils.logi(TAG, e.getMessage());
        }
    }

    //报价成功
    @Override
    public void fastCommitSuccess(String id) {
        // After a successful quote, both the detail and the checklist are requested again, so
        // getEnquiryDetail rebuilds quoteList and the buttons from the server's state. The pending
        // images are then cleared and their grid hidden.
        dismissLoadingDialog();
        toastShort("报价成功");
        //刷新
        presenter.enquiry_detail(getWContext().get(), enquiryId);
        presenter.enquiry_detail_checklist(getWContext().get(), enquiryId);
        imageUploadList.clear();
        imageSelectAdapter.notifyDataSetChanged();
        dialog_rv_image_select.setVisibility(View.GONE);

    }
    //dialog跳转
    private void showSuccessDialog() {
            // Button position 1 opens a single chat with the enquiry owner's accid; any other
            // position calls myBackIntent with an empty string. Both paths finish the activity.
            PublicDialog dialog = new PublicDialog(DetailFastActivity2.this);
        dialog.setData("修改报价成功,和对方聊天", "去聊天", null);
        dialog.show();

        dialog.setOnClickListener(new MyOnclik() {
            @Override
            public void onClick(View v, int pos) {
                if (pos == 1) {
                    ImUtil.imStartSingleTalk(getWContext().get(), mDetail.getAccid());
                    finish();
                } else {
                    myBackIntent("");
                    finish();
                }

            }
        });
    }

    @Override
    public void fastCommitFail(String errorInfo) {
        // Closes the loading dialog opened by mupload and shows the error. The typed remark and
        // the pending images stay in place for a retry.
        dismissLoadingDialog();
        toastShort(errorInfo);
    }

    @Override
    public void getEnquiryDetail(EnquiryDetailData data) {
        // Each load clears authList and imageList before refilling them from the data, so repeated
        // loads after a quote never duplicate entries. The allow flag for messaging is requested
        // here and arrives later in getAollowSuccess.
        authList.clear();
        imageList.clear();
        mDetail = data;
        presenter.getAollow(getWContext().get(), mDetail.getUserId());
        detail_tv_title.setText(mDetail.getTitle());
        detail_tv_time.setText(TimeUtil.stampToDate(mDetail.getCreateTime()));
        detail_tv_remark.setText(mDetail.getRemark());
        detail_tv_remark.setVisibility(mDetail.getRemark().length() > 0? View.VISIBLE: View.GONE);
        detail_tv_num.setText("" + mDetail.getQuoteCount());
        GlideUtils.load(getWContext().get(), detail_iv_logo, mDetail.getLogo());

        imageList.addAll(mDetail.getImageList());
        status = mDetail.isStatus();
        imageAdapter.setStatus(mDetail.isStatus());
        imageAdapter.notifyDataSetChanged();
        // isStatus marks a closed enquiry, which hides the bottom scroll area. isQuote means this
        // user already quoted: the edit button shows and the submit panel hides; otherwise the
        // panel is open from the start.
        buttomscroll.setVisibility(mDetail.isStatus() ? View.GONE : View.VISIBLE);
        bt_enter.setVisibility(mDetail.isQuote() ? View.VISIBLE : View.GONE);
        submitlayout.setVisibility(mDetail.isQuote() ? View.GONE : View.VISIBLE);
        detail_tv_shop_address.setText(mDetail.getAddressText());
        detail_tv_shop_name.setText(mDetail.getIdentityParentName() + ":" + mDetail.getIdentitySubName());

        // Only this identity switches the buyer icon. For other identities the view keeps whatever
        // image it already had, including one set by an earlier load.
        if (mDetail.getIdentityParentName().equals("配件商")) {
            buyhead.setImageResource(R.drawable.buyerhead_quote);
        }
        //跳转到认证界面
        noauthbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap does nothing unless the enquiry's accid equals the logged-in NimUIKit
                // account.
                if (mDetail.getAccid().equals(NimUIKit.getAccount())) {
                    Intent toGarageinfo = new Intent(getWContext().get(), GarageInfoActivity.class);
                    startActivity(toGarageinfo);
                }
            }
        });

        //动态设置
        authList.addAll(mDetail.getFieldAuthList());
        // Child views are dropped before the adapter is notified, and the whole list is hidden
        // when there are no auth entries.
        detail_rv_auth.removeAllViews();
        authAdapter.notifyDataSetChanged();
        detail_rv_auth.setVisibility(authList.size()==0?View.GONE:View.VISIBLE);



        // prepareAsync() reports the duration in onPrepared. If preparing fails, the duration
        // text is left as it was but the voice row is still shown.
        if (mDetail.getAudio() != null && mDetail.getAudio().length() > 0) {
            //准备初始化资源
            try {
                // Any earlier player is released before a new one is prepared to read the
                // duration; playAudio later releases this one and builds its own for playback.
                if (mediaPlayer != null)
                    mediaPlayer.release();
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(mDetail.getAudio());
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        int time = mp.getDuration();
                        // Milliseconds are rounded up to whole seconds: 1500 ms gives (1500 + 999)
                        // / 1000 = 2, while exactly 3000 ms gives 3999 / 1000 = 3.
                        frag_fast_tv_play_time.setText((time + 999) / 1000 + "秒");
                    }
                });
                mediaPlayer.prepareAsync();
            } catch (Exception e) {

            }


            frag_fast_lay_voice.setVisibility(View.VISIBLE);
        } else {
            frag_fast_lay_voice.setVisibility(View.GONE);
        }

        // quoteList is refilled only for an enquiry this user has quoted, keeping every quote
        // whose user id equals userId in server order. Otherwise it stays empty, so bt_enter
        // preloads nothing and bt_enter2 skips the change check.
        quoteList.clear();
        if(mDetail.isQuote()) {
            //只显示当前用户的报价
            for (int i = 0; i < mDetail.getQuoteList().size(); i++) {
                if (mDetail.getQuoteList().get(i).getUserId() == userId) {
                    quoteList.add(mDetail.getQuoteList().get(i));
                }
            }
            quoterAdapter.notifyDataSetChanged();
            detail_rv3.setVisibility(quoteList.size() == 0 ? View.GONE : View.VISIBLE);

        }
        // Set to INVISIBLE when there are no quotes, otherwise shown. For a closed enquiry the next
        // block overrides this with GONE.
        if (mDetail.getQuoteCount() == 0) {
            detail_lay_head.setVisibility(View.INVISIBLE);
        } else {
            detail_lay_head.setVisibility(View.VISIBLE);
        }
        //询价已成交不显示ICON 报价数为0不显示报价列表头部附加的底线
        if (mDetail.isStatus()) {
            detail_lay_head.setVisibility(View.GONE);
            detail_iv_msg.setVisibility(View.GONE);
            ivdone.setVisibility(View.VISIBLE);
        } else {
            //如果已经报价显示消息
            int autoSellerId = (int) SPUtils.get("autoSellerId", 0);
            if (mDetail.isQuote() && autoSellerId != 0) {
                detail_iv_msg.setVisibility(View.VISIBLE);
            }
        }
        // The loading dialog shown by initData is closed only after all views are filled.
        dismissLoadingDialog();
    }

    @Override
    public void initView() {
        // The enquiry id arrives as the serializable extra named result. The cast and unboxing
        // throw if it is absent or not an Integer, so the caller must always set it.
        enquiryId = (int) getIntent().getSerializableExtra("result");
        mediaPlayer = new MediaPlayer();
        //认证
        authAdapter = new AuthAdapter(this, authList);
        authLayoutManager = new LinearLayoutManager(this);
        authLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        detail_rv_auth.setAdapter(authAdapter);
        detail_rv_auth.setLayoutManager(authLayoutManager);
        //询价单里面的 图片
        imageLayoutManager = new LinearLayoutManager(this);
        imageLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // status is still the initial true at this point; getEnquiryDetail later passes the real
        // value through setStatus.
        imageAdapter = new EnquiryImageAdapter(this, R.layout.item_grid_iv1, imageList, status);
        detail_rv1.setLayoutManager(imageLayoutManager);
        detail_rv1.setAdapter(imageAdapter);
        //报价列表
        quoterAdapter = new EnquiryDetailFastAdapter(this, quoteList, false);
        detail_rv3.setLayoutManager(new LinearLayoutManager(this));
        detail_rv3.setAdapter(quoterAdapter);
        //报价单的图片
        imageSelectAdapter = new CommonAdapter<String>(this, R.layout.item_grid_iv5, imageUploadList) {
            @Override
            protected void convert(ViewHolder holder, final String s, final int position) {
                GlideUtils.load(mContext, (ImageView) holder.getView(R.id.item_iv1), s);
                holder.setVisible(R.id.item_iv2, true);
                holder.setOnClickListener(R.id.item_iv2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imageUploadList.remove(position);
                        dialog_rv_image_select.setVisibility(imageUploadList.size() == 0 ? View.GONE : View.VISIBLE);
                        imageSelectAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        dialog_rv_image_select.setAdapter(imageSelectAdapter);
        dialog_rv_image_select.setLayoutManager(new GridLayoutManager(that,3));
        detail_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts only when actionId equals KeyEvent.KEYCODE_BACK. The keyboard and cursor
                // are hidden first. An empty trimmed text shows a prompt; otherwise the remark and
                // enquiry id go into param and mupload submits. Unlike bt_enter2, this path runs
                // no identity, permission, profile or change checks.
                if (actionId == KeyEvent.KEYCODE_BACK) {
                    String remark = v.getText().toString().trim();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    v.setCursorVisible(false);
                    if (remark.equals("")) {
                        toastShort("请输入报价信息");
                        return false;
                    } else {
                        param.setRemark(remark);
                        param.setEnquiryId(mDetail.getId());
                        mupload();
                    }
                }

                // Returning false leaves the editor action unconsumed, so the default handling
                // still runs.
                return false;
            }
        });
    }

    @Override
    public void initData() {
        // Attaches this activity before requesting the detail and checklist for enquiryId;
        // onDestroy detaches it again.
        presenter = new EnquiryDetailPresenter();
        presenter.attachView(this);
        presenter.enquiry_detail(getWContext().get(), enquiryId);
        presenter.enquiry_detail_checklist(getWContext().get(), enquiryId);
        showLoadingDialog();
    }


    @OnClick({R.id.back_public, R.id.bt_enter, R.id.bt_enter2,R.id.detail_iv_msg,R.id.detail_iv_camera, R.id.frag_fast_lay_voice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_public:
                finish();
                break;
            case R.id.frag_fast_lay_voice:
                // mDetail is read directly here, which relies on a loaded detail; getEnquiryDetail
                // is what makes the voice row visible.
                playAudio(mDetail.getAudio());
                break;
            case R.id.detail_iv_camera:
                // Opens the picker sheet with request code 200 for the album and 201 for the
                // camera; onActivityResult matches the same two codes.
                showBottomDialog(3, 200, 201);
                break;
            case R.id.bt_enter:
                // Switches from the read-only state to the edit panel. It preloads the first own
                // quote's remark and images so they can be edited in place, and oldstring keeps
                // the original remark.
                bt_enter.setVisibility(View.GONE);
                submitlayout.setVisibility(View.VISIBLE);
                if (quoteList.size() > 0) {
                    detail_et.setText(quoteList.get(0).getRemark());
                    oldstring = quoteList.get(0).getRemark();
                    imageUploadList.clear();
                    imageUploadList.addAll(quoteList.get(0).getQuoteImageList());
                    showSelectImage();
                }

                break;

            case R.id.bt_enter2:
                // After the double-click guard, the checks run in order: there must be text or
                // images, then the stored identity is checked, then allowQuote, then a stored
                // address and name. Each earlier check that fails shows a dialog and stops; only
                // the last branch compares against the existing quote and submits.
                if (!ButtonClickUtil.isFastDoubleClick(1)) {
                    String identityParentName = (String) SPUtils.get("identityParentName", "");
                    // autoSellerId here holds the value stored under the address key. If it or
                    // name is empty, the profile dialog is shown instead of submitting.
                    String autoSellerId = (String) SPUtils.get("address", "");
                    String name = (String) SPUtils.get("name", "");
                    boolean allowQuote = (boolean) SPUtils.get("allowQuote", true);
                    if (detail_et.getText().toString().trim().equals("") && imageUploadList.size() == 0) {
                        toastShort("请输入报价信息或选择图片");
                    } else if (identityParentName.equals("汽修店")) {
                        // In this dialog, confirm forwards to SettLedinActivity and cancel closes
                        // the dialog.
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

                                getOperation().forward(SettLedinActivity.class);
                            }

                            @Override
                            public void onCancelClick() {

                                reminderDialog.dismiss();
                            }
                        });
                    } else if (!allowQuote) {
                        // In this dialog, confirm opens the phone dialer with the hotline and
                        // cancel calls goservice; neither button dismisses the dialog explicitly.
                        creatdialog(getWContext().get());
                        reminderDialog.setleft("联系客服", getResources().getColor(R.color.text33));
                        reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                        reminderDialog.setright("拨打热线", getResources().getColor(R.color.white));
                        reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                        reminderDialog.setcontent("您的店铺尚未与“优选汽配”平台合作，请联系优选客服为您开通\n客服热线：10000000000");
                        showdialog();
                        reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                            @Override
                            public void onCloseClick() {

                            }

                            @Override
                            public void onConfirmClick() {
                                //联系人客服
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "10000000000"));
                                DetailFastActivity2.this.startActivity(intent);
                            }

                            @Override
                            public void onCancelClick() {

                                goservice();
                            }
                        });
                    } else if (autoSellerId.equals("") || name.equals("")) {
                        // Confirm forwards to GarageInfoActivity; cancel and close do nothing in
                        // this listener.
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
                                getOperation().forward(GarageInfoActivity.class);
                            }

                            @Override
                            public void onCancelClick() {

                            }
                        });

                    } else {
                        // The change check applies only when a previous quote exists, its remark
                        // equals the trimmed text and the image counts match. With no images on
                        // either side the quote counts as unchanged. Otherwise images are compared
                        // in order: old [a, b] against new [a, b] stays equal through i = 1 and
                        // stops with the no-change toast, while new [a, c] breaks at i = 1 and the
                        // submission goes on.
                        if ((quoteList.size() > 0 && quoteList.get(0).getRemark().equals(detail_et.getText().toString().trim()) &&
                                (quoteList.size() > 0 && quoteList.get(0).getQuoteImageList().size() == imageUploadList.size()))) {
                            if (imageUploadList.size() == 0) {
                                toastShort("您没有任何修改");
                                return;
                            }
                            //备注和图片都未改动时不提交
                            for (int i = 0; i < imageUploadList.size(); i++) {
                                if (!quoteList.get(0).getQuoteImageList().get(i).equals(imageUploadList.get(i))) {
                                    break;
                                }
                                if (i == imageUploadList.size() - 1) {
                                    toastShort("您没有任何修改");
                                    return;
                                }
                            }
                        }
                        // Fills param from the current text and the loaded enquiry and leaves the
                        // images to mupload.
                        param.setRemark(detail_et.getText().toString().trim());
                        param.setEnquiryId(mDetail.getId());
                        mupload();
                    }
                }
                break;
            case R.id.detail_iv_msg:
                // A not-allowed result and an enquiry with isSupport true both show the same
                // one-button notice. Only an allowed enquiry without isSupport opens
                // IMUserInfoActivity for the owner's accid.
                if (isallow) {
                    if (mDetail.isSupport()) {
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

                    } else {
                        getOperation().addParameter("account", mDetail.getAccid());
                        getOperation().forward(IMUserInfoActivity.class);
                    }
                } else {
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
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled picker or camera leaves the pending
        // images untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 选择照片的回调
                case 200:
                    imageUploadList.clear();
                    // The album result replaces the whole list object rather than its contents,
                    // and showSelectImage builds its adapter over the field's new value.
                    imageUploadList = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
                    showSelectImage();
                    break;
                // 拍照的回调
                case 201:
                    imageUploadList.clear();
                    // A camera result replaces any earlier pending images with the single captured
                    // file, and that path is then passed to saveScan.
                    imageUploadList.add(App.mPhotoHelper.getCameraFilePath());
                    showSelectImage();
                    GlideUtils.saveScan(getWContext().get(), imageUploadList.get(0));
                    break;

            }
        }
    }

    private void showSelectImage() {
        // Rebuilds the adapter over the current imageUploadList and gives the grid one column per
        // image, so all images sit on one row. Three images give three columns; an empty list uses
        // one column and hides the grid.
        imageSelectAdapter = new CommonAdapter<String>(this, R.layout.item_grid_iv5, imageUploadList) {
            @Override
            protected void convert(ViewHolder holder, final String s, final int position) {
                GlideUtils.load(mContext, (ImageView) holder.getView(R.id.item_iv1), s);
                holder.setVisible(R.id.item_iv2, true);
                holder.setOnClickListener(R.id.item_iv2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imageUploadList.remove(position);
                        dialog_rv_image_select.setVisibility(imageUploadList.size() == 0 ? View.GONE : View.VISIBLE);
                        imageSelectAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        dialog_rv_image_select.setVisibility(imageUploadList.size() == 0 ? View.GONE : View.VISIBLE);
        dialog_rv_image_select.setAdapter(imageSelectAdapter);
        dialog_rv_image_select.setLayoutManager(new GridLayoutManager(that, imageUploadList.size() == 0 ? 1 : imageUploadList.size()));
    }

    /**
     * 弹出底部框
     */
    private void showBottomDialog(final int size, final int codeSelect, final int codeTakePhono) {
        // The sheet has a cancel button plus album and camera buttons, and the chosen request code
        // comes back to onActivityResult. size is forwarded to choicePhotoWrapper unchanged.
        final PromptDialog dialog = new PromptDialog(getWContext().get());
        PromptButton bt_local;

        bt_local = new PromptButton("取消", null);
        bt_local.setTextColor(Color.parseColor("#0076ff"));

        dialog.getAlertDefaultBuilder().textSize(12).textColor(Color.GRAY);
        dialog.showAlertSheet("", true, bt_local,
                new PromptButton("从手机相册中选", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        App.getApp().choicePhotoWrapper(that, codeSelect, size);
                    }
                }),
                new PromptButton("拍照", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        App.getApp().takePhoto(that, codeTakePhono);
                    }
                }));
    }

    private void mupload() {
        //先判断是否有文件
        List<LocalNetBean> allBean = FileUploadUtils.convertAllFiles(imageUploadList);

        if (allBean != null) {
            if (FileUploadUtils.needTiny(allBean)) {
                //压缩图片
                showLoadingDialog();
                tiny(allBean);
            } else {
                //没有图片要上传,直接提交
                showLoadingDialog();
                param.setImgList(imageUploadList);
                presenter.quote_fast(getWContext().get(), param);
            }
        }

    }

    /**
     * Counts the images ready for upload in the current tiny run.
     */
    int successUploadNum = 0;

    public void tiny(final List<LocalNetBean> allBean) {
        // Each bean is counted once it is ready: a non-local bean at once, a local one when its
        // compression succeeds and its path is replaced by the compressed file. Upload starts when
        // the count reaches allBean.size(). With two local images and one remote, the remote adds
        // 1 in the loop and the two callbacks bring the count to 3.
        successUploadNum = 0;
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        for (int i = 0; i < allBean.size(); i++) {
            if (allBean.get(i).isLocalImage()) {
                final int finalI = i;
                Tiny.getInstance().source(allBean.get(i).getPtah()).asFile().withOptions(options).compress(new FileCallback() {
                    @Override
                    public void callback(boolean isSuccess, String outfile, Throwable t) {
                        if (isSuccess) {
                            allBean.get(finalI).setPtah(outfile);
                            successUploadNum++;
                            if (successUploadNum == allBean.size()) {
                                //压缩完成
                                uploadToQiniu(allBean);
                            }
                        } else {
                            // A failed compression closes the loading dialog and shows a toast.
                            // That bean is never counted, so the count cannot reach the size and
                            // uploadToQiniu is not called in this run.
                            dismissLoadingDialog();
                            toastShort("图片压缩失败");
                        }
                    }
                });
            } else {
                //不是本地的
                successUploadNum++;
                if (successUploadNum == allBean.size()) {
                    //压缩完成
                    uploadToQiniu(allBean);
                }
            }
        }

    }

    //上传七牛
    protected void uploadToQiniu(List<LocalNetBean> allBean) {
        // On success, the returned URLs in successBean's list order replace param's image list and
        // the quote is submitted; fastCommitSuccess or fastCommitFail then closes the loading
        // dialog. On failure the dialog is closed and nothing is submitted.
        FileUploadUtils.getUpTokenAndUpload(allBean, new QiNiuUploadListener() {
            @Override
            public void onSuccess(UploadSuccessBean successBean) {
                //上传成功,提交报价
                //获取所有图片
                List<String> allurl = new ArrayList<>();
                for (LocalNetBean fileBean : successBean.getList()) {
                    allurl.add(fileBean.getUrl());
                }
                param.setImgList(allurl);
                presenter.quote_fast(getWContext().get(), param);
            }

            @Override
            public void onFailure() {
                dismissLoadingDialog();
                toastShort("网络不稳定，请稍后再试");
            }
        });
    }

    @Override
    public void getEnquiryDetailList(EnquiryDetailData data) {

    }

    @Override
    public void finishRefresh() {
    }

    @Override
    public void loadFailed(String error) {
        // One exact server message is treated as a deleted quote and shows the deleted layout
        // instead of a toast; every other error becomes a toast.
        dismissLoadingDialog();
        //报价单已被删除
        if (error.equals("此报价买家已删除")) {
            qutodeletelayout.setVisibility(View.VISIBLE);
        } else {
            showMessage(error);
        }
    }

    @Override
    public void showMessage(String message) {
        toastShort(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter, then stops the player if it is playing, releases it and nulls
        // the field.
        presenter.detachView();
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void getAollowSuccess(boolean b) {
        isallow = b;
    }

    @Override
    public void getAollowFaile(String error) {

    }

    @Override
    public void deleteSuccess() {

    }

    @Override
    public void initTitle() {
        // that is assigned here and later serves as the context for the grid layout managers and
        // the photo sheet.
        that = this;
        title_public.setText(title);
    }
    @Override
    public boolean getEditTop() {
        return false;
    }

    @Override
    public void onBackPressed() {

        // With no detail loaded, or for a closed enquiry, back finishes at once. For an open
        // enquiry, a hidden bt_enter means the submit panel is showing, so leaving must be
        // confirmed in a dialog; otherwise the activity finishes.
        if (mDetail != null ) {

            if(mDetail.isStatus()) {
                finish();
            }else {
                if (bt_enter.getVisibility() == View.GONE) {
                    DialogUtils.showSimpleAlertDialog(this, "确定退出报价？", new DialogUtils.OnSimpleAlertSure() {
                        @Override
                        public void onSure() {
                            finish();
                        }
                    });
                }else {
                    finish();
                }
            }
        }else {
            finish();
        }
    }
}
