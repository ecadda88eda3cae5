/*
 * Shows the current user's repair-shop certification status and lets them revise the record,
 * reapply or switch role. initView creates and attaches MyRepairPresenter, and then initData asks
 * it for the processing detail while a loading dialog is up. The presenter answers through
 * getdataSuccess or getdataFailed, and both close the dialog. getdataSuccess draws the audit
 * progress from the auth status, copies the response into the RepairParam field bean, and then
 * calls setdate to fill the address, phone and photo views from that copy. The click handler
 * passes bean to RepairSettledActivity, so the form opens already filled in.
 */
package com.obsalor.xdpx.view.activity.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.presenter.MyRepairPresenter;
import com.obsalor.xdpx.requst.requstEntity.AuthenticationProcessingBean;
import com.obsalor.xdpx.requst.requstparam.RepairParam;
import com.obsalor.xdpx.requst.requstEntity.PictureAddressEnum;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;
import com.obsalor.xdpx.view.activity.mine.adapter.ReasonAdapter;
import com.obsalor.xdpx.view.view_interface.IMyRepairView;

import java.util.ArrayList;
import java.util.List;

public class MyRepairActivity extends BaseActivity implements IMyRepairView {
    @BindView(R.id.rl_back)
    ImageView backPublic;
    @BindView(R.id.title)
    TextView titlePublic;
    @BindView(R.id.il2)
    ImageView il2;
    @BindView(R.id.jbxx)
    TextView jbxx;
    @BindView(R.id.rzxxbt)
    TextView rzxxbt;
    @BindView(R.id.rl_yuanyin)
    RelativeLayout rlYuanyin;
    @BindView(R.id.res_shenhe_lv)
    RecyclerView resShenheLv;
    @BindView(R.id.public_right_tv)
    TextView public_right_tv;
    @BindView(R.id.form_area)
    TextView formArea;
    @BindView(R.id.from_del_address)
    TextView fromDelAddress;
    @BindView(R.id.from_phonetxt)
    TextView fromphonetxt;
    @BindView(R.id.form_submit)
    TextView formSubmit;
    @BindView(R.id.tv_sf)
    TextView tvIdentify;
    @BindView(R.id.address_rz_shop_head)
    ImageView addressRzShopHead;
    @BindView(R.id.address_rz_shop_img1)
    ImageView addressRzShopImg1;
    @BindView(R.id.address_rz_shop_img2)
    ImageView addressRzShopImg2;
    @BindView(R.id.shop_rz_hold_id_card)
    ImageView shopRzHoldIdCard;
    @BindView(R.id.to_settled)
    RelativeLayout to_settled;
    private MyRepairPresenter presenter;
    /**
     * Photo URL lists for the DOOR, RECEPTION and ROOM picture groups. setdate replaces them with
     * the server's lists, and a list stays empty when its group is missing, so the size checks
     * skip that image view.
     */
    private List<String> firstList = new ArrayList<>();
    private List<String> secondList = new ArrayList<>();
    private List<String> thirdList = new ArrayList<>();
    /**
     * Form copy rebuilt from the last successful response and handed, serialized under "data", to
     * RepairSettledActivity. Until a response arrives it is just a newly constructed RepairParam.
     */
    private RepairParam bean = new RepairParam();
    private String status;
    Unbinder unbinder;
    @Override
    protected int getContentViewId() {
        return R.layout.myrepairactivity;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initData() {
        showLoadingDialog();//整个界面网络请求时，开启此加载方法
        // presenter is created in initView, so initView must have run before this call or it fails
        // on null.
        presenter.getProcessingDetail(this);
    }

    @Override
    public void initView() {
        presenter = new MyRepairPresenter();
        presenter.attachView(this);
        // The flag is read with a default of false and cast to Boolean, so it must have been
        // stored as a boolean. When it is true, the role-switch entry is hidden and its dialog
        // can't be opened.
        if((Boolean)SPUtils.get("autoSellerEnter",false)){
            to_settled.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView created the presenter.
        if (presenter != null) presenter.detachView();
    }

    @OnClick({R.id.rl_back, R.id.public_right_tv, R.id.form_submit,R.id.to_settled})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.public_right_tv:
                // The label's current text picks the action. getdataSuccess sets the modify label
                // only when the status is OK. The audit-record label opens RepairRecordActivity,
                // and any other text does nothing.
                if(public_right_tv.getText().toString().equals("修改")){
                    Intent intent = new Intent(this, RepairSettledActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", bean);
                    intent.putExtra("modifydata", bundle);
                    // Only this path adds the status extra "OK"; the form_submit path sends the
                    // same bundle without it.
                    intent.putExtra("status", "OK");
                    startActivity(intent);
                    // finish() takes this screen off the back stack, so the form opened above
                    // replaces it.
                    finish();
                }else if(public_right_tv.getText().toString().equals("审核记录")){
                    getOperation().forward(RepairRecordActivity.class);
                }
                break;
            case R.id.form_submit:
                // Reapply path: the button is made visible only by the UNCERTIFIED/FAILURE branch
                // of getdataSuccess.
                Intent intent = new Intent(this, RepairSettledActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", bean);
                intent.putExtra("modifydata", bundle);
                startActivity(intent);
                finish();
                break;

            case R.id.to_settled:
                // creatdialog has to create reminderDialog before the label, background and
                // content setters below use it.
                creatdialog(getWContext().get());
                reminderDialog.setleft("取消", getResources().getColor(R.color.text33));
                reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                reminderDialog.setright("切换", getResources().getColor(R.color.white));
                reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                reminderDialog.setcontent("您当前身份为“汽修店”，是否切换为“配件商”重新审核？");
                showdialog();
                // Only confirm acts here: it closes this screen and forwards to SettLedinActivity.
                // Cancel and close do nothing in this listener.
                reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                    @Override
                    public void onConfirmClick() {
                        finish();
                        getOperation().forward(SettLedinActivity.class);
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

    @Override
    public void getdataSuccess(AuthenticationProcessingBean bean) {
        dismissLoadingDialog();
        if (bean != null) {
            status = bean.getAuthStatus();
            // A null or empty status skips the progress drawing, but the form copy below is still
            // filled.
            if (status != null && !status.equals("")) {
                // These are separate ifs, not else-if, but they test distinct strings, so at most
                // one branch runs; for example, "FAILURE" reaches only the third.
                if ("PROCESSING".equals(status)) {
                    Glide.with(this).load(R.drawable.progress_bar_one).into(il2);
                    jbxx.setText("审核中");
                    jbxx.setTextColor(getResources().getColor(R.color.FFF93A12));
                    rzxxbt.setText("审核成功");
                    formSubmit.setVisibility(View.GONE);
                } if ("OK".equals(status)) {
                    Glide.with(this).load(R.drawable.progress_bar_two).into(il2);
                    jbxx.setText("审核中");
                    rzxxbt.setText("审核成功");
                    jbxx.setTextColor(getResources().getColor(R.color.FFF93A12));
                    rzxxbt.setTextColor(getResources().getColor(R.color.FFF93A12));
                    public_right_tv.setText("修改");
                    formSubmit.setVisibility(View.GONE);
                } if ("UNCERTIFIED".equals(status) || "FAILURE".equals(status)) {
                    Glide.with(this).load(R.drawable.progress_bar_two).into(il2);
                    jbxx.setText("审核中");
                    rzxxbt.setText("审核失败");
                    jbxx.setTextColor(getResources().getColor(R.color.FFF93A12));
                    rzxxbt.setTextColor(getResources().getColor(R.color.FFF93A12));
                    formSubmit.setVisibility(View.VISIBLE);
                    formSubmit.setText("重新申请");
                    rlYuanyin.setVisibility(View.VISIBLE);
                    List<String> list = new ArrayList<>();
                    // The reason text is split on commas into list rows: "a,b" gives rows "a" and
                    // "b", and text with no comma gives one row.
                    String[] strings = bean.getReason().split(",");
                    if (strings != null && strings.length > 0) {
                        for (String n : strings) {
                            list.add(n);
                        }
                    } else {
                        list.add(bean.getReason());
                    }
                    // The vertical layout manager is set before the adapter so the reason rows can
                    // be laid out.
                    creatLinearLayoutManager(resShenheLv, RecyclerView.VERTICAL);
                    resShenheLv.setAdapter(new ReasonAdapter(R.layout.item_reason, list));
                }
            }
            this.bean.setSubName(bean.getSubName());
            // Prefixing "" turns identityId into its string form, so 12 becomes "12".
            this.bean.setIdentityId("" + bean.getIdentityId());
            List<RepairParam.Imagelist> imagelist = new ArrayList<>();
            // Each image group keeps its pictureAddress tag and URL list, in server order, so
            // setdate can match groups by tag.
            for (AuthenticationProcessingBean.ImageListBean bean1 : bean.getImageList())
                imagelist.add(new RepairParam.Imagelist(bean1.getPictureAddress(), bean1.getImages()));
            // The address is copied field by field into the form's own Address type, which
            // requires getAddress() to be non-null.
            RepairParam.Address address = new RepairParam.Address();
            address.setAddress(bean.getAddress().getAddress());
            address.setArea(bean.getAddress().getArea());
            address.setCity(bean.getAddress().getCity());
            address.setProvince(bean.getAddress().getProvince());
            address.setLat(bean.getAddress().getLat());
            address.setLon(bean.getAddress().getLon());
            this.bean.setImageList(imagelist);
            this.bean.setAddress(address);
            // setdate reads this.bean, so it runs only after the copy is complete.
            setdate();
        }
    }

    /**
     * Fills the contact, address and photo views from the field bean. The phone number comes from
     * the stored "mobile" value, which defaults to an empty string.
     */
    public void setdate() {
        String phone = (String) SPUtils.get("mobile", "");
        fromphonetxt.setText(phone);
        if (bean != null) {
            // Province, city and area are joined with no separators.
            formArea.setText(bean.getAddress().getProvince() + bean.getAddress().getCity() + bean.getAddress().getArea());
            fromDelAddress.setText(bean.getAddress().getAddress());
            tvIdentify.setText(bean.getSubName());
            for (RepairParam.Imagelist imagelist1 : bean.getImageList()) {
                // Groups whose tag matches none of the three enum names are ignored; if a tag
                // appears twice, the later group wins.
                if (imagelist1.getPictureAddress().equals(PictureAddressEnum.DOOR.toString())) {
                    //门牌照
                    firstList = imagelist1.getImages();
                } else if (imagelist1.getPictureAddress().equals(PictureAddressEnum.RECEPTION.toString())) {
                    //前台
                    secondList = imagelist1.getImages();
                } else if (imagelist1.getPictureAddress().equals(PictureAddressEnum.ROOM.toString())) {
                    //包房
                    thirdList = imagelist1.getImages();
                }
            }
            // DOOR and RECEPTION show only their first image. ROOM shows up to two: the first in
            // shopRzHoldIdCard and the second in addressRzShopImg2, so a three-URL ROOM list
            // leaves the third unshown.
            if (firstList.size() > 0) {
                Glide.with(this).load(firstList.get(0)).into(addressRzShopHead);
            }
            if (secondList.size() > 0) {
                Glide.with(this).load(secondList.get(0)).into(addressRzShopImg1);
            }
            if (thirdList.size() > 0) {
                Glide.with(this).load(thirdList.get(0)).into(shopRzHoldIdCard);
                if (thirdList.size() > 1)
                    Glide.with(this).load(thirdList.get(1)).into(addressRzShopImg2);
            }
        }
    }

    @Override
    public void getdataFailed(String msg) {

        // On failure only the loading dialog is closed: msg is not shown, and the views keep their
        // layout defaults.
        dismissLoadingDialog();
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void showMessage(String s) {

    }
}
