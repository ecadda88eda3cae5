/*
 * Shows the signed-in user's own fast purchase enquiry and lets them act on it. initView reads the
 * enquiry id from the launching intent and wires the image strip, the quote list and its chat
 * routing; initData then asks EnquiryMyDetailPresenter for the detail, so initView must run first
 * or id 0 is sent. The presenter answers through the IEnquiryMyDetailView callbacks:
 * getMyEnquiryDetail fills every view and stores mDetail, which the click handlers read later.
 * From there the user can reopen the enquiry in EnquiryPublicActivity, mark it finished, delete
 * it, play its voice note or contact a bidder.
 */
package com.obsalor.xdpx.view.activity.enquiry;

import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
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
import com.obsalor.xdpx.utils.LogUtils;
import com.obsalor.xdpx.utils.TimeUtil;
import com.obsalor.xdpx.view.activity.BaseUIActivity;
import com.obsalor.xdpx.view.activity.enquiry.adapter.EnquiryImageAdapter;
import com.obsalor.xdpx.view.activity.enquiry.adapter.MyEnquiryFastAdapter;
import com.obsalor.xdpx.view.activity.enquiry.bean.EnquiryMyDetailData;
import com.obsalor.xdpx.view.activity.enquiry.bean.QuoteListBean;
import com.obsalor.xdpx.view.activity.enquiry.presenter.EnquiryMyDetailPresenter;
import com.obsalor.xdpx.view.activity.enquiry.view.IEnquiryMyDetailView;
import com.obsalor.xdpx.view.activity.message.MP2PMessageActivity;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;
import com.netease.nim.uikit.business.session.extension.EnquiryAttachment;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter results arrive through getMyEnquiryDetail, enquiryFinish, hiddenSuccess and
 * loadFailed; EventBus delivers ReleaseBean to Event.
 */
public class MyDetailFastActivity extends BaseUIActivity implements IEnquiryMyDetailView {

    @BindView(R.id.back_public)
    View back_public;
    @BindView(R.id.title_public)
    TextView title_public;
    @BindView(R.id.modify_btn)
    TextView modify_btn;
    @BindView(R.id.point)
    View point;
    @BindView(R.id.detail_lay_head)
    View detail_lay_head;
    @BindView(R.id.detail_lay_finish)
    LinearLayout detail_lay_finish;
    @BindView(R.id.detail_iv_logo)
    ImageView detail_iv_logo;
    @BindView(R.id.detail_tv_title)
    TextView detail_tv_title;
    @BindView(R.id.detail_iv_finish)
    ImageView detail_iv_finish;
    @BindView(R.id.detail_tv_finish)
    TextView detail_tv_finish;
    @BindView(R.id.detail_tv_num)
    TextView detail_tv_num;
    @BindView(R.id.detail_tv_time)
    TextView detail_tv_time;
    @BindView(R.id.detail_lay_public)
    View detail_lay_public;
    @BindView(R.id.detail_tv_remark)
    TextView detail_tv_remark;
    @BindView(R.id.detail_rv1)
    RecyclerView detail_rv1;
    @BindView(R.id.iv_done)
    ImageView ivDone;
    @BindView(R.id.public_right_tv)
    TextView deletebtn;
    /**
     * Set only in onPrepared and cleared when playback is stopped or completes, so non-null means
     * the voice animation is running.
     */
    private AnimationDrawable animationDrawable;
    /**
     * Replaced by a fresh player each time playback starts; released and nulled in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    @BindView(R.id.frag_fast_iv_play)
    ImageView frag_fast_iv_play;
    @BindView(R.id.frag_fast_tv_play)
    TextView frag_fast_tv_play;
    @BindView(R.id.frag_fast_lay_voice)
    View frag_fast_lay_voice;

    private EnquiryImageAdapter imageAdapter;
    private LinearLayoutManager imageLayoutManager;
    /**
     * Null until getMyEnquiryDetail runs; the chat, edit, finish and voice handlers all read it.
     */
    private EnquiryMyDetailData mDetail;
    /**
     * Created in initData and detached in onDestroy, so it is null if the screen closes before
     * initData.
     */
    EnquiryMyDetailPresenter presenter;
    private String title = "采购详情";
    /**
     * Stays 0 until initView reads the "result" extra; every presenter call and outgoing
     * attachment uses it.
     */
    private int enquiryId = 0;

