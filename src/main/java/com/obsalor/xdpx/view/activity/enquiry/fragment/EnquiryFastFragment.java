/*
 * Runs the quick parts-enquiry form. The user picks a vehicle brand, adds photos, types a
 * description, can record a short MP3 voice note, and chooses an address and an expiry interval
 * before publishing. Clicks, activity results, EventBus messages and presenter callbacks
 * (getLocation, showTime, getData, loadFailed) all write into one shared EnquiryFastParam. On
 * confirm, the photo paths and the audio path are merged into fileList, local images are
 * compressed with Tiny, and the files are uploaded through FileUploadUtils. The returned URLs go
 * into param, and the presenter then creates a new enquiry, or modifies mDetail's enquiry when
 * type is 0. Call setData and settype before setUpView, which reads them and creates the player,
 * recorder, presenter and image adapter.
 */
package com.obsalor.xdpx.view.activity.enquiry.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.obsalor.xdpx.App;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.bean.ReleaseBean;
import com.obsalor.xdpx.event.MessageEventBus;
import com.obsalor.xdpx.requst.requstEntity.AddressData;
import com.obsalor.xdpx.requst.requstEntity.LocationBean;
import com.obsalor.xdpx.utils.ButtonClickUtil;
import com.obsalor.xdpx.utils.CollectionUtils;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.LLCheckUtils;
import com.obsalor.xdpx.utils.LogUtils;
import com.obsalor.xdpx.utils.QiNiu.FileUploadUtils;
import com.obsalor.xdpx.utils.QiNiu.LocalNetBean;
import com.obsalor.xdpx.utils.QiNiu.QiNiuUploadListener;
import com.obsalor.xdpx.utils.QiNiu.UploadSuccessBean;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.utils.aspect.SingleClick;
import com.obsalor.xdpx.view.activity.address.AddressActivity;
import com.obsalor.xdpx.view.activity.enquiry.BrandSelectGridActivity;
import com.obsalor.xdpx.view.activity.enquiry.adapter.MyOnclik;
import com.obsalor.xdpx.view.activity.enquiry.adapter.OnItemClickListener;
import com.obsalor.xdpx.view.activity.enquiry.adapter.PhotoAdapter;
import com.obsalor.xdpx.view.activity.enquiry.bean.AllTimeBean;
import com.obsalor.xdpx.view.activity.enquiry.bean.BrandData;
import com.obsalor.xdpx.view.activity.enquiry.bean.ClassifyBody;
import com.obsalor.xdpx.view.activity.enquiry.bean.EnquiryMyDetailData;
import com.obsalor.xdpx.view.activity.enquiry.param.EnquiryFastParam;
import com.obsalor.xdpx.view.activity.enquiry.popview.AudioDialog;
import com.obsalor.xdpx.view.activity.enquiry.presenter.EnquiryPublicPresenter;
import com.obsalor.xdpx.view.activity.enquiry.view.IBaseView;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;
import com.obsalor.xdpx.view.dialog.TimeDialog;
import com.obsalor.xdpx.view.fragment.BaseFragment;
import com.obsalor.xdpx.widget.ShowGridImageUtil;
import com.jiangdg.lametomp3.Mp3Recorder;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements IBaseView so EnquiryPublicPresenter can report location, intervals, success and
 * errors back here. It also implements EasyPermissions.PermissionCallbacks so the microphone
 * permission request can resume recording.
 */
public class EnquiryFastFragment extends BaseFragment implements IBaseView, EasyPermissions.PermissionCallbacks {

    public static final int REQUEST_CODE_PERMISSION_RECORD_AUDIO = 100;

    /**
     * Keeps the last brand picked through setBrand; only the name and logo copied into param are
     * sent.
     */
    BrandData brandBean;
    @BindView(R.id.frag_fast_iv_brand)
    ImageView frag_fast_iv_brand;
    @BindView(R.id.frag_fast_tv_brand)
    TextView frag_fast_tv_brand;

    @BindView(R.id.frag_fast_iv_edit_address)
    ImageView frag_fast_iv_edit_address;
    @BindView(R.id.frag_fast_tv_edit_address)
    TextView frag_fast_tv_edit_address;
    @BindView(R.id.frag_fast_et_remark)
    EditText frag_fast_et_remark;
    @BindView(R.id.frag_fast_lay_voice)
    View frag_fast_lay_voice;
    @BindView(R.id.frag_fast_lay_voice0)
    View frag_fast_lay_voice0;
    @BindView(R.id.frag_fast_tv_play)
    TextView frag_fast_tv_play;
    @BindView(R.id.frag_fast_iv_play)
    ImageView frag_fast_iv_play;
    @BindView(R.id.frag_fast_tv_address)
    TextView frag_fast_tv_address;
    @BindView(R.id.frag_et_lay0)
    LinearLayout frag_et_lay0;
    /**
     * Microphone icon. stopAudio and an edit with saved audio hide it, and resettAudio shows it
     * again.
     */
    @BindView(R.id.frag_fast_iv_huatong)
    VoiceImageView frag_fast_iv_huatong;
    @BindView(R.id.frag_fast_tv_time)
    TextView frag_fast_tv_time;
    @BindView(R.id.llTime)
    LinearLayout llTime;
    @BindView(R.id.tvTime)
    TextView tvTime;

