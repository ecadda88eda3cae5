/*
 * Android fragment for the first step of a shop settlement form. It collects a shop or company
 * name, business categories, a location picked on a map, a detailed address, a phone number and a
 * personal/enterprise choice into an AutoFrombean draft. It also reads earlier data through
 * AutoFromPresenter: setUpData asks for the stored application, getdataSuccess fills the form from
 * it, and a draft saved in SPUtils then overrides those values. Clicks pass through a 600 ms
 * throttle before handleViewClick acts. Picker, photo, crop and map screens report back through
 * onActivityResult. Changing the phone opens a verification-code dialog whose result arrives in
 * getpaperSuccess. Submitting saves the draft and asks a SettLedinActivity host to move to the
 * next page.
 */
package com.obsalor.xdpx.view.activity.mine.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGABaseAdapterUtil;
import cn.bingoogolapple.photopicker.imageloader.BGAImage;
import cn.bingoogolapple.photopicker.util.BGAPhotoHelper;
import cn.bingoogolapple.photopicker.util.BGAPhotoPickerUtil;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.OptionPicker;

import com.google.gson.Gson;
import com.obsalor.xdpx.App;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.bean.PoiBean;
import com.obsalor.xdpx.presenter.AutoFromPresenter;
import com.obsalor.xdpx.requst.requstEntity.AutoPaper;
import com.obsalor.xdpx.requst.requstEntity.CityData;
import com.obsalor.xdpx.requst.requstEntity.DealerBean;
import com.obsalor.xdpx.requst.requstEntity.ProvinceData;
import com.obsalor.xdpx.requst.requstEntity.RegionData;
import com.obsalor.xdpx.requst.requstparam.AutoPaperParam;
import com.obsalor.xdpx.requst.requstparam.GetCodeParam;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.JsonUtils;
import com.obsalor.xdpx.utils.RegexUtil;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.utils.aspect.SingleClick;
import com.obsalor.xdpx.utils.aspect.SingleClickAspect;
import com.obsalor.xdpx.view.activity.autoSeller.SelectBrandActivity;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;
import com.obsalor.xdpx.view.activity.mine.activity.MapActivity;
import com.obsalor.xdpx.view.activity.mine.activity.SettLedinActivity;
import com.obsalor.xdpx.view.activity.mine.bean.AutoFrombean;
import com.obsalor.xdpx.view.activity.mine.bean.FenleiBean;
import com.obsalor.xdpx.view.activity.mine.bean.MyShopBean;
import com.obsalor.xdpx.view.activity.mine.bean.StaticDataUtils;
import com.obsalor.xdpx.view.activity.mine.bean.UpDataBean;
import com.obsalor.xdpx.view.fragment.BaseFragment;
import com.obsalor.xdpx.view.view_interface.IAutoFromView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Implements the IAutoFromView callbacks the presenter invokes once its requests finish; view
 * fields are bound by ButterKnife, so they are only usable between view creation and
 * onDestroyView.
 */
public class AutoFromFragment extends BaseFragment implements IAutoFromView {
    @BindView(R.id.from_phone)
    EditText fromPhone;
    @BindView(R.id.shop_title)
    TextView shoptitle;
    /**
     * Request code for the crop screen; onActivityResult also matches 10 (photo pick), 200
     * (category picker) and 2333 (map).
     */
    private static final int REQUEST_CODE_CROP = 3;
    @BindView(R.id.form_id_card)
    EditText formIdCard;

    @BindView(R.id.from_company_name)
    EditText fromCompanyName;
    @BindView(R.id.zjh)
    TextView zjh;

    @BindView(R.id.form_area)
    TextView form_area;
    @BindView(R.id.from_main_classification)
    TextView fromMainClassification;

