/*
 * Collects the business address for the first step of a repair settlement form and hands the
 * filled RepairParam to the hosting RepairSettledActivity so it can show the next page. setUpView
 * chooses the mode. A "data" argument or an intent "modifydata" bundle loads an existing
 * RepairParam, and the intent bundle also switches on modify mode (iscommit true). For a new form
 * with no province, the presenter fetches user info, and its callback fills both the views and
 * mAddress. Picking a place on MapActivity copies its names, ids and coordinates into mAddress and
 * attaches that to mbean. Submitting reads and checks the inputs, then passes the bean on, while
 * address edits report a change to the activity through setIsmodify.
 */
package com.obsalor.xdpx.view.activity.mine.fragment;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.util.BGAPhotoHelper;
import cn.bingoogolapple.photopicker.util.BGAPhotoPickerUtil;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.obsalor.xdpx.App;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.bean.PoiBean;
import com.obsalor.xdpx.presenter.RepairPresenter;
import com.obsalor.xdpx.requst.requstEntity.bean.MyInfo;
import com.obsalor.xdpx.requst.requstparam.RepairParam;
import com.obsalor.xdpx.utils.ButtonClickUtil;
import com.obsalor.xdpx.utils.QiNiu.LocalNetBean;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.utils.ToastUtil;
import com.obsalor.xdpx.view.activity.mine.activity.MapActivity;
import com.obsalor.xdpx.view.activity.mine.activity.RepairSettledActivity;
import com.obsalor.xdpx.view.fragment.BaseFragment;
import com.obsalor.xdpx.view.view_interface.IRepairView;

public class RepairSettledOneFragment extends BaseFragment implements IRepairView {

    /**
     * Filled by RepairSettledOneFragment_ViewBinding; form_area shows the province, city and
     * district text and is also the tap target that opens the map picker.
     */
    @BindView(R.id.form_area)
    TextView form_area;
    @BindView(R.id.from_del_address)
    EditText fromDelAddress;
    @BindView(R.id.from_phonetxt)
    TextView fromphonetxt;
    @BindView(R.id.form_submit)
    TextView formSubmit;
    @BindView(R.id.tv_sf)
    TextView tvIdentify;
    @BindView(R.id.tvAddressTitle)
    TextView tvAddressTitle;
    @BindView(R.id.llAddressDetail)
    LinearLayout llAddressDetail;
    /**
     * Snapshots taken by getInput at submit time; getData copies delAddress into the bean's
     * address.
     */
    private String area;
    private String delAddress;
    private String moble;
    private String phone;

    public static RepairSettledOneFragment repairSettledOneFragment;
    /**
     * Stamped onto a new application as a string; it stays 0 unless onGetRoleSuccess parses a city
     * area id into it.
     */
    private int subIdentifyId = 0;

    /**
     * Replaced in setUpView when the arguments or the activity intent carry a "data" RepairParam;
     * the intent is read second, so it wins when both are present.
     */
    private RepairParam mbean = new RepairParam();
    /**
     * True only when the activity intent carries a modifydata bundle with data; it picks modify
     * mode in setUpView and getData.
     */
    private boolean iscommit = false;
    private RepairPresenter presenter;
    /**
     * Created in setUpView and then set onto mbean by the map result or the user info callback, so
     * later changes to it also show in mbean.
     */
    RepairParam.Address mAddress;
    /**
     * Crop request; 2333 is the map picker and 10 is the photo pick, all three handled in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_CROP = 3;

    /**
     * Creates a new fragment object on every call; the static field is not filled here.
     */
    public static RepairSettledOneFragment newInsatance() {
        return new RepairSettledOneFragment();
    }

    @OnClick({R.id.form_area, R.id.form_submit})
    public void onViewClicked(View view) {
        // Drops a tap that ButtonClickUtil reports as a fast repeat, so a double tap cannot open
        // the map twice or submit twice.
        if (ButtonClickUtil.isFastDoubleClick(1L)) {
            return;
        }
        switch (view.getId()) {
            case R.id.form_area:
                getOperation().forwardForResult(MapActivity.class, 2333);

                break;
            case R.id.form_submit:
                // getInput must run before getData, which copies the delAddress value that
                // getInput sets.
                getInput();
                if (!chekInput()) {
                    return;
                }
                getData();

                break;
        }
    }

