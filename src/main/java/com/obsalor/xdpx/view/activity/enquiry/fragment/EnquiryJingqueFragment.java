/*
 * Collects a precise parts enquiry and submits it through EnquiryPublicPresenter. The enquiry
 * holds the VIN, vehicle brand and series, parts, photos, part traits, invoice type, time limit,
 * remark and purchase city, all gathered in one EnquiryPreciseParam. setUpView wires the views and
 * asks the presenter for trait classes, time options and a location, then initParam prefills the
 * form from a VinData given to the constructor and from an EnquiryMyDetailData given by setData.
 * The presenter answers through the IBaseView callbacks, other screens answer through
 * onActivityResult, and the part list and voice toggle arrive as EventBus events. Submitting
 * validates the form and asks for confirmation, then mupload handles the images and calls create
 * or modify depending on type.
 */
package com.obsalor.xdpx.view.activity.enquiry.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.bean.ReleaseBean;
import com.obsalor.xdpx.event.MessageEventBus;
import com.obsalor.xdpx.requst.requstEntity.AddressData;
import com.obsalor.xdpx.requst.requstEntity.LocationBean;
import com.obsalor.xdpx.utils.CollectionUtils;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.LLCheckUtils;
import com.obsalor.xdpx.utils.QiNiu.FileUploadUtils;
import com.obsalor.xdpx.utils.QiNiu.LocalNetBean;
import com.obsalor.xdpx.utils.QiNiu.QiNiuUploadListener;
import com.obsalor.xdpx.utils.QiNiu.TinyUploadListener;
import com.obsalor.xdpx.utils.QiNiu.UploadSuccessBean;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.utils.SpacesItemDecoration;
import com.obsalor.xdpx.utils.aspect.SingleClick;
import com.obsalor.xdpx.view.activity.address.AddressActivity;
import com.obsalor.xdpx.view.activity.enquiry.EnquirySelectBrandActivity;
import com.obsalor.xdpx.view.activity.enquiry.SelectPartActivity;
import com.obsalor.xdpx.view.activity.enquiry.adapter.MyOnclik;
import com.obsalor.xdpx.view.activity.enquiry.adapter.OnItemClickListener;
import com.obsalor.xdpx.view.activity.enquiry.adapter.PartAddAdapter;
import com.obsalor.xdpx.view.activity.enquiry.adapter.PartTraitAdapter;
import com.obsalor.xdpx.view.activity.enquiry.adapter.PhotoAdapter;
import com.obsalor.xdpx.view.activity.enquiry.bean.AllTimeBean;
import com.obsalor.xdpx.view.activity.enquiry.bean.BrandBody;
import com.obsalor.xdpx.view.activity.enquiry.bean.ClassifyBody;
import com.obsalor.xdpx.view.activity.enquiry.bean.EnquiryMyDetailData;
import com.obsalor.xdpx.view.activity.enquiry.bean.PartBody;
import com.obsalor.xdpx.view.activity.enquiry.bean.PartChildData;
import com.obsalor.xdpx.view.activity.enquiry.bean.PartData;
import com.obsalor.xdpx.view.activity.enquiry.param.EnquiryPreciseParam;
import com.obsalor.xdpx.view.activity.enquiry.presenter.EnquiryPublicPresenter;
import com.obsalor.xdpx.view.activity.enquiry.view.IBaseView;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;
import com.obsalor.xdpx.view.dialog.TimeDialog;
import com.obsalor.xdpx.view.fragment.BaseFragment;
import com.obsalor.xdpx.vin.EditView;
import com.obsalor.xdpx.vin.NotifyVoiceBean;
import com.obsalor.xdpx.vin.SKeyboardView;
import com.obsalor.xdpx.vin.VinData;
import com.obsalor.xdpx.vin.VinIntentData;
import com.obsalor.xdpx.vin.VinTakephotoActivity;
import com.obsalor.xdpx.widget.ShowGridImageUtil;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *询价单
 */
