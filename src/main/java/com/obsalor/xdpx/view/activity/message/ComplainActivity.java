/*
 * Screen for filing a complaint or feedback. initView reads the target type and account, then a
 * four-column picture grid collects photos from the picker or the camera via onActivityResult.
 * Submitting checks the text, disables the button, and then either sends the complaint at once or
 * first compresses and uploads the pictures. In the upload case, the returned URLs go into the
 * same ComplainParam. Success finishes the screen, and upload or compression errors reuse
 * onComplainFailed to re-enable the button.
 */
package com.obsalor.xdpx.view.activity.message;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obsalor.xdpx.App;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.adapter.SelectPicAdapter;
import com.obsalor.xdpx.presenter.ComplainPresenter;
import com.obsalor.xdpx.requst.requstparam.ComplainParam;
import com.obsalor.xdpx.utils.DialogUtils;
import com.obsalor.xdpx.utils.QiNiu.FileUploadUtils;
import com.obsalor.xdpx.utils.QiNiu.LocalNetBean;
import com.obsalor.xdpx.utils.QiNiu.TinyUploadListener;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.view_interface.IComplainView;

import java.util.ArrayList;
import java.util.List;

/**
 * 投诉 / 举报 / 意见反馈：type 是投诉的对象类别（个人、商家、群、建议），account 是被投诉的用户、商家或群。
 */
public class ComplainActivity extends BaseActivity implements IComplainView {

    /**
     * Constant names are sent as the type string through name(), so renaming a constant changes
     * the submitted value.
     */
    public enum TYPEENUM {
        个人, 商家, 群, 建议
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private ComplainPresenter presenter;
    private SelectPicAdapter picAdapter;
    private TYPEENUM type;
    private String account;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_complain;
    }

    @Override
    public void initView() {
        presenter = new ComplainPresenter(this);
        // attachView here pairs with detachView in onDestroy.
        presenter.attachView(this);
        type = (TYPEENUM) getIntent().getSerializableExtra("type");
        account = getIntent().getStringExtra("account");
        if (type == null) {
            // 群设置里的投诉不带类别
            type = TYPEENUM.群;
        }
        tvTitle.setText(type == TYPEENUM.建议 ? "意见反馈" : "投诉");
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        picAdapter = new SelectPicAdapter();
        recyclerView.setAdapter(picAdapter);
        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the cell that isn't a picture opens the picker; tapping an existing picture
                // does nothing. The count passed is 4 minus the list size, so with 2 items in the
                // list it allows 2 more. Request codes 100 and 101 are the two branches handled in
                // onActivityResult.
                if (!picAdapter.getData().get(position).isData()) {
                    DialogUtils.showSelectPicDialog(ComplainActivity.this, 3 - adapter.getData().size() + 1, 100, 101);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK) {
            // For a camera result the photo path comes from the helper's camera file path, not
            // from data.
            picAdapter.addDataLimit(new SelectPicAdapter.ItemBean().setUrl(App.mPhotoHelper.getCameraFilePath()));
        }
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // Picker results are added one photo at a time, each through addDataLimit like the
            // camera photo.
            for (String url : BGAPhotoPickerPreviewActivity.getSelectedPhotos(data)) {
                picAdapter.addDataLimit(new SelectPicAdapter.ItemBean().setUrl(url));
            }
        }
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.rl_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_submit:
                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast(type == TYPEENUM.建议 ? "请输入您的意见" : "请输入投诉内容");
                    return;
                }
                // Disabled before any async work to block repeated submits. onComplainSuccess
                // finishes the screen and onComplainFailed re-enables the button.
                btnSubmit.setEnabled(false);
                // param is final so the upload callback can fill in the image list later.
                final ComplainParam param = new ComplainParam().setContent(content)
                        .setToUserId(account)
                        .setType(type.name());
                if (!picAdapter.isNeedTiny()) {
                    // With no pictures needing compression, an empty image list is sent rather
                    // than null.
                    presenter.complain(param.setImage(new ArrayList<String>()));
                } else {
                    // Pictures are compressed and uploaded first. On success, the uploaded list is
                    // converted back to URL strings and the complaint is sent from inside the
                    // callback.
                    FileUploadUtils.tinyAndUpload(FileUploadUtils.convertAllFiles(picAdapter.getNeedTinyUrls()), true, new TinyUploadListener() {
                        @Override
                        public void onUploadQiNiuSuccess(List<LocalNetBean> list) {
                            presenter.complain(param.setImage(FileUploadUtils.reConvertAllFiles(list)));
                        }

                        @Override
                        public void onUploadQiNiuFailed() {
                            onComplainFailed("图片上传失败");
                        }

                        @Override
                        public void onTinyFailed() {
                            onComplainFailed("图片压缩失败");
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onComplainSuccess() {
        showToast("提交成功");
        finish();
    }

    @Override
    public void onComplainFailed(String error) {
        btnSubmit.setEnabled(true);
        showToast(error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
