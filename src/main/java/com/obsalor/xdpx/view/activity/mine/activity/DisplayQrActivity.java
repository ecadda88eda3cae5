/*
 * Shows a QR card for either the current user or a shop and can save a snapshot of it to the
 * device gallery. initView reads "type" and "shopId" from the launching intent, and initData asks
 * MineQRcodePresenter for the matching QR data. getQRcodeSuccess passes that data to setData,
 * which fills the card and builds the QR bitmap. Saving draws the card layout into a bitmap and
 * writes it as a PNG on a worker thread. The worker then hands the file path to a main-thread
 * handler, which registers the file with MediaStore and shows a toast.
 */
package com.obsalor.xdpx.view.activity.mine.activity;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalor.xdpx.R;
import com.obsalor.xdpx.presenter.MineQRcodePresenter;
import com.obsalor.xdpx.utils.ClickUtil;
import com.obsalor.xdpx.utils.GlideUtils;
import com.obsalor.xdpx.view.activity.BaseActivity;
import com.obsalor.xdpx.view.activity.mine.bean.DisplayQrBean;
import com.obsalor.xdpx.view.view_interface.IMineQRcodeView;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

public class DisplayQrActivity extends BaseActivity implements IMineQRcodeView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rl_qr)
    RelativeLayout rlQr;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_identify)
    TextView tvIdentify;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_qr)
    ImageView ivQr;

    /**
     * 0 asks for the user's own code and 1 for the shop named by shopId; the value is 0 when the
     * extra is absent.
     */
    private int type;
    private String shopId = "";
    private Bitmap qrBitmap;
    private MineQRcodePresenter presenter;


    @Override
    public void initView() {
        presenter = new MineQRcodePresenter();
        presenter.attachView(this);
        // Save stays disabled until setData builds a QR bitmap from a non-null url.
        tvSave.setClickable(false);
        type = getIntent().getIntExtra("type", 0);
        shopId = getIntent().getStringExtra("shopId");
    }

    @Override
    public void initData() {
        // Any type other than 0 or 1 sends no request and shows no loading dialog, which leaves
        // the card empty.
        if (type == 0) {
            tvTitle.setText("我的二维码");
            showLoadingDialog();
            presenter.getuserQRcode(this);
        } else if (type == 1) {
            tvTitle.setText("二维码");
            showLoadingDialog();
            presenter.getShopQRcode(this, shopId);

        }

    }

    @Override
    protected int getContentViewId() {
        return R.layout.mineqrcodeactivity;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // isFastClick filters rapid repeat taps, so one tap saves one file.
                if (!ClickUtil.isFastClick()) {
                    // The time in milliseconds becomes the file name, so saves made in different
                    // milliseconds never overwrite each other.
                    long l = Calendar.getInstance().getTimeInMillis();
                    // The whole rlQr layout is captured, so the image holds the head, name,
                    // identity and address along with the QR.
                    Bitmap bitmap = createViewBitmap(rlQr);
                    saveMyBitmap(l, bitmap);
                }
                break;
        }
    }

    // 将View转成Bitmap
    public Bitmap createViewBitmap(View v) {
        // The bitmap takes the view's current size at 4 bytes per pixel, so a 600 by 800 view
        // costs 1,920,000 bytes; Bitmap.createBitmap throws if either size is 0, as it is before
        // layout.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        // 利用bitmap生成画布
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);// 把view绘制到画布上
        return bitmap;
    }

    // 保存bitmap到本地
    public void saveMyBitmap(final long bitName, final Bitmap bitmap) {
        // File writing runs off the main thread, and UI work goes back through handler because
        // this thread may not touch views.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String rootPath = Environment.getExternalStorageDirectory().getPath();
                // The path is the external storage root plus /DCIM/Camera/<millis>.png;
                // createNewFile throws IOException if that folder does not exist, and the catch
                // below only prints it.
                File f = new File(rootPath + "/DCIM/Camera/" + bitName + ".png");
                try {
                    f.createNewFile();
                    FileOutputStream fos = new FileOutputStream(f);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    Message msg = Message.obtain();
                    msg.obj = f.getPath();
                    handler.sendMessage(msg);
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    // 设置图片的信息
    public void setData(DisplayQrBean bean) {
        // A null bean leaves the card untouched.
        if (bean != null) {
            GlideUtils.loadRoundHead(this, ivHead, bean.getUserInfo().getLogo());
            tvName.setText(bean.getUserInfo().getName());
            tvIdentify.setText("身份：" + bean.getUserInfo().getSubName());
            // The address is written only when both province and city are present; otherwise the
            // view keeps its layout text.
            if (bean.getUserInfo().getProvince() != null && bean.getUserInfo().getCity() != null) {

                // replace removes every occurrence of the given character, not only one at the
                // end.
                String province = bean.getUserInfo().getProvince().replace("省", "");
                String city = bean.getUserInfo().getCity().replace("市", "");
                tvAddress.setText("(" + province + " " + city + ")");

            }
            String url = bean.getUrl();
            if (url != null) {
                // Encodes url as a 400 by 400 QR image with no center logo, keeps it in qrBitmap,
                // and only then enables save.
                qrBitmap = CodeUtils.createImage(url, 400, 400, null);
                ivQr.setImageBitmap(qrBitmap);
                tvSave.setClickable(true);
            }

        }
    }

    //接收消息更新UI
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {

        // The handler is created in a field initializer, so it is tied to the looper of the thread
        // that builds the activity, and handleMessage runs there rather than on the save thread.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // obj is the saved file's path, as sent by saveMyBitmap.
            String obj = (String) msg.obj;
            try {
                ContentValues values = new ContentValues();
                // The record points at the saved file by its full path.
                values.put(MediaStore.Images.Media.DATA, obj);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                // A failed insert is printed and skipped; the scan broadcast and toast below still
                // run.
                getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } catch (Exception e) {
                e.printStackTrace();
            }
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + obj)));
            Toast.makeText(DisplayQrActivity.this, "保存到图库成功", Toast.LENGTH_LONG).show();

        }
    };

    @Override
    public void getQRcodeSuccess(DisplayQrBean bean) {
        dismissLoadingDialog();
        setData(bean);
    }

    @Override
    public void getQRcodeFailed(String msg) {
        dismissLoadingDialog();
        toastShort(msg);
    }

    @Override
    public void finishRefresh() {

    }
}
