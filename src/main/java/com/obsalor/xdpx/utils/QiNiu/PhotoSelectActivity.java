/*
 * Screen where the user collects up to nine image paths from a picker or the camera, replaces or
 * deletes entries, and on confirm compresses every local image with Tiny and uploads the list
 * through FileUploadUtils. mlist backs the adapter, so each change to it is followed by
 * notifyDataSetChanged. onActivityResult maps the request codes given to showBottomDialog back to
 * an append (100, 101) or an in-place replace at mposition (200, 201). A progress indicator runs
 * from the start of compression until the upload succeeds or fails, or until a compression fails.
 */
package com.obsalor.xdpx.utils.QiNiu;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;

import com.obsalor.xdpx.App;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.util.ArrayList;
import java.util.List;

public class PhotoSelectActivity extends BaseActivity {


    @BindView(R.id.back_public)
    ImageView backPublic;
    @BindView(R.id.title_public)
    TextView titlePublic;
    @BindView(R.id.photo_setting_lv)
    RecyclerView photoSettingLv;
    @BindView(R.id.add_more_photo)
    LinearLayout addMorePhoto;
    @BindView(R.id.public_right_tv)
    TextView publicRightTv;
    private CommonAdapter adapter;
    /**
     * Image paths shown in the list and later uploaded; each is a local file path or an http url.
     */
    private List<String> mlist = new ArrayList<>();
    /**
     * Scratch list for one append result; cleared at the start of each onActivityResult so earlier
     * picks are not added twice.
     */
    private List<String> selList = new ArrayList<>();
    /**
     * Cap on mlist; add-more asks only for the slots left, e.g. 6 images leave 3.
     */
    int imageMaxSize = 9;
    /**
     * Row chosen for modification; read when a 200 or 201 result arrives to know which entry to
     * replace.
     */
    private int mposition;//处理图片的位置

    @Override
    public void initTitle() {

    }

    @Override
    public void initView() {
        titlePublic.setText("图片选择");
        publicRightTv.setText("确定");
        adapter = new CommonAdapter<String>(getWContext().get(), R.layout.item_photo_setting, mlist) {
            @Override
            protected void convert(ViewHolder holder, String s, final int position) {
                // Removes by the position bound when the row was drawn; notifyDataSetChanged
                // rebinds every row, so later rows get their new positions.
                holder.setOnClickListener(R.id.delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mlist.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                });
                holder.setOnClickListener(R.id.modify, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Asks for a single image and uses the replace codes 200 and 201.
                        showBottomDialog(PhotoSelectActivity.this, 1,
                                200, 201);
                        mposition = position;
                    }
                });
                GlideUtils.load(mContext, (ImageView) holder.getView(R.id.photo_setting_iv), s);
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        photoSettingLv.setLayoutManager(manager);
        photoSettingLv.setAdapter(adapter);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_shop_photo_setting;
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void finishRefresh() {

    }


    @OnClick({R.id.back_public, R.id.add_more_photo, R.id.public_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_public:
                finish();
                break;
            case R.id.add_more_photo:
                // A full list shows a toast and opens no dialog.
                if (mlist.size() >= imageMaxSize) {
                    toastShort("最多选" + imageMaxSize + "张");
                    break;
                }

                showBottomDialog(this, imageMaxSize - mlist.size(),
                        100, 101);
                break;
            case R.id.public_right_tv:
                // Confirm with no images only shows a toast.
                if (mlist.size() <= 0) {
                    toastShort("请选择照片");
                    break;
                }
                mupload();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (selList.size() > 0) {
            selList.clear();
        }
        // Camera result: the single file path comes from App.mPhotoHelper.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            selList.add(App.mPhotoHelper.getCameraFilePath());
            mlist.addAll(selList);
            adapter.notifyDataSetChanged();
            publicRightTv.setVisibility(View.VISIBLE);
        }
        // Picker result: every selected photo is appended after the existing entries.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            for (String selectedPhoto : BGAPhotoPickerPreviewActivity.getSelectedPhotos(data)) {
                selList.add(selectedPhoto);
            }
            mlist.addAll(selList);
            adapter.notifyDataSetChanged();
            publicRightTv.setVisibility(View.VISIBLE);
        }

        if (requestCode == 201 && resultCode == RESULT_OK) {
            // Replaces the modified row with the new camera file path.
            mlist.set(mposition, App.mPhotoHelper.getCameraFilePath());
            adapter.notifyDataSetChanged();
            publicRightTv.setVisibility(View.VISIBLE);
        }

        if (requestCode == 200 && resultCode == RESULT_OK) {
            List<String> list = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
            // Replaces the modified row with the first picked photo.
            mlist.set(mposition, list.get(0));
            adapter.notifyDataSetChanged();
            publicRightTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When every entry is an http url, needTiny is false and nothing happens, not even a progress
     * indicator.
     */
    private void mupload() {
        List<LocalNetBean> allFiles = FileUploadUtils.convertAllFiles(mlist);
        if (allFiles != null && FileUploadUtils.needTiny(allFiles)) {
            showProgress("正在上传");
            tiny(allFiles);
        }
    }

    /**
     * Compresses each local image, then uploads the whole list once every compression has called
     * back and none failed. One-element arrays hold the counters because anonymous callbacks can
     * only capture effectively final locals.
     */
    public void tiny(final List<LocalNetBean> allBean) {

        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        final int[] pending = {0};
        final boolean[] failed = {false};
        for (LocalNetBean bean : allBean) {
            if (bean.isLocalImage()) {
                pending[0]++;
            }
        }
        // With no local images there is nothing to compress, so the upload starts at once.
        if (pending[0] == 0) {
            upload(allBean);
            return;
        }
        for (int i = 0; i < allBean.size(); i++) {
            if (allBean.get(i).isLocalImage()) {
                final int finalI = i;
                Tiny.getInstance().source(allBean.get(i).getPtah()).asFile().withOptions(options).compress(new FileCallback() {
                    @Override
                    public void callback(boolean isSuccess, String outfile, Throwable t) {
                        // Decremented before the outcome is checked, so failed compressions still
                        // count toward completion. With 3 local images and the second failing,
                        // pending reaches 0 with failed set, and no upload starts.
                        pending[0]--;
                        if (isSuccess) {
                            // Later uploads read the compressed file instead of the original.
                            allBean.get(finalI).setPtah(outfile);
                        } else {
                            failed[0] = true;
                            hideProgress();
                            Toast.makeText(PhotoSelectActivity.this, "图片压缩失败", Toast.LENGTH_SHORT).show();
                        }
                        if (pending[0] == 0 && !failed[0]) {
                            upload(allBean);
                        }
                    }
                });
            }
        }
    }

    /**
     * Hides the progress and shows a toast on either outcome; the uploaded urls remain in the
     * beans of allBean.
     */
    private void upload(List<LocalNetBean> allBean) {
        FileUploadUtils.getUpTokenAndUpload(allBean, new QiNiuUploadListener() {
            @Override
            public void onSuccess(UploadSuccessBean resultBean) {
                hideProgress();
                Toast.makeText(PhotoSelectActivity.this, "成功", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onFailure() {
                hideProgress();
                Toast.makeText(PhotoSelectActivity.this, "网络不稳定，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