    @BindView(R.id.frag_fast_lay_restart)
    View frag_fast_lay_restart;

    /**
     * The request body filled in by every picker and callback on this screen; submit validates it
     * and the presenter sends it.
     */
    EnquiryFastParam param = new EnquiryFastParam();
    @BindView(R.id.frag_fast_rv)
    RecyclerView frag_fast_rv;//图片展示
    private PhotoAdapter adapterImage;
    @BindView(R.id.frag_bt_enter)
    SuperButton submitBtn;
    @BindView(R.id.title_img)
    TextView imgtitle;
    //上传图片
    List<String> imageUploadList = new ArrayList<>();
    //上传的所有文件的地址
    List<String> fileList = new ArrayList<>();
    //选择的所有图片
    List<String> imageList = new ArrayList<>();

    private GridLayoutManager layoutManager;

    /**
     * Stays -1 unless settype is called. The value 0 means editing the enquiry in mDetail: the
     * button reads as a modify action, the saved address is shown and modify_fast is called with
     * mDetail's id. Any other value publishes a new enquiry.
     */
    private int type = -1;

    /**
     * Null for a new enquiry. When set, setUpView fills the form from it and showTime keeps its
     * expiry interval instead of the default one.
     */
    private EnquiryMyDetailData mDetail;

    /**
     * Must run before the view is set up, because setUpView copies the detail into the form only
     * when this field is non-null.
     */
    public void setData(EnquiryMyDetailData detail) {
        this.mDetail = detail;
    }

    /**
     * Read by setUpView, setUpData, setUserVisibleHint, the confirm dialog text and both upload
     * paths, so set it before the view is built.
     */
    public void settype(int type) {
        this.type = type;
    }


    /**
     * Needs the bound views, so call it only after setUpView. It is reached from onActivityResult
     * with request code 10001, and it writes the brand name and logo into param so the submit
     * check for a brand passes.
     */
    public void setBrand(BrandData bean) {
        this.brandBean = bean;
        param.setVehicleBrand(bean.getName());
        param.setLogo(bean.getLogo());
        GlideUtils.load(getContext(),frag_fast_iv_brand, bean.getLogo());
        frag_fast_tv_brand.setText(bean.getName());
    }



    /**
     * Any result other than RESULT_OK returns early, so backing out of a picker keeps the previous
     * brand or address. 10001 is the brand grid and 10006 is the address screen, both started from
     * onViewClicked. Each returns its Serializable under the "result" extra.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            case 10001:
                BrandData bean = (BrandData) data.getSerializableExtra("result");
                setBrand(bean);
                break;
            case 10006:
                AddressData addressData = (AddressData) data.getSerializableExtra("result");
                setCity(addressData);
                break;
            default:
                break;
        }
    }


    /**
     * EasyPermissions calls this after the user grants microphone access, and recording then
     * starts as if the first click had succeeded.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == REQUEST_CODE_PERMISSION_RECORD_AUDIO) {
            startAudio1();
        }
    }

    /**
     * A denial does nothing, so no recording starts and no message is shown.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * Recording entry point, reached from the "audio_start" EventBus message. If RECORD_AUDIO is
     * already held it records at once; otherwise it requests the permission with a rationale
     * message, and the grant path comes back through onPermissionsGranted.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_RECORD_AUDIO)
    public void startAudio() {
        String[] perms = new String[]{android.Manifest.permission.RECORD_AUDIO};
        if (EasyPermissions.hasPermissions(getContext(), perms)) {
            startAudio1();
        } else {
            EasyPermissions.requestPermissions(this, "请开起录音权限", REQUEST_CODE_PERMISSION_RECORD_AUDIO, perms);
        }

    }

    /**
     * Acts as a toggle. When idle it begins a new MP3 in the disk cache folder and opens the timer
     * dialog; when already recording it only cancels that dialog. ButtonClickUtil drops the whole
     * call on a fast repeated click. The file name includes the current time in milliseconds, so
     * each take gets a new file.
     */
    void startAudio1() {
        if (!ButtonClickUtil.isFastDoubleClick(1)) {
            if (!isStart) {
                filePath = getDiskCachePath(getContext());
                fileName = "audio" + System.currentTimeMillis();
                mMp3Recorder.start(filePath, fileName, new Mp3Recorder.OnAACStreamResultListener() {
                    @Override
                    public void onEncodeResult(byte[] pcmData, int size, int blockIndex, long presentationTimeUs) {
                        // finalFilePath is set inside the encoder callback, so it only takes the
                        // new path once encoded data starts arriving.
                        finalFilePath = filePath + "/" + fileName + ".mp3";
                    }
                });
                // isStart blocks a second start, both from this toggle and from the Event handler,
                // until the take is stopped or discarded.
                isStart = true;
                // The counter is reset here and later replaced by the seconds the dialog reports.
                second = 0;
                audioDialog = showAudioDialog();
                audioDialog.show();
            } else {
                audioDialog.cancel();
            }
        }
    }

    AudioDialog audioDialog;