    @Override
    public void initTitle() {
        title_public.setText(title);
    }

    @Override
    public void initData() {
        presenter = new EnquiryMyDetailPresenter();
        // The view is attached before the request is sent so the callback has a target.
        presenter.attachView(MyDetailFastActivity.this);
        presenter.enquiry_detail_my(getWContext().get(), enquiryId);
        // Closed again by getMyEnquiryDetail on success or by loadFailed on error.
        showLoadingDialog();
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_detail_fast_my;
    }

    /**
     * Clears both the loading dialog and the delete progress, since either request can end here.
     */
    @Override
    public void loadFailed(String message) {
        toastShort(message);
        dismissLoadingDialog();
        hideProgress();
    }

    private LinearLayoutManager quoteLayoutManager;
    private MyEnquiryFastAdapter quoterAdapter;
    @BindView(R.id.public_rv)
    RecyclerView public_rv;
    /**
     * The adapter holds this same list, so getMyEnquiryDetail clears and refills it in place
     * instead of replacing it.
     */
    private List<String> imageList = new ArrayList<>();

    private List<QuoteListBean> quoteList = new ArrayList<>();

    /**
     * Only the adapter's starting value; the real finished flag reaches it later through
     * setStatus.
     */
    private boolean status = false;

    /**
     * Remark of the most recently tapped quote, read by the dialog callbacks after the tap handler
     * has returned.
     */
    private String partliststr = "";

