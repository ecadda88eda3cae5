/*
 * Edits a shop's banner images, up to five of them. The current banners load through
 * ShopBannerManagerPresenter, and the user can delete one, replace one, move one to the top, or
 * add new ones from the gallery or camera. mlist backs the adapter and holds each image path; its
 * flag is true for images that were loaded and false for ones added or changed here. Saving runs
 * mupload: local files are compressed with Tiny when needed and uploaded to QiNiu, and the
 * resulting URLs go to the presenter's modify in list order. The save button tvRight appears after
 * any change.
 */
package com.obsalor.xdpx.view.activity.autoSeller;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obsalor.xdpx.App;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.adapter.ShopBannerManagerAdapter;
import com.obsalor.xdpx.presenter.ShopBannerManagerPresenter;
import com.obsalor.xdpx.requst.requstEntity.ShopBannerBean;
import com.obsalor.xdpx.utils.DialogUtils;
import com.obsalor.xdpx.utils.QiNiu.FileUploadUtils;
import com.obsalor.xdpx.utils.QiNiu.LocalNetBean;
import com.obsalor.xdpx.requst.requstEntity.PictureAddressEnum;
import com.obsalor.xdpx.utils.QiNiu.QiNiuUploadListener;
import com.obsalor.xdpx.utils.QiNiu.UploadSuccessBean;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.view_interface.IShopBannerManagerView;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Acts as its own item-child click listener for the delete, modify and set-top buttons in each
 * row.
 */