    /**
     * For a new application (iscommit false), this stamps the identity id and sub name onto mbean
     * first. subIdentifyId stays 0, sent as "0", unless onGetRoleSuccess has set it. In modify
     * mode, mbean is passed on as it was loaded. In both modes the detailed address text is copied
     * into the bean's address first.
     */
    private void getData() {
        // With no address yet (no map pick, no user info, no loaded bean), the detail text is not
        // stored anywhere.
        if (mbean.getAddress() != null) {
            mbean.getAddress().setAddress(delAddress);
        }
        if (!iscommit) {
            mbean.setIdentityId(subIdentifyId + "");

            mbean.setSubName(tvIdentify.getText().toString());
            if (getActivity() instanceof RepairSettledActivity) {
                ((RepairSettledActivity) getActivity()).nextToPager(mbean, 1, iscommit, RepairSettledTwoFragment.newInstance());

            }

        } else {
            if (getActivity() instanceof RepairSettledActivity) {
                ((RepairSettledActivity) getActivity()).nextToPager(mbean, 1, iscommit, RepairSettledTwoFragment.newInstance());

            }
        }

    }

    /**
     * Checks the area first and then the detail, showing a toast for the first empty one; the
     * phone is not checked.
     */
    private boolean chekInput() {
        if (TextUtils.isEmpty(form_area.getText().toString())) {
            ToastUtil.showShort("请选择省市区");
            return false;
        }
        if (TextUtils.isEmpty(fromDelAddress.getText().toString())) {
            toastShort("请填写详细地址");
            return false;


        }

        return true;
    }

    /**
     * Trims each value, so an entry of "  12 Road  " is stored as "12 Road".
     */
    private void getInput() {
        area = form_area.getText().toString().trim();
        delAddress = fromDelAddress.getText().toString().trim();
        phone = fromphonetxt.getText().toString().trim();
    }


    @Override
    protected int setLayoutResourceID() {
        return R.layout.repair_one_fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result that carries no Intent changes nothing; the result code is never checked.
        if (data == null) {
            return;
        }
        // Turns the picked image into a 200 by 200 crop request; if that fails, the crop file is
        // deleted and a not-supported message is shown.
        if (requestCode == 10) {
            try {
                startActivityForResult(App.mPhotoHelper.getCropIntent(BGAPhotoHelper.getFilePathFromUri(data.getData()), 200, 200), REQUEST_CODE_CROP);
            } catch (Exception e) {
                App.mPhotoHelper.deleteCropFile();
                BGAPhotoPickerUtil.show(R.string.bga_pp_not_support_crop);
                e.printStackTrace();
            }
        }
        if (requestCode == REQUEST_CODE_CROP) {
            upload(App.mPhotoHelper.getCropFilePath());

        }
        // Map picker result, started from onViewClicked with the same code.
        if (requestCode == 2333) {
            Parcelable modifydata = data.getParcelableExtra("PoiBean");
            if (modifydata != null && modifydata instanceof PoiBean) {
                // This local mbean is the picked place; this.mbean is the form bean.
                PoiBean mbean = (PoiBean) modifydata;
                tvAddressTitle.setText("经营地址");
                mAddress.setProvince(mbean.getProvinceName());//省
                mAddress.setProvinceId(mbean.getProvinceId());//省
                mAddress.setAddress(mbean.getSnippet());
                mAddress.setCity(mbean.getCityName());//市
                mAddress.setCityId(mbean.getCityId());//市
                mAddress.setArea(mbean.getAd());//区
                mAddress.setRegionId(mbean.getAdId());//区

                // mAddress is attached before lat and lon are set, and the later values still
                // reach the bean because it holds the same object.
                this.mbean.setAddress(mAddress);


                // Names are joined with no separator, for example "A", "B" and "C" give "ABC",
                // unlike the spaced text in setUpData.
                form_area.setText(mbean.getProvinceName() + mbean.getCityName() + mbean.getAd());
                llAddressDetail.setVisibility(View.VISIBLE);
                fromDelAddress.setText(mbean.getSnippet());
                if (!TextUtils.isEmpty(mbean.getSnippet())) {
                    // Puts the cursor after the filled text.
                    fromDelAddress.setSelection(mbean.getSnippet().length());

                }
                if (mbean.getPoint() != null) {
                    mAddress.setLat(mbean.getPoint().getLatitude());//纬度
                    mAddress.setLon(mbean.getPoint().getLongitude());//经度
                }

            }
            // Runs for any map result with data, even when no PoiBean extra came back.
            setIsmodify();
        }
    }