public class EnquiryJingqueFragment extends BaseFragment implements IBaseView {
    /**
     * Root layout whose global layout changes are watched by the listener built in initTTs to tell
     * whether the soft keyboard is open.
     */
    @BindView(R.id.frag_et_lay0)
    LinearLayout frag_et_lay0;
    @BindView(R.id.frag_bt_enter)
    TextView submitBtn;//提交按钮
    @BindView(R.id.frag_jingque_tv_play)
    TextView frag_jingque_tv_play;
    @BindView(R.id.frag_jingque_iv_brand)
    ImageView frag_jingque_iv_brand;
    @BindView(R.id.frag_jingque_tv_brand)
    TextView frag_jingque_tv_brand;
    @BindView(R.id.frag_jingque_lay_brand0)
    View frag_jingque_lay_brand0;
    /**
     * Shown once a vehicle has been chosen, replacing frag_jingque_lay_brand2.
     */
    @BindView(R.id.frag_jingque_lay_brand1)
    View frag_jingque_lay_brand1;
    @BindView(R.id.frag_jingque_lay_brand2)
    View frag_jingque_lay_brand2;
    @BindView(R.id.frag_jingque_tv_address)
    TextView frag_jingque_tv_address;
    @BindView(R.id.frag_jingque_iv_edit_address)
    ImageView frag_jingque_iv_edit_address;
    @BindView(R.id.frag_jingque_tv_edit_address)
    TextView frag_jingque_tv_edit_address;
    @BindView(R.id.frag_jingque_iv_huatong)
    ImageView frag_jingque_iv_huatong;
    @BindView(R.id.frag_jingque_lay_voice0)
    View frag_jingque_lay_voice0;
    @BindView(R.id.frag_jingque_lay_voice)
    View frag_jingque_lay_voice;
    @BindView(R.id.frag_jingque_lay_restart)
    View frag_jingque_lay_restart;
    @BindView(R.id.frag_jingque_rv_part)
    RecyclerView frag_jingque_rv_part;
    @BindView(R.id.frag_jingque_rv_image)
    RecyclerView frag_jingque_rv_image;
    @BindView(R.id.frag_jingque_tv1) //标题
    TextView  imgtitle;
    /**
     * Custom VIN field; tapping it opens VinTakephotoActivity with request 10004, and initTTs
     * attaches the custom keyboard and speech engine to it.
     */
    @BindView(R.id.vin_ed)
    EditView vin_ed;
    @BindView(R.id.frag_jingque_et_remark)
    EditText frag_jingque_et_remark;
    /**
     * Custom keyboard, hidden by hintKeybroad at the start of each handled click.
     */
    @BindView(R.id.keyboard_view)
    SKeyboardView keyboard_view;
    @BindView(R.id.lay_keyboard)
    LinearLayout lay_keyboard;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.llTime)
    LinearLayout llTime;
    @BindView(R.id.mPartTraitRecycler)
    RecyclerView mPartTraitRecycler;
    @BindView(R.id.mRadioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.mRadioButton1)
    RadioButton mRadioButton1;
    @BindView(R.id.mRadioButton2)
    RadioButton mRadioButton2;
    @BindView(R.id.mRadioButton3)
    RadioButton mRadioButton3;
    /**
     * Part section, visible only while partList is non-empty.
     */
    @BindView(R.id.llPart)
    LinearLayout llPart;
    AllTimeBean mSelectInterval;//选择的时效

    EnquiryPublicPresenter presenter;
    private PhotoAdapter adapterImage;
    private GridLayoutManager imageLayoutManager;
    /**
     * Rebuilt from partList each time publishing is confirmed; this is the part list placed in
     * param.
     */
    List<EnquiryPreciseParam.PartListBean> partListParm = new ArrayList<>();
    /**
     * Parts shown in frag_jingque_rv_part; Event may replace this reference with the posted list
     * and hands it to the adapter through setNewData.
     */
    List<PartChildData> partList = new ArrayList<>();
    /**
     * Single request object filled by callbacks, dialogs and pickers and sent by mupload;
     * initParam creates a new one only if it has become null.
     */
    EnquiryPreciseParam param = new EnquiryPreciseParam();
    /**
     * Assigned the same list object as imageList when publishing is confirmed, so it holds local
     * paths or URLs exactly as shown.
     */
    List<String> imageUploadList = new ArrayList<>();
    /**
     * Holds the flag state of chosen parts; the part delete callback clears flags on the entry a
     * removed part came from.
     */
    public PartBody partBody = new PartBody();
    /**
     * Local paths or remote URLs shown by PhotoAdapter; setImageList appends to or replaces
     * entries, and in edit mode initParam seeds it with the enquiry's images.
     */
    List<String> imageList = new ArrayList<>();
    private EnquiryMyDetailData mDetail;
    /**
     * 0 means modifying the enquiry in mDetail: the address comes from the detail, submit sends
     * modify_jingque with its id and the button text changes; any other value creates a new
     * enquiry and locates the user.
     */
    private int type = -1;
    /**
     * Trait classes shown as chips; after showClassifyList, index 0 holds the added "不限" entry and
     * the server classes follow it.
     */
    List<ClassifyBody.ClassifyData> mList = new ArrayList<>();
    /**
     * Names of chosen traits; initParam may replace it with the detail's list, and
     * setPartTraitList rebuilds it from mList on submit.
     */
    private List<String> partTraitList = new ArrayList<>();
    /**
     * One of "NO_INVOICE", "INVOICE" or "SPECIAL_INVOICE", kept in step with the three radio
     * buttons.
     */
    private String invoiceType = "NO_INVOICE";
    /**
     * Time limit of the enquiry being modified; -1 means none, so showTime falls back to the
     * option flagged as default.
     */
    int expirationHour = -1;

    /**
     * Time options from showTime; the time row opens a picker only when this is non-empty.
     */
    List<AllTimeBean> mTimeList;

    /**
     * Shows the submit button again; the keyboard listener posts what 100 with a 200 ms delay once
     * the keyboard looks closed, and onDestroy removes pending ones.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            submitBtn.setVisibility(View.VISIBLE);//提交按钮显示
        }
    };
    /**
     * Cap on photos; the picker is offered maxImageNum minus the current count, e.g. 4 photos
     * leave 5 slots.
     */
    int maxImageNum = 9;
    private AudioManager audioManager;
    private MediaPlayer mPlayer;
    /**
     * Flipped by each NotifyVoiceBean whose open value is 1; when false, playMP3 plays at zero
     * volume.
     */
    private boolean openVoice = true;
    /**
     * Static engine reference that can be reached without this instance; onDestroy clears it only
     * while it still points at this fragment's mTts.
     */
    public static TextToSpeech tts;
    private TextToSpeech mTts;
    private ViewTreeObserver.OnGlobalLayoutListener mLayoutListener;
    /**
     * Position in imageList that picker results of types 202 and 203 replace; nothing shown here
     * changes it from 0.
     */
    int chageIndex = 0;
    PartAddAdapter partAddAdapter2;
    /**
     * VIN result from the constructor or setdataResult; initParam copies it into the form and
     * param.
     */
    VinData mVinData;

    public EnquiryJingqueFragment() {
    }

    /**
     * Passes a VIN result for initParam to prefill; a fragment re-created by the system goes
     * through the no-argument constructor and starts without it.
     */
    @SuppressLint("ValidFragment")
    public EnquiryJingqueFragment(VinData mVinData) {
        this.mVinData = mVinData;
    }

    /**
     * Enquiry to modify; read by initParam, onVisibleChanged, the image delete callback and
     * mupload, so with type 0 it must be set before setUpView runs.
     */
    public void setData(EnquiryMyDetailData mDetail) {
        this.mDetail = mDetail;
    }

    public void settype(int type) {
        this.type = type;
    }

    /**
     * On becoming visible, fills the address only while the label is still empty, so a picked or
     * located city is not overwritten: edit mode uses the detail's address text, otherwise a new
     * location is requested and answered in getLocation.
     */
    @Override
    protected void onVisibleChanged(boolean isVisible) {
        if (isVisible && TextUtils.isEmpty(frag_jingque_tv_address.getText().toString())) {
            if (type == 0) {
                frag_jingque_tv_address.setText(mDetail.getAddressText());
            } else {
                presenter.initLocation();
            }
        }
    }

    /**
     * Handles the brand picker (10002), VIN recognition (10004) and address picker (10007);
     * results other than RESULT_OK are ignored. The part picker started with 10005 has no case
     * here; its list reaches the fragment through Event.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 10002://选择车型
                BrandBody.HostListBean.ChildrenBean brandBean = (BrandBody.HostListBean.ChildrenBean) data.getSerializableExtra("result");
                frag_jingque_lay_brand1.setVisibility(View.VISIBLE);
                frag_jingque_lay_brand2.setVisibility(View.GONE);
                String brandLogo;
                // Uses brandLogo when it is non-null and non-empty and otherwise logo, so the icon
                // and param.setLogo share one URL.
                if (brandBean.getBrandLogo() != null && !brandBean.getBrandLogo().equals("")) {
                    brandLogo = brandBean.getBrandLogo();
                } else {
                    brandLogo = brandBean.getLogo();
                }
                param.setVehicleBrand(brandBean.getBrandName());
                param.setVehicleSerie(brandBean.getName());
                param.setLogo(brandLogo);
                GlideUtils.load(getContext(), frag_jingque_iv_brand, brandLogo);
                frag_jingque_tv_brand.setText(brandBean.getBrandName() + " " + brandBean.getName());
                break;
            case 10004://VIN识别
                VinData vinData = (VinData) data.getSerializableExtra("result");
                if (vinData != null) {
                    setdataResult(vinData);
                }
                break;
            case 10007://选择地址
                setCity((AddressData) data.getSerializableExtra("result"));
                break;
        }
    }

    /**
     * Applies a VIN result: the VIN only when recognition flagged it correct, and brand, series
     * and logo from the base info only when detail info is present, then swaps the brand layouts
     * to show the vehicle.
     */
    public void setdataResult(VinData mVinData) {
        this.mVinData = mVinData;
        if (this.mVinData.isVinIsture()) {//如果vin正确
            setVin(this.mVinData.getBaseInfo().getVin());
        }
        if (this.mVinData.getDetailInfo() != null) {
            param.setVehicleBrand(this.mVinData.getBaseInfo().getBrand());
            param.setLogo(this.mVinData.getBaseInfo().getBrandImgUrl());
            param.setVehicleSerie(this.mVinData.getBaseInfo().getSeries());
            GlideUtils.load(getContext(), frag_jingque_iv_brand, this.mVinData.getBaseInfo().getBrandImgUrl());
            frag_jingque_tv_brand.setText(this.mVinData.getBaseInfo().getBrand() + " " + this.mVinData.getBaseInfo().getSeries());
            frag_jingque_lay_brand1.setVisibility(View.VISIBLE);
            frag_jingque_lay_brand2.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the visible field and param in step; submit still re-reads the field before
     * validating.
     */
    public void setVin(String vin) {
        vin_ed.setText(vin);
        param.setVin(vin);
    }

    public void hintKeybroad() {
        keyboard_view.setVisibility(View.GONE);
    }

    /**
     * Single click handler for the form; each click first hides the custom keyboard so it never
     * stays over a dialog or another screen.
     */
    @OnClick({R.id.frag_jingque_iv_brand, R.id.frag_jingque_tv_brand, R.id.frag_jingque_lay_brand1, R.id.frag_jingque_lay_brand0,  R.id.frag_jingque_lay_brand2, R.id.frag_qingque_search, R.id.frag_jingque_iv_edit_address, R.id.frag_jingque_tv_edit_address,R.id.resetLocation,R.id.frag_jingque_tv_address, R.id.frag_jingque_tv_add_part, R.id.frag_bt_enter, R.id.frag_jingque_iv_camera,R.id.iv_delete,R.id.llTime})
    @SingleClick
    public void onViewClicked(View view) {
        hintKeybroad();
        switch (view.getId()) {
            case R.id.frag_bt_enter:
                if(param==null) return;
                // Invoice type and traits are copied into param before the checks so they match
                // the current radio and chip state.
                param.setInvoiceType(invoiceType);
                setPartTraitList(param);
                // Checks run in order (VIN of exactly 17 characters, a chosen brand, at least one
                // part, at least one image, a non-blank address) and stop at the first failure
                // with a toast.
                if(vin_ed.getText().toString().length() != 17) {toastShort("请输入17位VIN");return;}
                param.setVin(vin_ed.getText().toString());//设置VIN
                if(param.getVehicleBrand()==null) {toastShort("请选择车型");return;}
                if(partList.size()==0) {toastShort("请至少选择一个配件");return;}
                if(imageList.size()<1) {toastShort("请至少选择一张图片");return;}
                if("".equals(frag_jingque_tv_address.getText().toString().trim())) {toastShort("城市不能为空");return;}
                // Drops parts with an empty name; i-- re-checks the same index because removal
                // shifts the rest down, e.g. names "", "", "A" remove index 0 twice and keep "A".
                for (int i=0;i<partList.size();i++){
                    if(partList.get(i).getName().equals("")){
                        partList.remove(i);
                        i--;
                    }
                }
                // Publishing waits for the dialog: only onConfirmClick builds the part list and
                // starts the upload, while the cancel and close callbacks do nothing here.
                creatdialog(getActivity());
                reminderDialog.gonetitle();
                reminderDialog.subcontentvis("确定采购地址，更好匹配经销商");
                reminderDialog.setleft("继续添加",getResources().getColor(R.color.text33));
                reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                reminderDialog.setright("发布",getResources().getColor(R.color.white));
                reminderDialog.setrightbg(R.drawable.dialog_rightbtn);

                if(type==0){
                    reminderDialog.setcontent("修改完成，确定发布？");
                }else {
                    reminderDialog.setcontent("添加完成，确定发布？");
                }
                showdialog();
                reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                    @Override
                    public void onConfirmClick() {
                        // Disabled to block repeated sends; loadFailed, getData and the
                        // compression and upload failure callbacks turn it back on.
                        submitBtn.setEnabled(false);
                        partListParm.clear();
                        for (PartChildData childData : partList) {
                            EnquiryPreciseParam.PartListBean partBean = new EnquiryPreciseParam.PartListBean(childData);
                            partBean.setSubName(childData.getName());
                            partListParm.add(partBean);
                        }
                        param.setPartList(partListParm);
                        imageUploadList = imageList;//封装图片上传参数
                        // An empty remark is sent as "" so param never keeps a remark from an
                        // earlier attempt.
                        if (frag_jingque_et_remark.getText().toString().length()>0){
                            param.setRemark(frag_jingque_et_remark.getText().toString());//设置文本
                        }else {
                            param.setRemark("");//设置文本
                        }
                        mupload();//上传图片
                    }

                    @Override
                    public void onCancelClick() {

                    }

                    @Override
                    public void onCloseClick() {

                    }
                });
                break;
            case R.id.frag_jingque_iv_camera:
                // Camera icon opens the bottom photo picker with count 1 and request types 302 and
                // 303.
                showBottomDialog(getActivity(), 1, 302, 303);
                break;
            case R.id.frag_jingque_iv_edit_address://编辑地址
            case R.id.frag_jingque_tv_edit_address://编辑地址
                myStartIntent(getActivity(), AddressActivity.class,10007,2);
                break;
            case R.id.frag_jingque_tv_address://定位地址
            case R.id.resetLocation:
                presenter.initLocation();
                break;
            case R.id.frag_jingque_lay_brand1:
            case R.id.frag_jingque_lay_brand0:
            case R.id.frag_jingque_lay_brand2:
                myStartIntent(getActivity(), EnquirySelectBrandActivity.class, 10002);
                break;
            case R.id.frag_jingque_tv_add_part:
                // Sends the current part list as a Serializable extra; the chosen parts come back
                // through Event.
                myStartIntent(getActivity(), SelectPartActivity.class, 10005, (Serializable) partList);//携带配件数据
                break;
            case R.id.frag_qingque_search:
                // Opens VIN recognition with the typed VIN; the result is handled under 10004.
                myStartIntent(getActivity(), VinTakephotoActivity.class, 10004, new VinIntentData(vin_ed.getText().toString(),1,"","",null));//携带vin数据
                break;
            case R.id.iv_delete:
                vin_ed.getText().clear();
                break;
            case R.id.llTime:  //选择时效
                // Opens the time picker only after options have arrived; the window background
                // turns black while it shows and white again on dismiss, and a choice stores its
                // value and name in param before closing the dialog.
                if(!CollectionUtils.isNullOrEmpty(mTimeList)) {
                    final View decorView = getActivity().getWindow().getDecorView();
                    decorView.setBackgroundColor(Color.BLACK);
                    final View contentView = decorView.findViewById(android.R.id.content);
                    final TimeDialog dialog = new TimeDialog(getActivity(), contentView, mTimeList, -1);
                    dialog.show();
                    dialog.setOnOptionsSelectChangeListener(new TimeDialog.OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(AllTimeBean allTimeBean, int position) {
                            mSelectInterval = allTimeBean;
                            tvTime.setText(mSelectInterval.getName());
                            param.setExpirationHour(mSelectInterval.getValue());
                            param.setExpirationHourName(mSelectInterval.getName());
                            dialog.dismiss();
                        }
                    });
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                                decorView.setBackgroundColor(Color.WHITE);
                        }
                    });
                }
                break;
        }

    }

    /**
     * Rebuilds partTraitList from the selected entries of mList. Entry 0 is "不限", so when it is
     * selected the loop breaks at once and an empty list is sent, meaning no trait filter;
     * otherwise, e.g. selections at indices 2 and 3, their two names are sent.
     */
    private void setPartTraitList(EnquiryPreciseParam param) {
        partTraitList.clear();
        for (int i=0;i<mList.size();i++){
            ClassifyBody.ClassifyData classifyData = mList.get(i);
            if(classifyData.isSelect()) {
                if(i==0) break;
                partTraitList.add(classifyData.getName());
            }
        }
        param.setPartTraitList(partTraitList);
    }

    /**
     * 设置参数
     */
    void setCity(AddressData addressData) {
        // Copies the picked province, city and region into param and shows them joined by spaces;
        // coordinates in param are left unchanged.
        param.setCity(addressData.getCityName());
        param.setProvince(addressData.getProvinceName());
        param.setRegion(addressData.getRegionName());
        frag_jingque_tv_address.setText(addressData.getProvinceName() + " " + addressData.getCityName() + " " + addressData.getRegionName());
    }
    /**
     * 设置参数
     */
    void setCity() {
        // Fills param with a fixed province, city, region and coordinates without touching the
        // address label.
        param.setCity("杭州市");
        param.setProvince("浙江省");
        param.setRegion("江干区");
        param.setLongitude(120.32);
        param.setLatitude(30.12);
    }
    /**
     * 获取定位数据
     * @param locationBean
     */
    @Override
    public void getLocation(final LocationBean locationBean) {
        // Applies a location result. A missing or empty city ends with a toast asking for a manual
        // address. If a different city was saved earlier in SPUtils, a dialog asks whether to
        // switch: confirming uses and saves the new location, cancelling restores the saved one.
        // With no saved city, or the same one, the location is applied and saved at once.
        final String city = (String)SPUtils.get("city", "");//获取城市
        if( locationBean==null|| locationBean.getCity() ==null||locationBean.getCity().equals("")){
            toastShort("定位当前位置失败，请手动获取地址");
            return;
        }
        if(!city.equals("")&&!city.equals(locationBean.getCity()) ){
            creatdialog(getActivity());
            reminderDialog.setleft("不切换",getResources().getColor(R.color.text33));
            reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
            reminderDialog.setright("切换",getResources().getColor(R.color.white));
            reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
            reminderDialog.setcontent("当前定位到您所在的城市为 "+locationBean.getCity()+",是否切换？");
            showdialog();
            reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                @Override
                public void onConfirmClick() {
                    param.setProvince(locationBean.getProvince());
                    param.setCity(locationBean.getCity());
                    param.setRegion(locationBean.getRegion());
                    // Coordinates go into param only when LLCheckUtils.checkCoordinate accepts
                    // them, so a rejected pair leaves the previous ones in place.
                    if (LLCheckUtils.checkCoordinate(locationBean.getLongitude(),locationBean.getLatitude())){
                    param.setLongitude(locationBean.getLongitude());
                    param.setLatitude(locationBean.getLatitude());
                    }
                    frag_jingque_tv_address.setText(locationBean.getAddress());
                    SPUtils.put("province",locationBean.getProvince());
                    SPUtils.put("city",locationBean.getCity());
                    SPUtils.put("region",locationBean.getRegion());
                    SPUtils.put("latitude",locationBean.getLatitude());
                    SPUtils.put("longitude",locationBean.getLongitude());
                }

                @Override
                public void onCancelClick() {
                    param.setProvince((String)SPUtils.get("province", ""));
                    param.setCity((String)SPUtils.get("city", ""));
                    param.setRegion((String)SPUtils.get("region", ""));
                    // Saved coordinates are read back as strings and parsed to doubles only after
                    // the check passes.
                    if (LLCheckUtils.checkCoordinate((String)SPUtils.get("longitude", ""),(String)SPUtils.get("latitude", ""))){
                            param.setLongitude(Double.valueOf((String)SPUtils.get("longitude", "")));
                            param.setLatitude(Double.valueOf((String)SPUtils.get("latitude", "")));
                    }
                    // Shows the restored province, city and region rather than the located
                    // address.
                    frag_jingque_tv_address.setText(param.getProvince()+" "+param.getCity()+" "+param.getRegion());

                }

                @Override
                public void onCloseClick() {

                }
            });
        }else {
            param.setProvince(locationBean.getProvince());
            param.setCity(locationBean.getCity());
            param.setRegion(locationBean.getRegion());
            if (LLCheckUtils.checkCoordinate(locationBean.getLongitude(),locationBean.getLatitude())){
                param.setLongitude(locationBean.getLongitude());
                param.setLatitude(locationBean.getLatitude());
            }
            frag_jingque_tv_address.setText(locationBean.getAddress());
            SPUtils.put("province",locationBean.getProvince());
            SPUtils.put("city",locationBean.getCity());
            SPUtils.put("region",locationBean.getRegion());
            SPUtils.put("latitude",locationBean.getLatitude());
            SPUtils.put("longitude",locationBean.getLongitude());
        }

    }


    /**
     * Chooses the selected time limit. With an expirationHour from the detail, the option with
     * that value is flagged default and selected and all others are unflagged; if none matches,
     * the selection stays as it was. Without one, the first option already flagged default wins;
     * if none is flagged, reaching the last index flags and selects index 0, e.g. three unflagged
     * options select the first. An empty list selects nothing.
     */
    @Override
    public void showTime(List<AllTimeBean> allTimeBeans) {
        mTimeList = allTimeBeans;
        for(int i=0;i<allTimeBeans.size();i++){
            AllTimeBean bean = allTimeBeans.get(i);
            if(expirationHour!=-1) {
                if(expirationHour== bean.getValue()) {
                    bean.setDef(true);
                    mSelectInterval = bean;
                    param.setExpirationHour(mSelectInterval.getValue());
                    param.setExpirationHourName(mSelectInterval.getName());
                    tvTime.setText(bean.getName());
                }else {
                    bean.setDef(false);
                }
            }else {
                if(bean.isDef()) {
                    tvTime.setText(bean.getName());
                    mSelectInterval = bean;
                    param.setExpirationHour(mSelectInterval.getValue());
                    param.setExpirationHourName(mSelectInterval.getName());
                    break;
                }
                if(i== allTimeBeans.size()-1 && !allTimeBeans.get(allTimeBeans.size()-1).isDef()){
                    AllTimeBean firstTime = allTimeBeans.get(0);
                    firstTime.setDef(true);
                    mSelectInterval = firstTime;
                    param.setExpirationHour(mSelectInterval.getValue());
                    param.setExpirationHourName(mSelectInterval.getName());
                    tvTime.setText(firstTime .getName());
                    break;
                }
            }
        }
    }

    /**
     * Prepends a selected "不限" entry with code CLASSIFY_0, appends the server classes, then
     * applies partTraitList through setDefaultPartTraitList before binding the adapter.
     */
    @Override
    public void showClassifyList(List<ClassifyBody.ClassifyData> list) {
        ClassifyBody.ClassifyData classifyData = new ClassifyBody.ClassifyData("不限","CLASSIFY_0",0);
        classifyData.setSelect(true);
        mList.add(classifyData);
        mList.addAll(list);
        setDefaultPartTraitList();
        PartTraitAdapter partTraitAdapter = new PartTraitAdapter(mList);
        mPartTraitRecycler.setAdapter(partTraitAdapter);
        partTraitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // "不限" and specific traits exclude each other: selecting index 0 clears all others,
            // and selecting any other entry clears index 0. Deselecting touches nothing else, so
            // every entry can end up unselected, which setPartTraitList turns into an empty list.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               ClassifyBody.ClassifyData data = mList.get(position);
                data.setSelect(!data.isSelect());
                if(position==0){
                    if(data.isSelect()) {
                        cancelOtherSelect();
                    }
                }else {
                    if(data.isSelect()){
                        mList.get(0).setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void loadFailed(String msg) {
        // Presenter failure: re-enables submit, closes the loading dialog and shows the message.
        submitBtn.setEnabled(true);
        dismissLoadingDialog();
        toastShort(msg);
    }

    /**
     * 精确采购的回调接口
     * @param o
     */
    @Override
    public void getData(Object o) {
        // Success of create or modify: re-enables submit, posts "public_success" and
        // ReleaseBean(true) to subscribers and closes the loading dialog.
        submitBtn.setEnabled(true);
        EventBus.getDefault().post(new MessageEventBus("public_success")); //通知成功，可关闭此页面
        EventBus.getDefault().post(new ReleaseBean(true)); //发布成功
        dismissLoadingDialog();
    }

    /**
     * Receives a posted part list on the main thread; a null or empty list is ignored, otherwise
     * it replaces partList and the part section is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(List<PartChildData> list) {
        if(!CollectionUtils.isNullOrEmpty(list)) {
            partList = list;
            partAddAdapter2.setNewData(partList);
            llPart.setVisibility(CollectionUtils.isNullOrEmpty(partList)?View.GONE:View.VISIBLE);
        }
    }
    @Override
    protected int setLayoutResourceID() {

        return R.layout.frag_enquiry_jingque;
    }

    @Override
    protected void setUpView() {
        vin_ed.setShowAble(false);

        vin_ed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myStartIntent(getActivity(), VinTakephotoActivity.class, 10004, new VinIntentData(vin_ed.getText().toString(),1,"","",null));//携带vin数据

            }
        });
        // Registers only if not already registered, since EventBus throws when the same subscriber
        // registers twice.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }


        // Title lists what each kind of part needs, with each requirement shown in red through
        // HTML.
        imgtitle.setText(Html.fromHtml("国产车/外观件<font color='#FF0000'>（需车图片）</font>、进口车/其他<font color='#FF0000'>（需车架号）</font>、发动机件<font color='#FF0000'>（需铝牌）</font>、配件清单<font color='#FF0000'>（需清晰图片）</font>"));
        // The view is attached before any request so the answers reach showClassifyList, showTime
        // and getLocation.
        presenter = new EnquiryPublicPresenter();//添加逻辑方法
        presenter.attachView(this);// 绑定iview
        presenter.getClassify();

        presenter.getIntervalTime(getContext());
        // type 0 reads the address from mDetail; other modes locate the user.
        if (type==0){
            this.frag_jingque_tv_address.setText(mDetail.getAddressText());
        }else {
            presenter.initLocation();
        }

        //适配图片
        adapterImage = new PhotoAdapter(getContext(), imageList, R.drawable.camera_add2);
        adapterImage.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(View view, int position, String item) {
                // An empty item is the add slot and opens the picker for the remaining slots with
                // request types 102 and 103; a filled item opens the full-screen gallery at its
                // position.
                if (TextUtils.isEmpty(item)){
                    showBottomDialog(getActivity(), maxImageNum - imageList.size(), 102, 103);
                } else {
                    new ShowGridImageUtil<String>(getActivity(), imageList, position).show(view);

                }
            }
        });
        adapterImage.setOndeleteCallBack(new PhotoAdapter.OndDeleteCallBack() {
            @Override
            public void onDelete(String url, int position) {
                // An image that came with the enquiry is also dropped from mDetail's list, because
                // mupload puts that list in front of the new uploads and would otherwise send it
                // again.
                if(mDetail!=null && !CollectionUtils.isNullOrEmpty(mDetail.getImageList())  && mDetail.getImageList().contains(url)) {
                    mDetail.getImageList().remove(url);
                }
            }
        });
        // Photos are laid out four to a row.
        imageLayoutManager = new GridLayoutManager(getContext(), 4);
        frag_jingque_rv_image.setAdapter(adapterImage);
        frag_jingque_rv_image.setLayoutManager(imageLayoutManager);


        //播放语音,和初始化语音控件
        initTTs();

        //配件列表----------------------
        llPart.setVisibility(CollectionUtils.isNullOrEmpty(partList)?View.GONE:View.VISIBLE);
        // partBody starts with empty data, so the delete callback below skips flag clearing until
        // something fills it.
        partBody.setData(new ArrayList<PartData>());
        partAddAdapter2 = new PartAddAdapter(partList, new MyOnclik() {
            @Override
            public void onClick(View v, int position) {
                // Removing a part clears flag and relflag on its source entry: fatherIndex -1
                // means partBody's search list at childIndex, otherwise the child at childIndex of
                // data entry fatherIndex.
                PartChildData partBean = partList.get(position);
                if (partBody.getData().size()> 0) {//说明当前的列表除了从搜索过来的，还有其他的操作过来的
                    if (partBean.getFatherIndex()!=-1) {//说明从其他来的
                        partBody.getData().get(partBean.getFatherIndex()).getChildren().get(partBean.getChildIndex()).setRelflag(false);
                        partBody.getData().get(partBean.getFatherIndex()).getChildren().get(partBean.getChildIndex()).setFlag(false);
                    }else {//说明从搜索来的
                        partBody.getSearchList().get(partBean.getChildIndex()).setRelflag(false);
                        partBody.getSearchList().get(partBean.getChildIndex()).setFlag(false);
                    }
                }
                partList.remove(position);//移除列表当前的数据
                partAddAdapter2.notifyDataSetChanged();
                llPart.setVisibility(CollectionUtils.isNullOrEmpty(partList)?View.GONE:View.VISIBLE);
            }
        });
        frag_jingque_rv_part.setAdapter(partAddAdapter2);
        frag_jingque_rv_part.setLayoutManager(new LinearLayoutManager(getContext()));
        // Radio buttons map to the three invoice values sent with the enquiry.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.mRadioButton1:
                        invoiceType = "NO_INVOICE";
                        break;
                    case R.id.mRadioButton2:
                        invoiceType = "INVOICE";
                        break;
                    case R.id.mRadioButton3:
                        invoiceType = "SPECIAL_INVOICE";
                        break;
                }
            }
        });
        // Set after the listener exists so invoiceType becomes "NO_INVOICE"; initParam may then
        // check another button for an edited enquiry.
        mRadioButton1.setChecked(true);
        // Trait chips get dp_5 spacing and a four-column grid.
        int space = getResources().getDimensionPixelSize(R.dimen.dp_5);
        mPartTraitRecycler.addItemDecoration(new SpacesItemDecoration(space));
        ((SimpleItemAnimator) mPartTraitRecycler.getItemAnimator()).setSupportsChangeAnimations(false);//取消item改变时闪烁
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),4);
        mPartTraitRecycler.setLayoutManager(gridLayoutManager);

        // Runs last because it notifies adapterImage and partAddAdapter2 and checks radio buttons,
        // which all exist only at this point.
        initParam();

    }

    /**
     * Prefills from mVinData first and then from mDetail, so when both exist the detail's brand,
     * series and logo overwrite the VIN result.
     */
    private void initParam() {
        if(mVinData!=null){

            if(param==null) {
                param = new EnquiryPreciseParam();

            }
            if (mVinData.isVinIsture()){//如果vin正确
                setVin(mVinData.getBaseInfo().getVin());
            }
            if (mVinData.getDetailInfo() != null) {
                param.setVehicleBrand(mVinData.getBaseInfo().getBrand());
                param.setLogo(mVinData.getBaseInfo().getBrandImgUrl());
                param.setVehicleSerie(mVinData.getBaseInfo().getSeries());
                GlideUtils.load(getContext(), frag_jingque_iv_brand, mVinData.getBaseInfo().getBrandImgUrl());
                frag_jingque_tv_brand.setText(mVinData.getBaseInfo().getBrand() + " " + mVinData.getBaseInfo().getSeries());
                frag_jingque_lay_brand1.setVisibility(View.VISIBLE);
                frag_jingque_lay_brand2.setVisibility(View.GONE);
            }
        }
        if(mDetail!=null) {
            if(param==null) {
                param = new EnquiryPreciseParam();

            }
            // Parts are first copied as they are; if the detail has any, the list is rebuilt with
            // flag set and name taken from subName, since submit drops parts whose name is empty.
            partList.clear();
            partList.addAll(mDetail.getPartList());
            llPart.setVisibility(CollectionUtils.isNullOrEmpty(partList)?View.GONE:View.VISIBLE);

            invoiceType = mDetail.getInvoiceType();
            expirationHour = mDetail.getExpirationHour();
            param.setInvoiceType(invoiceType);
            setDefaultInvoiceType();

            // Without traits in the detail the current list is kept; showClassifyList later turns
            // it into chip selections.
            if(mDetail.getPartTraitList()!=null){
                partTraitList = mDetail.getPartTraitList();
            }
            param.setPartTraitList(partTraitList);

            param.setVehicleSerie(mDetail.getVehicleSerie());
            param.setVehicleBrand(mDetail.getVehicleBrand());
            param.setLogo(mDetail.getLogo());
            GlideUtils.load(getContext(), frag_jingque_iv_brand, mDetail.getLogo());
            frag_jingque_tv_brand.setText(mDetail.getVehicleBrand());
            frag_jingque_tv_brand.setText(mDetail.getVehicleBrand() + " " + mDetail.getVehicleSerie());
            frag_jingque_lay_brand1.setVisibility(View.VISIBLE);
            frag_jingque_lay_brand2.setVisibility(View.GONE);
            // The enquiry's images are shown as they are, and mupload later merges those still
            // present with new uploads.
            imageList.clear();
            imageList.addAll(mDetail.getImageList());
            adapterImage.notifyDataSetChanged();
            if (mDetail.getRemark() != null)
                frag_jingque_et_remark.setText(mDetail.getRemark());
            if (mDetail.getVin() != null)
                vin_ed.setText(mDetail .getVin());
            if (mDetail.getPartList().size()>0) {
                partList.clear();
                for (PartChildData partBean : mDetail.getPartList()) {
                    partBean.setFlag(true);
                    partBean.setName(partBean.getSubName());
                    partList.add(partBean);
                }
                partBody.setHistoryList(mDetail.getPartList());
                partAddAdapter2.notifyDataSetChanged();
            }
            // The detail's address is used only when its city is non-empty; otherwise the label
            // stays for location to fill.
            if(mDetail.getCity()!=null&&mDetail.getCity().length()>0){
                param.setCity(mDetail.getCity());
                param.setProvince(mDetail.getProvince());
                param.setRegion(mDetail.getRegion());
                frag_jingque_tv_address.setText(param.getProvince() + " " + param.getCity() + " " + param.getRegion());
            }
        }
    }

    /**
     * Deselects every trait entry except "不限" at index 0.
     */
    private void cancelOtherSelect() {
        for (int i=0;i<mList.size();i++){
            if(i!=0){
                mList.get(i).setSelect(false);
            }
        }
    }

    /**
     * Saved names select the entries with equal names and clear "不限"; names absent from the server
     * list are skipped. E.g. saved "A" with entries "不限", "A", "B" selects only A. With no saved
     * names only "不限" is selected.
     */
    private void setDefaultPartTraitList() {
        if(!CollectionUtils.isNullOrEmpty(partTraitList)) {
            mList.get(0).setSelect(false);
            for (int i=0;i<partTraitList.size();i++){
                String name = partTraitList.get(i);
                for (int j=0;j<mList.size();j++){
                    ClassifyBody.ClassifyData classifyData = mList.get(j);
                    if(name.equals(classifyData.getName())) {
                        classifyData.setSelect(true);
                    }
                }
            }
        }else {
            mList.get(0).setSelect(true);
        }
    }
    /**
     * Checks exactly one button for invoiceType, with empty treated as "NO_INVOICE"; an unknown
     * value changes nothing. The group listener fires on each check and writes the same value
     * back.
     */
    private void setDefaultInvoiceType() {
        if(TextUtils.isEmpty(invoiceType)){
            mRadioButton1.setChecked(true);
            mRadioButton2.setChecked(false);
            mRadioButton3.setChecked(false);
        }else {
            switch (invoiceType){
                case "NO_INVOICE":
                    mRadioButton1.setChecked(true);
                    mRadioButton2.setChecked(false);
                    mRadioButton3.setChecked(false);
                    break;
                case "INVOICE":
                    mRadioButton1.setChecked(false);
                    mRadioButton2.setChecked(true);
                    mRadioButton3.setChecked(false);
                    break;
                case "SPECIAL_INVOICE":
                    mRadioButton1.setChecked(false);
                    mRadioButton2.setChecked(false);
                    mRadioButton3.setChecked(true);
                    break;
            }

        }
    }

    /**
     * Plays raw resource "key_" + voice if it exists, stopping and releasing the previous player
     * first. Volume is the system stream's level over its maximum, e.g. 5 of 7 gives about 0.71;
     * with openVoice false it plays muted. audioManager is set in initTTs, which must run first.
     */
    public void playMP3(String voice){
        int resID = getResources().getIdentifier("key_"+voice,"raw", getActivity().getPackageName());
        if(resID != 0)     {
            if(mPlayer!=null){
                mPlayer.stop();
                mPlayer.release();
            }
            mPlayer =MediaPlayer.create(getContext(), resID);
            mPlayer.start();
            if(openVoice) {
                float mediaMaxVolume = audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM) / (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
                mPlayer.setVolume(mediaMaxVolume,mediaMaxVolume);

            }else {//不打开
                mPlayer.setVolume(0.0f,0.0f);
            }
        }
    }
    /**
     * Only an open value of 1 flips the voice setting; other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setOpenVoice(NotifyVoiceBean notifyVoiceBean) {
        if(notifyVoiceBean.getOpen()==1){
            this.openVoice = !openVoice;
        }
    }

    /**
     * Creates the speech engine, stores it in both tts and mTts, sets normal pitch and rate, and
     * hands it with the custom keyboard to the VIN field; Chinese is chosen once initialisation
     * reports SUCCESS. It then installs the keyboard listener.
     */
    private void initTTs() {
        if (mTts != null) {
            mTts.shutdown();
        }
        tts = new TextToSpeech(getContext(), new TextToSpeech.OnInitListener() {
            //参数作用是判断语音是否初始化成功
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    //使用中文播放
                    mTts.setLanguage(Locale.CHINESE);
                }
            }
        }); //注册tts对象
        mTts = tts;
        tts.setPitch(1.0f);//设置音调,值越大声音越尖（女生），值越小则变成男声,1.0是常规
        tts.setSpeechRate(1.0f);//设置速率，默认即可
        audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);

        vin_ed.setEditView(lay_keyboard,keyboard_view,true,tts);

        frag_jingque_et_remark.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                frag_jingque_et_remark.setCursorVisible(hasFocus);
            }
        });

        ViewTreeObserver viewTreeObserver = frag_et_lay0.getViewTreeObserver();
        // A listener from an earlier call is removed before a new one is created.
        if (mLayoutListener != null) {
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
        }
        mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();

                // Compares the visible frame's bottom with the root height, e.g. root 1920 and
                // bottom 1100 give 820, over 200, so the keyboard counts as open and submit hides;
                // bottom 1920 gives 0, so submit returns after the delayed message.
                frag_et_lay0.getWindowVisibleDisplayFrame(r);
                int screenHeight = frag_et_lay0.getRootView().getHeight();//屏幕高度
                int heightDifference = screenHeight - (r.bottom);//键盘高度
                if (heightDifference > 200) {//当少于200像素时，则认为键盘未弹出
                    frag_jingque_et_remark.setCursorVisible(true);
                    submitBtn.setVisibility(View.GONE);//提交按钮隐藏
                }else {
                    frag_jingque_et_remark.setCursorVisible(false);
                    mHandler.sendMessageDelayed(Message.obtain(mHandler,100),200);
                }
            }
        };
        viewTreeObserver.addOnGlobalLayoutListener(mLayoutListener);

    }



    /**
     * Stops and shuts down speech, removes the layout listener, unregisters from EventBus and
     * releases the player before the base teardown. It then detaches the presenter and drops
     * pending what 100 messages so the button handler does not run after destruction.
     */
    @Override
    public void onDestroy() {
        //关闭TTS
        if(mTts!=null){
            mTts.stop();
            mTts.shutdown();
            if (tts == mTts) {
                tts = null;
            }
            mTts = null;
        }
        if (mLayoutListener != null) {
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
        }
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        if(mPlayer!=null){
            mPlayer.stop();
            mPlayer.release();
        }
        super.onDestroy();
        presenter.detachView();//解绑iview
        mHandler.removeMessages(100);
        mHandler = null;
    }

    /**
     * Takes picker results: types 102 and 103 append all paths, types 202 and 203 replace the
     * entry at chageIndex with the first path, and other types only refresh. An empty list is
     * ignored.
     */
    public void setImageList(int type, List<String> list){
        if(list.size()==0)return;
        switch (type){
            case 102:
            case 103:
                imageList.addAll(list);
                break;
            case 202:
            case 203:
                imageList.set(chageIndex,list.get(0));
                break;
        }
        adapterImage.notifyDataSetChanged();
    }
    // region 压缩并上传
    final void mupload() {
        // Converts the image list into upload beans and sends nothing if none come back. When
        // FileUploadUtils.needTiny reports true, the images are compressed and uploaded, and the
        // returned URLs are sent, placed after the enquiry's remaining original URLs in edit mode.
        // Otherwise the list is sent as it is. type 0 sends modify with the enquiry id, other
        // types create.
        List<LocalNetBean> allBeans = FileUploadUtils.convertAllFiles(imageUploadList);
        if (CollectionUtils.isNullOrEmpty(allBeans)) {
            return;
        }
        //是否需要压缩
        boolean needTiny = FileUploadUtils.needTiny(allBeans);
        if (needTiny){
            showLoadingDialog();

            FileUploadUtils.tinyAndUpload(allBeans, true, new TinyUploadListener() {

                @Override
                public void onTinyFailed() {
                    submitBtn.setEnabled(true);
                    showToast("图片压缩失败");
                    dismissLoadingDialog();
                }

                @Override
                public void onUploadQiNiuSuccess(List<LocalNetBean> list) {
                    List<String> pathList = new ArrayList<>();
                        for (LocalNetBean netBean : list) {//封装图片地址
                            pathList.add(netBean.getUrl());
                        }
                    if(mDetail!=null && !CollectionUtils.isNullOrEmpty(mDetail.getImageList())){
                        List<String> mergedList = new ArrayList<>(mDetail.getImageList());
                        mergedList.addAll(pathList);
                        param.setImageList(mergedList);
                    }else {
                        param.setImageList(pathList);
                    }

                    if (type==0) {
                        param.setEnquiryId(mDetail.getId());
                        presenter.modify_jingque(getContext(), param);
                    } else {
                        presenter.enquiry_jingque(getContext(), param);
                    }
                }

                @Override
                public void onUploadQiNiuFailed() {
                    submitBtn.setEnabled(true);
                    showToast("图片上传失败");
                    dismissLoadingDialog();
                }

                @Override
                public void onUploadQiNiuSuccessSingle(LocalNetBean localNetBean) {

                }

                @Override
                public void onUpload(int total, int success) {

                }
            });
        }else {
            showLoadingDialog();
            param.setImageList(imageUploadList);//封装图片地址

            if (type==0) {
                param.setEnquiryId(mDetail.getId());
                presenter.modify_jingque(getContext(), param);

            } else {
                presenter.enquiry_jingque(getContext(), param);

            }
        }
    }

    /**
     * Number of beans ready for upload in tiny; reset at each call.
     */
    private int successUploadNum = 0;
    /**
     * Compresses each local image with Tiny and counts non-local ones as ready at once, uploading
     * when the count reaches the list size. Callbacks may finish in any order, so each writes its
     * output path at its captured index. E.g. one remote and two local images: the remote adds 1
     * and the second finished compression reaches 3. A failed compression closes the loading
     * dialog and shows a toast, so that batch is not uploaded.
     */
    public void tiny(final List<LocalNetBean> allBean) {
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
                                uploadToQiniu(allBean);
                            }
                        } else {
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
     * Gets an upload token and uploads the beans; on success the returned URLs become param's
     * image list and enquiry_jingque sends it, and on failure submit is re-enabled with a retry
     * toast.
     */
    protected void uploadToQiniu(List<LocalNetBean> allBean) {
        FileUploadUtils.getUpTokenAndUpload(allBean, new QiNiuUploadListener() {
            @Override

            public void onSuccess(UploadSuccessBean uploadSuccessBean) {
                List<String> pathList = new ArrayList<>();
                for (LocalNetBean netBean : uploadSuccessBean.getList()) {//封装图片地址
                    pathList.add(netBean.getUrl());
                }
                param.setImageList(pathList);
                presenter.enquiry_jingque(getContext(), param);

            }

            @Override
            public void onFailure() {
                submitBtn.setEnabled(true);
                dismissLoadingDialog();
                toastShort("网络不稳定，请稍后再试");


            }
        });
    }
    // endregion
    @Override
    public void finishRefresh() {

    }


    @Override
    protected void setUpData() {
        // In edit mode the submit button reads "确认修改".
        if(type==0){
            submitBtn.setText("确认修改");
        }
        new HeaderAndFooterWrapper<>(null);
        LoadMoreWrapper loadMoreWrapper = new LoadMoreWrapper<>(null);
        loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

            }
        });
    }

    @Override
    public void showMessage(String msg) {

    }
}