public class ShopBannerManagerActivity extends BaseActivity implements IShopBannerManagerView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * The list the adapter is built on; its order is the order of URLs sent when saving.
     */
    private List<ShopBannerBean> mlist = new ArrayList<>();
    /**
     * Scratch list for beans from the latest picker result, emptied at the start of each
     * onActivityResult before being appended to mlist.
     */
    private List<ShopBannerBean> selList = new ArrayList<>();

    ShopBannerManagerAdapter adapter;

    private ShopBannerManagerPresenter shopBannerManagerPresenter;
    /**
     * Row chosen for replacement, read when the replace picker returns with code 200 or 201.
     */
    private int mposition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        shopBannerManagerPresenter = new ShopBannerManagerPresenter(this);
        shopBannerManagerPresenter.attachView(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shop_banner_manager;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initData() {
        shopBannerManagerPresenter.getShopBanner();
    }

    @Override
    public void initView() {
        tvTitle.setText("图片管理");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShopBannerManagerAdapter(R.layout.item_shop_banner_manager, mlist);
        adapter.openLoadAnimation(2);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.iv_left, R.id.tv_right, R.id.add_more_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                mupload();
                break;
            case R.id.add_more_photo:
                // Caps the total at five and asks the picker for only the free slots; for example,
                // with 3 banners it allows 2 more.
                if (mlist.size() >= 5) {
                    toastShort("最多选5张");
                    return;
                }
                // Request codes 100 and 101 come back to onActivityResult as gallery picks and a
                // camera shot to append.
                DialogUtils.showSelectPicDialog(this, 5-mlist.size(), 100, 101);
                break;
        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.delete) {
            // The adapter was built on mlist, so removing the row also drops it from the list that
            // gets uploaded.
            adapter.remove(position);
            adapter.notifyDataSetChanged();
            tvRight.setVisibility(View.VISIBLE);
        }
        if (view.getId() == R.id.modify) {
            // Asks for one image only, with codes 200 and 201, so the result replaces the row at
            // mposition instead of being appended.
            DialogUtils.showSelectPicDialog(this, 1, 200, 201);
            mposition = position;
        }
        if (view.getId() == R.id.set_top) {
            // Only the image paths of the tapped row and row 0 are swapped; each bean keeps its
            // own flag.
            String top = ((ShopBannerBean) adapter.getData().get(position)).getImage();
            String bottom = ((ShopBannerBean) adapter.getData().get(0)).getImage();
            ((ShopBannerBean) adapter.getData().get(0)).setImage(top);
            ((ShopBannerBean) adapter.getData().get(position)).setImage(bottom);
            adapter.notifyDataSetChanged();
            tvRight.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // selList is emptied first so a result never re-adds beans from an earlier pick.
        if (selList.size() > 0) {
            selList.clear();
        }
        // Only RESULT_OK counts; cancelled pickers change nothing.
        if ((requestCode == 101 && resultCode == RESULT_OK)) {
            ShopBannerBean shopBannerBean=new ShopBannerBean();
            // The camera image is read from the path held by App.mPhotoHelper, not from the result
            // intent.
            shopBannerBean.setImage(App.mPhotoHelper.getCameraFilePath());
            shopBannerBean.setFlag(false);
            selList.add(shopBannerBean);
            mlist.addAll(selList);
            adapter.notifyDataSetChanged();
            tvRight.setVisibility(View.VISIBLE);

        }
        if (requestCode == 100 && resultCode == RESULT_OK) {
            for (String path : BGAPhotoPickerPreviewActivity.getSelectedPhotos(data)) {
                ShopBannerBean shopBannerBean=new ShopBannerBean();
                shopBannerBean.setImage(path);
                shopBannerBean.setFlag(false);
                selList.add(shopBannerBean);
            }
            mlist.addAll(selList);
            adapter.notifyDataSetChanged();
            tvRight.setVisibility(View.VISIBLE);
        }
        if (requestCode==201&& resultCode==RESULT_OK){
            mlist.get(mposition).setImage(App.mPhotoHelper.getCameraFilePath());
            mlist.get(mposition).setFlag(false);
            adapter.notifyDataSetChanged();
            tvRight.setVisibility(View.VISIBLE);

        }
        if (requestCode==200&& resultCode==RESULT_OK){
            List<String> reselect = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
            // Only the first selected photo is used, since the picker was opened for one image.
            mlist.get(mposition).setImage(reselect.get(0));
            mlist.get(mposition).setFlag(false);
            adapter.notifyDataSetChanged();
            tvRight.setVisibility(View.VISIBLE);
        }
    }

    private void mupload() {
        // With an empty list there is nothing to save.
        if (mlist.size() <= 0) {
            showToast("请选择照片");
            return;
        }
        List<LocalNetBean> allBean = convertAllImages();
        if (allBean != null) {
            // Both branches open the loading dialog; it is closed by onModifySuccess, by
            // onModifyFailed or by a QiNiu failure.
            if (FileUploadUtils.needTiny(allBean)) {
                showLoadingDialog();
                tiny(allBean);
            } else {
                showLoadingDialog();
                uploadOurServer(allBean);
            }
        }
    }

    public List<LocalNetBean> convertAllImages() {
        List<LocalNetBean> allBean = new ArrayList<>();
        for (ShopBannerBean pic : mlist) {
            String ptah = pic.getImage();
            // A path starting with "http" counts as remote: it keeps its address as both path and
            // url and is marked non-local, so tiny skips it.
            if (ptah.startsWith("http")) {// 判断是否是网络图片
                 /* 网络图片 */
                allBean.add(new LocalNetBean(ptah, ptah,false, PictureAddressEnum.NOMARL));
                continue;
            }
            /* 本地图片 */
            LocalNetBean localNetBean = new LocalNetBean(ptah, "", true, PictureAddressEnum.NOMARL);
            // A local file starts with an empty url and is marked local, so tiny compresses it.
            allBean.add(localNetBean);
        }
        return allBean;
    }

    /**
     * Compresses each local image and starts the upload once every compression has answered; for
     * example, 3 local images set remaining to 3, and the callback that drops it to 0 starts the
     * upload.
     */
    public void tiny(final List<LocalNetBean> allBean) {
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        // The count is taken in full before any compress call, so an early callback cannot reach
        // zero while others are still pending.
        final AtomicInteger remaining = new AtomicInteger(0);
        for (LocalNetBean bean : allBean) {
            if (bean.isLocalImage()) {
                remaining.incrementAndGet();
            }
        }
        for (int i = 0; i < allBean.size(); i++) {
            if (allBean.get(i).isLocalImage()) {
                int finalI = i;
                Tiny.getInstance().source(allBean.get(i).getPtah()).asFile().withOptions(options).compress(new FileCallback() {
                    @Override
                    public void callback(boolean isSuccess, String outfile, Throwable t) {
                        // A failed compression leaves the original path in place and still counts
                        // down, so one failure does not hold back the upload.
                        if (isSuccess) {
                            // 图片压缩成功
                            allBean.get(finalI).setPtah(outfile);
                        } else {
                            // 图片压缩失败
                            showToast("图片压缩失败");
                            Log.e("压缩图片", "图片压缩失败");
                        }
                        if (remaining.decrementAndGet() == 0) {
                            uploadToQiNiu(allBean);
                        }
                    }
                });
            }
        }
        // With no local images nothing ever decrements the counter, so the upload starts here
        // directly.
        if (remaining.get() == 0) {
            uploadToQiNiu(allBean);
        }
    }

    private void uploadToQiNiu(final List<LocalNetBean> allBean) {
        FileUploadUtils.getUpTokenAndUpload(allBean, new QiNiuUploadListener() {
            @Override
            public void onSuccess(UploadSuccessBean uploadSuccessBean) {
                Log.e("修改店铺banner", "图片上传成功");
                // The list from the success result, not allBean, is what is sent to the server.
                uploadOurServer(uploadSuccessBean.getList());
            }

            @Override
            public void onFailure() {
                dismissLoadingDialog();
                showToast("网络不稳定，请稍后再试");
            }
        });
    }

    public void uploadOurServer(List<LocalNetBean> allBean) {
        // Collects each bean's url in list order and passes the whole list to modify in one call.
        List<String> images = new ArrayList<>();
        for (LocalNetBean localNetBean : allBean) {
            images.add(localNetBean.getUrl());
        }
        shopBannerManagerPresenter.modify(images);
    }

    @Override
    public void onGetBannerSuccess(List<ShopBannerBean> list) {
        dismissLoadingDialog();
        // mlist ends up holding exactly the loaded beans, each flagged true to mark it as loaded
        // rather than newly added.
        adapter.addData(list);
        mlist.clear();
        mlist.addAll(list);
        for (int i = 0; i < mlist.size(); i++) {
            mlist.get(i).setFlag(true);
        }
    }

    @Override
    public void onGetBannerFailed(String msg) {
        showMessage(msg);
        dismissLoadingDialog();
    }

    @Override
    public void onModifySuccess() {
        dismissLoadingDialog();
        showMessage("已修改");
        // Closes the screen once the modify request succeeds.
        finish();
    }

    @Override
    public void onModifyFailed(String msg) {
        showMessage(msg);
        dismissLoadingDialog();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }


    @Override
    public void finishRefresh() {

    }
}
