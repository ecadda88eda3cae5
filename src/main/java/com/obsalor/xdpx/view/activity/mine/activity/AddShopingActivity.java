/*
 * Drives a form for creating or editing a goods listing: name, two-level category, specs,
 * applicable car models, OEM number, description, up to nine main images and freight settings.
 * Child screens for category, specs, cars and description are opened through getOperation() and
 * report back through EventBus events, which the @Subscribe methods copy into the shared list
 * fields. Picked or photographed images pass through ClipImageActivity and are kept in imageList,
 * whose trailing empty string is the add tile. Submitting or saving runs putdata validation, then
 * mupload for the images, then update, which fills addShopingParam and hands it to
 * AddShopingPresenter.
 */
package com.obsalor.xdpx.view.activity.mine.activity;

import static com.obsalor.xdpx.view.activity.shopping.adapter.ShopSpecsAdapter.isOnlyPointNumber;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;

import com.obsalor.xdpx.App;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.presenter.AddShopingPresenter;
import com.obsalor.xdpx.requst.requstparam.AddShopingParam;
import com.obsalor.xdpx.utils.ButtonClickUtil;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.LogUtils;
import com.obsalor.xdpx.utils.MySwitchButton;
import com.obsalor.xdpx.utils.PublicUtils;
import com.obsalor.xdpx.utils.QiNiu.FileUploadUtils;
import com.obsalor.xdpx.utils.QiNiu.LocalNetBean;
import com.obsalor.xdpx.utils.QiNiu.TinyUploadListener;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.clipImage.ClipImageActivity;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;
import com.obsalor.xdpx.view.activity.shopping.SelectCarActivity;
import com.obsalor.xdpx.view.activity.shopping.SelectPartActivity;
import com.obsalor.xdpx.view.activity.shopping.ShopDescribeActivity;
import com.obsalor.xdpx.view.activity.shopping.ShopSpecsActivity;
import com.obsalor.xdpx.view.activity.shopping.bean.AddShopingBean;
import com.obsalor.xdpx.view.activity.shopping.bean.Carchildren;
import com.obsalor.xdpx.view.activity.shopping.bean.DescribeBean;
import com.obsalor.xdpx.view.activity.shopping.bean.SearchPartBean;
import com.obsalor.xdpx.view.activity.shopping.bean.SelectChildrenBean;
import com.obsalor.xdpx.view.activity.shopping.bean.ShopSpecsBean;
import com.obsalor.xdpx.view.activity.shopping.bean.ToDesribeBean;
import com.obsalor.xdpx.view.view_interface.IAddShopingView;
import com.obsalor.xdpx.widget.ShowGridImageUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddShopingActivity extends BaseActivity implements IAddShopingView {

    @BindView(R.id.add_rv_image)
    RecyclerView add_rv_image;

    @BindView(R.id.name_tv)
    EditText name_tv;
    @BindView(R.id.fenlei_tv)
    TextView femleitv;
    @BindView(R.id.guige_tv)
    TextView guigetv;
    @BindView(R.id.chexing_tv)
    TextView chexing_tv;
    @BindView(R.id.oem_num)
    EditText oem_num;
    @BindView(R.id.describe_tv)
    TextView describe_tv;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.price_ed)
    EditText price_ed;
    @BindView(R.id.my_switchbutton)
    MySwitchButton switchButton;
    /**
     * First-level category id; the specs screen needs it, so a non-zero value is required before
     * specs can be opened.
     */
    private int classifyid = 0;
    /**
     * Second-level category id; it is the id sent in the request and the one putdata checks.
     */
    private int classifyidtow = 0;
    private boolean isadd = true;
    private CommonAdapter<String> adapterImage;
    private AddShopingPresenter presenter;
    /**
     * Starts with a single empty string so the grid shows only the add tile. While fewer than
     * maxImageNum images are held, an empty string is kept at the end as that tile.
     */
    private List<String> imageList = new ArrayList<String>() {{
        add("");
    }};
    /**
     * Set by putdata to imageList without its trailing placeholder. When a placeholder exists this
     * is a subList view backed by imageList, not a separate list.
     */
    private List<String> imageUploadList = new ArrayList<>();
    private GridLayoutManager imageLayoutManager;
    /**
     * Grid capacity, counting the add tile's slot: nine real images fill the grid and leave no
     * placeholder.
     */
    int maxImageNum = 9;
    int selectImageNum = 0;
    /**
     * Index that setImageList overwrites for request types 202 and 203.
     */
    int chageIndex = 0;
    private int selectpos = 0;
    /**
     * One of "NOT_FREIGHT", "FREE" or "FREIGHT", set by the radio group listener and sent as-is in
     * update.
     */
    private String freightType = "NOT_FREIGHT";//运费
    private DescribeBean describe = new DescribeBean();
    private List<ShopSpecsBean> shopSpecsBeans = new ArrayList<>();
    private AddShopingParam addShopingParam = new AddShopingParam();
    private AddShopingBean mDetail;
    private List<Carchildren> brandchildrenList = new ArrayList<>();
    private List<DescribeBean> describeBeans = new ArrayList<>();
    private int selectionStart;
    private int selectionEnd;

    @Override
    protected int getContentViewId() {
        return R.layout.addshopingactivity;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initData() {
        // A non-zero goodsId extra means an existing item is edited; its details are fetched and
        // shown by getDetailSuccess, which also dismisses the loading dialog. presenter is created
        // in initView, so initView has to run before this.
        if (getIntent().getIntExtra("goodsId", 0) != 0) {
            showLoadingDialog();
            presenter.getDetailShop(this, getIntent().getIntExtra("goodsId", 0));
        }
    }


    @OnClick({R.id.rl_back, R.id.guige_tv, R.id.fenlei_tv, R.id.describe_tv, R.id.chexing_tv, R.id.submit_btn})
    public void onViewClicked(View view) {
        // Clicks within the ButtonClickUtil interval are dropped so a double tap does not open two
        // screens or submit twice.
        if (ButtonClickUtil.isFastDoubleClick(1)) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back:
                // With an empty name there is nothing worth saving, so the screen closes without
                // asking.
                if (name_tv.getText().toString().trim().equals("")) {
                    finish();
                    return;
                }
                creatdialog((Context) getWContext().get());
                reminderDialog.setleft("取消",getResources().getColor(R.color.text33));
                reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                reminderDialog.setright("保存",getResources().getColor(R.color.white));
                reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                reminderDialog.setcontent("退出后填写的信息将清除，是否保存？");
                showdialog();
                reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                    @Override
                    public void onConfirmClick() {
                        // Saving from the exit dialog stores the item without submitting it for
                        // audit; it still passes the full putdata validation, so an incomplete
                        // form only shows a toast.
                        addShopingParam.setSubmitAudit(false);
                        putdata();
                    }

                    @Override
                    public void onCancelClick() {
                        finish();
                    }

                    @Override
                    public void onCloseClick() {

                    }
                });
                break;
            case R.id.guige_tv://商品规格
                if (classifyid != 0) {
                    if (shopSpecsBeans.size() > 0) {
                        getOperation().addParameterSerializable("result", (Serializable) shopSpecsBeans);
                        // The specs screen gets type 0 when the current specs came from the
                        // platform ("PLATFORM") and 1 otherwise, including when no specs exist
                        // yet.
                        if (shopSpecsBeans.get(0).getType().equals("PLATFORM")) {
                            getOperation().addParameter("type", 0);
                        } else {
                            getOperation().addParameter("type", 1);

                        }
                    } else {
                        getOperation().addParameter("type", 1);

                    }
                    getOperation().addParameter("classifyid", classifyid);
                    getOperation().forward(ShopSpecsActivity.class);
                } else {
                    toastShort("请先选择商品分类");
                }
                break;
            case R.id.fenlei_tv://商品分类
                getOperation().addParameter("classifyid", classifyid);
                getOperation().forward(SelectPartActivity.class);
                break;
            case R.id.describe_tv://商品描述
                getOperation().addParameterSerializable("result", (Serializable) describeBeans);
                getOperation().forward(ShopDescribeActivity.class);
                break;
            case R.id.chexing_tv://适用车型
                getOperation().addParameterSerializable("result", (Serializable) brandchildrenList);
                getOperation().forward(SelectCarActivity.class);
                break;

            case R.id.submit_btn://提交
                // Submit asks for audit, unlike the exit dialog's save, then validates and
                // uploads.
                addShopingParam.setSubmitAudit(true);
                putdata();
                break;
        }
    }

    public void putdata() {

        // Checks run in order and stop at the first failure with a toast: name, second-level
        // category, specs, at least one real image, then the freight amount when paid freight is
        // chosen.
        if (name_tv.getText().toString().equals("")) {
            toastShort("商品名称不能为空");
            return;
        }

        if (classifyidtow == 0) {
            toastShort("请先选择商品分类");
            return;
        }

        if (shopSpecsBeans == null || shopSpecsBeans.size() == 0) {
            toastShort("请先选择商品规格");
            return;
        }

        // the trailing "" entry is only the add-image placeholder
        if (imageList.size() < 1 || (imageList.size() == 1 && "".equals(imageList.get(0)))) {
            toastShort("商品主图至少需要一张");
            return;
        }
        if (freightType.equals("FREIGHT")) {
            if (price_ed.getText().toString().equals("")) {
                toastShort("请先输入运费");
                return;
            }
        }

        // Drops the add-tile placeholder before upload. With nine real images there is no
        // placeholder and the whole list is used.
        if (imageList.get(imageList.size() - 1).equals("")) {
            imageUploadList = imageList.subList(0, imageList.size() - 1);
        } else {
            imageUploadList = imageList;
        }
        mupload();
    }


    @Override
    public void initView() {
        presenter = new AddShopingPresenter();
        presenter.attachView(this);
        EventBus.getDefault().register(this);
        // Each grid cell shows either a real image path or, for the empty string, the camera tile;
        // the delete icon is shown only on real images.
        adapterImage = new CommonAdapter<String>(this, R.layout.shop_item_grid_iv, imageList) {
            @Override
            protected void convert(final ViewHolder holder, final String path, final int position) {
                // Recounted on every bind: real images are the list size minus one when the last
                // entry is the placeholder.
                selectImageNum = imageList.get(imageList.size() - 1).equals("") ? imageList.size() - 1 : imageList.size();
                if ("".equals(path)) {
                    holder.setImageResource(R.id.item_iv1, R.drawable.camera_add2);
                } else {
                    GlideUtils.load(mContext, (ImageView) holder.getView(R.id.item_iv1), path);
                }
                holder.setVisible(R.id.item_iv2, !"".equals(path));

                holder.setOnClickListener(R.id.item_iv1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the trailing placeholder opens the picker; any other cell opens the
                        // preview over the whole imageList at that position.
                        if (position == imageList.size() - 1 && "".equals(path)) {
                            // 102: gallery, 103: camera
                            showBottomDialog(AddShopingActivity.this, 1, 102, 103);
                        } else {
                            new ShowGridImageUtil<>((Activity) mContext, imageList, position).show(v);
                        }
                    }
                });
                holder.setOnClickListener(R.id.item_iv2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // At the last slot of a full grid the image is replaced by the placeholder
                        // instead of removed. Elsewhere the entry is removed and a placeholder is
                        // appended if the list no longer ends with one: deleting index 2 from nine
                        // images leaves eight real ones and adds the tile back, while deleting
                        // from [a, b, ""] just leaves [b, ""].
                        if (position == maxImageNum - 1) {
                            imageList.set(position, "");
                        } else {
                            imageList.remove(position);
                            if (!"".equals(imageList.get(imageList.size() - 1))) {
                                imageList.add("");
                            }
                        }
                        adapterImage.notifyDataSetChanged();
                    }
                });
            }
        };
        // Three columns, so nine slots fill three rows.
        imageLayoutManager = new GridLayoutManager(this, 3);
        add_rv_image.setAdapter(adapterImage);
        add_rv_image.setLayoutManager(imageLayoutManager);
        switchButton.setOnChangedListener(onChangedListener);
        // Starts on the "NOT_FREIGHT" option; the listener is attached after this call, so
        // freightType keeps its field default here.
        radioGroup.check(R.id.radio_button);
        radioGroup.setOnCheckedChangeListener(new MyOnCheckedChangeListener());
        price_ed.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including the setText below, lands here, so the watcher both filters
                // the text and keeps the freight price in addShopingParam in step with it.
                selectionStart = price_ed.getSelectionStart();
                selectionEnd = price_ed.getSelectionEnd();
                // With the caret at the start (after setText, or after deleting the first character)
                // no character is before it; then the last one is dropped.
                if (selectionStart == 0) {
                    selectionStart = selectionEnd = s.length();
                }
                // When isOnlyPointNumber rejects the text, the character just before the caret is
                // cut. Example: caret at 6 after typing a sixth character gives delete(5, 6),
                // which removes that character.
                if (!isOnlyPointNumber(price_ed.getText().toString()) && s.length() > 0) {

                    s.delete(selectionStart - 1, selectionEnd);
                    // setText re-enters this watcher with the caret at the start, which the block
                    // above treats as the caret being at the end.
                    price_ed.setText(s);
                    price_ed.setSelection(s.length());
                    addShopingParam.setFreightPrice(isOnlyPointNumber(s.toString()) ? PublicUtils.getfloatPrice(Double.parseDouble(s.toString())) : 0);
                } else if (isOnlyPointNumber(price_ed.getText().toString()) && s.length() > 0) {
                    addShopingParam.setFreightPrice(PublicUtils.getfloatPrice(Double.parseDouble(s.toString())));
                } else {
                    // Empty text stores a zero freight price.
                    addShopingParam.setFreightPrice((long) 0);
                }

            }
        });

    }


    @Override
    public void updataSuccess() {
        dismissLoadingDialog();
        toastShort("商品上传成功");
        finish();
    }

    @Override
    public void updataFails(String msg) {
        dismissLoadingDialog();
        toastShort(msg);
    }

    @Override
    public void getDetailSuccess(AddShopingBean addShopingBeans) {
        dismissLoadingDialog();
        name_tv.setText(addShopingBeans.getName());
        AddShopingBean.Classify classify = addShopingBeans.getClassify();
        if (classify != null) {
            // Shown as "first-second" category names; both ids are restored so specs can be opened
            // and putdata's category check passes.
            femleitv.setText(classify.getClassifyNameOne() + "-" + classify.getClassifyNameTow());
            classifyid = classify.getClassifyIdOne();
            classifyidtow = classify.getClassifyIdTow();
        }

        if (addShopingBeans.getSpecList() != null && addShopingBeans.getSpecList().size() > 0) {
            shopSpecsBeans.clear();
            shopSpecsBeans.addAll(addShopingBeans.getSpecList());
            guigetv.setText("已选择");
        }

        if (addShopingBeans.getCarList() != null && addShopingBeans.getCarList().size() > 0) {
            brandchildrenList.clear();
            brandchildrenList.addAll(addShopingBeans.getCarList());
            chexing_tv.setText("已选择");
        }
        oem_num.setText(addShopingBeans.getOem());

        if (addShopingBeans.getImgList() != null && addShopingBeans.getImgList().size() > 0) {
            imageList.clear();
            for (final AddShopingBean.ImgList imgLists : addShopingBeans.getImgList()) {
                imageList.add(imgLists.getImgUrl());
            }
            if (imageList.size() < maxImageNum) {
                imageList.add("");
            }
            adapterImage.notifyDataSetChanged();
        }

        // Checking a radio button fires MyOnCheckedChangeListener, which sets freightType to match
        // the stored type.
        if (addShopingBeans.getFreightType().equals("NOT_FREIGHT")) {
            radioGroup.check(R.id.radio_button);
        } else if (addShopingBeans.getFreightType().equals("FREE")) {
            radioGroup.check(R.id.radio_button2);
        } else if (addShopingBeans.getFreightType().equals("FREIGHT")) {
            radioGroup.check(R.id.radio_button3);
            // Stored price is in hundredths: 1250 is shown as "12.50". Setting the text runs the
            // price watcher, which writes the amount back into addShopingParam.
            price_ed.setText(String.format(Locale.US, "%.2f", addShopingBeans.getFreightPrice() * 0.01));
        }

        if (addShopingBeans.getDescribeList() != null && addShopingBeans.getDescribeList().size() > 0) {
            describeBeans.clear();
            for (AddShopingBean.Describe describe : addShopingBeans.getDescribeList()) {
                DescribeBean describeBean = new DescribeBean();
                describeBean.setDescribe(describe.getDescribe());
                describeBean.setImg(describe.getImg());
                describeBeans.add(describeBean);
            }
            describe_tv.setText("已编辑");
        }
        // Carrying the id into the request lets the later update target this existing item.
        addShopingParam.setGoodsId(addShopingBeans.getId());
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so events stop reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendNoice(SearchPartBean bean) {
        femleitv.setText(bean.getParentname() + "-" + bean.getName());
        // Specs belong to a second-level category, so a different category drops the chosen specs
        // and clears their label; picking the same category keeps them.
        if (classifyidtow != bean.getId()) {
            shopSpecsBeans.clear();
            guigetv.setText("");
        }
        classifyid = bean.getParentId();
        classifyidtow = bean.getId();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendSpecs(List<ShopSpecsBean> shopSpecsBeanList) {
        // Replaces the specs with the list returned by the specs screen; an empty list clears the
        // label.
        shopSpecsBeans.clear();
        shopSpecsBeans.addAll(shopSpecsBeanList);
        if (shopSpecsBeanList != null && shopSpecsBeanList.size() > 0) {
            guigetv.setText("已选择");
        } else {
            guigetv.setText("");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendNoice(SelectChildrenBean selectChildrenBean) {
        if (selectChildrenBean.isSelect()) {
            // the list is null after "all car types" was chosen
            if (brandchildrenList == null) {
                brandchildrenList = new ArrayList<>();
            }
            brandchildrenList.clear();
            brandchildrenList.addAll(selectChildrenBean.getCarchildrenList());
            if (brandchildrenList.size() > 0) {
                chexing_tv.setText("已选择");
            } else {
                chexing_tv.setText("");
            }
        } else {
            // A null list marks "all car types"; update then sends a null car list, and the list
            // is rebuilt on the next concrete selection.
            brandchildrenList = null;
            chexing_tv.setText("全部车型");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendesri(ToDesribeBean toDesribeBean) {
        // Only events flagged with isTodata are applied. An empty list clears the label but leaves
        // describeBeans as it was.
        if (toDesribeBean.isTodata()) {
            if (toDesribeBean.getDescribeBeans().size() > 0) {
                describeBeans.clear();
                describeBeans.addAll(toDesribeBean.getDescribeBeans());
                describe_tv.setText("已编辑");
            } else {
                describe_tv.setText("");
            }
        }
    }

    private MySwitchButton.OnChangedListener onChangedListener = new MySwitchButton.OnChangedListener() {

        @Override
        public void OnChanged(View v, boolean isClickOn) {
            // The switch is the only place autoPutaway is set; until it is toggled, the request
            // keeps whatever AddShopingParam starts with.
            if (isClickOn) {
                addShopingParam.setAutoPutaway(true);
            } else {
                addShopingParam.setAutoPutaway(false);
            }
        }
    };

    class MyOnCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId == R.id.radio_button) {
                freightType = "NOT_FREIGHT";
            } else if (checkedId == R.id.radio_button2) {
                freightType = "FREE";
            } else if (checkedId == R.id.radio_button3) {
                freightType = "FREIGHT";
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key gets the same exit dialog as the on-screen back button, and the
        // event is consumed either way so the activity is not closed by the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (name_tv.getText().toString().trim().equals("")) {
                finish();
                return true;
            }
            creatdialog((Context) getWContext().get());
            reminderDialog.setleft("取消",getResources().getColor(R.color.text33));
            reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
            reminderDialog.setright("保存",getResources().getColor(R.color.white));
            reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
            reminderDialog.setcontent("退出后填写的信息将清除，是否保存？");
            showdialog();
            reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                @Override
                public void onConfirmClick() {
                    addShopingParam.setSubmitAudit(false);
                    putdata();
                }

                @Override
                public void onCancelClick() {
                    finish();
                }

                @Override
                public void onCloseClick() {

                }
            });
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    List<String> selectList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, captures and crops are ignored.
        if (resultCode != RESULT_OK) return;
        LogUtils.logi(TAG, requestCode);
        switch (requestCode) {
            case 102://相册
                selectList.clear();
                // Only the first selected photo is cropped, so each gallery pick adds one image.
                selectList = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
                mLastSavePhotoPath = selectList.get(0);
                crophead();
                break;

            case 103://拍照
                selectList.clear();
                // The camera writes to the file App.mPhotoHelper reports, which is then cropped
                // like a gallery pick.
                selectList.add(App.mPhotoHelper.getCameraFilePath());
                mLastSavePhotoPath = selectList.get(0);
                crophead();
                break;
            case 3://裁剪
                if (resultCode == RESULT_OK) {
                    String outputPath = ClipImageActivity.ClipOptions.createFromBundle(data).getOutputPath();
                    if (outputPath != null) {
                        mLastSavePhotoPath = outputPath;
                        // The crop result takes the place of the trailing placeholder, and a new
                        // placeholder follows while the grid has room: [a, ""] becomes [a, b, ""],
                        // and the ninth image leaves no placeholder.
                        imageList.remove(imageList.size() - 1);
                        imageList.add(mLastSavePhotoPath);
                        if (imageList.size() < maxImageNum) {
                            imageList.add("");
                        }
                    }

                }
                adapterImage.notifyDataSetChanged();
                break;

        }
    }

    /**
     * Types 102 and 103 append all paths in place of the placeholder and restore it while there is
     * room; 202 and 203 overwrite the entry at chageIndex with the first path. An empty path list
     * changes nothing.
     */
    public void setImageList(int type, List<String> picPaths) {
        if (picPaths.size() == 0) return;
        switch (type) {
            case 102:
                imageList.remove(imageList.size() - 1);
                imageList.addAll(picPaths);
                if (imageList.size() < maxImageNum) {
                    imageList.add("");
                }

                break;
            case 103:
                imageList.remove(imageList.size() - 1);
                imageList.addAll(picPaths);
                if (imageList.size() < maxImageNum) {
                    imageList.add("");
                }
                break;
            case 202:
            case 203:
                imageList.set(chageIndex, picPaths.get(0));
                break;
        }
        adapterImage.notifyDataSetChanged();


    }

    public void crophead() {
        // Nothing happens when the picked file is missing.
        File f = new File(mLastSavePhotoPath);
        if (f.exists()) {
            Uri uri = Uri.fromFile(f);
            // Crops go into an app cache folder under a random UUID name, so successive crops do
            // not overwrite each other; the result comes back to onActivityResult as request code
            // 3.
            String CropPath = getExternalCacheDir().getAbsoluteFile() + File.separator + "xdpx" + "/image/";
            File file = new File(CropPath);
            if (!file.exists()) {
                file.mkdirs();
            }
            String mPhotoSaveName = CropPath + UUID.randomUUID().toString() + ".png";
            // Crops use a 10:6 frame.
            ClipImageActivity.prepare()
                    .aspectX(10)
                    .aspectY(6)
                    .inputPath(mLastSavePhotoPath)
                    .outputPath(mPhotoSaveName)
                    .startForResult(this, 3);
        }
    }

    private void mupload() {
        // A null result from convertAllFiles ends the submit with no toast and no request.
        List<LocalNetBean> fileBeans = FileUploadUtils.convertAllFiles(imageUploadList);
        if (fileBeans != null) {
            if (FileUploadUtils.needTiny(fileBeans)) {
                showLoadingDialog();
                // Images already on the server stay in the list with their urls, in grid order, so
                // an edited item keeps them next to the new uploads.
                FileUploadUtils.tinyAndUpload(fileBeans, false, new TinyUploadListener() {
                    @Override
                    public void onUploadQiNiuSuccessSingle(LocalNetBean localNetBean) {
                    }

                    @Override
                    public void onUploadQiNiuSuccess(List<LocalNetBean> localNetBeans) {
                        // Collects the returned urls in the order the listener hands them back;
                        // when mDetail holds images, their urls are added after them.
                        List<String> assets = new ArrayList<>();
                        for (LocalNetBean localNetBean : localNetBeans) {
                            assets.add(localNetBean.getUrl());
                        }
                        if (mDetail != null && mDetail.getImgList() != null && mDetail.getImgList().size() > 0) {
                            for (int i = 0; i < mDetail.getImgList().size(); i++) {
                                assets.add(mDetail.getImgList().get(i).getImgUrl());
                            }
                        }

                        addShopingParam.setImgList(assets);
                        update();
                    }

                    @Override
                    public void onUploadQiNiuFailed() {
                        // Upload and compression failures only toast and hide the loading dialog;
                        // the form is kept for another try.
                        showToast("图片上传失败");
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onTinyFailed() {
                        showToast("图片压缩失败");
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onUpload(int current, int count) {
                    }
                });
            } else {
                // When needTiny returns false, the image list goes to the request as is.
                showLoadingDialog();
                addShopingParam.setImgList(imageUploadList);
                update();
            }
        }
    }


    public void update() {
        // Only the second-level category id is sent.
        addShopingParam.setClassify(new AddShopingParam.Classify(classifyidtow));
        addShopingParam.setName(name_tv.getText().toString());
        // A blank OEM number is sent as null rather than an empty or whitespace string.
        if (oem_num.getText().toString().trim().equals("")) {
            addShopingParam.setOem(null);
        } else {
            addShopingParam.setOem(oem_num.getText().toString());
        }
        addShopingParam.setSpecList(shopSpecsBeans);
        // May be null after "all car types" was chosen.
        addShopingParam.setCarList(brandchildrenList);
        addShopingParam.setDescribeList(describeBeans);
        addShopingParam.setFreightType(freightType);
        showLoadingDialog();
        // Ends in updataSuccess, which closes the screen, or updataFails, which toasts the message
        // and keeps the form.
        presenter.updataShop(this, addShopingParam);
    }
}
