/*
 * Screen for creating or editing one delivery address. initData registers for EventBus, starts the
 * fetch of the province/city/region tree and sets oldAddress, either from the "result" extra or as
 * a new blank AddressData. The default switch, the region picker and checkcontent all write into
 * that same object, and address_save sends it. The region tree arrives in getProvinceList and is
 * kept in the static mmdata list, which must be non-empty before the picker can open. On save
 * success the screen hands a result back and closes; on any failure it shows the message.
 */
package com.obsalor.xdpx.view.activity.address;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.event.MessageEventBus;
import com.obsalor.xdpx.requst.requstEntity.AddressData;
import com.obsalor.xdpx.requst.requstEntity.CityData;
import com.obsalor.xdpx.requst.requstEntity.ProvinceData;
import com.obsalor.xdpx.requst.requstEntity.RegionData;
import com.obsalor.xdpx.utils.AddressPickTask;
import com.obsalor.xdpx.utils.RegexUtil;
import com.obsalor.xdpx.view.activity.BaseUIActivity;
import com.obsalor.xdpx.view.activity.message.PhoneListActivity;
import com.obsalor.xdpx.view.activity.message.bean.ContactsBean;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.suke.widget.SwitchButton;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddNewAddressActivity extends BaseUIActivity implements IAddNewAddressView {
    @BindView(R.id.back_public)
    ImageView backPublic;
    @BindView(R.id.title_public)
    TextView title_public;
    @BindView(R.id.public_right_tv)
    TextView public_right_tv;
    @BindView(R.id.new_address_name)
    EditText newAddressName;
    @BindView(R.id.new_address_phone)
    EditText newAddressPhone;
    @BindView(R.id.new_address_del_adress)
    EditText newAddressDelAdress;
    @BindView(R.id.add_new_swithbutton)
    SwitchButton addNewSwithbutton;

    /**
     * Created and attached in getContentViewId and detached in onDestroy; region fetch and save
     * both go through it.
     */
    AddNewAddressPresenter presenter;

    /**
     * The address being created or edited. It must be set by initData before the switch, the
     * picker or checkcontent touch it, because all three write into it directly.
     */
    AddressData oldAddress;


    @OnClick({R.id.back_public, R.id.new_address_eare, R.id.public_right_tv,R.id.select_contact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_public:
                finish();
                break;
            // getInput must run first, because checkcontent tests the values it stores. The
            // loading dialog shown here is dismissed by saveSuccess or loadFailed.
            case R.id.public_right_tv:
                getInput();
                if (checkcontent()) {
                    showLoadingDialog();
                    presenter.address_save(getWContext().get(), oldAddress);
                }
                break;
            case R.id.new_address_eare:
                // The picker is built from mmdata, so it opens only after getProvinceList has
                // filled it; before that, or after a failed fetch, only a toast is shown.
                if (mmdata.size() > 0)
                    showAddressDilaog();
                else
                    toastShort("获取城市列表错误");
                break;
            case R.id.select_contact:
                // Request code 100 is what onActivityResult checks, together with result code 200,
                // to read the chosen contact.
                getOperation().addParameter("isOnlySelectContact", true);
                getOperation().forwardForResult(PhoneListActivity.class, 100);
                break;
        }
    }



    /**
     * 收货人
     */
    private String name;
    /**
     * 手机号码
     */

    private String phone;
    /**
     * 所在地区
     */

    private String eare;

    /**
     * Names of the current selection, passed to AddressPickTask.execute so the picker opens on
     * them. mDistrict starts as an empty string, while mProvince and mCity stay null for a new
     * address until a region is picked.
     */
    private String mProvince;
    private String mCity;
    private String mDistrict = "";

    /**
     * 详细地址
     */
    private String deladdress;

    @BindView(R.id.new_address_eare)
    TextView new_address_eare;

    /**
     * Static, so it is shared by every instance and outlives this activity. getProvinceList clears
     * and refills it.
     */
    public  static  ArrayList<Province>  mmdata = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        // Besides returning the layout id, this is where the presenter is made and bound to the
        // view.
        presenter=new AddNewAddressPresenter();
        presenter.attachView(this);
        return R.layout.activity_new_add_adress;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void initData() {
        // The guard avoids a second registration, which EventBus rejects with an exception.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        presenter.area_all_three(this);
        addNewSwithbutton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                                                         @Override
                                                         public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                                                             // Only the flag is written here; it is sent with the
                                                             // rest of oldAddress when the user saves.
                                                             oldAddress.setDef(isChecked);

                                                         }
                                                     }
        );
