/*
 * Lets the user attach one uploaded image and a text description to a DescribeBean, then hands the
 * bean back through a sticky EventBus event and closes. initView may pre-fill the screen from a
 * bean passed as the "result" extra and wires the text and long-press listeners. Picking a photo
 * returns through onActivityResult, which starts UpImage, and the upload callback stores the
 * resulting URL. The imgurl field is the shared state: empty means no image, which sends taps on
 * the image to the picker and blocks submit.
 */
package com.obsalor.xdpx.view.activity.shopping;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;

import com.obsalor.xdpx.App;
import com.obsalor.xdpx.R;
import com.obsalor.xdpx.utils.ButtonClickUtil;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.utils.LogUtils;
import com.obsalor.xdpx.utils.QiNiu.FileUploadUtils;
import com.obsalor.xdpx.utils.QiNiu.LocalNetBean;
import com.obsalor.xdpx.utils.QiNiu.TinyUploadListener;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.message.dialog.ReminderDialog;
import com.obsalor.xdpx.view.activity.shopping.bean.DescribeBean;
import com.obsalor.xdpx.view.activity.shopping.bean.IsDeleteDesribe;
import com.obsalor.xdpx.widget.ShowGridImageUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * describe
 */

public class AddDescribeActivity extends BaseActivity {

    @BindView(R.id.add_img)
    ImageView add_img;
    @BindView(R.id.descr_ed)
    EditText descr_ed;
    @BindView(R.id.submit_btn)
    TextView submit_btn;
    @BindView(R.id.delete)
    TextView delete;
    private String mLastSavePhotoPath;
    /**
     * URL of the uploaded image; the empty string means no image, which is what onViewClicked
     * tests and the long-press handler restores.
     */
    private String imgurl = "";
    /**
     * Images handed to ShowGridImageUtil for preview; initView and onActivityResult fill it with
     * the current image.
     */
    private List<String> selectList = new ArrayList<>();
    /**
     * Bean being edited and later posted; it is replaced by the passed-in bean when a "result"
     * extra exists.
     */
    private DescribeBean describeBean = new DescribeBean();