    /**
     * The dialog reports the elapsed seconds through its click listener. A take of 0 or 1 seconds
     * is thrown away: the recorder stops, the partial file is deleted, and finalFilePath is
     * cleared so neither playback nor submit uses it. For example, sec 1 gives a too-short toast
     * and no audio, while sec 4 goes on to stopAudio.
     */
    private AudioDialog showAudioDialog() {
        AudioDialog audioDialog = new AudioDialog(getContext());
        audioDialog.setOnClickListener(new MyOnclik() {
            @Override
            public void onClick(View view, int sec) {
                second = sec;
                if (sec < 2 && sec >= 0) {
                    showToast("录音时间太短啦");
                    if (mMp3Recorder != null && mMp3Recorder.isRecording()) {
                        mMp3Recorder.stop();
                    }
                    isStart = false;
                    finalFilePath = filePath + "/" + fileName + ".mp3";
                    deleteFile(finalFilePath);
                    finalFilePath = "";
                    return;
                }
                stopAudio();

            }
        });
        return audioDialog;
    }

    /**
     * Stops the recorder if it is running and replaces the microphone with the playback row and
     * its length, e.g. second 7 shows "7秒". It also pins finalFilePath to filePath/fileName.mp3 so
     * playback and upload use the finished file.
     */
    void stopAudio() {
        if (mMp3Recorder != null && mMp3Recorder.isRecording()) {
            mMp3Recorder.stop();
        }
        frag_fast_lay_voice0.setVisibility(View.VISIBLE);
        frag_fast_iv_huatong.setVisibility(View.GONE);
        frag_fast_tv_time.setVisibility(View.VISIBLE);
        frag_fast_tv_time.setText(second + "秒");
        isStart = false;
        finalFilePath = filePath + "/" + fileName + ".mp3";
    }

    private MediaPlayer mediaPlayer;
    private Mp3Recorder mMp3Recorder;
    private AnimationDrawable animationDrawable;
    private ViewTreeObserver.OnGlobalLayoutListener mLayoutListener;
    /**
     * Handles message 100, which the keyboard layout listener posts 200 ms after the keyboard
     * closes, and shows the submit button again. onDestroy removes pending messages and nulls the
     * handler.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            submitBtn.setVisibility(View.VISIBLE);
        }
    };


    @OnClick({R.id.frag_bt_enter, R.id.frag_fast_lay_voice, R.id.frag_fast_tv_brand,
            R.id.frag_fast_iv_edit_address, R.id.frag_fast_tv_edit_address, R.id.frag_fast_iv_brand,
            R.id.resetLocation, R.id.llTime, R.id.frag_fast_tv_address,R.id.frag_fast_lay_restart})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Checks brand, then at least one image, then a non-empty remark, then a non-empty
            // address. It stops with a toast at the first missing item, and only after all four
            // pass does it open the confirmation dialog.
            case R.id.frag_bt_enter:
                if (param == null) {
                    return;
                }
                if (param.getVehicleBrand() == null) {
                    toastShort("请先选择品牌");
                    return;
                }
                if (CollectionUtils.isNullOrEmpty(imageList)) {
                    toastShort("请至少选择一张图片");
                    return;
                }
                // The remark is copied into param before the dialog, so later edits made while the
                // dialog is open are not sent. Text made only of spaces counts as non-empty.
                if (frag_fast_et_remark.getText().toString().length() > 0) {
                    param.setRemark(frag_fast_et_remark.getText().toString());
                } else {
                    toastShort("请简单描述你所需要的配件名称");
                    return;
                }
                // The address is judged by the label text after trimming, not by param, so a label
                // filled from location, the address screen or mDetail all pass.
                if ("".equals(frag_fast_tv_address.getText().toString().trim())) {
                    toastShort("请先选择地址");
                    return;
                }

                creatdialog(getActivity());
                reminderDialog.gonetitle();
                reminderDialog.subcontentvis("确定采购地址，更好匹配经销商");
                reminderDialog.setleft("继续添加",getResources().getColor(R.color.text33));
                reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                reminderDialog.setright("发布",getResources().getColor(R.color.white));
                reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                // Only the wording changes between edit and new; the same listener handles both
                // cases.
                if (type == 0) {
                    reminderDialog.setcontent("修改完成，确定发布？");
                }else {
                    reminderDialog.setcontent("添加完成，确定发布？");
                }
                showdialog();
                reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                    @Override
                    public void onConfirmClick() {
                        // Disabling blocks a second upload while one is running. getData,
                        // loadFailed, the compression callbacks and upload failure turn it back
                        // on.
                        submitBtn.setEnabled(false);
                        // From here on, imageUploadList and imageList are the same list object.
                        // fileList is rebuilt from scratch on every confirm, so retrying does not
                        // duplicate paths, and the audio path is added last only when a take was
                        // kept.
                        imageUploadList = imageList;
                        fileList.clear();
                        fileList.addAll(imageUploadList);
                        if (finalFilePath.length() > 0) {
                            fileList.add(finalFilePath);
                        }
                        mupload();
                    }

                    @Override
                    public void onCancelClick() {
                    }

                    @Override
                    public void onCloseClick() {
                    }
                });
                break;
            case R.id.frag_fast_lay_voice:
                // If no path is set yet, it is rebuilt from the current folder and base name;
                // playAudio then plays or stops.
                if ("".equals(finalFilePath)) {
                    finalFilePath = filePath + "/" + fileName + ".mp3";
                }
                playAudio(finalFilePath);
                break;
            case R.id.frag_fast_lay_restart://重录
                resettAudio();
                break;
            case R.id.frag_fast_iv_brand:
            case R.id.frag_fast_tv_brand:
                myStartIntent(getActivity(), BrandSelectGridActivity.class, 10001);
                break;
            case R.id.frag_fast_tv_edit_address:
            case R.id.frag_fast_iv_edit_address:
                myStartIntent(getActivity(), AddressActivity.class, 10006, 2);
                break;
            case R.id.llTime:
                // Opens only after showTime has supplied intervals. The decor background turns
                // black while the picker is up and returns to white when it is dismissed.
                if (!CollectionUtils.isNullOrEmpty(mTimeList)) {
                    View decorView = getActivity().getWindow().getDecorView();
                    decorView.setBackgroundColor(Color.BLACK);
                    View contentView = decorView.findViewById(android.R.id.content);
                    TimeDialog mDialog = new TimeDialog(getActivity(), contentView, mTimeList, -1);
                    mDialog.show();
                    mDialog.setOnOptionsSelectChangeListener(new TimeDialog.OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(AllTimeBean bean, int position) {
                            // Choosing an interval stores both its value and its display name in
                            // param and closes the picker.
                            mSelectInterval = bean;
                            tvTime.setText(mSelectInterval.getName());
                            param.setExpirationHour(mSelectInterval.getValue());
                            param.setExpirationHourName(mSelectInterval.getName());
                            mDialog.dismiss();
                        }
                    });

                    mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            decorView.setBackgroundColor(Color.WHITE);
                        }
                    });
                }

                break;
            case R.id.resetLocation:
            case R.id.frag_fast_tv_address:
                // Runs location again; the result comes back through getLocation, which may ask
                // before switching city.
                presenter.initLocation();
                break;
            default:
                break;
        }
    }

    EnquiryPublicPresenter presenter;

    List<AllTimeBean> mTimeList;
    AllTimeBean mSelectInterval;

    /**
     * Runs each time the fragment becomes visible to the user. Edit mode restores the saved
     * address text; otherwise location runs again. The presenter null check skips calls that
     * arrive before setUpView has created it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser && presenter != null) {
            if (type == 0) {
                frag_fast_tv_address.setText(mDetail.getAddressText());
            } else {
                presenter.initLocation();
            }
        }
    }

    /**
     * Applies an address picked on the address screen. Coordinates are set to 0.0, and the label
     * joins province, city and region with single spaces.
     */
    void setCity(AddressData bean) {
        param.setCity(bean.getCityName());
        param.setProvince(bean.getProvinceName());
        param.setRegion(bean.getRegionName());
        param.setLongitude(0.0);
        param.setLatitude(0.0);
        frag_fast_tv_address.setText(bean.getProvinceName() + " " + bean.getCityName() + " " + bean.getRegionName());
    }