    @BindView(R.id.tv_sf)
    TextView tvSf;
    @BindView(R.id.form_submit)
    TextView formSubmit;
    @BindView(R.id.from_del_address)
    EditText fromDelAddress;
    @BindView(R.id.from_img)
    ImageView fromImg;
    @BindView(R.id.id_touxiang)
    TextView idTouxiang;
    @BindView(R.id.tk_iv)
    ImageView tkIv;
    /**
     * The fields fsz through tvxiayibu are views inside the code dialog; they stay null until
     * showCodeDialog first inflates it, after which the phone watcher reuses fsz.
     */
    public TextView fsz;
    public EditText edcode;
    public TextView tvCode;
    public TextView tvxiayibu;
    /**
     * Built once by showCodeDialog and reused on later phone changes instead of inflating a new
     * dialog.
     */
    private AlertDialog mdialog;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.phone_editlayout)
    RelativeLayout phonelayout;
    @BindView(R.id.from_phonetxt)
    TextView fromphonetxt;
    /**
     * The draft being built; savestep serializes it, getData hands it to the host, and setData may
     * replace it with the saved draft.
     */
    private AutoFrombean mbean = new AutoFrombean();
    /**
     * Starts false so the first afterTextChanged on fromPhone only flips it; that first change
     * does not mark the form modified or trigger the phone dialog.
     */
    private boolean isedit = false;
    /**
     * Static descriptor of onViewClicked, filled by ajc$preClinit and passed to Factory.makeJP on
     * each click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Runs at class load so ajc$tjp_0 is ready before the first click builds a join point from
        // it.
        ajc$preClinit();
    }

    /**
     * Returns one shared static instance. After the first call, every caller gets the same
     * fragment and whatever state it already holds, until it is destroyed.
     */
    public static AutoFromFragment newInsatance() {
        if (autoFromFragment == null) {
            synchronized (AutoFromFragment.class) {
                autoFromFragment = new AutoFromFragment();
            }
        }
        return autoFromFragment;
    }

    /**
     * mProvince, mCity and mDistrict are the names selectcitySuccess looks up in the server's
     * region tree; mDistrict defaults to "" so its equals call has a receiver.
     */
    private String mProvince; //省
    private String mCity; //市
    private String mDistrict = ""; //区
    /**
     * Snapshot of the trimmed field texts taken by getInput; chekInput validates them and getData
     * copies them into mbean.
     */
    private String compayName, idcard, mainclassfiaction, area, delAddress, phone;
    /**
     * Prefilled values passed in the arguments under "data"; setUpData applies them to the views.
     */
    private AutoFrombean bean;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.auto_from_fragment;
    }

    /**
     * Backing field of newInsatance; onDestroy clears it.
     */
    public static AutoFromFragment autoFromFragment;
    private AutoFromPresenter presenter;
    /**
     * Holds the most recently started countdown so onDestroyView can cancel it; starting a new
     * countdown replaces the reference.
     */
    private CountDownTimer codeTimer;

    @Override
    public void finishRefresh() {
    }

    /**
     * Builds a join point that carries the clicked view as its argument and hands it to
     * checkClickInterval along with the SingleClickAspect instance; the actual handling lives in
     * handleViewClick.
     */
    @SingleClick
    @OnClick({R.id.from_main_classification, R.id.from_img, R.id.form_submit, R.id.tv_sf, R.id.iv_delete, R.id.from_phonetxt, R.id.ll_headss, R.id.form_area})
    public void onViewClicked(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        checkClickInterval(this, view, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // 600ms 内对同一个 View 的重复点击被忽略
    private static void checkClickInterval(AutoFromFragment fragment, View view, JoinPoint join_2, SingleClickAspect singleClickAspect, ProceedingJoinPoint joinPoint) {
        // Takes the last View among the join point's arguments; if no argument is a View, nothing
        // is handled.
        Object[] args = joinPoint.getArgs();
        View clickedView = null;
        for (Object parameter : args) {
            if (parameter instanceof View) {
                clickedView = (View) parameter;
            }
        }
        if (clickedView != null) {
            Object tag = clickedView.getTag(SingleClickAspect.ajc$inlineAccessFieldGet$com_obsalor_xdpx_utils_aspect_SingleClickAspect$com_obsalor_xdpx_utils_aspect_SingleClickAspect$TIME_TAG());
            // The last handled time is kept on the view itself as a Long under the aspect's tag
            // key; a view never clicked has no tag and counts as 0, so its first click passes.
            long lastClickTime = tag != null ? ((Long) tag).longValue() : 0;
            long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
            // Example: last handled at 10,000 ms, a click at 10,500 gives 500, which is not over
            // 600, so it is dropped and the tag stays 10,000; a click at 10,700 gives 700, so it
            // is handled and the tag becomes 10,700.
            if (currentTimeMillis - lastClickTime > 600) {
                clickedView.setTag(SingleClickAspect.ajc$inlineAccessFieldGet$com_obsalor_xdpx_utils_aspect_SingleClickAspect$com_obsalor_xdpx_utils_aspect_SingleClickAspect$TIME_TAG(), Long.valueOf(currentTimeMillis));
                handleViewClick(fragment, view, joinPoint);
            }
        }
    }

    /**
     * Dispatches on the view id; the fragment is passed explicitly because the method is static.
     */
    private static void handleViewClick(AutoFromFragment fragment, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.form_area:
                // Opens the map picker; the chosen place comes back in onActivityResult under
                // request code 2333.
                fragment.getOperation().forwardForResult(MapActivity.class, 2333);
                break;
            case R.id.form_submit:
                // getInput must run first because chekInput and getData read the snapshot fields
                // it fills; a failed check returns before anything is saved or navigated.
                fragment.getInput();
                if (!fragment.chekInput()) {
                    return;
                }
                fragment.getData();
                break;
            case R.id.from_img:
            case R.id.ll_headss:
                fragment.selectHeadImg();
                break;
            case R.id.from_main_classification:
                // Rebuilds managescopelist from selectData so the multi-select picker opens with
                // the current categories already chosen; the result returns under request code
                // 200.
                fragment.managescopelist.clear();
                for (FenleiBean fenleiBean : fragment.selectData) {
                    DealerBean.DataBean.ChildrenBean childrenBean = new DealerBean.DataBean.ChildrenBean();
                    childrenBean.setId(fenleiBean.getLabelId());
                    childrenBean.setName(fenleiBean.getLabelName());
                    childrenBean.setParentId(fenleiBean.getParentId());
                    childrenBean.setPartId(fenleiBean.getPartId());
                    childrenBean.setParentName(fenleiBean.getParentName());
                    childrenBean.setBrandId(fenleiBean.getBrandId());
                    childrenBean.setType(fenleiBean.getType());
                    fragment.managescopelist.add(childrenBean);
                }
                Intent intent = new Intent(fragment.getContext(), SelectBrandActivity.class);
                intent.putExtra("selectType", SelectBrandActivity.SELECTTYPE.MULTI);
                intent.putExtra("data", (Serializable) fragment.managescopelist);
                fragment.startActivityForResult(intent, 200);
                break;
            case R.id.from_phonetxt:
                // Swaps the read-only phone text for the editable field and focuses it; the cursor
                // is placed at the length of the displayed text.
                fragment.fromphonetxt.setVisibility(View.GONE);
                fragment.phonelayout.setVisibility(View.VISIBLE);
                fragment.fromPhone.setSelection(fragment.fromphonetxt.getText().length());
                fragment.fromPhone.setFocusable(true);
                fragment.fromPhone.setFocusableInTouchMode(true);
                fragment.fromPhone.requestFocus();
                break;
            case R.id.iv_delete:
                fragment.fromPhone.getText().clear();
                break;
            case R.id.tv_sf:
                // Opens the type picker preselected on index 0 when the label reads 个人 (personal),
                // otherwise on index 1 (企业, enterprise).
                if (fragment.tvSf.getText().equals("个人")) {
                    fragment.showAddressDilaogs(0);
                    break;
                }
                fragment.showAddressDilaogs(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void getcodeSuccess() {

    }

    @Override
    public void getcodeFailed(String msg) {
        // Shows the presenter's error text when requesting a code fails.
        toastShort(msg);
    }

    @Override
    public void getpaperSuccess(AutoPaper paper) {
        // Stores the paper value returned for the submitted code in the draft; getbill triggers
        // this request.
        mbean.setPiaoju(paper.getPaper());
    }

    @Override
    public void getpaperFailed(String msg) {

        toastShort(msg);
    }

    @Override
    protected void setUpView() {
        // The presenter must be attached here because setUpData, the code dialog and the phone
        // watcher all call it.
        presenter = new AutoFromPresenter();
        presenter.attachView(this);

        if (getArguments() != null) {
            if (getArguments().getSerializable("data") != null) {
                bean = (AutoFrombean) getArguments().getSerializable("data");

            }
        }
        // mbean normally has no province name yet; when a reused instance rebuilds its views, this
        // restores the area and detailed address from the draft it already holds.
        if (mbean.getProvinceName() != null) {
            form_area.setText(mbean.getProvinceName() + mbean.getCityName() + mbean.getRegionName());
            fromDelAddress.setText(mbean.getDelAddress());
        }
        fromPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Each change after the first marks the host form modified and toggles the clear
                // icon by whether text remains.
                if (isedit) {
                    setIsmodify();
                    if (s.length() > 0) {
                        ivDelete.setVisibility(View.VISIBLE);
                        // The confirmation only appears when the text reaches exactly 11
                        // characters and differs from the known number moble; shorter or unchanged
                        // input does nothing more.
                        if (s.length() == 11) {
                            if (!fromPhone.getText().toString().equals(moble)) {

                                creatdialog(getActivity());
                                reminderDialog.setleft("取消", getResources().getColor(R.color.text33));
                                reminderDialog.setright("修改", getResources().getColor(R.color.red));
                                reminderDialog.setcontent("您确定要修改手机号吗？");
                                // Hides the left button, so the visible button confirms the
                                // change.
                                reminderDialog.goneleft();
                                reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                                    @Override
                                    public void onConfirmClick() {
                                        // On confirm, the new number becomes phone, is shown in
                                        // the read-only text and gets a code sent; the first
                                        // confirmation builds the code dialog, later ones retitle
                                        // and reshow the existing one.
                                        phone = fromPhone.getText().toString();
                                        fromphonetxt.setText(phone);
                                        GetCodeParam param = new GetCodeParam();
                                        param.setPhone(phone);
                                        presenter.getcode(getActivity(), param);
                                        if (mdialog == null) {
                                            showCodeDialog();
                                        } else {
                                            fsz.setText("已发送至" + phone);
                                            mdialog.show();
                                        }
                                    }

                                    @Override
                                    public void onCloseClick() {

                                    }

                                    @Override
                                    public void onCancelClick() {
                                        // Restoring moble fires this watcher again, but the text
                                        // then equals moble, so no second dialog opens.
                                        fromPhone.setText(moble);
                                        fromphonetxt.setText(moble);
                                    }
                                });
                                showdialog();
                            }
                        }


                    } else {
                        ivDelete.setVisibility(View.GONE);
                    }
                } else {
                    isedit = true;
                }
            }
        });
        // Every edit of the detailed address marks the host form modified.
        fromDelAddress.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setIsmodify();

            }
        });
        // Shows the default round avatar until a cropped image replaces it.
        GlideUtils.loadRoundHead(getActivity(), fromImg, R.drawable.round_defalut_avatar);
        tkIv.setImageResource(R.drawable.checkture);
    }

    @Override
    protected void setUpData() {
        // Loads the stored application asynchronously; getdataSuccess handles the reply.
        presenter.getapplyinfo(getActivity());

        // The known phone comes from the draft first, then from the "mobile" preference, else "".
        if (mbean.getPhone() != null && !mbean.getPhone().equals("")) {
            moble = mbean.getPhone();
        } else {
            moble = (String) SPUtils.get("mobile", "");
        }
        // With a known number, the phone is shown as read-only text and the editable layout stays
        // hidden until the text is tapped.
        if (!moble.equals("")) {
            fromPhone.setText(moble);
            fromphonetxt.setText(moble);
            phonelayout.setVisibility(View.GONE);
            fromphonetxt.setVisibility(View.VISIBLE);
            mbean.setPhone(moble);
        }
        // Values passed in the arguments are applied last here, so their phone overrides the one
        // just shown; sf 0 shows personal and any other value enterprise.
        if (bean != null) {
            fromCompanyName.setText(bean.getCompayName());
            formIdCard.setText(bean.getIdcard());
            fromMainClassification.setText(bean.getMainclassfiaction());//主营分类
            form_area.setText(bean.getArea());//经营地
            fromDelAddress.setText(bean.getDelAddress());
            fromPhone.setText(bean.getPhone());
            GlideUtils.load(getActivity(), fromImg, bean.getHeadimg());
            if (bean.getSf() == 0) {
                tvSf.setText("个人");
            } else {
                tvSf.setText("企业");
            }
        }

    }

    private String moble;

    /**
     * Repaints the form from a saved draft using the same phone precedence as setUpData; the area
     * text is the province, city and region names joined with no separator.
     */
    public void getsavedate(AutoFrombean bean) {
        if (bean.getPhone() != null && !bean.getPhone().equals("")) {
            moble = bean.getPhone();
        } else {
            moble = (String) SPUtils.get("mobile", "");
        }
        if (!moble.equals("")) {
            fromPhone.setText(moble);
            fromphonetxt.setText(moble);
            phonelayout.setVisibility(View.GONE);
            fromphonetxt.setVisibility(View.VISIBLE);
        }

        fromCompanyName.setText(bean.getCompayName());
        fromMainClassification.setText(bean.getMainclassfiaction());
        form_area.setText(bean.getProvinceName() + bean.getCityName() + bean.getRegionName());
        fromDelAddress.setText(bean.getDelAddress());
        if (bean.getSf() == 0) {
            tvSf.setText("个人");
        } else {
            tvSf.setText("企业");
        }
    }

    /**
     * Cancelling the timer stops ticks from writing to the dialog's views after the fragment's
     * views are gone; the presenter is detached so late replies reach no view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (codeTimer != null) codeTimer.cancel();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * The static instance is cleared only when it is this object, so destroying an older fragment
     * does not drop a newer one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (autoFromFragment == this) {
            autoFromFragment = null;
        }
    }

    /**
     * Requests a new code for the current phone value, as the resend button does.
     */
    private void sendCode(int id) {
        GetCodeParam param = new GetCodeParam();
        param.setPhone(phone);
        presenter.getcode(getActivity(), param);

    }

    /**
     * Inflates the code entry dialog and makes it non-cancelable, so only the next button closes
     * it; the 60-second resend countdown starts as soon as it shows.
     */
    private void showCodeDialog() {
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.code_view, null);
        fsz = view.findViewById(R.id.fsz);
        edcode = view.findViewById(R.id.edcode);
        tvCode = view.findViewById(R.id.tvCode);
        tvxiayibu = view.findViewById(R.id.tvxiayibu);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        mdialog = builder.create();
        mdialog.setCanceledOnTouchOutside(false);
        mdialog.setCancelable(false);
        mdialog.show();
        fsz.setText("已发送至" + phone);
        codeTimer = cretaTimer(tvCode).start();
        tvxiayibu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed code is sent through getbill, and the dialog closes right away
                // without waiting for the reply.
                String code = edcode.getText().toString().trim();
                getbill(code);
                mdialog.dismiss();
            }
        });
        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The resend label is disabled while counting down, so this can only run after the
                // previous countdown finished.
                sendCode(2);
                codeTimer = cretaTimer(tvCode).start();
            }
        });
    }

    private void getbill(String code) {
        AutoPaperParam param = new AutoPaperParam();
        param.setCode(code);
        param.setMobile(phone);
        presenter.getpaper(getActivity(), param);
    }

    /**
     * Returns an unstarted 60-second timer ticking each second; the caller starts it.
     */
    public CountDownTimer cretaTimer(final TextView getcode) {
        CountDownTimer downTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division shows whole seconds, e.g. 59,500 ms remaining displays "59S";
                // the label stays disabled until onFinish shows the retry text and enables it.
                getcode.setText(millisUntilFinished / 1000 + "S");
                getcode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                getcode.setText("重新获取");
                getcode.setEnabled(true);
            }
        };
        return downTimer;
    }

    private void selectHeadImg() {
        // The picked photo returns under request code 10, where it is sent to cropping.
        App.getApp().choosePhoto(getActivity(), 10);
    }

    /**
     * Static region list shared by every instance; setcitydata adds to it.
     */
    public static ArrayList<Province> mmdata = new ArrayList<>();
    private List<ProvinceData> provinceDatas = new ArrayList<>();//所有的省市区

    /**
     * Shows a two-option picker with index preset to the current type.
     */
    public void showAddressDilaogs(int index) {

        final OptionPicker picker = new OptionPicker(getActivity(), new String[]{
                "个人", "企业"

        });
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0);
        picker.setSelectedIndex(index);
        picker.setCycleDisable(true);
        picker.setTextSize(18);
        picker.setCancelTextColor(getResources().getColor(R.color.text66));
        picker.setCancelTextSize(16);
        picker.setSubmitTextSize(16);
        picker.setDividerColor(getResources().getColor(R.color.white));
        picker.setTitleTextColor(getResources().getColor(R.color.text66));
        picker.setSubmitTextColor(getResources().getColor(R.color.text66));
        picker.setTopLineColor(getResources().getColor(R.color.text99));
        picker.setTextColor(getResources().getColor(R.color.text66));
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String option) {


                // The chosen position is stored as sf (0 personal, 1 enterprise), matching the
                // nature mapping in setData; the name label switches between shop name and company
                // name, and the draft is saved at once.
                tvSf.setText(option);
                mbean.setSf(position);
                if (position == 0) {
                    shoptitle.setText("店铺名称");
                } else {
                    shoptitle.setText("公司名称");
                }
                setIsmodify();
                savestep();
            }
        });
        picker.show();
    }

    /**
     * Copies the validated snapshot into mbean and into StaticDataUtils.upDataBean, saves the
     * draft, then asks a SettLedinActivity host to show the next page with the draft, page 1,
     * iscommit and a new ShopRzsFragment.
     */
    private void getData() {
        mbean.setCompayName(compayName);
        mbean.setMainclassfiaction(mainclassfiaction);
        mbean.setArea(area);
        mbean.setDelAddress(delAddress);
        mbean.setPhone(phone);
        StaticDataUtils.upDataBean.setName(compayName);

        // maddress is one shared AddressBean; each submit overwrites its address and sets it on
        // upDataBean again.
        maddress.setAddress(delAddress);
        StaticDataUtils.upDataBean.setAddress(maddress);
        savestep();
        if (getActivity() instanceof SettLedinActivity) {
            ((SettLedinActivity) (getActivity())).nextToPager(mbean, 1, iscommit, ShopRzsFragment.newInstance());
        }

    }

    /**
     * Writes the draft as JSON under "autosettledinfo" and records step 1 under "autosettledstep";
     * setData reads the JSON back later.
     */
    public void savestep() {
        SPUtils.put("autosettledinfo", new Gson().toJson(mbean));
        SPUtils.put("autosettledstep", 1);
    }

    UpDataBean.AddressBean maddress = new UpDataBean.AddressBean();

    /**
     * Checks in order phone format, name, categories, area text, detailed address, then that the
     * draft holds province, city and region names; the first failure shows its message and returns
     * false.
     */
    private boolean chekInput() {


        if (!RegexUtil.checkMobile(phone)) {
            toastShort("请输入正确的手机号");
            return false;
        }
        if (TextUtils.isEmpty(compayName)) {
            toastShort("请填写公司名称");
            return false;
        }
        if (TextUtils.isEmpty(mainclassfiaction)) {
            toastShort("请选择主营分类");
            return false;
        }
        if (TextUtils.isEmpty(area)) {
            toastShort("请选择省市区");
            return false;
        }
        if (TextUtils.isEmpty(delAddress)) {
            toastShort("请填写详细地址");
            return false;
        }
        // The area text alone is not enough: the three names are set only from a map pick or the
        // server record, so typed or partial areas are rejected.
        if (!TextUtils.isEmpty(mbean.getProvinceName()) && !TextUtils.isEmpty(mbean.getCityName()) && !TextUtils.isEmpty(mbean.getRegionName())) {

        } else {
            toastShort("请选择省市区");
            return false;
        }

        return true;
    }

    /**
     * Reads each field once and trims it; the checks and getData use these copies, not the live
     * views.
     */
    private void getInput() {
        compayName = fromCompanyName.getText().toString().trim();
        idcard = formIdCard.getText().toString().trim();
        mainclassfiaction = fromMainClassification.getText().toString().trim();
        area = form_area.getText().toString().trim();
        delAddress = fromDelAddress.getText().toString().trim();
        phone = fromPhone.getText().toString().trim();
    }

    /**
     * selectData is the current category selection: the picker is seeded from it and mbean's
     * category list is copied from it.
     */
    private List<FenleiBean> selectData = new ArrayList<>();
    private List<DealerBean.DataBean.ChildrenBean> managescopelist = new ArrayList<>();
    private List<DealerBean.DataBean.ChildrenBean> selectList = new ArrayList<>();
    /**
     * Coordinates of the last map pick; stored in the draft as strings only when the pick carries
     * a point.
     */
    private double mlat;
    private double mlng;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent is ignored for every request code, including a cancelled
        // crop.
        if (data == null) return;
        if (requestCode == 200) {
            Serializable datas = data.getSerializableExtra("data");
            if (datas != null) {
                // Converts the picker's choices back into FenleiBean entries, replacing the
                // previous selection.
                selectList = (List<DealerBean.DataBean.ChildrenBean>) datas;
                selectData.clear();
                for (int i = 0; i < selectList.size(); i++) {
                    FenleiBean bean = new FenleiBean();
                    bean.setLabelId(selectList.get(i).getId());
                    bean.setParentId(selectList.get(i).getParentId());
                    bean.setParentName(selectList.get(i).getParentName());
                    bean.setPartId(selectList.get(i).getPartId());
                    bean.setBrandId(selectList.get(i).getBrandId());
                    bean.setLabelName(selectList.get(i).getName());
                    bean.setType(selectList.get(i).getType());
                    selectData.add(bean);
                }
                setIsmodify();
                StringBuffer buffer = new StringBuffer();
                // Joins the names with commas, e.g. A, B, C gives "A,B,C"; one name gives "A" and
                // no names give "".
                for (int i = 0; i < selectData.size(); i++) {
                    if (i != selectData.size() - 1) {
                        buffer.append(selectData.get(i).getLabelName() + ",");
                    } else {
                        buffer.append(selectData.get(i).getLabelName());
                    }
                }
                // The draft's category list is cleared and refilled from selectData, then saved.
                mbean.getFenleiBeanList().clear();
                fromMainClassification.setText(buffer.toString());
                mbean.getFenleiBeanList().addAll(selectData);

                savestep();
            }

        }
        // Sends the picked photo to a 200×200 crop; if building the crop Intent throws, the crop
        // file is deleted and a not-supported message shown.
        if (requestCode == 10) {
            try {
                idTouxiang.setVisibility(View.INVISIBLE);
                //跳转到裁剪界面
                Intent intent = App.mPhotoHelper.getCropIntent(BGAPhotoHelper.getFilePathFromUri(data.getData()), 200, 200);
                startActivityForResult(intent, REQUEST_CODE_CROP);
            } catch (Exception e) {
                App.mPhotoHelper.deleteCropFile();
                BGAPhotoPickerUtil.show(R.string.bga_pp_not_support_crop);
                e.printStackTrace();
            }
        }
        if (requestCode == REQUEST_CODE_CROP) {//得到裁剪后的照片
            // Shows the cropped file in the avatar at 200 dp, with the default avatar as
            // placeholder.
            BGAImage.display(fromImg, R.drawable.round_defalut_avatar, App.mPhotoHelper.getCropFilePath(), BGABaseAdapterUtil.dp2px(200));
            // 上传文件
            upload(App.mPhotoHelper.getCropFilePath());
        }
        if (requestCode == 2333) {
            Parcelable poibeans = data.getParcelableExtra("PoiBean");
            // The instanceof test also rejects a missing extra.
            if (poibeans != null && poibeans instanceof PoiBean) {
                PoiBean poibean = (PoiBean) poibeans;
                // Province, city and region names and ids come from the map pick, the region
                // coming from getAd/getAdId; the snippet becomes both the draft's and the field's
                // detailed address.
                tvAddressTitle.setText("经营地址");
                mbean.setProvinceName(poibean.getProvinceName());
                mbean.setProvinceId(poibean.getProvinceId());
                mbean.setDelAddress(poibean.getSnippet());
                mbean.setCityName(poibean.getCityName());
                mbean.setCityid(poibean.getCityId());
                mbean.setRegionName(poibean.getAd());
                mbean.setRegionId(poibean.getAdId());

                form_area.setText(poibean.getProvinceName() + poibean.getCityName() + poibean.getAd());
                llAddressDetail.setVisibility(View.VISIBLE);
                fromDelAddress.setText(poibean.getSnippet());
                if(poibean.getPoint()!=null){
                    mlat = poibean.getPoint().getLatitude();
                    mlng = poibean.getPoint().getLongitude();
                    mbean.setLatitude(String.valueOf(mlat));
                    mbean.setLongitude(String.valueOf(mlng));
                }

            }
        }

    }

    @BindView(R.id.ll_headss)
    LinearLayout llHeadss;

    @BindView(R.id.tvAddressTitle)
    TextView tvAddressTitle;
    @BindView(R.id.llAddressDetail)
    LinearLayout llAddressDetail;

    private void upload(String path) {
    }

    /**
     * Attaches a LinearLayoutManager with the given orientation constant to the list.
     */
    public void creatLinearLayoutManager(RecyclerView view, int orientation) {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(orientation);
        view.setLayoutManager(manager);
    }

    /**
     * Forwards the modified flag to the host only when it is a SettLedinActivity; otherwise it
     * does nothing.
     */
    public void setIsmodify() {
        if (getActivity() instanceof SettLedinActivity) {
            ((SettLedinActivity) (getActivity())).setIsmodify();
        }

    }

    @Override
    public void selectcityFailed(String message) {
    }

    public void setcitydata(List<ProvinceData> rooms) {
        //将服务器返回的省市区列表转换成选择器使用的地址格式
        List<Province> opt = new ArrayList<>();

        // Ids become strings by concatenation; each province copies its cities and each city its
        // regions, keeping server order.
        for (ProvinceData room : rooms) {

            Province op = new Province();
            op.setAreaId("" + room.getId());
            op.setAreaName(room.getName());
            List<City> timers = new ArrayList<>();
            // A city whose child list is null is added with no regions. The result is appended to
            // the static mmdata.
            for (CityData sysTimer : room.getChildren()) {
                City t = new City();
                t.setAreaId(sysTimer.getId() + "");
                t.setAreaName(sysTimer.getName());
                List<County> timers1 = new ArrayList<>();
                if (sysTimer.getChildren() != null) {
                    for (RegionData sysTimer1 : sysTimer.getChildren()) {
                        County t1 = new County();
                        t1.setAreaId(sysTimer1.getId() + "");
                        t1.setAreaName(sysTimer1.getName());
                        timers1.add(t1);
                    }
                }
                timers.add(t);

                // The county list is attached after the city is added, but it is the same City
                // object, so the stored entry sees it.
                t.setCounties(timers1);

            }
            op.setCities(timers);
            opt.add(op);

        }
        mmdata.addAll(opt);
    }

    @Override
    public void selectcitySuccess(List<ProvinceData> rooms) {
        setcitydata(rooms);
        provinceDatas = rooms;
        for (ProvinceData data : rooms) {

            if (mProvince != null) {
                if (data.getName() != null) {
                    if (mProvince.equals(data.getName())) {
                        mbean.setProvinceId("" + data.getId());
                        mbean.setProvinceName(data.getName());
                        for (CityData cityData : data.getChildren()) {
                            if (mCity.equals(cityData.getName())) {
                                mbean.setCityid("" + cityData.getId());
                                mbean.setCityName(cityData.getName());
                                for (RegionData regionData : cityData.getChildren()) {
                                    if (mDistrict.equals(regionData.getName())) {
                                        mbean.setRegionId("" + regionData.getId());
                                        mbean.setRegionName(regionData.getName());
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }

    }

    @Override
    public void getdataSuccess(MyShopBean bean) {

        if (bean.getStatus() != null && !bean.getStatus().equals("")) {
            setData(bean);
            iscommit = true;
            if ("FAILURE".equals(bean.getStatus())) {
                if (getActivity() instanceof SettLedinActivity) {
                    ((SettLedinActivity) (getActivity())).setyuanyin(bean);
                }
            }
        }
    }

    /**
     * Set once a stored application has loaded; getData passes it to the host.
     */
    private boolean iscommit = false;

    /**
     * Fills the draft and views from the server record first; a saved local draft, if any, then
     * replaces both at the end.
     */
    private void setData(MyShopBean bean) {
        mbean.setCompayName(bean.getName());

        mbean.setPhone(bean.getMobile());


        mbean.setSf(bean.getNature());
        String teltype;

        // nature 0 means personal; any other value shows enterprise.
        int nature = bean.getNature();
        if (nature == 0) {
            teltype = "个人";
        } else {
            teltype = "企业";
        }
        moble = bean.getMobile();
        mbean.setPhone(bean.getMobile());
        fromPhone.setText(bean.getMobile());
        fromphonetxt.setText(bean.getMobile());
        tvSf.setText(teltype);

        fromCompanyName.setText(bean.getName());

        // selectData is cleared first, then filled from the server's list.
        selectData.clear();
        // Copies the server's scope entries field by field into FenleiBean; the joined names
        // follow the same comma rule as the picker result.
        for (int i = 0; i < bean.getManageScopeList().size(); i++) {
            FenleiBean f = new FenleiBean();
            f.setLabelId(bean.getManageScopeList().get(i).getId());
            f.setParentId(bean.getManageScopeList().get(i).getParentId());
            f.setParentName(bean.getManageScopeList().get(i).getParentName());
            f.setPartId(bean.getManageScopeList().get(i).getPartId());
            f.setBrandId(bean.getManageScopeList().get(i).getBrandId());
            f.setLabelName(bean.getManageScopeList().get(i).getLabelName());
            f.setType(bean.getManageScopeList().get(i).getType());
            selectData.add(f);
        }
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < selectData.size(); i++) {
            if (i != selectData.size() - 1) {
                buffer.append(selectData.get(i).getLabelName() + ",");
            } else {
                buffer.append(selectData.get(i).getLabelName());
            }
        }
        mbean.getFenleiBeanList().clear();
        fromMainClassification.setText(buffer.toString());
        mbean.getFenleiBeanList().addAll(selectData);

        // The address is applied only when a province name exists; the detailed-address row is
        // revealed only for non-empty text, though the draft's detailed address is set either way.
        if (bean.getAddress() != null) {
            if (bean.getAddress().getProvinceName() != null) {

                mbean.setProvinceId("" + bean.getAddress().getProvinceId());
                mbean.setProvinceName(bean.getAddress().getProvinceName());
                mbean.setCityid("" + bean.getAddress().getCityId());
                mbean.setCityName(bean.getAddress().getCityName());
                mbean.setRegionId("" + bean.getAddress().getRegionId());
                mbean.setRegionName(bean.getAddress().getRegionName());
                form_area.setText(bean.getAddress().getProvinceName() + bean.getAddress().getCityName() + bean.getAddress().getRegionName());
                if (!TextUtils.isEmpty(bean.getAddress().getAddress())) {
                    llAddressDetail.setVisibility(View.VISIBLE);
                    tvAddressTitle.setText("经营地址");
                    fromDelAddress.setText(bean.getAddress().getAddress());
                }
                mbean.setDelAddress(bean.getAddress().getAddress());
                mbean.setLatitudeX(bean.getAddress().getLatitude());
                mbean.setLongitudeX(bean.getAddress().getLongitude());

            }
        }
        // Auth images are assigned by type. IDENTITY needs more than two images: the first two go
        // to img1 and img2, the third to img3 for personal or img4 for enterprise. FIELD needs
        // more than two and fills the three address images. AGENCY and BRAND take their first
        // image. Empty lists are skipped.
        if (bean.getAuthList() != null)
            for (MyShopBean.AuthListBean list : bean.getAuthList()) {
                if (list.getImageList() != null && list.getImageList().size() > 0) {
                    if (list.getType().equals("IDENTITY") && list.getImageList().size() > 2) {
                        mbean.setImg1(list.getImageList().get(0));
                        mbean.setImg2(list.getImageList().get(1));
                        if (nature == 0) {
                            mbean.setImg3(list.getImageList().get(2));
                        } else {
                            mbean.setImg4(list.getImageList().get(2));
                        }
                    }
                    if (list.getType().equals("FIELD") && list.getImageList().size() > 2) {
                        mbean.setAddressimg1(list.getImageList().get(0));
                        mbean.setAddressimg2(list.getImageList().get(1));
                        mbean.setAddressimg3(list.getImageList().get(2));

                    }
                    if (list.getType().equals("AGENCY") && list.getImageList().size() > 0) {
                        mbean.setDailiImg(list.getImageList().get(0));
                    }
                    if (list.getType().equals("BRAND") && list.getImageList().size() > 0) {
                        mbean.setShangbiaoImg(list.getImageList().get(0));
                    }
                }
            }
        // A non-empty saved draft replaces mbean entirely, so server values not in the draft are
        // lost; selectData and the views are refreshed from it through getsavedate.
        if (!SPUtils.get("autosettledinfo", "").equals("")) {
            mbean = JsonUtils.json2Bean((String) SPUtils.get("autosettledinfo", ""), AutoFrombean.class);
            selectData.clear();
            selectData.addAll(mbean.getFenleiBeanList());
            getsavedate(mbean);
        }

    }

    @Override
    public void getdataFailed(String msg) {
    }

    @Override
    public void showMessage(String message) {
    }


    /**
     * Builds the method-execution descriptor for onViewClicked, which takes one View and returns
     * void, used each time a click join point is made.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("AutoFromFragment.java", AutoFromFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.obsalor.xdpx.view.activity.mine.fragment.AutoFromFragment", "android.view.View", "view", "", "void"), 148);
    }
}
