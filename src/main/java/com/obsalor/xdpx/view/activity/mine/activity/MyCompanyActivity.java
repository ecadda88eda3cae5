/*
 * Shows the user's company profile and its photos, loaded through MyCompanyPresenter. The
 * presenter is created and attached in onCreate, and initData shows a loading dialog and requests
 * the data. The presenter answers through onLoadDataSuccess or onLoadDataFailed. On success the
 * text views are filled, and image URLs are sorted into three lists by picture-address tag, with
 * up to two thumbnails shown per group. The same lists are handed to ImageBrowserActivity when a
 * thumbnail is tapped. A single click handler covers back, edit, identity switching and a
 * call-service dialog.
 */
package com.obsalor.xdpx.view.activity.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.custom.ImageBrowserActivity;
import com.obsalor.xdpx.presenter.MyCompanyPresenter;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.requst.requstEntity.PictureAddressEnum;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;
import com.obsalor.xdpx.view.activity.mine.bean.MyCompanyBean;
import com.obsalor.xdpx.view.dialog.CallServiceDialog;
import com.obsalor.xdpx.view.view_interface.IMyCompanyView;

import java.util.ArrayList;

public class MyCompanyActivity extends BaseActivity implements IMyCompanyView {
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_identity)
    TextView tvIdentity;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_detailAddress)
    TextView tvDetailAddress;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;

    /**
     * Two thumbnails per photo group: iv11/iv12 for DOOR, iv21/iv22 for RECEPTION and iv31/iv32
     * for ROOM. The second of each pair is made visible only when that group has a second image.
     */
    @BindView(R.id.iv_1_1)
    ImageView iv11;
    @BindView(R.id.iv_1_2)
    ImageView iv12;
    @BindView(R.id.iv_2_1)
    ImageView iv21;
    @BindView(R.id.iv_2_2)
    ImageView iv22;
    @BindView(R.id.iv_3_1)
    ImageView iv31;
    @BindView(R.id.iv_3_2)
    ImageView iv32;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private MyCompanyPresenter myCompanyPresenter;

    /**
     * Image URLs for the DOOR group. They are filled in onLoadDataSuccess and passed to the image
     * browser on tap, so a tap before a successful load passes an empty list.
     */
    private ArrayList<String> firstList = new ArrayList<>();
    /**
     * Image URLs for the RECEPTION group, filled and used the same way as firstList.
     */
    private ArrayList<String> secondList = new ArrayList<>();
    /**
     * Image URLs for the ROOM group, filled and used the same way as firstList.
     */
    private ArrayList<String> thirdList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_company;
    }

    @Override
    public void initTitle() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is built and attached before super.onCreate, so it is already set when any
        // hook called from the base setup, such as initData, uses it.
        myCompanyPresenter = new MyCompanyPresenter(this);
        myCompanyPresenter.attachView(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        tvTitle.setText("我的公司");
        tvRight.setVisibility(View.VISIBLE);
        // The right-hand title text acts as the edit entry that opens GarageInfoActivity.
        tvRight.setText("修改");
    }

    @Override
    public void initData() {
        // The loading dialog stays up until the presenter calls back onLoadDataSuccess or
        // onLoadDataFailed; both of them dismiss it.
        showLoadingDialog();
        myCompanyPresenter.getMyCompany();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against onCreate having failed before the presenter was assigned.
        if (myCompanyPresenter != null) {
            myCompanyPresenter.detachView();
        }
    }

    /**
     * One handler for every clickable view. The click listeners are attached by
     * MyCompanyActivity_ViewBinding, which forwards each click here with the tapped view, and the
     * case is chosen by its id.
     */
    @OnClick({R.id.iv_left, R.id.tv_right, R.id.text_btn, R.id.phone_btn, R.id.iv_1_1, R.id.iv_1_2, R.id.iv_2_1, R.id.iv_2_2, R.id.iv_3_1, R.id.iv_3_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.phone_btn:
                new CallServiceDialog(this, new CallServiceDialog.OnClickListener() {
                    @Override
                    public void onCallClick() {
                        // ACTION_DIAL opens the dialer with the number already filled in but does
                        // not place the call. The user must confirm it, so no call permission is
                        // needed.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "0123456789"));
                        startActivity(intent);
                    }
                }).show();
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                getOperation().forward(GarageInfoActivity.class);
                break;
            case R.id.text_btn:
                // Builds the reminder dialog that offers to switch identity and sets its two
                // buttons and message. The listener is attached after showdialog, before the user
                // can press anything.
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
                        // On confirm, this screen is closed and SettLedinActivity is opened for a
                        // new review. Cancel and close do nothing, so the dialog simply goes away.
                        finish();
                        getOperation().forward(SettLedinActivity.class);
                    }

                    @Override
                    public void onCloseClick() {

                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
                break;
            // The third argument is the starting index in the list. The first thumbnail of a pair
            // opens at 0 and the second at 1, so each tap starts the browser on the image that was
            // tapped.
            case R.id.iv_1_1:
                ImageBrowserActivity.create(this, ImageBrowserActivity.ImageType.Type_Display, 0, "正面门头照", firstList);
                break;
            case R.id.iv_1_2:
                ImageBrowserActivity.create(this, ImageBrowserActivity.ImageType.Type_Display, 1, "正面门头照", firstList);
                break;
            case R.id.iv_2_1:
                ImageBrowserActivity.create(this, ImageBrowserActivity.ImageType.Type_Display, 0, "公司前台", secondList);
                break;
            case R.id.iv_2_2:
                ImageBrowserActivity.create(this, ImageBrowserActivity.ImageType.Type_Display, 1, "公司前台", secondList);
                break;
            case R.id.iv_3_1:
                ImageBrowserActivity.create(this, ImageBrowserActivity.ImageType.Type_Display, 0, "机修间", thirdList);
                break;
            case R.id.iv_3_2:
                ImageBrowserActivity.create(this, ImageBrowserActivity.ImageType.Type_Display, 1, "机修间", thirdList);
                break;
        }
    }


    @Override
    public void finishRefresh() {

    }

    @Override
    public void onLoadDataSuccess(MyCompanyBean myCompanyBean) {
        dismissLoadingDialog();
        // Identity and address are optional in the response. Without them the matching views keep
        // their layout text.
        if (myCompanyBean.getIdentity() != null) {
            tvIdentity.setText(myCompanyBean.getIdentity().getSubName());
        }
        tvName.setText(myCompanyBean.getName());
        if (myCompanyBean.getAddress() != null) {
            // Province, city and region are joined by single spaces, for example "P C R", and the
            // street-level detail goes into its own view.
            tvAddress.setText(myCompanyBean.getAddress().getProvinceName() + " " + myCompanyBean.getAddress().getCityName() + " " + myCompanyBean.getAddress().getRegionName());
            tvDetailAddress.setText(myCompanyBean.getAddress().getAddress());
        }
        tvMobile.setText(myCompanyBean.getMobile());
        GlideUtils.loadRound(this, ivAvatar, myCompanyBean.getLogo());

        // Each image entry is matched by comparing its pictureAddress string with the enum
        // constant names DOOR, RECEPTION and ROOM. Entries that match none are ignored, and
        // several entries with the same tag are appended into one list.
        for (MyCompanyBean.ImageListBean imageListBean : myCompanyBean.getImageList()) {
            if (imageListBean.getPictureAddress().equals(PictureAddressEnum.DOOR.name())) {
                firstList.addAll(imageListBean.getImages());
            }
            if (imageListBean.getPictureAddress().equals(PictureAddressEnum.RECEPTION.name())) {
                secondList.addAll(imageListBean.getImages());
            }
            if (imageListBean.getPictureAddress().equals(PictureAddressEnum.ROOM.name())) {
                thirdList.addAll(imageListBean.getImages());
            }
        }
        // Only indices 0 and 1 are drawn. With three DOOR images, iv11 gets image 0 and iv12 is
        // shown with image 1; image 2 has no thumbnail but can still be reached in the browser.
        for (int i = 0; i < firstList.size(); i++) {
            switch (i) {
                case 0:
                    GlideUtils.load(this, iv11, firstList.get(i));
                    break;
                case 1:
                    iv12.setVisibility(View.VISIBLE);
                    GlideUtils.load(this, iv12, firstList.get(i));
                    break;
            }
        }
        for (int i = 0; i < secondList.size(); i++) {
            switch (i) {
                case 0:
                    GlideUtils.load(this, iv21, secondList.get(i));
                    break;
                case 1:
                    iv22.setVisibility(View.VISIBLE);
                    GlideUtils.load(this, iv22, secondList.get(i));
                    break;
            }
        }
        for (int i = 0; i < thirdList.size(); i++) {
            switch (i) {
                case 0:
                    GlideUtils.load(this, iv31, thirdList.get(i));
                    break;
                case 1:
                    iv32.setVisibility(View.VISIBLE);
                    GlideUtils.load(this, iv32, thirdList.get(i));
                    break;
            }
        }


    }

    @Override
    public void onLoadDataFailed(String msg) {
        // Failure dismisses the loading dialog and shows the message as a toast through
        // showMessage.
        dismissLoadingDialog();
        showMessage(msg);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }
}