    @Override
    public void initTitle() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.adddescribeactivity;
    }

    @Override
    public void initView() {
        // Editing mode: a bean passed as "result" fills the image, the text and the preview list,
        // shows the delete button and gives submit its active background.
        if (getIntent().getSerializableExtra("result") != null) {
            describeBean = (DescribeBean) getIntent().getSerializableExtra("result");
            GlideUtils.load(getWContext().get(), add_img, describeBean.getImg());
            descr_ed.setText(describeBean.getDescribe());
            imgurl = describeBean.getImg();
            selectList.clear();
            selectList.add(describeBean.getImg());
            delete.setVisibility(View.VISIBLE);
            submit_btn.setBackgroundResource(R.drawable.bg_5_theme);
        }
        descr_ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit is copied into the bean at once, so submit and delete post the
                // current text without reading the field again; clearing the text also switches
                // submit to the inactive background.
                if (!editable.toString().equals("")) {
                    describeBean.setDescribe(editable.toString());
                } else {
                    describeBean.setDescribe("");
                    submit_btn.setBackgroundResource(R.drawable.bg_5_btn_cc);
                }

            }
        });
        add_img.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                // Asks for confirmation first; on confirm, imgurl and the bean's image are reset
                // to empty and the placeholder drawable is shown, so the next tap opens the picker
                // again.
                creatdialog(getWContext().get());
                reminderDialog.setleft("取消", getResources().getColor(R.color.text33));
                reminderDialog.setleftbg(R.drawable.dialog_leftbtn);
                reminderDialog.setright("确定", getResources().getColor(R.color.white));
                reminderDialog.setrightbg(R.drawable.dialog_rightbtn);
                reminderDialog.setcontent("确定要删除当前图片吗？");
                showdialog();
                reminderDialog.setOnClickListener(new ReminderDialog.OnClickListener() {
                    @Override
                    public void onConfirmClick() {
                        imgurl = "";
                        describeBean.setImg("");
                        GlideUtils.load(getWContext().get(), add_img, R.drawable.adddescribe_img);
                        submit_btn.setBackgroundResource(R.drawable.bg_5_btn_cc);
                    }

                    @Override
                    public void onCancelClick() {

                    }

                    @Override
                    public void onCloseClick() {

                    }
                });
                // Returning true consumes the long press, so lifting the finger does not also
                // deliver the normal click to onViewClicked.
                return true;
            }
        });

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void showMessage(String message) {

    }


    @OnClick({R.id.delete, R.id.rl_back, R.id.add_img, R.id.submit_btn})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped before any branch runs, on top of the debouncing listener
        // installed by the binding class.
        if (ButtonClickUtil.isFastDoubleClick(1)) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.delete:
                // Delete posts the bean with true and submit posts it with false; because the
                // event is sticky, a subscriber that registers after this activity finishes still
                // receives it.
                EventBus.getDefault().postSticky(new IsDeleteDesribe(true, describeBean));
                finish();
                break;
            case R.id.add_img:
                // With no image, the bottom dialog opens with a count of 1 and request codes 102
                // and 103, which onActivityResult handles as picker and camera results; with an
                // image, a preview is shown starting at index 0.
                if (imgurl.equals("")) {
                    showBottomDialog(this, 1, 102, 103);
                } else {
                    new ShowGridImageUtil(this, selectList, 0).show(view);
                }
                break;
            case R.id.submit_btn:
                if (imgurl.equals("")) {
                    toastShort("请先选择图片");
                    return;
                }


                EventBus.getDefault().postSticky(new IsDeleteDesribe(false, describeBean));
                finish();
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, which leaves the current image unchanged.
        if (resultCode == RESULT_OK) {
            LogUtils.logi(TAG, requestCode);
            switch (requestCode) {
                case 102:
                    selectList.clear();
                    // The picker's returned list replaces selectList, and its first entry is
                    // uploaded, so at least one selection is expected.
                    selectList = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
                    mLastSavePhotoPath = selectList.get(0);
                    showLoadingDialog();
                    UpImage(this, mLastSavePhotoPath);
                    break;
                case 103:
                    selectList.clear();
                    selectList.add(App.mPhotoHelper.getCameraFilePath());
                    mLastSavePhotoPath = selectList.get(0);
                    showLoadingDialog();
                    UpImage(this, mLastSavePhotoPath);
                    break;


            }
        }
    }

    /**
     * Compresses and uploads one file through FileUploadUtils; every callback dismisses the
     * loading dialog shown by onActivityResult. Only the single-file success stores the URL into
     * imgurl and the bean, reloads the image and activates submit, while a failure shows a toast
     * and keeps the previous image state.
     */
    public void UpImage(Context context, String path) {
        LocalNetBean ufile = FileUploadUtils.convertAllFile(path);
        FileUploadUtils.tinyAndUploadSingle(ufile, new TinyUploadListener() {
            @Override
            public void onTinyFailed() {
                dismissLoadingDialog();
            }

            @Override
            public void onUpload(int uploadedcount, int allcount) {
                dismissLoadingDialog();
            }

            @Override
            public void onUploadQiNiuFailed() {
                dismissLoadingDialog();
                toastShort("图片上传失败，请稍后重试");
            }

            @Override
            public void onUploadQiNiuSuccess(List<LocalNetBean> localNetBeanList) {
                dismissLoadingDialog();


            }

            @Override
            public void onUploadQiNiuSuccessSingle(LocalNetBean localNetBean) {
                dismissLoadingDialog();

                imgurl = localNetBean.getUrl();
                describeBean.setImg(imgurl);
                GlideUtils.load(context, add_img, imgurl);
                submit_btn.setBackgroundResource(R.drawable.bg_5_theme);
            }


        });
    }


}