    @Override
    protected void setUpView() {
        mAddress = new RepairParam.Address();
        presenter = new RepairPresenter();
        presenter.attachView(this);
        if (getArguments() != null) {
            if (getArguments().getSerializable("data") != null) {
                mbean = (RepairParam) getArguments().getSerializable("data");
            }
        }
        if (getActivity().getIntent().getBundleExtra("modifydata") != null) {
            if (getActivity().getIntent().getBundleExtra("modifydata").getSerializable("data") != null) {
                mbean = (RepairParam) getActivity().getIntent().getBundleExtra("modifydata").getSerializable("data");
                iscommit = true;

            }
        }
        // A new form fills from a bean that already has a province, or else asks the presenter for
        // user info; modify mode does nothing here.
        if (!iscommit) {
            if (mbean.getAddress() != null && !TextUtils.isEmpty(mbean.getAddress().getProvince())) {
                form_area.setText(mbean.getAddress().getProvince() + mbean.getAddress().getCity() + mbean.getAddress().getArea());
                fromDelAddress.setText(mbean.getAddress().getAddress());
            } else {
                presenter.getuserInfo();

            }


        }

    }


    @Override
    protected void setUpData() {
        // SPUtils reads with "" as the default, so a missing mobile number or identity name shows
        // as empty text.
        moble = (String) SPUtils.get("mobile", "");
        fromphonetxt.setText(moble);

        String identitySubName = (String) SPUtils.get("identitySubName", "");
        tvIdentify.setText(identitySubName);
        // When mbean has an address, its parts are shown with spaces, and tvIdentify shows the
        // bean's sub name instead of the stored one.
        if (mbean != null && mbean.getAddress() != null) {
            form_area.setText(mbean.getAddress().getProvince() + " " + mbean.getAddress().getCity() + " " + mbean.getAddress().getArea());
            fromDelAddress.setText(mbean.getAddress().getAddress());
            tvIdentify.setText(mbean.getSubName());
        }
        // The watcher is added after this method's own setText calls, so only later changes, such
        // as typing, a map pick or user info, report a change to the activity.
        fromDelAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setIsmodify();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Detaches the presenter so its callbacks no longer reach this fragment once the view is
        // gone.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void upimageSuccess(LocalNetBean bean, int type) {

    }

    @Override
    public void upimageFailed() {

    }

    /**
     * Uses only the city entry: its name becomes the identity text, and Integer.valueOf throws on
     * a non-numeric area id.
     */
    @Override
    public void onGetRoleSuccess(Province p, City c, County cy) {
        tvIdentify.setText(c.getAreaName());
        subIdentifyId = Integer.valueOf(c.getAreaId());

    }

    @Override
    public void onGetRoleFailed() {
        toastShort("身份获取失败，请稍后重试");

    }

    @Override
    public void onCommitPromotionAuthSuccess() {

    }

    @Override
    public void onCommitPromotionFailed(String errorMsg) {

    }

    @Override
    public void getuserinfoSuccess(MyInfo result) {
        // With no address in the user info, the fields stay empty and mbean's address is left
        // unchanged.
        if (result.getAddress() != null) {
            form_area.setText(result.getAddress().getProvinceName() + " " + result.getAddress().getCityName() + " " + result.getAddress().getRegionName());
            fromDelAddress.setText(result.getAddress().getAddress());
            if (!TextUtils.isEmpty(result.getAddress().getAddress())) {
                fromDelAddress.setSelection(result.getAddress().getAddress().length());
            }
            mAddress.setLon(result.getAddress().getLongitude());//经度
            mAddress.setLat(result.getAddress().getLatitude());//纬度
            // Numeric ids become strings by appending "", for example 310000 becomes "310000".
            mAddress.setProvinceId(result.getAddress().getProvinceId() + "");//省
            mAddress.setProvince(result.getAddress().getProvinceName());//省
            mAddress.setCityId(result.getAddress().getCityId() + "");//市
            mAddress.setCity(result.getAddress().getCityName());//市
            mAddress.setRegionId(result.getAddress().getRegionId() + "");//区
            mAddress.setArea(result.getAddress().getRegionName());//区
            mAddress.setAddress(result.getAddress().getAddress());//经营详细地址
            mbean.setAddress(mAddress);
        }

    }

    @Override
    public void getuserinfoFailed(String msg) {

    }

    @Override
    public void selectcityFailed(String msg) {

    }

    @Override
    public void finishRefresh() {

    }


    /**
     * Gives the list a LinearLayoutManager with the given orientation, for example
     * LinearLayoutManager.VERTICAL.
     */
    public void creatLinearLayoutManager(RecyclerView recyclerView, int orientation) {

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(orientation);
        recyclerView.setLayoutManager(manager);

    }

    /**
     * Does nothing unless the fragment is hosted by RepairSettledActivity.
     */
    public void setIsmodify() {
        if (getActivity() instanceof RepairSettledActivity) {
            ((RepairSettledActivity) getActivity()).setIsmodify();

        }
    }

    private void upload(String ImagePath) {

    }


}