    /**
     * Presenter error path: it undoes the submit state by re-enabling the button and hiding the
     * loading dialog, then shows the error text.
     */
    @Override
    public void loadFailed(String e) {
        submitBtn.setEnabled(true);
        dismissLoadingDialog();
        toastShort(e);
    }

    @Override
    public void finishRefresh() {

    }


    /**
     * Applies a location result. A null bean or an empty city shows a toast asking for a manual
     * address and changes nothing. If SPUtils holds a different saved city, the user chooses
     * between the located and the saved address; otherwise the located one is applied and saved at
     * once. Coordinates reach param only when LLCheckUtils.checkCoordinate accepts them, and
     * otherwise param keeps its previous values.
     */
    @Override
    public void getLocation(final LocationBean bean) {
        String city = (String) SPUtils.get("city", "");
        if (bean==null||bean.getCity()== null||bean.getCity().equals("")) {
            toastShort("定位当前位置失败，请手动获取地址");
            return;
        }
        if (!city.equals("")&&!city.equals(bean.getCity())) {

            creatdialog(getActivity());
            reminderDialog.setleft("不切换",getResources().getColor(R.color.text33));
            reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
            reminderDialog.setright("切换",getResources().getColor(R.color.white));
            reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
            reminderDialog.setcontent("当前定位到您所在的城市为 " +
                    bean.getCity() + ",是否切换？");
            showdialog();
            reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                @Override
                public void onConfirmClick() {
                    // Switching applies the located address to param and the label, then saves it
                    // to SPUtils as the new saved location.
                    param.setProvince(bean.getProvince());
                    param.setCity(bean.getCity());
                    param.setRegion(bean.getRegion());
                    if (LLCheckUtils.checkCoordinate(bean.getLongitude(), bean.getLatitude())) {
                        param.setLongitude(bean.getLongitude());
                        param.setLatitude(bean.getLatitude());
                    }
                    frag_fast_tv_address.setText(bean.getAddress());
                    SPUtils.put("province", bean.getProvince());
                    SPUtils.put("city", bean.getCity());
                    SPUtils.put("region", bean.getRegion());
                    SPUtils.put("latitude", bean.getLatitude());
                    SPUtils.put("longitude", bean.getLongitude());

                }

                @Override
                public void onCancelClick() {

                    // Declining rebuilds param and the label from the saved province, city and
                    // region. The saved coordinates are read as strings and parsed with
                    // Double.valueOf only after checkCoordinate accepts them.
                    param.setProvince((String) SPUtils.get("province", ""));
                    param.setCity((String) SPUtils.get("city", ""));
                    param.setRegion((String) SPUtils.get("region", ""));
                    if (LLCheckUtils.checkCoordinate((String) SPUtils.get("longitude", ""), (String) SPUtils.get("latitude", ""))) {
                        param.setLongitude(Double.valueOf((String) SPUtils.get("longitude", "")));
                        param.setLatitude(Double.valueOf((String) SPUtils.get("latitude", "")));
                    }
                    frag_fast_tv_address.setText(param.getProvince() + " " + param.getCity() + " " + param.getRegion());


                }

                @Override
                public void onCloseClick() {

                }
            });
        } else {
            // Same city or no saved city: the located address is applied and saved without asking.
            param.setProvince(bean.getProvince());
            param.setCity(bean.getCity());
            param.setRegion(bean.getRegion());
            if (LLCheckUtils.checkCoordinate(bean.getLongitude(), bean.getLatitude())) {
                param.setLongitude(bean.getLongitude());
                param.setLatitude(bean.getLatitude());
            }
            frag_fast_tv_address.setText(bean.getAddress());
            SPUtils.put("province", bean.getProvince());
            SPUtils.put("city", bean.getCity());
            SPUtils.put("region", bean.getRegion());
            SPUtils.put("latitude", bean.getLatitude());
            SPUtils.put("longitude", bean.getLongitude());
        }


    }

    @Override
    public void showClassifyList(List<ClassifyBody.ClassifyData> classifyDataList) {

    }

    @Override
    public void showMessage(String s) {

    }

    int second = 0;

    /**
     * Receives the expiry intervals requested by getIntervalTime; a null or empty list is ignored.
     * For a new enquiry it picks the first item flagged as default, and if none is flagged it
     * marks item 0 as default and picks it. For example, flags false,true,false pick index 1,
     * while false,false mark and pick index 0.
     */
    @Override
    public void showTime(List<AllTimeBean> timeBeans) {
        if (!CollectionUtils.isNullOrEmpty(timeBeans)) {
            mTimeList = timeBeans;
            if (mDetail == null) {
                for (int i = 0; i < timeBeans.size(); i++) {
                    AllTimeBean bean = timeBeans.get(i);
                    if (bean.isDef()) {
                        mSelectInterval = bean;
                        param.setExpirationHour(mSelectInterval.getValue());
                        param.setExpirationHourName(mSelectInterval.getName());
                        tvTime.setText(bean.getName());
                        break;
                    } else {
                        // Reached only on the last item when no earlier item was a default, which
                        // is when the fallback to item 0 applies.
                        if (i == timeBeans.size() - 1) {
                            if (!timeBeans.get(timeBeans.size() - 1).isDef()) {
                                AllTimeBean allTimeBean = timeBeans.get(0);
                                allTimeBean.setDef(true);
                                mSelectInterval = allTimeBean;
                                param.setExpirationHour(mSelectInterval.getValue());
                                param.setExpirationHourName(mSelectInterval.getName());
                                tvTime.setText(allTimeBean.getName());
                                break;
                            }
                        }
                    }
                }
            } else {
                // In edit mode the saved hour and name win, and the default flag is moved to the
                // item whose value equals the saved hour, so the picker can match it.
                param.setExpirationHour(mDetail.getExpirationHour());
                param.setExpirationHourName(mDetail.getExpirationHourName());
                tvTime.setText(mDetail.getExpirationHourName());
                for (AllTimeBean bean : timeBeans) {
                    if (bean.getValue() == mDetail.getExpirationHour()) {
                        bean.setDef(true);
                    } else {
                        bean.setDef(false);
                    }
                }
            }


        }
    }

    /**
     * isStart is true from the start of a take until it is stopped or discarded. isPlay is read by
     * resettAudio.
     */
    boolean isStart = false;
    boolean isPlay = false;

    /**
     * filePath is the cache folder and fileName the base name without extension. finalFilePath is
     * either the full .mp3 path or empty; empty means no audio is kept, and submit and mupload
     * check for that.
     */
    String filePath = "";
    String fileName = "";
    String finalFilePath = "";

    /**
     * Works as a toggle. When the player is idle it is released and replaced by a new one that
     * prepares asynchronously; onPrepared starts playback and the animation, and onCompletion
     * restores the idle icon and label. When it is playing, it stops, the animation stops, and the
     * player is reset. Any exception, such as a failing setDataSource, is only logged.
     */
    private void playAudio(String path) {
        try {

            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.release();
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(path);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.prepareAsync();
                //设置音频异步准备监听器,在异步准备方法执行后回调
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer player) {
                        //启动播放器
                        mediaPlayer.start();
                        frag_fast_tv_play.setVisibility(View.GONE);
                        frag_fast_iv_play.setImageResource(R.drawable.voice_play);
                        animationDrawable = (AnimationDrawable) frag_fast_iv_play.getDrawable();
                        animationDrawable.start();
                    }
                });
                //设置音频播放完成的回调
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    //当音频播放完成时,回调此方法
                    @Override
                    public void onCompletion(MediaPlayer player) {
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
                mediaPlayer.reset();
            }
            
        } catch (Exception e){
            LogUtils.logi(e.getMessage());
        }
    }

    /**
     * Throws away the current take. It stops playback if isPlay is set, brings the microphone
     * back, shows 0 seconds, deletes the file and clears finalFilePath so submit sends no audio.
     */
    private void resettAudio() {
        if (isPlay) {
            mediaPlayer.stop();
            isPlay = !isPlay;
        }
        frag_fast_lay_voice0.setVisibility(View.GONE);
        frag_fast_iv_huatong.setVisibility(View.VISIBLE);

        second = 0;
        frag_fast_tv_time.setText(second + "秒");

        deleteFile(finalFilePath);
        finalFilePath = "";
    }

    /**
     * Deletes the path only when it is an existing regular file and returns whether that
     * succeeded. A missing path, a directory or a failed delete each return false with a log line.
     */
    public static boolean deleteFile(String path) {
        File file = new File(path);
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                LogUtils.logi("删除单个文件" + path + "成功！");
                return true;
            } else {
                LogUtils.logi("删除单个文件" + path + "失败！");
                return false;
            }
        } else {
            LogUtils.logi("删除单个文件" + path + "不存在！");
            return false;
        }
    }

    /**
     * Delivered on the main thread while registered, which is from setUpView until onDestroy.
     * "audio_start" starts recording unless one is already running, and "audio_stop" closes the
     * timer dialog if there is one. Any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEventBus bus) {
        if (bus.getMessage().equals("audio_start")) {
            if (!isStart) {
                startAudio();
            }
        } else if (bus.getMessage().equals("audio_stop")) {
            if (audioDialog != null) {
                audioDialog.cancel();
            }
        }
    }

    /**
     * Called when the create or modify request succeeds. It restores the button and loading state,
     * then posts "public_success" and a ReleaseBean(true) on the default EventBus.
     */
    @Override
    public void getData(Object obj) {
        submitBtn.setEnabled(true);
        dismissLoadingDialog();
        EventBus.getDefault().post(new MessageEventBus("public_success"));
        EventBus.getDefault().post(new ReleaseBean(true));
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.frag_enquiry_fast;
    }

    /**
     * Sets up everything the handlers rely on, in this order: EventBus registration (guarded
     * against registering twice), the player, the recorder configured for 8000 Hz mono 16-bit
     * microphone input, the presenter with its interval request, the address, the keyboard
     * listener and the image grid. After that, the form is filled from mDetail when editing.
     */
    @Override
    protected void setUpView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        imgtitle.setText(Html.fromHtml("国产车/外观件" +
                "<font color='#FF0000'>（需车图片）</font>、" +
                "进口车/其他<font color='#FF0000'>（需车架号）</font>、" +
                "发动机件<font color='#FF0000'>（需铝牌）</font>、" +
                "配件清单<font color='#FF0000'>（需清晰图片）</font>"));

        //init语音播放器
        mediaPlayer = new MediaPlayer();
        //init语音录入器
        mMp3Recorder = Mp3Recorder.getInstance();
        mMp3Recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mMp3Recorder.setAudioSampleRare(8000);
        mMp3Recorder.setAudioChannelConfig(AudioFormat.CHANNEL_IN_MONO);
        mMp3Recorder.setAduioFormat(AudioFormat.ENCODING_PCM_16BIT);
        mMp3Recorder.setLameBitRate(32);
        mMp3Recorder.setLameOutChannel(1);
        mMp3Recorder.setMediaCodecBitRate(1600);
        mMp3Recorder.setMediaCodecSampleRate(8000);
        mMp3Recorder.setMode(0);

        presenter = new EnquiryPublicPresenter();
        presenter.attachView(this);
        presenter.getIntervalTime(getContext());
        if (type == 0) {
            frag_fast_tv_address.setText(mDetail.getAddressText());
        } else {
            presenter.initLocation();
        }


        frag_fast_lay_voice0.setVisibility(View.GONE);

        // Removes any listener left by an earlier setup before a new one is created.
        if (mLayoutListener != null) {
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
        }
        mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取当前界面可视部分
                Rect r = new Rect();
                // Keyboard height is the root view height minus the bottom of the visible frame.
                // For example, 1920 minus 1100 gives 820, which is over 200, so the keyboard
                // counts as open: the cursor shows and submit hides. A difference of 200 or less
                // counts as closed, and submit comes back 200 ms later.
                frag_et_lay0.getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                int screenHeight = frag_et_lay0.getRootView().getHeight();
                //此处就是计算软键盘的高度
                int heightDifference = screenHeight - r.bottom;
                if (heightDifference > 200) {
                    frag_fast_et_remark.setCursorVisible(true);
                    submitBtn.setVisibility(View.GONE);
                } else {
                    frag_fast_et_remark.setCursorVisible(false);
                    mHandler.sendMessageDelayed(Message.obtain(mHandler, 100), 200);
                }
            }
        };
        frag_et_lay0.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
        // The adapter uses imageList itself, so changing the list and calling notifyDataSetChanged
        // updates the grid. Clicking an item with an empty value opens the picker with the free
        // slots, e.g. 9 - 3 = 6; clicking a filled item shows the gallery at that position.
        adapterImage = new PhotoAdapter(getContext(), imageList, R.drawable.camera_select_vin);
        adapterImage.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(View v, int position, String s) {
                if (TextUtils.isEmpty(s)) {
                    showBottomDialog(maxImageNum - imageList.size());
                } else {
                    new ShowGridImageUtil<>(getActivity(), imageList, position).show(v);
                }

            }
        });
        // Lays the grid out in four columns.
        layoutManager = new GridLayoutManager(getContext(), 4);
        frag_fast_rv.setAdapter(adapterImage);
        frag_fast_rv.setLayoutManager(layoutManager);

        // Everything below this runs only when editing an existing enquiry.
        if (mDetail == null) {
            return;
        }
        if (param == null) {
            param = new EnquiryFastParam();
        }
        param.setVehicleBrand(mDetail.getVehicleBrand());
        param.setLogo(mDetail.getLogo());

        tvTime.setText(mDetail.getExpirationHourName());
        param.setExpirationHour(mDetail.getExpirationHour());
        param.setExpirationHourName(mDetail.getExpirationHourName());

        GlideUtils.load(getContext(),frag_fast_iv_brand, mDetail.getLogo());
        frag_fast_tv_brand.setText(mDetail.getVehicleBrand());
        imageList.clear();
        // imageList is refilled rather than replaced, so the adapter keeps showing the same list
        // object.
        imageList.addAll(mDetail.getImageList());
        adapterImage.notifyDataSetChanged();
        if (mDetail.getRemark() != null) {
            frag_fast_et_remark.setText(mDetail.getRemark());
        }
        // Saved audio is shown as a playable row with no length label, and finalFilePath takes the
        // saved value so submit sends it again unless the user re-records.
        if (mDetail.getAudio() != null && mDetail.getAudio().length() > 0) {
            frag_fast_lay_voice0.setVisibility(View.VISIBLE);
            frag_fast_iv_huatong.setVisibility(View.GONE);
            frag_fast_tv_time.setVisibility(View.GONE);
            isStart = false;
            finalFilePath = mDetail.getAudio();
        }
        // The detail's address overrides the label only when its city is non-empty.
        if (mDetail.getCity() != null && mDetail.getCity().length() > 0) {
            param.setCity(mDetail.getCity());
            param.setProvince(mDetail.getProvince());
            param.setRegion(mDetail.getRegion());
            frag_fast_tv_address.setText(param.getProvince() + " " + param.getCity() + " " + param.getRegion());
        }
    }


    /**
     * The submit label changes only in edit mode.
     */
    @Override
    protected void setUpData() {
        if (type == 0) {
            submitBtn.setText("确认修改");
        }

    }


    /**
     * The player is stopped if playing and always released; the recorder is dropped only if it is
     * active at this point.
     */
    @Override
    public void onDestroy() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (mMp3Recorder != null && mMp3Recorder.isRecording()) {
            mMp3Recorder.stop();
            mMp3Recorder = null;
        }
        if (audioDialog != null) {
            audioDialog.cancel();
            audioDialog = null;
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        presenter.detachView();
        if (mLayoutListener != null) {
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
        }
        mHandler.removeMessages(100);
        mHandler = null;
        super.onDestroy();
    }

    /**
     * Uses the external cache dir when external storage is mounted or built in; otherwise it uses
     * the internal cache dir.
     */
    public static String getDiskCachePath(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            return context.getExternalCacheDir().getPath();
        } else {
            return context.getCacheDir().getPath();
        }
    }




    /**
     * Limit on images; the picker is offered this minus the current count.
     */
    int maxImageNum = 9;

    /**
     * Applies picker results by action code, and an empty list is ignored. 100 and 101 (album and
     * camera from showBottomDialog) append every path. 200 and 201 replace the image at
     * chageIndex, and 300 and 301 replace index 0; both use only the first path.
     */
    public void setImageList(int action, List<String> list) {
        if (list.size() == 0) {
            return;
        }
        switch (action) {
            case 100:
            case 101:
                imageList.addAll(list);
                break;

            case 200:
            case 201:
                imageList.set(chageIndex, list.get(0));
                break;
            case 300:
            case 301:
                imageList.set(0, list.get(0));
                break;
            default:
        }
        adapterImage.notifyDataSetChanged();
    }

    /**
     * Bottom sheet for adding photos. The album option passes code 100 with the free slot count,
     * the camera passes 101, and setImageList receives the results under those codes.
     */
    private void showBottomDialog(final int size) {
        PromptDialog promptDialog = new PromptDialog(getActivity());
        PromptButton cancel = new PromptButton("取消", null);
        cancel.setTextColor(Color.parseColor("#0076ff"));
        promptDialog.getAlertDefaultBuilder().textSize(12).textColor(Color.GRAY);
        promptDialog.showAlertSheet("", true, cancel,
                new PromptButton("从手机相册中选", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        App.getApp().choicePhotoWrapper(getActivity(), 100, size);
                    }
                }), new PromptButton("拍照", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {
                App.getApp().takePhoto(getActivity(), 101);
            }
        }));
    }

    /**
     * Same sheet, but with codes 200 and 201, so the result replaces the image at chageIndex.
     */
    private void showBottomDialogModify(final int size) {
        PromptDialog promptDialog = new PromptDialog(getActivity());
        PromptButton cancel = new PromptButton("取消", null);
        cancel.setTextColor(Color.parseColor("#0076ff"));
        promptDialog.getAlertDefaultBuilder().textSize(12).textColor(Color.GRAY);
        promptDialog.showAlertSheet("", true, cancel,
                new PromptButton("从手机相册中选", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        App.getApp().choicePhotoWrapper(getActivity(), 200, size);
                    }
                }), new PromptButton("拍照", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {
                App.getApp().takePhoto(getActivity(), 201);
            }
        }));
    }

    /**
     * Same sheet, but with codes 300 and 301, so the result replaces the first image.
     */
    private void showBottomDialogModifyVin(final int size) {
        PromptDialog promptDialog = new PromptDialog(getActivity());
        PromptButton cancel = new PromptButton("取消", null);
        cancel.setTextColor(Color.parseColor("#0076ff"));
        promptDialog.getAlertDefaultBuilder().textSize(12).textColor(Color.GRAY);
        promptDialog.showAlertSheet("", true, cancel,
                new PromptButton("从手机相册中选", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        App.getApp().choicePhotoWrapper(getActivity(), 300, size);
                    }
                }), new PromptButton("拍照", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {
                App.getApp().takePhoto(getActivity(), 301);
            }
        }));
    }


    /**
     * Position replaced by results for action codes 200 and 201.
     */
    int chageIndex = 0;//选择的位置
    /**
     * Counts files that are ready for upload during one tiny pass.
     */
    int successUploadNum = 0;

    /**
     * Turns fileList into upload items; a null result ends the call without a loading dialog. If
     * needTiny reports that any item needs compression, the work goes through tiny and then
     * uploadToQiniu. Otherwise param is given imageUploadList and finalFilePath as they are, and
     * the presenter is called directly.
     */
    final void mupload() {
        List<LocalNetBean> allBean = FileUploadUtils.convertAllFiles(fileList);
        if (allBean != null) {
            showLoadingDialog();
            if (FileUploadUtils.needTiny(allBean)) {
                tiny(allBean);
            } else {
                param.setImageList(imageUploadList);
                if (finalFilePath.length() > 0) {
                    param.setAudio(finalFilePath);
                }
                if (type == 0) {
                    param.setEnquiryId(mDetail.getId());
                    presenter.modify_fast(getContext(), param);
                } else {
                    presenter.enquiry_fast(getContext(), param);
                }
            }

        }
    }

    /**
     * Compresses each local image that does not end in ".mp3" in the background and puts the
     * output path at the same index; other items count as ready at once. Upload starts when the
     * count reaches the list size. For example, with three photos plus one mp3, the mp3 counts
     * first and the third compression to finish triggers the upload. A failed compression shows a
     * toast and the count never reaches the size.
     */
    public void tiny(final List<LocalNetBean> allBean) {
        successUploadNum = 0;
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        for (int i = 0; i < allBean.size(); i++) {
            if (allBean.get(i).isLocalImage() && !allBean.get(i).getPtah().endsWith(".mp3")) {
                final int finalI = i;
                Tiny.getInstance().source(allBean.get(i).getPtah()).asFile().withOptions(options).compress(new FileCallback() {
                    @Override
                    public void callback(boolean isSuccess, String outfile, Throwable ea) {
                        if (isSuccess) {
                            submitBtn.setEnabled(true);
                            allBean.get(finalI).setPtah(outfile);
                            successUploadNum++;
                            if (successUploadNum == allBean.size()) {
                                uploadToQiniu(allBean);
                            }
                        } else {
                            submitBtn.setEnabled(true);
                            dismissLoadingDialog();
                            toastShort("图片压缩失败");

                        }
                    }
                });
            } else {
                successUploadNum++;
                if (successUploadNum == allBean.size()) {
                    uploadToQiniu(allBean);
                }
            }

        }
    }

    /**
     * Gets an upload token and uploads every item. On success, any URL containing ".mp3" becomes
     * the audio and the rest form the image list in returned order, and then the enquiry is
     * created or modified by type. On failure the button comes back and a network toast is shown.
     */
    protected void uploadToQiniu(final List<LocalNetBean> allBean) {
        FileUploadUtils.getUpTokenAndUpload(allBean, new QiNiuUploadListener() {
            @Override
            public void onSuccess(UploadSuccessBean successBean) {
                List<String> imageUrlList = new ArrayList<>();
                for (LocalNetBean bean : successBean.getList()) {
                    if (bean.getUrl().contains(".mp3")) {
                        param.setAudio(bean.getUrl());
                    } else {
                        imageUrlList.add(bean.getUrl());
                    }

                }
                param.setImageList(imageUrlList);
                if (type == 0) {
                    param.setEnquiryId(mDetail.getId());
                    presenter.modify_fast(getContext(), param);
                } else {
                    presenter.enquiry_fast(getContext(), param);
                }

            }

            @Override
            public void onFailure() {
                submitBtn.setEnabled(true);
                dismissLoadingDialog();
                toastShort("网络不稳定，请稍后再试");
            }
        });
    }
}