    /**
     * Closes this screen when another screen posts a ReleaseBean whose release flag is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ReleaseBean bean) {
        if (bean.isIsrelease()) {
            finish();
        }
    }

    @Override
    public void initView() {

        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(MyDetailFastActivity.this)) {
            EventBus.getDefault().register(MyDetailFastActivity.this);
        }

        // The id arrives as a Serializable extra and is unboxed to int here.
        enquiryId = (Integer) getIntent().getSerializableExtra("result");
        deletebtn.setText("删除");
        deletebtn.setVisibility(View.VISIBLE);

        imageLayoutManager = new LinearLayoutManager(this);
        imageLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        imageAdapter = new EnquiryImageAdapter(this, R.layout.item_grid_iv1, imageList, status);
        detail_rv1.setLayoutManager(imageLayoutManager);
        detail_rv1.setAdapter(imageAdapter);
        mediaPlayer = new MediaPlayer();

        quoteLayoutManager = new LinearLayoutManager(this);
        quoterAdapter = new MyEnquiryFastAdapter(this, quoteList);
        public_rv.setLayoutManager(quoteLayoutManager);
        public_rv.setAdapter(quoterAdapter);
        // Turns off the list's own nested scrolling so its scroll gestures go to the parent
        // layout.
        public_rv.setNestedScrollingEnabled(false);

        quoterAdapter.setOnItemClickListener(new MyEnquiryFastAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, MyEnquiryFastAdapter.ViewName viewName, int position) {
                // Three routes: chat allowed with bidder type 1 sends the enquiry card straight
                // away, chat allowed with any other bidder type shows a notice dialog first, and
                // chat not allowed goes to goservice.
                QuoteListBean bean = quoteList.get(position);
                partliststr = bean.getRemark();
                if (bean.isAllowChat()) {
                    if (bean.getBidderType() == 1) {
                        EnquiryAttachment enquiryAttachment = new EnquiryAttachment();
                        enquiryAttachment.setBuyerId(String.valueOf(bean.getEnquiryUserId()));
                        enquiryAttachment.setSellerId(String.valueOf(bean.getUserId()));
                        enquiryAttachment.setPrice("0");
                        enquiryAttachment.setBrandLogo(mDetail.getLogo());
                        // Builds the label from brand and series, e.g. brand "A" and series "B"
                        // give "A (B) " with a trailing space.
                        enquiryAttachment.setBrandName(String.format("%s (%s) ", mDetail.getVehicleBrand(), mDetail.getVehicleSerie()));
                        enquiryAttachment.setPartName(partliststr);
                        enquiryAttachment.setPurchaseId(enquiryId);

                        MP2PMessageActivity.sendCustomMessage(MyDetailFastActivity.this, bean.getAccid(), enquiryAttachment, new DefaultP2PSessionCustomization());
                    } else {
                        // creatdialog creates the reminderDialog that the next lines configure;
                        // showdialog runs after the labels, backgrounds and text are set.
                        creatdialog(getWContext().get());
                        reminderDialog.setright("联系客服", getResources().getColor(R.color.white));
                        reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                        reminderDialog.setleft("同意", getResources().getColor(R.color.text33));
                        reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                        reminderDialog.setcontent("此商家未入驻“示例平台”平台，若交易产生纠纷，本平台概不负责。");
                        showdialog();
                        reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                            @Override
                            public void onConfirmClick() {
                                // Takes the same goservice route, with price "0" and tag "FAST",
                                // as a quote that does not allow chat.
                                goservice(bean.getAccid(), enquiryId, mDetail.getLogo(), String.format("%s (%s) ", mDetail.getVehicleBrand(), mDetail.getVehicleSerie()), partliststr, "0", "FAST");
                            }

                            @Override
                            public void onCancelClick() {
                                EnquiryAttachment enquiryAttachment = new EnquiryAttachment();
                                enquiryAttachment.setBuyerId(String.valueOf(bean.getEnquiryUserId()));
                                enquiryAttachment.setSellerId(String.valueOf(bean.getUserId()));
                                enquiryAttachment.setPrice("0");
                                enquiryAttachment.setBrandLogo(mDetail.getLogo());
                                // An empty series would give "A () ", so only the brand is used in
                                // that case.
                                if (!TextUtils.isEmpty(mDetail.getVehicleSerie())) {
                                    enquiryAttachment.setBrandName(String.format("%s (%s) ", mDetail.getVehicleBrand(), mDetail.getVehicleSerie()));
                                } else {
                                    enquiryAttachment.setBrandName(mDetail.getVehicleBrand());
                                }
                                enquiryAttachment.setPartName(partliststr);
                                enquiryAttachment.setPurchaseId(enquiryId);

                                MP2PMessageActivity.sendCustomMessage(MyDetailFastActivity.this, bean.getAccid(), enquiryAttachment, new DefaultP2PSessionCustomization());
                            }

                            @Override
                            public void onCloseClick() {

                            }
                        });
                    }
                } else {
                    goservice(bean.getAccid(), enquiryId, mDetail.getLogo(), String.format("%s (%s) ", mDetail.getVehicleBrand(), mDetail.getVehicleSerie()), partliststr, "0", "FAST");
                }
            }
        });
    }

    /**
     * One handler for all bound clicks, dispatched on the clicked view's id.
     */
    @OnClick({R.id.back_public, R.id.detail_lay_finish, R.id.detail_lay_public, R.id.frag_fast_lay_voice, R.id.public_right_tv, R.id.modify_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_public:
                finish();
                break;
            case R.id.detail_lay_finish:
                showFinishDialog();
                break;
            case R.id.detail_lay_public:
                // Ignored until the detail has loaded, because the next screen is handed mDetail.
                if (mDetail == null) break;
                // The button's label picks the mode: "修改" sends mode 0 with the enquiry id copied
                // into mDetail; any other label, such as the "继续采购" set for a finished enquiry,
                // sends mode 1. Both use request code 201.
                if (modify_btn.getText().toString().equals("修改")) {
                    mDetail.setId(enquiryId);
                    myStartIntent(getWContext().get(), EnquiryPublicActivity.class, 201, 0, mDetail);
                } else {
                    myStartIntent(getWContext().get(), EnquiryPublicActivity.class, 201, 1, mDetail);
                }
                // This screen closes right after launching the editor instead of waiting for its
                // result.
                finish();
                break;
            case R.id.frag_fast_lay_voice:
                playAudio(mDetail.getAudio());
                break;
            case R.id.public_right_tv:
                // Deletion runs only after the user confirms in the reminder dialog.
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
                        // The progress is hidden by hiddenSuccess or by loadFailed.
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
        }
    }

    /**
     * Asks for confirmation before marking the enquiry finished.
     */
    private void showFinishDialog() {
        // Does nothing before the detail loads or when isStatus already reports the enquiry
        // finished.
        if (mDetail == null || mDetail.isStatus()) return;
        DialogUtils.showSimpleAlertDialog(MyDetailFastActivity.this, "点击采购完成商家将不能继续为您报价", new DialogUtils.OnSimpleAlertSure() {
            @Override
            public void onSure() {
                presenter.enquiry_finish(getWContext().get(), enquiryId);
            }
        });
    }

