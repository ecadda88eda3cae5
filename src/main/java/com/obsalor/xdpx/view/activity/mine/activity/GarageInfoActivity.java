/*
 * Shows and edits the signed-in user's shop profile: avatar, name, phone, WeChat, QQ, business
 * address and, for parts sellers, the brands and parts they deal in. initView creates the
 * presenter and registers with EventBus. The presenter's profile callback runs setInfoData, which
 * fills the views and the shared address state (names, ids, mlng/mlat and mParam). Text edits go
 * through toModify and startActivityForResult, and onActivityResult writes each returned value
 * back by request code. The map screen returns a PoiBean that replaces the address and is sent
 * through the presenter. Avatar and scope changes arrive as sticky EventBus events.
 */
package com.obsalor.xdpx.view.activity.mine.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.bean.AddressParam;
import com.obsalor.xdpx.bean.PoiBean;
import com.obsalor.xdpx.presenter.GarageInfoPersenter;
import com.obsalor.xdpx.requst.requstEntity.CityData;
import com.obsalor.xdpx.requst.requstEntity.ProvinceData;
import com.obsalor.xdpx.requst.requstEntity.RegionData;
import com.obsalor.xdpx.requst.requstEntity.bean.MyInfo;
import com.obsalor.xdpx.requst.requstEntity.bean.MyInfo.BrandListBean;
import com.obsalor.xdpx.requst.requstEntity.bean.MyInfo.PartsListBean;
import com.obsalor.xdpx.requst.requstEntity.bean.WodeZyCxBean;
import com.obsalor.xdpx.requst.requstEntity.bean.WodeZypjBean;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.utils.aspect.SingleClick;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;
import com.obsalor.xdpx.view.activity.mine.bean.ModifyHeadBean;
import com.obsalor.xdpx.view.activity.mine.bean.ScopeBean;
import com.obsalor.xdpx.view.activity.mine.bean.ScopeBean.Breadbean;
import com.obsalor.xdpx.view.activity.mine.bean.ScopeBean.Partbean;
import com.obsalor.xdpx.view.activity.my.setting.AccountSecurityActivity;
import com.obsalor.xdpx.view.view_interface.IGarageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GarageInfoActivity extends BaseActivity implements IGarageView {

    /**
     * Row holding the brand and part scope; setInfoData shows it only when the identity's parent
     * name is "配件商".
     */
    @BindView(R.id.class_layout)
    LinearLayout class_layout;
    /**
     * Entry to the settle-in flow; initData hides it when the stored autoSellerEnter flag is true.
     */
    @BindView(R.id.to_settled)
    RelativeLayout to_settled;
    /**
     * Label on the settle-in entry; initData sets its text according to the stored identity.
     */
    @BindView(R.id.qiehuanshenfen)
    TextView qiehuanshenfen;

    /**
     * 资料各项的点击处理
     */
    @SingleClick
    @OnClick({R.id.from_del_address, R.id.from_name, R.id.from_classification, R.id.ll_headss, R.id.form_phone, R.id.form_WX, R.id.form_QQ,R.id.form_area1,R.id.to_settled,R.id.rl_back})
    public void onClick(View view) {
        // Cleared on every click and set again only in the map branch, so onResume reloads the
        // profile after any other child screen closes.
        ismap = false;
        switch (view.getId()) {
            case R.id.form_area1:
                //选经营地址 到地图页面进行定位
                if(this.mlng==0){
                    for (ProvinceData provinceData:provinceDatas) {
                        if(this.mProvince!=null&&provinceData.getName()!=null) {
                            if (this.mProvince.equals(provinceData.getName())) {
                                List<CityData> citys = provinceData.getChildren();
                                for (CityData cityData : citys) {
                                    if (this.mCity.equals(cityData.getName())) {
                                        List<RegionData> regionDatas = cityData.getChildren();
                                        for (RegionData region : regionDatas) {
                                            if (this.mDistrict.equals(region.getName())) {
                                                this.mlng = region.getLng();
                                                this.mlat = region.getLat();
                                                break;
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }
                }

                // The map screen receives the coordinates, the city and the current area text; its
                // result comes back under request code 2333 in onActivityResult.
                getOperation().addParameter("lng",this.mlng);
                getOperation().addParameter("lat",this.mlat);
                getOperation().addParameter("city",this.mCity);
                getOperation().addParameter("addres",form_area1.getText().toString().trim());
                getOperation().forwardForResult(MapActivity.class,2333);
                // Set after the forward so the onResume that follows the map screen skips the
                // profile reload.
                ismap =true;
                break;
            case R.id.to_settled:
                String status = (String) SPUtils.get("status","");
                // A "汽修店" identity must confirm a switch to "配件商" in a dialog first; any other
                // identity opens SettLedinActivity directly.
                if(identityParentName.equals("汽修店")) {
                    creatdialog(getWContext().get());
                    reminderDialog.setleft("取消", getResources().getColor(R.color.text33));
                    reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                    reminderDialog.setright("切换", getResources().getColor(R.color.white));
                    reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                    reminderDialog.setcontent("您当前身份为“汽修店”，是否切换为“配件商”重新审核？");
                    showdialog();
                    reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                        @Override
                        public void onConfirmClick() {
                            // Confirming closes this screen and then opens the settle-in screen;
                            // cancel and close leave everything unchanged.
                            GarageInfoActivity.this.finish();
                            getOperation().forward(SettLedinActivity.class);
                        }

                        @Override
                        public void onCancelClick() {

                        }

                        @Override
                        public void onCloseClick() {

                        }

                    });

                }else getOperation().forward(SettLedinActivity.class);
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.from_del_address:
                // toModify request codes are 41 for name, 42 for address, 44 for WeChat and 45 for
                // QQ, and onActivityResult matches them by the same numbers.
                toModify("修改地址", "请输入地址", 42, tvaddress.getText().toString().trim());
                break;
            case R.id.from_name:
                toModify("修改名称", "请输入名称", 41, tvname.getText().toString());
                break;
            case R.id.ll_headss:
                // The avatar editor receives the current headurl. It is started without a request
                // code, so the new avatar is applied through the ModifyHeadBean event in
                // updatahead.
                Intent intent2 = new Intent(GarageInfoActivity.this, ModifyHeadActivity.class);
                intent2.putExtra("type", 1);
                intent2.putExtra("images", headurl);
                intent2.putExtra("image_position", 0);
                intent2.putExtra("from", 0);
                startActivity(intent2);
                break;
            case R.id.form_phone:
                // Phone is edited on the account security screen, not through toModify, so request
                // code 43 is not produced by this click.
                getOperation().forward(AccountSecurityActivity.class);
                break;
            case R.id.form_WX:
                toModify("修改微信", "请输入微信", 44, tvWX.getText().toString());
                break;
            case R.id.form_QQ:
                toModify("修改QQ", "请输入QQ", 45, tvQQ.getText().toString());
                break;
            case R.id.from_classification:
                // The raw profile lists are passed as Serializable extras; the cast only works if
                // the runtime list objects are serializable. The screen is started without a
                // request code.
                Intent intent = new Intent(GarageInfoActivity.this, WodeZyActivity.class);
                intent.putExtra("brandlist", (Serializable) brandlist);
                intent.putExtra("partlist", (Serializable) partlist);
                intent.putExtra("from", 0);
                startActivity(intent);
                break;
        }
    }

    @BindView(R.id.from_img)
    ImageView headview;//头像
    @BindView(R.id.from_name)
    TextView tvname;//名字
    @BindView(R.id.from_del_address)
    TextView tvaddress;//地址
    @BindView(R.id.form_phone)
    TextView tvphone;//手机号
    @BindView(R.id.form_WX)
    TextView tvWX;//微信
    @BindView(R.id.form_QQ)
    TextView tvQQ;//QQ
    @BindView(R.id.from_classification)
    TextView tvclass;
    @BindView(R.id.tv_sf)
    TextView tvsf;
    /**
     * Address state written by setInfoData and by the map result, and read by the coordinate
     * lookup in onClick.
     */
    private String mProvince;//省
    private String mProvinceid;//省
    private String mCity;
    private String mCityid;
    /**
     * Starts empty rather than null because the lookup calls equals on it.
     */
    private String mDistrict = "";
    private String mDistrictid = "";
    /**
     * Static, so it is shared by every instance; setcitydata appends picker entities to it.
     */
    public static  ArrayList<Province> mmdata = new ArrayList<>();
    @BindView(R.id.form_area1)
    TextView form_area1;
    /**
     * Scope (brands and parts) kept in picker-bean form; rebuilt by setInfoData and by request
     * code 603.
     */
    private ScopeBean scopeBean = new ScopeBean();
    private GarageInfoPersenter persenter;
    /**
     * Raw profile lists, kept so they can be handed to WodeZyActivity.
     */
    private List<MyInfo.BrandListBean> brandlist;
    private List<MyInfo.PartsListBean> partlist;
    private String headurl = "";
    private String identityParentName;
    private String subName;
    /**
     * Zero here is the "no coordinate" marker checked in onClick.
     */
    private double mlng = 0;
    private double mlat = 0;
    /**
     * Region tree with coordinates, supplied by setcitydata.
     */
    private List<ProvinceData> provinceDatas = new ArrayList<>();
    private boolean ismap = false;
    @Override
    protected int getContentViewId() {
        return R.layout.garageinfoactivity;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initData() {
        // initData calls persenter, so it relies on initView having created it first.
        persenter.getuserInfo(this);
        subName = (String) SPUtils.get("identitySubName", "");
        identityParentName = (String) SPUtils.get("identityParentName","");
        // A verified "汽修店" shows a fixed badge; every other case shows the stored sub-identity
        // name.
        if (identityParentName.equals("汽修店")) {
            String status = (String) SPUtils.get("status","");
            if (status!=null&&status.equals("已认证")){
                tvsf.setText("心动认证修理厂");
            }
            else tvsf.setText(subName);
            qiehuanshenfen.setText("切换经销商");
        } else{
            tvsf.setText(subName);
            qiehuanshenfen.setText("查看入驻信息\n立即入驻");

        }
        boolean autoSellerEnter = (boolean) SPUtils.get("autoSellerEnter",false);
        if (autoSellerEnter)
            to_settled.setVisibility(View.GONE);
    }

    @Override
    public void initView() {
        persenter = new GarageInfoPersenter();
        persenter.attachView(this);

        // The check avoids a second registration if initView runs again for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the profile on every resume except the one right after the map screen.
        if (persenter != null) {
            if (!ismap)
                persenter.getuserInfo(this);
        }
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void finishRefresh() {

    }

    /**
     * Sticky, so the latest posted ModifyHeadBean is also delivered when this screen registers. An
     * empty rename is ignored and keeps the current avatar.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updatahead(ModifyHeadBean bean) {
        if (!bean.getRename().equals("")) {
            headurl = bean.getRename();
            GlideUtils.loadhead(this, headview, bean.getRename());
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updataclass(ScopeBean bean) {
        if (bean != null) {
            // Builds the scope label with parts first, then brands, each followed by "、". For
            // example, parts [Brake] and brands [X] give "Brake、X、". The converted lists stay
            // local.
            StringBuffer sb = new StringBuffer();
            List<ScopeBean.Partbean> partsList = new ArrayList<>();
            for (ScopeBean.Partbean part : bean.getPartsList()) {
                sb.append(part.getPartsName() + "、");
                ScopeBean.Partbean part1 = new ScopeBean.Partbean();
                part1.setImg(part.getImg());
                part1.setPartsName(part.getPartsName());
                part1.setPartsId(part.getPartsId() + "");
                partsList.add(part1);
            }
            List<ScopeBean.Breadbean> brandlist = new ArrayList<>();
            for (ScopeBean.Breadbean breadbean : bean.getBrandList()) {
                sb.append(breadbean.getBrandName() + "、");
                ScopeBean.Breadbean breadbean1 = new ScopeBean.Breadbean();
                breadbean1.setImg(breadbean.getImg());
                breadbean1.setBrandName(breadbean.getBrandName());
                breadbean1.setBrandId(breadbean.getBrandId() + "");
                brandlist.add(breadbean1);
            }
            tvclass.setText(sb.toString());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    /**
     * Full address sent to the server by updateAddress and handed to the address editor by
     * toModify.
     */
    AddressParam mParam = new AddressParam();
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled child screens return nothing to apply, so only RESULT_OK is processed.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 41:
                String content = data.getStringExtra("content");
                tvname.setText(content);
                // The new name is also stored in preferences under "name"; the other fields only
                // update their views.
                SPUtils.put("name",content);
                break;
            case 45:
                String QQ = data.getStringExtra("content");
                tvQQ.setText(QQ);
                break;
            case 44:
                String WX = data.getStringExtra("content");
                tvWX.setText(WX);
                break;//修改微信
            case 43:
                String phone = data.getStringExtra("content");
                tvphone.setText(phone);
                break;//修改手机号
            case 42:
                String add = data.getStringExtra("content");
                tvaddress.setText(add);
                break;//修改地址
            case 603:
                // Scope result: the label lists brands first, then parts, which is the reverse of
                // setInfoData and updataclass.
                List<WodeZyCxBean> zycx = (List<WodeZyCxBean>) data.getSerializableExtra("zycx");
                List<WodeZypjBean> zypj = (List<WodeZypjBean>) data.getSerializableExtra("zypj");
                StringBuffer sb = new StringBuffer();
                List<Breadbean> brandlist = new ArrayList<>();
                for (WodeZyCxBean zypjBean : zycx) {
                    Breadbean bean = new Breadbean();
                    bean.setBrandId(zypjBean.getId() + "");
                    bean.setBrandName(zypjBean.getName());
                    bean.setImg(zypjBean.getLogo());
                    brandlist.add(bean);
                    sb.append(zypjBean.getName() + "、");
                }
                // The previous list is emptied in place before the reference is replaced, so any
                // other holder of that list object also sees it empty.
                if (scopeBean.getBrandList() != null) {
                    scopeBean.getBrandList().clear();
                }
                scopeBean.setBrandList(brandlist);

                List<Partbean> partsList = new ArrayList<>();
                for (WodeZypjBean zypjBean : zypj) {
                    Partbean bean = new Partbean();
                    bean.setPartsId(zypjBean.getId() + "");
                    bean.setPartsName(zypjBean.getName());
                    bean.setImg(zypjBean.getImage());
                    partsList.add(bean);
                    sb.append(zypjBean.getName() + "、");
                }
                if (scopeBean.getPartsList() != null) {

                    scopeBean.getPartsList().clear();
                }
                scopeBean.setPartsList(partsList);
                tvclass.setText(sb.toString());
                break;
            case 2333:
                Parcelable poibean = data.getParcelableExtra("PoiBean");
                // Only a PoiBean is accepted. The area and detail texts update whenever one
                // arrives, but the stored coordinates, names and server update need a non-null
                // point.
                if (poibean != null && poibean instanceof PoiBean) {
                    PoiBean bean = (PoiBean) poibean;
                    tvAddressTitle.setText("经营地址");
                    // Province, city and district names are joined with no separator, as in
                    // setInfoData.
                    form_area1.setText(bean.getProvinceName() + bean.getCityName() + bean.getAd());
                    llAddressDetail.setVisibility(View.VISIBLE);
                    tvaddress.setText(bean.getSnippet());
                    if (bean.getPoint()!=null){
                        mlat = bean.getPoint().getLatitude();
                        mlng = bean.getPoint().getLongitude();
                        mProvince = bean.getProvinceName();
                        mCity = bean.getCityName();
                        mDistrict = bean.getAd();
                        updateAddress(bean);
                    }
                }
                break;
        }
    }
    /**
     * Copies names, ids, snippet and point into mParam and sends it through the presenter;
     * modifySuccess or modifyFailed then closes the loading dialog. It needs a non-null point,
     * which the 2333 branch checks.
     */
    private void updateAddress(PoiBean poibean){
        mParam.provinceName=poibean.getProvinceName();
        mParam.provinceId=poibean.getProvinceId();
        mParam.cityName=poibean.getCityName();
        mParam.cityId=poibean.getCityId();
        mParam.regionName=poibean.getAd();
        mParam.regionId=poibean.getAdId();
        mParam.address=poibean.getSnippet();
        mParam.latitude=poibean.getPoint().getLatitude();
        mParam.longitude=poibean.getPoint().getLongitude();
        persenter.modifyaddres(mParam);
    }
    /**
     * The hint goes under the "buttom" key; only the "修改地址" title also attaches mParam, so the
     * address editor gets the structured address. The request code is returned in
     * onActivityResult.
     */
    public void toModify(String title, String hint, int toModify, String content) {
        Intent intent = new Intent(GarageInfoActivity.this, ModifyUserInfoActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("buttom",hint);
        intent.putExtra("from",0);
        intent.putExtra("content",content);
        if(title.equals("修改地址"))
            intent.putExtra("addressParams",mParam);
        startActivityForResult(intent,toModify);
    }

    /**
     * Keeps the raw tree for the coordinate lookup and converts it into picker entities. A city
     * whose children list is null is added with no counties. Ids become strings, so 12 becomes
     * "12".
     */
    public void setcitydata(List<ProvinceData> datas) {
        provinceDatas = datas;
        List<Province> provinces = new ArrayList<>();
        for (ProvinceData data : datas) {
            Province province = new Province();
            province.setAreaId(data.getId() + "");
            province.setAreaName(data.getName());
            List<City> cites = new ArrayList<>();
            for (CityData cityData : data.getChildren()) {
                City city = new City();
                city.setAreaId(cityData.getId() + "");
                city.setAreaName(cityData.getName());
                List<County> counties = new ArrayList<>();
                if (cityData.getChildren() != null) {
                    for (RegionData regionData : cityData.getChildren()) {
                        County county = new County();
                        county.setAreaId(regionData.getId() + "");
                        county.setAreaName(regionData.getName());
                        counties.add(county);
                    }
                }
                cites.add(city);
                city.setCounties(counties);
            }
            province.setCities(cites);
            provinces.add(province);
        }
        // The converted provinces are appended to the shared static list; earlier entries are not
        // removed.
        mmdata.addAll(provinces);
    }

    @Override
    public void selectcitySuccess(List<ProvinceData> list) {
        // Presenter callback for the region tree; setcitydata stores it for the coordinate lookup
        // in onClick.
        setcitydata(list);
    }

    @Override
    public void selectcityFailed(String msg) {

    }

    @Override
    public void getuserinfoSuccess(MyInfo data) {
        setInfoData(data);
    }

    @Override
    public void getuserinfoFailed(String msg) {
        // Only the profile load failure shows a toast; the region-list failure is silent.
        toastShort(msg);
    }

    @Override
    public void modifySuccess() {
        // Ends the loading state for an address update sent through updateAddress.
        dismissLoadingDialog();
        toastShort("修改成功");
    }

    @Override
    public void modifyFailed(String msg) {
        dismissLoadingDialog();
        toastShort(msg);
    }

    @Override
    public void modifyInfoFailed(String msg) {

    }

    @Override
    public void modifyInfoSuccess() {

    }

    @BindView(R.id.llAddressDetail)
    LinearLayout llAddressDetail;
    @BindView(R.id.tvAddressTitle)
    TextView tvAddressTitle;
    /**
     * Overwrites all on-screen fields and the shared address state with server data. The map
     * result is kept only because onResume skips this reload while ismap is true.
     */
    private void setInfoData(MyInfo data) {
        GlideUtils.loadhead(this, headview, data.getLogo());
        headurl = data.getLogo();
        tvname.setText(data.getName());//名字
        brandlist = data.getBrandList();
        partlist = data.getPartsList();
        // The scope row is shown only for the parts-seller identity.
        if (data.getIdentity().getParentName().equals("配件商")) {
            class_layout.setVisibility(View.VISIBLE);
        } else {
            class_layout.setVisibility(View.GONE);
        }
        // With no address, the previous address state and views are left as they were.
        if(data.getAddress()!=null){
            mProvinceid = data.getAddress().getProvinceId();
            mProvince = data.getAddress().getProvinceName();
            mCityid=data.getAddress().getCityId();
            mCity = data.getAddress().getCityName();
            mDistrictid = data.getAddress().getRegionId();
            mDistrict = data.getAddress().getRegionName();
            mlng = data.getAddress().getLongitude();
            mlat = data.getAddress().getLatitude();
            mParam.provinceName=mProvince;
            mParam.provinceId=mProvinceid;
            mParam.cityName=mCity;
            mParam.cityId=mCityid;
            mParam.latitude=mlat;
            mParam.longitude=mlng;
            mParam.address=data.getAddress().getAddress();
            mParam.regionName=mDistrict;
            mParam.regionId=mDistrictid;
            // Names are joined directly; for example, "Guangdong", "Shenzhen" and "Nanshan" become
            // "GuangdongShenzhenNanshan".
            form_area1.setText(mProvince + mCity + mDistrict);
            tvaddress.setText(data.getAddress().getAddress());
        }
        // The detail row is only ever made visible here, never hidden, once the detail text is
        // non-empty.
        if (!TextUtils.isEmpty(tvaddress.getText())) {
            llAddressDetail.setVisibility(View.VISIBLE);
            tvAddressTitle.setText("经营地址");
        }
        tvphone.setText(data.getMobile());//手机号
        tvWX.setText(data.getWechat());//微信号
        tvQQ.setText(data.getQq());//qq号

        // Same label format as updataclass, with parts first, then brands, each followed by "、".
        // The scope lists are replaced, not cleared in place.
        StringBuffer sb = new StringBuffer();
        List<Partbean> partsList = new ArrayList<>();
        for (PartsListBean part : data.getPartsList()) {
            sb.append(part.getPartsName() + "、");
            Partbean part1 = new Partbean();
            part1.setImg(part.getImg());
            part1.setPartsName(part.getPartsName());
            part1.setPartsId(part.getPartsId() + "");
            partsList.add(part1);
        }
        List<Breadbean> brandlist = new ArrayList<>();
        for (BrandListBean breadbean : data.getBrandList()) {
            sb.append(breadbean.getBrandName() + "、");
            Breadbean breadbean1 = new Breadbean();
            breadbean1.setImg(breadbean.getImg());
            breadbean1.setBrandName(breadbean.getBrandName());
            breadbean1.setBrandId(breadbean.getBrandId() + "");
            brandlist.add(breadbean1);
        }
        tvclass.setText(sb.toString());
        scopeBean.setPartsList(partsList);
        scopeBean.setBrandList(brandlist);

    }
}