//        添加一个收货地址，4个选项：收货人、联系方式、所在地区（地区弹窗让用户选择）、详细地址
        AddressData address = (AddressData) getIntent().getSerializableExtra("result");
        // A non-null extra means edit mode: every field and the picker's starting names come from
        // the passed address.
        if (address != null){
//        修改收货地址，可以修改收货人姓名、联系方式、地址
            oldAddress=address;
            newAddressName.setText(oldAddress.getName());
            newAddressPhone.setText(oldAddress.getMobile());
            // The three names are joined with no separator, e.g. "A" + "B" + "C" gives "ABC".
            // checkcontent only tests that this label is non-empty; the ids already sit in
            // oldAddress.
            new_address_eare.setText( oldAddress.getProvinceName()+oldAddress.getCityName()+ oldAddress.getRegionName());
            newAddressDelAdress.setText(oldAddress.getAddress());
            addNewSwithbutton.setChecked(oldAddress.isDef());
            mProvince = oldAddress.getProvinceName();
            mCity = oldAddress.getCityName();
            mDistrict = oldAddress.getRegionName();
            title_public.setText("修改收货地址");
            public_right_tv.setVisibility(View.VISIBLE);
            public_right_tv.setText("保存");

        }else {
            // A new address starts as not default. Its region ids and names stay unset until
            // onAddressPicked writes them.
            oldAddress=new AddressData();
            oldAddress.setDef(false);
            title_public.setText("新增收货地址");
            public_right_tv.setVisibility(View.VISIBLE);
            public_right_tv.setText("保存");
        }
    }


    /**
     * 多级列表选择省市区
     */
    private void showAddressDilaog() {
        // 城市选择器
        AddressPickTask task = new AddressPickTask(this, mmdata, "");
        task.setHideProvince(false);
        task.setHideCounty(false);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {

            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {

                // Area ids are held as strings on the picker entities and parsed back to int here.
                // getProvinceList built them from numeric ids, so they parse.
                oldAddress.setProvinceId(Integer.parseInt(province.getAreaId()));
                oldAddress.setProvinceName(province.getAreaName());
                mProvince = province.getAreaName();
                // Province only: the city and region ids become 0 and their names empty, and the
                // label shows just the province.
                if (city == null){
                    new_address_eare.setText(province.getAreaName());
                    oldAddress.setCityId(0);
                    oldAddress.setCityName("");
                    oldAddress.setRegionId(0);
                    oldAddress.setRegionName("");
                    mCity = "";
                    mDistrict = "";
                }else {
                    // City and region fields, and mProvince/mCity/mDistrict, are written on every
                    // pick; a level that was not picked is cleared.
                    oldAddress.setCityId(Integer.parseInt(city.getAreaId()));
                    oldAddress.setCityName(city.getAreaName());
                    mCity = city.getAreaName();
                    // Province and city only: the region id becomes 0 and its name empty.
                    if (county == null){
                         new_address_eare.setText(province.getAreaName() + city.getAreaName());
                        oldAddress.setRegionId(0);
                        oldAddress.setRegionName("");
                        mDistrict = "";
                    }else{
                        new_address_eare.setText(province.getAreaName() + city.getAreaName()
                                + county.getAreaName());
                        oldAddress.setRegionId(Integer.parseInt(county.getAreaId()));
                        oldAddress.setRegionName(county.getAreaName());
                        mDistrict = county.getAreaName();
                        oldAddress.setCityId(Integer.parseInt(city.getAreaId()));
                        oldAddress.setCityName(city.getAreaName());
                        mProvince = province.getAreaName();
                        mCity = city.getAreaName();
                    }
                }
            }
        });
        // Reopening the picker positions it on the last selection or on the stored address; for a
        // new address the first two names are null.
        task.execute(mProvince, mCity, mDistrict);
    }



    @Override
    public void initView() {

    }

    @Override
    public void initTitle() {

    }




    @Override
    public void showMessage(String message) {

    }

    /**
     * Each test stops at the first failure with its own toast. Because getInput trims, a field
     * holding only spaces counts as empty. Only when all four pass are the name, mobile and detail
     * address copied into oldAddress; the region ids and the default flag are already there.
     */
    private boolean checkcontent() {
        if ("".equals(name)) {
            toastShort("请填写收货人");
            return false;
        }
        if ("".equals(phone)||!RegexUtil.checkMobile(phone)) {
            toastShort("请输入正确的手机号");
            return false;
        }
        if ("".equals(eare)) {
            toastShort("请选择所在地区");
            return false;
        }
        if ("".equals(deladdress)) {
            toastShort("请填写详细地址");
            return false;
        }

        oldAddress.setName(name);
        oldAddress.setMobile(phone);
        oldAddress.setAddress(deladdress);

        return true;
    }

    /**
     * Reads the trimmed text of all four fields; eare is the region label text, not an id.
     */
    private void getInput() {
        name = newAddressName.getText().toString().trim();
        phone = newAddressPhone.getText().toString().trim();
        eare = new_address_eare.getText().toString().trim();
        deladdress = newAddressDelAdress.getText().toString().trim();
    }
    @Override
    public void finishRefresh() {

    }

    @Override
    public void getProvinceList(final List<ProvinceData> result) {
        // Cleared first, so a second fetch replaces the tree rather than appending to it.
        mmdata.clear();
        // Each ProvinceData becomes a Province holding its cities, and each city holds its
        // counties. The server's order is kept at every level.
        for(ProvinceData p: result){
            Province mProvince=new Province();
            // Numeric ids become strings, since the picker entities take string ids;
            // onAddressPicked parses them back.
            mProvince.setAreaId(p.getId()+"");
            mProvince.setAreaName(p.getName());
            List<City> childCity=new ArrayList<>();
            for(CityData c : p.getChildren()){
                City mCity=new City();
                mCity.setAreaId(c.getId()+"");
                mCity.setAreaName(c.getName());
                List<County> childregin=new ArrayList<>();
                if ( c.getChildren()!=null){
                    for(RegionData r:c.getChildren()){
                        County mCounty=new County();
                        mCounty.setAreaId(r.getId()+"");
                        mCounty.setAreaName(r.getName());
                        childregin.add(mCounty);
                    }
                }
                // A city whose children list is null or empty is added with no counties.
                childCity.add(mCity);
                mCity.setCounties(childregin);
            }
            mProvince.setCities(childCity);
            mmdata.add(mProvince);
        }
    }

    @Override
    public void saveSuccess(String data) {
        // Dismisses the dialog shown on save and returns to the caller through myBackIntent before
        // closing.
        dismissLoadingDialog();
        myBackIntent("");
        finish();
    }

    @Override
    public void loadFailed(String s) {
        // A failed region fetch also reports here, so this toast can come from either call.
        dismissLoadingDialog();
        toastShort(s);
    }

    /**
     * 在主线程接收消息
     *
     * @param action 消息传递实体类
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContactSelect(MessageEventBus action) {
       // Only messages tagged "selectContact" are handled. The data may be a ContactsBean or a
       // NimUserInfo; either way only the name field is filled.
       if (action.getMessage().equals("selectContact")){
           Object obj = action.getData();
           if (obj != null){
               if (obj instanceof ContactsBean){
                   ContactsBean contactsBean = (ContactsBean) obj;
                   newAddressName.setText(contactsBean.getName());
               }else if (obj instanceof NimUserInfo){
                   NimUserInfo userInfo = (NimUserInfo) obj;
                   newAddressName.setText(userInfo.getName());
               }
           }
       }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Same handling as onContactSelect, here for the result PhoneListActivity hands back.
        if (resultCode == 200 && requestCode == 100){
            Serializable serializable = data.getSerializableExtra("selectContact");
            if (serializable != null){
                if (serializable instanceof ContactsBean){
                    ContactsBean contactsBean = (ContactsBean) serializable;
                    newAddressName.setText(contactsBean.getName());
                }else if (serializable instanceof NimUserInfo){
                    NimUserInfo userInfo = (NimUserInfo) serializable;
                    newAddressName.setText(userInfo.getName());
                }
            }
        }
    }
}
