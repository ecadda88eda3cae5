/*
 * Collects the pictures, identity and address for a promotion authentication request and hands
 * them to PromotionAuthenticPresenter, which handles location lookup, identity lookup, loading an
 * earlier request, image compression, upload and commit, and reports back through the
 * IPromotionAuthenticView callbacks below. Three horizontal RecyclerViews each show a list of
 * image paths or URLs that is shared with its UploadImageAdapter. The literal "add" entry is the
 * placeholder tile, and each change to a list is followed by an adapter notify. Tapping a tile
 * records its position and opens the picture selection dialog, whose result comes back through
 * onActivityResult under that row's request code. On upload, checkPictureNum validates and
 * converts the lists, and the progress dialog stays up until a success or failure callback
 * dismisses it.
 */
package com.obsalor.xdpx.view.activity.my.promotion;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.obsalor.xdpx.App;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.adapter.UploadImageAdapter;
import com.obsalor.xdpx.bean.PoiBean;
import com.obsalor.xdpx.presenter.PromotionAuthenticPresenter;
import com.obsalor.xdpx.requst.requstEntity.LocationBean;
import com.obsalor.xdpx.requst.requstEntity.PromotionRecordBean;
import com.obsalor.xdpx.requst.requstparam.CommitPromotionAuth;
import com.obsalor.xdpx.utils.CollectionUtils;
import com.obsalor.xdpx.utils.DialogUtils;
import com.obsalor.xdpx.utils.QiNiu.FileUploadUtils;
import com.obsalor.xdpx.utils.QiNiu.LocalNetBean;
import com.obsalor.xdpx.requst.requstEntity.PictureAddressEnum;
import com.obsalor.xdpx.utils.aspect.SingleClick;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.mine.activity.MapActivity;
import com.obsalor.xdpx.view.dialog.ProgressDialog;
import com.obsalor.xdpx.view.fragment.PromotionRecordsFragment;
import com.obsalor.xdpx.view.view_interface.IPromotionAuthenticView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PromotionAuthenticActivity extends BaseActivity implements IPromotionAuthenticView {

    /**
     * Request codes for the three rows' album picks. Each row's camera capture uses the code plus
     * one, e.g. 201 for the first row, and onActivityResult tells the two sources apart that way.
     */
    public static final int RC_CHOOSE_PHOTO_ONE = 200;
    public static final int RC_CHOOSE_PHOTO_TWO = 300;
    public static final int RC_CHOOSE_PHOTO_THREE = 400;

    @BindView(R.id.rv_first)
    RecyclerView rvFirst;
    @BindView(R.id.rv_second)
    RecyclerView rvSecond;
    @BindView(R.id.rv_third)
    RecyclerView rvThird;

    /**
     * Image lists backing the three adapters: door, reception and room, in the same order
     * checkPictureNum uses. Entries are local file paths, server URLs starting with "http", or the
     * "add" placeholder tile.
     */
    private List<String> firstList = new ArrayList<>();
    private List<String> secondList = new ArrayList<>();
    private List<String> thirdList = new ArrayList<>();
    private UploadImageAdapter firstAdapter;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    private UploadImageAdapter secondAdapter;
    private UploadImageAdapter thirdAdapter;
    private PromotionAuthenticPresenter promotionAuthenticPresenter;
    /**
     * Status read from the intent. PROCESSING or FAILURE means an earlier submission is loaded
     * from the server instead of starting with placeholder-only rows.
     */
    private String type;
    private int autoRepairUserId;
    /**
     * Position of the last tapped tile in each row. It is set before the dialog opens and read
     * when the result arrives, to know which entry to replace.
     */
    private int firstSelect, secondSelect, thirdSelect;
    @BindView(R.id.rl_select_identify)
    RelativeLayout rlSelectIdentify;
    @BindView(R.id.tv_identify)
    TextView tvIdentify;
    private CommitPromotionAuth promotionAut;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_refresh_address)
    ImageView ivRefreshAddress;
    /**
     * Address parts sent with the submission. They stay empty strings, and the coordinates stay
     * 0.0, until a location or map result fills them.
     */
    private String province = "";
    private String city = "";
    private String area = "";
    /**
     * Also kept equal to every edit of etDetailAddress by the TextWatcher in initView.
     */
    private String address = "";
    private double latitude;
    private double longitude;
    private ProgressDialog progressDialog;
    @BindView(R.id.et_detailAddress)
    EditText etDetailAddress;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    PromotionRecordBean.RecordsBean.SubIdentity subIdentity;
    /**
     * Identity id submitted with the request. A value of 0 means none was chosen, and
     * checkPictureNum then blocks the upload.
     */
    private int subIdentifyId;
    private String subIdentifyName;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_promotion_authentic;
    }

    @Override
    public void initData() {
        promotionAuthenticPresenter = new PromotionAuthenticPresenter(this);
        promotionAuthenticPresenter.attachView(this);

        // A pending or rejected record is fetched, and its images are filled in by
        // onGetProcessingDetailSuccess, so those rows start empty here. A new request starts each
        // row with only the "add" tile.
        if (TextUtils.equals(PromotionRecordsFragment.AuthenticationEnum.PROCESSING.name(), type) || TextUtils.equals(PromotionRecordsFragment.AuthenticationEnum.FAILURE.name(), type)) {
            showLoadingDialog();
            promotionAuthenticPresenter.getProcessingDetail(autoRepairUserId);
        } else {
            firstList.add("add");
            secondList.add("add");
            thirdList.add("add");
        }

        // Location is requested in both cases; onLocationSuccess fills the address fields.
        promotionAuthenticPresenter.location();

    }

    /**
     * Shows province, city and region in tvAddress and puts the street detail in the edit box.
     * Setting that text fires the TextWatcher, which writes the same value back to address.
     */
    private void loadLocation(LocationBean locationBean) {
        tvAddress.setText(locationBean.getProvince() + " " + locationBean.getCity() + " " + locationBean.getRegion() + " ");

        province = locationBean.getProvince();
        city = locationBean.getCity();
        area = locationBean.getRegion();
        address = locationBean.getAddressInfo();
        latitude = locationBean.getLatitude();
        longitude = locationBean.getLongitude();

        etDetailAddress.setText(address);
    }

    @Override
    public void initView() {
        // Defaults to 0 when the extra is absent.
        autoRepairUserId = getIntent().getIntExtra("autoRepairUserId", 0);
        type = getIntent().getStringExtra("type");
        Serializable serializableExtra = getIntent().getSerializableExtra("SubIdentity");
        // A SubIdentity passed in preselects the identity, setting both the label and the id that
        // checkPictureNum checks.
        if (serializableExtra != null && serializableExtra instanceof PromotionRecordBean.RecordsBean.SubIdentity) {
            subIdentity = (PromotionRecordBean.RecordsBean.SubIdentity) serializableExtra;
            subIdentifyId = subIdentity.getId();
            subIdentifyName = subIdentity.getName();
            tvIdentify.setText(subIdentifyName);
        }
        etDetailAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps address equal to what the field shows, so manual edits override the
                // located or map address at submit time.
                address = editable.toString();
            }
        });
        rvFirst.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvSecond.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvThird.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        firstAdapter = new UploadImageAdapter(this, firstList, R.layout.item_upload_authenticaiton_image);
        secondAdapter = new UploadImageAdapter(this, secondList, R.layout.item_upload_authenticaiton_image);
        thirdAdapter = new UploadImageAdapter(this, thirdList, R.layout.item_upload_authenticaiton_image);
        rvFirst.setAdapter(firstAdapter);
        rvSecond.setAdapter(secondAdapter);
        rvThird.setAdapter(thirdAdapter);
        firstAdapter.setOnItemClickListener(new UploadImageAdapter.OnItemClickListener() {
            @Override
            public void onImageViewClick(int position) {
                firstSelect = position;
                // This row's album code and camera code are passed so the choice returns to the
                // matching cases in onActivityResult.
                DialogUtils.showSelectPicDialog(PromotionAuthenticActivity.this, 1, RC_CHOOSE_PHOTO_ONE, RC_CHOOSE_PHOTO_ONE + 1);
            }
        });
        secondAdapter.setOnItemClickListener(new UploadImageAdapter.OnItemClickListener() {
            @Override
            public void onImageViewClick(int position) {
                secondSelect = position;
                DialogUtils.showSelectPicDialog(PromotionAuthenticActivity.this, 1, RC_CHOOSE_PHOTO_TWO, RC_CHOOSE_PHOTO_TWO + 1);
            }
        });
        thirdAdapter.setOnItemClickListener(new UploadImageAdapter.OnItemClickListener() {
            @Override
            public void onImageViewClick(int position) {
                thirdSelect = position;
                DialogUtils.showSelectPicDialog(PromotionAuthenticActivity.this, 1, RC_CHOOSE_PHOTO_THREE, RC_CHOOSE_PHOTO_THREE + 1);
            }
        });

        tvUpload.setVisibility(View.VISIBLE);
        ivRefreshAddress.setVisibility(View.VISIBLE);

        progressDialog = new ProgressDialog(this);
        // onUploadProgress reports a percentage, hence the maximum of 100.
        progressDialog.setMaxProgress(100);
    }

    @Override
    public void initTitle() {

    }


    @SingleClick
    @OnClick({R.id.iv_back, R.id.tv_upload, R.id.rl_select_identify, R.id.iv_refresh_address, R.id.rl_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_upload:
                // checkPictureNum returns null after showing a toast when validation fails, so
                // nothing is sent.
                List<LocalNetBean> imgMap = checkPictureNum();

                if (imgMap != null) {
                    progressDialog.show();
                    // When compression is needed, tinyUpload runs first. Otherwise the parameters
                    // are built from the list as is and sent directly. Either way a later callback
                    // dismisses progressDialog.
                    if (FileUploadUtils.needTiny(imgMap)) {
                        promotionAuthenticPresenter.tinyUpload(imgMap, subIdentifyId, autoRepairUserId, province, city, area, address, latitude, longitude);
                    } else {
                        promotionAuthenticPresenter.uploadToService(promotionAuthenticPresenter.generateParam(imgMap, subIdentifyId, autoRepairUserId, province, city, area, address, latitude, longitude));
                    }
                }

                break;
            case R.id.rl_select_identify:
                // The current name is passed along; the answer arrives in onGetRoleSuccess or
                // onGetRoleFailed.
                promotionAuthenticPresenter.getIdentity(subIdentifyName);
                break;
            case R.id.iv_refresh_address:
                // Spins the refresh icon about its centre, 500 ms per turn for up to 101 turns
                // (about 50 s), until onLocationSuccess clears the animation.
                RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(500);
                rotateAnimation.setRepeatCount(100);
                ivRefreshAddress.startAnimation(rotateAnimation);

                promotionAuthenticPresenter.location();
                break;
            case R.id.rl_address:
                // 2333 is the request code matched in onActivityResult to read the PoiBean that
                // the map returns.
                getOperation().forwardForResult(MapActivity.class, 2333);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Camera captures (code + 1) do not read the result intent, so only they go on when data
        // is null. The map result and album picks are ignored then.
        if (data == null && requestCode != RC_CHOOSE_PHOTO_ONE + 1 && requestCode != RC_CHOOSE_PHOTO_TWO + 1 && requestCode != RC_CHOOSE_PHOTO_THREE + 1) {
            return;
        }

        // The map result is applied whatever the resultCode, as long as data is present.
        if (requestCode == 2333) {
            Parcelable poiRawData = data.getParcelableExtra("PoiBean");
            if (poiRawData != null && poiRawData instanceof PoiBean) {
                PoiBean poiBean = (PoiBean) poiRawData;
                // Without a point, the previous coordinates are kept while the province, city,
                // area and address still change.
                if (poiBean.getPoint() != null) {
                    latitude = ((PoiBean) poiRawData).getPoint().getLatitude();
                    longitude = ((PoiBean) poiRawData).getPoint().getLongitude();
                }

                province = ((PoiBean) poiRawData).getProvinceName();
                city = ((PoiBean) poiRawData).getCityName();
                area = ((PoiBean) poiRawData).getAd();
                address = ((PoiBean) poiRawData).getSnippet();


                tvAddress.setText(((PoiBean) poiRawData).getProvinceName() + " " + ((PoiBean) poiRawData).getCityName() + " " + ((PoiBean) poiRawData).getAd() + " ");

                etDetailAddress.setText(address);
            }
        }

        // Picks and captures are applied only on RESULT_OK, so a cancelled picker leaves the rows
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RC_CHOOSE_PHOTO_ONE:
                    // Album pick. With fewer than two entries the row holds at most the
                    // placeholder, so it is replaced by the picked paths plus a new "add" tile.
                    // Otherwise only the tapped entry is overwritten, with the first picked path.
                    List<String> photoPaths = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
                    List<String> localPicStrings = new ArrayList<>();
                    for (String imagePath : photoPaths) {
                        localPicStrings.add(imagePath);
                    }

                    // Worked case: ["add"] plus pick p gives [p, "add"]. Tapping the tile at 1 and
                    // picking q then gives [p, q]. That row has no "add" tile left, so further
                    // picks only replace entries.
                    if (firstList.size() < 2) {
                        firstList.clear();
                        firstList.addAll(localPicStrings);
                        firstList.add("add");
                        firstAdapter.notifyDataSetChanged();
                    } else {
                        firstList.set(firstSelect, localPicStrings.get(0));
                        firstAdapter.notifyItemChanged(firstSelect);
                    }
                    break;
                case RC_CHOOSE_PHOTO_ONE + 1:
                    List<String> picStrings = new ArrayList<>();
                    // The camera photo path comes from App.mPhotoHelper rather than from the
                    // intent, which is why these codes pass the null-data check. The list update
                    // follows the same rule as the album case.
                    picStrings.add(App.mPhotoHelper.getCameraFilePath());

                    if (firstList.size() < 2) {
                        firstList.clear();
                        firstList.addAll(picStrings);
                        firstList.add("add");
                        firstAdapter.notifyDataSetChanged();
                    } else {
                        firstList.set(firstSelect, picStrings.get(0));
                        firstAdapter.notifyItemChanged(firstSelect);
                    }
                    break;
                // Same handling as the first row, applied to secondList at secondSelect.
                case RC_CHOOSE_PHOTO_TWO:
                    List<String> photoPathes2 = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
                    List<String> localPicStrings2 = new ArrayList<>();
                    for (String imagePath : photoPathes2) {
                        localPicStrings2.add(imagePath);
                    }

                    if (secondList.size() < 2) {
                        secondList.clear();
                        secondList.addAll(localPicStrings2);
                        secondList.add("add");
                        secondAdapter.notifyDataSetChanged();
                    } else {
                        secondList.set(secondSelect, localPicStrings2.get(0));
                        secondAdapter.notifyItemChanged(secondSelect);
                    }
                    break;
                case RC_CHOOSE_PHOTO_TWO + 1:
                    List<String> picStrings2 = new ArrayList<>();
                    picStrings2.add(App.mPhotoHelper.getCameraFilePath());

                    if (secondList.size() < 2) {
                        secondList.clear();
                        secondList.addAll(picStrings2);
                        secondList.add("add");
                        secondAdapter.notifyDataSetChanged();
                    } else {
                        secondList.set(secondSelect, picStrings2.get(0));
                        secondAdapter.notifyItemChanged(secondSelect);
                    }
                    break;
                // Same handling as the first row, applied to thirdList at thirdSelect.
                case RC_CHOOSE_PHOTO_THREE:
                    List<String> photoPathes3 = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
                    List<String> localPicStrings3 = new ArrayList<>();
                    for (String imagePath : photoPathes3) {
                        localPicStrings3.add(imagePath);
                    }

                    if (thirdList.size() < 2) {
                        thirdList.clear();
                        thirdList.addAll(localPicStrings3);
                        thirdList.add("add");
                        thirdAdapter.notifyDataSetChanged();
                    } else {
                        thirdList.set(thirdSelect, localPicStrings3.get(0));
                        thirdAdapter.notifyItemChanged(thirdSelect);
                    }
                    break;
                case RC_CHOOSE_PHOTO_THREE + 1:
                    List<String> picStrings3 = new ArrayList<>();
                    picStrings3.add(App.mPhotoHelper.getCameraFilePath());

                    if (thirdList.size() < 2) {
                        thirdList.clear();
                        thirdList.addAll(picStrings3);
                        thirdList.add("add");
                        thirdAdapter.notifyDataSetChanged();
                    } else {
                        thirdList.set(thirdSelect, picStrings3.get(0));
                        thirdAdapter.notifyItemChanged(thirdSelect);
                    }
                    break;
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is created in initData, so the null check covers an activity destroyed
        // before that ran.
        if (promotionAuthenticPresenter != null) {
            promotionAuthenticPresenter.detachView();
        }
    }

    /**
     * 门头照，前台，房间
     */
    public List<LocalNetBean> checkPictureNum() {
        // Works on copies, so removing the placeholder does not alter the lists the adapters
        // display.
        List<String> firListCopy = new ArrayList<>();
        List<String> secListCopy = new ArrayList<>();
        List<String> thirListCopy = new ArrayList<>();

        firListCopy.addAll(firstList);
        secListCopy.addAll(secondList);
        thirListCopy.addAll(thirdList);

        // remove(Object) drops only the first "add" entry in each copy.
        firListCopy.remove("add");
        secListCopy.remove("add");
        thirListCopy.remove("add");

        // Checks run in this order and stop at the first failure, with a toast: identity chosen,
        // at least one door image, at least one reception image, exactly two room images.
        if (subIdentifyId == 0) {
            Toast.makeText(this, "请选择身份", Toast.LENGTH_SHORT).show();
            return null;
        }

        if (firListCopy.size() == 0) {
            Toast.makeText(this, "正面门头照至少一张", Toast.LENGTH_SHORT).show();
            return null;
        }

        if (secListCopy.size() == 0) {
            Toast.makeText(this, "公司前台至少一张", Toast.LENGTH_SHORT).show();
            return null;
        }

        if (thirListCopy.size() != 2) {
            Toast.makeText(this, "机修间必须两张", Toast.LENGTH_SHORT).show();
            return null;
        }

        // An entry starting with "http" is passed as both paths with false. Any other entry is a
        // local file, passed with an empty second path and true. The result lists door, then
        // reception, then room entries.
        List<LocalNetBean> imgList = new ArrayList<>();
        for (String s : firListCopy) {
            if (s.startsWith("http")) {
                imgList.add(new LocalNetBean(s, s, false, PictureAddressEnum.DOOR));
            } else {
                imgList.add(new LocalNetBean(s, "", true, PictureAddressEnum.DOOR));
            }
        }

        for (String s :secListCopy) {
            if (s.startsWith("http")) {
                imgList.add(new LocalNetBean(s, s, false, PictureAddressEnum.RECEPTION));
            } else {
                imgList.add(new LocalNetBean(s, "", true, PictureAddressEnum.RECEPTION));
            }
        }

        for (String s : thirListCopy) {
            if (s.startsWith("http")) {
                imgList.add(new LocalNetBean(s, s, false, PictureAddressEnum.ROOM));
            } else {
                imgList.add(new LocalNetBean(s, "", true, PictureAddressEnum.ROOM));
            }
        }

        return imgList;
    }

    /**
     * Appends each server image group to the row named by its imgType; groups with other types are
     * ignored. A row left with fewer than two entries gets an "add" tile, e.g. one door URL gives
     * [url, "add"], while two room URLs get no tile. With no images at all, the rows and adapters
     * are left untouched.
     */
    public void refreshImages(CommitPromotionAuth commitPromotionAuth) {

        if (!CollectionUtils.isNullOrEmpty(commitPromotionAuth.getImageList())) {
            for (CommitPromotionAuth.ImageListBean imageListBean : commitPromotionAuth.getImageList()){
                if (imageListBean.getImgType().equals(PictureAddressEnum.DOOR.name())) {
                    firstList.addAll(imageListBean.getImages());
                }

                if (imageListBean.getImgType().equals(PictureAddressEnum.RECEPTION.name())) {
                    secondList.addAll(imageListBean.getImages());
                }

                if (imageListBean.getImgType().equals(PictureAddressEnum.ROOM.name())) {
                    thirdList.addAll(imageListBean.getImages());
                }
            }

            if (firstList.size() < 2) {
                firstList.add("add");
            }

            if (secondList.size() < 2) {
                secondList.add("add");
            }

            if (thirdList.size() < 2) {
                thirdList.add("add");
            }

            firstAdapter.notifyDataSetChanged();
            secondAdapter.notifyDataSetChanged();
            thirdAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void onLocationSuccess(LocationBean locationBean) {
        loadLocation(locationBean);
        ivRefreshAddress.clearAnimation();
    }

    @Override
    public void onGetRoleSuccess(Province province, City city, County county) {
        // The identity choice arrives as a City, whose area name and id become the identity's
        // label and id. The id is the value checkPictureNum requires to be non-zero.
        tvIdentify.setText(city.getAreaName());
        subIdentifyId = Integer.valueOf(city.getAreaId());
    }

    @Override
    public void onGetRoleFailed() {
        // Makes the identity row tappable again so the user can retry.
        rlSelectIdentify.setClickable(true);
    }

    @Override
    public void onGetProcessingDetailSuccess(CommitPromotionAuth commitPromotionAuth) {
        // Closes the loading dialog that initData showed before this fetch.
        dismissLoadingDialog();

        promotionAut = commitPromotionAuth;
        if(commitPromotionAuth.getSubIdentity()!=null && !TextUtils.isEmpty(commitPromotionAuth.getSubIdentity().getName())){
            tvIdentify.setText(commitPromotionAuth.getSubIdentity().getName());
        }else {
            tvIdentify.setText("请选择身份");
        }

        // The id comes from getIdentityId, while the label comes from the sub-identity's name.
        subIdentifyId = commitPromotionAuth.getIdentityId();
        refreshImages(commitPromotionAuth);
    }

    @Override
    public void onGetProcessingDetailFailed(String errorMsg) {
        dismissLoadingDialog();
        showMessage(errorMsg);
    }

    @Override
    public void onCommitPromotionAuthSuccess() {
        showMessage("审核已提交");
        // RESULT_OK tells the starting screen that a submission went through.
        setResult(RESULT_OK);
        progressDialog.dismiss();
        finish();
    }

    @Override
    public void onCommitPromotionFailed(String errorMsg) {
        showMessage(errorMsg);
        progressDialog.dismiss();
    }

    @Override
    public void onUploadFailed() {
        showMessage("图片上传失败");
        progressDialog.dismiss();
    }

    @Override
    public void onTinyFailed() {
        showMessage("图片压缩失败");
        progressDialog.dismiss();
    }

    @Override
    public void onUploadProgress(int progress, int total) {
        // progress is cast to double first so integer division does not truncate to 0; e.g. 3 of 4
        // gives 0.75, shown as 75.
        progressDialog.setProgress((int) (((double) progress / total) * 100));
    }
}
