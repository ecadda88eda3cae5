/*
 * Drives one step of a shop-settlement form. It shows and collects identity photos and three shop
 * photos, uploads each pick through ShopRezPresenter, and moves to the next page on submit. The
 * arguments supply an AutoFrombean, and its sf value decides whether the hand-held card slot or
 * the business licence slot is shown. A tap opens a picker with a request code from 400 to 406,
 * and onActivityResult maps that code to an upload type from 1 to 7. upimageSuccess writes the
 * returned URL into both the PhotoBean copy that checkphoto reads and the bean, then saves the
 * bean as JSON before submit hands it to the host activity.
 */
package com.obsalor.xdpx.view.activity.mine.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.obsalor.xdpx.App;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.presenter.ShopRezPresenter;
import com.obsalor.xdpx.requst.requstEntity.MessageEvent;
import com.obsalor.xdpx.utils.QiNiu.LocalNetBean;
import com.obsalor.xdpx.utils.SPUtils;
import com.obsalor.xdpx.view.activity.mine.activity.SettLedinActivity;
import com.obsalor.xdpx.view.activity.mine.bean.AutoFrombean;
import com.obsalor.xdpx.view.activity.mine.bean.FenleiBean;
import com.obsalor.xdpx.view.activity.mine.bean.PhotoBean;
import com.obsalor.xdpx.view.activity.mine.bean.UpDataBean;
import com.obsalor.xdpx.view.fragment.BaseFragment;
import com.obsalor.xdpx.view.view_interface.IShopRezView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopRzsFragment extends BaseFragment implements IShopRezView{
    @BindView(R.id.shop_rz_face)
    ImageView shopRzFace;
    @BindView(R.id.shop_rz_back_face)
    ImageView shopRzBackFace;
    @BindView(R.id.shop_rz_hold_id_card)
    ImageView shopRzHoldIdCard;
    @BindView(R.id.shop_rz_business_license)
    ImageView shopRzBusinessLicense;
    Unbinder unbinder;
    @BindView(R.id.shop_rz_submit)
    TextView shopRzSubmit;
    public ShopRezPresenter presenter;

    private List<String> imageUploadList = new ArrayList<>();
    @BindView(R.id.tv_hold_id_card)
    TextView tv_holdcard;
    @BindView(R.id.tv_yyzz)
    TextView tv_yyzz;
    @BindView(R.id.address_rz_shop_head)
    ImageView addressRzShopHead;
    @BindView(R.id.address_rz_shop_img1)
    ImageView addressRzShopImg1;
    @BindView(R.id.address_rz_shop_img2)
    ImageView addressRzShopImg2;

    /**
     * Returns the one instance kept in shopRzFragment. It is created on the first call, and every
     * later call returns that same fragment until it is destroyed.
     */
    public static ShopRzsFragment newInstance() {
        if (shopRzFragment == null) {
            synchronized (ShopRzsFragment.class) {
                shopRzFragment = new ShopRzsFragment();
            }
        }
        return shopRzFragment;
    }

    /**
     * Shared instance handed out by newInstance; onDestroy resets it only while it still points at
     * the fragment being destroyed.
     */
    public static ShopRzsFragment shopRzFragment;
    /**
     * Form state read from the "data" argument; every successful upload writes its URL here, and
     * both savestep and the submit button pass this object on.
     */
    private AutoFrombean bean;
    /**
     * Read from the "iscommit" argument and forwarded unchanged to nextToPager; it stays false
     * when there are no arguments.
     */
    private boolean iscommit = false;
    /**
     * Shop-photo URLs: img1 is the storefront slot (upload type 5), and img2 and img3 are the two
     * shop images (types 6 and 7); checkphoto requires all three.
     */
    private PhotoBean photo1;
    /**
     * Identity-photo URLs for upload types 1 to 4: front, back, hand-held card and business
     * licence; checkphoto reads these rather than bean.
     */
    private PhotoBean poto;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.frgament_shop_rz_two;
    }

    @Override
    protected void setUpView() {
        // The presenter is attached to this fragment so its results reach the IShopRezView
        // callbacks below; poto and photo1 start empty and are filled by setUpData or
        // upimageSuccess.
        presenter = new ShopRezPresenter();
        presenter.attachView(this);
        poto = new PhotoBean();
        photo1 = new PhotoBean();

    }

    @Override
    protected void setUpData() {
        // Without arguments nothing is loaded and bean stays null.
        if (getArguments() != null) {
            bean = (AutoFrombean) getArguments().getSerializable("data");
            iscommit = getArguments().getBoolean("iscommit");

            if (bean != null) {
                // An sf of 0 hides the licence slot and keeps the hand-held card; any other value
                // hides the hand-held card, so sf = 1 shows front, back and licence.
                if (bean.getSf() == 0) {
                    shopRzBusinessLicense.setVisibility(View.GONE);
                    tv_yyzz.setVisibility(View.GONE);
                } else {
                    shopRzHoldIdCard.setVisibility(View.GONE);
                    tv_holdcard.setVisibility(View.GONE);

                }
                // Previously saved URLs are displayed and copied into poto and photo1, so a
                // resumed form can pass checkphoto without new picks.
                Glide.with(getActivity()).load(bean.getImg1()).into(shopRzFace);
                Glide.with(getActivity()).load(bean.getImg2()).into(shopRzBackFace);
                Glide.with(getActivity()).load(bean.getImg3()).into(shopRzHoldIdCard);
                Glide.with(getActivity()).load(bean.getImg4()).into(shopRzBusinessLicense);
                poto.setImg1(bean.getImg1());
                poto.setImg2(bean.getImg2());
                poto.setImg3(bean.getImg3());
                poto.setImg4(bean.getImg4());
                Glide.with(this).load(bean.getAddressimg1()).into(addressRzShopHead);
                Glide.with(this).load(bean.getAddressimg2()).into(addressRzShopImg1);
                Glide.with(this).load(bean.getAddressimg3()).into(addressRzShopImg2);
                photo1.setImg1(bean.getAddressimg1());
                photo1.setImg2(bean.getAddressimg2());
                photo1.setImg3(bean.getAddressimg3());


            }
        }
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        // Clears the shared instance only if it is this fragment, so destroying an older instance
        // does not drop a newer one.
        if (shopRzFragment == this) {
            shopRzFragment = null;
        }
    }

    private void upData() {
        UpDataBean datb = new UpDataBean();
        UpDataBean.AddressBean address = new UpDataBean.AddressBean();
        // 店铺详细地址
        address.setAddress(bean.getDelAddress());
        // 所在市id

        address.setCityId(bean.getCityid());
        // 所在市名字

        address.setCityName(bean.getCityName());
        // 所在省ID

        address.setProvinceId(bean.getProvinceId());
        // 所在省名字

        address.setProvinceName(bean.getProvinceName());
        // 所在区id

        address.setRegionId(bean.getRegionId());
        // 所在区名字

        address.setRegionName(bean.getRegionName());
        // 纬度
        address.setLatitude(bean.getLatitudeX());
        // 经度
        address.setLongitude(bean.getLongitudeX());
        datb.setAddress(address);
        List<UpDataBean.AuthListBean> authListBeans = new ArrayList<>();
        // 法人身份证
        UpDataBean.AuthListBean authListBean = new UpDataBean.AuthListBean();
        authListBean.setType("IDENTITY");
        List<String> stringList = new ArrayList<>();

        stringList.add(bean.getImg1());
        stringList.add(bean.getImg2());
        stringList.add(bean.getImg3());
        if (bean.getImg4() != null) {
            stringList.add(bean.getImg4());
        }
        authListBean.setImageList(stringList);
        authListBeans.add(authListBean);
        // 店铺图片
        UpDataBean.AuthListBean authListBean1 = new UpDataBean.AuthListBean();
        authListBean1.setType("FIELD");
        List<String> stringList1 = new ArrayList<>();
        stringList1.add(bean.getAddressimg1());
        stringList1.add(bean.getAddressimg2());
        stringList1.add(bean.getAddressimg3());
        authListBean1.setImageList(stringList1);
        authListBeans.add(authListBean1);
        datb.setAuthList(authListBeans);
        // 法人身份证号
        datb.setIdCard(bean.getIdcard());
        // logo
        datb.setLogo(bean.getHeadimg());
        // 发票备注
        datb.setPaper(bean.getPiaoju());
        // 店铺分类集合
        List<UpDataBean.ManageScopeListBean> fenlei = new ArrayList<>();
        for (FenleiBean fen : bean.getFenleiBeanList()) {

            UpDataBean.ManageScopeListBean beanf = new UpDataBean.ManageScopeListBean();

            beanf.setLabelId(fen.getLabelId());
            beanf.setLabelName(fen.getLabelName());
            beanf.setParentId(fen.getParentId());
            beanf.setParentName(fen.getParentName());
            beanf.setBrandId(fen.getBrandId());
            beanf.setPartId(fen.getPartId());
            beanf.setType(fen.getType());


            fenlei.add(beanf);
        }
        datb.setManageScopeList(fenlei);
        // 法人电话号
        datb.setMobile(bean.getPhone());
        // 店铺名称
        datb.setName(bean.getCompayName());
        // 性质
        if (bean.getImg4() != null) {
            datb.setNature(1);
        } else {
            datb.setNature(0);
        }


    }

    @OnClick({R.id.shop_rz_face, R.id.shop_rz_back_face, R.id.shop_rz_hold_id_card, R.id.shop_rz_business_license,
            R.id.shop_rz_submit, R.id.address_rz_shop_head, R.id.address_rz_shop_img1, R.id.address_rz_shop_img2})
    public void onViewClicked(View view) {
        // Each image view has its own request code from 400 to 406, and onActivityResult turns
        // that code into upload types 1 to 7 in the same order.
        switch (view.getId()) {
            //点击正面图片上传
            case R.id.shop_rz_face:
                selctphoto(400);
                break;
            case R.id.shop_rz_back_face:
                selctphoto(401);
                break;
            case R.id.shop_rz_hold_id_card:
                selctphoto(402);
                break;
            case R.id.shop_rz_business_license:
                selctphoto(403);
                break;
            case R.id.address_rz_shop_head:
                selctphoto(404);
                break;
            case R.id.address_rz_shop_img1:
                selctphoto(405);
                break;
            case R.id.address_rz_shop_img2:
                selctphoto(406);
                break;
            case R.id.shop_rz_submit:
                // Moves on only when checkphoto passes and the host is SettLedinActivity;
                // otherwise the tap does nothing beyond any prompt shown by checkphoto.
                if (checkphoto()) {
                    if (getActivity() instanceof SettLedinActivity) {
                        ((SettLedinActivity) getActivity()).nextToPager(bean, 2, iscommit, SdrzFragment.newInsatance());
                    }
                }
                break;
        }
    }

    /**
     * Serializes bean with Gson and stores it under "autosettledinfo", with step 2 under
     * "autosettledstep" in SPUtils; upimageSuccess calls it after every successful upload.
     */
    public void savestep() {
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        Log.e("1111111111111", "sdmkjfnkjsjdfsdf=============>>>>>>>>>>>>>>>>>" + json);
        SPUtils.put("autosettledinfo", json);
        SPUtils.put("autosettledstep", 2);

    }


    /**
     * Checks the slots in a fixed order and stops at the first one that is null or empty, showing
     * a prompt for it. Front and back are always required, the hand-held card only when sf is 0,
     * the licence only when sf is 1, and all three shop photos always. Any other sf requires
     * neither of those two. Example: with sf = 1 and every slot filled except poto img4, the check
     * fails at the licence.
     */
    private boolean checkphoto() {
        if (poto.getImg1() == null || poto.getImg1().isEmpty()) {
            toastShort("请选择身份证正面照");
            return false;
        }
        if (poto.getImg2() == null || poto.getImg2().isEmpty()) {
            toastShort("请选择身份证背面照");
            return false;
        }
        if (bean.getSf() == 0) {
            if (poto.getImg3() == null || poto.getImg3().isEmpty()) {
                toastShort("请选择手持身份证照");
                return false;
            }
        }
        if (bean != null) {
            if (bean.getSf() == 1) {
                if (poto.getImg4() == null || poto.getImg4().isEmpty()) {
                    toastShort("请选择营业执照");
                    return false;
                }
            }
        }
        if (photo1.getImg1() == null || photo1.getImg1().isEmpty()) {
            toastShort("店铺门头");
            return false;
        }
        if (photo1.getImg2() == null || photo1.getImg2().isEmpty()) {
            toastShort("店铺照片");
            return false;
        }
        if (photo1.getImg3() == null || photo1.getImg3().isEmpty()) {
            toastShort("店铺照片");
            return false;
        }


        return true;
    }

    /**
     * Opens the app-wide photo picker with the given request code, which onActivityResult later
     * matches to a slot.
     */
    private void selctphoto(int requestCode) {
        App.getApp().choicePhotoWrapper(getActivity(), requestCode, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A pick that returns no data leaves every slot unchanged.
        if (data == null) {
            return;
        }
        // Only the first selected photo is used. It is shown locally at once while the upload
        // runs, and its URL is stored only when upimageSuccess fires.
        final List<String> photos = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
        // Example: the back-face view sends 401, so its path is uploaded as type 2 and, on
        // success, lands in poto img2 and bean img2.
        if (requestCode == 400) {
            upload(photos.get(0), 1);
            Glide.with(getActivity()).load(photos.get(0)).into(shopRzFace);

        }
        if (requestCode == 401) {
            upload(photos.get(0), 2);
            Glide.with(getActivity()).load(photos.get(0)).into(shopRzBackFace);

        }
        if (requestCode == 402) {
            upload(photos.get(0), 3);
            Glide.with(getActivity()).load(photos.get(0)).into(shopRzHoldIdCard);

        }
        if (requestCode == 403) {
            upload(photos.get(0), 4);
            Glide.with(getActivity()).load(photos.get(0)).into(shopRzBusinessLicense);

        }
        if (requestCode == 404) {
            upload(photos.get(0), 5);
            Glide.with(getActivity()).load(photos.get(0)).into(addressRzShopHead);

        }
        if (requestCode == 405) {
            upload(photos.get(0), 6);
            Glide.with(getActivity()).load(photos.get(0)).into(addressRzShopImg1);

        }
        if (requestCode == 406) {
            upload(photos.get(0), 7);
            Glide.with(getActivity()).load(photos.get(0)).into(addressRzShopImg2);

        }
        // Marks the host form as modified after any returned data, whatever the request code.
        setIsmodify();
    }

    /**
     * The loading dialog opened here is closed by upimageSuccess or upimageFailed.
     */
    private void upload(String uri, int type) {
        showLoadingDialog();
        presenter.UpImage(uri, type);
    }

    @Override
    public void applySuccess() {
        toastShort("申请成功，请等待审核");
        dismissLoadingDialog();
        // Posted as a sticky event, so a subscriber that registers later still receives it; the
        // activity is closed right after.
        EventBus.getDefault().postSticky(new MessageEvent(true, false));
        getActivity().finish();
    }

    @Override
    public void applyFailed(String msg) {
        toastShort(msg);
        dismissLoadingDialog();
    }

    /**
     * The type number given to upload picks the slot: types 1 to 4 go to poto and the matching
     * bean image, and types 5 to 7 go to photo1 and the bean shop images. The bean is then written
     * to preferences through savestep, so each uploaded URL is kept with the saved form.
     */
    @Override
    public void upimageSuccess(LocalNetBean bean1, int imagetype) {
        String url = bean1.getUrl();
        if (imagetype == 1) {
            poto.setImg1(url);
            bean.setImg1(url);
        }
        if (imagetype == 2) {
            poto.setImg2(url);
            bean.setImg2(url);
        }
        if (imagetype == 3) {
            poto.setImg3(url);
            bean.setImg3(url);
        }
        if (imagetype == 4) {
            poto.setImg4(url);
            bean.setImg4(url);
        }
        if (imagetype == 5) {
            photo1.setImg1(url);
            bean.setAddressimg1(url);
        }
        if (imagetype == 6) {
            photo1.setImg2(url);
            bean.setAddressimg2(url);
        }
        if (imagetype == 7) {
            photo1.setImg3(url);
            bean.setAddressimg3(url);
        }
        dismissLoadingDialog();
        savestep();
    }

    /**
     * Only closes the dialog; the slot keeps its earlier URL even though the newly picked image is
     * already displayed.
     */
    @Override
    public void upimageFailed() {
        dismissLoadingDialog();
    }

    /**
     * Tells the host form that data changed; does nothing when the host is any other activity.
     */
    public void setIsmodify(){
        if (getActivity() instanceof SettLedinActivity){
            ((SettLedinActivity) getActivity()).setIsmodify();
        }
    }


}
