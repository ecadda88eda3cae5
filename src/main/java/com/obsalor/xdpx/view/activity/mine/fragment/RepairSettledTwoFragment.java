/*
 * Second step of a repair-shop settlement form: it collects four photos and agreement consent,
 * then submits them through RepairPresenter. The photos are a shop front, a reception photo or
 * business card, and two workshop shots. setUpData seeds the photo state from a RepairParam passed
 * in the arguments. Each tap on a photo opens the picker; onActivityResult previews the choice and
 * asks the presenter to upload it, and upimageSuccess stores the returned URL. On submit the
 * stored URLs are validated, grouped by picture address into the RepairParam, and sent either as
 * an update or as a new submission, while the host RepairSettledActivity keeps the "modified"
 * flag.
 */
package com.obsalor.xdpx.view.activity.mine.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.bumptech.glide.Glide;
import com.obsalor.xdpx.App;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.presenter.RepairPresenter;
import com.obsalor.xdpx.requst.requstEntity.MessageEvent;
import com.obsalor.xdpx.requst.requstEntity.bean.MyInfo;
import com.obsalor.xdpx.requst.requstparam.RepairParam;
import com.obsalor.xdpx.utils.QiNiu.LocalNetBean;
import com.obsalor.xdpx.requst.requstEntity.PictureAddressEnum;
import com.obsalor.xdpx.view.activity.WebViewActivity;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;
import com.obsalor.xdpx.view.activity.mine.activity.RepairSettledActivity;
import com.obsalor.xdpx.view.fragment.BaseFragment;
import com.obsalor.xdpx.view.view_interface.IRepairView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RepairSettledTwoFragment extends BaseFragment implements IRepairView {
    /**
     * Not filled by newInstance, which creates a new fragment object on every call.
     */
    public static RepairSettledTwoFragment repairSettledTwoFragment;
    @BindView(R.id.address_rz_shop_head)
    ImageView addressRzShopHead;
    @BindView(R.id.address_rz_shop_img1)
    ImageView addressRzShopImg1;
    @BindView(R.id.address_rz_shop_img2)
    ImageView addressRzShopImg2;
    @BindView(R.id.shop_rz_hold_id_card)
    ImageView shopRzHoldIdCard;

    @BindView(R.id.monthcount_box1)
    ImageView checkBox;
    private RepairPresenter presenter;
    private RepairParam bean;

    /**
     * Hold URLs per picture address: firstList for DOOR, secondList for RECEPTION and thirdList
     * for ROOM; an upload leaves firstList and secondList with a single URL.
     */
    private List<String> firstList = new ArrayList<>();
    private List<String> secondList = new ArrayList<>();
    private List<String> thirdList = new ArrayList<>();
    /**
     * The two workshop photo slots, kept apart so each can be replaced on its own; thirdList is
     * rebuilt from them on submit, and an empty string means the slot has no URL.
     */
    private String thirdList1 = "";
    private String thirdList2 = "";

    private List<String> imageUploadList = new ArrayList<>();

    private boolean iscommit = false;
    /**
     * Agreement consent starts as accepted, so the first tap on the checkbox clears it.
     */
    private boolean isread = true;

    public static RepairSettledTwoFragment newInstance() {
        return new RepairSettledTwoFragment();
    }


    @Override
    protected int setLayoutResourceID() {
        return R.layout.repair_two_fragment;
    }

    @Override
    protected void setUpView() {
        // The presenter reports back through the IRepairView callbacks below and is detached in
        // onDestroy.
        presenter = new RepairPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void setUpData() {
        if (getArguments() != null) {
            bean = (RepairParam) getArguments().getSerializable("data");
            iscommit = getArguments().getBoolean("iscommit");
            // Each image group is sorted by its picture address; a later group with the same
            // address replaces an earlier one because the list is cleared first, and groups with
            // other addresses are ignored.
            if (bean != null && bean.getImageList() != null) {
                for (RepairParam.Imagelist imagelist : bean.getImageList()) {
                    if (imagelist.getPictureAddress().equals(PictureAddressEnum.DOOR.toString())) {
                        firstList.clear();
                        firstList.addAll(imagelist.getImages());
                    } else if (imagelist.getPictureAddress().equals(PictureAddressEnum.RECEPTION.toString())) {
                        secondList.clear();
                        secondList.addAll(imagelist.getImages());
                    } else if (imagelist.getPictureAddress().equals(PictureAddressEnum.ROOM.toString())) {
                        thirdList.clear();
                        thirdList.addAll(imagelist.getImages());
                    }
                }

                if (firstList.size() > 0) {
                    Glide.with(this).load(firstList.get(0)).into(addressRzShopHead);
                }
                if (secondList.size() > 0) {
                    Glide.with(this).load(secondList.get(0)).into(addressRzShopImg1);
                }
                // The first two ROOM images fill the workshop slots; for example, a list of three
                // URLs sets thirdList1 and thirdList2 from items 0 and 1, and item 2 stays only in
                // thirdList until submit rebuilds it.
                if (thirdList.size() > 0) {
                    thirdList1 = thirdList.get(0);
                    Glide.with(this).load(thirdList.get(0)).into(shopRzHoldIdCard);
                    if (thirdList.size() > 1) {
                        thirdList2 = thirdList.get(1);
                        Glide.with(this).load(thirdList.get(1)).into(addressRzShopImg2);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.detachView();
    }

    @OnClick({R.id.address_rz_shop_head, R.id.address_rz_shop_img1, R.id.address_rz_shop_img2,
            R.id.shop_rz_hold_id_card, R.id.shop_rz_submit, R.id.monthcount_box1,R.id.servers_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_rz_shop_head:
                //上传店铺门头
                selctphoto(402);
                break;
            case R.id.address_rz_shop_img1:
                //上传前台照片或名片
                selctphoto(404);
                break;
            case R.id.shop_rz_hold_id_card:
                //上传第一张维修车间照片
                selctphoto(405);
                break;
            case R.id.address_rz_shop_img2:
                //上传第二张维修车间照片
                selctphoto(406);
                break;

            case R.id.monthcount_box1:
                //切换是否已阅读平台服务协议
                if (isread) {
                    checkBox.setImageResource(R.drawable.check_box_bg);
                    isread = false;
                } else {
                    checkBox.setImageResource(R.drawable.check_box_select);
                    isread = true;
                }
                break;

            case R.id.servers_info:
                getOperation().addParameter("type","REPAIRSETTLED");
                getOperation().forward(WebViewActivity.class);
                break;

            case R.id.shop_rz_submit:
                // Workshop uploads only update the two slots, so thirdList is rebuilt from them
                // here; with only thirdList1 set it ends with one entry and checkphoto rejects the
                // submit.
                thirdList.clear();
                if (!TextUtils.isEmpty(thirdList1)) thirdList.add(thirdList1);
                if (!TextUtils.isEmpty(thirdList2)) thirdList.add(thirdList2);

                if (checkphoto()) {
                    // The change flag lives in the host activity; without a change nothing is
                    // sent.
                    if (getIsmodify()) {
                        List<RepairParam.Imagelist> imagelists = new ArrayList<>();
                        imagelists.add(new RepairParam.Imagelist(PictureAddressEnum.DOOR.toString(), firstList));
                        imagelists.add(new RepairParam.Imagelist(PictureAddressEnum.RECEPTION.toString(), secondList));
                        imagelists.add(new RepairParam.Imagelist(PictureAddressEnum.ROOM.toString(), thirdList));
                        // The three groups replace whatever image list the RepairParam carried, in
                        // DOOR, RECEPTION, ROOM order.
                        bean.setImageList(imagelists);
                        showProgress("正在上传，请稍后...");
                        // The host activity's intent extra status picks the call: exactly OK sends
                        // an update, while any other value or no value sends a new submission.
                        if (getActivity().getIntent().getStringExtra("status") != null && getActivity().getIntent().getStringExtra("status").equals("OK")) {
                            //状态为OK时走更新接口
                            presenter.updaterepairAuth(bean);
                        } else
                            presenter.uploadToService(bean);
                    } else {
                        toastShort("内容必须有修改才能重新提交...");
                    }
                }
                break;
        }
    }

    /**
     * 检查照片是否齐全以及是否已阅读平台服务协议
     *
     * @return 全部满足时返回true
     */
    private boolean checkphoto() {
        // Checks run in this order and stop at the first gap, so one tap shows at most one toast.
        if (firstList == null || firstList.size() == 0) {
            toastShort("请上传店铺门头");
            return false;
        }
        if (secondList == null || secondList.size() == 0) {
            toastShort("请上传前台照片或名片");
            return false;
        }
        // Both workshop slots must be filled; a single workshop photo fails here.
        if (thirdList == null || thirdList.size() < 2) {
            toastShort("请上传两张维修车间照片");
            return false;
        }

        if (!isread) {
            toastShort("您还没有阅读平台服务协议");
            return false;
        }

        return true;
    }

    private void selctphoto(int requestCode) {
        // Opens the picker through the App helper; the choice comes back to onActivityResult under
        // the same request code.
        App.getApp().choicePhotoWrapper(getActivity(), requestCode, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent ends here, with no upload and no change flag.
        if (data == null) return;
        // 获取用户选择的图片路径
        List<String> img = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
        // Request codes map to upload types: 402 to 1 (shop front), 404 to 2 (reception), 405 to 3
        // (first workshop slot) and 406 to 4 (second workshop slot). Only the first selected path
        // is used, and the preview comes from the local file before its upload finishes.
        if (requestCode == 402) {
            upload(img.get(0), 1);
            Glide.with(getActivity()).load(img.get(0)).into(addressRzShopHead);
        }
        if (requestCode == 404) {
            upload(img.get(0), 2);
            Glide.with(getActivity()).load(img.get(0)).into(addressRzShopImg1);
        }

        if (requestCode == 405) {
            upload(img.get(0), 3);
            Glide.with(getActivity()).load(img.get(0)).into(shopRzHoldIdCard);
        }
        if (requestCode == 406) {
            upload(img.get(0), 4);
            Glide.with(getActivity()).load(img.get(0)).into(addressRzShopImg2);
        }
        // Any non-null result marks the form as modified in the host activity, even before the
        // upload succeeds.
        setIsmodify();
    }

    private void upload(String path, int type) {
        // The loading dialog is dismissed again in upimageSuccess or upimageFailed.
        showLoadingDialog();
        presenter.UpImage(path, type);
    }


    @Override
    public void onGetRoleSuccess(Province role, City role1, County role2) {

    }

    @Override
    public void onGetRoleFailed() {

    }

    @Override
    public void getuserinfoSuccess(MyInfo myInfo) {
    }

    @Override
    public void getuserinfoFailed(String s) {
    }

    @Override
    public void selectcityFailed(String s) {
    }

    @Override
    public void onCommitPromotionAuthSuccess() {
        hideProgress();
        // Only the right button is shown; confirming posts a sticky MessageEvent, so later
        // subscribers still receive it, then closes the host activity.
        creatdialog(getActivity());
        reminderDialog.setright("知道了", getResources().getColor(R.color.text33));
        reminderDialog.goneleft();
        reminderDialog.setcontent("您的认证信息已提交，平台将在2个工作日之内进行审核请耐心等待。");
        showdialog();
        reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
            @Override
            public void onConfirmClick() {
                EventBus.getDefault().postSticky(new MessageEvent(true, false));
                getActivity().finish();
            }

            @Override
            public void onCancelClick() {

            }

            @Override
            public void onCloseClick() {

            }
        });
    }

    @Override
    public void onCommitPromotionFailed(String error) {
        toastShort(error);
        hideProgress();
    }

    @Override
    public void upimageSuccess(LocalNetBean localNetBean, int type) {
        // The URL goes to the list or slot matching the type passed to upload: types 1 and 2
        // replace the single entry, 3 and 4 overwrite a workshop slot, and any other type is
        // stored nowhere.
        String uploadimageUrl = localNetBean.getUrl();
        if (type == 1) {
            firstList.clear();
            firstList.add(uploadimageUrl);
        }
        if (type == 2) {
            secondList.clear();
            secondList.add(uploadimageUrl);
        }
        if (type == 3) {
            thirdList1 = uploadimageUrl;
        }
        if (type == 4) {
            thirdList2 = uploadimageUrl;
        }

        dismissLoadingDialog();
    }

    @Override
    public void upimageFailed() {
        // On failure the preview stays on screen but no URL is stored, so checkphoto still counts
        // that photo as missing if it had none before.
        dismissLoadingDialog();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void finishRefresh() {

    }

    /**
     * Records the change in RepairSettledActivity; under any other host it does nothing.
     */
    public void setIsmodify() {
        if (getActivity() instanceof RepairSettledActivity)
            ((RepairSettledActivity) getActivity()).setIsmodify();
    }

    /**
     * Under any other host this reports no change, which blocks submission.
     */
    public boolean getIsmodify() {
        if (getActivity() instanceof RepairSettledActivity)
            return ((RepairSettledActivity) getActivity()).getIsmodify();

        return false;
    }
}