    /**
     * Toggles playback: when idle it builds a new player and starts the clip asynchronously; when
     * playing it stops the clip and restores the idle icon and text.
     */
    private void playAudio(String audioPath) {
        try {
            if (!mediaPlayer.isPlaying()) {
                // A released player cannot be reused, so a new instance takes its place before the
                // data source is set.
                mediaPlayer.release();
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(audioPath);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(new MediaPlayer
                        .OnPreparedListener() {
                    public void onPrepared(MediaPlayer mp) {
                        mediaPlayer.start();
                        frag_fast_tv_play.setVisibility(View.GONE);
                        frag_fast_iv_play.setImageResource(R.drawable.voice_play);
                        // The cast requires the voice_play drawable to be an animation list; its
                        // animation runs until stop or completion.
                        animationDrawable = (AnimationDrawable) frag_fast_iv_play.getDrawable();
                        animationDrawable.start();
                    }
                });
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // animationDrawable is unset when preparing failed before onPrepared ran.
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
                // reset returns the player to its idle state, so the next tap sees isPlaying false
                // and builds a new player.
                mediaPlayer.reset();
            }
        } catch (Exception e) {
            // Failures such as setDataSource errors are only logged, and the play controls keep
            // their current state.
            LogUtils.logi(TAG, e.getMessage());
        }
    }

    @Override
    public void getMyEnquiryDetail(EnquiryMyDetailData mBean) {
        mDetail = mBean;
        detail_tv_title.setText(mDetail.getTitle());
        detail_tv_time.setText(TimeUtil.stampToDate(mDetail.getCreateTime()));
        detail_tv_remark.setText(mDetail.getRemark());
        // Appending "" turns the int count into text for setText.
        detail_tv_num.setText(mDetail.getQuoteCount() + "");
        detail_tv_remark.setVisibility(mDetail.getRemark().length() > 0 ? View.VISIBLE : View.GONE);
        detail_iv_finish.setImageResource(mDetail.isStatus() ? R.drawable.detail_finish_yes : R.drawable.detail_finish_no);
        GlideUtils.load(getWContext().get(), detail_iv_logo, mDetail.getLogo());

        imageList.clear();
        imageList.addAll(mDetail.getImageList());
        imageAdapter.setStatus(mDetail.isStatus());
        imageAdapter.notifyDataSetChanged();
        // The image strip is hidden when the enquiry has no images.
        detail_rv1.setVisibility(imageList.size() == 0 ? View.GONE : View.VISIBLE);

        ivDone.setVisibility(mDetail.isStatus() ? View.VISIBLE : View.INVISIBLE);
        // The voice control shows only for a non-null, non-empty audio path.
        frag_fast_lay_voice.setVisibility(mDetail.getAudio() != null && mDetail.getAudio().length() > 0 ? View.VISIBLE : View.GONE);

        quoteList.clear();
        quoteList.addAll(mDetail.getQuoteList());
        quoterAdapter.notifyDataSetChanged();
        public_rv.setVisibility(quoteList.size() == 0 ? View.GONE : View.VISIBLE);
        // With zero quotes the header turns INVISIBLE, which keeps its space in the layout.
        if (mDetail.getQuoteCount() == 0) {
            detail_lay_head.setVisibility(View.INVISIBLE);
        }

        // A finished enquiry removes the header and the finish action, and the label change moves
        // the edit click to mode 1.
        if (mDetail.isStatus()) {
            detail_lay_head.setVisibility(View.GONE);
            detail_lay_finish.setVisibility(View.GONE);
            modify_btn.setText("继续采购");
        }
        dismissLoadingDialog();
    }

    @Override
    public void enquiryFinish(String mBean) {
        EventBus.getDefault().post(new MessageEventBus("enquiryFinish"));
        myBackIntent("");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(MyDetailFastActivity.this)) {
            EventBus.getDefault().unregister(MyDetailFastActivity.this);
        }
        if (presenter != null) {
            // Detaching stops late presenter results from reaching this finished activity.
            presenter.detachView();
        }
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void hiddenSuccess(String mBean) {
        hideProgress();
        toastShort("删除成功");
        EventBus.getDefault().post(new HiddenEnquiryBean(true));
        finish();
    }

    @Override
    public void showMessage(String message) {

    }
}
